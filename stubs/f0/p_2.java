// Stand-in for the Google Mobile Ads SDK's reward listener (not served here).
package f0;

public interface p_2 {

    void a(A0.b_2 rewardItem);
}
