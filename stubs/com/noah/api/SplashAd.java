/*
 * Stand-in for the Noah ad SDK, which is not served: a splash ad. getAd answers on the main looper
 * (onAdError when "noah" is named in adnet.fail, see adnet.AdNetworks); showSplashAd adds a placeholder
 * to the container, reports shown, then removes it and reports time over.
 */
package com.noah.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.noah.replace.ISplashRewardListener;

import java.util.Map;
import java.util.UUID;

import adnet.AdNetworks;

public class SplashAd {
    private final AdListener listener;
    private final String adId = UUID.randomUUID().toString();
    private boolean shown;

    private SplashAd(AdListener listener) {
        this.listener = listener;
    }

    public static void getAd(Context context, Map<String, String> requestInfo, String slotKey, AdListener listener) {
        AdNetworks.context(context);
        if (AdNetworks.shouldFail("noah")) {
            AdNetworks.post(() -> listener.onAdError(new AdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("noah"))));
            return;
        }
        AdNetworks.post(() -> listener.onAdLoaded(new SplashAd(listener)));
    }

    public double getPrice() {
        return AdNetworks.ecpm("noah");
    }

    public String getAdId() {
        return adId;
    }

    public String getOriginData() {
        return "";
    }

    public boolean isValid() {
        return !shown;
    }

    public void showSplashAd(ViewGroup container) {
        shown = true;
        View view = AdNetworks.splash(container.getContext(), null);
        container.addView(view);
        AdNetworks.post(() -> {
            listener.onAdShown(this);
            AdNetworks.remove(view);
            listener.onAdTimeOver(this);
        });
    }

    public void sendNotification(boolean win, int price, int reason, BiddingInfoList infos) {
    }

    public interface AdListener {
        void onAdLoaded(SplashAd ad);

        void onAdError(AdError error);

        void onAdShown(SplashAd ad);

        void onAdClicked(SplashAd ad);

        void onAdSkip(SplashAd ad);

        void onAdTimeOver(SplashAd ad);

        void onAdReward(ISplashRewardListener rewardListener);

        void onAdExtraStat(int type, String name, Map<String, String> stat);

        void onSplashLpShow(boolean show);

        void onInterceptClick(int type, Map<String, String> info);
    }
}
