/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: a rewarded video. loadAD answers on the main
 * looper (onError when "gdt" is named in adnet.fail, see adnet.AdNetworks); showAD covers the activity
 * it was made with and reports show, expose, video complete, reward and close.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import adnet.AdNetworks;

public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = AdNetworks.context(context);
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        if (AdNetworks.shouldFail("gdt")) {
            AdNetworks.post(() -> listener.onError(new AdError(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("gdt"))));
            return;
        }
        AdNetworks.post(() -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
        shown = true;
        View cover = AdNetworks.cover(AdNetworks.activity(context));
        AdNetworks.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> params = new HashMap<>();
            params.put("transId", UUID.randomUUID().toString());
            listener.onReward(params);
            AdNetworks.remove(cover);
            listener.onADClose();
        });
    }

    public String getAdNetWorkName() {
        return "gdt";
    }

    public int getECPM() {
        return AdNetworks.ecpm("gdt");
    }

    public String getECPMLevel() {
        return "";
    }

    public void sendWinNotification(Map<String, Object> map) {
    }

    public void sendLossNotification(Map<String, Object> map) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
