// Stand-in for the Kuaishou SDK's rewarded video. Showing it puts a dialog over the activity (see
// adstandin.AdDialog); a shown video is no longer enabled.
package com.kwad.sdk.api;

import android.app.Activity;

import adstandin.AdDialog;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify();
    }

    private final long posId;
    private boolean enabled = true;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return enabled;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        enabled = false;
        // Closing always reports play end and reward, whereas a rewarded video in the SDK rewards
        // only once its watch condition is met.
        AdDialog.show(activity, "Kuaishou", String.valueOf(posId), listener::onAdClicked, () -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
        listener.onVideoPlayStart();
    }
}
