/*
 * Robolectric tests of the ad flow. The launcher activity is built before each test, and ads are
 * loaded and played through GroMoreActivty and KSJiLiActivty. The scripts logged under the
 * Cocos2dxJavascript tag are then compared with what the game should receive. A shown ad is a
 * dialog, so clicking and closing it produces the remaining events. Kuaishou loads finish only
 * after the main looper is idled.
 */
package org.cocos2dx.javascript.JiliVideo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JiliVideoTest {
    private Intent main;
    private AppActivity activity;

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create through resume, so AppActivity.onCreate has already passed the
        // activity to both ad classes.
        activity = (AppActivity) Robolectric.buildActivity(AppActivity.class, main).setup().get();
    }

    /** The scripts that reached the game, in order. */
    private static List<String> game() {
        List<String> scripts = new ArrayList<>();
        // Each bridge call logs one script, so the list keeps the order in which events were
        // emitted.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascript")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** Clicks the ad that shows, then closes it. */
    private static void clickAndClose() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        // The dismiss listener runs from a message on the main looper, so idling it delivers the
        // completion and close events before the log is read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startHandsTheLauncherActivityToBothAdClasses() {
        assertEquals(AppActivity.class.getName(), main.getComponent().getClassName());
        assertSame(activity, KSJiLiActivty.mActivity);
        assertTrue(GroMoreActivty.activity instanceof AppActivity);
    }

    @Test
    public void groMoreLoadsPlaysAndReportsToTheGame() {
        // Reset because Current_Video_Key is static and an earlier test may have grown it.
        Constants.Current_Video_Key = "";
        GroMoreActivty.loadJiLiAd("abc", "p1");
        assertTrue(GroMoreActivty.Verification());
        GroMoreActivty.playJili();
        assertFalse(GroMoreActivty.Verification());
        // The shown video is keyed CSJ, while the load status below is keyed GM; both carry the
        // same app id.
        assertEquals("CSJ|5290797|abc", Constants.Current_Video_Key);
        clickAndClose();
        // Order: VideoloadSuccess and the status come from the load, UserWatckClickDown from the
        // show (1 for rewarded), setUserClickDownload from the click, and playFinish from the
        // close.
        assertEquals(asList("cc.game.emit('VideoloadSuccess', 2);",
                "cc.game.emit('ReqGangGaoStatus', 'GM|5290797|p1|1');",
                "cc.game.emit('UserWatckClickDown', 1, 'CSJ|5290797|abc');",
                "cc.game.emit('setUserClickDownload', 'CSJ|5290797|abc');",
                "cc.game.emit('playFinish', 2);"), game());

        // A second play without a new load shows no second dialog and sends no script, so the
        // counts stay at 1 and 5.
        GroMoreActivty.playJili();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(5, game().size());
    }

    @Test
    public void kuaishouLoadsPlaysAndReportsToTheGame() {
        // Starting from "x" checks that the new entry is appended after a comma.
        Constants.Current_Video_Key = "x";
        KSJiLiActivty.loadJiLiAd("7");
        // The Kuaishou loader posts its answer to the main looper, so Verification stays false
        // until the looper is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(KSJiLiActivty.Verification());
        KSJiLiActivty.playJili();
        assertFalse(KSJiLiActivty.Verification());
        assertEquals("x,KS|630400063|7", Constants.Current_Video_Key);
        clickAndClose();
        assertEquals(asList("cc.game.emit('VideoloadSuccess', 0);",
                "cc.game.emit('ReqGangGaoStatus', 'KS|630400063|7|1');",
                "cc.game.emit('UserWatckClickDown', 1, 'x,KS|630400063|7');",
                "cc.game.emit('setUserClickDownload', 'x,KS|630400063|7');",
                "cc.game.emit('playFinish', 0);"), game());

        KSJiLiActivty.playJili();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(5, game().size());

        // Play while a new load is pending shows nothing.
        KSJiLiActivty.loadJiLiAd("8");
        ShadowLooper.idleMainLooper();
        // Not idled, so load 9 is still queued when playJili runs, and the ad from load 8 is not
        // shown either.
        KSJiLiActivty.loadJiLiAd("9");
        KSJiLiActivty.playJili();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void loadFailuresReportStatusAtOnceAndFailureThreeSecondsLater() throws InterruptedException {
        // An empty GroMore code id and a Kuaishou id of 0 both make the loads fail.
        GroMoreActivty.loadJiLiAd("", "p2");
        KSJiLiActivty.loadJiLiAd("0");
        ShadowLooper.idleMainLooper();
        assertFalse(GroMoreActivty.Verification());
        assertFalse(KSJiLiActivty.Verification());
        List<String> status = asList("cc.game.emit('ReqGangGaoStatus', 'GM|5290797|p2|2');",
                "cc.game.emit('ReqGangGaoStatus', 'KS|630400063|0|2');");
        // Each failure reports status 2 at once, and no loadFailure has arrived yet.
        assertEquals(status, game());

        // The delayed loadFailure calls are awaited on the real clock, polling every 100 ms for up
        // to 10 s until four scripts are logged.
        long deadline = System.currentTimeMillis() + 10_000;
        while (game().size() < 4 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // The two status lines stay first, while the two failures may come in either order, so
        // only their presence is checked.
        assertEquals(status, game().subList(0, 2));
        assertTrue(game().containsAll(asList("cc.game.emit('loadFailure', 2);", "cc.game.emit('loadFailure', 0);")));
    }
}
