/*
 * Stand-in for the Kuaishou (KS) ad SDK, which is not served: a full-screen video; show covers the activity,
 * reports play start, and after the video's length (adnet.AdNetworks.VIDEO_MILLIS) play end and page dismissed.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsFullScreenVideoAd {
    boolean isAdEnable();

    int getECPM();

    void setBidEcpm(long bidEcpm, long lossBidEcpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
