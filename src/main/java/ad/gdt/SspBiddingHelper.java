/*
 * Adapts the Baidu Mobads SDK to the union ad layer. It initializes the SDK once on a background
 * thread, loads splash, reward video, full-screen, interstitial and feed ads, wraps each loaded ad
 * with an AdInfo2 that carries price and waterfall fields, and sends bidding win and loss notices.
 * Each loader reports events through AdEventReporter. It hands the ad to an AdLoadCallback when
 * caching, or otherwise to a caller listener. On failure it either moves a not-yet-ready waterfall
 * on with loadAd("ssp") or reports an error. Shared static state includes sdkInitialized, appId,
 * dspCode, reportEcpm and pendingAds.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.hz.HzAdSupport;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.ExtraParamsUtils;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ad.cache.union.AdCacheChecker;
import ad.cache.union.AdMaterialChecker;
import ad.cache.union.AdPreloader;
import ad.cache.union.AdPreloader2;
import ad.cache.union.BiddingReporter;
import ad.feed.AdInfo;
import ad.feed.AdInfo2;
import ad.feed.MultiSourceFeedAd;
import ad.feed.RewardVideoAdHolder;
import ad.feed.SplashAdWrapper;
import ad.feed.UnionFullScreenAd;
import ad.feed.UnionInteractionAdImpl;
import ad.report.AdEventReporter;
import app.union.ads.AdLoadCallback;

/**
 * Every field and method is static, so all callers share one set of SDK state, install-tracking
 * entries and reporting values.
 */
public final class SspBiddingHelper {

    /**
     * Maps an app package name to the AdInfo2 of a clicked download ad, so a later install of that
     * package can be reported once by consumePendingAd. It is created lazily on the first
     * addPendingAd. Because it is a WeakHashMap, an entry can disappear once nothing else holds a
     * strong reference to its key string.
     */
    public static WeakHashMap<String, AdInfo2> pendingAds;
    /**
     * Written by setAppId only after bdAdConfig.init() returns, and read by loadRewardVideo when
     * it builds the SDK extra info; it stays null until a successful init.
     */
    public static String appId;
    /**
     * Volatile so that the value written on the init thread is seen by loader calls on other
     * threads; loaders that check it fail fast with 60001 or 60006 while it is false, and nothing
     * in this class sets it back to false.
     */
    public static volatile boolean sdkInitialized;
    /**
     * Marks that an init thread has been started, so concurrent or repeated initSdk calls do not
     * start a second one; it is set under the class lock and cleared only when init throws, which
     * allows a later retry.
     */
    private static volatile boolean sdkInitStarting;
    /**
     * Numeric source code written by setDspCode from a cached ad; it starts empty and, being
     * static, keeps its last value for every later reward request, not only the one that set it.
     */
    public static String dspCode = "";
    /**
     * Price of the cached ad as whole hundredths in a string, written by updateReportEcpm; for
     * example a cpm of "12.5" is stored as "1250".
     */
    public static String reportEcpm = "";

    /**
     * Applies the SDK privacy switches on every call, then starts a one-time asynchronous SDK init
     * for a non-empty appSid. The method returns before the SDK is ready, so loaders called right
     * after it may still see sdkInitialized as false.
     */
    public static void initSdk(final Context context, final String appSid, final boolean debug) {
        try {
            // The permission block runs on each call, even after init, so the current isForbidPerm
            // value is applied each time. Storage is always allowed, while device ID, location,
            // app list and device info follow the inverse of isForbidPerm. Any exception here is
            // swallowed, so a permission problem does not stop the init below.
            if (!TextUtils.isEmpty(appSid)) {
                boolean isForbidPerm = AdTool.getAdTool().getAdxManager().isForbidPerm();
                boolean allowPermission = !isForbidPerm;
                MobadsPermissionSettings.setPermissionStorage(true);
                MobadsPermissionSettings.setPermissionReadDeviceID(allowPermission);
                MobadsPermissionSettings.setPermissionLocation(allowPermission);
                MobadsPermissionSettings.setPermissionAppList(allowPermission);
                MobadsPermissionSettings.setPermissionDeviceInfo(allowPermission);
                BLogger.i("UAD", "SSP isForbid:" + isForbidPerm);
            }
        } catch (Exception e) {
        }
        // Lock-free fast path. After a successful init the method does nothing more, and an empty
        // appSid never starts a thread, although the permission switches above were still only
        // applied for a non-empty appSid.
        if (sdkInitialized) return;
        if (TextUtils.isEmpty(appSid)) return;
        // The flags are checked again under the class lock, because two callers can both pass the
        // unsynchronized check above. Only the first caller to set sdkInitStarting goes on to
        // create the init thread.
        synchronized (SspBiddingHelper.class) {
            if (sdkInitialized || sdkInitStarting) return;
            sdkInitStarting = true;
        }
        BLogger.i("UAD", "SSP initSdk:" + Thread.currentThread().getName());
        // Init runs on its own thread so the caller is not blocked by the SDK build and init.
        // Success and failure are only visible through the flags and the sdk-init report.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The config carries the app name, the appSid, one extra parameter and
                            // download dialog settings. The debug flag is passed straight through
                            // to the SDK builder.
                            BDAdConfig bdAdConfig =
                                    new BDAdConfig.Builder()
                                            .setAppName(GlobalConfig.getAppName(context))
                                            .setAppsid(appSid)
                                            .putExtraParam("pk_change_rc", "false")
                                            .setDialogParams(
                                                    new BDDialogParams.Builder()
                                                            .setDlDialogType(1)
                                                            .setDlDialogAnimStyle(0)
                                                            .build())
                                            .setDebug(debug)
                                            .build(context);
                            // The order matters. The SDK is initialized first, and only then is
                            // the ready flag set and appId stored, so a loader that sees
                            // sdkInitialized is using an SDK whose init call has returned.
                            bdAdConfig.init();
                            markSdkInitialized();
                            setAppId(appSid);
                            AdEventReporter.reportSdkInit("ssp", 1, "");
                            BLogger.d("UAD_LOG", "百度SDK初始化成功", true);
                            BLogger.i("UAD", "SSP endInit:" + Thread.currentThread().getName());
                        } catch (Exception e) {
                            // Clearing the starting flag on failure lets the next initSdk call try
                            // again. sdkInitialized stays false, so the gated loaders keep failing
                            // until a later attempt succeeds.
                            sdkInitStarting = false;
                            // The failure is reported with status 0 and the exception message. An
                            // empty string is sent when the message is null, so the report never
                            // carries the word "null".
                            AdEventReporter.reportSdkInit(
                                    "ssp",
                                    0,
                                    "" + (e.getMessage() == null ? "" : e.getMessage()));
                            BLogger.e("UAD_LOG", "百度SDK初始化失败", true);
                            e.printStackTrace();
                        }
                    }
                },
                "baiduInitThread")
                .start();
    }

    /**
     * 请求开屏广告
     */
    public static void loadSplashAd(UnionAdSlot adSlot, AdInfo configHolder) {
        // Without a config holder there is nowhere to deliver a result, so the call returns
        // without any report or callback.
        if (configHolder == null) return;

        // A null slot fails at once with code 60001. The load failure is reported with slot id 0,
        // since there is no slot to read an id from.
        if (adSlot == null) {
            if (configHolder.fullScreenListener != null) {
                configHolder.fullScreenListener.onError(60001, "请求百度开屏广告错误");
            }
            AdEventReporter.reportLoadFailure(adSlot == null ? 0 : adSlot.getSlotId(), "ssp", 60001, "");
            BLogger.e("UAD_SPLASH_LOG", "请求百度开屏广告错误 60001", true);
            return;
        }
        try {
            // Slot id and unit id prefix shared by every log line in this listener, so all splash
            // callbacks for one request can be matched in the logs.
            final String slotLog = adSlot.getSlotId() + " unitId:" + adSlot.getUnitId();
            AdEventReporter.reportSlotRequest(adSlot, "ssp");
            BLogger.d("UAD_SPLASH_LOG", slotLog + "请求百度开屏广告");
            // The wrapper is created before the listener because every callback reads its AdInfo2,
            // interaction listener and render listener. Its sspSplashAd field is filled in just
            // before load().
            final UnionFullScreenAd unionFullScreenAd = new UnionFullScreenAd(null, "ssp");
            SplashInteractionListener splashInteractionListener = new SplashInteractionListener() {
                // Per-request flag so that a splash app ad reports its download click and
                // registers its install listener only on the first click, however many clicks
                // follow.
                private boolean isDownloadClick;
                // Time of onAdPresent, used as the start point of the exposure duration sent in
                // onAdExposed.
                private long showTime = 0;

                /**
                 * 广告展示成功
                 */
                @Override
                public void onAdPresent() {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onAdPresent");
                    // The show time is recorded before the show callbacks run, so the exposure
                    // duration counts from the moment the SDK presented the ad.
                    showTime = System.currentTimeMillis();
                    if (unionFullScreenAd.getAdInteractionListener() != null) {
                        unionFullScreenAd.getAdInteractionListener().onAdShow();
                    }
                    AdEventReporter.reportShow(unionFullScreenAd.getAdInfo());
                }

                /**
                 * 广告曝光
                 */
                @Override
                public void onAdExposed() {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onAdExposed");
                    // Exposure duration is the current time minus showTime. For example, present
                    // at 1000 ms and exposed at 1350 ms gives 350.
                    AdEventReporter.reportExposure(unionFullScreenAd.getAdInfo(), System.currentTimeMillis() - showTime);
                }

                /**
                 * 广告已加载
                 */
                @Override
                public void onADLoaded() {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onADLoaded");
                }

                /**
                 * 广告点击
                 */
                @Override
                public void onAdClick() {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onAdClick");
                    if (unionFullScreenAd.getAdInteractionListener() != null) {
                        unionFullScreenAd.getAdInteractionListener().onAdVideoBarClick();
                    }
                    AdEventReporter.reportClick(unionFullScreenAd.getAdInfo());
                    // The download click and install tracking apply only when the AdInfo2 marks an
                    // app ad. Install tracking here goes through GdtAdHelper rather than this
                    // class's pendingAds map.
                    if (unionFullScreenAd.getAdInfo() != null && unionFullScreenAd.getAdInfo().isApp) {
                        if (!isDownloadClick) {
                            AdEventReporter.reportDownloadClick(unionFullScreenAd.getAdInfo());
                            GdtAdHelper.addInstallListener(unionFullScreenAd.getAdInfo().packageName, unionFullScreenAd.getAdInfo());
                            isDownloadClick = true;
                        }
                    }
                }

                /**
                 * 广告被关闭
                 */
                @Override
                public void onAdDismissed() {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onAdDismissed");
                    // A dismissal is reported both as a dismiss and as a close, before the
                    // interaction listener is told.
                    AdEventReporter.reportDismiss(unionFullScreenAd.getAdInfo());
                    AdEventReporter.reportClose(unionFullScreenAd.getAdInfo());
                    if (unionFullScreenAd.getAdInteractionListener() != null) {
                        unionFullScreenAd.getAdInteractionListener().onAdClose();
                        // Dismissal is passed on as a verified reward with amount 0 and an empty
                        // name. The same call is made on skip and on landing-page close, so every
                        // way a splash ends counts as rewarded here.
                        unionFullScreenAd.getAdInteractionListener().onRewardVerify(true, 0, "");
                    }
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onAdDismissed " + "preLoadWfVideoAd");
                    // The end of a splash triggers a waterfall video preload keyed by this ad's
                    // info. The same call follows skip and landing-page close.
                    AdPreloader.preloadWfVideoAd(unionFullScreenAd.getAdInfo());
                    // The render listener is told the splash is finished through onRenderFail,
                    // with a reason string that names which SDK callback ended it.
                    if (unionFullScreenAd.renderListener != null) {
                        unionFullScreenAd.renderListener.onRenderFail("ssp onAdDismissed");
                    }
                }

                /**
                 * 广告获取失效
                 */
                @Override
                public void onAdFailed(String reason) {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onAdFailed");
                    // In cache mode the failure is not reported here, so a background fill does
                    // not add a failure event of its own.
                    if (!configHolder.cacheEnabled) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, reason);
                    }
                    BLogger.e("UAD_SPLASH_LOG", slotLog + "请求ssp开屏广告失败 " + reason, true);
                    // If a waterfall config exists and is not yet ready, the next source is tried
                    // with loadAd("ssp"). Otherwise the caller's listener gets error code 1 with
                    // the SDK's reason.
                    if (configHolder.config != null && !configHolder.config.isReady()) {
                        configHolder.config.loadAd("ssp");
                    } else {
                        if (configHolder.fullScreenListener != null) {
                            configHolder.fullScreenListener.onError(1, "请求ssp开屏广告失败 " + reason);
                        }
                    }
                }

                /**
                 * 广告缓存失败
                 */
                @Override
                public void onAdCacheFailed() {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + " ssp onAdCacheFailed");
                }

                /**
                 * 广告缓存成功
                 */
                @Override
                public void onAdCacheSuccess() {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onAdCacheSuccess");
                    // The AdInfo2 is built only once the SDK has cached the ad, not in onADLoaded,
                    // which only logs. sspSplashAd was assigned before load(), so it is set by the
                    // time this callback reads its price.
                    AdInfo2 adInfo2 = AdInfo2.createSplashInfo(adSlot.getSlotId(), adSlot.getUnitId(), unionFullScreenAd.sspSplashAd);
                    adInfo2.key = configHolder.slotId;
                    try {
                        // When wf_switch is "2", the SDK's ECPM level string is taken as the
                        // price. For example, "1234" gives ecpm 1234, ecpmLevel "1234" and cpm
                        // "12.34". The comma replace keeps a dot in locales that format decimals
                        // with a comma. Otherwise the slot's fixed cpm is used, and a parse
                        // failure leaves the fields as createSplashInfo made them.
                        if ("2".equals(adSlot.getWf_switch())) {
                            adInfo2.ecpm = Integer.parseInt(unionFullScreenAd.sspSplashAd.getECPMLevel());
                            adInfo2.cpm = String.format("%.2f", (Float.parseFloat(unionFullScreenAd.sspSplashAd.getECPMLevel()) / 100)).replace(",", ".");
                            adInfo2.ecpmLevel = unionFullScreenAd.sspSplashAd.getECPMLevel();
                        } else {
                            adInfo2.cpm = adSlot.getCpm();
                        }
                    } catch (Exception e) {
                    }
                    adInfo2.wfSort = adSlot.getWf_sort();
                    adInfo2.wfSwitch = adSlot.getWf_switch();
                    adInfo2.appInfo = adSlot.getAppInfo();
                    adInfo2.loadFlag = "1";
                    adInfo2.webInfo = adSlot.getWebInfo();
                    adInfo2.unitId = adSlot.getUnitId();
                    adInfo2.validTime = adSlot.getValid_time();
                    // Fetch duration runs from the slot's start-fetch time to now. It is carried
                    // only by the load-success report.
                    adInfo2.fetchDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                    unionFullScreenAd.setAdInfo(adInfo2);
                    AdEventReporter.reportLoadSuccess(adInfo2);
                    // The duration is cleared straight after the load-success report, so
                    // reportCache and any later report built from this AdInfo2 see 0.
                    adInfo2.fetchDuration = 0;
                    if (!configHolder.cacheEnabled) {
                        AdEventReporter.reportCache(adInfo2);
                    }
                    BLogger.d("UAD_SPLASH_LOG", slotLog + ("2".equals(adInfo2.wfSwitch) ? "请求SSP bidding开屏广告成功 cpm=" : "请求SSP开屏广告成功 cpm=") + adInfo2.cpm);

                    // In cache mode with a config, the ad goes to the config's onAdLoaded. In
                    // every other case it goes to the full-screen listener's onLoad, if one is
                    // set.
                    if (configHolder.config != null && configHolder.cacheEnabled) {
                        configHolder.config.onAdLoaded(unionFullScreenAd);
                    } else {
                        if (configHolder.fullScreenListener != null) {
                            configHolder.fullScreenListener.onLoad(unionFullScreenAd);
                        }
                    }
                }

                /**
                 * 用户点击跳过广告
                 */
                @Override
                public void onAdSkip() {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onAdSkip ");
                    // A skip is reported, then passed to the listener as a skipped video followed
                    // by a verified reward.
                    AdEventReporter.reportSkip(unionFullScreenAd.getAdInfo());
                    if (unionFullScreenAd.getAdInteractionListener() != null) {
                        unionFullScreenAd.getAdInteractionListener().onSkippedVideo();
                        unionFullScreenAd.getAdInteractionListener().onRewardVerify(true, 0, "");
                    }
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onAdSkip " + "preLoadWfVideoAd");
                    AdPreloader.preloadWfVideoAd(unionFullScreenAd.getAdInfo());
                    if (unionFullScreenAd.renderListener != null) {
                        unionFullScreenAd.renderListener.onRenderFail("ssp onAdSkip");
                    }
                }

                /**
                 * lp页面关闭
                 */
                @Override
                public void onLpClosed() {
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp lp页面关闭");
                    // Closing the landing page is handled like a close: a close report, then
                    // onAdClose and a verified reward, then a preload and a render-fail notice.
                    AdEventReporter.reportClose(unionFullScreenAd.getAdInfo());
                    if (unionFullScreenAd.getAdInteractionListener() != null) {
                        unionFullScreenAd.getAdInteractionListener().onAdClose();
                        unionFullScreenAd.getAdInteractionListener().onRewardVerify(true, 0, "");
                    }
                    BLogger.d("UAD_SPLASH_LOG", slotLog + "ssp onLpClosed " + "preLoadWfVideoAd");
                    AdPreloader.preloadWfVideoAd(unionFullScreenAd.getAdInfo());
                    if (unionFullScreenAd.renderListener != null) {
                        unionFullScreenAd.renderListener.onRenderFail("ssp onLpClosed");
                    }

                }

            };

            //自定义参数并封装进adRequestParam
            RequestParameters adRequestParam = null;

            // The request asks the SDK to show download info and to use its dialog frame, using
            // string extras.
            RequestParameters.Builder paramsBuilder = new RequestParameters.Builder();
            paramsBuilder.addExtra("displayDownloadInfo", "true");
            paramsBuilder.addExtra("use_dialog_frame", "true");
            // The request size is the screen in dp. The height is measured in pixels and converted
            // with UIUtils.px2dip, and both values are cast to int, which drops any fraction.
            float dpWidth = UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext());
            int screenHeight = UIUtils.getScreenHeightInPx(AdUnionTool.getAdTool().getContext());
            float dpHeight = UIUtils.px2dip(AdUnionTool.getAdTool().getContext(), screenHeight);
            paramsBuilder.setWidth((int) dpWidth);
            paramsBuilder.setHeight((int) dpHeight);
            adRequestParam = paramsBuilder.build();

            // The splash is built on the current non-ad activity and stored on the wrapper before
            // load(), because onAdCacheSuccess reads its ECPM level through that field.
            unionFullScreenAd.sspSplashAd = new SplashAd(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), adRequestParam, splashInteractionListener);
            unionFullScreenAd.sspSplashAd.load();
        } catch (Exception e) {
            // On an exception a not-yet-ready waterfall moves on, otherwise the listener gets 60001.
            BLogger.e("UAD_SPLASH_LOG", "ssp splash error:" + e.getMessage());
            if (configHolder.config != null && !configHolder.config.isReady()) {
                configHolder.config.loadAd("ssp");
            } else if (configHolder.fullScreenListener != null) {
                configHolder.fullScreenListener.onError(60001, "请求百度开屏广告错误");
            }
        }

    }

    /**
     * 加载激励视频广告
     */
    public static void loadRewardVideo(UnionAdSlot adSlot, AdInfo configHolder) {
        // A null config holder returns without any report, as in loadSplashAd.
        if (configHolder == null) return;

        // Unlike loadSplashAd, this loader also fails when the SDK has not finished init. Both
        // cases give code 60001, and the load failure is reported with slot id 0 when the slot is
        // null.
        if (adSlot == null || !sdkInitialized) {
            if (configHolder.rewardListener != null) {
                configHolder.rewardListener.onError(60001, "请求SSP激励视频广告错误");
            }
            AdEventReporter.reportLoadFailure(adSlot == null ? 0 : adSlot.getSlotId(), "ssp", 60001, "");
            BLogger.e("UAD_THIRD", "请求SSP激励视频广告错误 60001");
            return;
        }

        // Each reward request asks for a single ad.
        adSlot.setAdCount(1);

        // In cache mode an already cached unit is not requested again. The config first gets a
        // 60007 failure, and only if onError returns false does the waterfall move on. With
        // no config the call just returns.
        if (configHolder.cacheEnabled) {
            if (AdCacheChecker.hasCache(adSlot.getUnitId())) {
                if (configHolder.config != null) {
                    if (!configHolder.config.onError(60007, adSlot.getUnitId() + "广告位已经存在缓存")) {
                        configHolder.config.loadAd("ssp");
                    }
                }
                return;
            }
        }

        BLogger.d("UAD_LOG", "请求SSP激励视频广告 unitId=" + adSlot.getUnitId());

        try {
            // The fetch start is reported with the cache flag, so reports for background and
            // foreground loads can be told apart.
            AdEventReporter.reportFetchStart(adSlot, "ssp", configHolder.cacheEnabled);

            // The holder is created before the SDK object so that the listener can reach its
            // AdInfo2 and interaction listener. Its baiduAd field is filled in just after
            // construction.
            final RewardVideoAdHolder rewardAdHolder = new RewardVideoAdHolder("ssp");
            RewardVideoAd rewardVideoAd = new RewardVideoAd(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adSlot.getUnitId(), new RewardVideoAd.RewardVideoAdListener() {

                // Time of onAdShow, used to compute the exposure duration sent when the ad closes.
                private long showTime = 0;

                @Override
                public void onAdShow() {
                    AdEventReporter.reportShow(rewardAdHolder.getAdInfo());
                    showTime = System.currentTimeMillis();
                    if (rewardAdHolder.getAdInteractionListener() != null) {
                        rewardAdHolder.getAdInteractionListener().onAdShow();
                    }
                    if (rewardAdHolder.getAdInfo() != null) {
                        // When the ad has info, its package name is marked as show-started through
                        // HzAdSupport.
                        HzAdSupport.markShowStarted(rewardAdHolder.getAdInfo().packageName);
                    }
                }

                @Override
                public void onAdClick() {
                    // The whole click handler sits in a try, so an exception thrown while
                    // reporting or registering the click is swallowed and does not escape into the
                    // SDK callback.
                    try {
                        if (rewardAdHolder.getAdInteractionListener() != null) {
                            rewardAdHolder.getAdInteractionListener().onAdVideoBarClick();
                        }
                        AdEventReporter.reportClick(rewardAdHolder.getAdInfo());
                        // App ads are registered in pendingAds under their package name, so
                        // consumePendingAd can report the install later. There is no once-only
                        // flag here, so each click repeats the download-click report and the
                        // registration.
                        if (rewardAdHolder.getAdInfo().isApp) {
                            addPendingAd(rewardAdHolder.getAdInfo().packageName, rewardAdHolder.getAdInfo());
                            AdEventReporter.reportDownloadClick(rewardAdHolder.getAdInfo());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAdClose(float v) {
                    // On close the ad reports close and exposure, shows the FeedDialogUtils
                    // again-dialog with the holder's listener and info, and preloads the next
                    // waterfall video. Any exception stops the remaining steps silently.
                    try {
                        AdEventReporter.reportClose(rewardAdHolder.getAdInfo());
                        // Exposure is measured from onAdShow to close. For example, a show at 5000
                        // ms and a close at 35000 ms gives 30000.
                        AdEventReporter.reportExposure(rewardAdHolder.getAdInfo(), (System.currentTimeMillis() - showTime));
                        FeedDialogUtils.showAgainDialog(rewardAdHolder.getAdInteractionListener(), rewardAdHolder.getAdInfo());
                        AdPreloader.preloadWfVideoAd(rewardAdHolder.getAdInfo());
                    } catch (Exception e) {

                    }
                }

                @Override
                public void playCompletion() {
                    // Completion is reported before the listener's onVideoComplete is called.
                    AdEventReporter.reportVideoComplete(rewardAdHolder.getAdInfo());
                    if (rewardAdHolder.getAdInteractionListener() != null) {
                        rewardAdHolder.getAdInteractionListener().onVideoComplete();
                    }
                }

                @Override
                public void onAdSkip(float v) {
                    // A skip is reported and passed to the listener. It does not end the ad, and
                    // onAdClose still handles the close reports.
                    AdEventReporter.reportSkip(rewardAdHolder.getAdInfo());
                    if (rewardAdHolder.getAdInteractionListener() != null) {
                        rewardAdHolder.getAdInteractionListener().onSkippedVideo();
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    BLogger.d("UAD_THIRD", "百度激励视频 onVideoDownloadSuccess");
                }

                @Override
                public void onVideoDownloadFailed() {
                }

                @Override
                public void onAdLoaded() {
                    BLogger.e("UAD_THIRD", "百度激励视频 onAdLoaded");
                    // The info is built from rewardAdHolder.baiduAd. That field is set right after
                    // construction and before load(), so it is already in place when this callback
                    // reads the ECPM level.
                    AdInfo2 adInfo2 = AdInfo2.createRewardInfo(adSlot.getSlotId(), adSlot.getUnitId(), rewardAdHolder.baiduAd);
                    adInfo2.key = configHolder.slotId;
                    adInfo2.appInfo = adSlot.getAppInfo();
                    adInfo2.webInfo = adSlot.getWebInfo();
                    try {
                        // With wf_switch "2", the SDK price is used. For example, an ECPM level of
                        // "850" gives ecpm 850 and cpm "8.50". Otherwise the slot cpm is used, and
                        // a parse error leaves the price fields unset.
                        if ("2".equals(adSlot.getWf_switch())) {
                            adInfo2.ecpm = Integer.parseInt(rewardAdHolder.baiduAd.getECPMLevel());
                            adInfo2.ecpmLevel = rewardAdHolder.baiduAd.getECPMLevel();
                            adInfo2.cpm = String.format("%.2f", (Float.parseFloat(rewardAdHolder.baiduAd.getECPMLevel()) / 100)).replace(",", ".");
                        } else {
                            adInfo2.cpm = adSlot.getCpm();
                        }
                    } catch (Exception e) {
                    }
                    adInfo2.wfSwitch = adSlot.getWf_switch();
                    adInfo2.wfSort = adSlot.getWf_sort();
                    adInfo2.validTime = adSlot.getValid_time();
                    adInfo2.fetchDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                    // Request count, retry count and the force flag are copied from the slot so
                    // later reports and bidding can read them from the AdInfo2 alone.
                    adInfo2.reqCount = adSlot.getReq_count();
                    adInfo2.rtyCount = adSlot.getRty_cn();
                    adInfo2.isForce = adSlot.isIs_force();
                    rewardAdHolder.setAdInfo(adInfo2);
                    AdEventReporter.reportLoadSuccess(adInfo2);
                    adInfo2.fetchDuration = 0;
                    if (!configHolder.cacheEnabled) {
                        AdEventReporter.reportCache(adInfo2);
                    }

                    BLogger.d("UAD_THIRD", "请求SSP激励视频广告成功", !configHolder.cacheEnabled);

                    // Cached loads go to the config, and everything else goes to the reward
                    // listener, the same routing as in the splash loader.
                    if (configHolder.config != null && configHolder.cacheEnabled) {
                        configHolder.config.onAdLoaded(rewardAdHolder);
                    } else {
                        if (configHolder.rewardListener != null) {
                            configHolder.rewardListener.onLoad(rewardAdHolder);
                        }
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    BLogger.d("UAD_THIRD", adSlot.getUnitId() + " 百度激励视频 onAdFailed s=" + reason);
                    // Failures are reported only outside cache mode, so a failed background fill
                    // does not count as a failed request.
                    if (!configHolder.cacheEnabled) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, reason);
                    }
                    // With a config, a failure that onError does not consume moves the
                    // waterfall on. Without a config, the reward listener gets the SDK's reason
                    // with code 60007.
                    if (configHolder.config != null) {
                        if (!configHolder.config.onError(60007, reason)) {
                            configHolder.config.loadAd("ssp");
                        }
                    } else {
                        if (configHolder.rewardListener != null) {
                            configHolder.rewardListener.onError(60007, reason);
                        }
                    }
                }

                @Override
                public void onRewardVerify(boolean b) {
                    if (rewardAdHolder.getAdInteractionListener() != null) {
                        // The reward type passed on is 2 when AdPreloader2.isBidding is set at the
                        // moment of verification, and 1 otherwise. The amount is 0 and the name is
                        // empty.
                        rewardAdHolder.getAdInteractionListener().onRewardVerify(b, AdPreloader2.isBidding ? 2 : 1, 0, "");
                    }
                    // The reward is reported even when there is no interaction listener to notify.
                    AdEventReporter.reportReward(rewardAdHolder.getAdInfo());
                }
            }, false);
            // Set before load() so that onAdLoaded and the bidding notices in this class can reach
            // the SDK object through the holder.
            rewardAdHolder.baiduAd = rewardVideoAd;
            // The user id sent to the SDK is the device id from GlobalConfig.
            rewardVideoAd.setUserId(GlobalConfig.getDeviceId(AdTool.getAdTool().getContext())); // 设置用户标识
            // 向广告SDK传参
            rewardVideoAd.setExtraInfo(ExtraParamsUtils.getExtraParams(appId, adSlot));

            // If a cached ad exists for this slot id, its source and price are written into
            // dspCode and reportEcpm, which the request parameters below may then carry.
            AdInfo2 adInfo2 = AdCacheChecker.getCachedAd(adSlot.getSlotId());
            if (adInfo2 != null) {
                reportToDsp(adInfo2);
            }

            // The OAID is always sent as custom extension "S".
            RequestParameters.Builder adRequestParamsBuilder = new RequestParameters
                    .Builder().addCustExt("S", GlobalConfig.getOAID());

            // Extensions "A" and "B" are added only when both values are non-empty. Both are
            // static, so values from an earlier reportToDsp are still sent when no ad is cached
            // for this slot.
            if (!TextUtils.isEmpty(dspCode) && !TextUtils.isEmpty(reportEcpm)) {
                adRequestParamsBuilder
                        .addCustExt("A", dspCode)
                        .addCustExt("B", reportEcpm);
            }
            rewardVideoAd.setRequestParameters(adRequestParamsBuilder.build());
            rewardVideoAd.load();

        } catch (Exception e) {
            // If building or loading throws, only an "ad_error_ssp" event with the slot id, the
            // source and the message is sent. Neither the listener nor the config is called on
            // this path.
            long slotId = adSlot.getSlotId();
            String message = e.getMessage();
            Map<String, String> params = AdEventReporter.createEventParams(null);
            params.put("slot_id", String.valueOf(slotId));
            params.put("source", "ssp");
            params.put("error_message", message);
            ReportHandler.onEvent("ad_error_ssp", params);
        }
    }

    /**
     * 展示激励视频广告
     */
    public static void showRewardVideoAd(RewardVideoAd rewardVideoAd, AdInfo2 adInfo2) {
        // The SDK is told not to show its dialog on skip before show() is called.
        if (rewardVideoAd != null) {
            rewardVideoAd.setShowDialogOnSkip(false);
            rewardVideoAd.show();
        } else {
            // A null ad is not shown and is reported as not ready for this source.
            AdEventReporter.reportNotReady(adInfo2, "ssp");
        }
    }

    /**
     * 向百度发送竞价成功通知
     */
    public static void sendWinNotification(long slotId, final Object ownInfo, final Object adInfo) {
        // Tells the SDK that its ad won, priced from the competing ad in adInfo. The branch is
        // chosen by ownInfo's type, and every branch after the reward one also needs adInfo to be
        // the same type. Any exception is caught and reported as a "third_bidding_win" error.
        try {
            if (ownInfo instanceof UnionRewardVideoAd) {
                if (ownInfo != null && ((UnionRewardVideoAd) ownInfo).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "SSP sendWinNotification setBidEcpm=" + ((UnionRewardVideoAd) ownInfo).getAdInfo().ecpm, true);

                    double ecpm;
                    // Defaults used when adInfo is not a usable reward ad: adn "10", with the
                    // price taken from the slot's average cpm.
                    String adn = "10";
                    String ecpmLevel;
                    if (adInfo != null && adInfo instanceof UnionRewardVideoAd && ((UnionRewardVideoAd) adInfo).getAdInfo() != null) {

                        // The lowest cpm for the competing ad's slot stands in for its price when
                        // that cpm is the string "1".
                        int backupCode = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) adInfo).getAdInfo().slotId);

                        // The price is in hundredths. For example, a cpm of "8.5" gives 850.0, and
                        // a cpm of "1" with a lowest cpm of 3 gives "3", which becomes 300.0.
                        ecpm = Double.parseDouble("1".equals(((UnionRewardVideoAd) adInfo).getAdInfo().cpm) ? String.valueOf(backupCode) : ((UnionRewardVideoAd) adInfo).getAdInfo().cpm) * 100;

                        // When BiddingReporter returns a source, its report price replaces the one
                        // above and is written back onto the competing ad's info. For example, a
                        // report cpm of 6.0 gives 600.0, stored back as "6.0".
                        BiddingReportData reportInfo = BiddingReporter.buildWinData("ssp", (UnionRewardVideoAd) ownInfo, (UnionRewardVideoAd) adInfo);
                        if (!TextUtils.isEmpty(reportInfo.getSource())) {
                            ecpm = reportInfo.getReportCpm() * 100;
                            ((UnionRewardVideoAd) adInfo).getAdInfo().reportCpm = ecpm / 100 + "";
                            ((UnionRewardVideoAd) adInfo).getAdInfo().biddingSource = reportInfo.getSource();
                        }

                        String adnSource = ((UnionRewardVideoAd) adInfo).getAdInfo().source;
                        // The adn sent is the competing ad's source mapped by mapAdnCode. For
                        // example, "gdt" gives "2".
                        adn = mapAdnCode(adnSource);

                        // The competing ad's wfSwitch is passed as the level argument, and
                        // buildWinParams turns it into bid_t.
                        ecpmLevel = ((UnionRewardVideoAd) adInfo).getAdInfo().wfSwitch;
                    } else {
                        // With no competing reward ad, the average cpm of slotId times 100 is
                        // used, with adn "10" and an empty level, so bid_t becomes 4.
                        ecpm = 100 * AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                        ecpmLevel = "";
                    }
                    ((RewardVideoAdHolder) ownInfo).baiduAd.biddingSuccess(buildWinParams(ecpm, adn, ecpmLevel), new BiddingNotificationCallback());

                    // ownInfo is reached as a RewardVideoAdHolder for the SDK call above. The win
                    // is then recorded against ownInfo's info, with adInfo as the other party.
                    AdEventReporter.reportThirdBidding("ssp", slotId, ((UnionRewardVideoAd) ownInfo).getAdInfo(), adInfo, "third_bidding_win");
                }
            } else if (ownInfo instanceof UnionSplashAd && adInfo instanceof UnionSplashAd) {
                // Splash win: the price comes straight from the competing ad's integer ecpm field,
                // with no cpm parsing or BiddingReporter override.
                if (ownInfo != null && ((UnionSplashAd) ownInfo).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "SSP开屏  sendWinNotification setBidEcpm=" + ((UnionSplashAd) ownInfo).getAdInfo().ecpm, true);
                    String adn = "10";
                    String ecpmLevel = "";
                    // The adn and level come from the competing splash only when it has an
                    // AdInfo2. Otherwise they stay at "10" and empty.
                    if (adInfo != null && ((UnionSplashAd) adInfo).getAdInfo() != null) {
                        String adnSource = ((UnionSplashAd) adInfo).getAdInfo().source;
                        adn = mapAdnCode(adnSource);
                        ecpmLevel = ((UnionSplashAd) adInfo).getAdInfo().wfSwitch;
                    }
                    ((UnionSplashAd) ownInfo).getBdSplashAd().biddingSuccess(buildWinParams(((UnionSplashAd) adInfo).getAdInfo().ecpm, adn, ecpmLevel), new BiddingNotificationCallback());
                    // The win is recorded through reportThirdBidding against ownInfo's info.
                    AdEventReporter.reportThirdBidding("ssp", slotId, ((UnionSplashAd) ownInfo).getAdInfo(), adInfo, "third_bidding_win");
                }
            } else if (ownInfo instanceof UnionInteractionAd && adInfo instanceof UnionInteractionAd) {
                // Interstitial win, built the same way as the splash case, through the SDK's
                // express interstitial object.
                if (ownInfo != null && ((UnionInteractionAd) ownInfo).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "SSP插屏  sendWinNotification setBidEcpm=" + ((UnionInteractionAd) ownInfo).getAdInfo().ecpm, true);
                    String adn = "10";
                    String ecpmLevel = "";
                    if (adInfo != null && ((UnionInteractionAd) adInfo).getAdInfo() != null) {
                        String adnSource = ((UnionInteractionAd) adInfo).getAdInfo().source;
                        adn = mapAdnCode(adnSource);
                        ecpmLevel = ((UnionInteractionAd) adInfo).getAdInfo().wfSwitch;
                    }
                    ((UnionInteractionAd) ownInfo).getBdExpressInterstitialAd().biddingSuccess(buildWinParams(((UnionInteractionAd) adInfo).getAdInfo().ecpm, adn, ecpmLevel), new BiddingNotificationCallback());
                    AdEventReporter.reportThirdBidding("ssp", slotId, ((UnionInteractionAd) ownInfo).getAdInfo(), adInfo, "third_bidding_win");
                }
            } else if (ownInfo instanceof UnionFeedAd && adInfo instanceof UnionFeedAd) {
                // Feed win, built the same way as the splash case, but the SDK object is chosen
                // below.
                if (ownInfo != null && ((UnionFeedAd) ownInfo).getAdInfo() != null) {
                    BLogger.d("UAD_FEED_LOG", "ssp feed sendWinNotification setBidEcpm=" + ((UnionFeedAd) ownInfo).getAdInfo().ecpm, true);
                    String adn = "10";
                    String ecpmLevel = "";
                    if (adInfo != null && ((UnionFeedAd) adInfo).getAdInfo() != null) {
                        String adnSource = ((UnionFeedAd) adInfo).getAdInfo().source;
                        adn = mapAdnCode(adnSource);
                        ecpmLevel = ((UnionFeedAd) adInfo).getAdInfo().wfSwitch;
                    }
                    // The competing feed ad's integer ecpm is the price. In wf_switch "2" mode
                    // this is the parsed SDK level; otherwise it keeps whatever value the AdInfo2
                    // was created with.
                    int ecpm = ((UnionFeedAd) adInfo).getAdInfo().ecpm;
                    // The native feed response takes priority. The express feed response is
                    // notified only when there is no native one.
                    if (((UnionFeedAd) ownInfo).getSspFeedAd() != null) {
                        ((UnionFeedAd) ownInfo).getSspFeedAd().biddingSuccess(buildWinParams(ecpm, adn, ecpmLevel),
                                new BiddingNotificationCallback());
                    } else if (((UnionFeedAd) ownInfo).getSspExpressFeedAd() != null) {
                        ((UnionFeedAd) ownInfo).getSspExpressFeedAd().biddingSuccess(buildWinParams(ecpm, adn, ecpmLevel),
                                new BiddingNotificationCallback());
                    }
                    AdEventReporter.reportThirdBidding("ssp", slotId, ((UnionFeedAd) ownInfo).getAdInfo(), adInfo, "third_bidding_win");
                }
            } else if (ownInfo instanceof UnionFullScreenVideoAd && adInfo instanceof UnionFullScreenVideoAd) {
                // Full-screen video win: ownInfo is handled as a UnionFullScreenAd, which can hold
                // any one of three SDK objects.
                if (ownInfo != null && ((UnionFullScreenVideoAd) ownInfo).getAdInfo() != null) {
                    BLogger.d("UAD_FULL_LOG", "ssp full sendWinNotification setBidEcpm=" + ((UnionFullScreenVideoAd) ownInfo).getAdInfo().ecpm, true);
                    String adn = "10";
                    String ecpmLevel = "";
                    if (adInfo != null && ((UnionFullScreenVideoAd) adInfo).getAdInfo() != null) {
                        String adnSource = ((UnionFullScreenVideoAd) adInfo).getAdInfo().source;
                        adn = mapAdnCode(adnSource);
                        ecpmLevel = ((UnionFullScreenVideoAd) adInfo).getAdInfo().wfSwitch;
                    }
                    int ecpm = ((UnionFullScreenVideoAd) adInfo).getAdInfo().ecpm;
                    // The first non-null of the express interstitial, the express response and the
                    // splash gets the notice, in that order, so only one SDK object is notified.
                    if (((UnionFullScreenAd) ownInfo).expressInterstitialAd != null) {
                        ((UnionFullScreenAd) ownInfo).expressInterstitialAd.biddingSuccess(buildWinParams(ecpm, adn, ecpmLevel),
                                new BiddingNotificationCallback());
                    } else if (((UnionFullScreenAd) ownInfo).expressResponse != null) {
                        ((UnionFullScreenAd) ownInfo).expressResponse.biddingSuccess(buildWinParams(ecpm, adn, ecpmLevel),
                                new BiddingNotificationCallback());
                    } else if (((UnionFullScreenAd) ownInfo).sspSplashAd != null) {
                        ((UnionFullScreenAd) ownInfo).sspSplashAd.biddingSuccess(buildWinParams(ecpm, adn, ecpmLevel),
                                new BiddingNotificationCallback());
                    }
                    AdEventReporter.reportThirdBidding("ssp", slotId, ((UnionFullScreenVideoAd) ownInfo).getAdInfo(), adInfo, "third_bidding_win");
                }
            }

        } catch (Exception e) {
            // Any exception in any branch is reported as a "third_bidding_win" error for this
            // slot, and no notice is retried.
            AdEventReporter.reportError("ssp", slotId, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * 向百度发送竞价失败通知，winInfo为胜出的广告，ownInfo为百度广告
     */
    public static void sendLossNotification(long slotId, Object winInfo, Object ownInfo) {
        // Tells the SDK that its ad in ownInfo lost, priced from the winner in winInfo. Reward ads
        // follow their own path. Every other type returns after the first matching type check, and
        // each notice is recorded with reportThirdBidding.
        try {
            // The default adn differs by type: "1" for splash, interstitial and feed losses, and
            // "10" for full-screen losses. The level defaults to empty, which gives bid_t 4.
            String fullScreenAdn = "10";
            String adn = "1";
            String wfSwitch = "";
            // The non-reward path is taken only when neither side is a reward ad. If either side
            // is one, the reward path in the else branch below is used.
            if (!(winInfo instanceof UnionRewardVideoAd) && !(ownInfo instanceof UnionRewardVideoAd)) {
                AdInfo2 winAdInfo = null;
                if (winInfo instanceof UnionSplashAd || ownInfo instanceof UnionSplashAd) {
                    // The slot's average cpm is the price until a winner of the same type with an
                    // AdInfo2 replaces it.
                    double ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    if (winInfo instanceof UnionSplashAd && winInfo != null && ((UnionSplashAd) winInfo).getAdInfo() != null) {
                        winAdInfo = ((UnionSplashAd) winInfo).getAdInfo();
                        // The winner's cpm string becomes hundredths. For example, "4.5" gives
                        // 450.0, and its wfSwitch and mapped source are sent with it.
                        ecpm = Double.parseDouble(winAdInfo.cpm) * 100;
                        wfSwitch = winAdInfo.wfSwitch;
                        adn = mapAdnCode(winAdInfo.source);
                    }
                    BLogger.d("UAD_BIDDING_LOG", "SSP开屏 sendLossNotification reportPrice=" + ecpm, true);
                    ((UnionSplashAd) ownInfo).getBdSplashAd().biddingFail(buildLossParams(ecpm, adn, wfSwitch, 203), new BiddingNotificationCallback());
                    // winAdInfo is still null when the winner was not a splash with info, and the
                    // report then carries no winning ad.
                    AdEventReporter.reportThirdBidding("ssp", slotId, winAdInfo, ownInfo, "third_bidding_loss");
                    return;
                }
                // Interstitial loss, built the same way, through ownInfo's express interstitial
                // object.
                if (winInfo instanceof UnionInteractionAd || ownInfo instanceof UnionInteractionAd) {
                    double ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    if (winInfo instanceof UnionInteractionAd && winInfo != null && ((UnionInteractionAd) winInfo).getAdInfo() != null) {
                        winAdInfo = ((UnionInteractionAd) winInfo).getAdInfo();
                        ecpm = Double.parseDouble(winAdInfo.cpm) * 100;
                        wfSwitch = winAdInfo.wfSwitch;
                        adn = mapAdnCode(winAdInfo.source);
                    }
                    BLogger.d("UAD_BIDDING_LOG", "SSP插屏 sendLossNotification reportPrice=" + ecpm, true);
                    ((UnionInteractionAd) ownInfo).getBdExpressInterstitialAd().biddingFail(buildLossParams(ecpm, adn, wfSwitch, 203), new BiddingNotificationCallback());
                    AdEventReporter.reportThirdBidding("ssp", slotId, winAdInfo, ownInfo, "third_bidding_loss");
                    return;
                }
                // Feed loss, built the same way, notifying the native response first and the
                // express response only when there is no native one.
                if (winInfo instanceof UnionFeedAd || ownInfo instanceof UnionFeedAd) {
                    double ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    if (winInfo instanceof UnionFeedAd && ((UnionFeedAd) winInfo).getAdInfo() != null) {
                        winAdInfo = ((UnionFeedAd) winInfo).getAdInfo();
                        ecpm = Double.parseDouble(winAdInfo.cpm) * 100;
                        wfSwitch = winAdInfo.wfSwitch;
                        adn = mapAdnCode(winAdInfo.source);
                    }
                    BLogger.d("UAD_FEED_LOG", "ssp信息流 sendLossNotification reportPrice=" + ecpm, true);
                    if (((UnionFeedAd) ownInfo).getSspFeedAd() != null) {
                        ((UnionFeedAd) ownInfo).getSspFeedAd().biddingFail(buildLossParams(ecpm, adn, wfSwitch, 203), new BiddingNotificationCallback());
                    } else if (((UnionFeedAd) ownInfo).getSspExpressFeedAd() != null) {
                        ((UnionFeedAd) ownInfo).getSspExpressFeedAd().biddingFail(buildLossParams(ecpm, adn, wfSwitch, 203), new BiddingNotificationCallback());
                    }
                    AdEventReporter.reportThirdBidding("ssp", slotId, winAdInfo, ownInfo, "third_bidding_loss");
                    return;
                }
                if (winInfo instanceof UnionFullScreenVideoAd || ownInfo instanceof UnionFullScreenVideoAd) {
                    // Full-screen losses start from the cached cpm rather than the slot average.
                    double ecpm = AdCacheChecker.getCachedCpm() * 100;
                    if (winInfo != null && winInfo instanceof UnionFullScreenVideoAd
                            && ((UnionFullScreenVideoAd) winInfo).getAdInfo() != null) {
                        winAdInfo = ((UnionFullScreenVideoAd) winInfo).getAdInfo();
                        // The larger of the cached price and the winner's price is sent. For
                        // example, a cached 3.0 gives 300, and a winner at "4.5" gives 450, which
                        // replaces it.
                        if (ecpm < Double.parseDouble(winAdInfo.cpm) * 100) {
                            ecpm = Double.parseDouble(winAdInfo.cpm) * 100;
                        }
                        fullScreenAdn = mapAdnCode(winAdInfo.source);
                        wfSwitch = winAdInfo.wfSwitch;
                    }
                    // A price of 0 or less falls back to the slot's average cpm times 100.
                    double reportPrice = ecpm <= 0 ? AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100 : ecpm;
                    BLogger.d("UAD_FULL_LOG", "ssp full sendLossNotification reportPrice=" + reportPrice, true);
                    // The same order as the win notice applies: express interstitial first, then
                    // express response, then splash.
                    if (((UnionFullScreenAd) ownInfo).expressInterstitialAd != null) {
                        ((UnionFullScreenAd) ownInfo).expressInterstitialAd.biddingFail(buildLossParams(reportPrice, fullScreenAdn, wfSwitch, 203), new BiddingNotificationCallback());
                    } else if (((UnionFullScreenAd) ownInfo).expressResponse != null) {
                        ((UnionFullScreenAd) ownInfo).expressResponse.biddingFail(buildLossParams(reportPrice, fullScreenAdn, wfSwitch, 203), new BiddingNotificationCallback());
                    } else if (((UnionFullScreenAd) ownInfo).sspSplashAd != null) {
                        ((UnionFullScreenAd) ownInfo).sspSplashAd.biddingFail(buildLossParams(reportPrice, fullScreenAdn, wfSwitch, 203), new BiddingNotificationCallback());
                    }
                    // Without a winning ad, a bare AdInfo2 carrying only the sent price is
                    // reported. For example, a report price of 300.0 becomes cpm "3.0".
                    if (winAdInfo == null) {
                        winAdInfo = new AdInfo2();
                        winAdInfo.cpm = "" + reportPrice / 100;
                    }
                    AdEventReporter.reportThirdBidding("ssp", slotId, winAdInfo, ownInfo, "third_bidding_loss");
                }
            } else {
                // Reward path: winInfo is handled as a reward ad, and its info supplies the price,
                // level and source.
                if (winInfo != null && ((UnionRewardVideoAd) winInfo).getAdInfo() != null) {
                    int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) winInfo).getAdInfo().slotId);
                    // The same rule as the win notice applies: a cpm of "1" is replaced by the
                    // lowest cpm for the winner's slot, and the result is in hundredths.
                    double ecpm = Double.parseDouble("1".equals(((UnionRewardVideoAd) winInfo).getAdInfo().cpm) ? String.valueOf(lowestCpm) : ((UnionRewardVideoAd) winInfo).getAdInfo().cpm) * 100;
                    String winWfSwitch = ((UnionRewardVideoAd) winInfo).getAdInfo().wfSwitch;
                    String winSource = ((UnionRewardVideoAd) winInfo).getAdInfo().source;
                    // A BiddingReporter source replaces the price and also the winner source, so
                    // the adn sent follows the reporter's source. The report values are stored on
                    // ownInfo's info.
                    BiddingReportData reportInfo = BiddingReporter.buildLossData("ssp", (UnionRewardVideoAd) winInfo, (UnionRewardVideoAd) ownInfo);
                    if (!TextUtils.isEmpty(reportInfo.getSource())) {
                        ecpm = reportInfo.getReportCpm() * 100;
                        ((UnionRewardVideoAd) ownInfo).getAdInfo().reportCpm = ecpm / 100 + "";
                        ((UnionRewardVideoAd) ownInfo).getAdInfo().biddingSource = reportInfo.getSource();
                        winSource = reportInfo.getSource();
                    }
                    String winAdn = mapAdnCode(winSource);
                    BLogger.d("UAD_BIDDING_LOG", "SSP sendLossNotification reportPrice=" + ecpm + " adn=" + winAdn, true);
                    ((RewardVideoAdHolder) ownInfo).baiduAd.biddingFail(buildLossParams(ecpm, winAdn, winWfSwitch, 203), new BiddingNotificationCallback());
                    AdEventReporter.reportThirdBidding("ssp", slotId, ((UnionRewardVideoAd) winInfo).getAdInfo(), (UnionRewardVideoAd) ownInfo,
                            "third_bidding_loss");
                    return;
                }
                // With no winner at all, the average price is sent with adn "10", an empty level
                // and reason 201 instead of 203, and no winning ad is recorded.
                if (winInfo == null && ownInfo != null) {
                    double ecpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    BLogger.d("UAD_BIDDING_LOG", "SSP sendLossNotification avgCpm=" + ecpm + " win_bidder=onLine", true);
                    ((RewardVideoAdHolder) ownInfo).baiduAd.biddingFail(buildLossParams(ecpm, "10", "", 201), new BiddingNotificationCallback());
                    AdEventReporter.reportThirdBidding("ssp", slotId, null, ownInfo, "third_bidding_loss");
                }
            }
        } catch (Exception e) {
            // Errors are both logged and reported as a "third_bidding_loss" error for the slot.
            BLogger.e("UAD_BIDDING_LOG", "sendLossNotification error=" + e.getMessage());
            AdEventReporter.reportError("ssp", slotId, "third_bidding_loss", e.getLocalizedMessage());
        }
    }

    /**
     * 将广告源source转换成数字adn
     */
    public static String mapAdnCode(String source) {
        // Fixed source-to-adn table: "tt" gives "1", "gdt" gives "2", "ks" gives "3" and "ssp"
        // gives "9". A null or any other source gives "10".
        if ("tt".equals(source)) return "1";
        if ("gdt".equals(source)) return "2";
        if ("ks".equals(source)) return "3";
        if ("ssp".equals(source)) return "9";
        return "10";
    }

    /**
     * 构建竞价通知参数
     */
    public static LinkedHashMap<String, Object> buildWinParams(double ecpm, String adnId, String ecpmLevel) {
        // Builds the notice map in a fixed key order, since it is a LinkedHashMap. buildLossParams
        // adds the loss reason to this map.
        LinkedHashMap<String, Object> paramInfo = new LinkedHashMap<>();
        // The price is truncated, not rounded. For example, 850.9 is sent as 850.
        paramInfo.put("ecpm", (int) ecpm);
        // The adn must be a numeric string, or Integer.valueOf throws. The values from mapAdnCode
        // and the literals used in this class all are.
        paramInfo.put("adn", Integer.valueOf(adnId));
        // The notice time is in whole seconds since the epoch.
        paramInfo.put("ad_time", System.currentTimeMillis() / 1000);
        // bid_t is 3 for level "2", 2 for level "1", and 4 for an empty, null or any other value.
        int v = 4;
        if (!TextUtils.isEmpty(ecpmLevel)) {
            if ("2".equals(ecpmLevel)) {
                v = 3;
            } else if ("1".equals(ecpmLevel)) {
                v = 2;
            }
        } else {
            v = 4;
        }
        paramInfo.put("bid_t", v);
        return paramInfo;
    }

    /**
     * 百度SSP全屏插屏
     */
    public static void loadFullScreenInterstitialAd(UnionAdSlot adSlot, AdInfo configHolder) {
        // A null slot or an uninitialized SDK fails at once. The listener always gets 60006,
        // whichever of the two caused it.
        if (adSlot == null || !sdkInitialized) {
            if (configHolder.fullScreenListener != null) {
                configHolder.fullScreenListener.onError(60006, "请求ssp全屏插屏视频广告错误");
            }
            if (!configHolder.cacheEnabled) {
                // Outside cache mode a load failure is reported with 60001 when the SDK is ready,
                // which here means the slot was null, and with 60006 when the SDK is not ready.
                AdEventReporter.reportLoadFailure(adSlot == null ? 0 : adSlot.getSlotId(), "ssp", sdkInitialized ? 60001 : 60006, "");
            }
            BLogger.e("UAD_LOG", "sspFull 请求ssp全屏插屏视频广告错误60006 isBuff:" + configHolder.cacheEnabled, true);
            return;
        }
        // Each full-screen request asks for a single ad.
        adSlot.setAdCount(1);

        BLogger.d("UAD_LOG", "sspFull 请求ssp全屏插屏视频广告 unitId = " + adSlot.getUnitId() + " isBuff:" + configHolder.cacheEnabled);

        AdEventReporter.reportFetchStart(adSlot, "ssp", configHolder.cacheEnabled);

        // The wrapper is created first so that every callback can reach its info and listener. Its
        // expressInterstitialAd field is set just before load().
        final UnionFullScreenAd unionInterstitialAd = new UnionFullScreenAd(null, "ssp");
        //初始化插屏
        ExpressInterstitialListener expressInterstitialListener = new ExpressInterstitialListener() {
            // Time of onADExposed, used for the exposure duration and the reward check in
            // onAdClose.
            private long exposeTime = 0;
            // Makes the download click and the pendingAds registration happen only once per loaded
            // ad.
            private boolean isDownloadClick = false;

            @Override
            public void onADExposed() {
                BLogger.d("UAD_LOG", "sspFull onADExposed" + adSlot.getUnitId());
                exposeTime = System.currentTimeMillis();
                if (unionInterstitialAd.getAdInteractionListener() != null) {
                    unionInterstitialAd.getAdInteractionListener().onAdShow();
                }

                AdEventReporter.reportShow(unionInterstitialAd.getAdInfo());
                if (unionInterstitialAd.getAdInfo() != null) {
                    // When the ad has info, its package name is marked as show-started through
                    // HzAdSupport.
                    HzAdSupport.markShowStarted(unionInterstitialAd.getAdInfo().packageName);
                }
            }

            @Override
            public void onADExposureFailed() {
                BLogger.d("UAD_LOG", "sspFull onADExposureFailed" + adSlot.getUnitId());
            }

            @Override
            public void onADLoaded() {
                BLogger.d("UAD_LOG", "sspFull onADLoaded 广告加载成功" + adSlot.getUnitId());
            }

            @Override
            public void onAdCacheFailed() {
                BLogger.d("UAD_LOG", "sspFull onAdCacheFailed" + adSlot.getUnitId());
            }

            @Override
            public void onAdCacheSuccess() {
                BLogger.d("UAD_LOG", "sspFull onAdCacheSuccess" + adSlot.getUnitId() + " 类型：" + adSlot.getScreenType());
                // The info is built from expressInterstitialAd, which was stored on the wrapper
                // before load(), together with the slot's display settings.
                AdInfo2 adInfo2 = AdInfo2.createFullScreenInfo(adSlot.getSlotId(), adSlot.getUnitId(), unionInterstitialAd.expressInterstitialAd);
                adInfo2.key = configHolder.slotId;
                adInfo2.appInfo = adSlot.getAppInfo();
                adInfo2.webInfo = adSlot.getWebInfo();
                adInfo2.screenType = adSlot.getScreenType();
                adInfo2.adOnlineStatus = adSlot.getAd_online_staus();
                adInfo2.template = adSlot.getTemplate();
                adInfo2.expressWidth = adSlot.getExpressViewWidth();
                adInfo2.expressHeight = adSlot.getExpressViewHeight();
                try {
                    // Same pricing as the other loaders, but a parse failure here falls back to
                    // the slot's cpm instead of leaving the price unset.
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo2.ecpm = Integer.parseInt(unionInterstitialAd.expressInterstitialAd.getECPMLevel());
                        adInfo2.ecpmLevel = unionInterstitialAd.expressInterstitialAd.getECPMLevel();
                        adInfo2.cpm = String.format("%.2f", (Float.parseFloat(unionInterstitialAd.expressInterstitialAd.getECPMLevel()) / 100)).replace(",", ".");
                    } else {
                        adInfo2.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                    adInfo2.cpm = adSlot.getCpm();
                }

                adInfo2.wfSwitch = adSlot.getWf_switch();
                adInfo2.wfSort = adSlot.getWf_sort();
                adInfo2.validTime = adSlot.getValid_time();
                adInfo2.fetchDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                adInfo2.reqCount = adSlot.getReq_count();
                adInfo2.rtyCount = adSlot.getRty_cn();
                adInfo2.isForce = adSlot.isIs_force();
                // The load flag is set to "1", as in the splash loader.
                adInfo2.loadFlag = "1";
                unionInterstitialAd.setAdInfo(adInfo2);
                AdEventReporter.reportLoadSuccess(adInfo2);
                adInfo2.fetchDuration = 0;
                if (!configHolder.cacheEnabled) {
                    AdEventReporter.reportCache(adInfo2);
                }

                BLogger.d("UAD_LOG", "sspFull请求SSP全屏插屏视频广告成功:" + configHolder.cacheEnabled + " unitId:" + adSlot.getUnitId() + " cpm:" + adSlot.getCpm() + " slot:" + adSlot.getSlotId() + " wf:" + adSlot.getWf_switch());
                // Cached loads go to the config, and all others go to the full-screen listener.
                if (configHolder.config != null && configHolder.cacheEnabled) {
                    configHolder.config.onAdLoaded(unionInterstitialAd);
                } else {
                    if (configHolder.fullScreenListener != null) {
                        configHolder.fullScreenListener.onLoad(unionInterstitialAd);
                    }
                }

            }

            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
                try {
                    BLogger.d("UAD_LOG", "sspFull onAdFailed 广告加载失败:" + errorMsg + " unitId:" + adSlot.getUnitId());
                    if (!configHolder.cacheEnabled) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, errorCode + ":" + errorMsg);
                    }
                    if (configHolder.config != null && !configHolder.config.isReady()) {
                        configHolder.config.loadAd("ssp");
                    } else {
                        if (configHolder.fullScreenListener != null) {
                            configHolder.fullScreenListener.onError(errorCode, errorMsg);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClick() {
                try {
                    BLogger.d("UAD_LOG", "sspFull onAdClick" + adSlot.getUnitId());
                    if (unionInterstitialAd.getAdInteractionListener() != null) {
                        unionInterstitialAd.getAdInteractionListener().onAdVideoBarClick();
                    }
                    AdEventReporter.reportClick(unionInterstitialAd.getAdInfo());
                    // App ads register in this class's pendingAds on the first click only, so the
                    // install report comes through consumePendingAd.
                    if (unionInterstitialAd.getAdInfo() != null && unionInterstitialAd.getAdInfo().isApp) {
                        if (!isDownloadClick) {
                            AdEventReporter.reportDownloadClick(unionInterstitialAd.getAdInfo());
                            addPendingAd(unionInterstitialAd.getAdInfo().packageName, unionInterstitialAd.getAdInfo());
                            isDownloadClick = true;
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClose() {
                BLogger.d("UAD_LOG", "sspFull onAdClose" + adSlot.getUnitId());
                try {
                    // The exposure duration is measured from onADExposed to close. For example,
                    // exposed at 2000 ms and closed at 17000 ms gives 15000.
                    long exposeDuration = System.currentTimeMillis() - exposeTime;
                    AdEventReporter.reportExposure(unionInterstitialAd.getAdInfo(), exposeDuration);
                    AdEventReporter.reportClose(unionInterstitialAd.getAdInfo());
                    // A close is also reported as video completion, whether or not the video
                    // played to the end.
                    AdEventReporter.reportVideoComplete(unionInterstitialAd.getAdInfo());
                    // AdMaterialChecker decides the reward from the info and the exposure
                    // duration. The reward is reported only when it grants it.
                    boolean isReward = AdMaterialChecker.isRewardEligible(unionInterstitialAd.getAdInfo(), exposeDuration);
                    if (isReward) {
                        AdEventReporter.reportReward(unionInterstitialAd.getAdInfo());
                    }
                    // The listener gets onVideoComplete, then onRewardVerify with the checker's
                    // result, then onAdClose, in that order.
                    if (unionInterstitialAd.getAdInteractionListener() != null) {
                        unionInterstitialAd.getAdInteractionListener().onVideoComplete();
                        BLogger.d("UAD_LOG", "isReward=" + isReward);
                        unionInterstitialAd.getAdInteractionListener().onRewardVerify(isReward, 0, "");
                        unionInterstitialAd.getAdInteractionListener().onAdClose();
                    }
                    // The next waterfall video is preloaded after the close has been handled.
                    AdPreloader.preloadWfVideoAd(unionInterstitialAd.getAdInfo());
                } catch (Exception e) {
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                BLogger.d("UAD_LOG", "sspFull onVideoDownloadSuccess 视频物料缓存成功" + adSlot.getUnitId());
            }

            @Override
            public void onVideoDownloadFailed() {
                BLogger.d("UAD_LOG", "sspFull onVideoDownloadFailed 视频物料缓存失败" + adSlot.getUnitId());
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                try {
                    BLogger.d("UAD_LOG", "sspFull onNoAd:" + errorMsg + " unitId:" + adSlot.getUnitId());
                    if (!configHolder.cacheEnabled) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, errorCode + ":" + errorMsg);
                    }
                    if (configHolder.config != null && !configHolder.config.isReady()) {
                        configHolder.config.loadAd("ssp");
                    } else {
                        if (configHolder.fullScreenListener != null) {
                            configHolder.fullScreenListener.onError(errorCode, errorMsg);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onLpClosed() {
                BLogger.d("UAD_LOG", "sspFull onLpClosed" + adSlot.getUnitId());
            }
        };

        // The interstitial is built on the current non-ad activity for the slot's unit id.
        final ExpressInterstitialAd interstitialAd = new ExpressInterstitialAd(
                UnionActivityUtils.getInstance().getCurrentNotAdActivity(),
                adSlot.getUnitId()
        );

        interstitialAd.setLoadListener(expressInterstitialListener);
        // Stored on the wrapper before load() so that onAdCacheSuccess can read its ECPM level and
        // the bidding notices can reach it.
        unionInterstitialAd.expressInterstitialAd = interstitialAd;
        interstitialAd.load();
    }


    /**
     * Turns the ad's cpm into whole hundredths. For example, "12.5" gives "1250". A null info, a
     * null cpm or a non-numeric cpm leaves the previous reportEcpm unchanged.
     */
    public static void updateReportEcpm(AdInfo2 adInfo2) {
        try {
            double v = Double.parseDouble(adInfo2.cpm);
            reportEcpm = (int) (v * 100) + "";
        } catch (Exception e) {
        }
    }

    /**
     * Sets the source code first and the price second, so both describe the same cached ad.
     * loadRewardVideo calls this with a non-null cached AdInfo2 before building its request.
     */
    public static void reportToDsp(AdInfo2 adInfo2) {
        setDspCode(adInfo2);
        updateReportEcpm(adInfo2);
        BLogger.d("UAD_LOG", "百度上报的dsp=" + dspCode + " ecpm=" + reportEcpm + " unitId=" + adInfo2.unitId + " cpm=" + adInfo2.cpm);
    }

    /**
     * This table differs from mapAdnCode: "tt" gives "1", "ssp" gives "2", "gdt" gives "3", "ks"
     * gives "4" and any other source gives "5". A null info leaves dspCode unchanged.
     */
    public static void setDspCode(AdInfo2 adInfo2) {
        if (adInfo2 != null) {
            if ("tt".equals(adInfo2.source)) {
                dspCode = "1";
            } else if ("ssp".equals(adInfo2.source)) {
                dspCode = "2";
            } else if ("gdt".equals(adInfo2.source)) {
                dspCode = "3";
            } else if ("ks".equals(adInfo2.source)) {
                dspCode = "4";
            } else {
                dspCode = "5";
            }
        }
    }

    /**
     * An empty key or a null info is ignored. A second click for the same package replaces the
     * earlier entry, so only the latest ad is reported on install.
     */
    public static void addPendingAd(String key, AdInfo2 adInfo2) {
        if (!TextUtils.isEmpty(key) && adInfo2 != null) {
            // The map is created on first use, so consumePendingAd must handle a null map.
            if (pendingAds == null) {
                pendingAds = new WeakHashMap<>();
            }
            BLogger.d("UAD_LOG", "添加进SSP安装监听队列 " + key);
            pendingAds.put(key, adInfo2);
        }
    }

    /**
     * Returns true only when an entry for the package was removed and its install reported. A
     * second call for the same package returns false, because the entry is already gone.
     */
    public static boolean consumePendingAd(String packageName) {
        if (pendingAds == null || pendingAds.size() == 0) {
            return false;
        } else {
            AdInfo2 adInfo2 = pendingAds.remove(packageName);
            if (adInfo2 != null) {
                BLogger.d("UAD_LOG", "安装SSP广告事件上报 " + packageName);
                AdEventReporter.reportInstalled(adInfo2);
                return true;
            }
        }
        return false;
    }

    /**
     * 百度SSP信息流
     */
    public static void loadExpressFeedAd(UnionAdSlot adSlot, UnionFeedAd.UnionFeedAdListener listener, AdLoadCallback config, String slotId, boolean isCache) {
        // Template feed loader for an explicit listener, config, key and cache flag. A null slot
        // or an uninitialized SDK gives the listener 60006, and the load failure code follows the
        // same rule as the full-screen loader.
        if (adSlot == null || !sdkInitialized) {
            if (listener != null) {
                listener.onError(60006, "请求ssp信息流广告错误");
            }
            if (!isCache) {
                AdEventReporter.reportLoadFailure(adSlot == null ? 0 : adSlot.getSlotId(), "ssp", sdkInitialized ? 60001 : 60006, "");
            }
            BLogger.e("UAD_LOG", "sspFull 请求ssp全屏信息流广告错误60006 isBuff:" + isCache, true);
            return;
        }
        AdEventReporter.reportFetchStart(adSlot, "ssp", isCache);
        BLogger.d("UAD_FEED_LOG", "请求ssp信息流广告 unitId = " + adSlot.getUnitId() + " expressViewWidth=" + adSlot.getExpressViewWidth());
        // The feed manager is built with the union tool's context rather than an activity.
        BaiduNativeManager feedNativeAd = new BaiduNativeManager(AdUnionTool.getAdTool().getContext(), adSlot.getUnitId());
        RequestParameters adRequestParam = new RequestParameters.Builder().build();
        BaiduNativeManager.ExpressAdListener expressAdListener = new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> adResponseList) {
                // An empty or null list counts as no data and goes to the else branch.
                if (adResponseList != null && adResponseList.size() != 0) {
                    List<UnionFeedAd> adaptiveFeedAdList = new ArrayList<>();
                    for (int i = 0; i < adResponseList.size(); i++) {
                        // Every response gets its own AdInfo2, sharing the slot's settings but
                        // priced from its own ECPM level when wf_switch is "2".
                        AdInfo2 adInfo2 = AdInfo2.createExpressFeedInfo(adSlot.getSlotId(), adSlot.getUnitId(), adResponseList.get(i));
                        adInfo2.key = slotId;
                        adInfo2.appInfo = adSlot.getAppInfo();
                        adInfo2.webInfo = adSlot.getWebInfo();
                        adInfo2.template = adSlot.getTemplate();
                        adInfo2.expressWidth = adSlot.getExpressViewWidth();
                        adInfo2.expressHeight = adSlot.getExpressViewHeight();
                        try {
                            if ("2".equals(adSlot.getWf_switch())) {
                                adInfo2.ecpm = Integer.parseInt(adResponseList.get(i).getECPMLevel());
                                adInfo2.cpm = String.format("%.2f", (Float.parseFloat(adResponseList.get(i).getECPMLevel()) / 100)).replace(",", ".");
                                adInfo2.ecpmLevel = adResponseList.get(i).getECPMLevel();
                            } else {
                                adInfo2.cpm = adSlot.getCpm();
                            }
                        } catch (Exception e) {
                            BLogger.d("UAD_FEED_LOG", "FeedAd ssp cpm error:" + e.getMessage());
                        }

                        adInfo2.wfSwitch = adSlot.getWf_switch();
                        adInfo2.wfSort = adSlot.getWf_sort();
                        adInfo2.validTime = adSlot.getValid_time();
                        adInfo2.rtyCount = adSlot.getRty_cn();

                        // Each response is wrapped with its info, the cache flag and the slot.
                        MultiSourceFeedAd stdFeedAd = new MultiSourceFeedAd(adResponseList.get(i), adInfo2, isCache, adSlot);
                        // Wrappers are collected only when there is a listener to receive them.
                        // Load success is reported for every ad either way.
                        if (listener != null) {
                            adaptiveFeedAdList.add(stdFeedAd);
                        }
                        AdEventReporter.reportLoadSuccess(adInfo2);
                        adInfo2.fetchDuration = 0;
                        if (!isCache) {
                            AdEventReporter.reportCache(adInfo2);
                        }

                        BLogger.d("UAD_FEED_LOG", "请求SSP信息流模版广告成功:" + adInfo2.cpm);
                    }
                    // The listener gets one onLoad call with all the ads from this response list.
                    if (listener != null) {
                        listener.onLoad(adaptiveFeedAdList);
                    }
                } else {
                    // With no data, a not-ready waterfall moves on, and otherwise the listener
                    // gets -1.
                    if (config != null && !config.isReady()) {
                        config.loadAd("ssp");
                    } else {
                        if (listener != null) {
                            listener.onError(-1, "请求SSP信息流模版广告无返回数据");
                        }
                    }
                    // The 60008 no-data failure is reported even in cache mode, unlike the SDK
                    // failure reports below.
                    AdEventReporter.reportLoadFailure(adSlot.getSlotId(), "ssp", 60008, "");
                    BLogger.e("UAD_FEED_LOG", "请求SSP信息流模版广告无返回数据");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onNativeFail(int code, String message, ExpressResponse adResponse) {
                try {
                    BLogger.e("UAD_FEED_LOG", "请求ssp模板信息流广告失败 msg" + code + " : " + message + " isBuff:" + isCache, !isCache);
                    // SDK failures move a not-ready waterfall on, or reach the listener with the
                    // SDK's code. The failure is reported after that, and only outside cache mode.
                    if (config != null && !config.isReady()) {
                        config.loadAd("ssp");
                    } else {
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }
                    if (!isCache) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, code + ":" + message);
                    }
                    BLogger.e("UAD_FEED_LOG", "请求SSP信息流模版广告失败 " + code + " : " + message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg, ExpressResponse adResponse) {
                try {
                    BLogger.e("UAD_FEED_LOG", "请求ssp模板信息流广告失败 msg" + errorCode + " : " + errorMsg + " isBuff:" + isCache, !isCache);
                    if (config != null && !config.isReady()) {
                        config.loadAd("ssp");
                    } else {
                        if (listener != null) {
                            listener.onError(errorCode, errorMsg);
                        }
                    }
                    if (!isCache) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, errorCode + ":" + errorMsg);
                    }
                    BLogger.e("UAD_FEED_LOG", "请求SSP信息流模版广告失败 " + errorCode + " : " + errorMsg);
                } catch (Exception e) {
                }
            }

            @Override
            public void onLpClosed() {

            }
        };
        feedNativeAd.loadExpressAd(adRequestParam, expressAdListener);
    }

    /**
     * 百度SSP信息流 自渲染
     */
    public static void loadNativeFeedAd(UnionAdSlot adSlot, UnionFeedAd.UnionFeedAdListener listener, AdLoadCallback config, String slotId, boolean isCache) {
        // Self-rendered feed loader. It checks only for a null slot, not for SDK init, and that
        // case gives 60001 with slot id 0.
        if (adSlot == null) {
            if (listener != null) {
                listener.onError(60001, "请求SSP信息流广告错误");
            }
            AdEventReporter.reportLoadFailure(adSlot == null ? 0 : adSlot.getSlotId(), "ssp", 60001, "");
            BLogger.e("UAD_LOG", "请求SSP信息流广告错误 60001");
            return;
        }

        // This loader reports a slot request rather than a fetch start, so it carries no cache
        // flag.
        AdEventReporter.reportSlotRequest(adSlot, "ssp");
        BaiduNativeManager feedNativeAd = new BaiduNativeManager(AdUnionTool.getAdTool().getContext(), adSlot.getUnitId());
        RequestParameters adRequestParam2 = new RequestParameters.Builder().build();
        BaiduNativeManager.FeedAdListener nativeResponseListener = new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                if (nativeResponseList != null && nativeResponseList.size() != 0) {
                    List<UnionFeedAd> adaptiveFeedAdList = new ArrayList<>();

                    for (int i = 0; i < nativeResponseList.size(); i++) {
                        // Each native response gets its own AdInfo2 with the same pricing rule as
                        // the template feed.
                        AdInfo2 adInfo2 = AdInfo2.createNativeFeedInfo(adSlot.getSlotId(), adSlot.getUnitId(), nativeResponseList.get(i));
                        adInfo2.key = slotId;
                        adInfo2.appInfo = adSlot.getAppInfo();
                        adInfo2.webInfo = adSlot.getWebInfo();
                        adInfo2.template = adSlot.getTemplate();
                        adInfo2.expressWidth = adSlot.getExpressViewWidth();
                        adInfo2.expressHeight = adSlot.getExpressViewHeight();
                        try {
                            if ("2".equals(adSlot.getWf_switch())) {
                                adInfo2.ecpm = Integer.parseInt(nativeResponseList.get(i).getECPMLevel());
                                adInfo2.cpm = String.format("%.2f", (Float.parseFloat(nativeResponseList.get(i).getECPMLevel()) / 100)).replace(",", ".");
                                adInfo2.ecpmLevel = nativeResponseList.get(i).getECPMLevel();
                            } else {
                                adInfo2.cpm = adSlot.getCpm();
                            }
                        } catch (Exception e) {
                            BLogger.d("UAD_FEED_LOG", "FeedAd ssp cpm error:" + e.getMessage());
                        }

                        adInfo2.wfSwitch = adSlot.getWf_switch();
                        adInfo2.wfSort = adSlot.getWf_sort();
                        adInfo2.validTime = adSlot.getValid_time();
                        adInfo2.rtyCount = adSlot.getRty_cn();
                        MultiSourceFeedAd stdFeedAd = new MultiSourceFeedAd(nativeResponseList.get(i), adInfo2, isCache, adSlot);

                        if (listener != null) {
                            adaptiveFeedAdList.add(stdFeedAd);
                        }
                        // Only load success is reported here. There is no cache report and no
                        // reset of the fetch duration.
                        AdEventReporter.reportLoadSuccess(adInfo2);
                        BLogger.d("UAD_LOG", "请求SSP信息流模版广告成功 " + stdFeedAd.toString());
                    }

                    // All ads from the response go to the listener in one onLoad call.
                    if (listener != null) {
                        listener.onLoad(adaptiveFeedAdList);
                    }
                } else {
                    if (config != null && !config.isReady()) {
                        config.loadAd("ssp");
                    } else {
                        if (listener != null) {
                            listener.onError(-1, "请求SSP信息流模版广告无返回数据");
                        }
                    }
                    // An empty result reports 60008 whatever the cache flag is.
                    AdEventReporter.reportLoadFailure(adSlot.getSlotId(), "ssp", 60008, "");
                    BLogger.e("UAD_LOG", "请求SSP信息流模版广告无返回数据");
                }

            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onNativeFail(int code, String message, NativeResponse adResponse) {
                // These failure callbacks have no try block, so an exception thrown by the config
                // or the listener propagates into the SDK callback.
                if (config != null && !config.isReady()) {
                    config.loadAd("ssp");
                } else {
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }
                if (!isCache) {
                    AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, code + ":" + message);
                }
                BLogger.e("UAD_LOG", "请求SSP信息流模版广告失败 " + code + " : " + message);
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg, NativeResponse adResponse) {
                if (config != null && !config.isReady()) {
                    config.loadAd("ssp");
                } else {
                    if (listener != null) {
                        listener.onError(errorCode, errorMsg);
                    }
                }
                if (!isCache) {
                    AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, errorCode + ":" + errorMsg);
                }
                BLogger.e("UAD_LOG", "请求SSP信息流模版广告失败 " + errorCode + " : " + errorMsg);
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }
        };

        feedNativeAd.loadFeedAd(adRequestParam2, nativeResponseListener);
    }

    /**
     * 百度插屏1.0
     */
    public static void loadInteractionAd(UnionAdSlot adSlot, UnionInteractionAd.UnionInteractionAdListener listener, AdLoadCallback config, String slotId, boolean isCache) {
        // Interstitial loader for an explicit listener. A null slot gives 60001, and the load
        // failure is reported only outside cache mode, always with slot id 0.
        if (adSlot == null) {
            if (listener != null) {
                listener.onError(60001, "请求SSP插屏1.0广告错误");
            }
            if (!isCache) {
                AdEventReporter.reportLoadFailure(adSlot == null ? 0 : adSlot.getSlotId(), "ssp", 60001, "");
            }

            BLogger.e("UAD_LOG", "请求SSP插屏1.0广告错误 60001");
            return;
        }

        // A slot request is reported here rather than a fetch start.
        AdEventReporter.reportSlotRequest(adSlot, "ssp");
        // The wrapper is created before the listener and gets its SDK object just before load().
        final UnionInteractionAd unionInteractionAd = new UnionInteractionAdImpl("ssp");
        //初始化插屏
        ExpressInterstitialListener expressInterstitialListener = new ExpressInterstitialListener() {
            private long exposeTime = 0;
            private boolean isDownloadClick = false;

            @Override
            public void onADExposed() {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onADExposed", true);
                exposeTime = System.currentTimeMillis();
                if (unionInteractionAd.getInteractionListener() != null) {
                    // The show and click callbacks pass null as their argument.
                    unionInteractionAd.getInteractionListener().onAdShow(null);
                }
                AdEventReporter.reportShow(unionInteractionAd.getAdInfo());
            }

            @Override
            public void onAdClick() {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onAdClick", true);
                if (unionInteractionAd.getInteractionListener() != null) {
                    unionInteractionAd.getInteractionListener().onAdClick(null);
                }
                AdEventReporter.reportClick(unionInteractionAd.getAdInfo());
                if (unionInteractionAd.getAdInfo() != null && unionInteractionAd.getAdInfo().isApp) {
                    if (!isDownloadClick) {
                        AdEventReporter.reportDownloadClick(unionInteractionAd.getAdInfo());
                        // App ads register with GdtAdHelper for install tracking on the first
                        // click only.
                        GdtAdHelper.addInstallListener(unionInteractionAd.getAdInfo().packageName, unionInteractionAd.getAdInfo());
                        isDownloadClick = true;
                    }
                }
            }

            @Override
            public void onADExposureFailed() {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onADExposureFailed", true);
            }

            @Override
            public void onADLoaded() {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onADLoaded", true);
            }

            @Override
            public void onAdCacheFailed() {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onAdCacheFailed", true);
                if (unionInteractionAd.getInteractionListener() != null) {
                    // A failed SDK cache is passed on as a render failure with null, an empty
                    // string and 0.
                    unionInteractionAd.getInteractionListener().onRenderFail(null, "", 0);
                }
            }

            @Override
            public void onAdCacheSuccess() {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onAdCacheSuccess", true);
                // The info is built from the interstitial stored on the wrapper, using the same
                // factory as the full-screen loader.
                AdInfo2 adInfo2 = AdInfo2.createFullScreenInfo(adSlot.getSlotId(), adSlot.getUnitId(), unionInteractionAd.getBdExpressInterstitialAd());
                adInfo2.key = slotId;
                adInfo2.appInfo = adSlot.getAppInfo();
                adInfo2.webInfo = adSlot.getWebInfo();
                adInfo2.screenType = adSlot.getScreenType();
                adInfo2.template = adSlot.getTemplate();
                adInfo2.expressWidth = adSlot.getExpressViewWidth();
                adInfo2.expressHeight = adSlot.getExpressViewHeight();
                try {
                    if ("2".equals(adSlot.getWf_switch())) {
                        adInfo2.ecpm = Integer.parseInt(unionInteractionAd.getBdExpressInterstitialAd().getECPMLevel());
                        adInfo2.cpm = String.format("%.2f", (Float.parseFloat(unionInteractionAd.getBdExpressInterstitialAd().getECPMLevel()) / 100)).replace(",", ".");
                        adInfo2.ecpmLevel = unionInteractionAd.getBdExpressInterstitialAd().getECPMLevel();
                    } else {
                        adInfo2.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                    adInfo2.cpm = adSlot.getCpm();
                }

                adInfo2.wfSwitch = adSlot.getWf_switch();
                adInfo2.wfSort = adSlot.getWf_sort();
                adInfo2.validTime = adSlot.getValid_time();
                adInfo2.rtyCount = adSlot.getRty_cn();
                adInfo2.fetchDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                unionInteractionAd.setAdInfo(adInfo2);
                AdEventReporter.reportLoadSuccess(adInfo2);
                adInfo2.fetchDuration = 0;
                if (!isCache) {
                    AdEventReporter.reportCache(adInfo2);
                }

                // The listener gets a list with this single ad.
                if (listener != null) {
                    List<UnionInteractionAd> unionFullScreenAds = new ArrayList<>();
                    unionFullScreenAds.add(unionInteractionAd);
                    listener.onLoad(unionFullScreenAds);
                }
                BLogger.d("UAD_LOG", "请求百度插屏广告成功");
            }

            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onAdFailed message=" + errorMsg, true);
                try {
                    BLogger.e("UAD_LOG", "请求ssp插屏广告失败onAdFailed " + errorCode + " : " + errorMsg + " isBuff:" + isCache + " unitId=" + adSlot.getUnitId());
                    if (!isCache) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, errorCode + ":" + errorMsg);
                    }
                    // A failure is reported outside cache mode. The waterfall then moves on if it
                    // is not ready, or the listener gets the SDK's code and message.
                    if (config != null && !config.isReady()) {
                        config.loadAd("ssp");
                    } else {
                        if (listener != null) {
                            listener.onError(errorCode, errorMsg);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClose() {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onAdClose", true);
                try {
                    if (unionInteractionAd.getInteractionListener() != null) {
                        unionInteractionAd.getInteractionListener().onAdClose();
                    }
                    // The exposure duration is measured from onADExposed to close, after the
                    // listener has already been told of the close.
                    AdEventReporter.reportExposure(unionInteractionAd.getAdInfo(), ((System.currentTimeMillis()) - exposeTime));
                    AdEventReporter.reportClose(unionInteractionAd.getAdInfo());
                    // Close triggers an interaction preload for this slot instead of the video
                    // preload used by the other loaders.
                    AdPreloader2.getInstance().preloadInteractionAdWf(adSlot);
                } catch (Exception e) {

                }
            }

            @Override
            public void onLpClosed() {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onLpClosed", true);
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                BLogger.d("UAD_LOG", "ssp unifiedInterstitialAD onNoAd message=" + errorMsg, true);
                try {
                    BLogger.e("UAD_LOG", "请求ssp插屏广告失败onNoAd " + errorCode + " : " + errorMsg + " isBuff:" + isCache + " unitId=" + adSlot.getUnitId());
                    if (!isCache) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, errorCode + ":" + errorMsg);
                    }
                    if (config != null && !config.isReady()) {
                        config.loadAd("ssp");
                    } else {
                        if (listener != null) {
                            listener.onError(errorCode, errorMsg);
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        //插屏
        ExpressInterstitialAd expressInterstitialAd = new ExpressInterstitialAd(
                UnionActivityUtils.getInstance().getCurrentNotAdActivity(),
                adSlot.getUnitId()
        );
        expressInterstitialAd.setLoadListener(expressInterstitialListener);
        unionInteractionAd.setBdExpressInterstitialAd(expressInterstitialAd);
        expressInterstitialAd.load();
    }

    /**
     * 展示百度插屏
     */
    public static void showInterstitial(ExpressInterstitialAd expressInterstitialAD, AdInfo2 adInfo2, Activity activity) {
        // A non-null interstitial that is not ready is neither shown nor reported. Only a null
        // interstitial is reported as not ready.
        if (expressInterstitialAD != null) {
            if (expressInterstitialAD.isReady()) {
                BLogger.e("UAD_LOG", "unifiedInterstitialAD.isValid()", true);
                expressInterstitialAD.show(activity);
            }
        } else {
            AdEventReporter.reportNotReady(adInfo2, "ssp");
        }
    }

    /**
     * Loads a splash for the caller's listener. timeout is passed to the SDK as a string extra.
     * An exception while building or loading moves a not-yet-ready waterfall on, or reaches the
     * listener as 60001.
     */
    public static void loadSplashAdWithTimeout(UnionAdSlot unionAdSlot, UnionSplashAd.UnionSplashAdListener splashAdListener, AdLoadCallback config, String slotId, long timeout, boolean isCache) {
        // The slot is cloned, and the callbacks use the clone. If unionAdSlot is null or clone()
        // throws, slot stays null and the request fails below.
        UnionAdSlot slot = null;
        try {
            slot = unionAdSlot.clone();
        } catch (Exception e) {
        }

        // A missing slot gives 60001. The load failure is always reported with slot id 0 on this
        // path.
        if (slot == null) {
            if (splashAdListener != null) {
                splashAdListener.onError(60001, "请求百度开屏广告错误");
            }

            AdEventReporter.reportLoadFailure(slot == null ? 0 : slot.getSlotId(), "ssp", 60001, "");
            BLogger.e("UAD_LOG", "请求百度开屏广告错误 60001", true);
            return;
        }

        try {
            AdEventReporter.reportSlotRequest(slot, "ssp");
            BLogger.d("UAD_LOG", "请求百度开屏广告 unitId=" + slot.getUnitId() + " timeout=" + timeout);
            // Wrapper for the caller's listener. Its SDK splash is set just before load().
            final UnionSplashAd unionSplashAd = new SplashAdWrapper("ssp");
            // Final reference to the clone so the anonymous listener can read the slot's fields.
            final UnionAdSlot targetSlot = slot;
            SplashInteractionListener splashInteractionListener = new SplashInteractionListener() {

                private long exposeTime = 0;
                // Makes the download click and the install listener happen only on the first
                // click.
                private boolean isDownloadClick;

                @Override
                public void onAdClick() {
                    BLogger.d("UAD_LOG", "onAdClick");
                    if (unionSplashAd.getInteractionListener() != null) {
                        unionSplashAd.getInteractionListener().onAdClick(null);
                    }
                    AdEventReporter.reportClick(unionSplashAd.getAdInfo());
                    if (unionSplashAd.getAdInfo() != null && unionSplashAd.getAdInfo().isApp) {
                        if (!isDownloadClick) {
                            AdEventReporter.reportDownloadClick(unionSplashAd.getAdInfo());
                            GdtAdHelper.addInstallListener(unionSplashAd.getAdInfo().packageName, unionSplashAd.getAdInfo());
                            isDownloadClick = true;
                        }
                    }
                }

                @Override
                public void onAdSkip() {
                    AdEventReporter.reportSkip(unionSplashAd.getAdInfo());
                    if (unionSplashAd.getInteractionListener() != null) {
                        unionSplashAd.getInteractionListener().onAdSkip();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    // Outside cache mode the failure is reported against the cloned slot.
                    if (!isCache) {
                        AdEventReporter.reportAdFailed(targetSlot, "ssp", 60007, s);
                    }
                    BLogger.e("UAD_LOG", "请求ssp开屏广告失败 " + s, true);
                    // A not-ready waterfall moves on. Otherwise the listener gets error code 1
                    // with the SDK's reason.
                    if (config != null && !config.isReady()) {
                        config.loadAd("ssp");
                    } else {
                        if (splashAdListener != null) {
                            splashAdListener.onError(1, "请求ssp开屏广告失败 " + s);
                        }
                    }

                }

                @Override
                public void onAdPresent() {
                    BLogger.d("UAD_LOG", "onAdPresent");
                    // The present time is stored for the exposure duration sent from onAdExposed.
                    exposeTime = System.currentTimeMillis();
                    if (unionSplashAd.getInteractionListener() != null) {
                        unionSplashAd.getInteractionListener().onAdShow(null);
                    }
                    AdEventReporter.reportShow(unionSplashAd.getAdInfo());
                }

                @Override
                public void onAdExposed() {
                    AdEventReporter.reportExposure(unionSplashAd.getAdInfo(), System.currentTimeMillis() - exposeTime);
                }

                @Override
                public void onAdDismissed() {
                    BLogger.d("UAD_LOG", "onAdDismissed");
                    AdEventReporter.reportDismiss(unionSplashAd.getAdInfo());
                    if (unionSplashAd.getInteractionListener() != null) {
                        // Dismissal reaches the listener as onAdTimeOver, and no reward or preload
                        // follows.
                        unionSplashAd.getInteractionListener().onAdTimeOver();
                    }
                }

                @Override
                public void onAdCacheFailed() {
                    BLogger.d("UAD_LOG", "onAdCacheFailed");
                }

                @Override
                public void onADLoaded() {
                    BLogger.d("UAD_LOG", "onADLoaded");
                }

                @Override
                public void onAdCacheSuccess() {
                    BLogger.d("UAD_LOG", "onAdCacheSuccess");
                    // The info is priced from the SDK splash on the wrapper, which was set before
                    // load().
                    AdInfo2 adInfo2 = AdInfo2.createSplashInfo(targetSlot.getSlotId(), targetSlot.getUnitId(), unionSplashAd.getBdSplashAd());
                    adInfo2.key = slotId;
                    try {
                        if ("2".equals(targetSlot.getWf_switch())) {
                            adInfo2.ecpm = Integer.parseInt(unionSplashAd.getBdSplashAd().getECPMLevel());
                            adInfo2.cpm = String.format("%.2f", (Float.parseFloat(unionSplashAd.getBdSplashAd().getECPMLevel()) / 100)).replace(",", ".");
                            adInfo2.ecpmLevel = unionSplashAd.getBdSplashAd().getECPMLevel();
                        } else {
                            adInfo2.cpm = targetSlot.getCpm();
                        }
                    } catch (Exception e) {
                    }
                    adInfo2.wfSort = targetSlot.getWf_sort();
                    adInfo2.wfSwitch = targetSlot.getWf_switch();
                    adInfo2.appInfo = targetSlot.getAppInfo();
                    adInfo2.webInfo = targetSlot.getWebInfo();
                    adInfo2.unitId = targetSlot.getUnitId();
                    adInfo2.validTime = targetSlot.getValid_time();
                    adInfo2.fetchDuration = System.currentTimeMillis() - targetSlot.getStartFetchTime();
                    unionSplashAd.setAdInfo(adInfo2);
                    AdEventReporter.reportLoadSuccess(adInfo2);
                    adInfo2.fetchDuration = 0;

                    // The listener gets the ad even when a config is given. This path sends no
                    // cache report.
                    if (splashAdListener != null) {
                        splashAdListener.onLoad(unionSplashAd);
                    }
                    BLogger.d("UAD_LOG", ("2".equals(adInfo2.wfSwitch) ? "请求SSP bidding开屏广告成功 cpm=" : "请求SSP开屏广告成功 cpm=") + adInfo2.cpm);
                }

                @Override
                public void onLpClosed() {
                    BLogger.d("UAD_LOG", "lp页面关闭");
                    // Closing the landing page is reported and passed on as a skip.
                    AdEventReporter.reportSkip(unionSplashAd.getAdInfo());
                    if (unionSplashAd.getInteractionListener() != null) {
                        unionSplashAd.getInteractionListener().onAdSkip();
                    }
                }
            };

            RequestParameters adRequestParams = null;
            RequestParameters.Builder paramsBuilder = new RequestParameters.Builder();
            // The timeout is sent to the SDK as a decimal string extra. For example, 3000 becomes
            // "3000".
            paramsBuilder.addExtra("timeout", String.valueOf(timeout));
            paramsBuilder.addExtra("displayDownloadInfo", "true");
            paramsBuilder.addExtra("use_dialog_frame", "true");
            // The size is the screen in dp, cast to int, as in loadSplashAd.
            float dpWidth = UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext());
            int screenHeight = UIUtils.getScreenHeightInPx(AdUnionTool.getAdTool().getContext());
            float dpHeight = UIUtils.px2dip(AdUnionTool.getAdTool().getContext(), screenHeight);
            paramsBuilder.setWidth((int) dpWidth);
            paramsBuilder.setHeight((int) dpHeight);
            adRequestParams = paramsBuilder.build();

            SplashAd splashAd = new SplashAd(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), slot.getUnitId(), adRequestParams, splashInteractionListener);
            // The SDK splash is stored before load() so that onAdCacheSuccess can read its ECPM
            // level.
            unionSplashAd.setBdSplashAd(splashAd);
            splashAd.load();
        } catch (Exception e) {
            BLogger.e("UAD_LOG", "ssp splash error:" + e.getMessage());
            if (config != null && !config.isReady()) {
                config.loadAd("ssp");
            } else if (splashAdListener != null) {
                splashAdListener.onError(60001, "请求百度开屏广告错误");
            }
        }
    }

    /**
     * Stores and returns the app id.
     */
    public static String setAppId(String str) {
        appId = str;
        return str;
    }

    /**
     * Sets the ready flag and always returns true.
     */
    public static boolean markSdkInitialized() {
        sdkInitialized = true;
        return true;
    }

    /**
     * 构建竞价失败通知参数，附带失败原因
     */
    public static LinkedHashMap<String, Object> buildLossParams(double ecpm, String adnId, String ecpmLevel, int loseReason) {
        // Adds the loss reason to the win fields. For example, (520.0, "2", "1", 203) gives ecpm
        // 520, adn 2, the current seconds, bid_t 2 and reason 203.
        LinkedHashMap<String, Object> paramInfo = buildWinParams(ecpm, adnId, ecpmLevel);
        paramInfo.put("reason", loseReason);
        return paramInfo;
    }

    /**
     * 百度SSP信息流模版
     */
    public static void loadExpressFeedStream(UnionAdSlot adSlot, AdInfo configHolder) {
        // Template feed loader that delivers each ad as a full-screen wrapper through a config
        // holder. A null holder returns silently.
        if (configHolder == null) return;

        // A null slot or an uninitialized SDK sends 60006 to the full-screen listener. The failure
        // code is reported as in the other gated loaders.
        if (adSlot == null || !sdkInitialized) {
            if (configHolder.fullScreenListener != null) {
                configHolder.fullScreenListener.onError(60006, "请求ssp全屏信息流广告错误");
            }
            if (!configHolder.cacheEnabled) {
                AdEventReporter.reportLoadFailure(adSlot == null ? 0 : adSlot.getSlotId(), "ssp", sdkInitialized ? 60001 : 60006, "");
            }
            BLogger.e("UAD_LOG", "sspFull 请求ssp全屏信息流广告错误60006 isBuff:" + configHolder.cacheEnabled, true);
            return;
        }
        AdEventReporter.reportFetchStart(adSlot, "ssp", configHolder.cacheEnabled);
        BLogger.d("UAD_FEED_LOG", "请求ssp信息流广告 unitId = " + adSlot.getUnitId() + " expressViewWidth=" + adSlot.getExpressViewWidth());
        // The manager is built with the union tool's context, as in loadExpressFeedAd.
        BaiduNativeManager feedNativeAd = new BaiduNativeManager(AdUnionTool.getAdTool().getContext(), adSlot.getUnitId());
        RequestParameters adRequestParam = new RequestParameters.Builder().build();
        BaiduNativeManager.ExpressAdListener expressAdListener = new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> adResponseList) {
                if (adResponseList != null && adResponseList.size() != 0) {
                    for (int i = 0; i < adResponseList.size(); i++) {
                        // Each response gets an AdInfo2 keyed by the holder's slot id, with the
                        // same pricing rule as the other feed loaders.
                        AdInfo2 adInfo2 = AdInfo2.createExpressFeedInfo(adSlot.getSlotId(), adSlot.getUnitId(), adResponseList.get(i));
                        adInfo2.key = configHolder.slotId;
                        adInfo2.appInfo = adSlot.getAppInfo();
                        adInfo2.webInfo = adSlot.getWebInfo();
                        adInfo2.template = adSlot.getTemplate();
                        adInfo2.expressWidth = adSlot.getExpressViewWidth();
                        adInfo2.expressHeight = adSlot.getExpressViewHeight();
                        try {
                            if ("2".equals(adSlot.getWf_switch())) {
                                adInfo2.ecpm = Integer.parseInt(adResponseList.get(i).getECPMLevel());
                                adInfo2.cpm = String.format("%.2f", (Float.parseFloat(adResponseList.get(i).getECPMLevel()) / 100)).replace(",", ".");
                                adInfo2.ecpmLevel = adResponseList.get(i).getECPMLevel();
                            } else {
                                adInfo2.cpm = adSlot.getCpm();
                            }
                        } catch (Exception e) {
                            BLogger.d("UAD_FEED_LOG", "FeedAd ssp cpm error:" + e.getMessage());
                        }

                        adInfo2.wfSwitch = adSlot.getWf_switch();
                        adInfo2.wfSort = adSlot.getWf_sort();
                        adInfo2.validTime = adSlot.getValid_time();
                        adInfo2.rtyCount = adSlot.getRty_cn();

                        // Each response is wrapped on its own as a UnionFullScreenAd.
                        UnionFullScreenAd unionFullScreenAd = new UnionFullScreenAd(adResponseList.get(i), adInfo2);
                        AdEventReporter.reportLoadSuccess(adInfo2);
                        adInfo2.fetchDuration = 0;
                        if (!configHolder.cacheEnabled) {
                            AdEventReporter.reportCache(adInfo2);
                        }

                        BLogger.d("UAD_FEED_LOG", "请求SSP信息流模版广告成功:" + adInfo2.cpm);
                        // Delivery happens inside the loop, so a list of several responses gives
                        // several onAdLoaded or onLoad calls, one per ad.
                        if (configHolder.config != null && configHolder.cacheEnabled) {
                            configHolder.config.onAdLoaded(unionFullScreenAd);
                        } else {
                            if (configHolder.fullScreenListener != null) {
                                configHolder.fullScreenListener.onLoad(unionFullScreenAd);
                            }
                        }
                    }
                } else {
                    // With a config, the no-data failure -1 is offered to onError, and the
                    // waterfall moves on only if it is not consumed. The 60008 report is sent
                    // either way.
                    if (configHolder.config != null) {
                        if (!configHolder.config.onError(-1, "请求SSP模板信息流广告无返回数据")) {
                            configHolder.config.loadAd("ssp");
                        }
                    } else {
                        if (configHolder.fullScreenListener != null) {
                            configHolder.fullScreenListener.onError(-1, "请求SSP模板信息流广告无返回数据");
                        }
                    }
                    // The no-data failure 60008 is reported regardless of cache mode.
                    AdEventReporter.reportLoadFailure(adSlot.getSlotId(), "ssp", 60008, "");
                    BLogger.e("UAD_FEED_LOG", "请求SSP模板信息流广告无返回数据");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onNativeFail(int code, String message, ExpressResponse adResponse) {
                try {
                    // The log line is flagged with the inverse of the cache flag, and the SDK
                    // failure is reported only outside cache mode.
                    BLogger.e("UAD_FEED_LOG", "请求ssp模板信息流广告失败 msg" + code + " : " + message + " isBuff:" + configHolder.cacheEnabled, !configHolder.cacheEnabled);
                    if (!configHolder.cacheEnabled) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, code + ":" + message);
                    }
                    // Unlike the other feed loaders, failures here go through onError rather
                    // than isReady.
                    if (configHolder.config != null) {
                        if (!configHolder.config.onError(code, message)) {
                            configHolder.config.loadAd("ssp");
                        }
                    } else {
                        if (configHolder.fullScreenListener != null) {
                            configHolder.fullScreenListener.onError(code, message);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg, ExpressResponse adResponse) {
                try {
                    BLogger.e("UAD_FEED_LOG", "请求SSP信息流模版广告失败 " + errorCode + " : " + errorMsg);
                    if (!configHolder.cacheEnabled) {
                        AdEventReporter.reportAdFailed(adSlot, "ssp", 60007, errorCode + ":" + errorMsg);
                    }
                    // No-ad follows the same onError-then-loadAd rule as onNativeFail, with the
                    // SDK's code and message.
                    if (configHolder.config != null) {
                        if (!configHolder.config.onError(errorCode, errorMsg)) {
                            configHolder.config.loadAd("ssp");
                        }
                    } else {
                        if (configHolder.fullScreenListener != null) {
                            configHolder.fullScreenListener.onError(errorCode, errorMsg);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onLpClosed() {

            }
        };
        // The request is sent with empty default parameters, and the results arrive on the
        // listener above.
        feedNativeAd.loadExpressAd(adRequestParam, expressAdListener);
    }

}
