/*
 * Static values that the ad code shares, and the pipe-separated keys reported to the game:
 * VideoKeyPingJieNew makes a one-off load status, and VideoKeyPingJie grows the running list of
 * shown videos.
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class Constants {
    private static final String TAG = "GameLog";
    /** The game's user id, set by the game; the ad classes put it in each ad request's user id. */
    public static String USER_GAME_ID = "";
    /** Every video shown so far, one platform|appId|codeId entry each, separated by commas. */
    public static String Current_Video_Key = "";

    public static void GameLog(String msg) {
        Log.d(TAG, msg);
    }

    /** The load status of one ad network: platform|appId|pid|status (1 loaded, 2 failed). */
    public static String VideoKeyPingJieNew(String platform, String appId, String pid, int status) {
        // Example: GM, 5290797, p1, 1 gives GM|5290797|p1|1.
        return platform + "|" + appId + "|" + pid + "|" + status;
    }

    /** Appends platform|appId|codeId to key, after a comma unless key is empty. */
    public static String VideoKeyPingJie(String key, String platform, String appId, String codeId) {
        String video = platform + "|" + appId + "|" + codeId;
        // key must not be null, since isEmpty is called on it. Example: key "" with KS, a, 7 gives
        // KS|a|7, and key "x" gives x,KS|a|7.
        return key.isEmpty() ? video : key + "," + video;
    }
}
