// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: there is no engine here, so each
// script that would run in the game is logged instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Only logs the script under the Cocos2dxJavascript tag, whereas the Cocos2d-x bridge
        // evaluates it in its JavaScript engine.
        Log.i("Cocos2dxJavascript", script);
    }
}
