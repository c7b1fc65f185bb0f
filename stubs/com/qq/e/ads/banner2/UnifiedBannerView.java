/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: a banner view; loadAD fills it with a placeholder
 * on the main looper (onNoAD when "gdt" is named in adnet.fail, see adnet.AdNetworks); exposure is
 * reported when it is attached.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adnet.AdNetworks;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(AdNetworks.context(activity));
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (AdNetworks.shouldFail("gdt")) {
            AdNetworks.post(() -> listener.onNoAD(new AdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("gdt"))));
            return;
        }
        AdNetworks.post(() -> {
            removeAllViews();
            addView(AdNetworks.placeholder(getContext(), listener::onADExposure));
            listener.onADReceive();
        });
    }

    public int getECPM() {
        return AdNetworks.ecpm("gdt");
    }

    public String getECPMLevel() {
        return "";
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
