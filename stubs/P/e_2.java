// Stand-in for Google Play Billing's product details listener (not served here).
package P;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;

public interface e_2 {

    void a(d_2 billingResult, h_2 productDetailsResult);
}
