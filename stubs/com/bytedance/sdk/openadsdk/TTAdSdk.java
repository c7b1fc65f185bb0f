/*
 * Stand-in for the Pangle (CSJ, ByteDance) ad SDK, which is not served: init and start succeed at once
 * (start answers on the main looper); the ad manager's loader hands out placeholder ads (see
 * adnet.AdNetworks for the settings that make "csj" loads fail and set its price).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adnet.AdNetworks;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = context -> new CsjNative(AdNetworks.context(context));

    private TTAdSdk() {
    }

    /**
     * The config is ignored here and nothing can fail, unlike the SDK, which sets itself up from
     * the app id and other settings.
     */
    public static void init(Context context, TTAdConfig config) {
        AdNetworks.context(context);
    }

    /**
     * Here start only ever calls success, while the SDK reports setup problems through fail.
     */
    public static void start(Callback callback) {
        if (callback != null) {
            AdNetworks.post(callback::success);
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}

final class CsjNative implements TTAdNative {
    static final String NETWORK = "csj";
    private final Context context;

    CsjNative(Context context) {
        this.context = context;
    }

    private boolean failed(FailSink sink) {
        if (!AdNetworks.shouldFail(NETWORK)) {
            return false;
        }
        AdNetworks.post(() -> sink.fail(AdNetworks.NO_AD_CODE, AdNetworks.failMessage(NETWORK)));
        return true;
    }

    /**
     * The list always holds exactly the slot's ad count of placeholders. Each is a CsjAd cast to
     * the listener's element type, which works because CsjAd implements every ad kind. The SDK
     * fetches ads over the network and may return fewer.
     */
    private <T> List<T> ads(AdSlot slot) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            @SuppressWarnings("unchecked")
            T ad = (T) new CsjAd(context);
            ads.add(ad);
        }
        return ads;
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (!failed(listener::onError)) {
            AdNetworks.post(() -> listener.onFeedAdLoad(ads(slot)));
        }
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (!failed(listener::onError)) {
            AdNetworks.post(() -> listener.onDrawFeedAdLoad(ads(slot)));
        }
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!failed(listener::onError)) {
            AdNetworks.post(() -> listener.onNativeExpressAdLoad(ads(slot)));
        }
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        // The timeout is ignored. Load success and render success then arrive back to back in one
        // task, with no real rendering step as in the SDK.
        if (!failed((code, msg) -> listener.onSplashLoadFail(new CSJAdError(code, msg)))) {
            CsjAd ad = new CsjAd(context);
            AdNetworks.post(() -> {
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            });
        }
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!failed(listener::onError)) {
            CsjAd ad = new CsjAd(context);
            AdNetworks.post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!failed(listener::onError)) {
            CsjAd ad = new CsjAd(context);
            AdNetworks.post(() -> {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }
    }

    interface FailSink {
        void fail(int code, String msg);
    }
}

// One placeholder ad serves every CSJ ad kind.
final class CsjAd implements TTNativeExpressAd, TTDrawFeedAd, TTRewardVideoAd, TTFullScreenVideoAd, CSJSplashAd {
    private final Context context;
    private View view;
    private ExpressAdInteractionListener expressListener;
    private TTFeedAd.VideoAdListener videoListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private SplashAdListener splashListener;

    CsjAd(Context context) {
        this.context = context;
    }

    // The placeholder reports shown to the express or splash listener when first attached.
    private View view() {
        if (view == null) {
            view = AdNetworks.placeholder(context, () -> {
                if (expressListener != null) {
                    expressListener.onAdShow(view, getInteractionType());
                }
                if (splashListener != null) {
                    splashListener.onSplashAdShow(this);
                    AdNetworks.post(() -> {
                        AdNetworks.remove(view);
                        splashListener.onSplashAdClose(this, 2);
                    });
                }
            });
        }
        return view;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", AdNetworks.ecpm(CsjNative.NETWORK));
        return info;
    }

    @Override
    public int getInteractionType() {
        return 3;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void win(double price) {
    }

    @Override
    public void loss(double price, String reason, String winner) {
    }

    @Override
    public void setPrice(double price) {
    }

    @Override
    public void destroy() {
        AdNetworks.remove(view);
    }

    // Express ads.
    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void render() {
        View v = view();
        AdNetworks.post(() -> {
            if (expressListener != null) {
                // The reported sizes are the view's current width and height, which stay 0 until
                // the view has been laid out, whereas the SDK reports the size of the rendered
                // template.
                expressListener.onRenderSuccess(v, v.getWidth(), v.getHeight());
            }
        });
    }

    @Override
    public View getExpressAdView() {
        return view();
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        View cover = AdNetworks.cover(activity);
        AdNetworks.post(() -> {
            if (expressListener != null) {
                expressListener.onAdShow(cover, getInteractionType());
            }
            AdNetworks.remove(cover);
            if (expressListener instanceof TTNativeExpressAd.AdInteractionListener) {
                ((TTNativeExpressAd.AdInteractionListener) expressListener).onAdDismiss();
            }
        });
    }

    // Native (feed, draw) ads.
    @Override
    public String getTitle() {
        return "广告";
    }

    @Override
    public String getDescription() {
        return "广告";
    }

    @Override
    public String getButtonText() {
        return "查看详情";
    }

    @Override
    public TTImage getIcon() {
        return new TTImage();
    }

    @Override
    public List<TTImage> getImageList() {
        return Collections.nCopies(3, new TTImage());
    }

    @Override
    public int getImageMode() {
        return 3;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public View getAdView() {
        return view();
    }

    @Override
    public double getVideoDuration() {
        return 15;
    }

    @Override
    public TTImage getVideoCoverImage() {
        return new TTImage();
    }

    @Override
    public void setVideoAdListener(TTFeedAd.VideoAdListener listener) {
        videoListener = listener;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           TTNativeAd.AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> listener.onAdClicked(c, this));
        }
        for (View v : creativeViews) {
            v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
        }
        Runnable shown = () -> {
            listener.onAdShow(this);
            if (videoListener != null) {
                videoListener.onVideoLoad(this);
                videoListener.onVideoAdStartPlay(this);
            }
        };
        if (container.isAttachedToWindow()) {
            AdNetworks.post(shown);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    shown.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    // Rewarded and full-screen videos.
    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        View cover = AdNetworks.cover(activity);
        AdNetworks.post(() -> {
            RewardAdInteractionListener l = rewardListener;
            if (l != null) {
                l.onAdShow();
                l.onVideoComplete();
                // Every show here grants a verified reward of amount 1 without playing any video,
                // while the SDK reports the outcome of real playback.
                l.onRewardVerify(true, 1, "", 0, "");
                l.onRewardArrived(true, 0, new Bundle());
            }
            AdNetworks.remove(cover);
            if (l != null) {
                l.onAdClose();
            }
        });
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        View cover = AdNetworks.cover(activity);
        AdNetworks.post(() -> {
            if (fullScreenListener != null) {
                fullScreenListener.onAdShow();
            }
            // Completion and close come after a fixed delay rather than at the end of a played
            // video.
            AdNetworks.postDelayed(() -> {
                FullScreenVideoAdInteractionListener l = fullScreenListener;
                if (l != null) {
                    l.onVideoComplete();
                }
                AdNetworks.remove(cover);
                if (l != null) {
                    l.onAdClose();
                }
            }, AdNetworks.VIDEO_MILLIS);
        });
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        showFullScreenVideoAd(activity);
    }

    // Splash.
    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        splashListener = listener;
    }

    @Override
    public View getSplashView() {
        View splash = view();
        if (splash.getLayoutParams() == null) {
            splash.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return splash;
    }
}
