/*
 * Runs the app once from start to finish under Robolectric and checks nothing; its output is the
 * log. The activity class comes from the manifest's launch intent, so whatever launcher the
 * manifest names is started. The GroMore ad is closed without a click and the Kuaishou one is
 * clicked first, so only the second one emits setUserClickDownload.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.cocos2dx.javascript.JiliVideo.GroMoreActivty;
import org.cocos2dx.javascript.JiliVideo.KSJiLiActivty;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the program's start (see README). Launches the manifest's launcher activity under
 * Robolectric with the log on the console, then does the game's part: sets a user id, loads and
 * plays one ad of each network, clicking the Kuaishou one. Lines tagged Cocos2dxJavascript are
 * what reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Sends every log line, including the scripts meant for the game, to standard output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Throws NullPointerException if the manifest has no launcher activity, and
        // ClassCastException if the class named is not an Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(main, launch).setup();

        Constants.USER_GAME_ID = "123";
        GroMoreActivty.loadJiLiAd("abc", "p1");
        GroMoreActivty.playJili();
        ShadowDialog.getLatestDialog().dismiss();
        // Idling delivers the dismiss, so the GroMore video's closing events come before the
        // Kuaishou load starts.
        ShadowLooper.idleMainLooper();

        KSJiLiActivty.loadJiLiAd("456");
        // Lets the posted Kuaishou load answer; until then playJili has no loaded ad to show.
        ShadowLooper.idleMainLooper();
        KSJiLiActivty.playJili();
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        ShadowLooper.idleMainLooper();
    }
}
