/*
 * Stand-in for the Kuaishou (KS) ad SDK, which is not served: init keeps the start callback, start
 * reports success on the main looper; the load manager hands out placeholder ads (see adnet.AdNetworks
 * for the settings that make "ks" loads fail and set its price).
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.ArrayList;
import java.util.List;

import adnet.AdNetworks;

public final class KsAdSDK {
    private static SdkConfig config;
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig sdkConfig) {
        AdNetworks.context(context);
        config = sdkConfig;
    }

    public static void start() {
        loadManager = new KsLoader();
        if (config != null && config.startCallback != null) {
            AdNetworks.post(config.startCallback::onSuccess);
        }
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}

final class KsLoader implements KsLoadManager {
    static final String NETWORK = "ks";

    private interface FailSink {
        void fail(int code, String msg);
    }

    private static boolean failed(FailSink sink) {
        if (!AdNetworks.shouldFail(NETWORK)) {
            return false;
        }
        AdNetworks.post(() -> sink.fail(AdNetworks.NO_AD_CODE, AdNetworks.failMessage(NETWORK)));
        return true;
    }

    private static <T> List<T> ads(KsScene scene) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < scene.getAdNum(); i++) {
            @SuppressWarnings("unchecked")
            T ad = (T) new KsAd();
            ads.add(ad);
        }
        return ads;
    }

    /**
     * The real SDK requests ads from its servers; every load here answers on the main looper with
     * scene.getAdNum() local placeholders, or with onError when the "ks" network is set to fail.
     */
    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!failed(listener::onError)) {
            AdNetworks.post(() -> {
                List<KsRewardVideoAd> ads = ads(scene);
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            });
        }
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (!failed(listener::onError)) {
            AdNetworks.post(() -> {
                List<KsFullScreenVideoAd> ads = ads(scene);
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            });
        }
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!failed(listener::onError)) {
            AdNetworks.post(() -> {
                List<KsInterstitialAd> ads = ads(scene);
                listener.onRequestResult(ads.size());
                listener.onInterstitialAdLoad(ads);
            });
        }
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (!failed(listener::onError)) {
            AdNetworks.post(() -> listener.onFeedAdLoad(ads(scene)));
        }
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (!failed(listener::onError)) {
            AdNetworks.post(() -> listener.onDrawAdLoad(ads(scene)));
        }
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!failed(listener::onError)) {
            AdNetworks.post(() -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsAd());
            });
        }
    }
}

// One placeholder ad serves every KS ad kind.
final class KsAd implements KsRewardVideoAd, KsFullScreenVideoAd, KsInterstitialAd, KsFeedAd, KsDrawAd, KsSplashScreenAd {
    private boolean shown;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private KsFeedAd.AdInteractionListener feedListener;
    private KsDrawAd.AdInteractionListener drawListener;

    @Override
    public boolean isAdEnable() {
        return !shown;
    }

    @Override
    public int getECPM() {
        return AdNetworks.ecpm(KsLoader.NETWORK);
    }

    /**
     * Empty in this stub, while the real SDK reports the winning bid price back to its servers.
     */
    @Override
    public void setBidEcpm(long bidEcpm, long lossBidEcpm) {
    }

    /**
     * Empty in this stub, while the real SDK reports the lost-bid exposure back to its servers.
     */
    @Override
    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    /**
     * The real SDK plays the ad video; here only a cover is placed, and play start, play end,
     * reward verified and page dismissed all fire within one main-looper post, so no playing time
     * passes between them.
     */
    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        View cover = AdNetworks.cover(activity);
        AdNetworks.post(() -> {
            RewardAdInteractionListener l = rewardListener;
            if (l != null) {
                l.onVideoPlayStart();
                l.onVideoPlayEnd();
                l.onRewardVerify();
            }
            AdNetworks.remove(cover);
            if (l != null) {
                l.onPageDismiss();
            }
        });
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        View cover = AdNetworks.cover(activity);
        AdNetworks.post(() -> {
            if (fullScreenListener != null) {
                fullScreenListener.onVideoPlayStart();
            }
            AdNetworks.postDelayed(() -> {
                FullScreenVideoAdInteractionListener l = fullScreenListener;
                if (l != null) {
                    l.onVideoPlayEnd();
                }
                AdNetworks.remove(cover);
                if (l != null) {
                    l.onPageDismiss();
                }
            }, AdNetworks.VIDEO_MILLIS);
        });
    }

    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
        interstitialListener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        View cover = AdNetworks.cover(activity);
        AdNetworks.post(() -> {
            KsInterstitialAd.AdInteractionListener l = interstitialListener;
            if (l != null) {
                l.onAdShow();
                l.onVideoPlayStart();
                l.onVideoPlayEnd();
            }
            AdNetworks.remove(cover);
            if (l != null) {
                l.onAdClosed();
                l.onPageDismiss();
            }
        });
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
        feedListener = listener;
    }

    @Override
    public View getFeedView(Context context) {
        return AdNetworks.placeholder(context, () -> {
            shown = true;
            if (feedListener != null) {
                feedListener.onAdShow();
            }
        });
    }

    @Override
    public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
        drawListener = listener;
    }

    @Override
    public View getDrawView(Context context) {
        return AdNetworks.placeholder(context, () -> {
            shown = true;
            if (drawListener != null) {
                drawListener.onAdShow();
                drawListener.onVideoPlayStart();
            }
        });
    }

    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View[] view = new View[1];
        view[0] = AdNetworks.splash(context, () -> {
            shown = true;
            listener.onAdShowStart();
            AdNetworks.post(() -> {
                AdNetworks.remove(view[0]);
                listener.onAdShowEnd();
            });
        });
        return view[0];
    }
}
