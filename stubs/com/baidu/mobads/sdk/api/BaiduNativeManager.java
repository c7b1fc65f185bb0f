/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: the feed loader. Loads answer on the
 * main looper with placeholder ads (onNativeFail when "baidu" is named in adnet.fail, see
 * adnet.AdNetworks).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import adnet.AdNetworks;

public class BaiduNativeManager {
    private final Context context;

    /**
     * The ad place id is ignored in this stub, while the real SDK requests ads for that placement.
     */
    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = AdNetworks.context(context);
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        if (AdNetworks.shouldFail("baidu")) {
            AdNetworks.post(() -> listener.onNativeFail(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("baidu"), null));
            return;
        }
        AdNetworks.post(() -> listener.onNativeLoad(Collections.singletonList(new BdExpressAd(context))));
    }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        if (AdNetworks.shouldFail("baidu")) {
            AdNetworks.post(() -> listener.onNativeFail(AdNetworks.NO_AD_CODE, AdNetworks.failMessage("baidu"), null));
            return;
        }
        AdNetworks.post(() -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())));
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message, ExpressResponse ad);

        void onNoAd(int code, String message, ExpressResponse ad);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message, NativeResponse ad);

        void onNoAd(int code, String message, NativeResponse ad);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}

final class BdExpressAd implements ExpressResponse {
    private final Context context;
    private View view;
    private ExpressResponse.ExpressInteractionListener renderListener;
    private com.baidu.mobads.sdk.api.ExpressInteractionListener viewListener;

    BdExpressAd(Context context) {
        this.context = context;
    }

    @Override
    public View getExpressAdView() {
        if (view == null) {
            view = AdNetworks.placeholder(context, () -> {
                if (renderListener != null) {
                    renderListener.onAdExposed();
                }
                if (viewListener != null) {
                    viewListener.onExposed(view);
                }
            });
        }
        return view;
    }

    @Override
    public void render() {
        View v = getExpressAdView();
        AdNetworks.post(() -> {
            if (renderListener != null) {
                renderListener.onAdRenderSuccess(v, v.getWidth(), v.getHeight());
            }
        });
    }

    @Override
    public boolean isAdAvailable() {
        // Always true in this stub; the real SDK reports whether the ad can still be shown.
        return true;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(AdNetworks.ecpm("baidu"));
    }

    @Override
    public void setInteractionListener(ExpressResponse.ExpressInteractionListener listener) {
        renderListener = listener;
    }

    @Override
    public void setInteractionListener(com.baidu.mobads.sdk.api.ExpressInteractionListener listener) {
        viewListener = listener;
    }

    /**
     * The listener is dropped in this stub, so no close events reach it, unlike the real SDK.
     */
    @Override
    public void setAdCloseListener(ExpressAdCloseListener listener) {
    }

    @Override
    public void setAdPrivacyListener(ExpressAdPrivacyListener listener) {
    }

    @Override
    public void setAdDislikeListener(AdDislikeListener listener) {
    }

    /**
     * Empty in this stub, so no bidding result is reported, unlike the real SDK.
     */
    @Override
    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    @Override
    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }
}
