// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served here). A load delivers an ad
// for the unit id asked; showing it reports it shown, then its dismissal. Callbacks come on the
// main looper.
package s0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f0.g_2;
import f0.l_2;

public class a_2 {

    private final String adUnitId;
    private l_2 callback = new l_2();

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2(adUnitId)));
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.e();
            callback.b();
        });
    }
}
