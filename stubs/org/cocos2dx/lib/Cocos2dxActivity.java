package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's activity. There is no GL thread here: tasks given to
 * runOnGLThread run on the app's main thread, in the order they were given.
 */
public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable task) {
        glHandler.post(task);
    }
}
