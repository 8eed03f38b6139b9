// Stand-in for the GroMore SDK's rewarded video ad. A load answers at once: a video for a code id
// that is not empty, an error otherwise. Showing it puts a dialog over the activity (see
// adstandin.AdDialog); a shown video is no longer ready.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import adstandin.AdDialog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.List;

public class GMRewardAd {
    private final String codeId;
    private final List<GMAdEcpmInfo> cache = new ArrayList<>();
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String codeId) {
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        if (codeId == null || codeId.isEmpty()) {
            callback.onRewardVideoLoadFail(new AdError(1, "no code id"));
            return;
        }
        cache.add(new GMAdEcpmInfo(codeId));
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public boolean isReady() {
        return !cache.isEmpty();
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return cache;
    }

    public GMAdEcpmInfo getBestEcpm() {
        return cache.isEmpty() ? null : cache.get(0);
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return cache;
    }

    public List<GMAdEcpmInfo> getAdLoadInfoList() {
        return cache;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        cache.clear();
        // Closing always fires completion and reward verification, even if the dialog is closed at
        // once, whereas a rewarded video in the SDK grants its reward only once its watch
        // condition is met.
        AdDialog.show(activity, "GroMore", codeId, listener::onRewardClick, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(() -> null);
            listener.onRewardedAdClosed();
        });
        listener.onRewardedAdShow();
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return codeId;
    }

    public String getPreEcpm() {
        return "0";
    }
}
