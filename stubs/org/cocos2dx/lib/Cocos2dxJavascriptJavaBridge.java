// Stand-in for the Cocos2d-x engine's Java-to-script bridge. No script engine is here: each script
// handed over is written to the log under this class's tag, so a reader and a test see every call
// that the app makes into the game's script.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
