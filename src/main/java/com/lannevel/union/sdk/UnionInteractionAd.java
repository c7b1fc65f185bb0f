/*
 * Describes a loaded interstitial ad as one type across networks. Beyond the id, title, type,
 * source, render, resume and release calls, it exposes the network object behind it: the
 * TTFullScreenVideoAd, KsInterstitialAd, UnifiedInterstitialAD or Baidu ExpressInterstitialAd,
 * with setters only for the last two. A load reports through UnionInteractionAdListener, which
 * gets a list of ads. The shown ad reports through InteractionListener.
 */
package com.lannevel.union.sdk;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** A loaded interstitial ad. */
public interface UnionInteractionAd extends UnionAd {

    String getId();

    String getTitle();

    int getType();

    String getSource();

    void render();

    void resume();

    void release();

    void setInteractionListener(InteractionListener listener);

    InteractionListener getInteractionListener();

    TTFullScreenVideoAd getTTFullScreenVideoAd();

    KsInterstitialAd getKsInterstitialAd();

    UnifiedInterstitialAD getUnifiedInterstitialAD();

    void setUnifiedInterstitialAD(UnifiedInterstitialAD ad);

    ExpressInterstitialAd getBdExpressInterstitialAd();

    void setBdExpressInterstitialAd(ExpressInterstitialAd ad);

    interface UnionInteractionAdListener {
        void onError(int code, String message);

        /**
         * A whole list arrives per load, so one request can deliver several interstitials.
         */
        void onLoad(java.util.List<UnionInteractionAd> ads);
    }

    interface InteractionListener {
        void onAdShow(android.view.View view);

        void onAdClick(android.view.View view);

        void onAdClose();

        void onRenderSuccess(android.view.View view, float width, float height);

        void onRenderFail(android.view.View view, String message, int code);
    }
}
