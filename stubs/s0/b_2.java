// Stand-in for the Google Mobile Ads SDK's interstitial load callback (not served here): a failed, b loaded.
package s0;

import f0.m_2;

public interface b_2 {

    void a(m_2 loadAdError);

    void b(a_2 interstitialAd);
}
