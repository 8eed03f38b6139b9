/*
 * Loads and shows one rewarded video through the GMRewardAd mediation API, keeping every piece of
 * state in static fields that the load and play paths share. onCreate must store an Activity
 * first, because loadJiLiAd builds the ad from it and playJili shows the ad there. loadJiLiAd
 * replaces the current ad and reports the outcome asynchronously. A cached video sets loadSuccess,
 * notifies VideoLoading for channel 2 and reports status 1 to AppActivity. A failure clears the
 * flag, reports status 2 and notifies VideoLoading after three seconds. playJili shows the ad only
 * when the flag is set and the SDK reports it ready, and clears the flag so each load is shown at
 * most once; closing the ad reports playFinish(2).
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

//激励广告
public class GroMoreActivty {
    /**
     * The single current ad; each loadJiLiAd call overwrites it, and the load callbacks read this
     * field rather than a captured instance.
     */
    private static GMRewardAd mttRewardAd;
    private static String codeId = "";
    static Activity activity;
    private static final String TAG = "GroMoreActivty :";
    /**
     * Set by onRewardVideoCached, cleared by a load failure or by a successful playJili call;
     * Verification exposes it so callers can check before playing.
     */
    private static boolean loadSuccess = false;
    private static String mPid = "";
    public static boolean Verification() {
        return loadSuccess;
    }

    //激励视频加载
    public static void loadJiLiAd(String codeId,String Pid) {
        Constants.GameLog(TAG+"Gmpid"+mPid);
        mPid = Pid;
        GroMoreActivty.codeId = codeId;
        // Needs the Activity stored by onCreate; the new ad replaces the previous one, but
        // loadSuccess is left as it was.
        mttRewardAd = new GMRewardAd(activity,codeId);

        // Joins the game user id, a fixed segment and the code id with '|' separators, e.g. user
        // id "42" and code id "abc" give "42|5290797|abc".
        String userId = Constants.USER_GAME_ID+"|5290797|"+GroMoreActivty.codeId;
        GMAdSlotRewardVideo rewardAdSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.5f)//设置声音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(userId)//用户id
                .setUseSurfaceView (true)//使用SurfaceView播放视频
                .setOrientation(1)//期望视频的播放方向
                .build();

        Constants.GameLog(TAG+"UserID = "+userId);

        // Loading is asynchronous; onRewardVideoAdLoad only logs bidding and cache details, and
        // the ad becomes playable in onRewardVideoCached.
        mttRewardAd.loadAd(rewardAdSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                //获取多阶（聚合）广告返回的ecpm
                List<GMAdEcpmInfo> mediationAdList= mttRewardAd.getMultiBiddingEcpm();
                // Each of these SDK lists may be null, so it is checked before iterating; an empty
                // list logs nothing.
                if(mediationAdList!=null){
                    for (GMAdEcpmInfo ecpm:mediationAdList){
                        Constants.GameLog(TAG+"***多阶+client相关信息*** AdNetworkPlatformId"
                                +ecpm.getAdNetworkPlatformId()+"  AdNetworkRitId:"+ecpm.getAdNetworkRitId()
                                +"  ReqBiddingType:"+ecpm.getReqBiddingType()+"  PreEcpm:"+ecpm.getPreEcpm()
                                +"  LevelTag:"+ecpm.getLevelTag()+"  ErrorMsg:"+ecpm.getErrorMsg()
                        );


                    }
                }

                //获取实时填充/缓存池中价格最优的代码位信息
                GMAdEcpmInfo bestEcpm = mttRewardAd.getBestEcpm();
                if(bestEcpm!=null){
                    Constants.GameLog(TAG+"***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId"
                            +bestEcpm.getAdNetworkPlatformId()+"  AdNetworkRitId:"+bestEcpm.getAdNetworkRitId()
                            +"  ReqBiddingType:"+bestEcpm.getReqBiddingType()+"  PreEcpm:"+bestEcpm.getPreEcpm()
                            +"  LevelTag:"+bestEcpm.getLevelTag()+"  ErrorMsg:"+bestEcpm.getErrorMsg()
                    );
                }


                //获取缓存池的全部信息
                List<GMAdEcpmInfo> cacheList = mttRewardAd.getCacheList();
                if(cacheList!=null){
                    for (GMAdEcpmInfo ecpm:cacheList){
                        Constants.GameLog(TAG+"***缓存池的全部信息*** AdNetworkPlatformId"
                                +ecpm.getAdNetworkPlatformId()+"  AdNetworkRitId:"+ecpm.getAdNetworkRitId()
                                +"  ReqBiddingType:"+ecpm.getReqBiddingType()+"  PreEcpm:"+ecpm.getPreEcpm()
                                +"  LevelTag:"+ecpm.getLevelTag()+"  ErrorMsg:"+ecpm.getErrorMsg()
                        );
                    }
                }

                Constants.GameLog(TAG+"load RewardVideo ad success !"+mttRewardAd.isReady());
                if(mttRewardAd!=null){
                    Constants.GameLog(TAG+"reward ad loadinfos: "+mttRewardAd.getAdLoadInfoList());
                }
            }

            /**
             * 视频缓存到本地的回调，本地有视频缓存后调用
             */
            @Override
            public void onRewardVideoCached() {
                Constants.GameLog(TAG+ "onRewardVideoCached....缓存成功"+mttRewardAd.isReady());
                // The flag is raised only once the video is cached locally, not on the first load
                // callback, so playJili waits for cached material.
                loadSuccess = true;
                VideoLoading.VideoloadSuccess(2);
                Constants.GameLog(TAG+"激励视频素材缓存成功！");

                // Reports status 1 (loaded), tagged "GM" with the fixed id and the pid saved by
                // the latest loadJiLiAd call.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("GM", "5290797", mPid,1));
                Constants.GameLog(TAG+"---------->！ GM加载成功"+"mPid"+mPid);


            }

            /**
             * 加载失败回调
             * @param adError
             */
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Constants.GameLog("GM视频加载失败----11111");
                loadSuccess = false;
                // Status 2 marks a failed load, in the same key format as the success report.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("GM", "5290797", mPid,2));
                Constants.GameLog("GM视频加载失败----222222");
                // A one-shot timer delays the failure notice to VideoLoading by 3000 ms; the task
                // cancels its own Timer so the timer thread ends after this single run.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Constants.GameLog("GM视频加载失败----33333");
                        VideoLoading.loadFailure(2);
                        timer.cancel();
                    }
                }, 3000);

            }
        });
    }








    public static void onCreate(Activity activity) {
        // Only the first Activity is kept; later calls with a different Activity are ignored, so
        // ads keep loading and showing in the first one.
        if (GroMoreActivty.activity == null) {
            GroMoreActivty.activity = activity;
        }


    }

    //激励视频播放回调
    private static GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        // Shared listener attached to the current ad by playJili just before showing; only the
        // click and close callbacks reach other code, the rest log or do nothing.
        @Override
        public void onRewardedAdShow() {
            Constants.GameLog(TAG+ "onRewardedAdShow");
        }

        @Override
        public void onRewardClick() {
            Constants.GameLog(TAG+ "onRewardClick");
            Constants.GameLog(TAG+ "激励onRewardClick！");
            AppActivity.setUserClickDownload();
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // Defaults ensure a null error still logs code 0 and an empty message.
            String errMsg = "";
            int errCode = 0;
            if (adError != null) {
                // Uses the underlying network's error code and message rather than the mediation
                // layer's own.
                errCode = adError.thirdSdkErrorCode;
                errMsg = adError.thirdSdkErrorMessage;
            }
            Constants.GameLog(TAG+ "激励onRewardedAdShowFail！ errCode: " + errCode +", errMsg: "+ errMsg);
            Constants.GameLog(TAG+ "onRewardedAdShowFail, errCode: " + errCode +", errMsg: "+ errMsg);

        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // Custom data may carry the serving network's name; the transaction id is logged only
            // when that name is "gdt".
            Map<String, Object> customData = rewardItem.getCustomData();
            if (customData != null) {
                String adname=(String) customData.get("adnName");
                if(adname.equals("gdt")){
                    Constants.GameLog(TAG+"rewardItem "+adname+": "+customData.get("transId"));
                }
            }
            Constants.GameLog(TAG+ "onRewardVerify");
            Constants.GameLog(TAG+ "onRewardVerify！");
        }


        @Override
        public void onRewardedAdClosed() {
            Constants.GameLog(TAG+ "GM关闭视频");
            // Closing the ad, not completion or reward verification, is what reports playFinish
            // for channel 2.
            VideoLoading.playFinish(2);

        }

        @Override
        public void onVideoComplete() {
            Constants.GameLog(TAG+ "onVideoComplete");
            Constants.GameLog(TAG+ "激励onVideoComplete！");
        }

        @Override
        public void onVideoError() {
            Constants.GameLog(TAG+ "onVideoError");
            Constants.GameLog(TAG+ "激励onVideoError！");
        }

        @Override
        public void onSkippedVideo() {

        }
    };

    //播放
    public static void playJili(){

        Constants.GameLog(TAG + " GM0000000000000000000播放");
        if (loadSuccess&&mttRewardAd!=null && mttRewardAd.isReady()) {
            // Cleared before showing so a second playJili call cannot show the same ad again;
            // another load must finish first.
            loadSuccess = false;
            mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
            mttRewardAd.showRewardAd(activity);
            // Extends the shared Current_Video_Key with this play's details, here tagged "CSJ"
            // with the fixed id and the current code id.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"CSJ", "5290797" ,codeId);
            AppActivity.UserWatckClickDown(1);

            Constants.GameLog(TAG + "adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId()+ "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId()+"   preEcpm: "+mttRewardAd.getPreEcpm());
        } else {
            // Logs each condition on its own so a refused play shows which check failed; isReady
            // is only called when the ad is non-null.
            Constants.GameLog(TAG + "loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+(mttRewardAd!=null&&mttRewardAd.isReady()));
            Constants.GameLog(TAG + "请先加载广告");
        }

    }
}
