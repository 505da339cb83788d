// Stand-in for the Google Mobile Ads SDK's full-screen content callback (not served here). Each
// call does nothing unless overridden.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
