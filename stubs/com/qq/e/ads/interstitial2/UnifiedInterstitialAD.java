/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: an interstitial (popup or full screen). Loads
 * answer on the main looper (onNoAD when "gdt" is named in adnet.fail, see adnet.AdNetworks); a show
 * covers the activity and reports opened, exposure and closed.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import adnet.AdNetworks;

/**
 * Unlike the GDT interstitial, which stays on screen until the user dismisses it, this stub closes
 * itself in the same posted task right after exposure and ignores any video option it is given.
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean shown;
    private View cover;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        AdNetworks.context(activity);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        if (AdNetworks.shouldFail("gdt")) {
            AdNetworks.post(() -> listener.onNoAD(new AdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("gdt"))));
            return;
        }
        AdNetworks.post(() -> {
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public int getAdPatternType() {
        return 1;
    }

    public void show(Activity activity) {
        shown = true;
        cover = AdNetworks.cover(activity);
        AdNetworks.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            close();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        if (cover != null) {
            AdNetworks.remove(cover);
            cover = null;
            listener.onADClosed();
        }
    }

    public void destroy() {
        AdNetworks.remove(cover);
        cover = null;
    }

    public int getECPM() {
        return AdNetworks.ecpm("gdt");
    }

    public String getECPMLevel() {
        return "";
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(Map<String, Object> map) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
