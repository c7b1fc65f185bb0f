/*
 * Stand-in for the Pangle (CSJ, ByteDance) ad SDK, which is not served: a splash ad; its view is a placeholder that
 * reports shown when attached and then closes.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    Map<String, Object> getMediaExtraInfo();

    void win(double price);

    void loss(double price, String reason, String winner);

    void setPrice(double price);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
