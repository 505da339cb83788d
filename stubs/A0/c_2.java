// Stand-in for the Google Mobile Ads SDK's rewarded ad (not served here). A load delivers an ad for
// the unit id asked; showing it reports it shown, then the reward, then its dismissal. Callbacks
// come on the main looper.
package A0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f0.g_2;
import f0.l_2;
import f0.m_2;
import f0.p_2;

public class c_2 {

    // Set by a test only: the message with which the next load fails.
    public static String nextLoadError = null;

    private final String adUnitId;
    private l_2 callback = new l_2();

    private c_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, g_2 request, d_2 loadCallback) {
        String error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loadCallback.a(new m_2(error));
            } else {
                loadCallback.b(new c_2(adUnitId));
            }
        });
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity, p_2 rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.e();
            rewardListener.a(new b_2());
            callback.b();
        });
    }
}
