/*
 * Connects the KsAdSDK to the union ad layer. init configures and starts the SDK, and the load
 * methods turn the SDK's reward, full-screen, draw, interstitial, feed and splash results into the
 * layer's wrapper ads. Each load fills an AdInfo2 from the UnionAdSlot and hands the wrapper to an
 * AdLoadCallback or a format-specific listener. Every loader except loadInterstitialAd first
 * checks the shared static sdkInitialized flag, and only the SDK's init success callback sets it,
 * so a successful init must come before loads can reach the SDK. sendWinNotification and
 * sendLossNotification run after a bidding round and pass prices scaled by 100 back to the SDK
 * objects held inside those wrappers. Load steps, failures and bidding outcomes are reported
 * through AdEventReporter and logged through BLogger.
 */
package com.lannevel.union.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ExtraParamsUtils;
import com.lannevel.union.sdk.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

import ad.cache.union.AdCacheChecker;
import ad.cache.union.AdMaterialChecker;
import ad.cache.union.BiddingReporter;

import ad.feed.AdInfo;
import ad.feed.AdInfo2;
import ad.feed.MultiSourceFeedAd;
import ad.feed.RewardVideoAdHolder;
import ad.feed.SplashAdWrapper;
import ad.feed.UnionDrawVideoAdImpl;
import ad.feed.UnionFullScreenAd;
import ad.feed.UnionInteractionAdImpl;

import app.pkg.PackageScanner;

import app.union.ads.AdLoadCallback;

import ad.report.AdEventReporter;

/**
 * All members are static, so the id, the install queue and the init flag are shared by every
 * caller in the process and by the SDK callbacks that write them.
 */
public final class KsAdAdapter {
    /**
     * Holds the app id from the last init call that got through KsAdSDK.init and start. The next
     * init compares against it, and loadRewardVideoAd2 passes it to ExtraParamsUtils when building
     * the reward extra data.
     */
    public static String appId;
    /**
     * Maps a key string to its AdInfo2. It stays null until the first addInstallListener call
     * creates it. Because it is a WeakHashMap, an entry can drop out once nothing else strongly
     * references its key string.
     */
    public static WeakHashMap<String, AdInfo2> installListenerQueue;
    /**
     * Only init's success callback sets this to true, and nothing in this class sets it back to
     * false. Every loader but loadInterstitialAd goes straight to its error path while it is
     * false.
     */
    public static boolean sdkInitialized;

    /**
     * str is the app id and z is handed to the SDK's debug switch. The whole setup sits in one
     * try, so an exception from building the config, KsAdSDK.init or start is reported as an init
     * result with code 0. Since that happens before the assignment, appId keeps its old value.
     */
    public static void init(final Context context, String str, boolean z) {
        try {
            // initialise on first use or when the app id changes
            if (!TextUtils.isEmpty(str) && !sdkInitialized || !TextUtils.isEmpty(appId) && !appId.equals(str)) {
                // The host package name is passed as the app name, and SDK notifications are
                // switched on.
                KsAdSDK.init(context, new SdkConfig.Builder().appId(str).appName(context.getPackageName()).showNotification(true).customController(new KsCustomController() {
                    // Each can* override here answers false. The get* overrides give the SDK the
                    // Android id, IMEI, MAC and OAID read from GlobalConfig, and the package list
                    // from PackageScanner.
                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }

                    @Override
                    public boolean canReadLocation() {
                        return false;
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        return false;
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        return GlobalConfig.getAndroidId();
                    }

                    @Override
                    public String getImei() {
                        return GlobalConfig.getImei();
                    }

                    @Override
                    public List<String> getInstalledPackages() {
                        // Uses the context captured from init's parameter, so that context has to
                        // remain valid for as long as the SDK may ask for the package list.
                        return PackageScanner.getInstance().getMyPackageNames(context);
                    }

                    @Override
                    public String getMacAddress() {
                        return GlobalConfig.getMac();
                    }

                    @Override
                    public String getOaid() {
                        return GlobalConfig.getOAID();
                    }
                }).setStartCallback(new KsInitCallback() {
                    @Override
                    public void onFail(int i, String str2) {
                        // Reports the SDK's own failure code and message. sdkInitialized is left
                        // as it was, so after a first-time failure the loaders keep taking their
                        // not-initialised path until a later init succeeds.
                        AdEventReporter.reportInit("ks", i, str2);
                        BLogger.e("UAD_LOG", "快手SDK初始化失败" + i + "：" + str2, true);
                    }

                    @Override
                    public void onSuccess() {
                        // This is the only place the flag becomes true. Code 1 marks success in
                        // the init report, against code 0 for the exception path below.
                        sdkInitialized = true;
                        AdEventReporter.reportInit("ks", 1, "");
                        BLogger.d("UAD_LOG", "快手SDK初始化成功", true);
                    }
                }).debug(z).build());
                // start runs on every pass through the branch. appId is recorded right after it,
                // before the asynchronous success or failure callback has arrived.
                KsAdSDK.start();
                appId = str;
            }
        } catch (Exception e) {
            // A null exception message is sent as an empty string, so the report never carries
            // null.
            AdEventReporter.reportInit("ks", 0, e.getMessage() == null ? "" : e.getMessage());
            BLogger.e("UAD_LOG", "快手SDK初始化失败", true);
            e.printStackTrace();
        }
    }

    /**
     * Tells the SDK ad inside obj2 that it lost bidding round j, passing the winning price times
     * 100. obj is the winner and may be null, in which case the ADX average cpm for j is used. The
     * format is chosen by the first type test that obj or obj2 passes, and obj2 is then cast to
     * that format without another check. Any cast, null or number-parse exception is caught at the
     * end and reported as a bidding error.
     */
    public static void sendLossNotification(long j, Object obj, Object obj2) {
        // This label is only used in the reward branch's log lines. It stays "tt" unless the
        // winner's source maps to something else.
        String str = "tt";
        try {
            if (!(obj instanceof UnionRewardVideoAd) && !(obj2 instanceof UnionRewardVideoAd)) {
                if (obj instanceof UnionSplashAd || obj2 instanceof UnionSplashAd) {
                    // Computes the winning price times 100. For example, a winner cpm of "12.5"
                    // gives 1250.0, which the int cast below turns into 1250. A cpm that is not
                    // numeric throws NumberFormatException, which ends in the catch.
                    double parseDouble = (obj != null ? Double.parseDouble(((UnionSplashAd) obj).getAdInfo().cpm) : AdTool.getAdTool().getAdxManager().getAvgCpm(j)) * 100.0d;
                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    adExposureFailedReason.winEcpm = (int) parseDouble;
                    ((UnionSplashAd) obj2).getKsSplashAd().reportAdExposureFailed(2, adExposureFailedReason);
                    // The report carries the winner's AdInfo, or null when there is no winner
                    // object. The loser is passed as obj2.
                    AdEventReporter.reportBiddingResult("ks", j, obj != null ? ((UnionSplashAd) obj).getAdInfo() : null, (UnionSplashAd) obj2, "third_bidding_loss");
                    return;
                }
                if (obj instanceof UnionInteractionAd || obj2 instanceof UnionInteractionAd) {
                    // Interstitials follow the same price rule as splash: the winner's cpm times
                    // 100, or the ADX average for j when obj is null.
                    double parseDouble = (obj != null ? Double.parseDouble(((UnionInteractionAd) obj).getAdInfo().cpm) : AdTool.getAdTool().getAdxManager().getAvgCpm(j)) * 100.0d;
                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    adExposureFailedReason.winEcpm = (int) parseDouble;
                    ((UnionInteractionAd) obj2).getKsInterstitialAd().reportAdExposureFailed(2, adExposureFailedReason);
                    AdEventReporter.reportBiddingResult("ks", j, obj != null ? ((UnionInteractionAd) obj).getAdInfo() : null, obj2, "third_bidding_loss");
                    return;
                }
                if (obj instanceof UnionFeedAd || obj2 instanceof UnionFeedAd) {
                    // Feed losses use the same rule. For example, a winner cpm of "3" sends
                    // winEcpm 300.
                    double parseDouble = (obj != null ? Double.parseDouble(((UnionFeedAd) obj).getAdInfo().cpm) : AdTool.getAdTool().getAdxManager().getAvgCpm(j)) * 100.0d;
                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    adExposureFailedReason.winEcpm = (int) parseDouble;
                    ((UnionFeedAd) obj2).getKsFeedAd().reportAdExposureFailed(2, adExposureFailedReason);
                    AdEventReporter.reportBiddingResult("ks", j, obj != null ? ((UnionFeedAd) obj).getAdInfo() : null, obj2, "third_bidding_loss");
                    return;
                }
                if (obj instanceof UnionFullScreenVideoAd || obj2 instanceof UnionFullScreenVideoAd) {
                    // Unlike the other formats, full-screen takes the larger of the ADX average
                    // and the winner's cpm. For example, an average of 8.0 and a winner cpm of
                    // "10" give 800 and then 1000, so 1000 is sent.
                    double d = AdTool.getAdTool().getAdxManager().getAvgCpm(j) * 100.0d;
                    AdInfo2 adInfo;
                    if (obj != null && ((UnionFullScreenVideoAd) obj).getAdInfo() != null) {
                        adInfo = ((UnionFullScreenVideoAd) obj).getAdInfo();
                        if (d < Double.parseDouble(adInfo.cpm) * 100.0d) {
                            d = Double.parseDouble(adInfo.cpm) * 100.0d;
                        }
                    } else {
                        adInfo = null;
                    }
                    // A price of zero or below is taken again from the ADX average for j.
                    if (d <= 0.0d) {
                        d = AdTool.getAdTool().getAdxManager().getAvgCpm(j) * 100.0d;
                    }
                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    // The int cast truncates the price, so 1234.9 is sent as 1234.
                    adExposureFailedReason.winEcpm = (int) d;
                    // obj2 must be a UnionFullScreenAd. The first non-null SDK object it holds,
                    // checked in the order full-screen, feed, splash, receives the report.
                    // loadSplashAsFullScreenAd is the loader that fills the splash field.
                    if (((UnionFullScreenAd) obj2).ksFullScreenAd != null) {
                        ((UnionFullScreenAd) obj2).ksFullScreenAd.reportAdExposureFailed(2, adExposureFailedReason);
                    } else if (((UnionFullScreenAd) obj2).ksFeedAd != null) {
                        ((UnionFullScreenAd) obj2).ksFeedAd.reportAdExposureFailed(2, adExposureFailedReason);
                    } else if (((UnionFullScreenAd) obj2).ksSplashAd != null) {
                        ((UnionFullScreenAd) obj2).ksSplashAd.reportAdExposureFailed(2, adExposureFailedReason);
                    }
                    // With no winner AdInfo2, a new one is built so the report still carries the
                    // price. For example, d of 800.0 becomes cpm "8.0".
                    if (adInfo == null) {
                        adInfo = new AdInfo2();
                        adInfo.cpm = "" + d / 100.0d;
                    }
                    AdEventReporter.reportBiddingResult("ks", j, adInfo, obj2, "third_bidding_loss");
                }
            } else {
                // Handles the reward branch when a winner is known. obj is cast to
                // UnionRewardVideoAd here even when only obj2 passed the reward type test, so a
                // winner of another format ends in the catch.
                if (obj != null && ((UnionRewardVideoAd) obj).getAdInfo() != null) {
                    int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) obj).getAdInfo().slotId);
                    // A winner cpm of exactly "1" is replaced by the slot's lowest cpm from the
                    // ADX manager. For example, a lowest cpm of 5 gives 500.0, while a cpm of
                    // "7.5" gives 750.0.
                    double d = Double.parseDouble("1".equals(((UnionRewardVideoAd) obj).getAdInfo().cpm) ? String.valueOf(lowestCpm) : ((UnionRewardVideoAd) obj).getAdInfo().cpm) * 100.0d;
                    // Sets the logged label from the winner's source: "gdt" becomes "ylh", "tt"
                    // stays "tt", and any other source becomes "ks".
                    if ("gdt".equals(((UnionRewardVideoAd) obj).getAdInfo().source)) {
                        str = "ylh";
                    } else if (!"tt".equals(((UnionRewardVideoAd) obj).getAdInfo().source)) {
                        str = "ks";
                    }
                    BLogger.d("UAD_BIDDING_LOG", "KS sendLossNotification reportPrice=" + d + " win_bidder=" + str, true);
                    // BiddingReporter can supply a different price. Only when its source is
                    // non-empty does its report cpm replace d, and the loser's AdInfo then records
                    // that price and source. For example, a report cpm of 6.2 gives d of 620.0 and
                    // a reportCpm of "6.2".
                    BiddingReportData lossReport = BiddingReporter.buildLossData("ks", (UnionRewardVideoAd) obj, (UnionRewardVideoAd) obj2);
                    if (!TextUtils.isEmpty(lossReport.getSource())) {
                        d = lossReport.getReportCpm() * 100.0d;
                        ((UnionRewardVideoAd) obj2).getAdInfo().reportCpm = "" + d / 100.0d;
                        ((UnionRewardVideoAd) obj2).getAdInfo().biddingSource = lossReport.getSource();
                        BLogger.e("UAD_BIDDING_LOG", "KS sendLossNotification reportPrice2=" + d + " win_bidder=" + str, true);
                    }
                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    // obj2 is cast to RewardVideoAdHolder in the next call, so the loser must be
                    // that implementation of UnionRewardVideoAd.
                    adExposureFailedReason.winEcpm = (int) d;
                    ((RewardVideoAdHolder) obj2).ksAd.reportAdExposureFailed(2, adExposureFailedReason);
                    AdEventReporter.reportBiddingResult("ks", j, ((UnionRewardVideoAd) obj).getAdInfo(), (UnionRewardVideoAd) obj2, "third_bidding_loss");
                    return;
                }
                // With no winner object, the ADX average for j is the price, so 9.5 becomes
                // winEcpm 950. A winner whose AdInfo is null matches neither branch, and nothing
                // is sent or reported.
                if (obj == null && obj2 != null) {
                    double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(j);
                    BLogger.d("UAD_BIDDING_LOG", "KS sendLossNotification avgCpm=" + avgCpm + " win_bidder=onLine", true);
                    AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                    adExposureFailedReason.winEcpm = (int) (avgCpm * 100.0d);
                    ((RewardVideoAdHolder) obj2).ksAd.reportAdExposureFailed(2, adExposureFailedReason);
                    AdEventReporter.reportBiddingResult("ks", j, null, obj2, "third_bidding_loss");
                }
            }
        } catch (Exception e) {
            // Any failure in the branches above is logged and reported under "third_bidding_loss"
            // with the exception's localized message.
            BLogger.e("UAD_BIDDING_LOG", "sendLossNotification error=" + e.getMessage());
            AdEventReporter.reportBiddingError("ks", j, "third_bidding_loss", e.getLocalizedMessage());
        }
    }

    /**
     * Requests one reward video ad for the slot's unit id. The result goes to adInfo.config when
     * caching is on, and otherwise to adInfo.rewardListener. A null adInfo returns with no
     * callback and no report. When the SDK reports an error and a config is present,
     * config.onError is called first, and config.loadAd("ks") runs only if that returns false.
     */
    public static void loadRewardVideoAd2(final UnionAdSlot unionAdSlot, final AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        // When the slot is null the parse below never runs, so j stays 0 and the failure report at
        // the end carries slot id 0.
        long j = 0;
        if (unionAdSlot != null && sdkInitialized) {
            // With caching on, a unit that already has a cached ad is not requested again. If
            // onError returns false, loading moves on with loadAd("ks").
            if (adInfo.cacheEnabled && AdCacheChecker.hasCache(unionAdSlot.getUnitId())) {
                AdLoadCallback adLoadCallback = adInfo.config;
                if (adLoadCallback != null && !adLoadCallback.onError(60007, unionAdSlot.getUnitId() + "广告位已经存在缓存")) {
                    adInfo.config.loadAd("ks");
                }
                return;
            }
            // The ad count is forced to 1 because only the first ad in the result is used below.
            unionAdSlot.setAdCount(1);
            BLogger.d("UAD_LOG", "请求KS激励视频广告 adCount = " + unionAdSlot.getAdCount(), !adInfo.cacheEnabled);
            try {
                // A unit id that is null or not a number leaves j at 0, and the request is still
                // sent with that id.
                j = Long.parseLong(unionAdSlot.getUnitId());
            } catch (Exception unused) {
            }
            // This map is attached to the scene as reward callback extra data. Its extraData entry
            // is parsed again after loading to read transUuid.
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("thirdUserId", GlobalConfig.getDeviceId(AdTool.getAdTool().getContext()));
            hashMap.put("extraData", ExtraParamsUtils.getExtraParams(appId, unionAdSlot));
            final KsScene build = new KsScene.Builder(j).rewardCallbackExtraData(hashMap).build();
            // Marks the start of the request, with the cache flag passed along.
            AdEventReporter.reportRequestStart(unionAdSlot, "ks", adInfo.cacheEnabled);
            // A null load manager means the SDK cannot serve the request. A config that is not
            // ready moves on with loadAd("ks"). Otherwise the listener, if any, gets 60007.
            if (KsAdSDK.getLoadManager() == null) {
                AdLoadCallback adLoadCallback = adInfo.config;
                if (adLoadCallback != null && !adLoadCallback.isReady()) {
                    adInfo.config.loadAd("ks");
                    return;
                }
                UnionRewardVideoAd.UnionRewardVideoAdListener unionRewardVideoAdListener = adInfo.rewardListener;
                if (unionRewardVideoAdListener != null) {
                    unionRewardVideoAdListener.onError(60007, "ks sdk not init");
                }
                return;
            }
            KsAdSDK.getLoadManager().loadRewardVideoAd(build, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int i, String str) {
                    // With caching on, the 60007 load error is not reported, but the raw platform
                    // error below always is.
                    if (!adInfo.cacheEnabled) {
                        AdEventReporter.reportLoadError(unionAdSlot, "ks", 60007, i + ":" + str);
                    }
                    AdEventReporter.reportPlatformError(unionAdSlot, "ks", i, str);
                    BLogger.e("UAD_LOG", unionAdSlot.getUnitId() + " 请求KS激励视频广告失败 " + i + " : " + str);
                    // When a config is present, the listener is not told of the error, whichever
                    // way config.onError answers.
                    AdLoadCallback adLoadCallback2 = adInfo.config;
                    if (adLoadCallback2 != null) {
                        if (!adLoadCallback2.onError(i, str)) {
                            adInfo.config.loadAd("ks");
                        }
                        return;
                    }
                    UnionRewardVideoAd.UnionRewardVideoAdListener unionRewardVideoAdListener = adInfo.rewardListener;
                    if (unionRewardVideoAdListener != null) {
                        unionRewardVideoAdListener.onError(i, str);
                    }
                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                    // Only the first ad is wrapped, even if the SDK returns more than one.
                    if (list != null && list.size() != 0) {
                        AdInfo2 fromReward = AdInfo2.fromReward(unionAdSlot.getSlotId(), unionAdSlot.getUnitId(), list.get(0));
                        // build is the scene captured from the request. If the extra data is
                        // missing or is not valid JSON, the stack trace is printed and transUuid
                        // is left as fromReward had it.
                        if (build != null && build.getRewardCallbackExtraData() != null) {
                            try {
                                String extraData = (String) build.getRewardCallbackExtraData().get("extraData");
                                fromReward.transUuid = new JSONObject(extraData).optString("transUuid");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        fromReward.adOnlineStatus = unionAdSlot.getAd_online_staus();
                        fromReward.key = adInfo.slotId;
                        fromReward.appInfo = unionAdSlot.getAppInfo();
                        fromReward.webInfo = unionAdSlot.getWebInfo();
                        try {
                            String cpm;
                            // A wf_switch of "2" takes the price from the SDK: the ad's ECPM is
                            // stored and cpm becomes it divided by 100 with two decimals, so 1234
                            // gives "12.34". Any other value uses the slot's configured cpm.
                            // String.format follows the default locale and may write "12,34",
                            // which the replace turns back into "12.34".
                            if ("2".equals(unionAdSlot.getWf_switch())) {
                                fromReward.ecpm = list.get(0).getECPM();
                                cpm = String.format("%.2f", Float.valueOf(list.get(0).getECPM() / 100.0f)).replace(",", ".");
                            } else {
                                cpm = unionAdSlot.getCpm();
                            }
                            fromReward.cpm = cpm;
                        } catch (Exception e2) {
                            new StringBuilder("setCpm error:").append(e2.getMessage());
                        }
                        fromReward.wfSwitch = unionAdSlot.getWf_switch();
                        fromReward.wfSort = unionAdSlot.getWf_sort();
                        fromReward.validTime = unionAdSlot.getValid_time();
                        // Measures the time since the slot started fetching. It goes out with the
                        // load-success report and is then reset to 0, so later reports from this
                        // AdInfo2 carry 0.
                        fromReward.fetchDuration = System.currentTimeMillis() - unionAdSlot.getStartFetchTime();
                        fromReward.reqCount = unionAdSlot.getReq_count();
                        fromReward.rtyCount = unionAdSlot.getRty_cn();
                        fromReward.isForce = unionAdSlot.isIs_force();
                        // The material check always runs, but only a cached load acts on a
                        // duplicate. In that case the duplicate is reported and dropped, and the
                        // config's onError answer decides whether loadAd("ks") runs.
                        boolean isSameMaterial = AdMaterialChecker.hasSameMaterial(unionAdSlot.getSlotId(), list.get(0));
                        if (adInfo.cacheEnabled && isSameMaterial) {
                            BLogger.d("UAD_LOG", "请求KS激励视频广告成功、存在相同的物料，不做缓存");
                            AdEventReporter.reportDuplicateMaterial(fromReward);
                            AdLoadCallback adLoadCallback2 = adInfo.config;
                            if (adLoadCallback2 != null && !adLoadCallback2.onError(60007, "请求TT激励视频广告成功、存在相同的物料，不做缓存")) {
                                adInfo.config.loadAd("ks");
                            }
                            return;
                        }
                        // RewardVideoAdHolder keeps the SDK ad as ksAd, which the win and loss
                        // notifications later reach by casting.
                        RewardVideoAdHolder rewardVideoAdHolder = new RewardVideoAdHolder(list.get(0), fromReward);
                        AdEventReporter.reportLoadSuccess(fromReward);
                        fromReward.fetchDuration = 0L;
                        // reportAdReady is sent here only for loads without caching.
                        if (!adInfo.cacheEnabled) {
                            AdEventReporter.reportAdReady(fromReward);
                        }
                        BLogger.d("UAD_LOG", "请求KS激励视频广告成功");
                        AdLoadCallback adLoadCallback2 = adInfo.config;
                        // A cached load with a config goes to the config. Everything else,
                        // including a cached load without a config, goes to the listener.
                        if (adLoadCallback2 != null && adInfo.cacheEnabled) {
                            adLoadCallback2.onAdLoaded(rewardVideoAdHolder);
                            return;
                        }
                        UnionRewardVideoAd.UnionRewardVideoAdListener unionRewardVideoAdListener = adInfo.rewardListener;
                        if (unionRewardVideoAdListener != null) {
                            unionRewardVideoAdListener.onLoad(rewardVideoAdHolder);
                        }
                        return;
                    }
                    // A null or empty list is handled with isReady rather than onError. A
                    // config that is not ready moves on with loadAd("ks"); otherwise the listener
                    // gets -1.
                    AdLoadCallback adLoadCallback2 = adInfo.config;
                    if (adLoadCallback2 != null && !adLoadCallback2.isReady()) {
                        adInfo.config.loadAd("ks");
                    } else {
                        UnionRewardVideoAd.UnionRewardVideoAdListener unionRewardVideoAdListener = adInfo.rewardListener;
                        if (unionRewardVideoAdListener != null) {
                            unionRewardVideoAdListener.onError(-1, "请求KS激励视频广告无返回数据");
                        }
                    }
                    // The 60008 failed-request report is only sent when caching is off.
                    if (adInfo.cacheEnabled) {
                        unionAdSlot.getSlotId();
                    } else {
                        AdEventReporter.reportFailedRequest(unionAdSlot.getSlotId(), "ks", 60008, "");
                    }
                    BLogger.e("UAD_LOG", "请求KS激励视频广告无返回数据");
                }

                // Left empty. All handling happens in onRewardVideoAdLoad and onError.
                @Override
                public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                }
            });
            return;
        }
        // This path is reached when the slot is null or sdkInitialized is false. The listener
        // always gets 60006, and adInfo.config is not told. The reported code is 60001 when the
        // SDK is initialised, which here means the slot was null, and 60006 otherwise. No report
        // is sent when caching is on.
        UnionRewardVideoAd.UnionRewardVideoAdListener unionRewardVideoAdListener = adInfo.rewardListener;
        int i = 60006;
        if (unionRewardVideoAdListener != null) {
            unionRewardVideoAdListener.onError(60006, "请求KS激励视频广告错误");
        }
        if (adInfo.cacheEnabled) {
            if (unionAdSlot != null) {
                unionAdSlot.getSlotId();
            }
        } else {
            AdEventReporter.reportFailedRequest(unionAdSlot != null ? unionAdSlot.getSlotId() : j, "ks", sdkInitialized ? 60001 : i, "");
        }
        BLogger.e("UAD_LOG", "请求KS激励视频广告错误60006", true);
    }

    /**
     * Loads draw video ads and passes every returned ad, each wrapped in UnionDrawVideoAdImpl, to
     * the listener in one list. str becomes each AdInfo2's key. When z is true, the load-error and
     * failed-request reports are skipped. On errors, an adLoadCallback that is not ready comes
     * before the listener and calls loadAd("ks").
     */
    public static void loadDrawVideoAd(final UnionAdSlot unionAdSlot, final AdLoadCallback adLoadCallback, final UnionDrawVideoAd.UnionDrawVideoAdListener unionDrawVideoAdListener, final String str, final boolean z) {
        if (unionAdSlot != null && sdkInitialized) {
            AdEventReporter.reportRequest(unionAdSlot, "ks");
            BLogger.d("UAD_LOG", "请求KS视频流广告 adCount = " + unionAdSlot.getAdCount() + " unitId = " + unionAdSlot.getUnitId());
            // Starts at -1 here, unlike the 0 used by the other loaders, so a unit id that cannot
            // be parsed requests id -1.
            long j = -1L;
            try {
                j = Long.parseLong(unionAdSlot.getUnitId());
            } catch (Exception unused) {
            }
            // adNum comes from the slot, so several ads can come back and all of them are wrapped.
            KsScene build = new KsScene.Builder(j).adNum(unionAdSlot.getAdCount()).build();
            KsAdSDK.getLoadManager().loadDrawAd(build, new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int i2, String str2) {
                    // A ready callback, or none at all, sends the error to the listener. The two
                    // are never both told.
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adLoadCallback.loadAd("ks");
                    } else if (unionDrawVideoAdListener != null) {
                        unionDrawVideoAdListener.onError(i2, str2);
                    }
                    if (!z) {
                        AdEventReporter.reportLoadError(unionAdSlot, "ks", 60007, i2 + ":" + str2);
                    }
                    BLogger.e("UAD_LOG", "请求KS视频流模版广告失败 " + i2 + " : " + str2);
                }

                @Override
                public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                    if (list != null && !list.isEmpty()) {
                        List<UnionDrawVideoAd> arrayList = new ArrayList<>();
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            AdInfo2 fromDraw = AdInfo2.fromDraw(unionAdSlot.getSlotId(), unionAdSlot.getUnitId(), list.get(i2));
                            fromDraw.key = str;
                            fromDraw.appInfo = unionAdSlot.getAppInfo();
                            fromDraw.webInfo = unionAdSlot.getWebInfo();
                            fromDraw.expressWidth = unionAdSlot.getExpressViewWidth();
                            fromDraw.expressHeight = unionAdSlot.getExpressViewHeight();
                            fromDraw.screenType = unionAdSlot.getScreenType();
                            fromDraw.template = unionAdSlot.getTemplate();
                            fromDraw.expressWidth = unionAdSlot.getExpressViewWidth();
                            fromDraw.expressHeight = unionAdSlot.getExpressViewHeight();
                            // Draw ads always take the slot's configured cpm. There is no
                            // wf_switch bidding branch and no ECPM is read.
                            fromDraw.cpm = unionAdSlot.getCpm();
                            fromDraw.wfSwitch = unionAdSlot.getWf_switch();
                            fromDraw.wfSort = unionAdSlot.getWf_sort();
                            fromDraw.validTime = unionAdSlot.getValid_time();
                            fromDraw.fetchDuration = System.currentTimeMillis() - unionAdSlot.getStartFetchTime();
                            UnionDrawVideoAdImpl unionDrawVideoAdImpl = new UnionDrawVideoAdImpl(list.get(i2), fromDraw, unionAdSlot.getScene(), unionAdSlot);
                            arrayList.add(unionDrawVideoAdImpl);
                            AdEventReporter.reportLoadSuccess(fromDraw);
                            // The fetch duration goes out only with the load-success report, and
                            // is cleared after it.
                            fromDraw.fetchDuration = 0L;
                            BLogger.d("UAD_LOG", "请求KS视频流模版广告成功 " + unionDrawVideoAdImpl.toString());
                        }
                        // Success has no config path: the list goes only to the listener, and
                        // reportAdReady is never sent for draw ads.
                        if (unionDrawVideoAdListener != null) {
                            unionDrawVideoAdListener.onLoad(arrayList);
                        }
                        return;
                    }
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adLoadCallback.loadAd("ks");
                    } else if (unionDrawVideoAdListener != null) {
                        unionDrawVideoAdListener.onError(-1, "请求KS视频流模版广告无返回数据");
                    }
                    if (!z) {
                        AdEventReporter.reportFailedRequest(unionAdSlot.getSlotId(), "ks", 60008, "");
                    }
                    BLogger.e("UAD_LOG", "请求KS视频流模版广告无返回数据");
                }
            });
            return;
        }
        // The listener gets 60006, and unless z is true the report uses 60001 when the SDK is
        // initialised (a null slot) or 60006 when it is not. A null slot is reported as slot id 0.
        int i = 60006;
        if (unionDrawVideoAdListener != null) {
            unionDrawVideoAdListener.onError(60006, "请求KS视频流广告错误");
        }
        if (z) {
            if (unionAdSlot != null) {
                unionAdSlot.getSlotId();
            }
        } else {
            AdEventReporter.reportFailedRequest(unionAdSlot == null ? 0L : unionAdSlot.getSlotId(), "ks", sdkInitialized ? 60001 : i, "");
        }
        BLogger.e("UAD_LOG", "请求KS视频流广告错误 60006", true);
    }

    /**
     * Unlike the other loaders, this one checks neither the slot nor sdkInitialized. The caller
     * must therefore pass a non-null slot and must have started the SDK. str becomes each
     * AdInfo2's key, and z is handed to each wrapper.
     */
    public static void loadInterstitialAd(final UnionAdSlot unionAdSlot, final UnionInteractionAd.UnionInteractionAdListener unionInteractionAdListener, final AdLoadCallback adLoadCallback, final String str, final boolean z) {
        BLogger.d("UAD_LOG", "请求KS插屏广告 adCount = " + unionAdSlot.getAdCount() + " unitId = " + unionAdSlot.getUnitId());
        long j = 0;
        try {
            j = Long.parseLong(unionAdSlot.getUnitId());
        } catch (Exception unused) {
        }
        // One ad is asked for, but the loop below still wraps every ad the SDK returns.
        KsScene build = new KsScene.Builder(j).adNum(1).build();
        AdEventReporter.reportRequest(unionAdSlot, "ks");
        KsAdSDK.getLoadManager().loadInterstitialAd(build, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String str2) {
                if (adLoadCallback != null && !adLoadCallback.isReady()) {
                    adLoadCallback.loadAd("ks");
                } else if (unionInteractionAdListener != null) {
                    unionInteractionAdListener.onError(i, str2);
                }
                // Load errors are reported here whatever z is.
                AdEventReporter.reportLoadError(unionAdSlot, "ks", 60007, i + ":" + str2);
                BLogger.e("UAD_LOG", "请求KS模版插屏广告失败 " + i + " : " + str2);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                if (list != null && list.size() != 0) {
                    List<UnionInteractionAd> arrayList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        AdInfo2 fromInterstitial = AdInfo2.fromInterstitial(unionAdSlot.getSlotId(), unionAdSlot.getUnitId(), list.get(i));
                        fromInterstitial.key = str;
                        fromInterstitial.appInfo = unionAdSlot.getAppInfo();
                        fromInterstitial.webInfo = unionAdSlot.getWebInfo();
                        fromInterstitial.template = unionAdSlot.getTemplate();
                        fromInterstitial.expressWidth = unionAdSlot.getExpressViewWidth();
                        fromInterstitial.expressHeight = unionAdSlot.getExpressViewHeight();
                        try {
                            String cpm;
                            // With wf_switch "2", the interstitial's ECPM divided by 100 becomes
                            // its cpm. For example, 850 gives "8.50".
                            if ("2".equals(unionAdSlot.getWf_switch())) {
                                fromInterstitial.ecpm = list.get(i).getECPM();
                                cpm = String.format("%.2f", Float.valueOf(list.get(i).getECPM() / 100.0f)).replace(",", ".");
                            } else {
                                cpm = unionAdSlot.getCpm();
                            }
                            fromInterstitial.cpm = cpm;
                        } catch (Exception e) {
                            new StringBuilder("setCpm error:").append(e.getMessage());
                        }
                        fromInterstitial.rtyCount = unionAdSlot.getRty_cn();
                        fromInterstitial.wfSwitch = unionAdSlot.getWf_switch();
                        fromInterstitial.wfSort = unionAdSlot.getWf_sort();
                        fromInterstitial.validTime = unionAdSlot.getValid_time();
                        fromInterstitial.fetchDuration = System.currentTimeMillis() - unionAdSlot.getStartFetchTime();
                        // z is passed into each UnionInteractionAdImpl, and below it also decides
                        // whether reportAdReady is sent.
                        UnionInteractionAdImpl unionInteractionAdImpl = new UnionInteractionAdImpl(list.get(i), fromInterstitial, z, unionAdSlot);
                        // Ads are only collected when there is a listener. Without one they are
                        // still created and reported as loaded, but not delivered.
                        if (unionInteractionAdListener != null) {
                            arrayList.add(unionInteractionAdImpl);
                        }
                        AdEventReporter.reportLoadSuccess(fromInterstitial);
                        fromInterstitial.fetchDuration = 0L;
                        if (!z) {
                            AdEventReporter.reportAdReady(fromInterstitial);
                        }
                        BLogger.d("UAD_LOG", "请求KS插屏模版广告成功 " + unionInteractionAdImpl.toString());
                    }
                    if (unionInteractionAdListener != null) {
                        unionInteractionAdListener.onLoad(arrayList);
                    }
                    return;
                }
                if (adLoadCallback != null && !adLoadCallback.isReady()) {
                    adLoadCallback.loadAd("ks");
                } else if (unionInteractionAdListener != null) {
                    unionInteractionAdListener.onError(-1, "请求KS模版插屏广告无返回数据");
                }
                // The 60008 failed-request report is sent regardless of z.
                AdEventReporter.reportFailedRequest(unionAdSlot.getSlotId(), "ks", 60008, "");
                BLogger.e("UAD_LOG", "请求KS模版插屏广告无返回数据");
            }

            // Left empty. Only the load and error callbacks drive this request.
            @Override
            public void onRequestResult(int i) {
            }
        });
    }

    /**
     * Loads a template feed ad and delivers it wrapped as a UnionFullScreenAd, through
     * adInfo.config when caching is on or through adInfo.fullScreenListener otherwise. adNum comes
     * from the slot, yet only the first returned ad is used. A null adInfo returns silently.
     */
    public static void loadInfoFlowAd(final UnionAdSlot unionAdSlot, final AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        long j = 0;
        if (unionAdSlot != null && sdkInitialized) {
            // An express width of 0 means the full screen width, taken in dp from getScreenWidthDp
            // and then converted to pixels. For example, 393.2 dp is truncated to 393 before
            // dp2px.
            float expressViewWidth = unionAdSlot.getExpressViewWidth() == 0.0f ? getScreenWidthDp(AdUnionTool.getAdTool().getContext()) : unionAdSlot.getExpressViewWidth();
            int dpToPx = UIUtils.dp2px(AdUnionTool.getAdTool().getContext(), (int) expressViewWidth);
            // The height in pixels is only logged. The scene below sets the width and ad count but
            // no height.
            float expressViewHeight = unionAdSlot.getExpressViewHeight();
            int dpToPx2 = UIUtils.dp2px(AdUnionTool.getAdTool().getContext(), (int) expressViewHeight);
            BLogger.d("UAD_FEED_LOG", "请求KS信息流广告 unitId = " + unionAdSlot.getUnitId() + " expressViewWidth=" + expressViewWidth + " width=" + dpToPx + " height=" + dpToPx2);
            try {
                j = Long.parseLong(unionAdSlot.getUnitId());
            } catch (Exception unused) {
            }
            KsScene build = new KsScene.Builder(j).width(dpToPx).adNum(unionAdSlot.getAdCount()).build();
            AdEventReporter.reportRequestStart(unionAdSlot, "ks", adInfo.cacheEnabled);
            KsAdSDK.getLoadManager().loadConfigFeedAd(build, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int i, String str) {
                    // The whole error handler sits in a try whose catch ignores any exception, so
                    // an exception thrown by a callback goes no further than here.
                    try {
                        BLogger.e("UAD_FEED_LOG", "请求KS信息流模版广告失败 " + i + " : " + str);
                        if (!adInfo.cacheEnabled) {
                            AdEventReporter.reportLoadError(unionAdSlot, "ks", 60007, i + ":" + str);
                        }
                        AdLoadCallback adLoadCallback = adInfo.config;
                        if (adLoadCallback != null) {
                            if (!adLoadCallback.onError(i, str)) {
                                adInfo.config.loadAd("ks");
                            }
                            return;
                        }
                        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
                        if (unionFullScreenVideoAdListener != null) {
                            unionFullScreenVideoAdListener.onError(i, str);
                        }
                    } catch (Exception unused2) {
                    }
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                    if (list != null && list.size() != 0) {
                        AdInfo2 fromFeed = AdInfo2.fromFeed(unionAdSlot.getSlotId(), unionAdSlot.getUnitId(), list.get(0));
                        fromFeed.key = adInfo.slotId;
                        fromFeed.appInfo = unionAdSlot.getAppInfo();
                        fromFeed.webInfo = unionAdSlot.getWebInfo();
                        fromFeed.template = unionAdSlot.getTemplate();
                        fromFeed.expressWidth = unionAdSlot.getExpressViewWidth();
                        fromFeed.expressHeight = unionAdSlot.getExpressViewHeight();
                        try {
                            String cpm;
                            // Uses the same bidding price rule as the other loaders: with
                            // wf_switch "2", the ECPM divided by 100 with two decimals becomes
                            // cpm, and otherwise the slot's cpm is used.
                            if ("2".equals(unionAdSlot.getWf_switch())) {
                                fromFeed.ecpm = list.get(0).getECPM();
                                cpm = String.format("%.2f", Float.valueOf(list.get(0).getECPM() / 100.0f)).replace(",", ".");
                            } else {
                                cpm = unionAdSlot.getCpm();
                            }
                            fromFeed.cpm = cpm;
                        } catch (Exception e) {
                            BLogger.d("UAD_FEED_LOG", " feedAd ks cpm error:" + e.getMessage());
                        }
                        fromFeed.wfSwitch = unionAdSlot.getWf_switch();
                        fromFeed.wfSort = unionAdSlot.getWf_sort();
                        fromFeed.validTime = unionAdSlot.getValid_time();
                        fromFeed.rtyCount = unionAdSlot.getRty_cn();
                        // The SDK feed ad is stored inside UnionFullScreenAd, where the
                        // full-screen bidding branches look for it as ksFeedAd.
                        UnionFullScreenAd unionFullScreenAd = new UnionFullScreenAd(list.get(0), fromFeed);
                        AdEventReporter.reportLoadSuccess(fromFeed);
                        fromFeed.fetchDuration = 0L;
                        if (!adInfo.cacheEnabled) {
                            AdEventReporter.reportAdReady(fromFeed);
                        }
                        BLogger.d("UAD_FEED_LOG", "请求KS信息流视频广告成功:" + fromFeed.cpm);
                        AdLoadCallback adLoadCallback = adInfo.config;
                        // Only a cached load with a config reaches onAdLoaded. Otherwise the
                        // full-screen listener receives the ad.
                        if (adLoadCallback != null && adInfo.cacheEnabled) {
                            adLoadCallback.onAdLoaded(unionFullScreenAd);
                            return;
                        }
                        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
                        if (unionFullScreenVideoAdListener != null) {
                            unionFullScreenVideoAdListener.onLoad(unionFullScreenAd);
                        }
                        return;
                    }
                    // An empty result goes through onError here, where the reward and
                    // full-screen loaders use isReady.
                    AdLoadCallback adLoadCallback = adInfo.config;
                    if (adLoadCallback != null) {
                        if (!adLoadCallback.onError(-1, "请求KS模板信息流广告无返回数据")) {
                            adInfo.config.loadAd("ks");
                        }
                    } else {
                        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
                        if (unionFullScreenVideoAdListener != null) {
                            unionFullScreenVideoAdListener.onError(-1, "请求KS模板信息流广告无返回数据");
                        }
                    }
                    // In this loader the 60008 failed-request report is sent whether or not
                    // caching is on.
                    AdEventReporter.reportFailedRequest(unionAdSlot.getSlotId(), "ks", 60008, "");
                    BLogger.e("UAD_FEED_LOG", "请求KS模板信息流广告无返回数据");
                }
            });
            return;
        }
        // The listener gets 60006. The report, skipped when caching is on, uses 60001 when the SDK
        // is initialised and the slot was null, and 60006 otherwise.
        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
        int i = 60006;
        if (unionFullScreenVideoAdListener != null) {
            unionFullScreenVideoAdListener.onError(60006, "请求KS全屏信息流广告错误");
        }
        if (adInfo.cacheEnabled) {
            if (unionAdSlot != null) {
                unionAdSlot.getSlotId();
            }
        } else {
            AdEventReporter.reportFailedRequest(unionAdSlot != null ? unionAdSlot.getSlotId() : j, "ks", sdkInitialized ? 60001 : i, "");
        }
        BLogger.e("UAD_FEED_LOG", "KSFull 请求KS全屏信息流广告错误60006 isBuff:" + adInfo.cacheEnabled, true);
    }

    /**
     * Tells the winning SDK ad in obj its own ecpm and the second price, taken from obj2 and
     * scaled by 100, through setBidEcpm. A reward winner accepts any obj2 or none. The other
     * formats act only when obj and obj2 are the same format, so a mismatched pair does nothing.
     * Exceptions end in a "third_bidding_win" error report.
     */
    public static void sendWinNotification(long j, Object obj, Object obj2) {
        try {
            if (obj instanceof UnionRewardVideoAd) {
                if (obj != null && ((UnionRewardVideoAd) obj).getAdInfo() != null) {
                    double d;
                    // With a reward runner-up, the second price follows the loss path's rules: a
                    // cpm of "1" maps to the slot's lowest cpm, and a non-empty BiddingReporter
                    // source overrides it and is written onto the runner-up's AdInfo. Without a
                    // reward runner-up, the ADX average for j is used, so 4.0 gives 400.
                    if (obj2 != null && obj2 instanceof UnionRewardVideoAd) {
                        int lowestCpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) obj2).getAdInfo().slotId);
                        d = Double.parseDouble("1".equals(((UnionRewardVideoAd) obj2).getAdInfo().cpm) ? String.valueOf(lowestCpm) : ((UnionRewardVideoAd) obj2).getAdInfo().cpm) * 100.0d;
                        BiddingReportData winReport = BiddingReporter.buildWinData("ks", (UnionRewardVideoAd) obj, (UnionRewardVideoAd) obj2);
                        if (!TextUtils.isEmpty(winReport.getSource())) {
                            d = winReport.getReportCpm() * 100.0d;
                            ((UnionRewardVideoAd) obj2).getAdInfo().reportCpm = "" + d / 100.0d;
                            ((UnionRewardVideoAd) obj2).getAdInfo().biddingSource = winReport.getSource();
                        }
                    } else {
                        d = AdTool.getAdTool().getAdxManager().getAvgCpm(j) * 100.0d;
                    }
                    // The long cast in the next call truncates the second price, so 750.9 becomes
                    // 750. obj must be a RewardVideoAdHolder for ksAd to be reached.
                    BLogger.d("UAD_BIDDING_LOG", "KS sendWinNotification setBidEcpm=" + ((UnionRewardVideoAd) obj).getAdInfo().ecpm, true);
                    ((RewardVideoAdHolder) obj).ksAd.setBidEcpm(((UnionRewardVideoAd) obj).getAdInfo().ecpm, (long) d);
                    AdEventReporter.reportBiddingResult("ks", j, ((UnionRewardVideoAd) obj).getAdInfo(), obj2, "third_bidding_win");
                }
                return;
            }
            if (obj instanceof UnionSplashAd && obj2 instanceof UnionSplashAd) {
                if (obj != null && ((UnionSplashAd) obj).getAdInfo() != null) {
                    // For example, a runner-up cpm of "6.25" gives a second price of 625.
                    long parseDouble = (long) (Double.parseDouble(((UnionSplashAd) obj2).getAdInfo().cpm) * 100.0d);
                    BLogger.d("UAD_BIDDING_LOG", "开屏KS sendWinNotification setBidEcpm=".concat(String.valueOf(parseDouble)), true);
                    ((UnionSplashAd) obj).getKsSplashAd().setBidEcpm(((UnionSplashAd) obj).getAdInfo().ecpm, parseDouble);
                    AdEventReporter.reportBiddingResult("ks", j, ((UnionSplashAd) obj).getAdInfo(), obj2, "third_bidding_win");
                    return;
                }
            } else if (obj instanceof UnionInteractionAd && obj2 instanceof UnionInteractionAd) {
                if (obj != null && ((UnionInteractionAd) obj).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "插屏KS sendWinNotification setBidEcpm=" + ((UnionInteractionAd) obj).getAdInfo().ecpm, true);
                    // For example, an interstitial runner-up at cpm "3.5" gives 350 as the second
                    // price.
                    long parseDouble2 = (long) (Double.parseDouble(((UnionInteractionAd) obj2).getAdInfo().cpm) * 100.0d);
                    ((UnionInteractionAd) obj).getKsInterstitialAd().setBidEcpm(((UnionInteractionAd) obj).getAdInfo().ecpm, parseDouble2);
                    AdEventReporter.reportBiddingResult("ks", j, ((UnionInteractionAd) obj).getAdInfo(), obj2, "third_bidding_win");
                    return;
                }
            } else if (obj instanceof UnionFeedAd && obj2 instanceof UnionFeedAd) {
                if (obj != null && ((UnionFeedAd) obj).getAdInfo() != null) {
                    BLogger.d("UAD_FEED_LOG", "ks feed sendWinNotification setBidEcpm=" + ((UnionFeedAd) obj).getAdInfo().ecpm, true);
                    // The runner-up's cpm times 100 becomes the second price, so "2" gives 200.
                    long parseDouble3 = (long) (Double.parseDouble(((UnionFeedAd) obj2).getAdInfo().cpm) * 100.0d);
                    ((UnionFeedAd) obj).getKsFeedAd().setBidEcpm(((UnionFeedAd) obj).getAdInfo().ecpm, parseDouble3);
                    AdEventReporter.reportBiddingResult("ks", j, ((UnionFeedAd) obj).getAdInfo(), obj2, "third_bidding_win");
                    return;
                }
            } else if (obj instanceof UnionFullScreenVideoAd && obj2 instanceof UnionFullScreenVideoAd && obj != null && ((UnionFullScreenVideoAd) obj).getAdInfo() != null) {
                BLogger.d("UAD_FULL_LOG", "ks full sendWinNotification setBidEcpm=" + ((UnionFullScreenVideoAd) obj).getAdInfo().ecpm, true);
                // defaultCpm is replaced by the runner-up's cpm times 100. If that comes out at
                // zero or less, the ADX average for j times 100 is used instead.
                long defaultCpm = (long) AdCacheChecker.getCachedCpm();
                if (obj2 != null) {
                    defaultCpm = (long) (Double.parseDouble(((UnionFullScreenVideoAd) obj2).getAdInfo().cpm) * 100.0d);
                }
                if (defaultCpm <= 0) {
                    defaultCpm = (long) (AdTool.getAdTool().getAdxManager().getAvgCpm(j) * 100.0d);
                }
                // Just as in the loss path, the first non-null SDK object in the order
                // full-screen, feed, splash receives the bid price.
                if (((UnionFullScreenAd) obj).ksFullScreenAd != null) {
                    ((UnionFullScreenAd) obj).ksFullScreenAd.setBidEcpm(((UnionFullScreenVideoAd) obj).getAdInfo().ecpm, defaultCpm);
                } else if (((UnionFullScreenAd) obj).ksFeedAd != null) {
                    ((UnionFullScreenAd) obj).ksFeedAd.setBidEcpm(((UnionFullScreenVideoAd) obj).getAdInfo().ecpm, defaultCpm);
                } else if (((UnionFullScreenAd) obj).ksSplashAd != null) {
                    ((UnionFullScreenAd) obj).ksSplashAd.setBidEcpm(((UnionFullScreenVideoAd) obj).getAdInfo().ecpm, defaultCpm);
                }
                AdEventReporter.reportBiddingResult("ks", j, ((UnionFullScreenVideoAd) obj).getAdInfo(), obj2, "third_bidding_win");
            }
        } catch (Exception e) {
            AdEventReporter.reportBiddingError("ks", j, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * Requests one full-screen video ad and delivers it as a UnionFullScreenAd, following the same
     * rules as loadRewardVideoAd2: a config takes the result only when caching is on, onError
     * answers decide on loadAd("ks"), and an empty result consults isReady. A null adInfo returns
     * silently.
     */
    public static void loadFullScreenVideoAd(final UnionAdSlot unionAdSlot, final AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        long j = 0;
        if (unionAdSlot != null && sdkInitialized) {
            unionAdSlot.setAdCount(1);
            BLogger.d("UAD_LOG", "请求KS全屏视频广告 adCount = " + unionAdSlot.getAdCount(), !adInfo.cacheEnabled);
            try {
                j = Long.parseLong(unionAdSlot.getUnitId());
            } catch (Exception unused) {
            }
            // The scene carries only the unit id. The ad count was forced to 1 on the slot above.
            KsScene build = new KsScene.Builder(j).build();
            AdEventReporter.reportRequestStart(unionAdSlot, "ks", adInfo.cacheEnabled);
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(build, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int i2, String str2) {
                    // Without caching, the failure is reported as 60007 and the log line is also
                    // flagged for reporting.
                    if (!adInfo.cacheEnabled) {
                        AdEventReporter.reportLoadError(unionAdSlot, "ks", 60007, i2 + ":" + str2);
                    }
                    BLogger.e("UAD_LOG", "请求KS全屏视频广告失败 " + i2 + " : " + str2, !adInfo.cacheEnabled);
                    AdLoadCallback adLoadCallback = adInfo.config;
                    if (adLoadCallback != null) {
                        if (!adLoadCallback.onError(i2, str2)) {
                            adInfo.config.loadAd("ks");
                        }
                        return;
                    }
                    UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
                    if (unionFullScreenVideoAdListener != null) {
                        unionFullScreenVideoAdListener.onError(i2, str2);
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                    if (list != null && list.size() != 0) {
                        AdInfo2 fromFullScreen = AdInfo2.fromFullScreen(unionAdSlot.getSlotId(), unionAdSlot.getUnitId(), list.get(0));
                        fromFullScreen.adOnlineStatus = unionAdSlot.getAd_online_staus();
                        fromFullScreen.key = adInfo.slotId;
                        fromFullScreen.appInfo = unionAdSlot.getAppInfo();
                        fromFullScreen.webInfo = unionAdSlot.getWebInfo();
                        try {
                            String cpm;
                            // With wf_switch "2", the price is the ad's ECPM divided by 100 with
                            // two decimals, so 1500 becomes "15.00". Otherwise the slot's
                            // configured cpm is used.
                            if ("2".equals(unionAdSlot.getWf_switch())) {
                                fromFullScreen.ecpm = list.get(0).getECPM();
                                cpm = String.format("%.2f", Float.valueOf(list.get(0).getECPM() / 100.0f)).replace(",", ".");
                            } else {
                                cpm = unionAdSlot.getCpm();
                            }
                            fromFullScreen.cpm = cpm;
                        } catch (Exception e) {
                            new StringBuilder("setCpm error:").append(e.getMessage());
                        }
                        fromFullScreen.validTime = unionAdSlot.getValid_time();
                        fromFullScreen.wfSwitch = unionAdSlot.getWf_switch();
                        fromFullScreen.wfSort = unionAdSlot.getWf_sort();
                        // Every full-screen ad loaded here is marked with bidFlag "1".
                        fromFullScreen.bidFlag = "1";
                        fromFullScreen.fetchDuration = System.currentTimeMillis() - unionAdSlot.getStartFetchTime();
                        fromFullScreen.reqCount = unionAdSlot.getReq_count();
                        fromFullScreen.rtyCount = unionAdSlot.getRty_cn();
                        fromFullScreen.isForce = unionAdSlot.isIs_force();
                        // A duplicate material only matters for cached loads. It is reported and
                        // dropped, and the config's onError answer decides whether loadAd("ks")
                        // follows.
                        boolean isSameFullScreenMaterial = AdMaterialChecker.hasSameMaterial(unionAdSlot.getSlotId(), list.get(0));
                        if (adInfo.cacheEnabled && isSameFullScreenMaterial) {
                            BLogger.d("UAD_LOG", "请求KS全屏视频广告成功、存在相同的物料，不做缓存");
                            AdEventReporter.reportDuplicateMaterial(fromFullScreen);
                            AdLoadCallback adLoadCallback = adInfo.config;
                            if (adLoadCallback != null && !adLoadCallback.onError(60007, "请求KS全屏视频广告成功、存在相同的物料，不做缓存")) {
                                adInfo.config.loadAd("ks");
                            }
                            return;
                        }
                        UnionFullScreenAd unionFullScreenAd = new UnionFullScreenAd(list.get(0), fromFullScreen);
                        AdEventReporter.reportLoadSuccess(fromFullScreen);
                        // The fetch duration is cleared right after the load-success report that
                        // carried it.
                        fromFullScreen.fetchDuration = 0L;
                        if (!adInfo.cacheEnabled) {
                            AdEventReporter.reportAdReady(fromFullScreen);
                        }
                        BLogger.d("UAD_LOG", "请求KS全屏视频广告成功", !adInfo.cacheEnabled);
                        AdLoadCallback adLoadCallback = adInfo.config;
                        if (adLoadCallback != null && adInfo.cacheEnabled) {
                            adLoadCallback.onAdLoaded(unionFullScreenAd);
                            return;
                        }
                        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
                        if (unionFullScreenVideoAdListener != null) {
                            unionFullScreenVideoAdListener.onLoad(unionFullScreenAd);
                        }
                        return;
                    }
                    // An empty result asks isReady rather than onError. A config that is not ready
                    // moves on with loadAd("ks"), and otherwise the listener gets -1.
                    AdLoadCallback adLoadCallback = adInfo.config;
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adInfo.config.loadAd("ks");
                    } else {
                        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
                        if (unionFullScreenVideoAdListener != null) {
                            unionFullScreenVideoAdListener.onError(-1, "请求KS全屏视频广告无返回数据");
                        }
                    }
                    if (adInfo.cacheEnabled) {
                        unionAdSlot.getSlotId();
                    } else {
                        AdEventReporter.reportFailedRequest(unionAdSlot.getSlotId(), "ks", 60008, "");
                    }
                    BLogger.e("UAD_LOG", "请求KS全屏视频广告无返回数据", !adInfo.cacheEnabled);
                }

                // Left empty. Results are handled in onFullScreenVideoAdLoad.
                @Override
                public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
                }
            });
            return;
        }
        // The listener gets 60006. Unless caching is on, the report uses 60001 when the SDK is
        // initialised and the slot was null, and 60006 otherwise.
        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
        int i = 60006;
        if (unionFullScreenVideoAdListener != null) {
            unionFullScreenVideoAdListener.onError(60006, "请求KS全屏视频广告错误");
        }
        if (adInfo.cacheEnabled) {
            if (unionAdSlot != null) {
                unionAdSlot.getSlotId();
            }
        } else {
            AdEventReporter.reportFailedRequest(unionAdSlot != null ? unionAdSlot.getSlotId() : j, "ks", sdkInitialized ? 60001 : i, "");
        }
        BLogger.e("UAD_LOG", "请求KS全屏视频广告错误60006", true);
    }

    /**
     * Returns the screen width in dp, rounded up by half a unit, and returns 640 when there is no
     * context.
     */
    public static float getScreenWidthDp(Context context) {
        if (context == null) {
            return 640.0f;
        }
        float f = context.getResources().getDisplayMetrics().density;
        // A density of zero or less is treated as 1 so the division is always defined. For
        // example, 1080 pixels at density 2.75 gives 392.7 + 0.5 = 393.2.
        return context.getResources().getDisplayMetrics().widthPixels / (f <= 0.0f ? 1.0f : f) + 0.5f;
    }

    /**
     * Loads a splash ad and wraps it in a UnionFullScreenAd with ksSplashAd set, so the
     * full-screen win and loss branches can report to it. Results go through adInfo.config when
     * caching is on, and otherwise through adInfo.fullScreenListener. A null adInfo returns
     * silently.
     */
    public static void loadSplashAsFullScreenAd(final UnionAdSlot unionAdSlot, final AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        long j = 0;
        if (unionAdSlot != null && sdkInitialized) {
            // Uses reportRequest rather than reportRequestStart, so the cache flag is not part of
            // this report.
            AdEventReporter.reportRequest(unionAdSlot, "ks");
            try {
                j = Long.parseLong(unionAdSlot.getUnitId());
            } catch (Exception unused) {
            }
            KsScene build = new KsScene.Builder(j).build();
            // On this path fullScreenListener is called without a null check and config is not
            // consulted, so the listener must be set.
            if (KsAdSDK.getLoadManager() == null) {
                adInfo.fullScreenListener.onError(60007, "ks sdk not init");
                return;
            }
            // This prefix ties every log line of this request to its slot and unit.
            final String logPrefix = unionAdSlot.getSlotId() + " unitId:" + unionAdSlot.getUnitId();
            BLogger.d("UAD_SPLASH_LOG", logPrefix + "请求KS开屏广告：" + build.getPosId());
            KsAdSDK.getLoadManager().loadSplashScreenAd(build, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int i2, String str2) {
                    BLogger.e("UAD_SPLASH_LOG", logPrefix + "ks onError");
                    if (!adInfo.cacheEnabled) {
                        AdEventReporter.reportLoadError(unionAdSlot, "ks", 60007, i2 + ":" + str2);
                    }
                    BLogger.e("UAD_SPLASH_LOG", logPrefix + "请求KS开屏广告失败 " + i2 + " : " + str2, true);
                    AdLoadCallback adLoadCallback = adInfo.config;
                    // Unlike loadFullScreenVideoAd, errors here ask isReady instead of onError. A
                    // config that is not ready calls loadAd("ks") and the listener is not told.
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adInfo.config.loadAd("ks");
                        return;
                    }
                    UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
                    if (unionFullScreenVideoAdListener != null) {
                        unionFullScreenVideoAdListener.onError(i2, str2);
                    }
                }

                @Override
                public void onRequestResult(int i2) {
                    BLogger.e("UAD_SPLASH_LOG", logPrefix + "ks onRequestResult:" + i2);
                }

                @Override
                public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                    BLogger.e("UAD_SPLASH_LOG", logPrefix + "ks onSplashScreenAdLoad");
                    // A null ad is reported as 60008 only when caching is off. It then follows the
                    // same isReady rule as onError, with the listener getting -1.
                    if (ksSplashScreenAd == null) {
                        if (adInfo.cacheEnabled) {
                            unionAdSlot.getSlotId();
                        } else {
                            AdEventReporter.reportFailedRequest(unionAdSlot.getSlotId(), "ks", 60008, "");
                        }
                        BLogger.e("UAD_SPLASH_LOG", logPrefix + "请求KS开屏广告无返回数据", true);
                        AdLoadCallback adLoadCallback = adInfo.config;
                        if (adLoadCallback != null && !adLoadCallback.isReady()) {
                            adInfo.config.loadAd("ks");
                            return;
                        }
                        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
                        if (unionFullScreenVideoAdListener != null) {
                            unionFullScreenVideoAdListener.onError(-1, "请求KS开屏广告无返回数据");
                        }
                        return;
                    }
                    AdInfo2 fromSplash = AdInfo2.fromSplash(unionAdSlot.getSlotId(), unionAdSlot.getUnitId(), ksSplashScreenAd);
                    fromSplash.key = adInfo.slotId;
                    fromSplash.appInfo = unionAdSlot.getAppInfo();
                    fromSplash.webInfo = unionAdSlot.getWebInfo();
                    try {
                        String cpm;
                        if ("2".equals(unionAdSlot.getWf_switch())) {
                            fromSplash.ecpm = ksSplashScreenAd.getECPM();
                            cpm = String.format("%.2f", Float.valueOf(ksSplashScreenAd.getECPM() / 100.0f)).replace(",", ".");
                        } else {
                            cpm = unionAdSlot.getCpm();
                        }
                        fromSplash.cpm = cpm;
                    } catch (Exception e) {
                        BLogger.e("UAD_SPLASH_LOG", logPrefix + "setCpm error:" + e.getMessage());
                    }
                    fromSplash.wfSort = unionAdSlot.getWf_sort();
                    fromSplash.wfSwitch = unionAdSlot.getWf_switch();
                    fromSplash.bidFlag = "1";
                    fromSplash.unitId = unionAdSlot.getUnitId();
                    fromSplash.validTime = unionAdSlot.getValid_time();
                    fromSplash.fetchDuration = System.currentTimeMillis() - unionAdSlot.getStartFetchTime();
                    // This constructor takes only the info and a source label, so the splash ad is
                    // attached on the next line. Without it, the bidding notifications would find
                    // no SDK object to report to.
                    UnionFullScreenAd unionFullScreenAd = new UnionFullScreenAd(fromSplash, "ks");
                    unionFullScreenAd.ksSplashAd = ksSplashScreenAd;
                    AdEventReporter.reportLoadSuccess(fromSplash);
                    fromSplash.fetchDuration = 0L;
                    if (!adInfo.cacheEnabled) {
                        AdEventReporter.reportAdReady(fromSplash);
                    }
                    StringBuilder builder;
                    String message;
                    // The wf_switch value only changes the wording of the success log.
                    if ("2".equals(fromSplash.wfSwitch)) {
                        builder = new StringBuilder();
                        builder.append(logPrefix);
                        message = "请求KS bidding开屏广告成功 cpm=";
                    } else {
                        builder = new StringBuilder();
                        builder.append(logPrefix);
                        message = "请求KS开屏广告成功 cpm=";
                    }
                    BLogger.d("UAD_SPLASH_LOG", builder.append(message).append(unionFullScreenAd.getAdInfo().cpm).toString());
                    AdLoadCallback adLoadCallback = adInfo.config;
                    // A cached load with a config goes to onAdLoaded. Otherwise the full-screen
                    // listener gets the wrapper.
                    if (adLoadCallback != null && adInfo.cacheEnabled) {
                        adLoadCallback.onAdLoaded(unionFullScreenAd);
                        return;
                    }
                    UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
                    if (unionFullScreenVideoAdListener != null) {
                        unionFullScreenVideoAdListener.onLoad(unionFullScreenAd);
                    }
                }
            });
            return;
        }
        // The listener gets 60006, and the report uses 60001 when the SDK is initialised and the
        // slot was null, and 60006 otherwise. Here the report is sent even when caching is on.
        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener unionFullScreenVideoAdListener = adInfo.fullScreenListener;
        int i = 60006;
        if (unionFullScreenVideoAdListener != null) {
            unionFullScreenVideoAdListener.onError(60006, "请求KS全屏开屏广告错误");
        }
        AdEventReporter.reportFailedRequest(unionAdSlot != null ? unionAdSlot.getSlotId() : j, "ks", sdkInitialized ? 60001 : i, "");
        BLogger.e("UAD_SPLASH_LOG", "请求KS全屏开屏广告错误60006", true);
    }

    /**
     * Works on a clone of unionAdSlot, so the callbacks see the slot as it was when the request
     * began. A null slot makes clone throw; the exception is caught and clone stays null, which
     * sends the call down the error path at the end. str becomes the key, and z suppresses the
     * load-error and failed-request reports.
     */
    public static void loadSplashAd(UnionAdSlot unionAdSlot, final UnionSplashAd.UnionSplashAdListener unionSplashAdListener, final AdLoadCallback adLoadCallback, final String str, final boolean z) {
        UnionAdSlot clone = null;
        try {
            clone = unionAdSlot.clone();
        } catch (Exception unused) {
        }
        long j = 0;
        if (clone != null && sdkInitialized) {
            AdEventReporter.reportRequest(clone, "ks");
            try {
                j = Long.parseLong(clone.getUnitId());
            } catch (Exception unused2) {
            }
            KsScene build = new KsScene.Builder(j).build();
            // unionSplashAdListener is called here without a null check, so it must be set when
            // the load manager is missing.
            if (KsAdSDK.getLoadManager() == null) {
                unionSplashAdListener.onError(60007, "ks sdk not init");
                return;
            }
            BLogger.d("UAD_LOG", "请求KS开屏广告：" + build.getPosId());
            final UnionAdSlot unionAdSlot2 = clone;
            KsAdSDK.getLoadManager().loadSplashScreenAd(build, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int i2, String str2) {
                    if (!z) {
                        AdEventReporter.reportLoadError(unionAdSlot2, "ks", 60007, i2 + ":" + str2);
                    }
                    BLogger.e("UAD_LOG", "请求KS开屏广告失败 " + i2 + " : " + str2, true);
                    // A callback that is not ready takes over with loadAd("ks") and the listener
                    // is not told. Otherwise the listener, if any, gets the SDK's code and
                    // message.
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adLoadCallback.loadAd("ks");
                        return;
                    }
                    if (unionSplashAdListener != null) {
                        unionSplashAdListener.onError(i2, str2);
                    }
                }

                @Override
                public void onRequestResult(int i2) {
                }

                @Override
                public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                    if (ksSplashScreenAd == null) {
                        if (z) {
                            unionAdSlot2.getSlotId();
                        } else {
                            AdEventReporter.reportFailedRequest(unionAdSlot2.getSlotId(), "ks", 60008, "");
                        }
                        BLogger.e("UAD_LOG", "请求KS开屏广告无返回数据", true);
                        if (adLoadCallback != null && !adLoadCallback.isReady()) {
                            adLoadCallback.loadAd("ks");
                            return;
                        }
                        if (unionSplashAdListener != null) {
                            unionSplashAdListener.onError(-1, "请求KS开屏广告无返回数据");
                        }
                        return;
                    }
                    AdInfo2 fromSplash = AdInfo2.fromSplash(unionAdSlot2.getSlotId(), unionAdSlot2.getUnitId(), ksSplashScreenAd);
                    fromSplash.key = str;
                    fromSplash.appInfo = unionAdSlot2.getAppInfo();
                    fromSplash.webInfo = unionAdSlot2.getWebInfo();
                    try {
                        String cpm;
                        // With wf_switch "2", the splash ECPM divided by 100 becomes cpm, so 980
                        // gives "9.80". Otherwise the cloned slot's cpm is used.
                        if ("2".equals(unionAdSlot2.getWf_switch())) {
                            fromSplash.ecpm = ksSplashScreenAd.getECPM();
                            cpm = String.format("%.2f", Float.valueOf(ksSplashScreenAd.getECPM() / 100.0f)).replace(",", ".");
                        } else {
                            cpm = unionAdSlot2.getCpm();
                        }
                        fromSplash.cpm = cpm;
                    } catch (Exception e) {
                        new StringBuilder("setCpm error:").append(e.getMessage());
                    }
                    fromSplash.wfSort = unionAdSlot2.getWf_sort();
                    fromSplash.wfSwitch = unionAdSlot2.getWf_switch();
                    fromSplash.unitId = unionAdSlot2.getUnitId();
                    fromSplash.validTime = unionAdSlot2.getValid_time();
                    fromSplash.fetchDuration = System.currentTimeMillis() - unionAdSlot2.getStartFetchTime();
                    // SplashAdWrapper keeps the SDK splash ad, which sendWinNotification and
                    // sendLossNotification later reach through getKsSplashAd.
                    UnionSplashAd splashAdWrapper = new SplashAdWrapper(ksSplashScreenAd, fromSplash);
                    AdEventReporter.reportLoadSuccess(fromSplash);
                    fromSplash.fetchDuration = 0L;
                    // Success always goes to the listener. adLoadCallback is used only on
                    // failures, and no reportAdReady is sent for splash ads.
                    if (unionSplashAdListener != null) {
                        unionSplashAdListener.onLoad(splashAdWrapper);
                    }
                    if ("2".equals(fromSplash.wfSwitch)) {
                        BLogger.d("UAD_LOG", "请求KS bidding开屏广告成功 cpm=" + splashAdWrapper.getAdInfo().cpm);
                        return;
                    }
                    BLogger.d("UAD_LOG", "请求KS开屏广告成功 cpm=" + splashAdWrapper.getAdInfo().cpm);
                }
            });
            return;
        }
        // The listener gets 60006. The report uses 60001 when the SDK is initialised, which means
        // the clone failed, and 60006 otherwise.
        int i = 60006;
        if (unionSplashAdListener != null) {
            unionSplashAdListener.onError(60006, "请求KS开屏广告错误");
        }
        AdEventReporter.reportFailedRequest(clone != null ? clone.getSlotId() : j, "ks", sdkInitialized ? 60001 : i, "");
        BLogger.e("UAD_LOG", "请求KS开屏广告错误60006", true);
    }

    /**
     * Loads template feed ads sized from the slot and passes every returned ad, each wrapped as a
     * MultiSourceFeedAd, to the listener in one list. str becomes each key, and z is passed into
     * each wrapper and also suppresses load-error reports.
     */
    public static void loadFeedAd(final UnionAdSlot unionAdSlot, final UnionFeedAd.UnionFeedAdListener unionFeedAdListener, final AdLoadCallback adLoadCallback, final String str, final boolean z) {
        long j = 0;
        if (unionAdSlot != null && sdkInitialized) {
            // A width of 0 falls back to the screen width in dp, and the width and height are then
            // converted to pixels for the scene.
            float expressViewWidth = unionAdSlot.getExpressViewWidth() == 0.0f ? getScreenWidthDp(AdUnionTool.getAdTool().getContext()) : unionAdSlot.getExpressViewWidth();
            int dpToPx = UIUtils.dp2px(AdUnionTool.getAdTool().getContext(), (int) expressViewWidth);
            float expressViewHeight = unionAdSlot.getExpressViewHeight();
            int dpToPx2 = UIUtils.dp2px(AdUnionTool.getAdTool().getContext(), (int) expressViewHeight);
            BLogger.d("UAD_FEED_LOG", "请求KS信息流广告 unitId = " + unionAdSlot.getUnitId() + " expressViewWidth=" + expressViewWidth + " width=" + dpToPx + " height=" + dpToPx2);
            try {
                j = Long.parseLong(unionAdSlot.getUnitId());
            } catch (Exception unused) {
            }
            // Unlike loadInfoFlowAd, this scene sets both width and height.
            KsScene build = new KsScene.Builder(j).width(dpToPx).height(dpToPx2).adNum(unionAdSlot.getAdCount()).build();
            AdEventReporter.reportRequest(unionAdSlot, "ks");
            KsAdSDK.getLoadManager().loadConfigFeedAd(build, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int i, String str2) {
                    // A callback that is not ready calls loadAd("ks"). Otherwise the listener gets
                    // the error, and the load error is reported only when z is false.
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adLoadCallback.loadAd("ks");
                    } else if (unionFeedAdListener != null) {
                        unionFeedAdListener.onError(i, str2);
                    }
                    if (!z) {
                        AdEventReporter.reportLoadError(unionAdSlot, "ks", 60007, i + ":" + str2);
                    }
                    BLogger.e("UAD_FEED_LOG", "请求KS信息流模版广告失败 " + i + " : " + str2);
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                    if (list != null && list.size() != 0) {
                        List<UnionFeedAd> arrayList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            AdInfo2 fromFeed = AdInfo2.fromFeed(unionAdSlot.getSlotId(), unionAdSlot.getUnitId(), list.get(i));
                            fromFeed.key = str;
                            fromFeed.appInfo = unionAdSlot.getAppInfo();
                            fromFeed.webInfo = unionAdSlot.getWebInfo();
                            fromFeed.template = unionAdSlot.getTemplate();
                            fromFeed.expressWidth = unionAdSlot.getExpressViewWidth();
                            fromFeed.expressHeight = unionAdSlot.getExpressViewHeight();
                            try {
                                String cpm;
                                if ("2".equals(unionAdSlot.getWf_switch())) {
                                    fromFeed.ecpm = list.get(i).getECPM();
                                    cpm = String.format("%.2f", Float.valueOf(list.get(i).getECPM() / 100.0f)).replace(",", ".");
                                } else {
                                    cpm = unionAdSlot.getCpm();
                                }
                                fromFeed.cpm = cpm;
                            } catch (Exception e) {
                                BLogger.d("UAD_FEED_LOG", " feedAd ks cpm error:" + e.getMessage());
                            }
                            fromFeed.wfSwitch = unionAdSlot.getWf_switch();
                            fromFeed.wfSort = unionAdSlot.getWf_sort();
                            fromFeed.validTime = unionAdSlot.getValid_time();
                            fromFeed.rtyCount = unionAdSlot.getRty_cn();
                            // z is handed to each MultiSourceFeedAd as it is created.
                            MultiSourceFeedAd multiSourceFeedAd = new MultiSourceFeedAd(list.get(i), fromFeed, z, unionAdSlot);
                            // Ads are only collected when there is a listener, though each is
                            // still reported as loaded.
                            if (unionFeedAdListener != null) {
                                arrayList.add(multiSourceFeedAd);
                            }
                            AdEventReporter.reportLoadSuccess(fromFeed);
                            BLogger.d("UAD_LOG", "请求KS信息流模版广告成功 " + multiSourceFeedAd.toString());
                        }
                        if (unionFeedAdListener != null) {
                            unionFeedAdListener.onLoad(arrayList);
                        }
                        return;
                    }
                    if (adLoadCallback != null && !adLoadCallback.isReady()) {
                        adLoadCallback.loadAd("ks");
                    } else if (unionFeedAdListener != null) {
                        unionFeedAdListener.onError(-1, "请求KS信息流模版广告无返回数据");
                    }
                    // The 60008 failed-request report is sent here whatever z is.
                    AdEventReporter.reportFailedRequest(unionAdSlot.getSlotId(), "ks", 60008, "");
                    BLogger.e("UAD_FEED_LOG", "请求KS信息流模版广告无返回数据");
                }
            });
            return;
        }
        // The listener gets 60006. The report, sent whatever z is, uses 60001 when the SDK is
        // initialised and the slot was null, and 60006 otherwise.
        int i = 60006;
        if (unionFeedAdListener != null) {
            unionFeedAdListener.onError(60006, "请求KS信息流广告错误");
        }
        AdEventReporter.reportFailedRequest(unionAdSlot != null ? unionAdSlot.getSlotId() : j, "ks", sdkInitialized ? 60001 : i, "");
        BLogger.e("UAD_FEED_LOG", "请求KS信息流广告错误 60006", true);
    }

    /**
     * Registers an AdInfo2 under a key. An empty key or a null info is ignored.
     */
    public static void addInstallListener(String str, AdInfo2 adInfo2) {
        if (!TextUtils.isEmpty(str) && adInfo2 != null) {
            // The map is created lazily, so the field stays null until the first valid call.
            if (installListenerQueue == null) {
                installListenerQueue = new WeakHashMap<>();
            }
            BLogger.d("UAD_LOG", "添加进KS安装监听队列 ".concat(String.valueOf(str)));
            // A key that is already present has its AdInfo2 replaced by the new one.
            installListenerQueue.put(str, adInfo2);
        }
    }
}
