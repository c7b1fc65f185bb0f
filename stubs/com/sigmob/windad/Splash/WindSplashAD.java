/*
 * Stand-in for the Sigmob (WindAd) ad SDK, which is not served: a splash ad. loadAd answers on the main looper
 * (load fail when "sigmob" is named in adnet.fail, see adnet.AdNetworks); show adds a placeholder to
 * the container, reports shown, then removes it and reports closed.
 */
package com.sigmob.windad.Splash;

import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

import java.util.Map;

import adnet.AdNetworks;

public class WindSplashAD {
    private final String placementId;
    private final WindSplashADListener listener;
    private boolean ready;
    private View view;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.placementId = request.getPlacementId();
        this.listener = listener;
    }

    public void loadAd() {
        if (AdNetworks.shouldFail("sigmob")) {
            AdNetworks.post(() -> listener.onSplashAdLoadFail(new WindAdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("sigmob")), placementId));
            return;
        }
        AdNetworks.post(() -> {
            ready = true;
            listener.onSplashAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        ready = false;
        view = AdNetworks.splash(container.getContext(), null);
        container.addView(view);
        AdNetworks.post(() -> {
            listener.onSplashAdShow(placementId);
            AdNetworks.remove(view);
            listener.onSplashAdClose(placementId);
        });
    }

    public void destroy() {
        AdNetworks.remove(view);
    }

    public String getEcpm() {
        return String.valueOf(AdNetworks.ecpm("sigmob"));
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }
}
