/*
 * Checks AppActivity's static helpers that reach Android rather than the game: the mail and
 * store-page intents, the exit toast, the network check and the analytics log lines. Each intent
 * test calls the helper and idles the main looper so any posted work runs. It then takes the
 * started intent from the activity's shadow.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class UtilityCallsTest extends AppTestBase {

    @Test
    public void sendMailOffersTheMessageThroughAChooser() {
        AppActivity.sendMail("player@example.com", "Feedback", "Great game");
        idle();

        // The helper starts a chooser, not the mail intent itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as EXTRA_INTENT, so its fields are read from
        // there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"player@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Great game", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void launchAppDetailViewsTheUrl() {
        AppActivity.launchAppDetail("market://details?id=org.cocos2dx.javascript");
        idle();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=org.cocos2dx.javascript"), view.getData());
    }

    @Test
    public void toastExitShowsTheExitHint() throws InterruptedException {
        AppActivity.toastExit();
        // Polls instead of checking once, because the toast may come from posted work.
        idleUntil(() -> "再次点击退出游戏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void networkIsAvailableOnlyWithAnAvailableActiveNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected and available gives true.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppActivity.isNetWorkAvailable());

        // Disconnected and not available gives false.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        assertFalse(AppActivity.isNetWorkAvailable());

        // No active network at all also gives false, so the check copes with null network info.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AppActivity.isNetWorkAvailable());
    }

    @Test
    public void analyticsCallsWriteALineEach() {
        // No idling is needed, since each line is logged during the call itself.
        AppActivity.logEvent("level_start");
        AppActivity.logPassStage("3");
        AppActivity.logUserLv(7);

        assertTrue(logged(AppActivity.TAG, "logEvent=level_start"));
        assertTrue(logged(AppActivity.TAG, "logPassStage=3"));
        assertTrue(logged(AppActivity.TAG, "logUserLv=7"));
    }
}
