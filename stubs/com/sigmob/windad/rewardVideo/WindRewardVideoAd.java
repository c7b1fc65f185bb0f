/*
 * Stand-in for the Sigmob (WindAd) ad SDK, which is not served: a rewarded video. loadAd answers on the main
 * looper (load error when "sigmob" is named in adnet.fail, see adnet.AdNetworks); show covers the
 * resumed activity and reports play start, play end, rewarded and closed.
 */
package com.sigmob.windad.rewardVideo;

import android.view.View;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;
import java.util.Map;

import adnet.AdNetworks;

public class WindRewardVideoAd {
    private final String placementId;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.placementId = request.getPlacementId();
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AdNetworks.shouldFail("sigmob")) {
            AdNetworks.post(() -> listener.onRewardAdLoadError(new WindAdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("sigmob")), placementId));
            return;
        }
        AdNetworks.post(() -> {
            ready = true;
            listener.onRewardAdPreLoadSuccess(placementId);
            listener.onRewardAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        ready = false;
        View cover = AdNetworks.cover(null);
        AdNetworks.post(() -> {
            listener.onRewardAdPlayStart(placementId);
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
            AdNetworks.remove(cover);
            listener.onRewardAdClosed(placementId);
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
