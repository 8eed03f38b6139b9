/*
 * Forwards rewarded video outcomes to the game as events that carry the network number; for
 * example, playFinish(2) emits cc.game.emit('playFinish', 2);.
 */
package org.cocos2dx.javascript;

/** Tells the game how a rewarded video went; source is the ad network: 0 Kuaishou, 2 GroMore. */
public class VideoLoading {
    public static void VideoloadSuccess(int source) {
        AppActivity.toGame("VideoloadSuccess", source);
    }

    public static void loadFailure(int source) {
        AppActivity.toGame("loadFailure", source);
    }

    public static void playFinish(int source) {
        AppActivity.toGame("playFinish", source);
    }
}
