// Stand-in for a third-party SDK's start hook, which the app calls before the engine's setup.
// The SDK is not part of this project; the hook does nothing here.
package com.unity.xp;

import android.app.Activity;

public class w_2 {

    public static void r(Activity activity) {
    }
}
