/*
 * Before each test, resets the static ad and billing state that AppActivity and a_2 keep between
 * tests, then launches AppActivity from the package's launch intent. The helpers run the main
 * looper, where callbacks are posted, and read results back from ShadowLog. Scripts sent to the
 * game are the lines logged under the JavaScript bridge's tag, in order.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as its launcher does, with the SDK stand-ins' shared state new for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Intent launcher;
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void launch() {
        // Static fields outlive an activity. Without this reset, one test's loaded ads or
        // purchases would carry into the next.
        AppActivity.rewardedAd = null;
        AppActivity.rewardedAd1 = null;
        AppActivity.mInterstitialAd = null;
        AppActivity.isAdLoaded = false;
        AppActivity.isVideoLoad = false;
        AppActivity.isVideoLoad1 = false;
        com.android.billingclient.api.a_2.catalogue.clear();
        com.android.billingclient.api.a_2.owned.clear();
        // 1 is the cancel answer that the purchase flow gives when a test sets nothing.
        com.android.billingclient.api.a_2.nextPurchaseCode = 1;
        com.android.billingclient.api.a_2.nextPurchases = null;

        launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.cocos2dx.javascript");
        // setup() runs create, start, resume and makes the activity visible, so it is live before
        // any test body runs.
        controller = Robolectric.buildActivity(AppActivity.class, launcher).setup();
        activity = controller.get();
    }

    /** Runs the main looper until the condition holds, for five seconds at the most. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once five seconds of wall-clock time have passed. The 10 ms sleep
            // lets other threads make progress between looper runs.
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts that the app handed to the game, in order. */
    protected static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Relies on the bridge logging each script under its TAG. The list keeps log order, so
        // tests can index into it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    protected static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A substring match, so a message counts wherever it appears in a logged line.
            if (item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }
}
