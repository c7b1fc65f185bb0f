/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: a rewarded video. load answers on the main looper
 * (onAdFailed when "baidu" is named in adnet.fail, see adnet.AdNetworks); show covers the resumed
 * activity and reports shown, play completion, reward verified and close.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.LinkedHashMap;

import adnet.AdNetworks;

public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;
    private boolean ready;

    /**
     * The ad place id and useSurfaceView are ignored in this stub; the real SDK loads ads for that
     * placement.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = AdNetworks.context(context);
        this.listener = listener;
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setShowDialogOnSkip(boolean show) {
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        if (AdNetworks.shouldFail("baidu")) {
            AdNetworks.post(() -> listener.onAdFailed(AdNetworks.failMessage("baidu")));
            return;
        }
        AdNetworks.post(() -> {
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No video plays in this stub: the reward is verified at once, whereas the real SDK plays the
     * video first.
     */
    public void show() {
        ready = false;
        View cover = AdNetworks.cover(AdNetworks.activity(context));
        AdNetworks.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            AdNetworks.remove(cover);
            listener.onAdClose(1f);
        });
    }

    public String getECPMLevel() {
        return String.valueOf(AdNetworks.ecpm("baidu"));
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
