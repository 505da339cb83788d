/*
 * Checks that the package's launch intent opens AppActivity, which puts a Cocos2dxGLSurfaceView
 * first in its content and records itself as Instance. The test then takes the activity through
 * pause, stop and destroy.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void launcherStartsAppActivityThroughItsLifecycle() {
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, AppActivity.Instance);

        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }
}
