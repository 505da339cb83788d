// Stand-in for Google Play Billing's consume listener (not served here).
package P;

public interface d_2 {

    void a(com.android.billingclient.api.d_2 billingResult, String purchaseToken);
}
