/*
 * Stand-in for the Noah ad SDK, which is not served: a rewarded video. getAd answers on the main looper
 * (onAdError when "noah" is named in adnet.fail, see adnet.AdNetworks); show covers the resumed activity
 * and reports shown, video start, video end, rewarded and closed.
 */
package com.noah.api;

import android.content.Context;
import android.view.View;

import java.util.UUID;

import adnet.AdNetworks;

public class RewardedVideoAd {
    private final AdListener listener;
    private final String sessionId = UUID.randomUUID().toString();
    private boolean shown;

    private RewardedVideoAd(AdListener listener) {
        this.listener = listener;
    }

    public static void getAd(Context context, String slotKey, AdListener listener) {
        AdNetworks.context(context);
        if (AdNetworks.shouldFail("noah")) {
            AdNetworks.post(() -> listener.onAdError(new AdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("noah"))));
            return;
        }
        AdNetworks.post(() -> listener.onAdLoaded(new RewardedVideoAd(listener)));
    }

    public double getPrice() {
        return AdNetworks.ecpm("noah");
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isValid() {
        return !shown;
    }

    public void show() {
        shown = true;
        View cover = AdNetworks.cover(null);
        AdNetworks.post(() -> {
            listener.onAdShown(this);
            listener.onVideoStart(this);
            listener.onVideoEnd(this);
            listener.onRewarded(this);
            AdNetworks.remove(cover);
            listener.onAdClosed(this);
        });
    }

    public void sendNotification(boolean win, int price, int reason, BiddingInfoList infos) {
    }

    public interface AdListener {
        void onAdLoaded(RewardedVideoAd ad);

        void onAdError(AdError error);

        void onAdShown(RewardedVideoAd ad);

        void onAdClicked(RewardedVideoAd ad);

        void onAdClosed(RewardedVideoAd ad);

        void onRewarded(RewardedVideoAd ad);

        void onVideoStart(RewardedVideoAd ad);

        void onVideoEnd(RewardedVideoAd ad);
    }
}
