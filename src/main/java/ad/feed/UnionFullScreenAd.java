/*
 * Wraps a single loaded ad from the "tt", "gdt", "ks", "ssp" or "smb" source, in whichever format
 * was loaded (template feed, splash, interstitial or full-screen video), behind the
 * UnionFullScreenVideoAd interface. adSource, together with whichever SDK field is non-null,
 * decides how showFullScreenVideoAd displays the ad. isValid combines an age limit measured from
 * createTime with the SDK's own readiness check. Full-screen "tt" and "ks" ads get listeners bound
 * at show time that report each event and decide the reward from the time between show and close.
 * Static accessors let the package's listener classes read and update the shared AdInfo2,
 * showStartTime and dislikeCount.
 */
package ad.feed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.adapter.KsAdAdapter;
import com.lannevel.union.sdk.hz.HzAdSupport;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.lannevel.union.sdk.utils.UnionRewardAdCountUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.splash.SplashAD;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;

import ad.cache.union.AdMaterialChecker;
import ad.cache.union.AdPreloader;
import ad.gdt.GdtAdHelper;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;
import ad.report.AdEventReporter;

import java.util.HashMap;

public final class UnionFullScreenAd implements UnionFullScreenVideoAd {
    //广告源
    public String adSource;
    //穿山甲信息流广告
    public TTNativeExpressAd ttNativeExpressAd;
    //广点通信息流广告
    public NativeExpressADView nativeExpressView;
    //百度信息流广告
    public ExpressResponse expressResponse;
    //快手信息流广告
    public KsFeedAd ksFeedAd;
    //穿山甲开屏
    public CSJSplashAd csjSplashAd;
    //广点通开屏
    public SplashAD gdtSplashAd;


    //快手开屏
    public KsSplashScreenAd ksSplashAd;
    //百度开屏
    public SplashAd sspSplashAd;
    //SigmobSDK，SplashAd
    public WindSplashAD sigmobSplashAd;

    /**
     * Interstitial objects, checked by isValid under "gdt", "ssp" and "smb" and shown by the early
     * branches of showFullScreenVideoAd.
     */
    public UnifiedInterstitialAD unifiedInterstitialAd;
    public ExpressInterstitialAd expressInterstitialAd;
    public WindNewInterstitialAd sigmobInterstitialAd;


    /**
     * Full-screen video objects; isValid checks the "ks" one's isAdEnable, while a "tt" ad is
     * judged by age alone.
     */
    public KsFullScreenVideoAd ksFullScreenAd;
    public TTFullScreenVideoAd ttFullScreenAd;

    /**
     * May be null, in which case the getters fall back to defaults; every report is handed this
     * same object, and the listener classes write its source tag.
     */
    public AdInfo2 adInfo;
    /**
     * Set when a show callback fires and subtracted from the close time to get the stay time used
     * for the duration report and the reward decision.
     */
    public long showStartTime = 0;
    /**
     * Set by every constructor; isValid measures expiry from it and getCacheTime reports its age
     * in seconds.
     */
    public long createTime = 0;
    public UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener adInteractionListener;
    public FeedDialogUtils.AdRenderListener renderListener;
    public boolean isLoaded;
    /**
     * Bound to the main looper by every constructor, so showFullScreenVideoAd's work runs on the
     * UI thread whichever thread calls it.
     */
    public Handler handler;
    /**
     * Per-instance count of "tt" feed dislike picks; TtFeedDislikeCallback dismisses the dialog
     * once it reaches 2.
     */
    public int dislikeCount = 0;

    /**
     * Static, so every instance adds to one shared count; only the two "tt" constructors reset it
     * to 0.
     */
    public static int clickCount;

    /**
     * Builds a "tt" template feed ad and resets the shared clickCount.
     */
    public UnionFullScreenAd(TTNativeExpressAd expressAd, AdInfo2 info) {
        handler = new Handler(Looper.getMainLooper());
        createTime = System.currentTimeMillis();
        adSource = "tt";
        ttNativeExpressAd = expressAd;
        adInfo = info;
        clickCount = 0;
    }


    /**
     * Generic constructor: it leaves every SDK ad field null and does not reset clickCount.
     */
    public UnionFullScreenAd(AdInfo2 info, String source) {
        handler = new Handler(Looper.getMainLooper());
        this.createTime = System.currentTimeMillis();
        this.adSource = source;
        // A null info leaves adInfo null, so getId and getWfSort return "", getCpm returns "0",
        // isClose returns false and isApp returns true.
        if (info != null) {
            adInfo = info;
        }
    }


    /**
     * "tt" full-screen video constructor; it also resets clickCount, which the click handler in
     * bindTtFullScreenListener counts.
     */
    public UnionFullScreenAd(TTFullScreenVideoAd ad, AdInfo2 info) {
        handler = new Handler(Looper.getMainLooper());
        this.createTime = System.currentTimeMillis();
        this.adSource = "tt";
        ttFullScreenAd = ad;
        adInfo = info;
        clickCount = 0;
    }

    @Override
    public String getId() {
        if (adInfo != null) {
            return adInfo.id;
        }
        return "";
    }

    @Override
    public String source() {
        return this.adSource;
    }

    @Override
    public UnionFullScreenAdInteractionListener getAdInteractionListener() {
        return this.adInteractionListener;
    }

    @Override
    public AdInfo2 getAdInfo() {
        return this.adInfo;
    }

    @Override
    public String getWfSort() {
        if (adInfo == null) {
            return "";
        }
        return adInfo.wfSort;
    }

    @Override
    public boolean isClose() {
        if (adInfo == null) {
            return false;
        }
        // Only the exact string "1" means closed; a null or any other closeFlag yields false.
        return "1".equals(adInfo.closeFlag);
    }

    /**
     * Replaces the record outright; passing null makes the getters fall back to their defaults.
     */
    @Override
    public void setAdInfo(AdInfo2 info) {
        adInfo = info;
    }

    @Override
    public boolean isApp() {
        if (adInfo != null) {
            return adInfo.isApp;
        }
        return true;
    }

    @Override
    public String getCpm() {
        if (adInfo == null) {
            return "0";
        }
        return adInfo.cpm;
    }

    /**
     * 判断广告是否有效
     */
    @Override
    public boolean isValid() {
        // A validTime above 0 replaces the default and is read as milliseconds, since it is
        // compared with a difference of currentTimeMillis values.
        long validDuration = 1000 * 60 * 10;//默认10分钟过期
        if (adInfo != null && adInfo.validTime > 0) {
            validDuration = adInfo.validTime;
        }
        BLogger.d("UAD_LOG", "isValid time= " + validDuration);
        // With the default of 1000*60*10 = 600000 ms, an ad created at time T is valid at T+599999
        // and expired from T+600000 on, because the test is >=.
        if ((System.currentTimeMillis() - this.createTime) >= validDuration) {
            return false;
        }
        // Each later check fails only when its SDK object exists and reports not ready; null
        // objects and unmatched sources fall through to true.
        if ("ssp".equals(adSource)) {
            if (expressResponse != null && !expressResponse.isAdAvailable()) {
                return false;
            }
        }
        if ("gdt".equals(adSource)) {
            if (nativeExpressView != null && !nativeExpressView.isValid()) {
                return false;
            }
        }
        if ("gdt".equals(adSource)) {
            if (gdtSplashAd != null && !gdtSplashAd.isValid()) {
                return false;
            }
        }
        if ("smb".equals(adSource)) {
            if (sigmobSplashAd != null && !sigmobSplashAd.isReady()) {
                return false;
            }
        }
        if ("ssp".equals(adSource)) {
            if (sspSplashAd != null && !sspSplashAd.isReady()) {
                return false;
            }
        }
        if ("ks".equals(adSource)) {
            if (ksSplashAd != null && !ksSplashAd.isAdEnable()) {
                return false;
            }
        }
        if ("ks".equals(adSource)) {
            if (ksFullScreenAd != null && !ksFullScreenAd.isAdEnable()) {
                return false;
            }
        }
        if ("gdt".equals(adSource)) {
            if (unifiedInterstitialAd != null && !unifiedInterstitialAd.isValid()) {
                return false;
            }
        }
        if ("ssp".equals(adSource)) {
            if (expressInterstitialAd != null && !expressInterstitialAd.isReady()) {
                return false;
            }
        }
        if ("smb".equals(adSource)) {
            if (sigmobInterstitialAd != null && !sigmobInterstitialAd.isReady()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showFullScreenVideoAd(final Activity activity) {
        BLogger.d("UAD_FULL_LOG", "showFullScreenVideoAd this.adSource " + this.adSource);
        // The work is posted to the main-thread handler, so this method returns before the ad is
        // shown, and any failure is reported from the posted task.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (peekAdInfo(UnionFullScreenAd.this) != null) {
                    // cacheTime is stamped with the ad's age in whole seconds at show time, as
                    // computed by getCacheTime.
                    peekAdInfo(UnionFullScreenAd.this).cacheTime = getCacheTime();
                }
                // Counted on every show attempt, including the final branch that only reports a
                // failure.
                UnionRewardAdCountUtils.addRewardAdCount();
                // Branch order matters: full-screen and interstitial objects are tried first, then
                // feed objects through showFeedDialog, then splash objects through
                // showSplashFullDialog, and the first source plus non-null object match wins.
                // Sources are compared ignoring case here, unlike the exact matches in isValid. If
                // nothing matches, the final else reports a failure under the current source.
                if ("tt".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && getTtFullScreenAd(UnionFullScreenAd.this) != null) {
                    // Listeners are bound just before each show, so every show gets fresh listener
                    // objects with their flags cleared.
                    bindTtFullScreenListener(UnionFullScreenAd.this, getTtFullScreenAd(UnionFullScreenAd.this), getInteractionListener(UnionFullScreenAd.this));
                    getTtFullScreenAd(UnionFullScreenAd.this).showFullScreenVideoAd(activity);
                } else if ("gdt".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && getUnifiedInterstitialAd(UnionFullScreenAd.this) != null) {
                    GdtAdHelper.showFullScreenInterstitial(getUnifiedInterstitialAd(UnionFullScreenAd.this), activity);
                } else if ("ks".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && getKsFullScreenAd(UnionFullScreenAd.this) != null) {
                    // bindKsFullScreenListener binds nothing when the ad is not enabled, yet the
                    // show call below still runs.
                    bindKsFullScreenListener(UnionFullScreenAd.this, getKsFullScreenAd(UnionFullScreenAd.this), getInteractionListener(UnionFullScreenAd.this));
                    getKsFullScreenAd(UnionFullScreenAd.this).showFullScreenVideoAd(activity, null);
                } else if ("ssp".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && getExpressInterstitialAd(UnionFullScreenAd.this) != null) {
                    SspBiddingHelper.showInterstitial(getExpressInterstitialAd(UnionFullScreenAd.this), peekAdInfo(UnionFullScreenAd.this), activity);
                } else if ("smb".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (peekAdInfo(UnionFullScreenAd.this) != null && getSigmobInterstitialAd(UnionFullScreenAd.this) != null)) {
                    WindNewInterstitialAd interstitialAd = getSigmobInterstitialAd(UnionFullScreenAd.this);
                    AdInfo2 info = peekAdInfo(UnionFullScreenAd.this);
                    try {
                        if (interstitialAd != null && interstitialAd.isReady()) {
                            BLogger.d("UAD_LOG", "Sigmob full show...");
                            HashMap<String, String> options = new HashMap<>();
                            // scene_id is the slotId converted with String.valueOf.
                            options.put("scene_id", String.valueOf(info.slotId));
                            options.put("scene_desc", "全屏");
                            interstitialAd.show(options);
                        } else {
                            BLogger.d("UAD_LOG", "Sigmob showFullScreenVideoAd:" + info.id);
                            // A not-ready interstitial and a thrown exception both report a
                            // failure under "smb".
                            AdEventReporter.reportFailure(info, "smb");
                        }
                    } catch (Exception e) {
                        AdEventReporter.reportFailure(info, "smb");
                        BLogger.d("UAD_LOG", "Sigmob full error:" + e.getMessage());
                        e.printStackTrace();
                    }
                } else if ("tt".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (getTtNativeExpressAd(UnionFullScreenAd.this) != null)) {
                    // Feed objects from all four feed sources go to the same dialog call, which
                    // receives this wrapper and the app listener.
                    FeedDialogUtils.showFeedDialog(activity, UnionFullScreenAd.this, getInteractionListener(UnionFullScreenAd.this));
                } else if ("gdt".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (getNativeExpressView(UnionFullScreenAd.this) != null)) {
                    FeedDialogUtils.showFeedDialog(activity, UnionFullScreenAd.this, getInteractionListener(UnionFullScreenAd.this));
                } else if ("ks".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (getKsFeedAd(UnionFullScreenAd.this) != null)) {
                    FeedDialogUtils.showFeedDialog(activity, UnionFullScreenAd.this, getInteractionListener(UnionFullScreenAd.this));
                }  else if ("ssp".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (getExpressResponse(UnionFullScreenAd.this) != null)) {
                    FeedDialogUtils.showFeedDialog(activity, UnionFullScreenAd.this, getInteractionListener(UnionFullScreenAd.this));
                } else if ("tt".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (getCsjSplashAd(UnionFullScreenAd.this) != null)) {
                    FeedDialogUtils.showSplashFullDialog(activity, UnionFullScreenAd.this, getInteractionListener(UnionFullScreenAd.this));
                } else if ("gdt".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (getGdtSplashAd(UnionFullScreenAd.this) != null)) {
                    FeedDialogUtils.showSplashFullDialog(activity, UnionFullScreenAd.this, getInteractionListener(UnionFullScreenAd.this));
                } else if ("ks".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (getKsSplashAd(UnionFullScreenAd.this) != null)) {
                    FeedDialogUtils.showSplashFullDialog(activity, UnionFullScreenAd.this, getInteractionListener(UnionFullScreenAd.this));
                } else if ("ssp".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (getSspSplashAd(UnionFullScreenAd.this) != null)) {
                    FeedDialogUtils.showSplashFullDialog(activity, UnionFullScreenAd.this, getInteractionListener(UnionFullScreenAd.this));
                } else if ("smb".equalsIgnoreCase(getAdSource(UnionFullScreenAd.this)) && (getSigmobSplashAd(UnionFullScreenAd.this) != null)) {
                    FeedDialogUtils.showSplashFullDialog(activity, UnionFullScreenAd.this, getInteractionListener(UnionFullScreenAd.this));
                } else {
                    AdEventReporter.reportFailure(peekAdInfo(UnionFullScreenAd.this), getAdSource(UnionFullScreenAd.this));
                }
            }
        });


    }

    @Override
    public String getCacheTime() {
        // The age is truncated to whole seconds, e.g. 125999 ms since creation gives "125".
        long time = System.currentTimeMillis() - createTime;
        long m = time / 1000;
        return m + "";
    }

    @Override
    public void setUnionFullScreenAdInteractionListener(UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        this.adInteractionListener = listener;
    }

    /**
     * Binds the "tt" full-screen video's interaction listener and, for one interaction type, a
     * download listener; a null ad gets nothing. Each callback reports against the ad's current
     * AdInfo2 and is forwarded to the given app listener when that listener is non-null.
     */
    public static void bindTtFullScreenListener(final UnionFullScreenAd unionAd, TTFullScreenVideoAd ttAd, final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        if (ttAd != null) {
            //穿山甲交互回调
            ttAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                boolean skipped;

                @Override
                public void onAdShow() {
                    AdEventReporter.reportShow(peekAdInfo(unionAd));
                    // The showStartTime set here is what onAdClose subtracts to get the stay time.
                    unionAd.showStartTime = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    //开始监听键盘事件
                    SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
                    // The show start is marked per package name, which needs the AdInfo2; the
                    // keyboard check started above is stopped in onAdClose.
                    if (peekAdInfo(unionAd) != null) {
                        HzAdSupport.markShowStarted(peekAdInfo(unionAd).packageName);
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    AdEventReporter.reportClick(peekAdInfo(unionAd));
                    if (listener != null) {
                        listener.onAdVideoBarClick();
                    }
                    // With isVivoEnable() on, each click raises the static clickCount: after a
                    // "tt" constructor resets it, the first click takes it from 0 to 1 and the
                    // second from 1 to 2, which finishes the current activity, as does every later
                    // click while the count stays at 2 or more.
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()) {
                        ++clickCount;
                        if (clickCount >= 2) {
                            UnionActivityUtils.getInstance().getCurrentActivity().finish();
                        }
                    }
                }

                @Override
                public void onAdClose() {
                    // Reporting and the reward check each run in their own try and log a failure,
                    // so the listener callbacks, the preload and the keyboard stop still follow.
                    long now = System.currentTimeMillis();
                    // Milliseconds between onAdShow and close; it feeds both the duration report
                    // and isRewardEligible.
                    long stayTime = now - unionAd.showStartTime;
                    boolean isReward = false;
                    try {
                        AdEventReporter.reportDuration(peekAdInfo(unionAd), stayTime);
                        AdEventReporter.reportClose(peekAdInfo(unionAd));
                    } catch (Exception e) {
                        BLogger.e("UAD_LOG", "tt close report error:" + e.getMessage());
                    }
                    try {
                        // If isRewardEligible throws, isReward stays false and the app is told
                        // there is no reward.
                        isReward = AdMaterialChecker.isRewardEligible(peekAdInfo(unionAd), stayTime);
                        if (isReward) {
                            AdEventReporter.reportReward(peekAdInfo(unionAd));
                        }
                    } catch (Exception e) {
                        BLogger.e("UAD_LOG", "tt reward check error:" + e.getMessage());
                    }
                    try {
                        if (listener != null) {
                            BLogger.d("UAD_LOG", "tt isReward:" + isReward);
                            // onRewardVerify comes before onAdClose, so the app has the reward
                            // result when it handles the close.
                            listener.onRewardVerify(isReward, 0, "");
                            listener.onAdClose();
                        }
                        // The preload starts after the app has been told of the close and is
                        // skipped if either listener call throws.
                        AdPreloader.preloadWfVideoAd(peekAdInfo(unionAd));
                    } catch (Exception e) {
                        BLogger.e("UAD_LOG", "tt close error:" + e.getMessage());
                    }
                    //关闭键盘监听
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                }

                @Override
                public void onVideoComplete() {
                    AdEventReporter.reportComplete(peekAdInfo(unionAd));
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()) {
                        // With isVivoEnable() on, completion finishes the activity only when
                        // isClose() is also true, while the skip handler below finishes it without
                        // that second check.
                        if (AdTool.getAdTool().getAdxManager().isClose()) {
                            UnionActivityUtils.getInstance().getCurrentActivity().finish();
                        }
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AdEventReporter.reportSkip(peekAdInfo(unionAd));
                    skipped = true;
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()) {
                        UnionActivityUtils.getInstance().getCurrentActivity().finish();
                    }
                }
            });

            //交互类型为 4 时监听下载
            if (ttAd.getInteractionType() == 4) {
                // A new download listener is made on each bind, so its start and finish flags
                // begin false for every show and each report fires at most once per show.
                ttAd.setDownloadListener(new TTAppDownloadListener() {
                    boolean downloadStarted, downloadFinished;

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloadStarted) {
                            //下载开始
                            BLogger.d("UAD_LOG", "头条全屏视频广告下载开始");
                            AdEventReporter.reportDownloadStart(peekAdInfo(unionAd));
                            downloadStarted = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        BLogger.d("UAD_LOG", "头条全屏视频广告下载出错");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (!downloadFinished) {
                            //下载完成
                            BLogger.d("UAD_LOG", "头条全屏视频广告下载完成");
                            AdEventReporter.reportDownloadFinish(peekAdInfo(unionAd));
                            //下载完等待安装：添加包名
                            if (peekAdInfo(unionAd) != null) {
                                String packageName = peekAdInfo(unionAd).packageName;
                                BLogger.d("UAD_LOG", "准备安装头条全屏视频广告 " + packageName);
                                TtAdAdapter.addInstallWatch(packageName, peekAdInfo(unionAd));
                            }
                            downloadFinished = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }

        }
    }

    /**
     * Binds the "ks" full-screen video's interaction listener only when the ad exists and
     * isAdEnable() is true; otherwise it logs an error and binds nothing. The callbacks mirror the
     * "tt" ones, with onVideoPlayStart acting as the show and onPageDismiss as the close.
     */
    public static void bindKsFullScreenListener(final UnionFullScreenAd unionAd, KsFullScreenVideoAd ksAd, final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        if (ksAd != null && ksAd.isAdEnable()) {
            //快手全屏视频交互回调
            ksAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                boolean skipped;
                boolean clicked;

                @Override
                public void onAdClicked() {
                    AdEventReporter.reportClick(peekAdInfo(unionAd));
                    if (listener != null) {
                        listener.onAdVideoBarClick();
                    }
                    // For app ads, the first click on each binding also counts as a download start
                    // and registers the package with KsAdAdapter for install tracking; clicked
                    // keeps this to once, and later clicks only report the click.
                    if (peekAdInfo(unionAd).isApp && !clicked) {
                        AdEventReporter.reportDownloadStart(peekAdInfo(unionAd));
                        //添加安装监听
                        KsAdAdapter.addInstallListener(peekAdInfo(unionAd).packageName, peekAdInfo(unionAd));
                        clicked = true;
                    }
                }

                @Override
                public void onPageDismiss() {
                    // Same separate tries as the tt close path. A failure partway is logged and
                    // the listener callbacks and the keyboard stop still follow.
                    //onAdClose
                    long now = System.currentTimeMillis();
                    // Measured from the showStartTime set in onVideoPlayStart and used, as in the
                    // "tt" close path, for the duration report and the reward decision.
                    long stayTime = now - unionAd.showStartTime;
                    boolean isReward = false;
                    try {
                        AdEventReporter.reportDuration(peekAdInfo(unionAd), stayTime);
                        AdEventReporter.reportClose(peekAdInfo(unionAd));
                    } catch (Exception e) {
                        BLogger.e("UAD_LOG", "ks close report error:" + e.getMessage());
                    }
                    try {
                        isReward = AdMaterialChecker.isRewardEligible(peekAdInfo(unionAd), stayTime);
                        if (isReward) {
                            AdEventReporter.reportReward(peekAdInfo(unionAd));
                        }
                    } catch (Exception e) {
                        BLogger.e("UAD_LOG", "ks reward check error:" + e.getMessage());
                    }
                    try {
                        if (listener != null) {
                            BLogger.d("UAD_LOG", "ks isReward:" + isReward);
                            // The reward result is delivered before the close, as in the "tt"
                            // path, and the preload below is skipped if either listener call
                            // throws.
                            listener.onRewardVerify(isReward, 0, "");
                            listener.onAdClose();
                        }
                        AdPreloader.preloadWfVideoAd(peekAdInfo(unionAd));
                    } catch (Exception e) {
                        BLogger.e("UAD_LOG", "ks close error:" + e.getMessage());
                    }
                    //关闭键盘监听
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // The error report joins the two SDK codes as "a:b", e.g. 2 and 5 give "2:5",
                    // under source "ks".
                    AdEventReporter.reportError(peekAdInfo(unionAd).slotId, "ks", 60009, i + ":" + i1);
                    if (listener != null) {
                        listener.onVideoError();
                    }
                }


                @Override
                public void onVideoPlayStart() {
                    //onAdShow
                    AdEventReporter.reportShow(peekAdInfo(unionAd));
                    // The show time is taken when playback starts, so the stay time measured on
                    // dismiss runs from the start of playback.
                    unionAd.showStartTime = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
                    if (peekAdInfo(unionAd) != null) {
                        HzAdSupport.markShowStarted(peekAdInfo(unionAd).packageName);
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdEventReporter.reportComplete(peekAdInfo(unionAd));
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                    // Same end-of-video rule as the "tt" path: the activity is finished only when
                    // isVivoEnable() and isClose() are both true.
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()) {
                        if (AdTool.getAdTool().getAdxManager().isClose()) {
                            UnionActivityUtils.getInstance().getCurrentActivity().finish();
                        }
                    }
                }


                @Override
                public void onSkippedVideo() {
                    AdEventReporter.reportSkip(peekAdInfo(unionAd));
                    skipped = true;
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                    // A skip finishes the activity whenever isVivoEnable() is on.
                    if (AdTool.getAdTool().getAdxManager().isVivoEnable()) {
                        UnionActivityUtils.getInstance().getCurrentActivity().finish();
                    }
                }

            });
        } else {
            BLogger.e("UAD_LOG", "暂⽆可⽤全屏视频⼴告，请等待缓存加载或者重新刷新");
        }

    }


    /**
     * Releases only the SDK objects of the "tt" feed, the "gdt" feed and the "smb" splash; this
     * method leaves all other formats' objects alone.
     */
    public void destroyAds() {
        if (this.ttNativeExpressAd != null) {
            this.ttNativeExpressAd.destroy();
        }
        if (this.nativeExpressView != null) {
            this.nativeExpressView.destroy();
        }
        if (this.sigmobSplashAd != null) {
            this.sigmobSplashAd.destroy();
        }
    }

    /**
     * 快手信息流
     */
    public UnionFullScreenAd(KsFeedAd feedAd, AdInfo2 adInfo2) {
        // This constructor and the two below set adSource and createTime but, unlike the "tt"
        // constructors, leave the shared clickCount unchanged.
        handler = new Handler(Looper.getMainLooper());
        createTime = System.currentTimeMillis();
        adSource = "ks";
        this.ksFeedAd = feedAd;
        this.adInfo = adInfo2;
    }

    /**
     * 快手全屏视频
     */
    public UnionFullScreenAd(KsFullScreenVideoAd fullScreenAd, AdInfo2 adInfo2) {
        handler = new Handler(Looper.getMainLooper());
        createTime = System.currentTimeMillis();
        adSource = "ks";
        this.ksFullScreenAd = fullScreenAd;
        this.adInfo = adInfo2;
    }

    /**
     * 百度信息流
     */
    public UnionFullScreenAd(ExpressResponse response, AdInfo2 adInfo2) {
        handler = new Handler(Looper.getMainLooper());
        createTime = System.currentTimeMillis();
        adSource = "ssp";
        this.expressResponse = response;
        this.adInfo = adInfo2;
    }

    /**
     * The static accessors below return fields directly, so a null unionAd throws
     * NullPointerException and a null field comes back as null.
     */
    public static ExpressResponse getExpressResponse(UnionFullScreenAd unionAd) {
        return unionAd.expressResponse;
    }

    public static int incrementDislikeCount(UnionFullScreenAd unionAd) {
        // Post-increment: the count before the increase is returned, e.g. 0 is returned and the
        // field becomes 1; TtFeedDislikeCallback ignores this result and reads getDislikeCount
        // instead.
        return unionAd.dislikeCount++;
    }

    public static TTNativeExpressAd getTtNativeExpressAd(UnionFullScreenAd unionAd) {
        return unionAd.ttNativeExpressAd;
    }

    public static NativeExpressADView getNativeExpressView(UnionFullScreenAd unionAd) {
        return unionAd.nativeExpressView;
    }

    public static KsFeedAd getKsFeedAd(UnionFullScreenAd unionAd) {
        return unionAd.ksFeedAd;
    }

    public static String getAdSource(UnionFullScreenAd unionAd) {
        return unionAd.adSource;
    }

    /**
     * Returns the live AdInfo2, possibly null; source tags written through it are seen by every
     * later report that receives the same object.
     */
    public static AdInfo2 peekAdInfo(UnionFullScreenAd unionAd) {
        return unionAd.adInfo;
    }

    public static UnifiedInterstitialAD getUnifiedInterstitialAd(UnionFullScreenAd unionAd) {
        return unionAd.unifiedInterstitialAd;
    }

    public static TTFullScreenVideoAd getTtFullScreenAd(UnionFullScreenAd unionAd) {
        return unionAd.ttFullScreenAd;
    }

    public static UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener getInteractionListener(UnionFullScreenAd unionAd) {
        return unionAd.adInteractionListener;
    }

    public static KsFullScreenVideoAd getKsFullScreenAd(UnionFullScreenAd unionAd) {
        return unionAd.ksFullScreenAd;
    }

    public static int getDislikeCount(UnionFullScreenAd unionAd) {
        return unionAd.dislikeCount;
    }

    public static CSJSplashAd getCsjSplashAd(UnionFullScreenAd unionAd) {
        return unionAd.csjSplashAd;
    }

    public static SplashAD getGdtSplashAd(UnionFullScreenAd unionAd) {
        return unionAd.gdtSplashAd;
    }

    public static KsSplashScreenAd getKsSplashAd(UnionFullScreenAd unionAd) {
        return unionAd.ksSplashAd;
    }

    public static SplashAd getSspSplashAd(UnionFullScreenAd unionAd) {
        return unionAd.sspSplashAd;
    }

    public static WindSplashAD getSigmobSplashAd(UnionFullScreenAd unionAd) {
        return unionAd.sigmobSplashAd;
    }

    public static ExpressInterstitialAd getExpressInterstitialAd(UnionFullScreenAd unionAd) {
        return unionAd.expressInterstitialAd;
    }

    public static WindNewInterstitialAd getSigmobInterstitialAd(UnionFullScreenAd unionAd) {
        return unionAd.sigmobInterstitialAd;
    }

}
