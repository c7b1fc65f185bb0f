/*
 * Stand-in for the Kuaishou (KS) ad SDK, which is not served: an interstitial; show covers the activity, then
 * reports shown, play start, play end, closed and page dismissed.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsInterstitialAd {
    int getECPM();

    void setBidEcpm(long bidEcpm, long lossBidEcpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
