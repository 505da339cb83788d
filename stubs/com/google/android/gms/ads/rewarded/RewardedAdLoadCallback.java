// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback (not served here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public interface RewardedAdLoadCallback {

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded(RewardedAd rewardedAd);
}
