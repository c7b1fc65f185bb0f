/*
 * Adapts the TT ad SDK (TTAdSdk) to the union ad layer. initSdk builds a TTAdConfig, starts the
 * SDK, and on success sets the shared static sdkReady flag that the entry loaders check before
 * requesting. Each loader turns a UnionAdSlot into a TT AdSlot and calls the matching TTAdNative
 * load method. Its callbacks wrap each returned ad with an AdInfo2 filled from the slot, then hand
 * it to a listener, an AdLoadCallback, or an AdInfo's config. A failure is handed on through
 * loadAd("tt"), offered to a config's onError, or passed to the listener, and most steps are also
 * sent to AdEventReporter. reportBiddingLoss and reportBiddingWin later send price notices to the
 * TT ad objects kept inside those wrappers.
 */
package ad.gdt;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.UnionCustomController;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.entity.BiddingReportData;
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
import com.lannevel.union.sdk.utils.ExtraParamsUtils;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

import ad.feed.AdInfo;
import ad.feed.AdInfo2;
import ad.feed.MultiSourceFeedAd;
import ad.feed.RewardVideoAdHolder;
import ad.feed.SplashAdWrapper;
import ad.feed.UnionBannerAdImpl;
import ad.feed.UnionDrawVideoAdImpl;
import ad.feed.UnionFullScreenAd;
import ad.feed.UnionInteractionAdImpl;
import app.union.ads.AdLoadCallback;
import ad.report.AdEventReporter;
import ad.cache.union.AdCacheChecker;
import ad.cache.union.AdErrorReporter;
import ad.cache.union.AdMaterialChecker;
import ad.cache.union.BiddingReporter;

/**
 * Holds no instance state. Every field and method is static, so the SDK state and the install map
 * are shared by all callers in the process.
 */
public final class TtAdAdapter {
    /**
     * Becomes true only in the TTAdSdk.start success callback and is never set back to false in
     * this class. initSdk reads it to skip repeat starts. loadFeedAd2, loadSplashAdWithListener,
     * loadSplashAd, loadDrawVideoAd, loadFullScreenVideoAd3, loadFullScreenInteractionAd,
     * loadInfoFlowAd and loadRewardVideoAd3 all refuse to request while it is false.
     */
    public static boolean sdkReady;

    /**
     * The app id from the most recent initSdk call that passed the entry test. It is written
     * before the config is built, so it keeps the new id even when init then throws.
     * loadRewardVideoAd3 passes it to ExtraParamsUtils.getExtraParams when building the reward
     * request's media extra.
     */
    public static String appId;

    /**
     * The TTAdConfig most recently built by initSdk and handed to TTAdSdk.init. It stays null
     * until an init attempt gets past the builder.
     */
    public static TTAdConfig adConfig;

    /**
     * Initialises the TT SDK for appId and reports the outcome. TTAdSdk.start answers through a
     * callback, so this method can return before success or fail runs, and a loader called right
     * after it may still see sdkReady as false. customController, when non-null, is told through
     * onInitEnd("tt") only on success; failures go to AdEventReporter.reportSdkInit and the log.
     */
    public static void initSdk(final Context context, final String appId, boolean debug, final UnionCustomController customController) {
        // Init runs when a non-empty id arrives and the SDK has not started, or when a stored id
        // exists and differs from the new one. Example: a first call with "A" starts the SDK, and
        // after success a second "A" call is skipped. A later "B" call passes the second test
        // because "A" differs, so the SDK is initialised again. If start failed, sdkReady is still
        // false, so another "A" call tries again.
        if ((!TextUtils.isEmpty(appId) && !sdkReady) ||
                (!TextUtils.isEmpty(TtAdAdapter.appId) && !TtAdAdapter.appId.equals(appId))) {
            try {
                TtAdAdapter.appId = appId;
                // The app name comes from getAppLabel, which yields "" when the label cannot be
                // read. The debug flag is passed through and multi-process support is turned off.
                adConfig = new TTAdConfig.Builder()
                        .appId(appId)
                        .appName(getAppLabel(context))
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(debug)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(false)
                        .build();
                // Answers the SDK's device-data questions with fixed values. Location, phone
                // state, Wi-Fi state, Android ID use and audio recording are all refused. The
                // IMEI, MAC, Android ID and OAID strings are supplied from GlobalConfig getters.
                adConfig.setCustomController(new TTCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return GlobalConfig.getImei();
                    }

                    @Override
                    public boolean alist() {
                        // Unlike the fixed false answers around it, this one follows AdTool's ADX
                        // manager: it is true exactly when isForbidPerm() returns false.
                        return !AdTool.getAdTool().getAdxManager().isForbidPerm();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public String getMacAddress() {
                        return GlobalConfig.getMac();
                    }

                    @Override
                    public String getAndroidId() {
                        return GlobalConfig.getAndroidId();
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return false;
                    }

                    @Override
                    public String getDevOaid() {
                        return GlobalConfig.getOAID();
                    }
                });

                // init must receive the config before start is called; start then reports through
                // the callback below.
                TTAdSdk.init(context, adConfig);
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        // The single place where sdkReady turns true. It is set before onInitEnd,
                        // so a controller that starts loading from onInitEnd already sees the SDK
                        // as ready.
                        sdkReady = true;
                        if (customController != null) {
                            customController.onInitEnd("tt");
                        }
                        AdEventReporter.reportSdkInit("tt", 1, "");
                        BLogger.d("UAD_LOG", "头条SDK初始化成功", true);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // sdkReady is left false here. Entry loaders keep refusing with 60006, and
                        // a later initSdk call with the same id will try again.
                        AdEventReporter.reportSdkInit("tt", code, msg);
                        BLogger.e("UAD_LOG", "头条SDK初始化失败", true);
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown synchronously by the builder, init or start, and marks
                // them with code 0. A null message is sent as "", so the report never carries
                // null. sdkReady is left untouched.
                AdEventReporter.reportSdkInit("tt", 0, e.getMessage() == null?"":e.getMessage());
                BLogger.e("UAD_LOG", "头条SDK初始化失败", true);
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns "" whenever the label cannot be read. A label that is a CharSequence but not a
     * String is converted with toString().
     */
    public static String getAppLabel(Context context) {
        String label = "";
        try {
            label = context.getPackageManager().getApplicationLabel(
                    context.getApplicationInfo()).toString();
        } catch (Exception e) {
        }
        return label;
    }

    /**
     * Entry point for feed ads: it checks the preconditions the two inner loaders rely on, then
     * routes by slot type. callback and isBuff reach only the express path, so the self-render
     * path has no hand-on to loadAd and no preload mode.
     */
    public static void loadFeedAd2(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, final AdLoadCallback callback, final String key, final boolean isBuff) {
        // A null slot or an unstarted SDK ends here. The listener sees 60006 in both cases, but
        // the reported code tells them apart: a ready SDK with a null slot reports 60001 with slot
        // id 0, while an unstarted SDK reports 60006. Nothing is handed to callback in this
        // branch.
        if (slot == null || !sdkReady) {
            if (listener != null)
                listener.onError(60006, "请求TT信息流广告错误");
            AdEventReporter.reportFailure(slot == null ? 0 : slot.getSlotId(), "tt", sdkReady?60001:60006, "");
            BLogger.e("UAD_FEED_LOG", "请求TT信息流广告错误 60006", true);
            return;
        }
        BLogger.d("UAD_FEED_LOG", "请求TT信息流广告 adCount = " + slot.getAdCount());
        BLogger.d("UAD_FEED_LOG", "请求TT信息流广告 unitId = " + slot.getUnitId());
        // slot type 1 is self-rendered, anything else is a template (express) feed
        if (slot.getSlotType() == 1) {
            loadSelfRenderFeedAd(slot, listener, key);
        } else {
            loadExpressFeedAd(slot, listener, callback, key, isBuff);
        }
    }


    /**
     * Requests self-rendered feed ads. It does not check slot or sdkReady itself, so it needs a
     * non-null slot and a started SDK, as loadFeedAd2 ensures. Every outcome goes to listener
     * only; there is no AdLoadCallback hand-on here.
     */
    public static void loadSelfRenderFeedAd(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, final String key) {
        // The image size is fixed at 640 by 320 whatever the slot's express sizes are; adCount is
        // taken from the slot unchanged.
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(slot.getAdCount())
                .build();
        AdEventReporter.reportRequest(slot, "tt");
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // The native loader is created against whatever activity UnionActivityUtils reports as
        // current when this line runs. The same pattern appears in every loader below.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());
        mTTAdNative.loadFeedAd(ttSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null)
                    listener.onError(code, message);
                AdErrorReporter.report(slot, code, message, "tt");
                AdEventReporter.reportError(slot, "tt", 60007, code + ":" + message);
                BLogger.e("UAD_FEED_LOG", "请求TT信息流自渲染广告失败 " + code + " : " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ttFeedAdList) {
                // A null or empty list counts as no fill: the listener sees -1 and the failure
                // report uses 60008.
                if (ttFeedAdList == null || ttFeedAdList.size() == 0) {
                    if (listener != null) {
                        listener.onError(-1, "请求TT信息流自渲染广告无返回数据");
                    }
                    AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                    BLogger.e("UAD_LOG", "请求TT信息流自渲染广告无返回数据");
                    return;
                }

                // Each returned TT ad gets its own AdInfo2 filled from the slot, so ads from one
                // request share key, app info, sizes and retry count. The wrapper is built and
                // reportLoaded runs for every ad even when listener is null; only adding it to the
                // list is skipped.
                List<UnionFeedAd> ads = new ArrayList<>();
                for (int index = 0; index < ttFeedAdList.size(); index++) {
                    AdInfo2 adInfo = AdInfo2.createFeed(slot.getSlotId(), slot.getUnitId(), ttFeedAdList.get(index));
                    adInfo.key = key;
                    adInfo.appInfo = slot.getAppInfo();
                    adInfo.webInfo = slot.getWebInfo();
                    adInfo.template = slot.getTemplate();
                    adInfo.expressWidth = slot.getExpressViewWidth();
                    adInfo.expressHeight = slot.getExpressViewHeight();
                    adInfo.rtyCount = slot.getRty_cn();
                    MultiSourceFeedAd ad = new MultiSourceFeedAd(ttFeedAdList.get(index), adInfo);
                    if (listener != null) {
                        ads.add(ad);
                    }
                    AdEventReporter.reportLoaded(adInfo);
                    BLogger.d("UAD_LOG", "请求TT信息流自渲染广告成功 " + ad.toString());
                }
                // One onLoad call carries the whole batch, after every ad has been reported.
                if (listener != null) {
                    listener.onLoad(ads);
                }
            }
        });
    }


    //模板feed
    public static void loadExpressFeedAd(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, final AdLoadCallback callback, final String key, final boolean isBuff) {
        // A slot width of 0 means the screen width. On a 360 dp wide screen the request asks for
        // 360 by 0. Any other width is used as given.
        float width = slot.getExpressViewWidth() == 0 ? UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext()) : slot.getExpressViewWidth();
        // Height is always sent as 0. The slot's express height is only copied into each AdInfo2
        // below, not into the request.
        float height = 0;
        // isBuff picks the preload load type. The same flag later keeps buffered failures out of
        // reportError.
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setAdCount(slot.getAdCount())
                .setAdLoadType(isBuff ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(width, height)
                .build();
        AdEventReporter.reportRequest(slot, "tt");
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());
        mTTAdNative.loadNativeExpressAd(ttSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // AdErrorReporter always sees the error first. Then, if callback exists and its
                // isReady() is false, the request is handed on with loadAd("tt") and the listener
                // is not told; otherwise the listener gets the SDK code. Only non-buffered
                // requests reach reportError.
                AdErrorReporter.report(slot, code, message, "tt");
                if (callback != null && !callback.isReady()) {
                    callback.loadAd("tt");
                } else {
                    if (listener != null)
                        listener.onError(code, message);
                }
                if (!isBuff)
                    AdEventReporter.reportError(slot, "tt", 60007, code + ":" + message);
                BLogger.e("UAD_FEED_LOG", "请求TT信息流模版广告失败 " + code + " : " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
                // No fill follows the same hand-on rule as onError, but the 60008 failure report
                // goes out for buffered requests too.
                if (ad == null || ad.size() == 0) {
                    if (callback != null && !callback.isReady()) {
                        callback.loadAd("tt");
                    } else {
                        if (listener != null)
                            listener.onError(-1, "请求TT信息流模版广告无返回数据");
                    }
                    AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                    BLogger.e("UAD_FEED_LOG", "请求TT信息流模版广告无返回数据");
                    return;
                }
                List<UnionFeedAd> ads = new ArrayList<>();
                for (int index = 0; index < ad.size(); index++) {
                    // createTyped is given type 0 here, as in the banner and interaction express
                    // loaders; the draw express and info-flow loaders pass 3.
                    AdInfo2 adInfo = AdInfo2.createTyped(slot.getSlotId(), slot.getUnitId(), 0, ad.get(index));
                    adInfo.key = key;
                    adInfo.appInfo = slot.getAppInfo();
                    adInfo.webInfo = slot.getWebInfo();
                    adInfo.template = slot.getTemplate();
                    adInfo.expressWidth = slot.getExpressViewWidth();
                    adInfo.expressHeight = slot.getExpressViewHeight();

                    // The price comes from the TT ad only when the slot's wf_switch is "2". The
                    // "price" entry of getMediaExtraInfo() is cast to int and kept as ecpm. cpm is
                    // that value over 100 with two decimals: 1234 gives ecpm 1234 and cpm "12.34".
                    // String.format uses the default locale, which may write a decimal comma, so
                    // the comma is replaced with a dot. Any other switch value copies the slot's
                    // cpm. A missing or non-Integer price throws, is logged, and leaves ecpm and
                    // cpm unset.
                    try {
                        if ("2".equals(slot.getWf_switch())) {
                            adInfo.ecpm = (int) (ad.get(index).getMediaExtraInfo().get("price"));
                            String pricefloat = String.format("%.2f", ((int) (ad.get(index).getMediaExtraInfo().get("price"))) / 100f);
                            adInfo.cpm = pricefloat.replace(",", ".");
                        } else {
                            adInfo.cpm = slot.getCpm();
                        }
                    } catch (Exception e) {
                        BLogger.d("UAD_FEED_LOG", "feedAd tt cpm error:" + e.getMessage());
                    }
                    adInfo.wfSwitch = slot.getWf_switch();
                    adInfo.wfSort = slot.getWf_sort();
                    adInfo.validTime = slot.getValid_time();
                    adInfo.rtyCount = slot.getRty_cn();
                    // This wrapper also receives isBuff and the slot, which the self-render
                    // wrapper does not.
                    MultiSourceFeedAd ad2 = new MultiSourceFeedAd(ad.get(index), adInfo, isBuff, slot);
                    if (listener != null) {
                        ads.add(ad2);
                    }
                    AdEventReporter.reportLoaded(adInfo);
                    BLogger.d("UAD_FEED_LOG", "请求TT信息流模版广告成功 " + ad2.toString());
                }
                if (listener != null) {
                    listener.onLoad(ads);
                }
            }
        });
    }

    /**
     * Maps a key to the AdInfo2 whose app install is being watched. It is created by
     * addInstallWatch and stays null until the first accepted call. The map holds its keys weakly,
     * so an entry can disappear once nothing else references its key string.
     */
    public static WeakHashMap<String, AdInfo2> pendingInstallAds;

    /**
     * Registers adInfo under key. An empty key or a null adInfo is ignored without logging, and a
     * repeated key replaces the earlier AdInfo2.
     */
    public static void addInstallWatch(final String key, AdInfo2 adInfo) {
        if(TextUtils.isEmpty(key)||adInfo==null)
            return;
        if(pendingInstallAds==null)
            pendingInstallAds = new WeakHashMap<>();
        BLogger.d("UAD_LOG", "添加进TT安装监听队列 " + key);
        pendingInstallAds.put(key, adInfo);
    }


    /**
     * Requests banner express ads. Unlike the feed path, the slot's express height goes into the
     * request, while a width of 0 again falls back to the screen width in dp. There is no slot or
     * sdkReady check, so slot must be non-null.
     */
    public static void loadBannerAd(final UnionAdSlot slot, final UnionBannerAd.UnionBannerAdListener listener, final AdLoadCallback callback, final String key, final boolean isBuff) {
        float width = slot.getExpressViewWidth() == 0 ? UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext()) : slot.getExpressViewWidth();
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setAdCount(slot.getAdCount())
                .setAdLoadType(isBuff ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(width, slot.getExpressViewHeight())
                .build();

        AdEventReporter.reportRequest(slot, "tt");
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());
        mTTAdNative.loadBannerExpressAd(ttSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Here the error report comes before the hand-on decision and is skipped for
                // buffered requests. This loader's error path makes no AdErrorReporter call.
                if (!isBuff)
                    AdEventReporter.reportError(slot, "tt", 60007, code + ":" + message);
                if (callback != null && !callback.isReady()) {
                    callback.loadAd("tt");
                } else {
                    if (listener != null)
                        listener.onError(code, message);
                }
                BLogger.e("UAD_BANNER_LOG", "请求TT banner模版广告失败 " + code + " : " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
                // No fill uses the same hand-on rule, and the 60008 report is sent even for
                // buffered requests.
                if (ad == null || ad.size() == 0) {
                    if (callback != null && !callback.isReady()) {
                        callback.loadAd("tt");
                    } else {
                        if (listener != null)
                            listener.onError(-1, "请求banner模版广告无返回数据");
                    }
                    AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                    BLogger.e("UAD_BANNER_LOG", "请求TT banner模版广告无返回数据");
                    return;
                }
                List<UnionBannerAd> ads = new ArrayList<>();
                for (int index = 0; index < ad.size(); index++) {
                    AdInfo2 adInfo = AdInfo2.createTyped(slot.getSlotId(), slot.getUnitId(), 0, ad.get(index));
                    adInfo.key = key;
                    adInfo.appInfo = slot.getAppInfo();
                    adInfo.webInfo = slot.getWebInfo();
                    adInfo.template = slot.getTemplate();
                    adInfo.expressWidth = slot.getExpressViewWidth();
                    adInfo.expressHeight = slot.getExpressViewHeight();
                    // Banners set source to "tt" explicitly. The bidding methods read the winner's
                    // source string when choosing the winner name for a loss notice.
                    adInfo.source = "tt";
                    try {
                        if ("2".equals(slot.getWf_switch())) {
                            adInfo.ecpm = (int) (ad.get(index).getMediaExtraInfo().get("price"));
                            String pricefloat = String.format("%.2f", ((int) (ad.get(index).getMediaExtraInfo().get("price"))) / 100f);
                            adInfo.cpm = pricefloat.replace(",", ".");
                        } else {
                            adInfo.cpm = slot.getCpm();
                        }
                    }catch (Exception e) {
                        new StringBuilder("tt setCpm error:").append(e.getMessage());
                    }
                    adInfo.wfSwitch = slot.getWf_switch();
                    adInfo.wfSort = slot.getWf_sort();
                    adInfo.validTime = slot.getValid_time();
                    // fetchDuration is the time since the slot's start fetch time: a start of 1000
                    // ms and a now of 1350 ms give 350. It is read by reportLoaded and then reset
                    // to 0 before reportCached runs.
                    adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                    adInfo.reqCount = slot.getReq_count();
                    adInfo.rtyCount = slot.getRty_cn();
                    adInfo.isForce = slot.isIs_force();
                    UnionBannerAdImpl ad2 = new UnionBannerAdImpl(ad.get(index), adInfo, slot);
                    if (listener != null) {
                        ads.add(ad2);
                    }
                    AdEventReporter.reportLoaded(adInfo);
                    adInfo.fetchDuration = 0;
                    // The cached event is sent only for normal requests; buffered loads report the
                    // loaded event alone.
                    if (!isBuff)
                        AdEventReporter.reportCached(adInfo);
                    BLogger.d("UAD_BANNER_LOG", "请求TT banner模版广告成功 cpm=" + ad2.getCpm() + " wf_switch=" + adInfo.wfSwitch);
                }
                if (listener != null) {
                    listener.onLoad(ads);
                }
            }
        });
    }


    /**
     * Loads a splash ad and delivers a SplashAdWrapper through listener once the SDK has rendered
     * it. The request and its callbacks read a copy made by slot.clone() rather than the caller's
     * slot object. A null slot makes clone() throw; the exception is swallowed and the null copy
     * takes the error path.
     */
    public static void loadSplashAdWithListener(UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener listener, final AdLoadCallback callback, final String key, long timeout, final boolean isBuff) {
        UnionAdSlot slotCopy = null;
        try {
            slotCopy = slot.clone();
        } catch (Exception e) {
        }
        // Everything in this branch runs only when listener is non-null; without one the call just
        // returns with no report. If the SDK has not started and callback's isReady() is false,
        // the request is handed on with loadAd("tt") and nothing is reported. Otherwise the
        // listener gets 60006 and the failure is reported as 60001 for a missing copy on a ready
        // SDK, or 60006 for an unstarted SDK.
        if (slotCopy == null || !sdkReady) {
            if (listener != null) {
                if (!sdkReady && callback != null && !callback.isReady()) {
                    callback.loadAd("tt");
                    BLogger.e("UAD_LOG", "请求TT开屏广告未初始化,进行补余", true);
                    return;
                }
                listener.onError(60006, "请求TT开屏广告错误");
                AdEventReporter.reportFailure(slotCopy == null ? 0 : slotCopy.getSlotId(), "tt", sdkReady?60001:60006, "");
                BLogger.e("UAD_LOG", "请求TT开屏广告错误60006", true);
            }
            return;
        }
        AdEventReporter.reportRequest(slotCopy, "tt");
        // Sizes start from the screen. The express size uses the width in dp, the image size uses
        // width and height in pixels, and the pixel height is converted back to dp for the express
        // height.
        float width = UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext());
        int pixWidth = UIUtils.getScreenWidthInPx(AdUnionTool.getAdTool().getContext());
        int pixHeight = UIUtils.getScreenHeightInPx(AdUnionTool.getAdTool().getContext());
        float height = UIUtils.px2dip(AdUnionTool.getAdTool().getContext(), pixHeight);
        // A positive slot express height replaces the screen height, and the pixel height is
        // recomputed from it so both sizes agree. Example: 640 on a device where dp2px multiplies
        // by 3 gives an express height of 640 and an image height of 1920.
        if (slotCopy.getExpressViewHeight() > 0) {
            height = slotCopy.getExpressViewHeight();
            pixHeight = UIUtils.dp2px(AdUnionTool.getAdTool().getContext(), height);
        }
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slotCopy.getUnitId())
                .setAdLoadType(isBuff ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(pixWidth, pixHeight)
                .build();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());
        BLogger.d("UAD_LOG", "请求tt开屏广告 unitId=" + ttSlot.getCodeId() + " timeout=" + timeout);
        // A final alias of the copy. The listener below is an anonymous class, and slotCopy cannot
        // be captured because it is assigned twice above.
        final UnionAdSlot requestSlot = slotCopy;
        // The splash listener has two failure points, load and render, and both follow one
        // pattern. Buffered requests skip reportError, the failure is logged, and then either
        // loadAd("tt") or listener.onError runs. The timeout is narrowed to int for the SDK call.
        mTTAdNative.loadSplashAd(ttSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (isBuff) {
                    error.getCode();
                    error.getMsg();
                } else {
                    AdEventReporter.reportError(requestSlot, "tt", 60007, error.getCode() + ":" + error.getMsg());
                }
                BLogger.e("UAD_LOG", "请求TT开屏广告失败 " + error.getCode() + " : " + error.getMsg(), true);
                if (callback != null && !callback.isReady()) {
                    callback.loadAd("tt");
                } else {
                    if (listener != null)
                        listener.onError(error.getCode(), error.getMsg());
                }
            }

            // Nothing happens at load time. The ad is delivered only from onSplashRenderSuccess,
            // so a load that never renders produces no success here.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                if (isBuff) {
                    error.getCode();
                    error.getMsg();
                } else {
                    AdEventReporter.reportError(requestSlot, "tt", 60007, error.getCode() + ":" + error.getMsg());
                }
                BLogger.e("UAD_LOG", "请求TT开屏广告失败 " + error.getCode() + " : " + error.getMsg(), true);
                if (callback != null && !callback.isReady()) {
                    callback.loadAd("tt");
                } else {
                    if (listener != null)
                        listener.onError(error.getCode(), error.getMsg());
                }
            }

            // Delivery point. A null ad is treated as no fill, with the same hand-on rule as the
            // failures; its 60008 report is skipped for buffered requests.
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    if (callback != null && !callback.isReady()) {
                        callback.loadAd("tt");
                    } else {
                        if (listener != null)
                            listener.onError(-1, "请求TT开屏广告无返回数据");
                    }
                    if (isBuff)
                        requestSlot.getSlotId();
                    else
                        AdEventReporter.reportFailure(requestSlot.getSlotId(), "tt", 60008, "");
                    BLogger.e("UAD_LOG", "请求TT开屏广告无返回数据", true);
                    return;
                }
                // The AdInfo2 key is the caller's key. Price handling matches the feed loaders:
                // with wf_switch "2", a price of 850 gives ecpm 850 and cpm "8.50"; otherwise the
                // slot cpm is used, and a failing price read is ignored without logging.
                AdInfo2 adInfo = AdInfo2.createSplash(requestSlot.getSlotId(), requestSlot.getUnitId(), ad);
                adInfo.key = key;
                adInfo.appInfo = requestSlot.getAppInfo();
                adInfo.webInfo = requestSlot.getWebInfo();
                try {
                    if ("2".equals(requestSlot.getWf_switch())) {
                        adInfo.ecpm = (int) (ad.getMediaExtraInfo().get("price"));
                        String pricefloat = String.format("%.2f", ((int) (ad.getMediaExtraInfo().get("price"))) / 100f);
                        adInfo.cpm = pricefloat.replace(",", ".");
                    } else {
                        adInfo.cpm = requestSlot.getCpm();
                    }
                } catch (Exception e1) {
                }
                adInfo.wfSort = requestSlot.getWf_sort();
                adInfo.wfSwitch = requestSlot.getWf_switch();
                adInfo.unitId = requestSlot.getUnitId();
                adInfo.validTime = requestSlot.getValid_time();
                adInfo.fetchDuration = System.currentTimeMillis() - requestSlot.getStartFetchTime();
                // The wrapper receives the CSJSplashAd; the bidding methods below call
                // getTTSplashAd() on UnionSplashAd objects when sending win or loss notices. No
                // duplicate-material check and no cached report happen in this loader.
                UnionSplashAd splashAd = new SplashAdWrapper(ad, adInfo);
                AdEventReporter.reportLoaded(adInfo);
                adInfo.fetchDuration = 0;
                if (listener != null)
                    listener.onLoad(splashAd);
                BLogger.d("UAD_LOG", ("2".equals(adInfo.wfSwitch) ? "请求TT bidding开屏广告成功 cpm=" : "请求TT开屏广告成功 cpm=") + splashAd.getAdInfo().cpm + " unitId=" + splashAd.getAdInfo().unitId);
            }
        }, (int) timeout);
    }


    /**
     * A splash loader driven by an AdInfo instead of separate listener and callback arguments.
     * adInfo.config takes the callback's role, adInfo.fullScreenListener the listener's, and
     * adInfo.cacheEnabled the role of isBuff. The result is wrapped as a UnionFullScreenAd rather
     * than a splash wrapper. A null adInfo returns at once with no report.
     */
    public static void loadSplashAd(final UnionAdSlot slot, final AdInfo adInfo) {
        if(adInfo == null)
            return;
        // Follows loadSplashAdWithListener's guard, with config in place of callback. Nothing
        // happens without fullScreenListener. An unstarted SDK with a config whose isReady() is
        // false is handed on. Otherwise the listener sees 60006, with a report of 60001 for a null
        // slot on a ready SDK and 60006 for an unstarted SDK.
        if (slot == null || !sdkReady) {
            if (adInfo.fullScreenListener != null) {
                if (!sdkReady && adInfo.config != null && !adInfo.config.isReady()) {
                    adInfo.config.loadAd("tt");
                    BLogger.e("UAD_SPLASH_LOG", "请求TT开屏广告未初始化,进行补余", true);
                    return;
                }
                adInfo.fullScreenListener.onError(60006, "请求TT开屏广告错误");
                AdEventReporter.reportFailure(slot == null ? 0 : slot.getSlotId(), "tt", sdkReady?60001:60006, "");
                BLogger.e("UAD_SPLASH_LOG", "请求TT开屏广告错误60006", true);
            }
            return;
        }
        // The timeout comes from the ADX manager rather than from a parameter, and is narrowed to
        // int when the request is sent.
        long splashTimeout = AdTool.getAdTool().getAdxManager().getSplashTimeout();
        // Prefix for every log line of this request, built from the slot id and unit id.
        String logTag = slot.getSlotId()+" unitId:"+slot.getUnitId();
        AdEventReporter.reportRequest(slot, "tt");
        float width = UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext());
        int pixWidth = UIUtils.getScreenWidthInPx(AdUnionTool.getAdTool().getContext());
        int pixHeight = UIUtils.getScreenHeightInPx(AdUnionTool.getAdTool().getContext());
        float height = UIUtils.px2dip(AdUnionTool.getAdTool().getContext(), pixHeight);
        if (slot.getExpressViewHeight() > 0) {
            height = slot.getExpressViewHeight();
            pixHeight = UIUtils.dp2px(AdUnionTool.getAdTool().getContext(), height);
        }
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setAdLoadType(adInfo.cacheEnabled ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(pixWidth, pixHeight)
                .build();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());

        BLogger.d("UAD_SPLASH_LOG", logTag + " 请求tt开屏广告 unitId=" + ttSlot.getCodeId());
        mTTAdNative.loadSplashAd(ttSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    if (adInfo.config != null && !adInfo.config.isReady()) {
                        adInfo.config.loadAd("tt");
                    } else {
                        if (adInfo.fullScreenListener != null)
                            adInfo.fullScreenListener.onError(-1, "请求TT开屏广告无返回数据");
                    }
                    if(adInfo.cacheEnabled) {
                        slot.getSlotId();
                    } else {
                        AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                    }
                    BLogger.e("UAD_SPLASH_LOG", logTag+"请求TT开屏广告无返回数据", true);
                    return;
                }
                AdInfo2 adInfo2 = AdInfo2.createSplash(slot.getSlotId(), slot.getUnitId(), ad);
                // The key here is adInfo.slotId, not a separate key argument.
                adInfo2.key = adInfo.slotId;
                adInfo2.appInfo = slot.getAppInfo();
                adInfo2.webInfo = slot.getWebInfo();
                try {
                    if ("2".equals(slot.getWf_switch())) {
                        adInfo2.ecpm = (int)(ad.getMediaExtraInfo().get("price"));
                        String pricefloat = String.format("%.2f", ((int) (ad.getMediaExtraInfo().get("price"))) / 100f);
                        adInfo2.cpm = pricefloat.replace(",", ".");
                    } else {
                        adInfo2.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    BLogger.e("UAD_SPLASH_LOG", logTag+"tt cpm error:"+e.getMessage());
                }
                adInfo2.wfSort = slot.getWf_sort();
                adInfo2.wfSwitch = slot.getWf_switch();
                adInfo2.unitId = slot.getUnitId();
                // bidFlag is set to "1" for every ad from this loader, as in the full-screen video
                // and info-flow loaders; the reward loader leaves it unset.
                adInfo2.bidFlag = "1";
                adInfo2.validTime = slot.getValid_time();
                adInfo2.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                adInfo2.isForce = slot.isIs_force();
                adInfo2.adOnlineStatus = slot.getAd_online_staus();
                // A cached (preload) result whose material AdMaterialChecker already holds for
                // this slot is dropped. It is reported as a duplicate, and onError is given
                // the chance to consume it; if onError returns false, loadAd("tt") runs.
                // Non-cached requests deliver the ad whatever this check returns.
                boolean sameMaterial = AdMaterialChecker.hasSameMaterial(slot.getSlotId(), ad);
                if(adInfo.cacheEnabled && sameMaterial) {
                    BLogger.d("UAD_SPLASH_LOG", logTag+"请求TT全屏开屏广告成功、存在相同的物料，不做缓存");
                    AdEventReporter.reportDuplicate(adInfo2);
                    if(adInfo.config != null && !adInfo.config.onError(60007, "请求TT开屏广告成功、存在相同的物料，不做缓存"))
                        adInfo.config.loadAd("tt");
                    return;
                }
                // Uses the constructor that takes "tt" and attaches the CSJSplashAd afterwards.
                // The bidding methods pick whichever of ttFullScreenAd, ttNativeExpressAd or
                // csjSplashAd is non-null, so this field is what lets a splash result receive
                // full-screen win or loss notices.
                UnionFullScreenAd fullScreenAd = new UnionFullScreenAd(adInfo2, "tt");
                fullScreenAd.csjSplashAd = ad;
                AdEventReporter.reportLoaded(adInfo2);
                adInfo2.fetchDuration = 0;
                // The cached event goes out only for direct requests; a cache fill instead hands
                // the ad to config below.
                if(!adInfo.cacheEnabled)
                    AdEventReporter.reportCached(adInfo2);
                BLogger.d("UAD_SPLASH_LOG", logTag+("2".equals(adInfo2.wfSwitch) ? "请求TT bidding开屏广告成功 " : "请求TT开屏广告成功 ") + "cpm=" + fullScreenAd.getAdInfo().cpm + " unitId=" + fullScreenAd.getAdInfo().unitId);
                // A cache fill with a config goes to config.onAdLoaded and the listener is not
                // called. Every other case, including a cache fill with no config, goes to
                // fullScreenListener when present.
                if (adInfo.config != null && adInfo.cacheEnabled) {
                    adInfo.config.onAdLoaded(fullScreenAd);
                } else {
                    if (adInfo.fullScreenListener != null)
                        adInfo.fullScreenListener.onLoad(fullScreenAd);
                }
            }

            // Load success only logs the media extra info; delivery waits for render success.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                BLogger.d("UAD_SPLASH_LOG", logTag+"请求TT开屏广告onSplashLoadSuccess "+csjSplashAd.getMediaExtraInfo());
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load and render failures share one path. The error report is skipped for cache
                // fills. Then a config whose isReady() is false receives loadAd("tt"); otherwise
                // fullScreenListener gets the SDK code. config.onError is not consulted here.
                if(adInfo.cacheEnabled) {
                    error.getCode();
                    error.getMsg();
                } else
                    AdEventReporter.reportError(slot, "tt", 60007, error.getCode() + ":" + error.getMsg());
                BLogger.e("UAD_SPLASH_LOG", logTag+"请求TT开屏广告失败 " + error.getCode() + " : " + error.getMsg(), true);
                if (adInfo.config != null && !adInfo.config.isReady()) {
                    adInfo.config.loadAd("tt");
                } else {
                    if (adInfo.fullScreenListener != null)
                        adInfo.fullScreenListener.onError(error.getCode(), error.getMsg());
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                if(adInfo.cacheEnabled) {
                    error.getCode();
                    error.getMsg();
                } else
                    AdEventReporter.reportError(slot, "tt", 60007, error.getCode() + ":" + error.getMsg());
                BLogger.e("UAD_SPLASH_LOG", logTag+"onSplashRenderFail请求TT开屏广告失败 " + error.getCode() + " : " + error.getMsg(), true);
                if (adInfo.config != null && !adInfo.config.isReady()) {
                    adInfo.config.loadAd("tt");
                } else {
                    if (adInfo.fullScreenListener != null)
                        adInfo.fullScreenListener.onError(error.getCode(), error.getMsg());
                }
            }
        }, (int) splashTimeout);
    }


    /**
     * Entry point for draw video, with the same guard as loadFeedAd2; note that callback comes
     * before listener in this signature. Slot type 1 picks the self-render loader and any other
     * type the express loader, and both take callback and isBuff.
     */
    public static void loadDrawVideoAd(UnionAdSlot slot, AdLoadCallback callback, UnionDrawVideoAd.UnionDrawVideoAdListener listener, String key, boolean isBuff) {
        if (slot == null || !sdkReady) {
            if (listener != null)
                listener.onError(60006, "请求TT视频流广告错误");
            AdEventReporter.reportFailure(slot == null ? 0 : slot.getSlotId(), "tt", sdkReady?60001:60006, "");
            BLogger.e("UAD_LOG", "请求TT视频流广告错误 60006", true);
            return;
        }
        BLogger.d("UAD_LOG", "请求TT视频流广告 adCount = " + slot.getAdCount());
        // slot type 1 is self-rendered, anything else is a template (express) draw ad
        if (slot.getSlotType() == 1) {
            loadDrawFeedAd2(slot, callback, listener, key, isBuff);
        } else {
            loadExpressDrawFeedAd2(slot, callback, listener, key, isBuff);
        }
    }


    public static void loadDrawFeedAd2(final UnionAdSlot slot, final AdLoadCallback callback, final UnionDrawVideoAd.UnionDrawVideoAdListener listener, final String key, final boolean isBuff) {
        // Self-render draw ads ask for the same size as image and express size. A width or height
        // of 0 falls back to 1080 or 1920. Other values are truncated to int, so 720.9 by 1280
        // becomes 720 by 1280.
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setAdLoadType(isBuff ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setImageAcceptedSize(slot.getExpressViewWidth() == 0 ? 1080 : (int) (slot.getExpressViewWidth()),
                        slot.getExpressViewHeight() == 0 ? 1920 : (int) (slot.getExpressViewHeight()))
                .setExpressViewAcceptedSize(slot.getExpressViewWidth() == 0 ? 1080 : (int) (slot.getExpressViewWidth()),
                        slot.getExpressViewHeight() == 0 ? 1920 : (int) (slot.getExpressViewHeight()))
                .setAdCount(slot.getAdCount())
                .build();
        AdEventReporter.reportRequest(slot, "tt");
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());
        mTTAdNative.loadDrawFeedAd(ttSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Hand-on rule as elsewhere: a callback whose isReady() is false gets
                // loadAd("tt"); otherwise the listener sees the error. Buffered requests skip
                // reportError.
                if (callback != null && !callback.isReady()) {
                    callback.loadAd("tt");
                } else {
                    if (listener != null)
                        listener.onError(code, msg);
                }
                if (!isBuff)
                    AdEventReporter.reportError(slot, "tt", 60007, code + ":" + msg);
                BLogger.e("UAD_LOG", "请求TT视频流自渲染广告失败 " + code + " : " + msg);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // No fill uses the same hand-on rule, and the 60008 report is skipped for buffered
                // requests.
                if (list == null || list.isEmpty()) {
                    if (callback != null && !callback.isReady()) {
                        callback.loadAd("tt");
                    } else {
                        if (listener != null)
                            listener.onError(-1, "请求TT视频流自渲染广告无返回数据");
                    }
                    if (!isBuff)
                        AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                    BLogger.e("UAD_LOG", "请求TT视频流自渲染广告无返回数据");
                    return;
                }
                // Every ad is collected even when listener is null, unlike the feed and banner
                // loaders. cpm always comes from the slot, because the TT price is not read for
                // draw ads.
                List<UnionDrawVideoAd> ads = new ArrayList<>();
                for (int index = 0; index < list.size(); index++) {
                    AdInfo2 adInfo = AdInfo2.createFeed(slot.getSlotId(), slot.getUnitId(), list.get(index));
                    adInfo.key = key;
                    adInfo.appInfo = slot.getAppInfo();
                    adInfo.webInfo = slot.getWebInfo();
                    adInfo.expressWidth = slot.getExpressViewWidth();
                    adInfo.expressHeight = slot.getExpressViewHeight();
                    adInfo.screenType = slot.getScreenType();
                    adInfo.template = slot.getTemplate();
                    adInfo.expressWidth = slot.getExpressViewWidth();
                    adInfo.expressHeight = slot.getExpressViewHeight();
                    adInfo.cpm = slot.getCpm();
                    adInfo.wfSwitch = slot.getWf_switch();
                    adInfo.wfSort = slot.getWf_sort();
                    adInfo.validTime = slot.getValid_time();
                    adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                    UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(list.get(index), adInfo, slot);
                    ads.add(ad);
                    ad.setAdInfo(adInfo);
                    AdEventReporter.reportLoaded(adInfo);
                    adInfo.fetchDuration = 0;
                    BLogger.d("UAD_LOG", "请求TT视频流模版广告成功 " + ad.toString());
                }
                if (listener != null)
                    listener.onLoad(ads);
            }
        });
    }

    public static void loadExpressDrawFeedAd2(final UnionAdSlot slot, final AdLoadCallback callback, final UnionDrawVideoAd.UnionDrawVideoAdListener listener, final String key, final boolean isBuff) {
        // Express draw ads default to the full screen in dp: on a 360 by 780 dp screen, a slot
        // with both sizes 0 asks for 360 by 780. Non-zero slot sizes are first truncated to whole
        // dp, so 360.7 becomes 360.
        float screenWidth = UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext());
        int screenHeight = UIUtils.getScreenHeightInPx(AdUnionTool.getAdTool().getContext());
        float height = UIUtils.px2dip(AdUnionTool.getAdTool().getContext(),screenHeight);
        float width = slot.getExpressViewWidth() == 0 ? screenWidth : (int) slot.getExpressViewWidth();
        height = slot.getExpressViewHeight() == 0 ? height : (int) slot.getExpressViewHeight();
        BLogger.d("UAD_LOG", "tt draw width:"+width+" height:"+height);
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setAdLoadType(isBuff ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(slot.getAdCount())
                .build();
        AdEventReporter.reportRequest(slot, "tt");
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());

        mTTAdNative.loadExpressDrawFeedAd(ttSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null && !callback.isReady()) {
                    callback.loadAd("tt");
                } else {
                    if (listener != null)
                        listener.onError(code, msg);
                }
                if (!isBuff)
                    AdEventReporter.reportError(slot, "tt", 60007, code + ":" + msg);
                BLogger.e("UAD_LOG", "请求TT视频流模版广告失败 " + code + " : " + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    if (callback != null && !callback.isReady()) {
                        callback.loadAd("tt");
                    } else {
                        if (listener != null)
                            listener.onError(-1, "请求TT视频流模版广告无返回数据");
                    }
                    if (!isBuff)
                        AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                    BLogger.e("UAD_LOG", "请求TT视频流模版广告无返回数据");
                    return;
                }
                List<UnionDrawVideoAd> ads = new ArrayList<>();
                for (int index = 0; index < list.size(); index++) {
                    // createTyped gets type 3 for draw express ads. The rest mirrors
                    // loadDrawFeedAd2, including collecting ads without a listener and copying cpm
                    // from the slot.
                    AdInfo2 adInfo = AdInfo2.createTyped(slot.getSlotId(), slot.getUnitId(), 3, list.get(index));
                    adInfo.key = key;
                    adInfo.appInfo = slot.getAppInfo();
                    adInfo.webInfo = slot.getWebInfo();
                    adInfo.expressWidth = slot.getExpressViewWidth();
                    adInfo.expressHeight = slot.getExpressViewHeight();
                    adInfo.screenType = slot.getScreenType();
                    adInfo.template = slot.getTemplate();
                    adInfo.expressWidth = slot.getExpressViewWidth();
                    adInfo.expressHeight = slot.getExpressViewHeight();
                    adInfo.cpm = slot.getCpm();
                    adInfo.wfSwitch = slot.getWf_switch();
                    adInfo.wfSort = slot.getWf_sort();
                    adInfo.validTime = slot.getValid_time();
                    adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                    UnionDrawVideoAdImpl ad = new UnionDrawVideoAdImpl(list.get(index), adInfo, slot);
                    ads.add(ad);
                    ad.setAdInfo(adInfo);
                    AdEventReporter.reportLoaded(adInfo);
                    adInfo.fetchDuration = 0;
                    BLogger.d("UAD_LOG", "请求TT视频流模版广告成功 " + ad.toString());
                }
                if (listener != null)
                    listener.onLoad(ads);
            }
        });
    }


    /**
     * A full-screen video loader driven by an AdInfo. It wraps the TTFullScreenVideoAd in a
     * UnionFullScreenAd. Delivery follows loadSplashAd: a cache fill with a config goes to
     * config.onAdLoaded, and everything else goes to fullScreenListener. A null adInfo returns
     * silently.
     */
    public static void loadFullScreenVideoAd3(UnionAdSlot slot, final AdInfo adInfo) {
        if(adInfo == null)
            return;
        // Unlike the splash guard, this guard has no hand-on branch and informs fullScreenListener
        // whenever one is present. The failure report is skipped for cache fills; otherwise a null
        // slot on a ready SDK reports 60001 with slot id 0.
        if (slot == null || !sdkReady) {
            if (adInfo.fullScreenListener != null)
                adInfo.fullScreenListener.onError(60006, "请求TT全屏视频广告错误");
            if(adInfo.cacheEnabled) {
                if (slot != null)
                    slot.getSlotId();
            } else
                AdEventReporter.reportFailure(slot == null ? 0 : slot.getSlotId(), "tt", sdkReady?60001:60006, "");
            BLogger.e("UAD_LOG", (slot == null ? "" : slot.getUnitId()) + " 请求TT全屏视频广告错误60006 isBuff:"+adInfo.cacheEnabled, true);
            return;
        }
        // adCount is forced to 1 on the caller's slot object, so that slot reads 1 after this
        // call.
        slot.setAdCount(1);
        BLogger.d("UAD_LOG", "请求TT全屏视频广告 unitId = " + slot.getUnitId() + " isBuff:"+adInfo.cacheEnabled);
        // Image and express sizes are fixed at 1080 by 1920. Slot orientation 0 is sent as 2 and
        // any other value as 1.
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setAdLoadType(adInfo.cacheEnabled ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setAdCount(slot.getAdCount())
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080, 1920)
                .setOrientation(slot.getOrientation() == 0 ? 2 : 1)
                .build();
        // reportStart, which also receives the cache flag, takes the place of reportRequest in
        // this loader.
        AdEventReporter.reportStart(slot, "tt", adInfo.cacheEnabled);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());

        mTTAdNative.loadFullScreenVideoAd(ttSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // reportLoadResult sees every error, while reportError sees only direct requests.
                AdEventReporter.reportLoadResult(slot, "tt", code, msg);
                if(!adInfo.cacheEnabled)
                    AdEventReporter.reportError(slot, "tt", 60007, code + ":" + msg);
                BLogger.e("UAD_LOG", slot.getUnitId() + " 请求TT全屏视频广告失败 " + code + " : " + msg + " isBuff:"+adInfo.cacheEnabled);
                // With a config, the error goes through onError, and loadAd("tt") runs only if
                // onError returns false; the listener is not told. Without a config,
                // fullScreenListener gets the error.
                if (adInfo.config != null) {
                    if(!adInfo.config.onError(code, msg)) {
                        adInfo.config.loadAd("tt");
                    }
                } else {
                    if (adInfo.fullScreenListener != null) {
                        adInfo.fullScreenListener.onError(code, msg);
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                BLogger.d("UAD_LOG", "请求TT全屏视频广告  isBuff:"+adInfo.cacheEnabled);
                // The 60008 failure report goes out only when the ad is null and the request is
                // direct; the branch that calls getSlotId() reports nothing.
                if(adInfo.cacheEnabled || ad != null)
                    slot.getSlotId();
                else
                    AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                // A null ad uses the isReady() rule, not onError: a config that is not ready gets
                // loadAd("tt"), and otherwise fullScreenListener is told.
                if (ad == null) {
                    if (adInfo.config != null && !adInfo.config.isReady()) {
                        adInfo.config.loadAd("tt");
                    } else {
                        if (adInfo.fullScreenListener != null)
                            adInfo.fullScreenListener.onError(-1, "请求TT全屏视频广告无返回数据 isBuff:"+adInfo.cacheEnabled);
                    }
                    return;
                }

                // createFullScreen gets type 3 here and 0 in loadFullScreenInteractionAd.
                AdInfo2 adInfo2 = AdInfo2.createFullScreen(slot.getSlotId(), slot.getUnitId(), 3, ad);
                adInfo2.key = adInfo.slotId;
                adInfo2.appInfo = slot.getAppInfo();
                adInfo2.webInfo = slot.getWebInfo();
                try {
                    if ("2".equals(slot.getWf_switch())) {

                        adInfo2.ecpm = (int) (ad.getMediaExtraInfo().get("price"));
                        String pricefloat = String.format("%.2f", ((int) (ad.getMediaExtraInfo().get("price"))) / 100f);
                        adInfo2.cpm = pricefloat.replace(",", ".");
                    } else {
                        adInfo2.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    new StringBuilder("setCpm error:").append(e.getMessage());
                }
                adInfo2.validTime = slot.getValid_time();
                adInfo2.wfSwitch = slot.getWf_switch();
                adInfo2.wfSort = slot.getWf_sort();
                adInfo2.bidFlag = "1";
                adInfo2.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                adInfo2.reqCount = slot.getReq_count();
                adInfo2.rtyCount = slot.getRty_cn();
                adInfo2.isForce = slot.isIs_force();
                adInfo2.adOnlineStatus = slot.getAd_online_staus();
                // Same duplicate rule as loadSplashAd: a cache fill is dropped only when
                // hasSameMaterial returns true. The duplicate is reported and config.onError
                // decides whether loadAd("tt") follows; with no config, nobody is told.
                boolean sameMaterial = AdMaterialChecker.hasSameMaterial(slot.getSlotId(), ad);
                if(adInfo.cacheEnabled && sameMaterial) {
                    BLogger.d("UAD_LOG", "请求TT全屏视频广告成功、存在相同的物料，不做缓存");
                    AdEventReporter.reportDuplicate(adInfo2);
                    if(adInfo.config != null && !adInfo.config.onError(60007, "请求TT激励视频广告成功、存在相同的物料，不做缓存"))
                        adInfo.config.loadAd("tt");
                    return;
                }
                UnionFullScreenAd fullScreenAd = new UnionFullScreenAd(ad, adInfo2);
                AdEventReporter.reportLoaded(adInfo2);
                adInfo2.fetchDuration = 0;
                if(!adInfo.cacheEnabled)
                    AdEventReporter.reportCached(adInfo2);
                BLogger.d("UAD_LOG", "请求TT全屏视频广告成功");

                if (adInfo.config != null && adInfo.cacheEnabled) {
                    adInfo.config.onAdLoaded(fullScreenAd);
                } else {
                    if (adInfo.fullScreenListener != null)
                        adInfo.fullScreenListener.onLoad(fullScreenAd);
                }
            }

            // Both video-cached callbacks are empty; the ad is delivered from
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }



    /**
     * Requests a TT full-screen video ad and delivers it as a UnionInteractionAdImpl in a list of
     * one. It uses the listener and callback pair rather than an AdInfo, with isBuff choosing
     * preload. It checks slot and sdkReady itself.
     */
    public static void loadFullScreenInteractionAd(final UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, final AdLoadCallback callback, final String key, final boolean isBuff) {

        // The listener, when present, gets 60006 with no hand-on to callback; buffered requests
        // skip the failure report.
        if (slot == null || !sdkReady) {
            if (listener != null)
                listener.onError(60006, "请求TT插屏视频广告错误");
            if (isBuff) {
                if (slot != null)
                    slot.getSlotId();
            } else
                AdEventReporter.reportFailure(slot == null ? 0 : slot.getSlotId(), "tt", sdkReady?60001:60006, "");
            BLogger.e("UAD_LOG", "请求TT插屏视频广告错误60006 isBuff:"+isBuff, true);
            return;
        }
        // Forces one ad on the caller's slot. The request sets only a 1080 by 1920 express size
        // and the orientation mapping, 0 to 2 and anything else to 1.
        slot.setAdCount(1);
        BLogger.d("UAD_LOG", "请求TT插屏视频广告 unitId = " + slot.getUnitId() + " isBuff:"+isBuff);
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setAdLoadType(isBuff ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setAdCount(slot.getAdCount())
                .setExpressViewAcceptedSize(1080, 1920)
                .setOrientation(slot.getOrientation() == 0 ? 2 : 1)
                .build();
        AdEventReporter.reportRequest(slot, "tt");
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());
        mTTAdNative.loadFullScreenVideoAd(ttSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Hand-on rule as elsewhere, and buffered requests skip reportError.
                if (callback != null && !callback.isReady()) {
                    callback.loadAd("tt");
                } else {
                    if (listener != null)
                        listener.onError(code, msg);
                }
                if (!isBuff)
                    AdEventReporter.reportError(slot, "tt", 60007, code + ":" + msg);
                BLogger.e("UAD_LOG", "请求TT新插屏视频广告失败 " + code + " : " + msg + " isBuff:"+isBuff);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A null ad follows the hand-on rule, and here the 60008 report goes out even for
                // buffered requests.
                if (ad == null) {
                    if (callback != null && !callback.isReady()) {
                        callback.loadAd("tt");
                    } else {
                        if (listener != null)
                            listener.onError(-1, "请求TT模版新插屏广告无返回数据");
                    }
                    AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                    BLogger.e("UAD_LOG", "请求TT信模版新插屏广告无返回数据");
                    return;
                }
                List<UnionInteractionAd> ads = new ArrayList<>();
                // One ad per request, so the list given to onLoad holds just this wrapper; it
                // stays empty when listener is null, and then onLoad is not called anyway.
                AdInfo2 adInfo = AdInfo2.createFullScreen(slot.getSlotId(), slot.getUnitId(), 0, ad);

                adInfo.key = key;
                adInfo.appInfo = slot.getAppInfo();
                adInfo.webInfo = slot.getWebInfo();
                adInfo.template = slot.getTemplate();
                adInfo.expressWidth = slot.getExpressViewWidth();
                adInfo.expressHeight = slot.getExpressViewHeight();
                try {
                    if ("2".equals(slot.getWf_switch())) {

                        adInfo.ecpm = (int) (ad.getMediaExtraInfo().get("price"));
                        String pricefloat = String.format("%.2f", ((int) (ad.getMediaExtraInfo().get("price"))) / 100f);
                        adInfo.cpm = pricefloat.replace(",", ".");
                    } else {
                        adInfo.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    new StringBuilder("setCpm error:").append(e.getMessage());
                }
                adInfo.wfSwitch = slot.getWf_switch();
                adInfo.rtyCount = slot.getRty_cn();
                adInfo.wfSort = slot.getWf_sort();
                adInfo.validTime = slot.getValid_time();
                adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                UnionInteractionAdImpl ad2 = new UnionInteractionAdImpl(ad, adInfo, isBuff, slot);
                if (listener != null) {
                    ads.add(ad2);
                }
                AdEventReporter.reportLoaded(adInfo);
                adInfo.fetchDuration = 0;
                // The cached event is sent only for non-buffered requests.
                if(!isBuff)
                    AdEventReporter.reportCached(adInfo);
                BLogger.d("UAD_LOG", "请求TT新插屏模版广告成功 " + ad2.toString());
                if (listener != null) {
                    listener.onLoad(ads);
                }
            }
        });

    }

    /**
     * Requests one interstitial express ad. There is no slot or sdkReady check, so slot must be
     * non-null. With a slot width of 0 the request size is 300 by 450; with a non-zero width it is
     * the slot's width and height. Error and no-fill reports are sent for buffered requests too.
     */
    public static void loadInteractionExpressAd2(final UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, final AdLoadCallback callback, final String key, final boolean isBuff) {
        float width = slot.getExpressViewWidth() == 0 ? 300 : slot.getExpressViewWidth();
        float height = slot.getExpressViewWidth() == 0 ? 450 : slot.getExpressViewHeight();
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setAdCount(1)
                .setAdLoadType(isBuff ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(width, height)
                .build();
        AdEventReporter.reportRequest(slot, "tt");
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());
        mTTAdNative.loadInteractionExpressAd(ttSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null && !callback.isReady()) {
                    callback.loadAd("tt");
                } else {
                    if (listener != null)
                        listener.onError(code, msg);
                }
                AdEventReporter.reportError(slot, "tt", 60007, code + ":" + msg);
                // ttSlot can be read inside the callback because it is never reassigned after
                // being built.
                BLogger.e("UAD_LOG", ttSlot.getCodeId()+" 请求TT模版插屏广告失败 " + code + " : " + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
                if (ad == null || ad.size() == 0) {
                    if (callback != null && !callback.isReady()) {
                        callback.loadAd("tt");
                    } else {
                        if (listener != null)
                            listener.onError(-1, "请求TT模版插屏广告无返回数据");
                    }
                    AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                    BLogger.e("UAD_LOG", "请求TT信模版插屏广告无返回数据");
                    return;
                }
                List<UnionInteractionAd> ads = new ArrayList<>();
                for (int index = 0; index < ad.size(); index++) {
                    AdInfo2 adInfo = AdInfo2.createTyped(slot.getSlotId(), slot.getUnitId(), 0, ad.get(index));
                    adInfo.key = key;
                    adInfo.appInfo = slot.getAppInfo();
                    adInfo.webInfo = slot.getWebInfo();
                    adInfo.template = slot.getTemplate();
                    adInfo.expressWidth = slot.getExpressViewWidth();
                    adInfo.expressHeight = slot.getExpressViewHeight();
                    // cpm always comes from the slot; this loader does not read the TT price.
                    adInfo.cpm = slot.getCpm();
                    adInfo.wfSwitch = slot.getWf_switch();
                    adInfo.wfSort = slot.getWf_sort();
                    adInfo.validTime = slot.getValid_time();
                    adInfo.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                    UnionInteractionAdImpl ad2 = new UnionInteractionAdImpl(ad.get(index), adInfo, isBuff, slot);
                    if (listener != null) {
                        ads.add(ad2);
                    }
                    AdEventReporter.reportLoaded(adInfo);
                    adInfo.fetchDuration = 0;
                    if(!isBuff)
                        AdEventReporter.reportCached(adInfo);
                    BLogger.d("UAD_LOG", "请求TT插屏模版广告成功 " + ad2.toString());
                }

                if (listener != null) {
                    listener.onLoad(ads);
                }
            }
        });
    }

    /**
     * A full-screen info-flow loader driven by an AdInfo. It requests one express ad and wraps the
     * first ad returned in a UnionFullScreenAd. The guard, duplicate check and delivery follow
     * loadFullScreenVideoAd3. A null adInfo returns silently.
     */
    public static void loadInfoFlowAd(UnionAdSlot slot, final AdInfo adInfo) {
        if(adInfo == null)
            return;
        if (slot == null || !sdkReady) {
            if (adInfo.fullScreenListener != null)
                adInfo.fullScreenListener.onError(60006, "请求TT全屏信息流广告错误");
            if(adInfo.cacheEnabled) {
                if (slot != null)
                    slot.getSlotId();
            } else
                AdEventReporter.reportFailure(slot == null ? 0 : slot.getSlotId(), "tt", sdkReady?60001:60006, "");
            BLogger.e("UAD_FEED_LOG", (slot == null ? "" : slot.getUnitId())+" 请求TT全屏信息流广告错误60006 isBuff:"+adInfo.cacheEnabled, true);
            return;
        }
        // A width of 0 falls back to the screen width in dp; the slot's express height is passed
        // unchanged.
        float width = slot.getExpressViewWidth() == 0 ? UIUtils.getScreenWidthDp(AdUnionTool.getAdTool().getContext()) : slot.getExpressViewWidth();
        slot.setAdCount(1);
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setAdLoadType(adInfo.cacheEnabled ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setAdCount(slot.getAdCount())
                .setExpressViewAcceptedSize(width, slot.getExpressViewHeight())
                .build();

        AdEventReporter.reportStart(slot, "tt", adInfo.cacheEnabled);
        BLogger.d("UAD_FEED_LOG", "请求TT信息流广告 unitId = " + slot.getUnitId() + " expressViewWidth=" + width);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());
        mTTAdNative.loadNativeExpressAd(ttSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The whole error path sits in a try, so an exception from logging, reporting,
                // config or listener is swallowed and never propagates out of this callback.
                try {
                    BLogger.e("UAD_FEED_LOG", slot.getUnitId() + "请求TT模板信息流广告失败 msg" + msg + " : " + code + " isBuff:" + adInfo.cacheEnabled, !adInfo.cacheEnabled);
                    if (!adInfo.cacheEnabled)
                        AdEventReporter.reportError(slot, "tt", 60007, code + ":" + msg);
                    // With a config, config.onError decides first and loadAd("tt") follows only
                    // when it returns false; the listener is left out. Without a config,
                    // fullScreenListener gets the SDK code.
                    if (adInfo.config != null) {
                        if (!adInfo.config.onError(code, msg))
                            adInfo.config.loadAd("tt");
                    } else {
                        if (adInfo.fullScreenListener != null) {
                            adInfo.fullScreenListener.onError(code, msg);
                        }
                    }
                } catch (Exception e2) {

                }
            }

            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> list) {
                BLogger.d("UAD_FEED_LOG", "请求TT信息流视频广告成功  isBuff:" + adInfo.cacheEnabled);
                // For no fill, the failure report goes out before the empty-list branch, and only
                // for direct requests.
                if (!adInfo.cacheEnabled && (list == null || list.size() == 0))
                    AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                if (list == null || list.size() == 0) {
                    if (adInfo.config != null && !adInfo.config.isReady()) {
                        adInfo.config.loadAd("tt");
                    } else {
                        if (adInfo.fullScreenListener != null)
                            adInfo.fullScreenListener.onError(-1, "请求TT全屏信息流视频广告无返回数据 isBuff:"+adInfo.cacheEnabled);
                    }
                    return;
                }
                // Only the first ad is used even if more were returned. createTyped gets type 3,
                // and the price read and the material check also use list.get(0).
                AdInfo2 adInfo2 = AdInfo2.createTyped(slot.getSlotId(), slot.getUnitId(), 3, list.get(0));
                adInfo2.key = adInfo.slotId;
                adInfo2.appInfo = slot.getAppInfo();
                adInfo2.webInfo = slot.getWebInfo();
                try {
                    if ("2".equals(slot.getWf_switch())) {

                        adInfo2.ecpm = (int) (list.get(0).getMediaExtraInfo().get("price"));
                        String pricefloat = String.format("%.2f", ((int) (list.get(0).getMediaExtraInfo().get("price"))) / 100f);
                        adInfo2.cpm = pricefloat.replace(",", ".");
                    } else {
                        adInfo2.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    new StringBuilder("setCpm error:").append(e.getMessage());
                }
                adInfo2.validTime = slot.getValid_time();
                adInfo2.wfSwitch = slot.getWf_switch();
                adInfo2.wfSort = slot.getWf_sort();
                adInfo2.bidFlag = "1";
                adInfo2.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                adInfo2.reqCount = slot.getReq_count();
                adInfo2.rtyCount = slot.getRty_cn();
                adInfo2.isForce = slot.isIs_force();
                adInfo2.adOnlineStatus = slot.getAd_online_staus();
                boolean sameMaterial = AdMaterialChecker.hasSameMaterial(slot.getSlotId(), list.get(0));

                if(adInfo.cacheEnabled && sameMaterial) {
                    BLogger.d("UAD_LOG", "请求TT全屏信息流广告成功、存在相同的物料，不做缓存");
                    AdEventReporter.reportDuplicate(adInfo2);
                    if(adInfo.config != null && !adInfo.config.onError(60007, "请求TT信息流广告成功、存在相同的物料，不做缓存"))
                        adInfo.config.loadAd("tt");
                    return;
                }
                UnionFullScreenAd fullScreenAd = new UnionFullScreenAd(list.get(0), adInfo2);
                AdEventReporter.reportLoaded(adInfo2);
                adInfo2.fetchDuration = 0;
                if(!adInfo.cacheEnabled)
                    AdEventReporter.reportCached(adInfo2);
                BLogger.d("UAD_FEED_LOG", "请求TT信息流视频广告成功:"+adInfo2.cpm);
                if (adInfo.config != null && adInfo.cacheEnabled) {
                    adInfo.config.onAdLoaded(fullScreenAd);
                } else {
                    if (adInfo.fullScreenListener != null)
                        adInfo.fullScreenListener.onLoad(fullScreenAd);
                }
            }
        });
    }

    /**
     * A reward video loader driven by an AdInfo; it uses adInfo.rewardListener rather than
     * fullScreenListener and delivers a RewardVideoAdHolder. A cache fill for a unit that
     * AdCacheChecker already holds makes no request. The request carries the device id as user id
     * and a media extra from ExtraParamsUtils, whose transUuid is copied onto the result.
     */
    public static void loadRewardVideoAd3(UnionAdSlot slot, final AdInfo adInfo) {
        if(adInfo == null)
            return;
        if (slot == null || !sdkReady) {
            if (adInfo.rewardListener != null)
                adInfo.rewardListener.onError(60006, "请求TT激励视频广告错误");
            if(adInfo.cacheEnabled) {
                if (slot != null)
                    slot.getSlotId();
            } else
                AdEventReporter.reportFailure(slot == null ? 0 : slot.getSlotId(), "tt", sdkReady?60001:60006, "");
            BLogger.e("UAD_LOG", "请求TT激励视频广告错误60006", true);
            return;
        }
        slot.setAdCount(1);
        BLogger.d("UAD_LOG", "请求TT激励视频广告 unitId=" + slot.getUnitId(), !adInfo.cacheEnabled);

        // When caching and this unit already has a cached ad, no request is made. onError
        // decides first, and loadAd("tt") runs only if it returns false.
        if (adInfo.cacheEnabled && AdCacheChecker.hasCache(slot.getUnitId())) {
            if (adInfo.config != null && !adInfo.config.onError(60007, slot.getUnitId() + "广告位已经存在缓存"))
                adInfo.config.loadAd("tt");
            return;
        }
        // 请求广告，调用激励视频异步请求接口
        StringBuilder builder = new StringBuilder();
        // ext is the text "unitId=" followed by the unit id, for example "unitId=1001".
        builder.append("unitId=").append(slot.getUnitId());
        // The orientation mapping matches the full-screen loader, 0 becoming 2 and anything else
        // 1. The image size is fixed at 1080 by 1920 and no express size is set. appId is the
        // value last stored by initSdk.
        AdSlot ttSlot = new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setSupportDeepLink(true)
                .setAdLoadType(adInfo.cacheEnabled ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                .setAdCount(slot.getAdCount())
                .setImageAcceptedSize(1080, 1920)
                .setUserID(AdTool.getAdTool().getDeviceId())
                .setMediaExtra(ExtraParamsUtils.getExtraParams(appId, slot))
                .setExt(builder.toString())
                .setOrientation(slot.getOrientation() == 0 ? 2 : 1)
                .build();
        AdEventReporter.reportStart(slot, "tt", adInfo.cacheEnabled);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(UnionActivityUtils.
                getInstance().getCurrentActivity());
        mTTAdNative.loadRewardVideoAd(ttSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                BLogger.e("UAD_LOG", slot.getUnitId() + " 请求TT激励视频广告失败 " + code + " : " + msg);
                // After logging, reportLoadResult always runs and reportError runs only for direct
                // requests. config.onError then decides about loadAd("tt"), and rewardListener is
                // told only when there is no config.
                AdEventReporter.reportLoadResult(slot, "tt", code, msg);
                if(!adInfo.cacheEnabled)
                    AdEventReporter.reportError(slot, "tt", 60007, code + ":" + msg);
                if (adInfo.config != null) {
                    if(!adInfo.config.onError(code, msg))
                        adInfo.config.loadAd("tt");
                } else {
                    if (adInfo.rewardListener != null) {
                        adInfo.rewardListener.onError(code, msg);
                    }
                }
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A null ad uses the isReady() rule: a config that is not ready gets loadAd("tt"),
                // and otherwise rewardListener sees -1. The 60008 report is skipped for cache
                // fills.
                if (ad == null) {
                    if (adInfo.config != null && !adInfo.config.isReady()) {
                        adInfo.config.loadAd("tt");
                    } else {
                        if (adInfo.rewardListener != null)
                            adInfo.rewardListener.onError(-1, "请求TT激励视频广告无返回数据");
                    }
                    if(adInfo.cacheEnabled)
                        slot.getSlotId();
                    else
                        AdEventReporter.reportFailure(slot.getSlotId(), "tt", 60008, "");
                    BLogger.e("UAD_LOG", "请求TT激励视频广告无返回数据");
                    return;
                }

                AdInfo2 adInfo2 = AdInfo2.createReward(slot.getSlotId(), slot.getUnitId(), ad);
                adInfo2.key = adInfo.slotId;
                adInfo2.appInfo = slot.getAppInfo();
                adInfo2.webInfo = slot.getWebInfo();
                try {
                    // transUuid is read back from the media extra string that was sent, parsed as
                    // JSON. optString gives "" when the field is absent. A parse failure prints
                    // the stack trace and leaves transUuid unset.
                    JSONObject jo = new JSONObject(ttSlot.getMediaExtra());
                    adInfo2.transUuid = jo.optString("transUuid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if ("2".equals(slot.getWf_switch())) {

                        adInfo2.ecpm = (int) (ad.getMediaExtraInfo().get("price"));
                        String pricefloat = String.format("%.2f", ((int) (ad.getMediaExtraInfo().get("price"))) / 100f);
                        adInfo2.cpm = pricefloat.replace(",", ".");
                    } else {
                        adInfo2.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    new StringBuilder("setCpm error:").append(e.getMessage());
                }
                adInfo2.wfSwitch = slot.getWf_switch();
                adInfo2.wfSort = slot.getWf_sort();
                adInfo2.validTime = slot.getValid_time();
                adInfo2.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                adInfo2.reqCount = slot.getReq_count();
                adInfo2.rtyCount = slot.getRty_cn();
                adInfo2.isForce = slot.isIs_force();
                adInfo2.adOnlineStatus = slot.getAd_online_staus();
                // Same duplicate rule as the full-screen loaders: a cache fill with matching
                // material is reported as a duplicate and config.onError decides whether
                // loadAd("tt") follows.
                boolean sameMaterial = AdMaterialChecker.hasSameMaterial(slot.getSlotId(), ad);
                if(adInfo.cacheEnabled && sameMaterial) {
                    BLogger.d("UAD_LOG", "请求TT激励视频广告成功、存在相同的物料，不做缓存");
                    AdEventReporter.reportDuplicate(adInfo2);
                    if(adInfo.config != null && !adInfo.config.onError(60007, "请求TT激励视频广告成功、存在相同的物料，不做缓存"))
                        adInfo.config.loadAd("tt");
                    return;
                }
                // The holder keeps the TTRewardVideoAd. The bidding methods reach it as ttAd by
                // casting a reward ad to RewardVideoAdHolder.
                RewardVideoAdHolder rewardAd = new RewardVideoAdHolder(ad, adInfo2);
                AdEventReporter.reportLoaded(adInfo2);
                adInfo2.fetchDuration = 0;
                if(!adInfo.cacheEnabled)
                    AdEventReporter.reportCached(adInfo2);
                BLogger.d("UAD_LOG", "请求TT激励视频广告成功", !adInfo.cacheEnabled);

                if (adInfo.config != null && adInfo.cacheEnabled) {
                    adInfo.config.onAdLoaded(rewardAd);
                } else {
                    if (adInfo.rewardListener != null)
                        adInfo.rewardListener.onLoad(rewardAd);
                }
            }
        });
    }

    /**
     * Tells this network's ad (loseAD) that it lost to ownAD. The branch is picked by the first ad
     * type that either argument matches, so ownAD can be null inside a branch; then the slot's
     * average cpm stands for the winner's. Prices go out as cpm times 100: a cpm of "12.5" is sent
     * as 1250.0. Any cast or parse exception in any branch ends in reportBiddingError and no loss
     * notice is sent.
     */
    public static void reportBiddingLoss(long slotId, Object ownAD, Object loseAD) {
        try {
            double reportPrice;
            // Reward branch. When ownAD has an AdInfo2, its cpm sets the price, with "1" replaced
            // by the slot's lowest cpm: cpm "1" and a lowest cpm of 5 give 500.0. The winner name
            // is "ylh" for source "gdt", "kuai" for "ks", and "" otherwise.
            if (ownAD instanceof UnionRewardVideoAd || loseAD instanceof UnionRewardVideoAd) {
                if (ownAD != null && ((UnionRewardVideoAd) ownAD).getAdInfo() != null) {
                    int lowestPrice = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) ownAD).getAdInfo().slotId);
                    String cpm = "1".equals(((UnionRewardVideoAd) ownAD).getAdInfo().cpm) ? String.valueOf(lowestPrice) : ((UnionRewardVideoAd) ownAD).getAdInfo().cpm;
                    reportPrice = Double.parseDouble(cpm) * 100;
                    String winBidderStr = "";
                    if ("gdt".equals(((UnionRewardVideoAd) ownAD).getAdInfo().source)) {
                        winBidderStr = "ylh";
                    } else if ("ks".equals(((UnionRewardVideoAd) ownAD).getAdInfo().source)) {
                        winBidderStr = "kuai";
                    }

                    BLogger.d("UAD_BIDDING_LOG", "TT sendLossNotification reportPrice=" + reportPrice + " win_bidder=" + winBidderStr, true);

                    // A BiddingReportData with a non-empty source overrides both price and winner
                    // name: a report cpm of 6.5 gives 650.0, and any source other than the two
                    // mapped ones is sent as is. The override is also written onto the losing ad's
                    // AdInfo2 as reportCpm "6.5" and as biddingSource. The loss notice then goes
                    // to the losing holder's ttAd with reason "102".
                    BiddingReportData reportData = BiddingReporter.buildLossData("tt", (UnionRewardVideoAd) ownAD, (UnionRewardVideoAd)loseAD);
                    if (!TextUtils.isEmpty(reportData.getSource())) {
                        reportPrice = reportData.getReportCpm() * 100;
                        if ("gdt".equals(reportData.getSource())) {
                            winBidderStr = "ylh";
                        } else if ("ks".equals(reportData.getSource())) {
                            winBidderStr = "kuai";
                        } else {
                            winBidderStr = reportData.getSource();
                        }
                        ((UnionRewardVideoAd) loseAD).getAdInfo().reportCpm = reportPrice / 100 + "";
                        ((UnionRewardVideoAd) loseAD).getAdInfo().biddingSource = reportData.getSource();
                        BLogger.e("UAD_BIDDING_LOG", "TT sendLossNotification reportPrice2=" + reportPrice + " win_bidder2="+winBidderStr, true);
                    }
                    ((RewardVideoAdHolder) loseAD).ttAd.loss(reportPrice, "102", winBidderStr);
                    AdEventReporter.reportBidding("tt", slotId, ((UnionRewardVideoAd) ownAD).getAdInfo(), (UnionRewardVideoAd) loseAD, "third_bidding_loss");
                } else if (ownAD == null && loseAD != null) {
                    reportPrice = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    BLogger.d("UAD_BIDDING_LOG", "TT sendLossNotification avgCpm=" + reportPrice + " win_bidder=onLine", true);
                    ((RewardVideoAdHolder) loseAD).ttAd.loss(reportPrice * 100, "100", "");
                    AdEventReporter.reportBidding("tt", slotId, null, loseAD, "third_bidding_loss");
                }
            } else if (ownAD instanceof UnionSplashAd || loseAD instanceof UnionSplashAd) {
                // Splash branch: the price is the winner's cpm, or the slot average when ownAD is
                // null, times 100; an average of 8.0 gives 800.0. The loser's splash object
                // receives the notice with reason "102".
                reportPrice = (ownAD != null ? Double.parseDouble(((UnionSplashAd) ownAD).getAdInfo().cpm) : AdTool.getAdTool().getAdxManager().getAvgCpm(slotId)) * 100;
                String winners = "";
                if (ownAD != null && "gdt".equals(((UnionSplashAd) ownAD).getAdInfo().source)) {
                    winners = "ylh";
                } else if (ownAD != null && "ks".equals(((UnionSplashAd) ownAD).getAdInfo().source)) {
                    winners = "kuai";
                }
                BLogger.e("UAD_BIDDING_LOG", "开屏tt sendLossNotification reportPrice=" + reportPrice);
                ((UnionSplashAd) loseAD).getTTSplashAd().loss(reportPrice, "102", winners);
                AdEventReporter.reportBidding("tt", slotId, ownAD != null ? ((UnionSplashAd) ownAD).getAdInfo() : null, (UnionSplashAd) loseAD, "third_bidding_loss");
            } else if (ownAD instanceof UnionInteractionAd || loseAD instanceof UnionInteractionAd) {
                // Interstitial, banner and feed follow the splash pattern, each reaching the
                // loser's TT object through its own getter or field.
                reportPrice = (ownAD != null ? Double.parseDouble(((UnionInteractionAd) ownAD).getAdInfo().cpm) : AdTool.getAdTool().getAdxManager().getAvgCpm(slotId)) * 100;
                String winners = "";
                if (ownAD != null && "gdt".equals(((UnionInteractionAd) ownAD).getAdInfo().source)) {
                    winners = "ylh";
                } else if (ownAD != null && "ks".equals(((UnionInteractionAd) ownAD).getAdInfo().source)) {
                    winners = "kuai";
                }
                BLogger.e("UAD_BIDDING_LOG", "插屏tt sendLossNotification reportPrice=" + reportPrice);
                ((UnionInteractionAd) loseAD).getTTFullScreenVideoAd().loss(reportPrice, "102", winners);
                AdEventReporter.reportBidding("tt", slotId, ownAD != null ? ((UnionInteractionAd) ownAD).getAdInfo() : null, loseAD, "third_bidding_loss");
            } else if (ownAD instanceof UnionBannerAd || loseAD instanceof UnionBannerAd) {
                // The banner loser is cast to UnionBannerAdImpl to reach its ttAd.
                reportPrice = (ownAD != null ? Double.parseDouble(((UnionBannerAd) ownAD).getAdInfo().cpm) : AdTool.getAdTool().getAdxManager().getAvgCpm(slotId)) * 100;
                String winners = "";
                if (ownAD != null && "gdt".equals(((UnionBannerAd) ownAD).getAdInfo().source)) {
                    winners = "ylh";
                } else if (ownAD != null && "ks".equals(((UnionBannerAd) ownAD).getAdInfo().source)) {
                    winners = "kuai";
                }
                BLogger.e("UAD_BANNER_LOG", "tt banner sendLossNotification reportPrice=" + reportPrice);
                ((UnionBannerAdImpl) loseAD).ttAd.loss(reportPrice, "102", winners);
                AdEventReporter.reportBidding("tt", slotId, ownAD != null ? ((UnionBannerAd) ownAD).getAdInfo() : null, loseAD, "third_bidding_loss");
            } else if (ownAD instanceof UnionFeedAd || loseAD instanceof UnionFeedAd) {
                // The feed loser's TT object comes from getTtNativeExpressAd().
                reportPrice = (ownAD != null ? Double.parseDouble(((UnionFeedAd) ownAD).getAdInfo().cpm) : AdTool.getAdTool().getAdxManager().getAvgCpm(slotId)) * 100;
                String winners = "";
                if (ownAD != null && "gdt".equals(((UnionFeedAd) ownAD).getAdInfo().source)) {
                    winners = "ylh";
                } else if (ownAD != null && "ks".equals(((UnionFeedAd) ownAD).getAdInfo().source)) {
                    winners = "kuai";
                }
                BLogger.d("UAD_FEED_LOG", "tt feed sendLossNotification reportPrice=" + reportPrice);
                ((UnionFeedAd) loseAD).getTtNativeExpressAd().loss(reportPrice, "102", winners);
                AdEventReporter.reportBidding("tt", slotId, ownAD != null ? ((UnionFeedAd) ownAD).getAdInfo() : null, loseAD, "third_bidding_loss");
            } else if (ownAD instanceof UnionFullScreenVideoAd || loseAD instanceof UnionFullScreenVideoAd) {
                // Full-screen branch: the price starts at the cached cpm times 100 and is raised
                // to the winner's cpm times 100 when that is higher, so a cached 3.0 and a winner
                // at "4.5" give 450.0. If the price is still 0 or below, the slot average is used.
                double price = AdCacheChecker.getCachedCpm() * 100;
                String winners = "";
                AdInfo2 info = null;
                if (ownAD != null && ((UnionFullScreenVideoAd) ownAD).getAdInfo() != null) {
                    info = ((UnionFullScreenVideoAd) ownAD).getAdInfo();
                    if (price < Double.parseDouble(info.cpm) * 100)
                        price = Double.parseDouble(info.cpm) * 100;
                    if ("gdt".equals(info.source)) {
                        winners = "ylh";
                    } else if ("ks".equals(info.source)) {
                        winners = "kuai";
                    }
                }
                if (price <= 0) {
                    price = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                }
                BLogger.d("UAD_FULL_LOG", "tt full sendLossNotification reportPrice=" + price);
                // The notice goes to the first non-null TT object in the order full-screen video,
                // native express, splash. If all are null, no notice is sent but the bidding
                // report still runs.
                if(((UnionFullScreenAd) loseAD).ttFullScreenAd != null)
                    ((UnionFullScreenAd) loseAD).ttFullScreenAd.loss(price, "102", winners);
                else if(((UnionFullScreenAd) loseAD).ttNativeExpressAd != null)
                    ((UnionFullScreenAd) loseAD).ttNativeExpressAd.loss(price, "102", winners);
                else if(((UnionFullScreenAd)loseAD).csjSplashAd != null)
                    ((UnionFullScreenAd) loseAD).csjSplashAd.loss(price, "102", winners);
                // Without a winner, a fresh AdInfo2 carries only the price as cpm; 450.0 becomes
                // "4.5".
                if (info == null){
                    info = new AdInfo2();
                    info.cpm = price/100+"";
                }
                AdEventReporter.reportBidding("tt", slotId, info, loseAD, "third_bidding_loss");
            }
        } catch (Exception e) {
            BLogger.e("UAD_BIDDING_LOG", "sendLossNotification error="+e.getMessage());
            AdEventReporter.reportBiddingError("tt", slotId, "third_bidding_loss", e.getLocalizedMessage());
        }
    }

    /**
     * Tells this network's winning ad (ownAD) the runner-up price, then sets its own ecpm as its
     * price. The reward branch needs only ownAD to be a reward ad; every other branch needs both
     * arguments of the same type, so a mismatched or null loseAD sends nothing. Each notice is a
     * win call, then setPrice with ownAD's ecpm, then a bidding report. Any exception ends in
     * reportBiddingError.
     */
    public static void reportBiddingWin(long slotId, Object ownAD, Object loseAD) {
        try {
            if (ownAD instanceof UnionRewardVideoAd) {
                if (ownAD != null && ((UnionRewardVideoAd) ownAD).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "TT sendWinNotification ecpm=" + ((UnionRewardVideoAd) ownAD).getAdInfo().ecpm, true);
                    double reportPrice;
                    // The runner-up price comes from the losing reward ad, with "1" replaced by
                    // the slot's lowest cpm; a loser cpm of "3.5" gives 350.0.
                    // BiddingReporter.buildWinData can override it as in the loss path. With no
                    // reward loser, the slot average times 100 is used.
                    if (loseAD != null && loseAD instanceof UnionRewardVideoAd) {
                        int lowestPrice = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) loseAD).getAdInfo().slotId);
                        String cpm = "1".equals(((UnionRewardVideoAd) loseAD).getAdInfo().cpm) ? String.valueOf(lowestPrice) : ((UnionRewardVideoAd) loseAD).getAdInfo().cpm;
                        reportPrice = Double.parseDouble(cpm) * 100;
                        BiddingReportData reportData = BiddingReporter.buildWinData("tt", (UnionRewardVideoAd) ownAD, (UnionRewardVideoAd)loseAD);
                        if (!TextUtils.isEmpty(reportData.getSource())) {
                            reportPrice = reportData.getReportCpm() * 100;
                            ((UnionRewardVideoAd) loseAD).getAdInfo().reportCpm = reportPrice/100+"";
                            ((UnionRewardVideoAd) loseAD).getAdInfo().biddingSource = reportData.getSource();
                        }
                    } else {
                        reportPrice = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    }

                    BLogger.d("UAD_BIDDING_LOG", "TT 竞价成功，第二高 reportPrice=" + reportPrice, true);
                    BLogger.d("UAD_BIDDING_LOG", "TT sendWinNotification setPrice=" + ((UnionRewardVideoAd) ownAD).getAdInfo().ecpm, true);
                    ((RewardVideoAdHolder) ownAD).ttAd.win(reportPrice);
                    ((RewardVideoAdHolder) ownAD).ttAd.setPrice((double) ((UnionRewardVideoAd) ownAD).getAdInfo().ecpm);
                    AdEventReporter.reportBidding("tt", slotId, ((UnionRewardVideoAd) ownAD).getAdInfo(), loseAD, "third_bidding_win");
                }
            } else if (ownAD instanceof UnionSplashAd && loseAD instanceof UnionSplashAd) {
                if (ownAD != null && ((UnionSplashAd) ownAD).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "开屏TT sendWinNotification ecpm=" + ((UnionSplashAd) ownAD).getAdInfo().ecpm, true);

                    // Splash, interstitial, banner and feed wins all take the loser's cpm times
                    // 100 as the price; a loser cpm of "2.5" gives 250.0.
                    double reportPrice = Double.parseDouble(((UnionSplashAd) loseAD).getAdInfo().cpm) * 100;
                    ((UnionSplashAd) ownAD).getTTSplashAd().win(reportPrice);
                    ((UnionSplashAd) ownAD).getTTSplashAd().setPrice((double) ((UnionSplashAd) ownAD).getAdInfo().ecpm);
                    AdEventReporter.reportBidding("tt", slotId, ((UnionSplashAd) ownAD).getAdInfo(), loseAD, "third_bidding_win");
                }
            } else if (ownAD instanceof UnionInteractionAd && loseAD instanceof UnionInteractionAd) {
                if (ownAD != null && ((UnionInteractionAd) ownAD).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "插屏TT sendWinNotification ecpm=" + ((UnionInteractionAd) ownAD).getAdInfo().ecpm, true);

                    double reportPrice = Double.parseDouble(((UnionInteractionAd) loseAD).getAdInfo().cpm) * 100;
                    ((UnionInteractionAd) ownAD).getTTFullScreenVideoAd().win(reportPrice);
                    ((UnionInteractionAd) ownAD).getTTFullScreenVideoAd().setPrice((double) ((UnionInteractionAd) ownAD).getAdInfo().ecpm);
                    AdEventReporter.reportBidding("tt", slotId, ((UnionInteractionAd) ownAD).getAdInfo(), loseAD, "third_bidding_win");
                }
            } else if (ownAD instanceof UnionBannerAd && loseAD instanceof UnionBannerAd) {
                if (ownAD != null && ((UnionBannerAd) ownAD).getAdInfo() != null) {
                    BLogger.d("UAD_BANNER_LOG", "TT banner sendWinNotification ecpm=" + ((UnionBannerAd) ownAD).getAdInfo().ecpm, true);

                    double reportPrice = Double.parseDouble(((UnionBannerAd) loseAD).getAdInfo().cpm) * 100;
                    ((UnionBannerAdImpl) ownAD).ttAd.win(reportPrice);
                    ((UnionBannerAdImpl) ownAD).ttAd.setPrice((double) ((UnionBannerAd) ownAD).getAdInfo().ecpm);
                    AdEventReporter.reportBidding("tt", slotId, ((UnionBannerAd) ownAD).getAdInfo(), loseAD, "third_bidding_win");
                }
            } else if (ownAD instanceof UnionFeedAd && loseAD instanceof UnionFeedAd) {
                if (ownAD != null && ((UnionFeedAd) ownAD).getAdInfo() != null) {
                    double reportPrice = Double.parseDouble(((UnionFeedAd) loseAD).getAdInfo().cpm) * 100;
                    BLogger.d("UAD_FEED_LOG", "tt feed sendWinNotification ecpm=" + ((UnionFeedAd) ownAD).getAdInfo().ecpm, true);
                    ((UnionFeedAd) ownAD).getTtNativeExpressAd().win(reportPrice);
                    ((UnionFeedAd) ownAD).getTtNativeExpressAd().setPrice((double) ((UnionFeedAd) ownAD).getAdInfo().ecpm);
                    AdEventReporter.reportBidding("tt", slotId, ((UnionFeedAd) ownAD).getAdInfo(), loseAD, "third_bidding_win");
                }
            } else if (ownAD instanceof UnionFullScreenVideoAd && loseAD instanceof UnionFullScreenVideoAd) {
                if (ownAD != null && ((UnionFullScreenVideoAd) ownAD).getAdInfo() != null) {
                    // Full-screen win: the price starts at the cached cpm and is replaced by the
                    // loser's cpm when the loser has an AdInfo2. It falls back to the slot average
                    // only if the result is 0 or below.
                    double reportPrice = AdCacheChecker.getCachedCpm() * 100;
                    if (loseAD != null && ((UnionFullScreenVideoAd) loseAD).getAdInfo() != null)
                        reportPrice = Double.parseDouble(((UnionFullScreenVideoAd) loseAD).getAdInfo().cpm) * 100;
                    if (reportPrice <= 0)
                        reportPrice = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    BLogger.d("UAD_FULL_LOG", "tt full sendWinNotification ecpm=" + ((UnionFullScreenVideoAd) ownAD).getAdInfo().ecpm, true);
                    // The win and the price go to the first non-null TT object, in the same order
                    // as in the loss path.
                    if(((UnionFullScreenAd) ownAD).ttFullScreenAd != null) {
                        ((UnionFullScreenAd) ownAD).ttFullScreenAd.win(reportPrice);
                        ((UnionFullScreenAd) ownAD).ttFullScreenAd.setPrice((double) ((UnionFullScreenVideoAd) ownAD).getAdInfo().ecpm);
                    } else if(((UnionFullScreenAd) ownAD).ttNativeExpressAd != null) {
                        ((UnionFullScreenAd) ownAD).ttNativeExpressAd.win(reportPrice);
                        ((UnionFullScreenAd) ownAD).ttNativeExpressAd.setPrice((double) ((UnionFullScreenVideoAd) ownAD).getAdInfo().ecpm);
                    } else if(((UnionFullScreenAd) ownAD).csjSplashAd != null) {
                        ((UnionFullScreenAd) ownAD).csjSplashAd.win(reportPrice);
                        ((UnionFullScreenAd) ownAD).csjSplashAd.setPrice((double) ((UnionFullScreenVideoAd) ownAD).getAdInfo().ecpm);
                    }

                    AdEventReporter.reportBidding("tt", slotId, ((UnionFullScreenVideoAd) ownAD).getAdInfo(), loseAD, "third_bidding_win");
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed cpm parse or cast, lands here; the rest of the
            // failing branch is skipped and the error goes to reportBiddingError.
            AdEventReporter.reportBiddingError("tt", slotId, "third_bidding_win", e.getLocalizedMessage());
        }

    }
}
