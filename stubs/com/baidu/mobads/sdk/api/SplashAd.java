/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: a splash ad. load answers on the main looper
 * (onAdFailed when "baidu" is named in adnet.fail, see adnet.AdNetworks); show adds a placeholder to
 * the container, reports present and exposed, then removes it and reports dismissed.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

import adnet.AdNetworks;

public class SplashAd {
    private final SplashInteractionListener listener;
    private boolean ready;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        AdNetworks.context(context);
        this.listener = listener;
    }

    public void load() {
        if (AdNetworks.shouldFail("baidu")) {
            AdNetworks.post(() -> listener.onAdFailed(AdNetworks.failMessage("baidu")));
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

    public void show(ViewGroup container) {
        ready = false;
        View view = AdNetworks.splash(container.getContext(), null);
        container.addView(view);
        AdNetworks.post(() -> {
            listener.onAdPresent();
            listener.onAdExposed();
            AdNetworks.remove(view);
            listener.onAdDismissed();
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
