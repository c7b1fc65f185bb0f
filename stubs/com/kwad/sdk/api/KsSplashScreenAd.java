/*
 * Stand-in for the Kuaishou (KS) ad SDK, which is not served: a splash ad; its view is a placeholder that reports
 * show start when attached and then show end.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsSplashScreenAd {
    boolean isAdEnable();

    int getECPM();

    void setBidEcpm(long bidEcpm, long lossBidEcpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    View getView(Context context, SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
