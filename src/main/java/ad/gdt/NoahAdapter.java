/*
 * Connects the Noah ad SDK to the app's union ad layer: it initializes the SDK, loads splash,
 * rewarded-video and feed ads, and sends bidding win and loss notifications. Each loader sends its
 * request with an anonymous SDK listener. On load, that listener copies slot settings and price
 * into a new AdInfo2, wraps the SDK ad in a union-layer object and hands it to the caller's
 * listener or cache callback. Along the way it reports request, load, show, click and failure
 * events through AdEventReporter. The static sdkInitialized flag is shared state: initSdk must
 * succeed first, or the splash and rewarded loaders fail at once. When a load fails and a fallback
 * AdLoadCallback is not yet ready, the loaders call its loadAd(SDK_NAME) instead of reporting the
 * error to the listener.
 */
package ad.gdt;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.noah.api.AdError;
import com.noah.api.BiddingInfo;
import com.noah.api.BiddingInfoList;
import com.noah.api.NativeAd;
import com.noah.api.NoahSdk;
import com.noah.api.NoahSdkConfig;
import com.noah.api.RewardedVideoAd;
import com.noah.api.SplashAd;
import com.noah.replace.ISplashRewardListener;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.cache.union.AdCacheChecker;
import ad.cache.union.AdPreloader;
import ad.cache.union.AdPreloader2;
import ad.cache.union.BiddingReporter;
import ad.feed.AdInfo;
import ad.feed.AdInfo2;
import ad.feed.MultiSourceFeedAd;
import ad.feed.RewardVideoAdHolder;
import ad.feed.SplashAdWrapper;
import app.pkg.PackageScanner;
import app.union.ads.AdLoadCallback;
import ad.report.AdEventReporter;

/**
 * Has no instance state; every field and method is static, so all callers share one initialization
 * flag.
 */
public final class NoahAdapter {

    /**
     * Every report, log line and fallback call (config.loadAd(SDK_NAME)) carries this tag, so the
     * union layer can tell which network produced an event.
     */
    private static final String SDK_NAME = "noah";
    private static final String LOG_TAG = "UAD_LOG";

    /**
     * Becomes true only after NoahSdk.init returns without throwing, and nothing here resets it.
     * It gates loadSplashAd and loadRewardVideo, but loadFeedAd does not read it.
     */
    public static boolean sdkInitialized = false;

    /**
     * An empty key or an already initialized SDK returns at once with no init report. Only a real
     * attempt reports 1 on success or 0 plus the exception message on failure, so a second call
     * after success is a no-op.
     */
    public static void initSdk(Application application, String noahKey) {
        try {
            if (TextUtils.isEmpty(noahKey) || sdkInitialized) {
                return;
            }
            // The outer settings object is handed to the SDK along with the app key. The SDK
            // queries it for the package list, device identifiers and OAID, so the answers below
            // are what the SDK receives.
            NoahSdk.init(application, new NoahSdkConfig.Builder().setAppKey(noahKey).setOuterSettings(new NoahSdkConfig.NoahOuterSettings() {

                @Override
                public List<PackageInfo> getInstalledPackages(PackageManager pm, int flags) {
                    // The try wraps the whole loop, so a failure on one package ends the scan. The
                    // packages collected before that point are still returned, and an exception
                    // before any are added gives an empty list rather than null.
                    List<PackageInfo> list = new ArrayList<>();
                    try {
                        // The names come from PackageScanner, not from the PackageManager. The
                        // flags argument is ignored, and each PackageInfo is fetched with flags 0.
                        List<String> packageNames = PackageScanner.getInstance().getMyPackageNames(application);
                        for (String packageName : packageNames) {
                            list.add(pm.getPackageInfo(packageName, 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return list;
                }

                // Both IMEI overloads and both device-id overloads return an empty string whatever
                // TelephonyManager or slot index is passed.
                @Override
                public String getImei(TelephonyManager telephonyManager) {
                    return "";
                }

                @Override
                public String getImei(TelephonyManager tm, int slotId) {
                    return "";
                }

                @Override
                public String getDeviceId(TelephonyManager telephonyManager) {
                    return "";
                }

                @Override
                public String getDeviceId(TelephonyManager tm, int slotId) {
                    return "";
                }

                // Both OAID getters return the same value from the adx GlobalConfig, which is a
                // different class from the com.noah.api.GlobalConfig built below.
                @Override
                public String getOAID() {
                    return GlobalConfig.getOAID();
                }

                @Override
                public String getOAID2() {
                    return GlobalConfig.getOAID();
                }

                // Always answers true, whatever the runtime state.
                @Override
                public boolean grantOaidPermission() {
                    return true;
                }

                // Network-interface hardware addresses come back null and Wi-Fi MAC addresses come
                // back empty.
                @Override
                public byte[] getHardwareAddress(NetworkInterface n) {
                    return null;
                }

                @Override
                public String getMacAddress(WifiInfo wifiInfo) {
                    return "";
                }
            }).build(),
                    new com.noah.api.GlobalConfig.Builder().build());
            // The flag is set only after init has returned, so an exception from NoahSdk.init
            // leaves it false, and a later initSdk call can try again.
            sdkInitialized = true;
            AdEventReporter.reportInit(SDK_NAME, 1, "");
            BLogger.d(LOG_TAG, SDK_NAME + " sdk init success", true);
        } catch (Exception e) {
            // A null exception message is turned into an empty string before it is passed to the
            // report.
            AdEventReporter.reportInit(SDK_NAME, 0, e.getMessage() == null ? "" : e.getMessage());
            BLogger.e(LOG_TAG, SDK_NAME + " sdk init fail:" + e.getMessage(), true);
            e.printStackTrace();
        }
    }


    /**
     * slotId is copied only into AdInfo2.key, and timeout appears only in the request log. isBuff
     * suppresses the SDK error and no-data failure reports, and config is the fallback that takes
     * over when this network cannot serve the request.
     */
    public static void loadSplashAd(final UnionAdSlot slot,
                                    final UnionSplashAd.UnionSplashAdListener listener,
                                    final AdLoadCallback config,
                                    final String slotId,
                                    final long timeout,
                                    boolean isBuff) {
        // The fallback is tried only when the listener is non-null and the SDK is not initialized.
        // A null slot with an initialized SDK always sends the error to the listener, and with a
        // null listener neither path runs, though the failure report still goes out.
        if (slot == null || !sdkInitialized) {
            if (listener != null) {
                if (!sdkInitialized && config != null && !config.isReady()) {
                    config.loadAd(SDK_NAME);
                    BLogger.e(LOG_TAG, "noah请求开屏广告未初始化，进行补余", true);
                } else {
                    listener.onError(60001, SDK_NAME + "请求开屏广告错误");
                }
            }

            // A null slot is reported as slot id 0. The failure code depends on the reason: an
            // uninitialized SDK gets a different code from a missing slot, but the log line below
            // prints the same code either way.
            AdEventReporter.reportFailure(slot == null ? 0L : slot.getSlotId(),
                    SDK_NAME, !sdkInitialized ? 60006 : 60001, "");

            BLogger.e(LOG_TAG, SDK_NAME + "请求开屏广告错误：" + 60001, true);
            return;
        }
        AdEventReporter.reportRequest(slot, SDK_NAME);
        BLogger.d(LOG_TAG, SDK_NAME + "请求开屏广告unitId:" + slot.getUnitId()
                + " timeout:" + timeout);

        // The wrapper is created before the request so every callback closes over the same object.
        // It stays empty until onAdLoaded fills it, so click, show, skip and time-over callbacks
        // that arrive earlier see a null AdInfo.
        final UnionSplashAd splashAd = new SplashAdWrapper(SDK_NAME);

        SplashAd.getAd(AdUnionTool.getAdTool().getContext(), null, slot.getUnitId(), new SplashAd.AdListener() {
            // Per-request latch: the download-click report and install-listener registration run
            // only on the first click of an app ad, even if the SDK reports several clicks.
            public boolean clicked;

            @Override
            public void onAdError(AdError adError) {
                BLogger.e(LOG_TAG, SDK_NAME + "开屏onAdError:" + adError.toString());
                // The error report goes out only for non-buffered requests, and the log line above
                // runs in both cases.
                if (isBuff) {
                    adError.getErrorCode();
                    adError.getErrorMessage();
                } else {
                    AdEventReporter.reportError(slot, SDK_NAME, 60007, adError.getErrorCode() + ":" + adError.getErrorMessage());
                }
                // A fallback that is not yet ready takes precedence: it is told to load and the
                // listener hears nothing. Otherwise the listener gets the SDK's own error code and
                // message.
                if (config != null && !config.isReady()) {
                    config.loadAd(SDK_NAME);
                } else {
                    if (listener != null) {
                        listener.onError(adError.getErrorCode(), SDK_NAME + "请求开屏广告失败:" + adError.getErrorMessage());
                    }
                }
            }

            @Override
            public void onAdLoaded(SplashAd splashAd1) {
                // A null ad is handled like a failed load: the same fallback-or-listener rule
                // applies, then a failure report unless isBuff, and nothing is wrapped.
                if (splashAd1 == null) {
                    if (config != null && !config.isReady()) {
                        config.loadAd(SDK_NAME);
                    } else {
                        if (listener != null) {
                            listener.onError(-1, SDK_NAME + "请求开屏广告无返回数据");
                        }
                    }

                    if (isBuff) {
                        slot.getSlotId();
                    } else {
                        AdEventReporter.reportFailure(slot.getSlotId(), SDK_NAME, 60008, "");
                    }
                    BLogger.e(LOG_TAG, SDK_NAME + "请求开屏广告无返回数据", true);
                    return;
                }

                // AdInfo2.createSplash fills the ad-specific fields from the SDK object; the lines
                // below copy the waterfall settings and metadata from the slot.
                AdInfo2 adInfo = AdInfo2.createSplash(slot.getSlotId(), slot.getUnitId(), splashAd1);
                adInfo.key = slotId;
                try {
                    // With wf_switch "2" the price comes from the ad itself. In that case ecpm
                    // takes the truncated integer price and cpm takes it divided by 100 to two
                    // decimals; any other switch value uses the slot's fixed cpm string and leaves
                    // ecpm unchanged. An exception here is swallowed, leaving cpm unset.
                    if ("2".equals(slot.getWf_switch())) {
                        adInfo.ecpm = (int) splashAd1.getPrice();
                        // Worked example: getPrice 1234 gives ecpm 1234 and 1234/100f = 12.34,
                        // formatted as "12.34". In a locale that formats it as "12,34", the
                        // replace restores the dot so later Double.parseDouble calls succeed.
                        String price = String.format("%.2f", (float) splashAd1.getPrice() / 100f);
                        price = price.replace(",", ".");
                        adInfo.cpm = price;
                    } else {
                        adInfo.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    //ignore
                }
                adInfo.wfSort = slot.getWf_sort();
                adInfo.wfSwitch = slot.getWf_switch();
                adInfo.appInfo = slot.getAppInfo();
                adInfo.webInfo = slot.getWebInfo();
                adInfo.unitId = slot.getUnitId();
                adInfo.validTime = slot.getValid_time();
                // Load latency in milliseconds since the slot started fetching. It is sent with
                // the loaded report and then zeroed, so later reports built from the same AdInfo
                // carry 0.
                adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();

                // Both the info and the raw SDK ad are attached before listener.onLoad, so the
                // caller, and later sendWinNotification or sendLossNotification through
                // getNoahSplashAd, find a complete wrapper.
                splashAd.setAdInfo(adInfo);
                splashAd.setNoahSplashAd(splashAd1);

                AdEventReporter.reportLoaded(adInfo);
                adInfo.fetchDuration = 0;

                if (listener != null) {
                    listener.onLoad(splashAd);
                }
                BLogger.d(LOG_TAG, SDK_NAME + "请求开屏广告成功cpm:" + adInfo.cpm + " wf:" + adInfo.wfSwitch);
            }

            @Override
            public void onAdClicked(SplashAd splashAd1) {
                // Each click is reported and forwarded. For app ads, the first click also records
                // a download click and registers an install listener keyed by the ad's package
                // name.
                BLogger.d(LOG_TAG, SDK_NAME + "开屏onAdClicked：" + splashAd1.getAdId());
                AdEventReporter.reportClick(splashAd.getAdInfo());
                if (splashAd.getInteractionListener() != null) {
                    splashAd.getInteractionListener().onAdClick(null);
                }
                if (splashAd.getAdInfo() != null && splashAd.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportDownloadClick(splashAd.getAdInfo());
                    GdtAdHelper.addInstallListener(splashAd.getAdInfo().packageName, splashAd.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onAdShown(SplashAd splashAd1) {
                // Shows are reported and forwarded to the interaction listener only when one has
                // been set on the wrapper.
                BLogger.d(LOG_TAG, SDK_NAME + "开屏onAdShown：" + splashAd1.getAdId());
                AdEventReporter.reportShow(splashAd.getAdInfo());
                if (splashAd.getInteractionListener() != null) {
                    splashAd.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onAdTimeOver(SplashAd signalAd) {
                // Time-over and skip are each reported and then forwarded to the wrapper's
                // interaction listener when present.
                BLogger.d(LOG_TAG, SDK_NAME + "开屏onAdTimeOver：" + signalAd.getOriginData());
                AdEventReporter.reportTimeOver(splashAd.getAdInfo());
                if (splashAd.getInteractionListener() != null) {
                    splashAd.getInteractionListener().onAdTimeOver();
                }
            }

            @Override
            public void onAdSkip(SplashAd splashAd1) {
                BLogger.d(LOG_TAG, SDK_NAME + "开屏onAdSkip：" + splashAd1.getOriginData());
                AdEventReporter.reportSkip(splashAd.getAdInfo());
                if (splashAd.getInteractionListener() != null) {
                    splashAd.getInteractionListener().onAdSkip();
                }
            }

            @Override
            public void onAdReward(@NonNull ISplashRewardListener splashRewardListener) {
                // The reward, extra-stat, landing-page and intercept-click callbacks only log;
                // they neither report nor forward anything.
                BLogger.d(LOG_TAG, SDK_NAME + "开屏onAdReward...");
            }

            @Override
            public void onAdExtraStat(int b, String s, Map<String, String> map) {
                BLogger.d(LOG_TAG, SDK_NAME + "开屏onAdExtraStat：" + b + " s:" + s);
            }

            @Override
            public void onSplashLpShow(boolean b) {
                BLogger.d(LOG_TAG, SDK_NAME + "开屏onSplashLpShow：" + b);
            }

            @Override
            public void onInterceptClick(int i, Map<String, String> map) {
                BLogger.d(LOG_TAG, SDK_NAME + "开屏onInterceptClick：" + i);
            }
        });
    }


    /**
     * Returns true when the new ad's session id equals the requestId of any ad already held for
     * this slot in AdPreloader2's ready, pending or loading maps, checked in that order, stopping
     * at the first match. Any exception, including a null session id reaching s.equals, is logged
     * and yields false. Example: session "abc" found in the pending list for slot 7 returns true
     * without looking at the loading map.
     */
    public static boolean isSameRequestId(long slotId, RewardedVideoAd ad) {
        try {
            String s = ad.getSessionId();
            BLogger.d(LOG_TAG, SDK_NAME + " RequestId:" + s);
            // Each map is keyed by slot id. A missing key, a null list or an empty list skips that
            // map rather than failing.
            if (AdPreloader2.readyRewards != null && AdPreloader2.readyRewards.size() > 0) {
                if (AdPreloader2.readyRewards.containsKey(slotId) && AdPreloader2.readyRewards.get(slotId) != null
                        && AdPreloader2.readyRewards.get(slotId).size() > 0) {
                    for (int i = 0; i < AdPreloader2.readyRewards.get(slotId).size(); i++) {
                        String s1 = AdPreloader2.readyRewards.get(slotId).get(i).getAdInfo().requestId;
                        if (s.equals(s1)) {
                            return true;
                        }
                    }
                }
            }
            if (AdPreloader2.pendingRewards != null && AdPreloader2.pendingRewards.size() > 0) {
                if (AdPreloader2.pendingRewards.containsKey(slotId) && AdPreloader2.pendingRewards.get(slotId) != null
                        && AdPreloader2.pendingRewards.get(slotId).size() > 0) {
                    for (int i = 0; i < AdPreloader2.pendingRewards.get(slotId).size(); i++) {
                        String s1 = AdPreloader2.pendingRewards.get(slotId).get(i).getAdInfo().requestId;
                        if (s.equals(s1)) {
                            return true;
                        }
                    }
                }
            }
            if (AdPreloader2.loadingRewards != null && AdPreloader2.loadingRewards.size() > 0) {
                if (AdPreloader2.loadingRewards.containsKey(slotId) && AdPreloader2.loadingRewards.get(slotId) != null
                        && AdPreloader2.loadingRewards.get(slotId).size() > 0) {
                    for (int i = 0; i < AdPreloader2.loadingRewards.get(slotId).size(); i++) {
                        String s1 = AdPreloader2.loadingRewards.get(slotId).get(i).getAdInfo().requestId;
                        if (s.equals(s1)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            BLogger.e(LOG_TAG, SDK_NAME + " RequestId Exception:" + e.getMessage());
        }
        return false;
    }

    /**
     * A null config returns silently, with no callback and no report. Errors go to
     * config.rewardListener, and the nested config.config is the fallback that can either absorb
     * an error through onError or take over through loadAd.
     */
    public static void loadRewardVideo(final UnionAdSlot slot, final AdInfo config) {
        if (config == null) {
            return;
        }
        // A missing slot or uninitialized SDK sends the error to the reward listener, if set, and
        // the failure report only when caching is off.
        if (slot == null || !sdkInitialized) {
            if (config.rewardListener != null) {
                config.rewardListener.onError(60006, SDK_NAME + "请求激励视频广告错误");
            }

            if (config.cacheEnabled) {
                if (slot != null) {
                    slot.getSlotId();
                }
            } else {
                AdEventReporter.reportFailure(slot == null ? 0L : slot.getSlotId(),
                        SDK_NAME, sdkInitialized ? 60001 : 60006, "");
            }

            BLogger.e(LOG_TAG, SDK_NAME + "请求激励视频广告错误:" + 60006, true);
            return;
        }

        //判断广告位是否有缓存
        if (config.cacheEnabled && AdCacheChecker.hasCache(slot.getUnitId())) {

            // When caching and the unit already has a cached ad, no request is made. The
            // fallback's onError gets the first chance, and only when it returns false is the
            // fallback told to load. With no fallback the method returns without telling anyone.
            if (config.config != null && !config.config.onError(60007,
                    slot.getUnitId() + "广告位已经存在缓存")) {
                //无法处理错误
                config.config.loadAd(SDK_NAME);
            }
            return;
        }
        BLogger.d(LOG_TAG, SDK_NAME + "请求激励视频广告unitId:" + slot.getUnitId()
                + " wfSwitch:" + slot.getWf_switch());
        // Asks for a single ad per request.
        slot.setAdCount(1);
        AdEventReporter.reportStart(slot, SDK_NAME, config.cacheEnabled);
        // The holder is created before the request so load, show, click, reward and close
        // callbacks all share one object; it carries both the AdInfo and the raw SDK ad.
        final RewardVideoAdHolder holder = new RewardVideoAdHolder(SDK_NAME);
        RewardedVideoAd.getAd(AdUnionTool.getAdTool().getContext(), slot.getUnitId(), new RewardedVideoAd.AdListener() {

            // Set when the ad is shown; onAdClosed subtracts it from the close time to get the
            // watch duration.
            public long shownTime = 0L;

            @Override
            public void onAdError(AdError adError) {
                BLogger.d(LOG_TAG, SDK_NAME + " onAdError:" + adError.toString());
                // With a fallback present, onError decides: a false return hands the request to
                // the fallback's loadAd. Only when there is no fallback does the reward listener
                // get the SDK error, and the error report is skipped for cached requests.
                if (!config.cacheEnabled) {
                    AdEventReporter.reportError(slot, SDK_NAME, 60007, adError.toString());
                }
                BLogger.e(LOG_TAG, slot.getUnitId() + SDK_NAME + "请求激励视频广告失败：" + adError.toString());
                if (config.config != null) {
                    if (!config.config.onError(adError.getErrorCode(), adError.getErrorMessage())) {
                        config.config.loadAd(SDK_NAME);
                    }
                } else if (config.rewardListener != null) {
                    config.rewardListener.onError(adError.getErrorCode(), adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(RewardedVideoAd rewardedVideoAd) {
                // Unlike onAdError, a null ad checks the fallback's readiness rather than its
                // onError. If the fallback is missing or already ready, the reward listener gets
                // code -1.
                if (rewardedVideoAd == null) {
                    if (config.config != null && !config.config.isReady()) {
                        config.config.loadAd(SDK_NAME);
                    } else {
                        if (config.rewardListener != null) {
                            config.rewardListener.onError(-1, SDK_NAME + "请求激励视频广告无返回数据");
                        }
                    }

                    if (config.cacheEnabled) {
                        slot.getSlotId();
                    } else {
                        AdEventReporter.reportFailure(slot.getSlotId(),
                                SDK_NAME, 60008, "");
                    }
                    BLogger.e(LOG_TAG, SDK_NAME + "请求激励视频广告无返回数据");
                    return;
                }
                // The slot's waterfall settings, retry counts, force flag and source tag are
                // copied so that later reports and bidding can read them from the AdInfo alone.
                AdInfo2 adInfo = AdInfo2.createRewardVideo(slot.getSlotId(),
                        slot.getUnitId(), rewardedVideoAd);
                adInfo.key = config.slotId;
                adInfo.appInfo = slot.getAppInfo();
                adInfo.webInfo = slot.getWebInfo();
                adInfo.wfSwitch = slot.getWf_switch();
                adInfo.wfSort = slot.getWf_sort();
                adInfo.validTime = slot.getValid_time();
                adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                adInfo.reqCount = slot.getReq_count();
                adInfo.rtyCount = slot.getRty_cn();
                adInfo.isForce = slot.isIs_force();
                adInfo.source = SDK_NAME;
                try {
                    // Same pricing rule as the splash loader: with wf_switch "2", a price of 850
                    // gives ecpm 850 and cpm "8.50"; otherwise cpm is the slot's cpm.
                    if ("2".equals(slot.getWf_switch())) {
                        BLogger.d(LOG_TAG, SDK_NAME + " cpm:" + rewardedVideoAd.getPrice());
                        adInfo.ecpm = (int) rewardedVideoAd.getPrice();
                        String price = String.format("%.2f", (float) rewardedVideoAd.getPrice() / 100f);
                        price = price.replace(",", ".");
                        adInfo.cpm = price;
                    } else {
                        adInfo.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    //ignore
                }
                holder.setAdInfo(adInfo);

                // The raw ad is stored on the holder before the duplicate check, which reads its
                // session id, and sendWinNotification and sendLossNotification later call
                // sendNotification on it.
                holder.noahAd = rewardedVideoAd;

                boolean isSameRequestId = isSameRequestId(slot.getSlotId(), holder.noahAd);

                BLogger.d(LOG_TAG, SDK_NAME + " isSameRequestId:" + isSameRequestId + " isBuff:" + config.cacheEnabled);
                // Only cached loads are de-duplicated. A duplicate is reported as a cache hit and
                // dropped, and the fallback gets the same onError-then-loadAd treatment as an
                // existing cache, so the holder is never delivered.
                if (config.cacheEnabled && isSameRequestId) {
                    BLogger.d(LOG_TAG, SDK_NAME + "请求激励视频广告成功、存在相同的物料，不做缓存");
                    AdEventReporter.reportCachedHit(adInfo);
                    if (config.config != null && !config.config.onError(60007,
                            SDK_NAME + "请求激励视频广告成功、存在相同的物料，不做缓存")) {
                        //无法处理错误
                        config.config.loadAd(SDK_NAME);
                    }
                    return;
                }

                // Exposure is reported at load time only for direct, non-cached requests; cached
                // ads get their loaded report now and nothing further until shown.
                AdEventReporter.reportLoaded(adInfo);
                adInfo.fetchDuration = 0;
                if (!config.cacheEnabled) {
                    AdEventReporter.reportExposure(adInfo);
                }
                BLogger.d(LOG_TAG, SDK_NAME + "请求激励视频广告成功");
                // Cached loads go to the fallback's onAdLoaded. Everything else, including a
                // cached load with no fallback, goes to the reward listener's onLoad.
                if (config.config != null && config.cacheEnabled) {
                    config.config.onAdLoaded(holder);
                } else if (config.rewardListener != null) {
                    config.rewardListener.onLoad(holder);
                }

            }

            @Override
            public void onAdShown(RewardedVideoAd rewardedVideoAd) {
                BLogger.d(LOG_TAG, SDK_NAME + " onAdShown cpm:" + rewardedVideoAd.getPrice());
                // Starts the watch-time clock used by onAdClosed.
                shownTime = System.currentTimeMillis();
                AdEventReporter.reportShow(holder.getAdInfo());
                if (holder.getAdInteractionListener() != null) {
                    holder.getAdInteractionListener().onAdShow();
                }

            }

            @Override
            public void onAdClicked(RewardedVideoAd rewardedVideoAd) {
                BLogger.d(LOG_TAG, SDK_NAME + " onAdClicked cpm:" + rewardedVideoAd.getPrice());
                // The click is forwarded to the interaction listener as a video-bar click, then
                // reported.
                if (holder.getAdInteractionListener() != null) {
                    holder.getAdInteractionListener().onAdVideoBarClick();
                }
                AdEventReporter.reportClick(holder.getAdInfo());

            }

            @Override
            public void onAdClosed(RewardedVideoAd rewardedVideoAd) {
                // The try keeps an exception from the dialog, the reports or the preload from
                // escaping into the SDK callback; it is only logged.
                try {
                    BLogger.d(LOG_TAG, SDK_NAME + " onAdClosed cpm:" + rewardedVideoAd.getPrice());

                    // The again dialog is given the interaction listener and AdInfo so it can act
                    // for this ad after it closes.
                    FeedDialogUtils.showAgainDialog(holder.getAdInteractionListener(), holder.getAdInfo());
                    AdEventReporter.reportClosed(holder.getAdInfo());
                    AdEventReporter.reportWatchTime(holder.getAdInfo(), System.currentTimeMillis() - shownTime);
                    // The next ad is preloaded after the close and watch-time reports, which
                    // read its AdInfo.
                    AdPreloader.preloadWfVideoAd(holder.getAdInfo());
                } catch (Exception e) {
                    BLogger.e(LOG_TAG, SDK_NAME + " onAdClosed Exception:" + e.getMessage());
                }
            }

            @Override
            public void onRewarded(RewardedVideoAd rewardedVideoAd) {
                BLogger.d(LOG_TAG, SDK_NAME + " onRewarded cpm:" + rewardedVideoAd.getPrice());
                if (holder.getAdInteractionListener() != null) {
                    // Reward verification always passes true with a reward type of 2 while
                    // AdPreloader2.isBidding is set, otherwise 1, and zero with an empty string
                    // for the remaining arguments.
                    holder.getAdInteractionListener().onRewardVerify(true, AdPreloader2.isBidding ? 2 : 1, 0, "");
                }
                AdEventReporter.reportReward(holder.getAdInfo());
            }

            @Override
            public void onVideoStart(RewardedVideoAd rewardedVideoAd) {
                // Video start is only logged, while video end is forwarded as onVideoComplete and
                // reported as complete.
                BLogger.d(LOG_TAG, SDK_NAME + " onVideoStart cpm:" + rewardedVideoAd.getPrice());
            }

            @Override
            public void onVideoEnd(RewardedVideoAd rewardedVideoAd) {
                BLogger.d(LOG_TAG, SDK_NAME + " onVideoEnd cpm:" + rewardedVideoAd.getPrice());
                if (holder.getAdInteractionListener() != null) {
                    holder.getAdInteractionListener().onVideoComplete();
                }
                AdEventReporter.reportComplete(holder.getAdInfo());
            }
        });
    }

    /**
     * Unlike the other two loaders it checks neither the slot nor sdkInitialized, so the slot must
     * be non-null: it is dereferenced right away by the request report and getUnitId.
     */
    public static void loadFeedAd(UnionAdSlot slot,
                                  UnionFeedAd.UnionFeedAdListener listener,
                                  AdLoadCallback config, final String slotId, final boolean isBuff) {

        AdEventReporter.reportRequest(slot, SDK_NAME);
        NativeAd.getAd(AdUnionTool.getAdTool().getContext(), slot.getUnitId(),
                new NativeAd.AdListener() {
                    // clicked makes the download-click handling run only once per listener. feedAd
                    // is assigned only by the single-ad onAdLoaded; after the list overload it
                    // stays null, and the show, click and close handlers skip their
                    // feedAd-dependent work.
                    public boolean clicked;
                    public MultiSourceFeedAd feedAd;

                    @Override
                    public void onAdError(AdError adError) {
                        // The fallback rule is the same as in the other loaders. A null adError
                        // reaches the listener as code 0 with an empty message, and then neither
                        // the report nor the log runs.
                        if (config != null && !config.isReady()) {
                            config.loadAd(SDK_NAME);
                        } else {
                            if (listener != null) {
                                listener.onError(adError != null ? adError.getErrorCode() : 0,
                                        adError != null ? adError.getErrorMessage() : "");
                            }
                        }
                        if (adError != null) {
                            if (!isBuff) {
                                AdEventReporter.reportError(slot, SDK_NAME, 60007,
                                        adError.getErrorCode() + ":" + adError.getErrorMessage());
                            }
                            BLogger.e("UAD_FEED_LOG", "请求NOAH信息流模版广告失败 " + adError.getErrorCode() + " : " + adError.getErrorMessage());
                        }
                    }

                    @Override
                    public void onAdLoaded(NativeAd nativeAd) {
                        // A null ad uses the same fallback-or-listener rule. Its failure report is
                        // sent whether or not isBuff is set, unlike the error path.
                        if (nativeAd == null) {
                            if (config != null && !config.isReady()) {
                                config.loadAd(SDK_NAME);
                            } else {
                                if (listener != null) {
                                    listener.onError(-1, "请求NOAH信息流模版广告无返回数据");
                                }
                            }
                            AdEventReporter.reportFailure(slot.getSlotId(), SDK_NAME, 60008, "");
                            BLogger.e("UAD_FEED_LOG", "请求NOAH信息流模版广告无返回数据");
                        } else {
                            // Besides the waterfall fields, feed ads copy the template and the
                            // express view width and height, which the wrapper needs to render.
                            final AdInfo2 headInfo = AdInfo2.createFeed(slot.getSlotId(), slot.getUnitId(), nativeAd);
                            headInfo.key = slotId;
                            headInfo.appInfo = slot.getAppInfo();
                            headInfo.webInfo = slot.getWebInfo();
                            headInfo.template = slot.getTemplate();
                            headInfo.expressWidth = slot.getExpressViewWidth();
                            headInfo.expressHeight = slot.getExpressViewHeight();
                            try {

                                // Same pricing rule: with wf_switch "2", a price of 300 gives ecpm
                                // 300 and cpm "3.00"; otherwise the slot's cpm. An exception is
                                // logged and leaves cpm unset.
                                if ("2".equals(slot.getWf_switch())) {
                                    headInfo.ecpm = (int) nativeAd.getPrice();
                                    String price = String.format("%.2f", (float) nativeAd.getPrice() / 100f);
                                    price = price.replace(",", ".");
                                    headInfo.cpm = price;
                                } else {
                                    headInfo.cpm = slot.getCpm();
                                }
                            } catch (Exception e) {
                                BLogger.d("UAD_FEED_LOG", "feedAd NOAH cpm error:" + e.getMessage());
                            }
                            headInfo.wfSwitch = slot.getWf_switch();
                            headInfo.wfSort = slot.getWf_sort();
                            headInfo.validTime = slot.getValid_time();
                            headInfo.rtyCount = slot.getRty_cn();

                            // The wrapper keeps the isBuff flag and the slot alongside the ad and
                            // its info. Listeners always receive a list, here with one element.
                            feedAd = new MultiSourceFeedAd(nativeAd, headInfo, isBuff, slot);

                            List<UnionFeedAd> list = new ArrayList<>();
                            list.add(feedAd);
                            AdEventReporter.reportLoaded(headInfo);
                            BLogger.d("UAD_FEED_LOG", "请求NOAH信息流模版广告成功 " + feedAd.toString());
                            if (listener != null) {
                                listener.onLoad(list);
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(List<NativeAd> list) {
                        if (list == null || list.size() == 0) {
                            if (config != null && !config.isReady()) {
                                config.loadAd(SDK_NAME);
                            } else {
                                if (listener != null) {
                                    listener.onError(-1, "请求NOAH信息流模版广告无返回数据");
                                }
                            }
                            AdEventReporter.reportFailure(slot.getSlotId(), SDK_NAME, 60008, "");
                            BLogger.e("UAD_FEED_LOG", "请求NOAH信息流模版广告无返回数据");
                        } else {
                            List<UnionFeedAd> gdtAds = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                final AdInfo2 headInfo = AdInfo2.createFeed(slot.getSlotId(), slot.getUnitId(), list.get(i));
                                headInfo.key = slotId;
                                headInfo.appInfo = slot.getAppInfo();
                                headInfo.webInfo = slot.getWebInfo();
                                headInfo.template = slot.getTemplate();
                                headInfo.expressWidth = slot.getExpressViewWidth();
                                headInfo.expressHeight = slot.getExpressViewHeight();
                                try {
                                    if ("2".equals(slot.getWf_switch())) {
                                        headInfo.ecpm = (int) list.get(i).getPrice();
                                        String price = String.format("%.2f", (float) list.get(i).getPrice() / 100f);
                                        price = price.replace(",", ".");
                                        headInfo.cpm = price;
                                    } else {
                                        headInfo.cpm = slot.getCpm();
                                    }
                                } catch (Exception e) {
                                    BLogger.d("UAD_FEED_LOG", "feedAd tt cpm error:" + e.getMessage());
                                }
                                headInfo.wfSwitch = slot.getWf_switch();
                                headInfo.wfSort = slot.getWf_sort();
                                headInfo.validTime = slot.getValid_time();
                                headInfo.rtyCount = slot.getRty_cn();

                                MultiSourceFeedAd loadedAd = new MultiSourceFeedAd(list.get(i), headInfo, isBuff, slot);
                                gdtAds.add(loadedAd);
                                AdEventReporter.reportLoaded(headInfo);
                                BLogger.d("UAD_FEED_LOG", "请求NOAH信息流模版广告成功 " + loadedAd.toString());
                            }
                            if (listener != null) {
                                listener.onLoad(gdtAds);
                            }
                        }
                    }

                    @Override
                    public void onAdShown(NativeAd nativeAd) {
                        BLogger.d("UAD_FEED_LOG", "广点通模板信息流广告展示");

                        // The show is forwarded, exposure is reported only for non-buffered loads,
                        // and a show report follows.
                        if (feedAd != null && feedAd.getInteractionListener() != null) {
                            feedAd.getInteractionListener().onShow(null);
                        }

                        if (!isBuff && feedAd != null) {
                            AdEventReporter.reportExposure(feedAd.getAdInfo());
                        }
                        if (feedAd != null) {
                            AdEventReporter.reportShow(feedAd.getAdInfo());
                        }
                        //预加载权重缓存
                        AdPreloader2.getInstance().preloadFeedWf(slot);
                    }

                    // Download status changes and generic ad events are received but not acted on.
                    @Override
                    public void onDownloadStatusChanged(NativeAd nativeAd, int status) {

                    }

                    @Override
                    public void onAdClicked(NativeAd nativeAd) {
                        BLogger.d("UAD_FEED_LOG", "NOAH模板信息流广告点击");
                        if (feedAd != null) {
                            AdEventReporter.reportClick(feedAd.getAdInfo());
                            if (feedAd.getInteractionListener() != null) {
                                feedAd.getInteractionListener().onClick(null);
                            }

                            // For app ads the first click records a download click and registers
                            // an install listener for the ad's package name; the clicked latch
                            // prevents repeats.
                            if (feedAd.getAdInfo() != null && feedAd.getAdInfo().isApp && !clicked) {
                                AdEventReporter.reportDownloadClick(feedAd.getAdInfo());
                                GdtAdHelper.addInstallListener(feedAd.getAdInfo().packageName, feedAd.getAdInfo());
                                clicked = true;
                            }

                        }
                    }

                    @Override
                    public void onAdEvent(NativeAd nativeAd, int event, Object data) {

                    }

                    @Override
                    public void onAdClosed(NativeAd nativeAd) {
                        // A close from the SDK is passed on as a dislike selection, onSelected(1,
                        // "", true), when the wrapper has a dislike callback.
                        BLogger.d("UAD_FEED_LOG", "NOAH模板信息流广告onADClosed");
                        if (feedAd != null && feedAd.getDislikeCallback() != null) {
                            feedAd.getDislikeCallback().onSelected(1, "", true);
                        }
                    }
                });

    }

    /**
     * 向广告平台发送竞败通知（RTB模式适用）
     */
    public static void sendLossNotification(long slotId, Object feedListener, Object reward) {
        // Here feedListener is the competing ad that won and reward is the Noah ad that lost; the
        // notification is sent through reward's SDK object. The branch is picked by the type of
        // either argument, checking rewarded video first, then splash, then feed.
        try {
            if (feedListener instanceof UnionRewardVideoAd || reward instanceof UnionRewardVideoAd) {
                BLogger.d("UAD_BIDDING_LOG", "noah 竞败");
                // The winning price is taken from the winner's cpm string. A value of exactly "1"
                // is replaced by the lowest cpm configured for the winner's slot, and the result
                // is scaled by 100 and truncated. For example, "3.5" becomes 350, and "1" with a
                // lowest cpm of 2 becomes 200.
                if (feedListener != null && ((UnionRewardVideoAd) feedListener).getAdInfo() != null) {
                    int cpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) feedListener).getAdInfo().slotId);
                    UnionRewardVideoAd gdtAd = (UnionRewardVideoAd) feedListener;
                    String strPrice = "1".equals(gdtAd.getAdInfo().cpm) ? String.valueOf(cpm) : gdtAd.getAdInfo().cpm;
                    double d = Double.parseDouble(strPrice);
                    d = d * 100;
                    int reportPrice = (int) d;

                    BLogger.d("UAD_BIDDING_LOG", "noah sendLossNotification lowestCpm:" + cpm + " reportPrice:" + reportPrice + " strPrice：" + d, true);

                    // When buildLossData returns a non-empty source, its report cpm replaces the
                    // price; for example 4.2 becomes 420. That value, "4.2", is written back to
                    // the losing ad's AdInfo together with the source.
                    BiddingReportData lossReport = BiddingReporter.buildLossData(SDK_NAME, (UnionRewardVideoAd) feedListener, (UnionRewardVideoAd) reward);
                    if (!TextUtils.isEmpty(lossReport.getSource())) {
                        reportPrice = (int) (lossReport.getReportCpm() * 100);
                        ((UnionRewardVideoAd) reward).getAdInfo().reportCpm = (reportPrice / 100.0) + "";
                        ((UnionRewardVideoAd) reward).getAdInfo().biddingSource = lossReport.getSource();
                    }
                    BLogger.d("UAD_BIDDING_LOG", SDK_NAME + " sendLossNotification reportPrice:" + reportPrice);
                    // The winner's source tag is translated to the adn name used in the SDK's
                    // bidding info. Any source other than the three listed leaves the name empty.
                    String noahAdnName = "";
                    String platForm = ((UnionRewardVideoAd) feedListener).getAdInfo().source;
                    if ("gdt".equals(platForm)) {
                        noahAdnName = "ylh";
                    } else if ("tt".equals(platForm)) {
                        noahAdnName = "tt";
                    } else if ("ks".equals(platForm)) {
                        noahAdnName = "kuai";
                    }
                    // The bidding record carries result "1" and the winner's price.
                    // sendNotification is then called with false, the losing ad's own ecpm and 1.
                    BiddingInfo gdtBiddingInfo = BiddingInfo.newBuilder()
                            .setAdnName(noahAdnName)
                            .setPrice(reportPrice)
                            .setBidType("RTB")
                            .setResult("1")
                            .build();
                    BiddingInfoList build = BiddingInfoList.newBuilder()
                            .add(gdtBiddingInfo)
                            .build();
                    ((RewardVideoAdHolder) reward).noahAd.sendNotification(false, ((UnionRewardVideoAd) reward).getAdInfo().ecpm,
                            1, build);

                    AdEventReporter.reportBidding(SDK_NAME, slotId, ((UnionRewardVideoAd) feedListener).getAdInfo(), reward, "third_bidding_loss");
                } else if (feedListener == null && reward != null) {
                    int avgCpm = (int) AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    BLogger.d("UAD_BIDDING_LOG", "noah sendLossNotification:" + avgCpm);
                    BiddingInfo gdtBiddingInfo = BiddingInfo.newBuilder()
                            .setAdnName("other")
                            .setPrice(avgCpm * 100)
                            .setBidType("RTB")
                            .setResult("1") //竞败
                            .build();
                    BiddingInfoList build = BiddingInfoList.newBuilder()
                            .add(gdtBiddingInfo)
                            .build();
                    ((RewardVideoAdHolder) reward).noahAd.sendNotification(false, ((UnionRewardVideoAd) reward).getAdInfo().ecpm,
                            1, build);

                    AdEventReporter.reportBidding(SDK_NAME, slotId, null, reward, "third_bidding_loss");
                }
            } else if (feedListener instanceof UnionSplashAd || reward instanceof UnionSplashAd) {
                BLogger.d("UAD_BIDDING_LOG", "noahSplash loss");
                // Splash losses send the winner's integer ecpm as is, without the ×100 scaling
                // used for rewarded video. No notification is sent when there is no winner.
                if (feedListener != null && ((UnionSplashAd) feedListener).getAdInfo() != null) {
                    String noahAdnName = "";
                    String platForm = ((UnionSplashAd) feedListener).getAdInfo().source;
                    if ("gdt".equals(platForm)) {
                        noahAdnName = "ylh";
                    } else if ("tt".equals(platForm)) {
                        noahAdnName = "tt";
                    } else if ("ks".equals(platForm)) {
                        noahAdnName = "kuai";
                    }
                    BiddingInfo gdtBiddingInfo = BiddingInfo.newBuilder()
                            .setAdnName(noahAdnName)
                            .setPrice(((UnionSplashAd) feedListener).getAdInfo().ecpm)
                            .setBidType("RTB")
                            .setResult("1") //竞败
                            .build();
                    BiddingInfoList build = BiddingInfoList.newBuilder()
                            .add(gdtBiddingInfo)
                            .build();
                    ((UnionSplashAd) reward).getNoahSplashAd().sendNotification(false, ((UnionSplashAd) reward).getAdInfo().ecpm,
                            1, build);
                    AdEventReporter.reportBidding(SDK_NAME, slotId, ((UnionSplashAd) feedListener).getAdInfo(), reward, "third_bidding_loss");
                }
            } else if (feedListener instanceof UnionFeedAd || reward instanceof UnionFeedAd) {
                // The ecpm computed first is only logged. The sent price follows the same
                // "1"-means-lowest-cpm rule, scaled by 100 and truncated; for example "2.75"
                // becomes 275, passed to the feed ad's sendLossNotification with 1.
                if (feedListener != null && ((UnionFeedAd) feedListener).getAdInfo() != null) {
                    double ecpm = Double.parseDouble(((UnionFeedAd) feedListener).getAdInfo().cpm) * 100.0;
                    BLogger.d("UAD_FEED_LOG", "noah feed sendLossNotification ecpm=" + ecpm);
                    int cpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionFeedAd) feedListener).getAdInfo().slotId);
                    UnionFeedAd gdtAd = (UnionFeedAd) feedListener;
                    String strPrice = "1".equals(gdtAd.getAdInfo().cpm) ? String.valueOf(cpm) : gdtAd.getAdInfo().cpm;
                    double d = Double.parseDouble(strPrice);
                    d = d * 100;
                    int reportPrice = (int) d;
                    ((UnionFeedAd) reward).getNoahFeedAd().sendLossNotification(reportPrice, 1);
                    AdEventReporter.reportBidding(SDK_NAME, slotId, ((UnionFeedAd) feedListener).getAdInfo(), reward, "third_bidding_loss");
                } else if (feedListener == null && reward != null) {
                    double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    BLogger.d("UAD_FEED_LOG", "gdt feed sendLossNotification avgCpm=" + avgCpm, true);
                    ((UnionFeedAd) reward).getNoahFeedAd().sendLossNotification(Double.valueOf(avgCpm * 100).intValue(), 1);
                    AdEventReporter.reportBidding(SDK_NAME, slotId, null, reward, "third_bidding_loss");
                }
            }
        } catch (Exception e) {
            // Any exception in any branch, such as a failed cast, an unparsable cpm or a null, is
            // logged and reported as a loss bidding error, so it never reaches the caller.
            BLogger.e("UAD_BIDDING_LOG", "noah sendLossNotification Exception:" + e.getMessage());
            AdEventReporter.reportBiddingError(SDK_NAME, slotId, "third_bidding_loss", e.getLocalizedMessage());
        }
    }

    /**
     * Here feedListener is the Noah ad that won and reward is the runner-up, if any. Only
     * feedListener's type selects the branch, and each branch acts only when the winner has an
     * AdInfo.
     */
    public static void sendWinNotification(long slotId, Object feedListener, Object reward) {
        try {
            if (feedListener instanceof UnionRewardVideoAd) {
                if (((UnionRewardVideoAd) feedListener).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "noah sendWinNotification eCpm:" + ((UnionRewardVideoAd) feedListener).getAdInfo().ecpm, true);
                    double eCpm = 0d;
                    String noahAdnName = "";
                    // With a runner-up, its cpm string gives the price under the same "1" rule;
                    // for example "5.2" becomes 520.0. A non-empty source from buildWinData
                    // overrides the price and is written back to the runner-up's AdInfo.
                    if (reward != null && reward instanceof UnionRewardVideoAd && ((UnionRewardVideoAd) reward).getAdInfo() != null) {
                        int cpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) reward).getAdInfo().slotId);
                        UnionRewardVideoAd gdtAd = (UnionRewardVideoAd) reward;
                        String strPrice = "1".equals(gdtAd.getAdInfo().cpm) ? String.valueOf(cpm) : gdtAd.getAdInfo().cpm;
                        eCpm = Double.parseDouble(strPrice);
                        eCpm = eCpm * 100;

                        BiddingReportData lossReport = BiddingReporter.buildWinData(SDK_NAME, (UnionRewardVideoAd) feedListener, (UnionRewardVideoAd) reward);

                        String platForm = ((UnionRewardVideoAd) reward).getAdInfo().source;
                        if ("gdt".equals(platForm)) {
                            noahAdnName = "ylh";
                        } else if ("tt".equals(platForm)) {
                            noahAdnName = "tt";
                        } else if ("ks".equals(platForm)) {
                            noahAdnName = "kuai";
                        }

                        if (!TextUtils.isEmpty(lossReport.getSource())) {
                            eCpm = lossReport.getReportCpm() * 100;
                            ((UnionRewardVideoAd) reward).getAdInfo().reportCpm = (eCpm / 100) + "";
                            ((UnionRewardVideoAd) reward).getAdInfo().biddingSource = lossReport.getSource();
                        }
                    } else {
                        // With no runner-up the price is the slot's average cpm times 100, and the
                        // adn name stays empty.
                        eCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                        eCpm = eCpm * 100;
                    }
                    // The bidding record carries result "0" and the price truncated to int.
                    // sendNotification is called with true, the winner's own ecpm and 0.
                    BiddingInfo gdtBiddingInfo = BiddingInfo.newBuilder()
                            .setAdnName(noahAdnName)
                            .setPrice((int) eCpm)
                            .setBidType("RTB")
                            .setResult("0") //竞胜
                            .build();
                    BiddingInfoList build = BiddingInfoList.newBuilder()
                            .add(gdtBiddingInfo)
                            .build();
                    ((RewardVideoAdHolder) feedListener).noahAd.sendNotification(true, ((UnionRewardVideoAd) feedListener).getAdInfo().ecpm,
                            0, build);
                    AdEventReporter.reportBidding(SDK_NAME, slotId, ((UnionRewardVideoAd) feedListener).getAdInfo(), reward, "third_bidding_win");
                }
            } else if (feedListener instanceof UnionSplashAd) {
                if (((UnionSplashAd) feedListener).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "noahSplash sendWinNotification eCpm:" + ((UnionSplashAd) feedListener).getAdInfo().ecpm, true);
                    // The price is the runner-up's integer ecpm, or 0 when there is none. The adn
                    // name comes from the runner-up's source using the same mapping as above.
                    int eCpm = 0;
                    String noahAdnName = "";
                    if (reward != null && reward instanceof UnionSplashAd && ((UnionSplashAd) reward).getAdInfo() != null) {
                        String platForm = ((UnionSplashAd) reward).getAdInfo().source;
                        if ("gdt".equals(platForm)) {
                            noahAdnName = "ylh";
                        } else if ("tt".equals(platForm)) {
                            noahAdnName = "tt";
                        } else if ("ks".equals(platForm)) {
                            noahAdnName = "kuai";
                        }
                        eCpm = ((UnionSplashAd) reward).getAdInfo().ecpm;
                    }
                    BiddingInfo gdtBiddingInfo = BiddingInfo.newBuilder()
                            .setAdnName(noahAdnName)
                            .setPrice(eCpm)
                            .setBidType("RTB")
                            .setResult("0") //竞胜
                            .build();
                    BiddingInfoList build = BiddingInfoList.newBuilder()
                            .add(gdtBiddingInfo)
                            .build();
                    ((UnionSplashAd) feedListener).getNoahSplashAd().sendNotification(true, ((UnionSplashAd) feedListener).getAdInfo().ecpm,
                            0, build);
                    AdEventReporter.reportBidding(SDK_NAME, slotId, ((UnionSplashAd) feedListener).getAdInfo(), reward, "third_bidding_win");
                }
            } else if (feedListener instanceof UnionFeedAd) {
                // The default price is the slot's average cpm times 100, replaced by the
                // runner-up's integer ecpm when present. reward is cast to UnionFeedAd without a
                // type check, and the result is truncated before sendWinNotification; for example
                // an average of 2.5 sends 250.
                double eCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                eCpm = eCpm * 100;
                if (reward != null && ((UnionFeedAd) reward).getAdInfo() != null) {
                    BLogger.d("UAD_FEED_LOG", "noah feed sendWinNotification ecpm=" + ((UnionFeedAd) reward).getAdInfo().ecpm, true);
                    eCpm = ((UnionFeedAd) reward).getAdInfo().ecpm;
                }
                ((UnionFeedAd) feedListener).getNoahFeedAd().sendWinNotification(Double.valueOf(eCpm).intValue());
                AdEventReporter.reportBidding(SDK_NAME, slotId, ((UnionFeedAd) feedListener).getAdInfo(), reward, "third_bidding_win");
            }
        } catch (Exception e) {
            // Exceptions are caught, logged and reported as win bidding errors, never thrown to
            // the caller.
            BLogger.e("UAD_BIDDING_LOG", "noah sendWinNotification Exception:" + e.getMessage());
            AdEventReporter.reportBiddingError(SDK_NAME, slotId, "third_bidding_win", e.getLocalizedMessage());
        }
    }
}
