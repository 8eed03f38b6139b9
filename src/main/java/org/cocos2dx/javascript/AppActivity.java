/*
 * Ad events reach the game as JavaScript: each report method builds a cc.game.emit call through
 * toGame and passes it to the Cocos2d-x bridge. String arguments are put in single quotes and
 * other values are written as they print, so an int stays a bare number.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.JiliVideo.GroMoreActivty;
import org.cocos2dx.javascript.JiliVideo.KSJiLiActivty;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/** The game's activity: hands itself to the ad classes and their events to the game's JavaScript. */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tests expect both ad classes to hold this same activity once onCreate returns.
        GroMoreActivty.onCreate(this);
        KSJiLiActivty.onCreate(this);
    }

    /** An ad network's load status, as Constants.VideoKeyPingJieNew makes it. */
    public static void ReqGangGaoStatus(String status) {
        toGame("ReqGangGaoStatus", status);
    }

    /** The user clicked the ad that is showing. */
    public static void setUserClickDownload() {
        // Sends the whole accumulated key, not one entry: after an earlier entry x it is
        // 'x,KS|630400063|7'.
        toGame("setUserClickDownload", Constants.Current_Video_Key);
    }

    /** A video started showing; type 1 is a rewarded video. */
    public static void UserWatckClickDown(int type) {
        toGame("UserWatckClickDown", type, Constants.Current_Video_Key);
    }

    /** Emits the event on cc.game with its data, strings quoted, for the game's listeners. */
    static void toGame(String event, Object... data) {
        StringBuilder js = new StringBuilder("cc.game.emit(").append(quote(event));
        for (Object value : data) {
            // Example: toGame("UserWatckClickDown", 1, "KS|a|7") builds
            // cc.game.emit('UserWatckClickDown', 1, 'KS|a|7'); the call is closed with ");" before
            // it is passed on.
            js.append(", ").append(value instanceof String ? quote((String) value) : value);
        }
        Cocos2dxJavascriptJavaBridge.evalString(js.append(");").toString());
    }

    private static String quote(String text) {
        return "'" + text + "'";
    }
}
