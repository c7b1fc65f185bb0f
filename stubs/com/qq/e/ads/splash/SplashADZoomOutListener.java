/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: splash events with zoom-out (never zoomed).
 */
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {
    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
