/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: an express (template) feed ad; render() hands back a
 * placeholder view, which reports exposed when attached.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;

public interface ExpressResponse {
    View getExpressAdView();

    void render();

    boolean isAdAvailable();

    String getECPMLevel();

    void setInteractionListener(ExpressInteractionListener listener);

    void setInteractionListener(com.baidu.mobads.sdk.api.ExpressInteractionListener listener);

    void setAdCloseListener(ExpressAdCloseListener listener);

    void setAdPrivacyListener(ExpressAdPrivacyListener listener);

    void setAdDislikeListener(AdDislikeListener listener);

    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    interface ExpressAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPrivacyClick();

        void onADFunctionClick();

        void onADPermissionShow();

        void onADPermissionClose();
    }

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }
}
