/*
 * Game activity: after the engine activity's own onCreate it passes itself to the MyMISdk
 * singleton through setAdActivity, and toScript lets Java code run script in the game engine.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyMISdk.getInstance().setAdActivity(this);
    }

    /** Runs js in the game's script engine, on the GL thread. */
    public void toScript(final String js) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
