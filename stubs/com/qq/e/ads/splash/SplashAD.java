/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: a splash ad. fetch answers on the main looper
 * (onNoAD when "gdt" is named in adnet.fail, see adnet.AdNetworks); showing adds a placeholder to the
 * container, reports present and exposure, then removes it and reports dismissed.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

import adnet.AdNetworks;

public class SplashAD {
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;
    private boolean shown;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = AdNetworks.context(context);
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (AdNetworks.shouldFail("gdt")) {
            AdNetworks.post(() -> listener.onNoAD(new AdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("gdt"))));
            return;
        }
        AdNetworks.post(() -> {
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void fetchFullScreenAdOnly() {
        fetchAdOnly();
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAd(ViewGroup container) {
        shown = true;
        View view = AdNetworks.splash(context, null);
        container.addView(view);
        AdNetworks.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            AdNetworks.remove(view);
            listener.onADDismissed();
        });
    }

    public void showFullScreenAd(ViewGroup container) {
        showAd(container);
    }

    public int getECPM() {
        return AdNetworks.ecpm("gdt");
    }

    public String getECPMLevel() {
        return "";
    }

    public void sendWinNotification(int price) {
    }

    public void sendWinNotification(Map<String, Object> map) {
    }

    public void sendLossNotification(Map<String, Object> map) {
    }
}
