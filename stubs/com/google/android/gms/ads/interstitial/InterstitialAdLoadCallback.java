// Stand-in for the Google Mobile Ads SDK's interstitial load callback (not served here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public interface InterstitialAdLoadCallback {

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded(InterstitialAd interstitialAd);
}
