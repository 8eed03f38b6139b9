/*
 * Loads and shows one rewarded video through KsAdSDK, keeping the ad, its code id and a ready flag
 * in static fields. onCreate stores the Activity used for showing. loadJiLiAd discards the
 * previous ad and requests a new one. On success it keeps the first returned ad, sets bLoadFinish,
 * notifies VideoLoading for channel 0 and reports status 1; on error it reports status 2 and
 * signals failure after three seconds. playJili shows a loaded ad with a listener whose dismiss
 * callback reports playFinish(0), and clears the flag whether or not the ad played.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

/**
 * 快手激励视频
 */
public class KSJiLiActivty {
    /**
     * Overwritten on every onCreate call, so the most recent Activity is used for showing.
     */
    public static Activity mActivity;

    private static final String TAG = "KSRewardVideo";

    private static KsRewardVideoAd mRewardVideoAd;
    private boolean mIsShowPortrait = true;
    /**
     * True from a successful load until the next load starts or playJili runs.
     */
    public static boolean bLoadFinish=false;
    public static boolean Verification(){
        return bLoadFinish;
    }
    static String codeId="";
    //激励视频加载
    public static void loadJiLiAd(String codeId){
        // 清空上次缓存的广告实例
        KSJiLiActivty.codeId = codeId;
        // Dropping the old ad and its flag means the next ad shown can only come from this load's result.
        mRewardVideoAd = null;
        bLoadFinish=false;

        // The code id must parse as a long; for input such as "abc", Long.valueOf throws
        // NumberFormatException before any request is made.
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(codeId));
        // screenOrientation is a private static int with no initializer, so it is 0 unless
        // assigned.
        builder.screenOrientation(screenOrientation);

        Map<String,String> rewardData = new HashMap<>();
        // Same user id layout as the other loader: game user id, a fixed segment and the code id,
        // joined by '|'.
        String userId = Constants.USER_GAME_ID+"|630400063|"+codeId;
        // Passed to the SDK as reward callback extra data under the key thirdUserId.
        rewardData.put("thirdUserId",userId);

        builder.rewardCallbackExtraData(rewardData);

        //load
        KsAdSDK.getLoadManager().loadRewardVideoAd(builder.build(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                bLoadFinish=false;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS","630400063", KSJiLiActivty.codeId,2));
                // One-shot 3000 ms delay before VideoLoading hears of the failure; the task
                // cancels its Timer so the thread ends.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoLoading.loadFailure(0);
                        timer.cancel();
                    }
                }, 3000);
            }

            @Override
            public void onRequestResult(int adNumber) {
                Constants.GameLog("激励视频广告请求结果返回"+adNumber);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ad) {

                // A null or empty result returns silently: the flag stays false and neither
                // VideoLoading nor AppActivity is told.
                if (ad == null || ad.size() <= 0) {
                    return;
                }
                // Only the first returned ad is kept; the flag is set right after, so it is true
                // only while mRewardVideoAd is non-null.
                mRewardVideoAd = ad.get(0);
                bLoadFinish=true;

                VideoLoading.VideoloadSuccess(0);
                Constants.GameLog("---------->！ KS加载成功 codeId"+KSJiLiActivty.codeId);
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS","630400063", KSJiLiActivty.codeId,1));
            }

        });
    }

    public static KsNativeAd ad;


    public static void onCreate(Activity activity) {
        mActivity = activity;
        Constants.GameLog(TAG+"mRewardVideoAd 初始化");
    }


    //激励视频播放
    public static void playJili(){
        // The flag is checked first, so isAdEnable is only called after a load has set
        // mRewardVideoAd.
        if (bLoadFinish && mRewardVideoAd.isAdEnable()) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            setRewardAdInteractionListener();

            mRewardVideoAd.showRewardVideoAd(mActivity, videoPlayConfig);
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"KS","630400063",codeId);
            AppActivity.UserWatckClickDown(1);
        }
        // Cleared whether or not the ad was shown, so a refused play also needs a new load before
        // the next attempt.
        bLoadFinish=false;
    }
    private static int screenOrientation;

    private static void setRewardAdInteractionListener() {
        // Attaches nothing when there is no ad or the SDK reports it unusable.
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Constants.GameLog("快手激励视频广告点击");
                AppActivity.setUserClickDownload();
            }

            @Override
            public void onPageDismiss() {
                // Dismissal is where VideoLoading learns that channel 0 playback ended, whether or
                // not a reward was verified.
                Constants.GameLog("快手视频广告关闭");
                //广告关闭回调
                VideoLoading.playFinish(0);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Constants.GameLog("激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                Constants.GameLog("激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Constants.GameLog("激励视频广告播放开始");
            }
            
            @Override
            public void onVideoSkipToEnd(long playDuration) {
                //广告跳过回调
                Constants.GameLog("激励视频跳过播放完成");
            }
            
            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                //激励阶段回调
            }

            @Override
            public void onRewardVerify() {
                Constants.GameLog("激励视频广告获取激励");
            }
        });
    }

}
