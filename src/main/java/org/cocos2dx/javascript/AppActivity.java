/*
 * Android's launch activity for the game: every lifecycle callback runs the engine superclass
 * first and only then calls Wrapper's matching static hook with the same arguments, so Wrapper
 * sees the engine already in that state.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's start: hands itself to Wrapper and forwards its lifecycle to Wrapper's hooks.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, so the engine's own set-up has finished before Wrapper is handed
        // the activity.
        Wrapper.setActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Wrapper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Wrapper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Wrapper.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Wrapper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Wrapper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Wrapper.onActivityResult(requestCode, resultCode, data);
    }
}
