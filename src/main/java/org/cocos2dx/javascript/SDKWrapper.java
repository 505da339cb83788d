/*
 * Keeps the context and GL view that the activity hands over in one process-wide instance. init
 * and setGLSurfaceView both overwrite the stored context, so whichever runs later wins. The
 * lifecycle methods have empty bodies, so their order and count have no effect.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * The one place that AppActivity hands its context, its GL view and its lifecycle calls to. No SDK
 * is registered with it in this project, so the lifecycle calls have nothing to pass on.
 */
public class SDKWrapper {

    /**
     * Created when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final SDKWrapper instance = new SDKWrapper();

    private Context context = null;
    private GLSurfaceView glSurfaceView = null;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.glSurfaceView = view;
        this.context = context;
    }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onNewIntent(Intent intent) {}

    public void onRestart() {}

    public void onStop() {}

    public void onStart() {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    public void onSaveInstanceState(Bundle outState) {}
}
