// Stand-in for Google Play Billing's connection state listener (not served here): a set up, b disconnected.
package P;

import com.android.billingclient.api.d_2;

public interface b_2 {

    void a(d_2 billingResult);

    void b();
}
