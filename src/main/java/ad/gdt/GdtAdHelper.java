/*
 * Connects the app's unified ad slots (UnionAdSlot) to the GDT SDK through static methods. initSdk
 * applies the privacy switches and starts the SDK for an app id. Each load method builds an SDK ad
 * object on the current Activity and wraps it in a Union* holder before the request starts. The
 * SDK callbacks then turn into AdInfo2 metadata, AdEventReporter events and calls to the caller's
 * listener, AdLoadCallback or AdInfo config. On a failure, control usually passes to a callback
 * that is not yet ready so another source can be tried; otherwise the caller's listener gets the
 * error. Shared static state is the last NativeUnifiedAD, the started flag and app id, one show
 * timestamp used for show durations, and a weak map of clicked app ads that dispatchInstallEvent
 * consumes.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.AdConstant;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.hz.HzAdSupport;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.ExtraParamsUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.lannevel.union.sdk.utils.ViewUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ad.feed.AdInfo2;
import ad.feed.AdInfo;
import ad.feed.UnionFullScreenAd;
import ad.feed.SplashAdWrapper;
import ad.feed.UnionDrawVideoAdImpl;
import ad.feed.UnionBannerAdImpl;
import ad.feed.GdtRewardVideoListener;
import ad.feed.RewardVideoAdHolder;
import ad.feed.UnionInteractionAdImpl;
import ad.feed.MultiSourceFeedAd;
import ad.cache.union.AdPreloader;
import ad.cache.union.AdMaterialChecker;
import ad.cache.union.BiddingReporter;
import ad.cache.union.AdPreloader2;
import ad.cache.union.AdCacheChecker;
import ad.cache.union.AdErrorReporter;
import ad.report.AdEventReporter;
import app.union.ads.AdLoadCallback;

public final class GdtAdHelper {

    /**
     * Holds the NativeUnifiedAD created by the most recent loadDrawVideo or loadFeedAd call. Each
     * new call replaces it, so only the latest native request stays reachable through this field.
     */
    public static NativeUnifiedAD nativeAd;

    /**
     * Handler on the main looper. showInterstitial uses it to retry showing an interstitial one
     * second later when the ad is not yet valid.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set only by markSdkStarted, which runs from the start-success callback. initSdk reads it so
     * that a second call with a non-empty app id does not start the SDK again once a start has
     * succeeded.
     */
    public static boolean sdkStarted;

    /**
     * One timestamp shared by the reward video, full-screen interstitial and interstitial 1.0
     * listeners. It is written when one of those ads opens or shows and read when one closes to
     * compute the show duration. Because it is a single field, the duration is always measured
     * from the most recent show of any of these formats.
     */
    public static long showTime;

    /**
     * App id stored only after a successful SDK start. initSdk compares against it to detect a
     * change of id, and loadRewardVideo passes it into the server-side verification custom data.
     */
    public static String appId;

    /**
     * 初始化SDK
     */
    public static void initSdk(final Context context, final String appId) {
        try {
            // isForbidPerm is read once per call. When it is true, every privacy switch below is
            // turned off; when it is false, they are all turned on, because allow is just its
            // negation.
            final boolean isForbid = AdTool.getAdTool().getAdxManager().isForbidPerm();
            boolean allow = !isForbid;

            // 是否允许收集和上报设备安装列表信息
            GlobalSetting.setEnableCollectAppInstallStatus(allow);

            // 隐私信息读取开关
            Map<String, Boolean> configMap = new HashMap<>();
            // All four device-info keys get the same allow value. The same map instance is then
            // handed to both the privacy-read setting and the conversion-optimisation setting.
            configMap.put("mac_address", allow);
            configMap.put("android_id", allow);
            configMap.put("device_id", allow);
            configMap.put("hieib", allow);
            GlobalSetting.setAgreeReadPrivacyInfo(configMap);
            GlobalSetting.setConvOptimizeInfo(configMap);

            // Starts the SDK when a non-empty id is given and no start has succeeded yet, or when
            // a stored id exists and differs from the new one. Example: first call with "A"
            // starts; after success a second call with "A" is skipped because sdkStarted is true
            // and the ids match; a call with "B" starts again. While a start is still pending,
            // sdkStarted is false, so another call with the same id also starts.
            if ((!TextUtils.isEmpty(appId) && !sdkStarted)
                    || (!TextUtils.isEmpty(GdtAdHelper.appId) && !GdtAdHelper.appId.equals(appId))) {
                // initWithoutStart only registers the context and app id. The SDK counts as
                // started only when start reports success through the listener below, which runs
                // later and asynchronously.
                GDTAdSdk.initWithoutStart(context, appId);

                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartFailed(Exception e) {
                        // A failed start is reported with status 0 and the exception message, or
                        // an empty string when the message is null. sdkStarted stays false, so a
                        // later initSdk call with the same id tries again.
                        AdEventReporter.reportSdkInit("gdt",0,e.getMessage() == null ? "" : e.getMessage());
                        BLogger.e("UAD_LOG", "广点通SDK初始化失败", true);
                    }

                    @Override
                    public void onStartSuccess() {
                        // The started flag and the stored app id change only here, on success.
                        // Until then GdtAdHelper.appId keeps its previous value, which is null on
                        // first use.
                        GdtAdHelper.markSdkStarted();
                        GdtAdHelper.setAppId(appId);
                        BLogger.d("UAD_LOG", "广点通SDK初始化成功 isForbid:" + isForbid,true);
                        AdEventReporter.reportSdkInit("gdt",1,"");
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown synchronously by the settings or init calls arrive here and are
            // reported the same way as an asynchronous start failure: status 0 plus the message or
            // an empty string.
            AdEventReporter.reportSdkInit("gdt",0,e.getMessage() == null ? "" : e.getMessage());
            BLogger.e("UAD_LOG", "广点通SDK初始化失败", true);
            e.printStackTrace();
        }
    }


    /**
     * Loads a splash ad without showing it. Success hands a SplashAdWrapper to listener.onLoad;
     * the caller later displays it with showSplash. On failure, an AdLoadCallback that is not yet
     * ready takes over; otherwise the listener gets the error. isBuff only decides whether a no-ad
     * result is reported to analytics.
     */
    public static void loadSplashAd(UnionAdSlot adSlot, final UnionSplashAd.UnionSplashAdListener listener,
                                    final AdLoadCallback adLoadCallback,
                                    final String requestSource,
                                    long timeout,
                                    final boolean isBuff) {
        UnionAdSlot slotCopy = null;
        try {
            // The callbacks use the object returned by clone rather than adSlot itself. If clone
            // throws, the exception is swallowed and slotCopy stays null, which the check below
            // turns into error 60001.
            slotCopy = adSlot.clone();
        } catch (Exception e) {
        }

        if (slotCopy == null) {
            if (listener != null) {
                listener.onError(60001, "请求GDT开屏广告错误");
            }
            // slotCopy is always null in this branch, so the request failure is reported with slot
            // id 0.
            AdEventReporter.reportRequestFail(slotCopy == null ? 0 : slotCopy.getSlotId(), "gdt",
                    60001,"");
            BLogger.e("UAD_LOG", "请求GDT开屏广告错误 60001", true);
            return;
        }

        AdEventReporter.reportRequest(slotCopy, "gdt");

        BLogger.d("UAD_LOG", "请求GDT开屏广告 unitId=" + slotCopy.getUnitId() + " timeout=" + timeout);

        // The wrapper exists before the SDK object so the anonymous listener can capture it. The
        // SplashAD is attached to it just before fetching, and every callback reaches the SDK
        // object and the AdInfo2 through this wrapper.
        final UnionSplashAd splashAd2 = new SplashAdWrapper("gdt");

        final UnionAdSlot finalSlot = slotCopy;

        // The SDK ad is bound to the current Activity that is not itself an ad screen. The
        // zoom-out listener variant lets the caller's listener decide on zoom-out support, and the
        // timeout is passed to the SDK as an int.
        SplashAD gdtSplashAd = new SplashAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), slotCopy.getUnitId(), new SplashADZoomOutListener() {
            // Flag kept per listener, and so per request. The first-click report and the install
            // registration happen once per loaded ad, even if the user clicks several times.
            boolean clicked;

            long startTime = System.currentTimeMillis();

            @Override
            public boolean isSupportZoomOut() {
                // Zoom-out support is delegated to the caller's listener. With no listener,
                // zoom-out is reported as unsupported.
                return listener != null && listener.isSupportZoomOut();
            }

            @Override
            public void onADTick(long time) {
            }

            @Override
            public void onADDismissed() {
                // Dismissal is reported before the caller is told the ad's time is over. The
                // report uses the AdInfo2 stored in onADLoaded, or null if the ad was dismissed
                // before that.
                AdEventReporter.reportDismiss(splashAd2.getAdInfo());
                if (splashAd2.getInteractionListener() != null) {
                    splashAd2.getInteractionListener().onAdTimeOver();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // A no-ad result goes to analytics only for requests that are not buffering
                // (isBuff false). The error log below is written in both cases.
                if (isBuff) {
                    adError.getErrorCode();
                    adError.getErrorMsg();
                } else {
                    AdEventReporter.reportNoAd(finalSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }
                BLogger.e("UAD_LOG", "请求GDT开屏广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg(), true);
                // Fallback order: an AdLoadCallback that is not yet ready is asked to load the
                // next source, with "gdt" naming the failed one. The caller's listener gets
                // onError only when there is no callback or the callback is already ready, so it
                // never hears of a failure the callback has taken over.
                if (adLoadCallback != null && !adLoadCallback.isReady()) {
                    adLoadCallback.loadAd("gdt");
                } else {
                    if (listener != null) {
                        listener.onError(adError.getErrorCode(), "请求GDT开屏广告失败 " + adError.getErrorMsg());
                    }
                }
            }

            @Override
            public void onZoomOut() {
                BLogger.d("UAD_LOG", "onZoomOut");
                if (listener != null) {
                    listener.onZoomOut();
                }
            }

            @Override
            public void onZoomOutPlayFinish() {

            }

            @Override
            public void onADLoaded(long l) {
                // getSplashAD returns the SDK object attached to the wrapper before fetchAdOnly,
                // so it is set by the time this callback runs. The key records the requestSource
                // the caller passed in.
                AdInfo2 adInfo = AdInfo2.createSplash(finalSlot.getSlotId(), finalSlot.getUnitId(), splashAd2.getSplashAD());
                adInfo.key = requestSource;
                try {
                    // When wf_switch is "2", the price comes from the SDK's ECPM divided by 100
                    // and formatted to two decimals. Example: 1234 gives "12.34". replace turns a
                    // comma decimal separator from the default locale into a dot. Other switch
                    // values use the slot's configured cpm. Any exception leaves cpm unset.
                    if ("2".equals(finalSlot.getWf_switch())) {
                        adInfo.ecpm = splashAd2.getSplashAD().getECPM();
                        adInfo.ecpmLevel = splashAd2.getSplashAD().getECPMLevel();
                        adInfo.cpm = String.format("%.2f", splashAd2.getSplashAD().getECPM() / 100.f).replace(",", ".");
                    } else {
                        adInfo.cpm = finalSlot.getCpm();
                    }
                } catch (Exception e) {
                }

                adInfo.wfSort = finalSlot.getWf_sort();
                adInfo.wfSwitch = finalSlot.getWf_switch();
                adInfo.appInfo = finalSlot.getAppInfo();
                adInfo.webInfo = finalSlot.getWebInfo();
                adInfo.unitId = finalSlot.getUnitId();
                adInfo.validTime = finalSlot.getValid_time();
                // Load latency is measured from the slot's start-fetch time. It is reported once
                // by reportLoaded and then zeroed, so any later report built from this AdInfo2
                // sees 0.
                adInfo.fetchDuration = System.currentTimeMillis() - finalSlot.getStartFetchTime();
                splashAd2.setAdInfo(adInfo);
                AdEventReporter.reportLoaded(adInfo);
                adInfo.fetchDuration = 0;

                //准备数据完成
                if (listener != null) {
                    // The listener receives the wrapper, not the SDK object. The AdInfo2 has
                    // already been stored on it, so the caller can read prices before deciding to
                    // show.
                    listener.onLoad(splashAd2);
                }
                BLogger.d("UAD_LOG", "2".equals(adInfo.wfSwitch) ? "请求GDT bidding开屏广告成功 cpm=" + adInfo.cpm : "请求GDT开屏广告成功 cpm=" + adInfo.cpm);
            }

            @Override
            public void onADPresent() {
                if (splashAd2.getInteractionListener() != null) {
                    // The splash show and click callbacks pass null for the view argument of the
                    // caller's interaction listener.
                    splashAd2.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onADClicked() {
                if (splashAd2.getInteractionListener() != null) {
                    splashAd2.getInteractionListener().onAdClick(null);
                }
                // Every click is reported. Only the first click on an app-download ad also sends
                // the first-click report and registers the package so that dispatchInstallEvent
                // can report the install later.
                AdEventReporter.reportClick(splashAd2.getAdInfo());

                if (splashAd2.getAdInfo() != null && splashAd2.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportFirstClick(splashAd2.getAdInfo());
                    GdtAdHelper.addInstallListener(splashAd2.getAdInfo().packageName, splashAd2.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onADExposure() {
                AdEventReporter.reportExposure(splashAd2.getAdInfo());
            }
        }, (int) timeout);

        // The SDK object is attached before fetching so that onADLoaded and the bidding
        // notifications can reach it through getSplashAD.
        splashAd2.setSplashAd(gdtSplashAd);

        // fetchAdOnly loads the ad without showing it. Display happens when the caller passes the
        // wrapper's SplashAD and a container to showSplash.
        gdtSplashAd.fetchAdOnly();
    }

    /**
     * Shows a loaded reward video. A null ad is reported as a show failure for this AdInfo2 with
     * source gdt.
     */
    public static void showRewardVideo(RewardVideoAD rewardVideoAD, final AdInfo2 adInfo) {
        if (rewardVideoAD != null) {
            BLogger.d("UAD_LOG", "rewardVideoAD.showAD()");
            rewardVideoAD.showAD();
            // Validity is checked after showAD has been called, so an invalid ad still gets the
            // show call. It also produces an extra ad_no_show event recording validity, ECPM and
            // network name.
            if (!rewardVideoAD.isValid()) {
                Map<String, String> params = new HashMap<>();
                params.put("source", "gdt");
                params.put("isValid", "" + rewardVideoAD.isValid());
                params.put("ecpm", "" + rewardVideoAD.getECPM());
                params.put("adNetWorkName", "" + rewardVideoAD.getAdNetWorkName());
                ReportHandler.onEvent("ad_no_show", params);
            }
        } else {
            BLogger.e("UAD_LOG", "noShowRewardVideoAd2");
            AdEventReporter.reportShowFail(adInfo, "gdt");
        }
    }

    /**
     * Loads a splash ad in full-screen mode without showing it, using the settings in loadParams.
     * With cacheEnabled and a config, a loaded ad goes to config.onAdLoaded; otherwise it goes to
     * fullScreenListener.onLoad. Failures go to config first and then to the listener. A dismissal
     * counts as a positive reward and triggers preloading of the next waterfall video ad.
     */
    public static void loadFullScreenSplash(final UnionAdSlot adSlot,
                                            final AdInfo loadParams) {

        // A null loadParams returns at once and notifies nobody, because listener, config and
        // cache flag all live inside it.
        if (loadParams == null) {
            return;
        }

        // A null slot gives the listener error 60001. The request failure, with slot id 0, is
        // reported only when the request is not filling a cache.
        if (adSlot == null) {
            if (loadParams.fullScreenListener != null) {
                loadParams.fullScreenListener.onError(60001, "请求GDT全屏开屏广告错误");
            }
            if (loadParams.cacheEnabled) {
                if (adSlot != null) {
                    adSlot.getSlotId();
                }
            } else {
                AdEventReporter.reportRequestFail(adSlot == null ? 0 : adSlot.getSlotId(),
                        "gdt", 60001,"");
            }
            BLogger.e("UAD_SPLASH_LOG", "请求GDT全屏开屏广告错误 60001", true);
            return;
        }

        // The timeout comes from the ADX manager's splash timeout, not from the slot. It is
        // narrowed to int when passed to the SDK constructor.
        final long requestTime = AdTool.getAdTool().getAdxManager().getSplashTimeout();

        // Prefix used in every log line of this request, made of the slot id and unit id, so
        // interleaved requests can be told apart.
        final String logPrefix = adSlot.getSlotId() + " unitId:" + adSlot.getUnitId();
        AdEventReporter.reportLoadStart(adSlot, "gdt", loadParams.cacheEnabled);
        BLogger.d("UAD_SPLASH_LOG", logPrefix + "请求GDT全屏开屏广告");
        // The holder is created with a null first argument and source "gdt". Its gdtSplashAd field
        // is assigned right after the SDK object is built and before the fetch.
        final UnionFullScreenAd unionFullScreenAd = new UnionFullScreenAd(null, "gdt");

        // This loader binds the ad to getCurrentActivity, whereas the other loaders here use
        // getCurrentNotAdActivity.
        SplashAD gdtSplashAd = new SplashAD(UnionActivityUtils.getInstance().getCurrentActivity(), adSlot.getUnitId(), new SplashADListener() {
            boolean clicked;

            // onADPresent sets this to the present time and onADDismissed subtracts it to get the
            // show duration. It stays 0 if the ad is dismissed before it is presented.
            long startTime = 0L;

            @Override
            public void onADClicked() {
                // A click is forwarded as a video-bar click. It is reported each time, and the
                // first-click and install registration happen once per ad, guarded by clicked.
                BLogger.d("UAD_SPLASH_LOG", logPrefix + "gdt onADClicked");
                if (unionFullScreenAd.getAdInteractionListener() != null) {
                    unionFullScreenAd.getAdInteractionListener().onAdVideoBarClick();
                }
                AdEventReporter.reportClick(unionFullScreenAd.getAdInfo());
                if (unionFullScreenAd.getAdInfo() != null && unionFullScreenAd.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportFirstClick(unionFullScreenAd.getAdInfo());
                    GdtAdHelper.addInstallListener(unionFullScreenAd.getAdInfo().packageName, unionFullScreenAd.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onADDismissed() {
                BLogger.d("UAD_SPLASH_LOG", logPrefix + "gdt onADDismissed");
                // Dismissal reports close and show duration, then calls the caller's onAdClose
                // followed by onRewardVerify(true, 0, ""). For this format every dismissal reports
                // a granted reward.
                AdEventReporter.reportClose(unionFullScreenAd.getAdInfo());
                AdEventReporter.reportShowDuration(unionFullScreenAd.getAdInfo(), System.currentTimeMillis() - startTime);
                if (unionFullScreenAd.getAdInteractionListener() != null) {
                    unionFullScreenAd.getAdInteractionListener().onAdClose();
                    unionFullScreenAd.getAdInteractionListener().onRewardVerify(true, 0, "");
                }
                // A render listener still attached is told the render failed with the text "gdt
                // onADDismissed", so code waiting on rendering gets a result when the splash
                // closes.
                FeedDialogUtils.AdRenderListener renderListener = unionFullScreenAd.renderListener;
                if (renderListener != null) {
                    renderListener.onRenderFail("gdt onADDismissed");
                }
                BLogger.d("UAD_SPLASH_LOG", logPrefix + "gdt preLoadWfVideoAd");

                // After closing, the next waterfall video ad is preloaded from this ad's AdInfo2,
                // which may be null if the ad never loaded.
                AdPreloader.preloadWfVideoAd(unionFullScreenAd.getAdInfo());
            }

            @Override
            public void onADExposure() {
                BLogger.d("UAD_SPLASH_LOG", logPrefix + "gdt onADExposure");
                AdEventReporter.reportExposure(unionFullScreenAd.getAdInfo());
            }

            @Override
            public void onADPresent() {
                // The show start time is kept in the listener, not in the shared showTime field.
                // Only this ad's dismissal duration depends on it.
                startTime = System.currentTimeMillis();
                BLogger.d("UAD_SPLASH_LOG", logPrefix + "gdt onADPresent");
                if (unionFullScreenAd.getAdInteractionListener() != null) {
                    unionFullScreenAd.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onADTick(long l) {
                BLogger.d("UAD_SPLASH_LOG", logPrefix + "gdt onADTick:" + l);
            }

            @Override
            public void onNoAD(AdError adError) {
                // A no-ad result goes to analytics only when the request is not filling a cache.
                // The log line is written either way.
                if (loadParams.cacheEnabled) {
                    adError.getErrorCode();
                    adError.getErrorMsg();
                } else {
                    AdEventReporter.reportNoAd(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }
                BLogger.e("UAD_SPLASH_LOG", logPrefix + "gdt onNoAD fail: " + adError.getErrorCode() + " : " + adError.getErrorMsg(), true);
                // A config that is not yet ready is asked to load the next source. Otherwise the
                // full-screen listener gets the SDK's error code and message.
                if (loadParams.config != null && !loadParams.config.isReady()) {
                    loadParams.config.loadAd("gdt");
                } else {
                    if (loadParams.fullScreenListener != null) {
                        loadParams.fullScreenListener.onError(adError.getErrorCode(), "请求GDT全屏开屏广告失败 " + adError.getErrorMsg());
                    }
                }
            }

            @Override
            public void onADLoaded(long l) {
                BLogger.d("UAD_SPLASH_LOG", logPrefix + "gdt onADLoaded:" + l);

                // The AdInfo2 is built from the holder's gdtSplashAd, which was assigned before
                // fetchFullScreenAdOnly. Its key is the caller's slot id taken from loadParams.
                AdInfo2 adInfo3 = AdInfo2.createSplash(adSlot.getSlotId(), adSlot.getUnitId(), unionFullScreenAd.gdtSplashAd);
                adInfo3.key = loadParams.slotId;

                try {
                    // Same pricing as the other loaders: wf_switch "2" reads the SDK ECPM and
                    // formats it divided by 100. Example: 550 gives "5.50". Other values use the
                    // slot's cpm. A failure here is only logged.
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo3.ecpm = unionFullScreenAd.gdtSplashAd.getECPM();
                        adInfo3.ecpmLevel = unionFullScreenAd.gdtSplashAd.getECPMLevel();
                        adInfo3.cpm = String.format("%.2f", unionFullScreenAd.gdtSplashAd.getECPM() / 100.f).replace(",", ".");
                    } else {
                        adInfo3.cpm = adSlot.getCpm();
                    }
                } catch (Exception e2) {
                    BLogger.e("UAD_SPLASH_LOG", logPrefix + "gdt setCpm error:" + e2.getMessage());
                }

                adInfo3.wfSort = adSlot.getWf_sort();
                adInfo3.wfSwitch = adSlot.getWf_switch();
                adInfo3.appInfo = adSlot.getAppInfo();
                // sourceFlag "1" is set by all three full-screen loaders: splash, express feed and
                // interstitial.
                adInfo3.sourceFlag = "1";
                adInfo3.webInfo = adSlot.getWebInfo();
                adInfo3.unitId = adSlot.getUnitId();
                adInfo3.validTime = adSlot.getValid_time();
                adInfo3.fetchDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                unionFullScreenAd.setAdInfo(adInfo3);

                // Checks whether the slot already holds an ad with the same material as this
                // splash.
                boolean sameMaterial = AdMaterialChecker.hasSameMaterial(adSlot.getSlotId(), unionFullScreenAd.gdtSplashAd);

                // When filling a cache, a duplicate material is dropped. A skip-cache event is
                // reported and the config gets error 60007; if onError returns false, the config
                // loads the next source. Neither onLoad nor onAdLoaded is called for the dropped
                // ad.
                if (loadParams.cacheEnabled && sameMaterial) {
                    BLogger.d("UAD_SPLASH_LOG", logPrefix + "请求GDT开屏视频广告成功、存在相同的物料，不做缓存");

                    AdEventReporter.reportSkipCache(adInfo3);
                    if (loadParams.config != null && !loadParams.config.onError(60007, "请求GDT开屏视频广告成功、存在相同的物料，不做缓存")) {
                        loadParams.config.loadAd("gdt");
                    }
                    return;
                }

                // reportLoaded is sent before fetchDuration is cleared. reportCache is sent only
                // for requests that are not filling a cache, as the code stands.
                AdEventReporter.reportLoaded(adInfo3);
                adInfo3.fetchDuration = 0;
                if (!loadParams.cacheEnabled) {
                    AdEventReporter.reportCache(adInfo3);
                }
                BLogger.d("UAD_SPLASH_LOG", "2".equals(adInfo3.wfSwitch) ? logPrefix + "请求GDT bidding全屏开屏广告成功 cpm=" + adInfo3.cpm : logPrefix + "请求GDT全屏开屏广告成功 cpm=" + adInfo3.cpm);
                // Delivery: a caching request with a config goes to config.onAdLoaded; anything
                // else goes to the full-screen listener if present.
                if (loadParams.config != null && loadParams.cacheEnabled) {
                    loadParams.config.onAdLoaded(unionFullScreenAd);
                } else if (loadParams.fullScreenListener != null) {
                    loadParams.fullScreenListener.onLoad(unionFullScreenAd);
                }
            }
        }, (int) requestTime);
        // The holder must have the SDK object before fetching, because onADLoaded and the bidding
        // notifications read it from there.
        unionFullScreenAd.gdtSplashAd = gdtSplashAd;

        // fetchFullScreenAdOnly loads without displaying. showFullScreenSplash displays it later,
        // and only if it is still valid.
        gdtSplashAd.fetchFullScreenAdOnly();
    }

    /**
     * Loads a reward video for the caller described by rewardVideoParam. When caching, it first
     * skips units that already have a cached ad. The listener subclass keeps the ad holder
     * (adSource) that carries the SDK object, AdInfo2 and interaction listener. Results go to
     * config.onAdLoaded when caching with a config, otherwise to rewardListener.onLoad.
     * Server-side verification data is attached before loadAD.
     */
    public static void loadRewardVideo(final UnionAdSlot adSlot, final AdInfo rewardVideoParam) {
        // A null rewardVideoParam returns without notifying anyone, because all callbacks are
        // reached through it.
        if (rewardVideoParam == null) {
            return;
        }

        if (adSlot == null) {
            // A null slot gives the reward listener error 60001. The request failure, with slot id
            // 0, is reported only for requests that are not filling a cache.
            if (rewardVideoParam.rewardListener != null) {
                rewardVideoParam.rewardListener.onError(60001, "请求GDT激励视频广告错误");
            }
            if (rewardVideoParam.cacheEnabled) {
                if (adSlot != null) {
                    adSlot.getSlotId();
                }
            } else {
                AdEventReporter.reportRequestFail(adSlot == null ? 0 : adSlot.getSlotId(),
                        "gdt", 60001,"");
            }
            BLogger.e("UAD_LOG", "请求GDT激励视频广告错误 60001", true);
            return;
        }

        // A caching request for a unit that AdCacheChecker already has an ad for sends no request.
        // The config gets error 60007, and if onError returns false the config moves on to the
        // next source.
        if (rewardVideoParam.cacheEnabled) {
            if (AdCacheChecker.hasCache(adSlot.getUnitId())) {
                if (rewardVideoParam.config != null && !rewardVideoParam.config.onError(60007, adSlot.getUnitId() + "广告位已经存在缓存")) {
                    rewardVideoParam.config.loadAd("gdt");
                }
                return;
            }
        }

        AdEventReporter.reportLoadStart(adSlot, "gdt", rewardVideoParam.cacheEnabled);

        // The last argument decides whether the line is also written as a persisted log; caching
        // requests are not.
        BLogger.d("UAD_LOG", "请求GDT激励视频广告 unitId=" + adSlot.getUnitId(), !rewardVideoParam.cacheEnabled);

        // adSource and clicked are not declared in this anonymous class, so they come from
        // GdtRewardVideoListener. adSource.gdtAd is set right after the RewardVideoAD is built, so
        // every callback below can reach the SDK object.
        final GdtRewardVideoListener rewardVideoADListener = new GdtRewardVideoListener() {

            @Override
            public void onADLoad() {
                // The AdInfo2 is built from the SDK object in the holder. Its key is the caller's
                // slot id from rewardVideoParam.
                AdInfo2 adInfo = AdInfo2.createRewardVideo(adSlot.getSlotId(), adSlot.getUnitId(), adSource.gdtAd);
                adInfo.key = rewardVideoParam.slotId;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();
                try {
                    // With wf_switch "2" the bid price is read from the SDK. Example: ECPM 800
                    // gives cpm "8.00", with any locale comma replaced by a dot. Other values copy
                    // the slot's cpm. Exceptions are swallowed, leaving cpm unset.
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = adSource.gdtAd.getECPM();
                        adInfo.ecpmLevel = adSource.gdtAd.getECPMLevel();
                        adInfo.cpm = String.format("%.2f", adSource.gdtAd.getECPM() / 100.f).replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                }
                // Request counters, retry count, force flag and online status are copied from the
                // slot so later reports carry them.
                adInfo.adOnlineStatus = adSlot.getAd_online_staus();
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.validTime = adSlot.getValid_time();
                adInfo.fetchDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                adInfo.reqCount = adSlot.getReq_count();
                adInfo.rtyCount = adSlot.getRty_cn();
                adInfo.isForce = adSlot.isIs_force();
                adSource.setAdInfo(adInfo);

                // Checks whether the slot already holds an ad with the same material as this
                // reward video.
                boolean sameMaterial = AdMaterialChecker.hasSameMaterial(adSlot.getSlotId(), adSource.gdtAd);

                // When filling a cache, a duplicate material is discarded. A skip-cache event is
                // sent and the config is told with 60007; if it declines, it loads the next
                // source. The ad is not handed to anyone.
                if (rewardVideoParam.cacheEnabled && sameMaterial) {
                    BLogger.d("UAD_LOG", "请求GDT激励视频广告成功、存在相同的物料，不做缓存");

                    AdEventReporter.reportSkipCache(adInfo);
                    if (rewardVideoParam.config != null && !rewardVideoParam.config.onError(60007, "请求TT激励视频广告成功、存在相同的物料，不做缓存")) {
                        rewardVideoParam.config.loadAd("gdt");
                    }
                    return;
                }

                // Load is reported with its latency before fetchDuration is cleared. reportCache
                // is sent only when not caching.
                AdEventReporter.reportLoaded(adInfo);
                adInfo.fetchDuration = 0;

                if (!rewardVideoParam.cacheEnabled) {
                    AdEventReporter.reportCache(adInfo);
                }
                BLogger.d("UAD_LOG", "请求GDT激励视频广告成功", !rewardVideoParam.cacheEnabled);
                // A caching request with a config hands the holder to config.onAdLoaded; otherwise
                // the reward listener gets it through onLoad.
                if (rewardVideoParam.config != null && rewardVideoParam.cacheEnabled) {
                    rewardVideoParam.config.onAdLoaded(adSource);
                } else if (rewardVideoParam.rewardListener != null) {
                    rewardVideoParam.rewardListener.onLoad(adSource);
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
                // Stores the show time in the shared field, which onADClose uses to compute the
                // viewing duration.
                GdtAdHelper.setShowTime(System.currentTimeMillis());
                if (adSource.getAdInteractionListener() != null) {
                    adSource.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onError(AdError adError) {
                // The unit id appears twice in the line, before the message and after it.
                BLogger.e("UAD_LOG", adSlot.getUnitId() + " 请求GDT激励视频广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg() + " unitId:" + adSlot.getUnitId());
                // No-ad is reported only for requests that are not filling a cache. The
                // reward-specific error report below is sent in every case.
                if (rewardVideoParam.cacheEnabled) {
                    adError.getErrorCode();
                    adError.getErrorMsg();
                } else {
                    AdEventReporter.reportNoAd(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }
                AdEventReporter.reportRewardError(adSlot, "gdt", adError.getErrorCode(), adError.getErrorMsg());
                // If a config exists, it takes the error first regardless of readiness, and loads
                // the next source when onError returns false. Only without a config does the
                // reward listener see the error.
                if (rewardVideoParam.config != null) {
                    if (!rewardVideoParam.config.onError(adError.getErrorCode(), adError.getErrorMsg())) {
                        rewardVideoParam.config.loadAd("gdt");
                    }
                } else if (rewardVideoParam.rewardListener != null) {
                    rewardVideoParam.rewardListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onVideoComplete() {
                // Video completion is forwarded to the caller's interaction listener and reported
                // as an event for this ad's AdInfo2.
                if (adSource.getAdInteractionListener() != null) {
                    adSource.getAdInteractionListener().onVideoComplete();
                }
                AdEventReporter.reportVideoComplete(adSource.getAdInfo());
            }

            @Override
            public void onADClose() {
                try {
                    // Steps on close, in order: show the again-dialog with the caller's
                    // interaction listener, report close, report duration from the shared
                    // showTime, preload the next waterfall video, and stop the keyboard check
                    // started at exposure. Any exception skips the remaining steps silently.
                    FeedDialogUtils.showAgainDialog(adSource.getAdInteractionListener(), adSource.getAdInfo());

                    AdEventReporter.reportClose(adSource.getAdInfo());
                    AdEventReporter.reportShowDuration(adSource.getAdInfo(), System.currentTimeMillis() - getShowTime());
                    BLogger.d("UAD_LOG", "preLoadWfVideoAd slotId=" + adSlot.getSlotId());
                    AdPreloader.preloadWfVideoAd(adSource.getAdInfo());
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                } catch (Exception e) {
                }
            }

            @Override
            public void onADClick() {
                if (adSource.getAdInteractionListener() != null) {
                    adSource.getAdInteractionListener().onAdVideoBarClick();
                }
                AdEventReporter.reportClick(adSource.getAdInfo());
                // The first click on an app-download ad registers its package for install
                // reporting. clicked comes from GdtRewardVideoListener, so this happens once per
                // listener.
                if (adSource.getAdInfo() != null && adSource.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportFirstClick(adSource.getAdInfo());
                    GdtAdHelper.addInstallListener(adSource.getAdInfo().packageName, adSource.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onReward(Map<String, Object> params) {
                // The caller is told the reward is verified. The second argument is 2 when
                // AdPreloader2.isBidding is set and 1 otherwise.
                if (adSource.getAdInteractionListener() != null) {
                    adSource.getAdInteractionListener().onRewardVerify(true, AdPreloader2.isBidding ? 2 : 1, 0, "");
                }
                AdInfo2 adInfo = adSource.getAdInfo();
                // transId is taken from the SDK's reward parameters as a string. A missing key
                // yields the text "null" through string concatenation.
                String transId = "" + params.get("transId");
                // Sets the global AdPreloader2.rewarded flag, then sends an ad_reward event built
                // from this ad's AdInfo2 plus the transaction id.
                AdPreloader2.rewarded = true;
                Map<String, String> paramMap = AdEventReporter.buildParams(adInfo);
                paramMap.put("trans_id", transId);
                ReportHandler.onEvent("ad_reward", paramMap);
                // For an AdInfo2 whose adForm is 3, the click-tip and full-screen countdown tip
                // views are removed once the reward is granted.
                if (adInfo != null && adInfo.adForm == 3) {
                    ViewUtils.removeClickViewTips();
                    ViewUtils.removeFullCountdownViewTips();
                }
            }

            @Override
            public void onADExpose() {
                // Copies the holder's cache time into the AdInfo2 before the exposure report, so
                // the exposure event carries it.
                if (adSource.getAdInfo() != null) {
                    adSource.getAdInfo().cacheTime = adSource.getCacheTime();
                }
                AdEventReporter.reportExposure(adSource.getAdInfo());
                // The keyboard-status check starts at exposure and is stopped in onADClose.
                SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
                if (adSource.getAdInfo() != null) {
                    // Marks the ad's package as shown through HzAdSupport, only when an AdInfo2
                    // exists.
                    HzAdSupport.markShowStarted(adSource.getAdInfo().packageName);
                }
            }
        };

        // The SDK reward ad is bound to the current Activity that is not itself an ad screen, with
        // the listener above.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), rewardVideoADListener);

        // 服务端验证所需的 userId 与 customData
        try {
            // Attaches server-side verification data: the user id is the device id from
            // GlobalConfig, and the custom data comes from ExtraParamsUtils with the stored app id
            // and this slot. Any exception is swallowed, and the ad then loads without these
            // options.
            ServerSideVerificationOptions serverSideVerificationOptions = new ServerSideVerificationOptions.Builder()
                .setUserId(GlobalConfig.getDeviceId(AdTool.getAdTool().getContext()))
                .setCustomData(ExtraParamsUtils.getExtraParams(appId, adSlot))
                .build();
            rewardVideoAD.setServerSideVerificationOptions(serverSideVerificationOptions);
        }catch (Exception e){
        }
        // The holder must reference the SDK object before loadAD, because onADLoad reads
        // adSource.gdtAd.
        rewardVideoADListener.adSource.gdtAd = rewardVideoAD;

        // loadAD starts the request. All results arrive through the listener callbacks.
        rewardVideoAD.loadAD();
    }

    /**
     * Requests getAdCount native ads for draw video. Each returned item is wrapped in a
     * UnionDrawVideoAdImpl with its own AdInfo2, and all of them are delivered in a single onLoad.
     * Failures first try an AdLoadCallback that is not yet ready. isBuff only suppresses failure
     * reports.
     */
    public static void loadDrawVideo(UnionAdSlot finalSlot, final AdLoadCallback adLoadCallback,
                                     final UnionDrawVideoAd.UnionDrawVideoAdListener unionDrawVideoAdListener, final String sourceTag, final boolean isBuff) {
        if (finalSlot == null) {
            if (unionDrawVideoAdListener != null) {
                unionDrawVideoAdListener.onError(60001, "请求GDT draw广告错误");
            }
            // finalSlot is null here, so the failure is always reported with slot id 0.
            AdEventReporter.reportRequestFail(finalSlot == null ? 0 : finalSlot.getSlotId(), "gdt", 60001,"");
            BLogger.e("UAD_LOG", "请求GDT draw广告错误 60001", true);
            return;
        }

        BLogger.d("UAD_LOG", "请求GDT draw广告 adCount = " + finalSlot.getAdCount());

        AdEventReporter.reportRequest(finalSlot, "gdt");

        final UnionAdSlot slot2 = finalSlot;

        // The NativeUnifiedAD is stored in the static nativeAd field, replacing whatever the
        // previous draw or feed request left there.
        nativeAd = new NativeUnifiedAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), slot2.getUnitId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {

                // A null or empty list counts as no data. It goes through the same fallback as a
                // no-ad error, with code -1 for the listener and 60008 for the request-failure
                // report.
                if (list != null && list.size() != 0) {

                    BLogger.d("GDTHelper", "list.size()" + list.size());

                    List<UnionDrawVideoAd> result = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {

                        // One AdInfo2 per returned item, all sharing the slot's settings and the
                        // caller's sourceTag as key.
                        AdInfo2 adInfo = AdInfo2.createDraw(slot2.getSlotId(), slot2.getUnitId(), list.get(i));
                        adInfo.key = sourceTag;
                        adInfo.appInfo = slot2.getAppInfo();
                        adInfo.webInfo = slot2.getWebInfo();
                        adInfo.expressWidth = slot2.getExpressViewWidth();
                        adInfo.expressHeight = slot2.getExpressViewHeight();
                        adInfo.screenType = slot2.getScreenType();
                        adInfo.template = slot2.getTemplate();
                        adInfo.expressWidth = slot2.getExpressViewWidth();
                        adInfo.expressHeight = slot2.getExpressViewHeight();
                        // Draw ads always take the slot's configured cpm. No SDK ECPM is read for
                        // this format.
                        adInfo.cpm = slot2.getCpm();

                        adInfo.wfSwitch = slot2.getWf_switch();
                        adInfo.wfSort = slot2.getWf_sort();
                        adInfo.validTime = slot2.getValid_time();
                        // Latency is measured per item from the same slot start time. Each item's
                        // value is reported and then cleared.
                        adInfo.fetchDuration = System.currentTimeMillis() - slot2.getStartFetchTime();

                        // Each wrapper gets the native data item, its AdInfo2, the slot's scene
                        // and the slot itself.
                        UnionDrawVideoAdImpl drawVideoAd = new UnionDrawVideoAdImpl(list.get(i), adInfo, slot2.getScene(), slot2);
                        result.add(drawVideoAd);

                        AdEventReporter.reportLoaded(adInfo);
                        adInfo.fetchDuration = 0;

                        BLogger.d("UAD_LOG", "请求GDT信息流广告成功 " + drawVideoAd.toString());
                    }
                    if (unionDrawVideoAdListener != null) {
                        unionDrawVideoAdListener.onLoad(result);
                    }

                } else {
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adLoadCallback.loadAd("gdt");
                    } else {
                        if (unionDrawVideoAdListener != null) {
                            unionDrawVideoAdListener.onError(-1, "请求GDT draw广告无返回数据");
                        }
                    }
                    // The no-data request failure is reported only for requests that are not
                    // buffering.
                    if (!isBuff) {
                        AdEventReporter.reportRequestFail(slot2.getSlotId(), "gdt", 60008,"");
                    }
                    BLogger.e("UAD_LOG", "请求GDT draw广告无返回数据");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Same fallback as the empty-list case. The listener here gets the SDK's own error
                // code instead of -1.
                if (adLoadCallback != null && !adLoadCallback.isReady()) {
                    adLoadCallback.loadAd("gdt");
                } else {
                    if (unionDrawVideoAdListener != null) {
                        unionDrawVideoAdListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }
                // No-ad is reported only for requests that are not buffering. The error is logged
                // either way.
                if (!isBuff) {
                    AdEventReporter.reportNoAd(slot2, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }
                BLogger.e("UAD_LOG", "请求GDT信息流广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg());
            }

        });

        // The count requested is the slot's ad count, so several ads may arrive in one onADLoaded.
        nativeAd.loadData(finalSlot.getAdCount());
    }

    /**
     * Shows an interstitial right away when the SDK reports it valid. Otherwise the show is
     * retried once after 1000 ms on the main thread, without checking validity again, and any
     * exception there is swallowed. A null ad is reported as a show failure.
     */
    public static void showInterstitial(final UnifiedInterstitialAD unifiedInterstitialAD, final AdInfo2 adInfo2, final Activity activity) {
        if (unifiedInterstitialAD != null) {
            if (unifiedInterstitialAD.isValid()) {
                BLogger.e("UAD_LOG", "unifiedInterstitialAD.isValid()", true);
                unifiedInterstitialAD.show(activity);
            }else{
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BLogger.e("UAD_LOG", "unifiedInterstitialAD.is not Valid()", true);
                            unifiedInterstitialAD.show(activity);
                        }catch (Exception e){}
                    }
                },1000);
            }
        } else {
            AdEventReporter.reportShowFail(adInfo2, "gdt");
        }
    }

    /**
     * Maps package names to the AdInfo2 of clicked app-download ads. It is created lazily by
     * addInstallListener. As a WeakHashMap, an entry can be dropped by garbage collection once its
     * key string is no longer referenced elsewhere.
     */
    public static WeakHashMap<String, AdInfo2> installListeners;

    /**
     * Registers a package for install reporting. An empty package name or a null AdInfo2 is
     * ignored, and a second registration for the same package replaces the earlier AdInfo2.
     */
    public static void addInstallListener(final String packageName, AdInfo2 adInfo2) {
        if (TextUtils.isEmpty(packageName) || adInfo2 == null) {
            return;
        }

        if (installListeners == null) {
            installListeners = new WeakHashMap<>();
        }
        BLogger.d("UAD_LOG", "添加进GDT安装监听队列 " + packageName);
        installListeners.put(packageName, adInfo2);
    }

    /**
     * Stores the id in the static field and returns the same id.
     */
    public static String setAppId(String appId) {
        GdtAdHelper.appId = appId;
        return appId;
    }

    /**
     * Looks up and removes the AdInfo2 registered for the given package name, so each registration
     * reports at most one install. Example: after a first click on an app ad with package p,
     * dispatchInstallEvent("p") reports and returns true, and a second call returns false. An
     * empty or never-created map returns false.
     */
    public static boolean dispatchInstallEvent(String path) {
        if (installListeners == null || installListeners.size() == 0) {
            return false;
        }
        AdInfo2 unionInstallListener = installListeners.remove(path);
        if (unionInstallListener == null) {
            return false;
        }
        BLogger.d("UAD_LOG", "安装GDT广告事件上报 " + path);

        AdEventReporter.reportInstall(unionInstallListener);
        return true;
    }


    /**
     * Requests getAdCount native feed ads and wraps each in a MultiSourceFeedAd with its own
     * AdInfo2. All of them go to the listener in one onLoad call. The SDK object replaces the
     * static nativeAd.
     */
    public static void loadFeedAd(UnionAdSlot finalSlot, final UnionFeedAd.UnionFeedAdListener unionFeedAdListener,
                                  final AdLoadCallback adLoadCallback, final String sourceTag) {
        if (finalSlot == null) {
            if (unionFeedAdListener != null) {
                unionFeedAdListener.onError(60001, "请求GDT信息流广告错误");
            }
            // finalSlot is null in this branch, so the slot id reported is 0.
            AdEventReporter.reportRequestFail(finalSlot == null ? 0 : finalSlot.getSlotId(), "gdt", 60001,"");
            BLogger.e("UAD_LOG", "请求GDT信息流广告错误 60001", true);
            return;
        }

        BLogger.d("UAD_LOG", "请求GDT信息流广告 adCount = " + finalSlot.getAdCount());

        if (finalSlot.getExpressViewWidth() != 0) {
            finalSlot.getExpressViewWidth();
        }

        AdEventReporter.reportRequest(finalSlot, "gdt");

        final UnionAdSlot slot2 = finalSlot;

        // Replaces the static nativeAd, as loadDrawVideo does.
        nativeAd = new NativeUnifiedAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), slot2.getUnitId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {

                if (list != null && list.size() != 0) {

                    BLogger.d("GDTHelper", "list.size()" + list.size());

                    List<UnionFeedAd> result = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {

                        // Feed AdInfo2 objects take no price here: neither the SDK ECPM nor the
                        // slot cpm is copied, and no fetch duration is set.
                        AdInfo2 adInfo = AdInfo2.createFeed(slot2.getSlotId(), slot2.getUnitId(), list.get(i));
                        adInfo.key = sourceTag;
                        adInfo.appInfo = slot2.getAppInfo();
                        adInfo.webInfo = slot2.getWebInfo();
                        adInfo.template = slot2.getTemplate();
                        adInfo.expressWidth = slot2.getExpressViewWidth();
                        adInfo.expressHeight = slot2.getExpressViewHeight();
                        adInfo.rtyCount = slot2.getRty_cn();
                        MultiSourceFeedAd feedAd = new MultiSourceFeedAd(list.get(i), adInfo);
                        // Wrappers are collected only when there is a listener to receive them.
                        // The load is reported for every item either way.
                        if (unionFeedAdListener != null) {
                            result.add(feedAd);
                        }

                        AdEventReporter.reportLoaded(adInfo);

                        BLogger.d("UAD_LOG", "请求GDT信息流广告成功 " + feedAd.toString());
                    }
                    if (unionFeedAdListener != null) {
                        unionFeedAdListener.onLoad(result);
                    }

                } else {
                    // Unlike the draw loader, an empty result does not try the AdLoadCallback. The
                    // listener gets -1, and request failure 60008 is always reported.
                    if (unionFeedAdListener != null) {
                        unionFeedAdListener.onError(-1, "请求GDT信息流广告无返回数据");
                    }
                    AdEventReporter.reportRequestFail(slot2.getSlotId(), "gdt", 60008,"");
                    BLogger.e("UAD_LOG", "请求GDT信息流广告无返回数据");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                BLogger.d("UAD_FEED_LOG_DWF", slot2.getSlotId() + " gdt onNoAD:" + adError.getErrorCode() + " msg:" + adError.getErrorMsg());
                // The error goes to AdErrorReporter first, then through the usual fallback. The
                // no-ad report below is sent in every case, since this loader has no buffering
                // flag.
                AdErrorReporter.report(slot2, adError.getErrorCode(), adError.getErrorMsg(), "gdt");
                if (adLoadCallback != null && !adLoadCallback.isReady()) {
                    adLoadCallback.loadAd("gdt");
                } else {
                    if (unionFeedAdListener != null) {
                        unionFeedAdListener.onError(adError.getErrorCode(),
                                adError.getErrorMsg());
                    }
                }
                AdEventReporter.reportNoAd(slot2, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                BLogger.e("UAD_LOG", "请求GDT信息流广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg());
            }

        });

        nativeAd.loadData(finalSlot.getAdCount());
    }


    /**
     * Puts a loaded splash into the given container. A null SplashAD is reported as a show failure
     * for the given AdInfo2.
     */
    public static void showSplash(ViewGroup viewGroup, final SplashAD splashAD, AdInfo2 adInfo) {
        if (splashAD != null) {
            splashAD.showAd(viewGroup);
        } else {
            AdEventReporter.reportShowFail(adInfo, "gdt");
        }
    }

    /**
     * 用单次请求封装全屏信息流
     *
     * @param slot       信息流id
     * @param rewardInfo 请求参数与回调
     */
    public static void loadFullScreenFeed(final UnionAdSlot slot, final AdInfo rewardInfo) {
        // A null rewardInfo returns without notifying anyone, because callbacks and flags live
        // inside it.
        if (rewardInfo == null) {
            return;
        }

        if (slot == null) {
            // A null slot gives the full-screen listener error 60001. The request failure, with
            // slot id 0, is reported only when not filling a cache.
            if (rewardInfo.fullScreenListener != null) {
                rewardInfo.fullScreenListener.onError(60001, "请求GDT全屏信息流广告错误");
            }
            if (rewardInfo.cacheEnabled) {
                if (slot != null) {
                    slot.getSlotId();
                }
            } else {
                AdEventReporter.reportRequestFail(slot == null ? 0 : slot.getSlotId(),
                        "gdt", 60001,"");
            }
            BLogger.e("UAD_LOG", "请求GDT全屏信息流广告错误 60001", true);
            return;
        }

        AdEventReporter.reportLoadStart(slot, "gdt", rewardInfo.cacheEnabled);

        // The holder starts empty and receives its express view and AdInfo2 in onADLoaded. The
        // bidding notifications look for that view.
        final UnionFullScreenAd unionFullScreenAd = new UnionFullScreenAd(null, "gdt");

        // Width starts from the slot. A width of 0 becomes the screen width in dp, for example 360
        // on a 360 dp screen, and AdConstant.isAdFullWidth replaces it with FILL_PARENT (-1).
        float expressViewWidth = slot.getExpressViewWidth();
        // 未设置宽度时使用屏幕宽度
        if (slot.getExpressViewWidth() == 0) {
            expressViewWidth = UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext());
        }
        float width = AdConstant.isAdFullWidth ? ViewGroup.LayoutParams.FILL_PARENT : expressViewWidth;

        // AdConstant.isAdAutoHeight makes the height WRAP_CONTENT (-2); otherwise the slot's
        // express height is used.
        float userHeight = AdConstant.isAdAutoHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : slot.getExpressViewHeight();

        BLogger.d("UAD_FEED_LOG", "请求gdt信息流广告 unitId = " + slot.getUnitId() + " expressViewWidth=" + expressViewWidth);

        // Both sizes are truncated to int, for example 360.7 becomes 360.
        final ADSize adSize = new ADSize((int) width, (int) userHeight);

        NativeExpressAD nativeExpressAD = new NativeExpressAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSize, slot.getUnitId(), new NativeExpressAD.NativeExpressADListener() {
            private boolean clicked;

            @Override
            public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {

                if (rewardInfo == null) {
                    return;
                }

                if (nativeExpressADViews != null && nativeExpressADViews.size() != 0) {
                    // Only the first view is used, which matches the single ad requested by
                    // loadAD(1). The true flag passed to createExpress also appears in the
                    // interstitial loader's createFullScreen call.
                    AdInfo2 adInfo = AdInfo2.createExpress(slot.getSlotId(), slot.getUnitId(), nativeExpressADViews.get(0), true);
                    adInfo.key = rewardInfo.slotId;
                    adInfo.appInfo = slot.getAppInfo();
                    adInfo.webInfo = slot.getWebInfo();
                    try {
                        // Bid price comes from the first view's ECPM when wf_switch is "2".
                        // Example: 1500 gives "15.00". Other switch values use the slot's cpm.
                        if ("2".equals(slot.getWf_switch())) {
                            adInfo.ecpm = nativeExpressADViews.get(0).getECPM();
                            adInfo.ecpmLevel = nativeExpressADViews.get(0).getECPMLevel();
                            adInfo.cpm = String.format("%.2f", nativeExpressADViews.get(0).getECPM() / 100.f).replace(",", ".");
                        } else {
                            adInfo.cpm = slot.getCpm();
                        }
                    } catch (Exception e) {
                    }
                    adInfo.validTime = slot.getValid_time();
                    adInfo.wfSwitch = slot.getWf_switch();
                    adInfo.wfSort = slot.getWf_sort();
                    adInfo.sourceFlag = "1";
                    adInfo.adOnlineStatus = slot.getAd_online_staus();
                    adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                    adInfo.reqCount = slot.getReq_count();
                    adInfo.rtyCount = slot.getRty_cn();
                    adInfo.isForce = slot.isIs_force();
                    unionFullScreenAd.setAdInfo(adInfo);
                    // The holder keeps the express view for showing and for the win and loss
                    // notifications, which check this field.
                    unionFullScreenAd.nativeExpressView = nativeExpressADViews.get(0);

                    // Checks whether the slot already holds an ad with the same material as this
                    // express view.
                    boolean sameMaterial = AdMaterialChecker.hasSameMaterial(slot.getSlotId(), unionFullScreenAd.nativeExpressView);

                    // When filling a cache, a duplicate material is dropped. A skip-cache event is
                    // reported and the config is told with 60007; if onError returns false, it
                    // loads the next source.
                    if (rewardInfo.cacheEnabled && sameMaterial) {
                        BLogger.d("UAD_FEED_LOG", "请求GDT信息流视频广告成功、存在相同的物料，不做缓存");

                        AdEventReporter.reportSkipCache(adInfo);
                        if (rewardInfo.config != null && !rewardInfo.config.onError(60007, "请求GDT信息流视频广告成功、存在相同的物料，不做缓存")) {
                            rewardInfo.config.loadAd("gdt");
                        }
                        return;
                    }

                    // Load latency is reported, then cleared. reportCache is sent only for
                    // requests that are not filling a cache.
                    AdEventReporter.reportLoaded(adInfo);
                    adInfo.fetchDuration = 0;
                    if (!rewardInfo.cacheEnabled) {
                        AdEventReporter.reportCache(adInfo);
                    }
                    BLogger.d("UAD_FEED_LOG", "请求gdt信息流视频广告成功:" + adInfo.cpm);
                    // A caching request with a config delivers to config.onAdLoaded; otherwise the
                    // full-screen listener receives the holder.
                    if (rewardInfo.config != null && rewardInfo.cacheEnabled) {
                        rewardInfo.config.onAdLoaded(unionFullScreenAd);
                    } else if (rewardInfo.fullScreenListener != null) {
                        rewardInfo.fullScreenListener.onLoad(unionFullScreenAd);
                    }
                } else {
                    // An empty result goes to the config first, falling through to loadAd when
                    // onError returns false. Without a config, the listener gets -1. Request
                    // failure 60008 is reported in every case.
                    if (rewardInfo.config != null) {
                        if (!rewardInfo.config.onError(-1, "请求GDT模板信息流广告无返回数据")) {
                            rewardInfo.config.loadAd("gdt");
                        }
                    } else {
                        if (rewardInfo.fullScreenListener != null) {
                            rewardInfo.fullScreenListener.onError(-1, "请求GDT模板信息流广告无返回数据");
                        }
                    }
                    AdEventReporter.reportRequestFail(slot.getSlotId(), "gdt", 60008,"");
                    BLogger.e("UAD_FEED_LOG", "请求GDT模板信息流广告无返回数据");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告onRenderFail");
                // Render results go to whatever render listener has been placed on the holder.
                // With none set, they are only logged.
                if (unionFullScreenAd.renderListener != null) {
                    unionFullScreenAd.renderListener.onRenderFail("gdt onRenderFail");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告onRenderSuccess");
                if (unionFullScreenAd.renderListener != null) {
                    unionFullScreenAd.renderListener.onRenderSuccess();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告展示");
                // Exposure stores the show start time on the holder and stamps the source as gdt
                // before reporting. It also marks the package as shown and tells the caller's
                // interaction listener.
                unionFullScreenAd.showStartTime = System.currentTimeMillis();
                if (unionFullScreenAd.getAdInfo() != null) {
                    unionFullScreenAd.getAdInfo().source = "gdt";
                }
                AdEventReporter.reportExposure(unionFullScreenAd.getAdInfo());
                if (unionFullScreenAd.getAdInfo() != null) {
                    HzAdSupport.markShowStarted(unionFullScreenAd.getAdInfo().packageName);
                }

                if (unionFullScreenAd != null && unionFullScreenAd.getAdInteractionListener() != null) {
                    unionFullScreenAd.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告点击");
                // A click is forwarded as a video-bar click and reported. The first click on an
                // app ad also registers its package for install reporting.
                if (unionFullScreenAd.getAdInteractionListener() != null) {
                    unionFullScreenAd.getAdInteractionListener().onAdVideoBarClick();
                }
                AdEventReporter.reportClick(unionFullScreenAd.getAdInfo());
                if (unionFullScreenAd.getAdInfo() != null && unionFullScreenAd.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportFirstClick(unionFullScreenAd.getAdInfo());
                    GdtAdHelper.addInstallListener(unionFullScreenAd.getAdInfo().packageName, unionFullScreenAd.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告onADClosed");
                // Closing the express ad dismisses the feed dialog through FeedDialogUtils.
                FeedDialogUtils.dismissFeedDialog();
            }


            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告onADLeftApplication");
            }

            @Override
            public void onNoAD(AdError adError) {
                try {
                    // The whole error path is inside a try, so an exception while reporting or
                    // calling back is swallowed. The log is persisted only for requests that are
                    // not filling a cache.
                    BLogger.e("UAD_FEED_LOG", "请求GDT模板信息流广告失败 msg" + adError.getErrorCode() + " : " + adError.getErrorMsg() + " isBuff:" + rewardInfo.cacheEnabled, !rewardInfo.cacheEnabled);
                    if (!rewardInfo.cacheEnabled) {
                        AdEventReporter.reportNoAd(slot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }
                    // The config takes the error first and loads the next source when it declines.
                    // Only without a config does the full-screen listener see the error.
                    if (rewardInfo.config != null) {
                        if (!rewardInfo.config.onError(adError.getErrorCode(), adError.getErrorMsg())) {
                            rewardInfo.config.loadAd("gdt");
                        }
                    } else {
                        if (rewardInfo.fullScreenListener != null) {
                            rewardInfo.fullScreenListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Video in this ad autoplays with sound, since autoplay muting is turned off.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .build());

        // Only one ad is requested, which is why onADLoaded uses only the first view.
        nativeExpressAD.loadAD(1);
    }

    /**
     * 用单次请求封装全屏插屏
     *
     * @param slot       插屏广告位
     * @param rewardInfo 请求参数与回调
     */
    public static void loadInterstitial(final UnionAdSlot slot, final AdInfo rewardInfo) {
        // A null rewardInfo returns without notifying anyone.
        if (rewardInfo == null) {
            return;
        }

        if (slot == null) {
            // A null slot gives the full-screen listener error 60001. The request failure, with
            // slot id 0, is reported only when not filling a cache.
            if (rewardInfo.fullScreenListener != null) {
                rewardInfo.fullScreenListener.onError(60001, "请求GDT全屏插屏广告错误");
            }
            if (rewardInfo.cacheEnabled) {
                if (slot != null) {
                    slot.getSlotId();
                }
            } else {
                AdEventReporter.reportRequestFail(slot == null ? 0 : slot.getSlotId(),
                        "gdt", 60001,"");
            }
            BLogger.e("UAD_LOG", "请求GDT全屏插屏广告错误 60001", true);
            return;
        }

        AdEventReporter.reportLoadStart(slot, "gdt", rewardInfo.cacheEnabled);

        // The holder's unifiedInterstitialAd is assigned right after construction and before
        // loadFullScreenAD, so onADReceive can read it.
        final UnionFullScreenAd unionFullScreenAd = new UnionFullScreenAd(null, "gdt");

        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), slot.getUnitId(), new UnifiedInterstitialADListener() {
            private boolean clicked;

            @Override
            public void onADReceive() {
                //加载完成，验证缓存
                AdInfo2 adInfo = AdInfo2.createFullScreen(slot.getSlotId(), slot.getUnitId(), unionFullScreenAd.unifiedInterstitialAd, true);
                adInfo.key = rewardInfo.slotId;
                adInfo.appInfo = slot.getAppInfo();
                adInfo.webInfo = slot.getWebInfo();
                try {
                    // wf_switch "2" reads the interstitial's ECPM. Example: 2050 gives "20.50".
                    // Other values use the slot's cpm, and exceptions are swallowed.
                    if ("2".equals(slot.getWf_switch())) {
                        adInfo.ecpm = unionFullScreenAd.unifiedInterstitialAd.getECPM();
                        adInfo.ecpmLevel = unionFullScreenAd.unifiedInterstitialAd.getECPMLevel();
                        adInfo.cpm = String.format("%.2f", unionFullScreenAd.unifiedInterstitialAd.getECPM() / 100.f).replace(",", ".");
                    } else {
                        adInfo.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                }
                adInfo.validTime = slot.getValid_time();
                adInfo.wfSwitch = slot.getWf_switch();
                adInfo.wfSort = slot.getWf_sort();
                adInfo.sourceFlag = "1";
                adInfo.adOnlineStatus = slot.getAd_online_staus();
                adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                adInfo.reqCount = slot.getReq_count();
                adInfo.rtyCount = slot.getRty_cn();
                adInfo.isForce = slot.isIs_force();
                unionFullScreenAd.setAdInfo(adInfo);

                // Checks whether the slot already holds an ad with the same material as this
                // interstitial.
                boolean sameMaterial = AdMaterialChecker.hasSameMaterial(slot.getSlotId(), unionFullScreenAd.unifiedInterstitialAd);

                // A cached request with duplicate material is dropped. Skip-cache is reported, and
                // the config either accepts error 60007 or loads the next source.
                if (rewardInfo.cacheEnabled && sameMaterial) {
                    BLogger.d("UAD_LOG", "请求GDT全屏视频广告成功、存在相同的物料，不做缓存");

                    AdEventReporter.reportSkipCache(adInfo);
                    if (rewardInfo.config != null && !rewardInfo.config.onError(60007, "请求GDT全屏视频广告成功、存在相同的物料，不做缓存")) {
                        rewardInfo.config.loadAd("gdt");
                    }
                    return;
                }

                // Load latency is reported and cleared. reportCache is sent only for requests that
                // are not filling a cache.
                AdEventReporter.reportLoaded(adInfo);
                adInfo.fetchDuration = 0;
                if (!rewardInfo.cacheEnabled) {
                    AdEventReporter.reportCache(adInfo);
                }
                BLogger.d("UAD_LOG", "请求GDT全屏视频广告成功", !rewardInfo.cacheEnabled);
                // Delivery goes to config.onAdLoaded for caching requests with a config, otherwise
                // to the full-screen listener.
                if (rewardInfo.config != null && rewardInfo.cacheEnabled) {
                    rewardInfo.config.onAdLoaded(unionFullScreenAd);
                } else if (rewardInfo.fullScreenListener != null) {
                    rewardInfo.fullScreenListener.onLoad(unionFullScreenAd);
                }
            }

            @Override
            public void onADExposure() {
                AdEventReporter.reportExposure(unionFullScreenAd.getAdInfo());
                // The keyboard-status check starts at exposure and is stopped in onADClosed.
                SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
                if (unionFullScreenAd.getAdInfo() != null) {
                    HzAdSupport.markShowStarted(unionFullScreenAd.getAdInfo().packageName);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADClicked() {
                if (unionFullScreenAd.getAdInteractionListener() != null) {
                    unionFullScreenAd.getAdInteractionListener().onAdVideoBarClick();
                }
                AdEventReporter.reportClick(unionFullScreenAd.getAdInfo());
                // The first click on an app-download ad registers its package so that a later
                // install can be reported.
                if (unionFullScreenAd.getAdInfo() != null && unionFullScreenAd.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportFirstClick(unionFullScreenAd.getAdInfo());
                    GdtAdHelper.addInstallListener(unionFullScreenAd.getAdInfo().packageName, unionFullScreenAd.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onADClosed() {
                try {
                    // The duration is measured from the shared showTime written in onADOpened.
                    // Example: opened at 1000 ms and closed at 16000 ms gives 15000 ms, which is
                    // passed to isRewardEligible.
                    long adCurrentTime = System.currentTimeMillis() - GdtAdHelper.getShowTime();
                    // Order of reports on close: video complete, show duration and close, then the
                    // reward event only when AdMaterialChecker judges the duration eligible.
                    AdEventReporter.reportVideoComplete(unionFullScreenAd.getAdInfo());
                    AdEventReporter.reportShowDuration(unionFullScreenAd.getAdInfo(), adCurrentTime);
                    AdEventReporter.reportClose(unionFullScreenAd.getAdInfo());
                    boolean isReward = AdMaterialChecker.isRewardEligible(unionFullScreenAd.getAdInfo(), adCurrentTime);
                    if (isReward) {
                        AdEventReporter.reportReward(unionFullScreenAd.getAdInfo());
                    }

                    // The caller hears onVideoComplete, then onRewardVerify with the eligibility
                    // result, then onAdClose, in that order.
                    if(unionFullScreenAd.getAdInteractionListener() != null) {
                        unionFullScreenAd.getAdInteractionListener().onVideoComplete();
                        BLogger.d("UAD_LOG", "isReward=" + isReward);
                        unionFullScreenAd.getAdInteractionListener().onRewardVerify(isReward, 0, "");
                        unionFullScreenAd.getAdInteractionListener().onAdClose();
                    }

                    // After closing, the next waterfall video ad is preloaded and the keyboard
                    // check is stopped. Any exception above skips these steps silently.
                    AdPreloader.preloadWfVideoAd(unionFullScreenAd.getAdInfo());
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                } catch (Exception e) {
                }
            }

            @Override
            public void onADOpened() {
                // Writes the shared show time used by onADClosed. It also tells the caller the ad
                // is showing.
                GdtAdHelper.setShowTime(System.currentTimeMillis());
                if (unionFullScreenAd.getAdInteractionListener() != null) {
                    unionFullScreenAd.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError adError) {
                try {
                    // The log is persisted only for requests that are not filling a cache. The
                    // no-ad analytics report below follows the same rule.
                    BLogger.e("UAD_LOG", "请求GDT全屏视频广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg() + " isBuff:" + rewardInfo.cacheEnabled, !rewardInfo.cacheEnabled);
                    if (rewardInfo.cacheEnabled) {
                        adError.getErrorCode();
                        adError.getErrorMsg();
                    } else {
                        AdEventReporter.reportNoAd(slot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }
                    // The config takes the error first and loads the next source if onError
                    // returns false. Without a config, the full-screen listener gets it.
                    if (rewardInfo.config != null) {
                        if (!rewardInfo.config.onError(adError.getErrorCode(), adError.getErrorMsg())) {
                            rewardInfo.config.loadAd("gdt");
                        }
                    } else {
                        if (rewardInfo.fullScreenListener != null) {
                            rewardInfo.fullScreenListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // Attaching the interstitial before the load lets onADReceive, the same-material check and
        // the bidding notifications find it on the holder.
        unionFullScreenAd.unifiedInterstitialAd = unifiedInterstitialAD;
        unifiedInterstitialAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .build());

        // loadFullScreenAD requests the full-screen variant. showFullScreenInterstitial displays
        // it later.
        unifiedInterstitialAD.loadFullScreenAD();
    }

    /**
     * Sends a bidding loss notice. oldValue supplies the winning price, and newValue is the GDT ad
     * whose SDK object is told it lost. The ad format is picked by instanceof on either argument.
     * The price is the winner's cpm times 100; a cpm of "1" is replaced by the slot's lowest cpm,
     * and with no winner the average cpm since oldBiddingSucTime is used. Example: cpm "12.34"
     * becomes 1234.0. Every exception is caught and reported as a bidding error.
     */
    public static void sendLossNotification3(long oldBiddingSucTime, Object oldValue, Object newValue) {
        try {
            // Reward video branch. newValue is cast to RewardVideoAdHolder to reach its gdtAd.
            if (oldValue instanceof UnionRewardVideoAd || newValue instanceof UnionRewardVideoAd) {
                if (oldValue != null && ((UnionRewardVideoAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "gdt sendLossNotification ecpm=" + Double.parseDouble(((UnionRewardVideoAd) oldValue).getAdInfo().cpm) * 100, true);
                    // Example: winner cpm "1" with a lowest cpm of 5 for the slot gives 500.0. Any
                    // other cpm string is parsed directly.
                    int minECPM = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) oldValue).getAdInfo().slotId);
                    double ecpm = Double.parseDouble("1".equals(((UnionRewardVideoAd) oldValue).getAdInfo().cpm) ? "" + minECPM : ((UnionRewardVideoAd) oldValue).getAdInfo().cpm) * 100;

                    // buildLossData may name a reporting source. When it does, its report price
                    // replaces the winning price, and the loser's AdInfo2 stores reportCpm and
                    // biddingSource. Example: report cpm 8.5 gives 850.0 and reportCpm "8.5".
                    BiddingReportData biddingReportData = BiddingReporter.buildLossData("gdt",(UnionRewardVideoAd) oldValue, (UnionRewardVideoAd) newValue);

                    if (!TextUtils.isEmpty(biddingReportData.getSource())) {
                        ecpm = biddingReportData.getReportCpm() * 100;

                        ((UnionRewardVideoAd) newValue).getAdInfo().reportCpm = "" + ecpm / 100;
                        ((UnionRewardVideoAd) newValue).getAdInfo().biddingSource = biddingReportData.getSource();
                    }

                    // The loss map carries winPrice, lossReason 1, and adnId 1 when the winner's
                    // source is gdt, otherwise 2.
                    Map<String, Object> map = new HashMap<>();
                    map.put("winPrice", ecpm);
                    map.put("lossReason", 1);
                    map.put("adnId", "gdt".equals(((UnionRewardVideoAd) oldValue).getAdInfo().source) ? 1 : 2);
                    ((RewardVideoAdHolder) newValue).gdtAd.sendLossNotification(map);

                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionRewardVideoAd) oldValue).getAdInfo(), (UnionRewardVideoAd) newValue, "third_bidding_loss");
                } else if (oldValue == null && newValue != null) {
                    // With no winner, the average cpm since oldBiddingSucTime is used. Example:
                    // 3.2 becomes the int price 320 in the three-argument loss call.
                    double ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(oldBiddingSucTime);
                    BLogger.d("UAD_BIDDING_LOG", "gdt sendLossNotification avgCpm=" + ecpm, true);

                    ((RewardVideoAdHolder) newValue).gdtAd.sendLossNotification((int) (ecpm * 100), 1, "");

                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, null, newValue, "third_bidding_loss");
                }
            } else if (oldValue instanceof UnionInteractionAd || newValue instanceof UnionInteractionAd) {
                // Interstitial branch. The int price is passed directly, and the third argument is
                // "1" when the winner's source is gdt, otherwise "2".
                if (oldValue != null && ((UnionInteractionAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "gdt插屏 sendLossNotification ecpm=" + Double.parseDouble(((UnionInteractionAd) oldValue).getAdInfo().cpm) * 100, true);
                    int minECPM = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionInteractionAd) oldValue).getAdInfo().slotId);
                    double ecpm = Double.parseDouble("1".equals(((UnionInteractionAd) oldValue).getAdInfo().cpm) ? "" + minECPM : ((UnionInteractionAd) oldValue).getAdInfo().cpm) * 100;
                    ((UnionInteractionAd) newValue).getUnifiedInterstitialAD().sendLossNotification((int)ecpm, 1, !"gdt".equals(((UnionInteractionAd) oldValue).getAdInfo().source) ? "2" : "1");

                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionInteractionAd) oldValue).getAdInfo(), newValue, "third_bidding_loss");
                } else if (oldValue == null && newValue != null) {
                    // With no winner, the interstitial is told the average price times 100 with an
                    // empty third argument.
                    double ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(oldBiddingSucTime);
                    BLogger.d("UAD_BIDDING_LOG", "gdt插屏 sendLossNotification avgCpm=" + ecpm, true);

                    ((UnionInteractionAd) newValue).getUnifiedInterstitialAD().sendLossNotification((int) (ecpm * 100), 1, "");
                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, null, newValue, "third_bidding_loss");
                }
            } else if (oldValue instanceof UnionSplashAd || newValue instanceof UnionSplashAd) {

                // Splash branch, with no separate null-winner path. The price is the winner's cpm
                // times 100, or the average cpm times 100 when oldValue is null.
                Map<String, Object> map = new HashMap<>();
                double ecpm = oldValue != null ? Double.parseDouble(((UnionSplashAd) oldValue).getAdInfo().cpm) * 100 : AdTool.getAdTool().getAdxManager().getAvgCpm(oldBiddingSucTime) * 100;
                map.put("lossReason", 1);
                // adnId is 1 only when the winner is gdt and its cpm is higher than the loser's.
                // Example: winner "10", loser "8" gives 1; winner "5", loser "8" gives 2.
                map.put("adnId", oldValue != null && "gdt".equals(((UnionSplashAd) oldValue).getAdInfo().source) && Double.parseDouble(((UnionSplashAd) oldValue).getAdInfo().cpm) > Double.parseDouble(((UnionSplashAd) newValue).getAdInfo().cpm) ? 1 : 2);
                map.put("winPrice", ecpm);
                BLogger.d("UAD_BIDDING_LOG", "开屏 gdt sendLossNotification reportPrice=" + ecpm, true);
                ((UnionSplashAd) newValue).getSplashAD().sendLossNotification(map);

                // The bidding report passes the winner's AdInfo2 when there is a winner, otherwise
                // null.
                AdEventReporter.reportBidding("gdt", oldBiddingSucTime, oldValue != null ? ((UnionSplashAd) oldValue).getAdInfo() : null, (UnionSplashAd) newValue, "third_bidding_loss");
            } else if (oldValue instanceof UnionBannerAd || newValue instanceof UnionBannerAd) {
                // Banner branch. newValue is cast to UnionBannerAdImpl to reach its gdtView, and
                // the same cpm rule and "1"/"2" third argument apply.
                if (oldValue != null && ((UnionBannerAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_BANNER_LOG", "gdt banner sendLossNotification ecpm=" + Double.parseDouble(((UnionBannerAd) oldValue).getAdInfo().cpm) * 100);
                    int minECPM = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionBannerAd) oldValue).getAdInfo().slotId);
                    double ecpm = Double.parseDouble("1".equals(((UnionBannerAd) oldValue).getAdInfo().cpm) ? "" + minECPM : ((UnionBannerAd) oldValue).getAdInfo().cpm) * 100;
                    ((UnionBannerAdImpl) newValue).gdtView.sendLossNotification((int)ecpm, 1, !"gdt".equals(((UnionBannerAd) oldValue).getAdInfo().source) ? "2" : "1");
                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionBannerAd) oldValue).getAdInfo(), newValue, "third_bidding_loss");
                } else if (oldValue == null && newValue != null) {
                    // With no winning banner, the average price times 100 is sent with an empty
                    // third argument.
                    double ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(oldBiddingSucTime);
                    BLogger.d("UAD_BIDDING_LOG", "gdt banner sendLossNotification avgCpm=" + ecpm, true);

                    ((UnionBannerAdImpl) newValue).gdtView.sendLossNotification((int) (ecpm * 100), 1, "");

                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, null, newValue, "third_bidding_loss");
                }
            } else if (oldValue instanceof UnionFeedAd || newValue instanceof UnionFeedAd) {
                // Feed branch. The loss notice goes to the loser's express feed object, using the
                // same price and source rules as the banner.
                if (oldValue != null && ((UnionFeedAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_FEED_LOG", "gdt feed sendLossNotification ecpm=" + Double.parseDouble(((UnionFeedAd) oldValue).getAdInfo().cpm) * 100);
                    int minECPM = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionFeedAd) oldValue).getAdInfo().slotId);
                    double ecpm = Double.parseDouble("1".equals(((UnionFeedAd) oldValue).getAdInfo().cpm) ? "" + minECPM : ((UnionFeedAd) oldValue).getAdInfo().cpm) * 100;
                    ((UnionFeedAd) newValue).getGdtExpressFeedAd().sendLossNotification((int) ecpm, 1, !"gdt".equals(((UnionFeedAd) oldValue).getAdInfo().source) ? "2" : "1");

                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionFeedAd) oldValue).getAdInfo(), newValue, "third_bidding_loss");
                } else if (oldValue == null && newValue != null) {
                    // With no winning feed ad, the average cpm times 100 is sent with an empty
                    // third argument.
                    double ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(oldBiddingSucTime);
                    BLogger.d("UAD_FEED_LOG", "gdt feed sendLossNotification avgCpm=" + ecpm, true);
                    ((UnionFeedAd) newValue).getGdtExpressFeedAd().sendLossNotification((int) (ecpm * 100), 1, "");

                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, null, newValue, "third_bidding_loss");
                }
            } else if (oldValue instanceof UnionFullScreenVideoAd || newValue instanceof UnionFullScreenVideoAd) {

                // Full-screen branch. The price starts from the cached cpm times 100 and is
                // replaced by the winner's price when a winner exists. adnId stays "1" only when
                // the winner's source is gdt; a foreign winner or no winner gives "2".
                double ecpm = AdCacheChecker.getCachedCpm() * 100;
                AdInfo2 adInfo;
                String adSource = "1";
                if (oldValue != null && ((UnionFullScreenVideoAd) oldValue).getAdInfo() != null) {
                    adInfo = ((UnionFullScreenVideoAd) oldValue).getAdInfo();
                    int minECPM = AdTool.getAdTool().getAdxManager().getLowestCpm(adInfo.slotId);
                    ecpm = Double.parseDouble("1".equals(adInfo.cpm) ? "" + minECPM : adInfo.cpm) * 100;
                    if (!"gdt".equals(adInfo.source)) {
                        adSource = "2";
                    }
                } else {
                    adInfo = null;
                    adSource = "2";
                }

                // A price of 0 or less falls back to the average cpm since oldBiddingSucTime.
                // Example: a winner cpm of "0" gives 0, then an average of 3.2 gives 320.0.
                if (ecpm <= 0) {
                    ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(oldBiddingSucTime) * 100;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("winPrice", ecpm);
                map.put("lossReason", 1);
                map.put("adnId", adSource);
                // The loser holder carries exactly one of the three SDK objects, depending on
                // which full-screen loader made it. They are checked in the order interstitial,
                // express view, splash.
                if (((UnionFullScreenAd) newValue).unifiedInterstitialAd != null) {
                    ((UnionFullScreenAd) newValue).unifiedInterstitialAd.sendLossNotification(map);
                } else if (((UnionFullScreenAd) newValue).nativeExpressView != null) {
                    ((UnionFullScreenAd) newValue).nativeExpressView.sendLossNotification(map);
                } else if (((UnionFullScreenAd) newValue).gdtSplashAd != null) {
                    ((UnionFullScreenAd) newValue).gdtSplashAd.sendLossNotification(map);
                }

                // With no winner, a placeholder AdInfo2 carries the price divided by 100 as its
                // cpm, so the bidding report still has a price. Example: 320.0 becomes "3.2".
                if(adInfo == null) {
                    adInfo = new AdInfo2();
                    adInfo.cpm = ecpm / 100 + "";
                }
                BLogger.d("UAD_FULL_LOG", "gdt full sendLossNotification ecpm=" + ecpm);
                AdEventReporter.reportBidding("gdt", oldBiddingSucTime, adInfo, newValue, "third_bidding_loss");
            }
        } catch (Exception e) {
            // Any parse, cast or null error in the branches above ends here. It is logged and
            // reported as a loss-notice error.
            BLogger.e("UAD_BIDDING_LOG", "gdt sendLossNotification error=" + e.getMessage());
            AdEventReporter.reportBiddingError("gdt", oldBiddingSucTime, "third_bidding_loss", e.getLocalizedMessage());
        }
    }

    /**
     * Sends a bidding win notice to oldValue, the GDT ad that won; newValue is the runner-up. For
     * reward video, the highest loss price comes from the runner-up's cpm (with "1" meaning the
     * slot's lowest cpm) or from the average cpm. The other formats pass only the winner's own
     * ecpm and require both arguments to be the same format. Exceptions are reported as win-notice
     * errors without a log line.
     */
    public static void sendWinNotification3(long oldBiddingSucTime, Object oldValue, Object newValue) {
        try {
            // Reward video needs only the winner to match the type. The runner-up may be any
            // object or null.
            if (oldValue instanceof UnionRewardVideoAd) {
                if (oldValue != null && ((UnionRewardVideoAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "gdt sendWinNotification ecpm=" + ((UnionRewardVideoAd) oldValue).getAdInfo().ecpm, true);
                    double ecpm = 0;
                    if (newValue != null && newValue instanceof UnionRewardVideoAd) {
                        int minECPM = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) newValue).getAdInfo().slotId);
                        // Example: runner-up cpm "6.5" gives a loss price of 650.0. A runner-up
                        // cpm of "1" with a lowest cpm of 4 gives 400.0.
                        ecpm = Double.parseDouble("1".equals(((UnionRewardVideoAd) newValue).getAdInfo().cpm) ? "" + minECPM : ((UnionRewardVideoAd) newValue).getAdInfo().cpm) * 100;

                        // buildWinData may name a reporting source. Its price then replaces the
                        // loss price, and the runner-up's AdInfo2 records reportCpm and
                        // biddingSource.
                        BiddingReportData biddingReportData = BiddingReporter.buildWinData("gdt", (UnionRewardVideoAd) oldValue, (UnionRewardVideoAd) newValue);

                        BLogger.d("UAD_BIDDING_LOG", "GDT sendWinNotification win price=" + ecpm, true);

                        if (!TextUtils.isEmpty(biddingReportData.getSource())) {
                            ecpm = biddingReportData.getReportCpm() * 100;
                            ((UnionRewardVideoAd) newValue).getAdInfo().reportCpm = "" + ecpm / 100;
                            ((UnionRewardVideoAd) newValue).getAdInfo().biddingSource = biddingReportData.getSource();
                            BLogger.e("UAD_BIDDING_LOG", "GDT sendWinNotification win price2=" + ecpm, true);
                        }
                    } else {
                        // Without a reward runner-up, the highest loss price is the average cpm
                        // since oldBiddingSucTime times 100.
                        ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(oldBiddingSucTime) * 100;
                    }

                    // The win map sends the winner's own ecpm as expectCostPrice and the computed
                    // runner-up price as highestLossPrice.
                    Map<String, Object> map = new HashMap<>();
                    map.put("expectCostPrice", ((UnionRewardVideoAd) oldValue).getAdInfo().ecpm);
                    map.put("highestLossPrice", ecpm);
                    ((RewardVideoAdHolder) oldValue).gdtAd.sendWinNotification(map);

                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionRewardVideoAd) oldValue).getAdInfo(), newValue, "third_bidding_win");
                }
            } else if (oldValue instanceof UnionInteractionAd && newValue instanceof UnionInteractionAd) {
                if (oldValue != null && ((UnionInteractionAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "gdt sendWinNotification2 ecpm=" + ((UnionInteractionAd) oldValue).getAdInfo().ecpm, true);
                    ((UnionInteractionAdImpl) oldValue).getUnifiedInterstitialAD().sendWinNotification(((UnionInteractionAd) oldValue).getAdInfo().ecpm);

                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionInteractionAd) oldValue).getAdInfo(), newValue, "third_bidding_win");
                }
            } else if (oldValue instanceof UnionSplashAd && newValue instanceof UnionSplashAd) {
                // Splash win: the winner's SplashAD receives its own ecpm.
                if (oldValue != null && ((UnionSplashAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "开屏gdt sendWinNotification ecpm=" +((UnionSplashAd) oldValue).getAdInfo().ecpm, true);
                    ((UnionSplashAd) oldValue).getSplashAD().sendWinNotification(((UnionSplashAd) oldValue).getAdInfo().ecpm);
                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionSplashAd) oldValue).getAdInfo(), newValue, "third_bidding_win");
                }
            } else if (oldValue instanceof UnionBannerAd && newValue instanceof UnionBannerAd) {
                // Banner win: the winner's gdtView receives its own ecpm.
                if (oldValue != null && ((UnionBannerAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_BANNER_LOG", "gdt banner sendWinNotification ecpm=" + ((UnionBannerAd) oldValue).getAdInfo().ecpm, true);
                    ((UnionBannerAdImpl) oldValue).gdtView.sendWinNotification(((UnionBannerAd) oldValue).getAdInfo().ecpm);
                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionBannerAd) oldValue).getAdInfo(), newValue, "third_bidding_win");
                }
            } else if (oldValue instanceof UnionFeedAd && newValue instanceof UnionFeedAd) {
                // Feed win: the winner's express feed object receives its own ecpm.
                if (oldValue != null && ((UnionFeedAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_FEED_LOG", "gdt feed sendWinNotification ecpm=" + ((UnionFeedAd) oldValue).getAdInfo().ecpm, true);
                    ((UnionFeedAd) oldValue).getGdtExpressFeedAd().sendWinNotification(((UnionFeedAd) oldValue).getAdInfo().ecpm);
                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionFeedAd) oldValue).getAdInfo(), newValue, "third_bidding_win");
                }
            } else if (oldValue instanceof UnionFullScreenVideoAd && newValue instanceof UnionFullScreenVideoAd) {
                if (oldValue != null && ((UnionFullScreenVideoAd) oldValue).getAdInfo() != null) {
                    BLogger.d("UAD_FULL_LOG", "gdt full sendWinNotification ecpm=" + ((UnionFullScreenVideoAd) oldValue).getAdInfo().ecpm, true);
                    // Full-screen win uses the same order as the loss path. An interstitial gets
                    // the ecpm directly, while an express view or splash gets it in a map under
                    // winPrice.
                    if (((UnionFullScreenAd)oldValue).unifiedInterstitialAd != null) {
                        ((UnionFullScreenAd) oldValue).unifiedInterstitialAd.sendWinNotification(((UnionFullScreenVideoAd) oldValue).getAdInfo().ecpm);
                    } else if (((UnionFullScreenAd)oldValue).nativeExpressView != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("winPrice", ((UnionFullScreenVideoAd) oldValue).getAdInfo().ecpm);
                        ((UnionFullScreenAd) oldValue).nativeExpressView.sendWinNotification(map);
                    } else if (((UnionFullScreenAd)oldValue).gdtSplashAd != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("winPrice", ((UnionFullScreenVideoAd) oldValue).getAdInfo().ecpm);
                        ((UnionFullScreenAd) oldValue).gdtSplashAd.sendWinNotification(map);
                    }
                    AdEventReporter.reportBidding("gdt", oldBiddingSucTime, ((UnionFullScreenVideoAd) oldValue).getAdInfo(), newValue, "third_bidding_win");
                }
            }
        } catch (Exception e) {
            AdEventReporter.reportBiddingError("gdt", oldBiddingSucTime, "third_bidding_win", e.getLocalizedMessage());
        }

    }

    /**
     * Shows a full-screen interstitial on the given Activity. A null ad is reported as a show
     * failure with no AdInfo2.
     */
    public static void showFullScreenInterstitial(UnifiedInterstitialAD unifiedInterstitialAD, Activity activity) {
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        } else {
            AdEventReporter.reportShowFail(null, "gdt");
        }
    }

    /**
     * Returns the shared show timestamp. Close handlers subtract it from the current time to get a
     * duration.
     */
    public static long getShowTime() {
        return showTime;
    }

    /**
     * Writes the shared show timestamp and returns the value passed in.
     */
    public static long setShowTime(long showTime) {
        GdtAdHelper.showTime = showTime;
        return showTime;
    }

    /**
     * Requests one express feed ad sized from the slot and AdConstant flags. Each returned view is
     * wrapped in a MultiSourceFeedAd and delivered in one onLoad call. Rendering, exposure, click
     * and close are then handled by this same listener through its stored feed ad and AdInfo2.
     * Failures first try an AdLoadCallback that is not yet ready.
     */
    public static void loadExpressFeed(UnionAdSlot finalSlot, final UnionFeedAd.UnionFeedAdListener unionFeedAdListener,
                                       final AdLoadCallback adLoadCallback, final String sourceTag, final boolean isBuff) {
        if (finalSlot == null) {
            if (unionFeedAdListener != null) {
                unionFeedAdListener.onError(60001, "请求GDT信息流广告错误");
            }
            // finalSlot is null in this branch, so slot id 0 is reported.
            AdEventReporter.reportRequestFail(finalSlot == null ? 0 : finalSlot.getSlotId(), "gdt", 60001,"");
            BLogger.e("UAD_FEED_LOG", "请求GDT信息流广告错误 60001", true);
            return;
        }

        BLogger.d("UAD_FEED_LOG", "请求GDT模板信息流广告 adCount = " + finalSlot.getAdCount());

        // A slot width of 0 becomes 300 here. loadFullScreenFeed uses the screen width instead.
        float expressViewWidth = finalSlot.getExpressViewWidth();
        //默认宽度为 300
        if (finalSlot.getExpressViewWidth() == 0) {
            expressViewWidth = 300;
        }

        AdEventReporter.reportRequest(finalSlot, "gdt");

        // Full-width and auto-height flags override the sizes with FILL_PARENT (-1) and
        // WRAP_CONTENT (-2). The values are truncated to int for ADSize.
        float width = AdConstant.isAdFullWidth ? ViewGroup.LayoutParams.FILL_PARENT : expressViewWidth;

        float userHeight = AdConstant.isAdAutoHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : finalSlot.getExpressViewHeight();

        final UnionAdSlot slot2 = finalSlot;
        final ADSize adSize = new ADSize((int) width, (int) userHeight);

        NativeExpressAD nativeExpressAD = new NativeExpressAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSize, slot2.getUnitId(), new NativeExpressAD.NativeExpressADListener() {
            // These fields keep only the last wrapper and AdInfo2 built in onADLoaded. All later
            // callbacks of this listener use them, whichever view they were called for. With
            // loadAD(1), normally only one view arrives.
            AdInfo2 adInfo;

            MultiSourceFeedAd feedAd;

            private boolean clicked;

            @Override
            public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {
                if (nativeExpressADViews != null && nativeExpressADViews.size() != 0) {

                    BLogger.d("UAD_FEED_LOG", "gdt fetchExpressFeedAd onADLoaded list.size:" + nativeExpressADViews.size());
                    List<UnionFeedAd> result = new ArrayList<>();
                    for (int i = 0; i < nativeExpressADViews.size(); i++) {
                        // The wrapper is built from the view alone, and its AdInfo2 is set further
                        // down only when there is a listener.
                        feedAd = new MultiSourceFeedAd(nativeExpressADViews.get(i));

                        adInfo = AdInfo2.createExpress(slot2.getSlotId(), slot2.getUnitId(), nativeExpressADViews.get(i), false);
                        adInfo.key = sourceTag;
                        adInfo.appInfo = slot2.getAppInfo();
                        adInfo.webInfo = slot2.getWebInfo();

                        adInfo.template = slot2.getTemplate();
                        adInfo.expressWidth = slot2.getExpressViewWidth();
                        adInfo.expressHeight = slot2.getExpressViewHeight();

                        try {
                            // With wf_switch "2", the price comes from the wrapped express feed's
                            // ECPM. Example: 900 gives "9.00". Otherwise the slot's cpm is used.
                            // Errors are logged and cpm stays unset.
                            if ("2".equals(slot2.getWf_switch())) {
                                adInfo.ecpm = feedAd.getGdtExpressFeedAd().getECPM();
                                adInfo.ecpmLevel = feedAd.getGdtExpressFeedAd().getECPMLevel();
                                adInfo.cpm = String.format("%.2f", feedAd.getGdtExpressFeedAd().getECPM() / 100.f).replace(",", ".");
                            } else {
                                adInfo.cpm = slot2.getCpm();
                            }
                        } catch (Exception e) {
                            BLogger.e("UAD_FEED_LOG", "feedAd gdt cpm error:" + e.getMessage());
                        }

                        adInfo.wfSwitch = slot2.getWf_switch();
                        adInfo.wfSort = slot2.getWf_sort();
                        adInfo.validTime = slot2.getValid_time();
                        adInfo.rtyCount = slot2.getRty_cn();

                        // The AdInfo2 is attached to the wrapper, and the wrapper collected, only
                        // when a listener exists. The load is reported for each view in every
                        // case.
                        if (unionFeedAdListener != null) {
                            feedAd.setAdInfo(adInfo);
                            result.add(feedAd);
                        }

                        AdEventReporter.reportLoaded(adInfo);
                        BLogger.d("UAD_FEED_LOG", "请求GDT模板信息流广告成功 " + feedAd.toString());
                    }
                    if (unionFeedAdListener != null) {
                        unionFeedAdListener.onLoad(result);
                    }
                } else {
                    // An empty result tries the AdLoadCallback first, then the listener with -1.
                    // Request failure 60008 is reported in every case.
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adLoadCallback.loadAd("gdt");
                    } else {
                        if (unionFeedAdListener != null) {
                            unionFeedAdListener.onError(-1, "请求GDT模板信息流广告无返回数据");
                        }
                    }
                    AdEventReporter.reportRequestFail(slot2.getSlotId(),
                            "gdt", 60008,"");
                    BLogger.e("UAD_FEED_LOG", "请求GDT模板信息流广告无返回数据");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告onRenderSuccess");
                // Replaces the listener's AdInfo2 with the result of createRenderedExpress for the
                // rendered view, then applies the slot fields and price again. Later exposure and
                // click reports in this listener use this value.
                adInfo = AdInfo2.createRenderedExpress(adInfo, nativeExpressADView);
                adInfo.key = sourceTag;
                adInfo.appInfo = slot2.getAppInfo();
                adInfo.webInfo = slot2.getWebInfo();
                adInfo.template = slot2.getTemplate();
                adInfo.expressWidth = slot2.getExpressViewWidth();
                adInfo.expressHeight = slot2.getExpressViewHeight();

                try {
                    // Same pricing rule as at load time, read again from the stored wrapper's
                    // express feed object.
                    if ("2".equals(slot2.getWf_switch())) {
                        adInfo.ecpm = feedAd.getGdtExpressFeedAd().getECPM();
                        adInfo.ecpmLevel = feedAd.getGdtExpressFeedAd().getECPMLevel();
                        adInfo.cpm = String.format("%.2f", feedAd.getGdtExpressFeedAd().getECPM() / 100.f).replace(",", ".");
                    } else {
                        adInfo.cpm = slot2.getCpm();
                    }
                } catch (Exception e) {
                    BLogger.e("UAD_FEED_LOG", "feedAd gdt的cpm error:" + e.getMessage());
                }

                adInfo.wfSwitch = slot2.getWf_switch();
                adInfo.wfSort = slot2.getWf_sort();
                adInfo.validTime = slot2.getValid_time();
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告展示");
                // Exposure goes to the wrapper's interaction listener and stamps source gdt.
                // reportCache is sent only when not buffering, and for this format it happens at
                // exposure rather than at load.
                if (feedAd != null && feedAd.getInteractionListener() != null) {
                    feedAd.getInteractionListener().onShow(nativeExpressADView);
                }
                if (adInfo != null) {
                    adInfo.source = "gdt";
                }
                if (!isBuff) {
                    AdEventReporter.reportCache(adInfo);
                }
                AdEventReporter.reportExposure(adInfo);
                // Each exposure triggers preloading of the next feed waterfall ad for this slot.
                AdPreloader2.getInstance().preloadFeedWf(slot2);

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告点击");
                if (feedAd != null && feedAd.getInteractionListener() != null) {
                    feedAd.getInteractionListener().onClick(nativeExpressADView);
                }
                AdEventReporter.reportClick(adInfo);
                // The first click on an app-download ad registers its package for install
                // reporting, once per listener.
                if (adInfo != null && adInfo.isApp && !clicked) {
                    AdEventReporter.reportFirstClick(adInfo);
                    GdtAdHelper.addInstallListener(adInfo.packageName, adInfo);
                    clicked = true;
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告onADClosed");
                FeedDialogUtils.dismissFeedDialog();
                // Closing dismisses the feed dialog and then calls the wrapper's dislike callback
                // with (1, "", true), so callers see a close as a dislike selection.
                if (feedAd != null && feedAd.getDislikeCallback() != null) {
                    feedAd.getDislikeCallback().onSelected(1, "", true);
                }
            }


            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                BLogger.d("UAD_FEED_LOG", "请求GDT模板信息流广告失败 msg = " + adError.getErrorMsg() + "  code =" + adError.getErrorCode());
                // The error goes to AdErrorReporter, then through the AdLoadCallback/listener
                // fallback. No-ad analytics is sent only when not buffering.
                AdErrorReporter.report(slot2, adError.getErrorCode(), adError.getErrorMsg(), "gdt");
                if (adLoadCallback != null && !adLoadCallback.isReady()) {
                    adLoadCallback.loadAd("gdt");
                } else {
                    if (unionFeedAdListener != null) {
                        unionFeedAdListener.onError(adError.getErrorCode(),
                                adError.getErrorMsg());
                    }
                }

                if (!isBuff) {
                    AdEventReporter.reportNoAd(slot2, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }
                BLogger.e("UAD_FEED_LOG", "请求GDT模板信息流广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg());
            }
        });

        // Autoplay policy 0 with muted autoplay, unlike the full-screen loaders, which play with
        // sound.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build()); // 设置播放器配置

        // Only one ad is requested, although onADLoaded can handle a list.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Loads one banner into a UnionBannerAdImpl whose gdtView is the SDK banner view. A received
     * banner goes to the listener as a one-element list. Exposure triggers preloading of the next
     * banner waterfall ad. Failures first try an AdLoadCallback that is not yet ready. isBuff only
     * affects the cache report.
     */
    public static void loadBanner(final UnionAdSlot adSlot,
                                  final UnionBannerAd.UnionBannerAdListener listener,
                                  final AdLoadCallback adLoadCallback,
                                  final String requestSource,
                                  final boolean isBuff) {

        if (adSlot == null) {
            if (listener != null) {
                listener.onError(60001, "请求GDT banner广告错误");
            }
            // adSlot is null in this branch, so slot id 0 is reported.
            AdEventReporter.reportRequestFail(adSlot == null ? 0 : adSlot.getSlotId(), "gdt", 60001,"");
            BLogger.e("UAD_BANNER_LOG", "请求GDT banner广告错误 60001", true);
            return;
        }

        BLogger.d("UAD_BANNER_LOG", "请求GDT模板 banner广告 adCount = " + adSlot.getAdCount() + " unitId=" + adSlot.getUnitId());

        AdEventReporter.reportRequest(adSlot, "gdt");

        // The holder is created first so the listener can capture it. The banner view is assigned
        // to holder.gdtView before loadAD.
        final UnionBannerAdImpl unionBannerAdHolder = new UnionBannerAdImpl(adSlot);

        final UnifiedBannerView bannerView = new UnifiedBannerView(UnionActivityUtils.getInstance().getCurrentNotAdActivity(),
                adSlot.getUnitId(), new UnifiedBannerADListener() {
            // Null until onADReceive. Exposure, close or click reports before a receive therefore
            // pass null.
            AdInfo2 adInfo;

            @Override
            public void onADExposure() {
                if (unionBannerAdHolder != null && unionBannerAdHolder.getInteractionListener() != null) {
                    unionBannerAdHolder.getInteractionListener().onAdShow();
                }
                AdEventReporter.reportExposure(adInfo);
                // Each exposure starts preloading the next banner in the slot's waterfall.
                AdPreloader2.getInstance().preloadBannerWf(adSlot);
            }

            @Override
            public void onADClosed() {
                AdEventReporter.reportClose(adInfo);
                if (unionBannerAdHolder != null && unionBannerAdHolder.getInteractionListener() != null) {
                    unionBannerAdHolder.getInteractionListener().onAdClose();
                }
            }

            @Override
            public void onADClicked() {
                AdEventReporter.reportClick(adInfo);
                if (unionBannerAdHolder != null && unionBannerAdHolder.getInteractionListener() != null) {
                    unionBannerAdHolder.getInteractionListener().onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // hashCode is the listener instance's, so log lines from separate banner requests
                // can be told apart.
                BLogger.d("UAD_BANNER_LOG", "请求GDT模板 banner广告失败 msg = " + adError.getErrorMsg() + "  code =" + adError.getErrorCode() + " hashCode:" + hashCode());

                // An AdLoadCallback that is not yet ready gets the next-source request. Otherwise
                // the listener gets the SDK error. The no-ad report below is sent in every case.
                if (adLoadCallback != null && !adLoadCallback.isReady()) {
                    adLoadCallback.loadAd("gdt");
                } else {
                    if (listener != null) {
                        listener.onError(adError.getErrorCode(),
                                adError.getErrorMsg());
                    }
                }

                AdEventReporter.reportNoAd(adSlot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                BLogger.e("UAD_BANNER_LOG", "请求GDT模板 banner广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                // The AdInfo2 is built from the holder's gdtView. Its source is set to gdt here,
                // because banners have no later step that sets it.
                adInfo = AdInfo2.createBanner(adSlot.getSlotId(), adSlot.getUnitId(), unionBannerAdHolder.gdtView);
                adInfo.key = requestSource;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();
                adInfo.source = "gdt";
                try {
                    // wf_switch "2" reads the banner view's ECPM. Example: 420 gives "4.20", with
                    // any comma from the locale replaced by a dot. Other values use the slot's
                    // cpm.
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo.ecpm = unionBannerAdHolder.gdtView.getECPM();
                        adInfo.ecpmLevel = unionBannerAdHolder.gdtView.getECPMLevel();
                        String cpm = String.format("%.2f", unionBannerAdHolder.gdtView.getECPM() / 100.f);
                        adInfo.cpm = cpm.replace(",", ".");
                        BLogger.e("UAD_BANNER_LOG", "gdt bd cpm=" + cpm + " unitId=" + adSlot.getUnitId());
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                    BLogger.e("UAD_BANNER_LOG", "gdt setCpm error:" + e.getMessage());
                }
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.validTime = adSlot.getValid_time();
                adInfo.fetchDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                adInfo.reqCount = adSlot.getReq_count();
                adInfo.rtyCount = adSlot.getRty_cn();
                adInfo.isForce = adSlot.isIs_force();

                // Load latency is reported and cleared. reportCache is sent only when not
                // buffering.
                AdEventReporter.reportLoaded(adInfo);
                adInfo.fetchDuration = 0;
                if (!isBuff) {
                    AdEventReporter.reportCache(adInfo);
                }
                // The AdInfo2 is stored on the holder only when there is a listener to receive it,
                // so a listener-less request reports the load but keeps no metadata on the holder.
                if (listener != null) {
                    unionBannerAdHolder.setAdInfo(adInfo);

                    List<UnionBannerAd> bannerAds = new ArrayList<>();
                    bannerAds.add(unionBannerAdHolder);

                    listener.onLoad(bannerAds);
                    BLogger.d("UAD_BANNER_LOG", "请求GDT banner广告成功 cpm=" + unionBannerAdHolder.getAdInfo().cpm + " unitId=" + unionBannerAdHolder.getAdInfo().unitId + " wf_switch=" + unionBannerAdHolder.getAdInfo().wfSwitch);
                }
            }

        });
        unionBannerAdHolder.gdtView = bannerView;

        // Refresh is set to 0 on the view before the request starts.
        bannerView.setRefresh(0);
        bannerView.loadAD();

    }

    /**
     * Shows a full-screen splash only when it exists and is still valid. A null or expired ad is
     * reported as a show failure with no AdInfo2.
     */
    public static void showFullScreenSplash(ViewGroup viewGroup, final SplashAD splashAD) {
        if (splashAD != null && splashAD.isValid()) {
            splashAD.showFullScreenAd(viewGroup);
        } else {
            AdEventReporter.reportShowFail(null, "gdt");
        }
    }

    /**
     * Loads a non-full-screen interstitial into a UnionInteractionAdImpl. The ad counts as loaded
     * only in onRenderSuccess, where its AdInfo2 is built and a one-element list goes to the
     * listener. Failures first try an AdLoadCallback that is not yet ready. Closing records the
     * duration from the shared showTime and preloads the next interaction waterfall ad.
     */
    public static void loadInterstitialV1(final UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener,
                                           final AdLoadCallback adLoadCallback, final String requestSource, final boolean isBuff) {

        if (slot == null) {
            if (listener != null) {
                listener.onError(60001, "请求GDT插屏1.0广告错误");
            }
            if (isBuff) {
                if (slot != null) {
                    slot.getSlotId();
                }
            } else {
                // The request failure, with slot id 0, is reported only when not buffering. The
                // listener gets 60001 either way.
                AdEventReporter.reportRequestFail(slot == null ? 0 : slot.getSlotId(),
                        "gdt", 60001,"");
            }
            BLogger.e("UAD_LOG", "请求GDT插屏1.0广告错误 60001");
            return;
        }

        AdEventReporter.reportRequest(slot, "gdt");

        // The holder is created before the SDK object and receives it right after construction and
        // before loadAD, so onRenderSuccess can read it.
        final UnionInteractionAd unionInteractionAdHolder = new UnionInteractionAdImpl("gdt");

        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(UnionActivityUtils.getInstance().getCurrentNotAdActivity(),
                slot.getUnitId(), new UnifiedInterstitialADListener() {
            public boolean clicked;
            public boolean closed = false;

            // Receiving the ad does nothing here. Load handling waits for onRenderSuccess, so the
            // caller hears of the ad only after it renders.
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                try {
                    BLogger.e("UAD_LOG", "请求GDT插屏1.0广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMsg() + " isBuff:" + isBuff + " unitId=" + slot.getUnitId());

                    // No-ad analytics is sent only for requests that are not buffering. The
                    // fallback below runs either way.
                    if (isBuff) {
                        adError.getErrorCode();
                        adError.getErrorMsg();
                    } else {
                        AdEventReporter.reportNoAd(slot, "gdt", 60007, adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }
                    // An AdLoadCallback that is not yet ready takes over the failure. Otherwise
                    // the listener gets the SDK error. Exceptions in this path are swallowed.
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adLoadCallback.loadAd("gdt");
                    } else {
                        if (listener != null) {
                            listener.onError(adError.getErrorCode(), adError.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onADOpened() {
                // Writes the shared show time that onADClosed uses for the duration.
                GdtAdHelper.setShowTime(System.currentTimeMillis());
                if (unionInteractionAdHolder.getInteractionListener() != null) {
                    unionInteractionAdHolder.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onADExposure() {
                AdEventReporter.reportExposure(unionInteractionAdHolder.getAdInfo());
            }

            @Override
            public void onADClicked() {
                if (unionInteractionAdHolder.getInteractionListener() != null) {
                    unionInteractionAdHolder.getInteractionListener().onAdClick(null);
                }
                AdEventReporter.reportClick(unionInteractionAdHolder.getAdInfo());
                // The first click on an app-download ad registers its package for install
                // reporting.
                if (unionInteractionAdHolder.getAdInfo() != null && unionInteractionAdHolder.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportFirstClick(unionInteractionAdHolder.getAdInfo());
                    GdtAdHelper.addInstallListener(unionInteractionAdHolder.getAdInfo().packageName, unionInteractionAdHolder.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

                try {
                    // The caller is told of the close first. Then the duration from the shared
                    // showTime and the close are reported, and the next interaction waterfall ad
                    // is preloaded. Exceptions are swallowed.
                    if (unionInteractionAdHolder.getInteractionListener() != null) {
                        unionInteractionAdHolder.getInteractionListener().onAdClose();
                    }
                    long adCurrentTime = System.currentTimeMillis() - GdtAdHelper.getShowTime();
                    AdEventReporter.reportShowDuration(unionInteractionAdHolder.getAdInfo(), adCurrentTime);
                    AdEventReporter.reportClose(unionInteractionAdHolder.getAdInfo());

                    AdPreloader2.getInstance().preloadInteractionAdWf(slot);
                } catch (Exception e) {
                }
            }

            @Override
            public void onRenderSuccess() {
                BLogger.e("UAD_LOG", "unifiedInterstitialAD onRenderSuccess", true);
                // The false flag marks this AdInfo2 as not full-screen. The AdInfo2 is built from
                // the interstitial held by the holder.
                AdInfo2 adInfo = AdInfo2.createFullScreen(slot.getSlotId(), slot.getUnitId(), unionInteractionAdHolder.getUnifiedInterstitialAD(), false /*非全屏*/);

                adInfo.key = requestSource;
                adInfo.appInfo = slot.getAppInfo();
                adInfo.webInfo = slot.getWebInfo();

                adInfo.screenType = slot.getScreenType();
                adInfo.template = slot.getTemplate();
                adInfo.expressWidth = slot.getExpressViewWidth();
                adInfo.expressHeight = slot.getExpressViewHeight();

                try {
                    // wf_switch "2" reads the interstitial's ECPM. Example: 300 gives "3.00".
                    // Other values use the slot's cpm, and exceptions are swallowed.
                    if ("2".equals(slot.getWf_switch())) {
                        adInfo.ecpm = unionInteractionAdHolder.getUnifiedInterstitialAD().getECPM();
                        adInfo.ecpmLevel = unionInteractionAdHolder.getUnifiedInterstitialAD().getECPMLevel();
                        adInfo.cpm = String.format("%.2f", unionInteractionAdHolder.getUnifiedInterstitialAD().getECPM() / 100.f).replace(",", ".");
                    } else {
                        adInfo.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                }

                adInfo.wfSwitch = slot.getWf_switch();
                adInfo.wfSort = slot.getWf_sort();
                adInfo.validTime = slot.getValid_time();
                adInfo.rtyCount = slot.getRty_cn();
                adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                unionInteractionAdHolder.setAdInfo(adInfo);
                // Load latency is reported and cleared. reportCache is sent only when not
                // buffering.
                AdEventReporter.reportLoaded(adInfo);
                adInfo.fetchDuration = 0;
                if (!isBuff) {
                    AdEventReporter.reportCache(adInfo);
                }

                // The holder goes to the listener as a one-element list. Without a listener, the
                // ad is still reported as loaded.
                if (listener != null) {
                    List<UnionInteractionAd> interactionAds = new ArrayList<>();
                    interactionAds.add(unionInteractionAdHolder);
                    listener.onLoad(interactionAds);
                }
                BLogger.d("UAD_LOG", "请求GDT插屏1.0广告成功");

            }

            @Override
            public void onRenderFail() {
                // A render failure reaches only the holder's interaction listener, with null, ""
                // and 0. The load listener gets neither onLoad nor onError for this request.
                if (unionInteractionAdHolder.getInteractionListener() != null) {
                    unionInteractionAdHolder.getInteractionListener().onRenderFail(null, "", 0);
                }
            }
        });
        unionInteractionAdHolder.setUnifiedInterstitialAD(unifiedInterstitialAD);

        unifiedInterstitialAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .build());

        // loadAD requests the regular interstitial. showInterstitial displays it later.
        unifiedInterstitialAD.loadAD();
    }

    /**
     * Called from the start-success callback. It sets the flag and returns true.
     */
    public static boolean markSdkStarted() {
        sdkStarted = true;
        return true;
    }
}
