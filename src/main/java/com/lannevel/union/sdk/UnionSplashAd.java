/*
 * Describes a loaded splash ad as one type, whichever network served it. render places it in a
 * container and says whether that worked, and events during the show go to InteractionListener.
 * Getters expose the object behind it: a CSJSplashAd, SplashAD, KsSplashScreenAd, Baidu SplashAd,
 * com.noah.api.SplashAd or a plain View. Setters exist for all of these except the CSJ and KS
 * ones. Load outcomes go to UnionSplashAdListener as an error, an ad or a timeout.
 */
package com.lannevel.union.sdk;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

/** A loaded splash ad, whichever network served it. */
public interface UnionSplashAd extends UnionAd {

    String getId();

    /** Shows the ad in container; false when it could not be shown. */
    boolean render(ViewGroup container);

    void setInteractionListener(InteractionListener listener);

    InteractionListener getInteractionListener();

    CSJSplashAd getTTSplashAd();

    SplashAD getSplashAD();

    void setSplashAd(SplashAD ad);

    KsSplashScreenAd getKsSplashAd();

    SplashAd getBdSplashAd();

    void setBdSplashAd(SplashAd ad);

    com.noah.api.SplashAd getNoahSplashAd();

    void setNoahSplashAd(com.noah.api.SplashAd ad);

    View getVivoSplashView();

    void setVivoSplashAdView(View adView);

    interface UnionSplashAdListener {
        void onError(int code, String message);

        void onLoad(UnionSplashAd ad);

        /** Nothing arrived within the timeout. */
        void onTimeout();

        /**
         * A query rather than an event: the listener answers whether the zoom-out path applies
         * before onZoomOut can matter.
         */
        boolean isSupportZoomOut();

        void onZoomOut();
    }

    interface InteractionListener {
        void onAdClick(View view);

        void onAdShow(View view);

        void onAdSkip();

        void onAdTimeOver();
    }
}
