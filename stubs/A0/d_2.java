// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback (not served here): a failed, b loaded.
package A0;

import f0.m_2;

public interface d_2 {

    void a(m_2 loadAdError);

    void b(c_2 rewardedAd);
}
