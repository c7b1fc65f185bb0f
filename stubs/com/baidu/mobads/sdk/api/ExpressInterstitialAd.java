/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: an interstitial. load answers on the main looper
 * (onAdFailed when "baidu" is named in adnet.fail, see adnet.AdNetworks); show covers the activity,
 * reports exposed, then close.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.LinkedHashMap;

import adnet.AdNetworks;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        AdNetworks.context(context);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (AdNetworks.shouldFail("baidu")) {
            AdNetworks.post(() -> listener.onAdFailed(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("baidu")));
            return;
        }
        AdNetworks.post(() -> {
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        View cover = AdNetworks.cover(activity);
        AdNetworks.post(() -> {
            listener.onADExposed();
            AdNetworks.remove(cover);
            listener.onAdClose();
        });
    }

    public String getECPMLevel() {
        return String.valueOf(AdNetworks.ecpm("baidu"));
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }
}
