/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: an express ad view; render() fills it with a
 * placeholder and reports render success; exposure is reported when it is attached.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

import adnet.AdNetworks;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        if (getChildCount() == 0) {
            addView(AdNetworks.placeholder(getContext(), () -> listener.onADExposure(this)));
        }
        AdNetworks.post(() -> listener.onRenderSuccess(this));
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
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

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
