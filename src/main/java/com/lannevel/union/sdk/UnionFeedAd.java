/*
 * A feed ad adds view access, rendering steps (render, resume, release), click-view registration
 * and interaction and dislike listeners to the common UnionAd contract. Typed getter and setter
 * pairs expose the underlying network SDK object, so code that knows the ad's source can reach
 * that object directly.
 */
package com.lannevel.union.sdk;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.noah.api.NativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/** A loaded feed (native / template) ad. */
public interface UnionFeedAd extends UnionAd {

    String getTitle();

    int getType();

    String getSource();

    View getView();

    void render();

    void resume();

    void release();

    void setClickViews(List<View> clickViews);

    void setInteractionListener(InteractionListener listener);

    InteractionListener getInteractionListener();

    void setDislikeCallback(DislikeCallback callback);

    DislikeCallback getDislikeCallback();

    TTNativeExpressAd getTtNativeExpressAd();

    void setTtNativeExpressAd(TTNativeExpressAd ad);

    NativeExpressADView getGdtExpressFeedAd();

    void setGdtExpressFeedAd(NativeExpressADView ad);

    KsFeedAd getKsFeedAd();

    void setKsFeedAd(KsFeedAd ad);

    NativeAd getNoahFeedAd();

    ExpressResponse getSspExpressFeedAd();

    NativeResponse getSspFeedAd();

    void setSspFeedAd(NativeResponse ad);

    /**
     * A load ends in one of two calls: an error code with its message, or the list of loaded feed
     * ads.
     */
    interface UnionFeedAdListener {
        void onError(int code, String message);

        void onLoad(List<UnionFeedAd> ads);
    }

    interface InteractionListener {
        void onShow(View view);

        void onClick(View view);

        void onSkip(boolean impressed);
    }

    interface DislikeCallback {
        void onSelected(int position, String value, boolean enforce);

        void onDismiss(boolean enforce);
    }
}
