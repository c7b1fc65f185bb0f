/*
 * Stand-in for the Noah ad SDK, which is not served: a feed ad. getAd answers on the main looper
 * (onAdError when "noah" is named in adnet.fail, see adnet.AdNetworks); its view is a placeholder that
 * reports shown when attached.
 */
package com.noah.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.List;

import adnet.AdNetworks;

public class NativeAd {
    private final AdListener listener;
    private boolean shown;

    private NativeAd(AdListener listener) {
        this.listener = listener;
    }

    public static void getAd(Context context, String slotKey, AdListener listener) {
        AdNetworks.context(context);
        if (AdNetworks.shouldFail("noah")) {
            AdNetworks.post(() -> listener.onAdError(new AdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("noah"))));
            return;
        }
        AdNetworks.post(() -> listener.onAdLoaded(new NativeAd(listener)));
    }

    public double getPrice() {
        return AdNetworks.ecpm("noah");
    }

    public boolean isValid() {
        return !shown;
    }

    public View getView(Activity activity) {
        return AdNetworks.placeholder(activity, () -> {
            shown = true;
            listener.onAdShown(this);
        });
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason) {
    }

    public interface AdListener {
        void onAdLoaded(NativeAd ad);

        void onAdLoaded(List<NativeAd> ads);

        void onAdError(AdError error);

        void onAdShown(NativeAd ad);

        void onAdClicked(NativeAd ad);

        void onAdClosed(NativeAd ad);

        void onAdEvent(NativeAd ad, int event, Object data);

        void onDownloadStatusChanged(NativeAd ad, int status);
    }
}
