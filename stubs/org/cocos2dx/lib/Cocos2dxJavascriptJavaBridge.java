// Stand-in for the Cocos engine's script bridge (org.cocos2dx.lib): there is no script engine here,
// so the script that would reach the game is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String js) {
        Log.i("Cocos2dxJavascriptJavaBridge", js);
    }
}
