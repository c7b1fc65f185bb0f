/*
 * Stand-in for the Pangle (CSJ, ByteDance) ad SDK, which is not served: a full-screen video; show covers the activity,
 * reports show, and after the video's length (adnet.AdNetworks.VIDEO_MILLIS) video complete and close.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene);

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    void setDownloadListener(TTAppDownloadListener listener);

    void win(double price);

    void loss(double price, String reason, String winner);

    void setPrice(double price);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
