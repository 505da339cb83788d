// Stand-in for the Google Mobile Ads SDK's entry point (not served here), under the names the app
// calls: b() sets the request configuration, a() initialises and calls the listener back on the
// main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f0.t_2;
import l0.b_2;
import l0.c_2;

public class MobileAds {

    private static t_2 requestConfiguration;

    public static void b(t_2 configuration) {
        requestConfiguration = configuration;
    }

    public static void a(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
