/*
 * Drives AppActivity's ad calls and checks what reaches the game's scripts and the log. Each test
 * starts from the static ad state that AppTestBase resets. Most tests load everything through
 * startAds, then trigger a show or a load. They then idle the main looper until the expected
 * reload appears. Rewarded slot one reports to the script as 'video1' and slot two as 'video2'.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

public class AdsTest extends AppTestBase {

    /**
     * Waits for the handler and all three loads, because the show tests rely on both rewarded
     * slots and the interstitial being ready.
     */
    private void startAds() throws InterruptedException {
        AppActivity.initAd();
        idleUntil(() -> activity.handler != null
                && AppActivity.isVideoLoad && AppActivity.isVideoLoad1 && AppActivity.isInterstitialLoaded());
    }

    @Test
    public void initAdLoadsTheInterstitialAndBothVideos() throws InterruptedException {
        assertFalse(AppActivity.isVideoLoaded());
        assertFalse(AppActivity.isInterstitialLoaded());

        startAds();

        assertTrue(AppActivity.isVideoLoaded());
        assertNotNull(AppActivity.rewardedAd1);
        assertTrue(activity.isMobileAdsInitializeCalled.get());
    }

    @Test
    public void showVideoPlaysSlotOneAndReloadsIt() throws InterruptedException {
        startAds();
        Object shown = AppActivity.rewardedAd;

        AppActivity.showVideo();
        // A reference different from the one shown means the reload after dismissal has finished,
        // not that the old ad is still there.
        idleUntil(() -> AppActivity.isVideoLoad && AppActivity.rewardedAd != shown);

        assertEquals(Arrays.asList(
                "cc.AdManager.adViewWillPresentScreen('video1');",
                "cc.AdManager.reward('video1');",
                "cc.AdManager.adViewDidDismissScreen('video1');"), scripts());
    }

    @Test
    public void showVideoFallsBackToSlotTwo() throws InterruptedException {
        startAds();
        // Emptying slot one makes showVideo fall back to slot two.
        AppActivity.rewardedAd = null;
        AppActivity.isVideoLoad = false;

        AppActivity.showVideo();
        // Three scripts mark the whole present, reward and dismiss sequence for slot two.
        idleUntil(() -> AppActivity.isVideoLoad1 && scripts().size() == 3);

        assertEquals(Arrays.asList(
                "cc.AdManager.adViewWillPresentScreen('video2');",
                "cc.AdManager.reward('video2');",
                "cc.AdManager.adViewDidDismissScreen('video2');"), scripts());
        // Showing slot two does not refill slot one.
        assertNull(AppActivity.rewardedAd);
    }

    @Test
    public void showInterstitialShowsAndReloads() throws InterruptedException {
        startAds();
        Object shown = AppActivity.mInterstitialAd;

        AppActivity.showInterstitial();
        // Waits for a new interstitial object, which is the reload that follows dismissal.
        idleUntil(() -> AppActivity.mInterstitialAd != null && AppActivity.mInterstitialAd != shown);

        assertTrue(logged(AppActivity.TAG, "Ad showed fullscreen content."));
        assertTrue(logged(AppActivity.TAG, "Ad dismissed fullscreen content."));
    }

    @Test
    public void showInterstitialWithNoneLoadedOnlyLoads() throws InterruptedException {
        startAds();
        // With no interstitial loaded, the call should only start a load, so no "showed" line may
        // appear.
        AppActivity.mInterstitialAd = null;

        AppActivity.showInterstitial();
        idleUntil(() -> AppActivity.mInterstitialAd != null);

        assertFalse(logged(AppActivity.TAG, "Ad showed fullscreen content."));
    }

    @Test
    public void failedVideoLoadRetriesAfterFiveSeconds() throws InterruptedException {
        startAds();
        // The next rewarded load fails with this message.
        RewardedAd.nextLoadError = "No fill";

        activity.loadVideo();
        idle();
        assertNull(AppActivity.rewardedAd);
        assertFalse(AppActivity.isVideoLoaded() && AppActivity.isVideoLoad);
        assertTrue(logged(AppActivity.TAG, "No fill"));

        // Moves the main looper's clock on five seconds so the retry posted after the failure
        // runs. The retry succeeds, which shows the error applied to one load only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(AppActivity.rewardedAd);
        assertTrue(AppActivity.isVideoLoad);
    }

    @Test
    public void adEventsReachTheScriptWithTheAdName() {
        // Called without startAds, since forwarding an ad event needs no loaded ad.
        AppActivity.adViewDidClick("banner");
        idle();

        assertEquals(Arrays.asList("cc.AdManager.adViewDidClick('banner');"), scripts());
    }
}
