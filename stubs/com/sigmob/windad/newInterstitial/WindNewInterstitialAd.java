/*
 * Stand-in for the Sigmob (WindAd) ad SDK, which is not served: an interstitial. loadAd answers on the main looper
 * (load error when "sigmob" is named in adnet.fail, see adnet.AdNetworks); show covers the resumed
 * activity, reports shown, then closed.
 */
package com.sigmob.windad.newInterstitial;

import android.view.View;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;
import java.util.Map;

import adnet.AdNetworks;

public class WindNewInterstitialAd {
    private final String placementId;
    private WindNewInterstitialAdListener listener;
    private boolean ready;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.placementId = request.getPlacementId();
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AdNetworks.shouldFail("sigmob")) {
            AdNetworks.post(() -> listener.onInterstitialAdLoadError(new WindAdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("sigmob")), placementId));
            return;
        }
        AdNetworks.post(() -> {
            ready = true;
            listener.onInterstitialAdPreLoadSuccess(placementId);
            listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        ready = false;
        View cover = AdNetworks.cover(null);
        AdNetworks.post(() -> {
            listener.onInterstitialAdShow(placementId);
            AdNetworks.remove(cover);
            listener.onInterstitialAdClosed(placementId);
        });
    }

    public String getEcpm() {
        return String.valueOf(AdNetworks.ecpm("sigmob"));
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }
}
