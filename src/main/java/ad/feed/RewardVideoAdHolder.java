/*
 * Wraps one rewarded-video ad from one of several ad networks, chosen by the adSource key,
 * together with its AdInfo2 metadata and the caller's interaction listener. Each constructor
 * stamps createTime, which getCacheTime and isValid later measure the ad's age against.
 * showRewardVideoAd posts to the main thread, takes the first branch whose source key matches and
 * whose ad object is non-null, and for some sources binds a listener that forwards network
 * callbacks to the caller's listener while reporting show, click, close, reward and download
 * events. showTime, written by the show callbacks, is shared with the close and reward callbacks
 * to compute exposure durations. The other interface methods read adInfo and fall back to fixed
 * defaults when it is null.
 */
package ad.feed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.adapter.KsAdAdapter;
import com.lannevel.union.sdk.hz.HzAdSupport;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.JsonUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.lannevel.union.sdk.utils.UnionRewardAdCountUtils;
import com.lannevel.union.sdk.utils.ViewUtils;
import com.noah.api.RewardedVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import ad.cache.union.AdPreloader;
import ad.cache.union.AdPreloader2;
import ad.gdt.GdtAdHelper;
import ad.gdt.OpAdBridge;
import ad.gdt.PddAdBridge;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;
import ad.report.AdEventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Only the field matching adSource is meant to hold an ad; the constructors here set at most one,
 * and other sources are filled through the public fields after construction with the source-only
 * constructor.
 */
public final class RewardVideoAdHolder implements UnionRewardVideoAd {

    // 广告信息   广告对象 持有者
    public AdInfo2 adInfo;
    /**
     * May be null; most forwarding callbacks below check for null before calling it.
     */
    public UnionRewardVideoAd.UnionRewardAdInteractionListener interactionListener;
    // 广告对象
    public TTRewardVideoAd ttAd;
    public KsRewardVideoAd ksAd;
    public RewardVideoAD gdtAd;
    public RewardedVideoAd noahAd;
    public com.lannevel.adx.sdk.LiquidRewardVideoAd adxAd;
    public WindRewardVideoAd sigmobAd;
    /**
     * Source key such as "tt", "ks", "adx" or "smb"; isValid compares it case-sensitively while
     * showRewardVideoAd ignores case.
     */
    public String adSource;
    /**
     * Epoch milliseconds of the most recent show callback; stays 0 until one runs, so a close or
     * reward duration computed before any show equals the whole current epoch time.
     */
    public long showTime = 0;

    /**
     * Set once by every constructor; the base for both cache age and expiry.
     */
    public long createTime = 0;
    /**
     * Bound to the main looper so the show logic runs on the UI thread whichever thread calls
     * showRewardVideoAd.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public com.baidu.mobads.sdk.api.RewardVideoAd baiduAd;

    public com.xunmeng.amiibo.rewardvideo.RewardVideoAD pddAd;

    public com.huawei.hms.ads.reward.RewardAd hwAd;

    public RewardVideoAd opAd;

    /**
     * Static accessors like this one are what the anonymous listeners call, so each callback reads
     * the holder's current field value at the time it fires.
     */
    public static UnionRewardVideoAd.UnionRewardAdInteractionListener listenerOf(RewardVideoAdHolder holder) {
        return holder.interactionListener;
    }

    /**
     * Because callbacks read adInfo through this on every event, a later setAdInfo call changes
     * what already-bound listeners report.
     */
    public static AdInfo2 adInfoOf(RewardVideoAdHolder holder) {
        return holder.adInfo;
    }

    public RewardVideoAdHolder(TTRewardVideoAd ttAd, AdInfo2 adInfo) {
        createTime = System.currentTimeMillis();
        adSource = "tt";
        this.ttAd = ttAd;
        this.adInfo = adInfo;
    }

    public RewardVideoAdHolder(KsRewardVideoAd ksAd, AdInfo2 adInfo) {
        createTime = System.currentTimeMillis();
        adSource = "ks";
        this.ksAd = ksAd;
        this.adInfo = adInfo;
    }

    /**
     * Leaves adInfo and every ad field null; with no adInfo, isValid falls back to the default
     * expiry window and getId returns an empty string.
     */
    public RewardVideoAdHolder(String adSource) {
        createTime = System.currentTimeMillis();
        this.adSource = adSource;
        this.adInfo = null;
    }

    public RewardVideoAdHolder(LiquidRewardVideoAd adxAd, AdInfo2 adInfo) {
        createTime = System.currentTimeMillis();
        adSource = "adx";
        this.adxAd = adxAd;
        this.adInfo = adInfo;
    }

    /**
     * Forwards the adx ad's events to the caller's listener without any AdEventReporter calls; the
     * listener is captured here, so it must already be set on the holder when this is bound.
     */
    public static void bindAdxListener(RewardVideoAdHolder holder,
                                       LiquidRewardVideoAd adxAd,
                                       UnionRewardAdInteractionListener listener) {
        adxAd.setInteractionListener(new LiquidRewardVideoAd.InteractionListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClick(int clickFlag) {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onRewardVerify() {
                if (listener != null) {
                    listener.onRewardVerify(true,
                            AdPreloader2.isBidding ? 2 : 1,
                            0,
                            "");
                }
            }

            @Override
            public void onAdClose() {
                // Runs even when no listener is set: the again-dialog receives the listener as it
                // is and the next waterfall ad is preloaded.
                FeedDialogUtils.showAgainDialog(listener, adInfoOf(holder));
                AdPreloader.preloadWfVideoAd(adInfoOf(holder));
            }
        });
    }

    /**
     * Does nothing when the ad is null; otherwise attaches the reward listener and, for ads of
     * interaction type 4, a download listener as well.
     */
    public static void bindTtListener(RewardVideoAdHolder holder,
                                      TTRewardVideoAd ttAd,
                                      UnionRewardVideoAd.UnionRewardAdInteractionListener listener) {
        if (ttAd != null) {
            ttAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    // The show is reported before showTime is stored, and the close and reward
                    // callbacks depend on that stored time.
                    AdEventReporter.reportShow(adInfoOf(holder));
                    setShowTime(holder, System.currentTimeMillis());
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    // Keyboard checking starts here and stops in onAdClose, so the two callbacks
                    // keep it paired.
                    SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
                    if (adInfoOf(holder) != null) {
                        HzAdSupport.markShowStarted(adInfoOf(holder).packageName);
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    AdEventReporter.reportClick(adInfoOf(holder));
                    if (listener != null) {
                        listener.onAdVideoBarClick();
                    }
                }

                @Override
                public void onAdClose() {
                    AdEventReporter.reportAdClose(adInfoOf(holder));
                    // Example: shown at 1,000,000 ms and closed at 1,030,000 ms gives a close
                    // duration of 30000 ms.
                    long closeDuration = System.currentTimeMillis() - holder.showTime;
                    AdEventReporter.reportCloseDuration(adInfoOf(holder), closeDuration);
                    FeedDialogUtils.showAgainDialog(listener, adInfoOf(holder));
                    AdPreloader.preloadWfVideoAd(adInfoOf(holder));
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                }

                @Override
                public void onVideoComplete() {
                    AdEventReporter.reportComplete(adInfoOf(holder));
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    if (listener != null) {
                        listener.onVideoError();
                    }
                }

                @Override
                public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                    AdInfo2 info = adInfoOf(holder);
                    long showTime = System.currentTimeMillis() - holder.showTime;

                    Map<String, String> paramsMap = AdEventReporter.buildParams(info);
                    paramsMap.put("exposureTime", String.valueOf(showTime));
                    paramsMap.put("rewardAmount", String.valueOf(i));
                    paramsMap.put("rewardVerify", String.valueOf(b));
                    paramsMap.put("rewardName", String.valueOf(s));
                    paramsMap.put("errorCode", String.valueOf(i1));
                    paramsMap.put("errorMsg", s1);
                    ReportHandler.onEvent("ad_old_reward", paramsMap);
                }

                @Override
                public void onRewardArrived(boolean b, int i, Bundle bundle) {
                    AdInfo2 info = adInfoOf(holder);
                    long showTime = System.currentTimeMillis() - holder.showTime;
                    // Reward type 0 sets the shared rewarded flag, reports "ad_reward", removes
                    // the click-view tips for view type 3 and notifies the listener with 3000 as
                    // the third argument; any other type is only reported as "ad_reward_advanced"
                    // and never reaches the listener.
                    if (i == 0) {
                        AdPreloader2.rewarded = true;
                        Map<String, String> paramsMap = AdEventReporter.buildParams(info);
                        paramsMap.put("exposureTime", String.valueOf(showTime));
                        paramsMap.put("rewardType", String.valueOf(i));
                        paramsMap.put("rewardVerify", String.valueOf(b));
                        paramsMap.put("extraInfo", JsonUtils.getJson(bundle));
                        ReportHandler.onEvent("ad_reward", paramsMap);

                        if (info != null && info.viewType == 3) {
                            ViewUtils.removeClickViewTips();
                        }

                        if (listener != null) {
                            listener.onRewardVerify(b,
                                    AdPreloader2.isBidding ? 2 : 1,
                                    3000,
                                    "");
                        }
                    } else {
                        Map<String, String> paramsMap = AdEventReporter.buildParams(info);
                        paramsMap.put("exposureTime", String.valueOf(showTime));
                        paramsMap.put("rewardType", String.valueOf(i));
                        paramsMap.put("rewardVerify", String.valueOf(b));
                        paramsMap.put("extraInfo", JsonUtils.getJson(bundle));
                        ReportHandler.onEvent("ad_reward_advanced", paramsMap);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AdEventReporter.reportSkip(adInfoOf(holder));
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }
            });

            // interaction type 4: the ad downloads an app
            if (ttAd.getInteractionType() == 4) {
                // One listener instance lives for the whole download, so its two flags make each
                // milestone report at most once.
                ttAd.setDownloadListener(new TTAppDownloadListener() {
                    // Both flags start false and are only ever set to true.
                    boolean downloadStarted;
                    boolean downloadFinished;

                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Progress callbacks repeat while the download runs; only the first
                        // reports the download start.
                        if (!downloadStarted) {
                            BLogger.d("UAD_LOG", "头条激励视频广告下载开始");
                            AdEventReporter.reportDownloadStart(adInfoOf(holder));
                            downloadStarted = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        BLogger.d("UAD_LOG", "头条激励视频广告下载出错");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        // Reports the finish once and, if adInfo is present, registers an install
                        // watch keyed by the package name from adInfo.
                        if (!downloadFinished) {
                            BLogger.d("UAD_LOG", "头条激励视频广告下载完成");
                            AdEventReporter.reportDownloadFinish(adInfoOf(holder));
                            if (adInfoOf(holder) != null) {
                                String packageName = adInfoOf(holder).packageName;
                                BLogger.d("UAD_LOG", "准备安装头条激励视频广告 " + packageName);
                                TtAdAdapter.addInstallWatch(packageName, adInfoOf(holder));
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
     * Binds only when the ad exists and is still enabled; otherwise it logs an error and returns,
     * and the caller goes on to show the ad without a bound listener.
     */
    public static void bindKsListener(RewardVideoAdHolder holder,
                                      KsRewardVideoAd ksAd,
                                      UnionRewardAdInteractionListener listener) {
        if (ksAd != null && ksAd.isAdEnable()) {
            ksAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                // Per-listener flag: the first click on an app ad reports the download start and
                // registers an install listener, and later clicks only report the click.
                private boolean installTriggered;

                @Override
                public void onAdClicked() {
                    AdEventReporter.reportClick(adInfoOf(holder));
                    if (listener != null) {
                        listener.onAdVideoBarClick();
                    }
                    // adInfo is dereferenced here without a null check, so this callback relies on
                    // adInfo being set.
                    if (adInfoOf(holder).isApp && !installTriggered) {
                        AdEventReporter.reportDownloadStart(adInfoOf(holder));
                        KsAdAdapter.addInstallListener(adInfoOf(holder).packageName, adInfoOf(holder));
                        installTriggered = true;
                    }
                }

                @Override
                public void onPageDismiss() {
                    AdEventReporter.reportAdClose(adInfoOf(holder));
                    long closeDuration = System.currentTimeMillis() - holder.showTime;
                    AdEventReporter.reportCloseDuration(adInfoOf(holder), closeDuration);
                    FeedDialogUtils.showAgainDialog(listener, adInfoOf(holder));
                    AdPreloader.preloadWfVideoAd(adInfoOf(holder));
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                }

                @Override
                public void onVideoPlayError(int errorCode, int extraCode) {
                    // The error detail joins both codes with a colon, for example error 2 and
                    // extra 5 give "2:5", sent with the slot id and source "ks".
                    AdEventReporter.reportError(adInfoOf(holder).slotId, "ks", 60009, errorCode + ":" + extraCode);
                    if (listener != null) {
                        listener.onVideoError();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdEventReporter.reportComplete(adInfoOf(holder));
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    // Video start is treated as the show moment, and this is where showTime is
                    // stored for the later close duration.
                    AdEventReporter.reportShow(adInfoOf(holder));
                    setShowTime(holder, System.currentTimeMillis());
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
                    if (adInfoOf(holder) != null) {
                        HzAdSupport.markShowStarted(adInfoOf(holder).packageName);
                    }
                }

                @Override
                public void onExtraRewardVerify(int extraRewardVerify) {

                }

                @Override
                public void onRewardVerify() {
                    // Reports the verification, then notifies the listener with index 2 while
                    // bidding or 1 otherwise, and 0 as the third argument.
                    AdEventReporter.reportRewardVerify(adInfoOf(holder));
                    if (listener != null) {
                        listener.onRewardVerify(true,
                                AdPreloader2.isBidding ? 2 : 1,
                                0,
                                "");
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {

                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    BLogger.d("UAD", "onVideoSkipToEnd:" + l);
                }
            });
            return;
        }
        // Reached only when the ad is null or no longer enabled.
        BLogger.e("UAD_LOG", "暂⽆可⽤激励视频⼴告，请等待缓存加载或者重新刷新");
    }

    public static RewardAd getHwAd(RewardVideoAdHolder holder) {
        return holder.hwAd;
    }

    public static void bindHwListener(RewardVideoAdHolder holder,
                                      RewardAd rewardAd,
                                      UnionRewardAdInteractionListener rewardAdListener) {
        if (rewardAd != null) {
            rewardAd.setRewardAdListener(new RewardAdListener() {
            });
        }
    }

    public static WindRewardVideoAd getSigmobAd(RewardVideoAdHolder holder) {
        return holder.sigmobAd;
    }

    public static com.baidu.mobads.sdk.api.RewardVideoAd getBaiduAd(RewardVideoAdHolder holder) {
        return holder.baiduAd;
    }

    public static com.xunmeng.amiibo.rewardvideo.RewardVideoAD getPddAd(RewardVideoAdHolder holder) {
        return holder.pddAd;
    }

    public static RewardedVideoAd getNoahAd(RewardVideoAdHolder holder) {
        return holder.noahAd;
    }

    public static RewardVideoAD getGdtAd(RewardVideoAdHolder holder) {
        return holder.gdtAd;
    }

    public static KsRewardVideoAd getKsAd(RewardVideoAdHolder holder) {
        return holder.ksAd;
    }

    public static TTRewardVideoAd getTtAd(RewardVideoAdHolder holder) {
        return holder.ttAd;
    }

    public static String getAdSource(RewardVideoAdHolder holder) {
        return holder.adSource;
    }

    public static LiquidRewardVideoAd getAdxAd(RewardVideoAdHolder holder) {
        return holder.adxAd;
    }

    /**
     * Returns the value just assigned.
     */
    public static long setShowTime(RewardVideoAdHolder holder, long now) {
        return holder.showTime = now;
    }

    /**
     * Dropping the reference means a second show call on the same holder no longer matches the
     * "tt" branch and ends in the no-show fallback.
     */
    public static TTRewardVideoAd clearTtAd(RewardVideoAdHolder holder) {
        return holder.ttAd = null;
    }

    public static long getShowTime(RewardVideoAdHolder holder) {
        return holder.showTime;
    }

    public static RewardVideoAd getOpAd(RewardVideoAdHolder holder) {
        return holder.opAd;
    }

    @Override
    public String getCacheTime() {
        // Whole seconds since construction as a string; for example an age of 125,400 ms gives
        // "125".
        return (System.currentTimeMillis() - createTime) / 1000 + "";
    }

    @Override
    public int getAdIndex() {
        // The same 2-or-1 value the reward callbacks pass to the listener.
        return AdPreloader2.isBidding ? 2 : 1;
    }

    @Override
    public boolean isValid() {
        // Uses adInfo.validTime when it is positive, otherwise 600000 ms, which is 10 minutes; a
        // validTime of 0 or a missing adInfo both give 600000.
        long validMillis = adInfo != null && adInfo.validTime > 0
                ? adInfo.validTime
                : 600000L;
        // An age exactly equal to the window already counts as expired.
        if ((System.currentTimeMillis() - createTime) >= validMillis) {
            return false;
        }

        // An unexpired ad then defers to its network's readiness check; sources without a branch
        // here, and matching sources whose ad object is null, count as valid until they expire.
        if ("op".equals(adSource) && opAd != null) {
            return opAd.isReady();
        } else if ("gdt".equals(adSource) && gdtAd != null) {
            return gdtAd.isValid();
        } else if ("noah".equals(adSource) && noahAd != null) {
            return noahAd.isValid();
        } else if ("smb".equals(adSource) && sigmobAd != null) {
            return sigmobAd.isReady();
        } else if ("ks".equals(adSource) && ksAd != null) {
            return ksAd.isAdEnable();
        } else if ("ssp".equals(adSource) && baiduAd != null) {
            return baiduAd.isReady();
        }
        return true;
    }

    @Override
    public void setAdInfo(AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    @Override
    public void setUnionRewardAdInteractionListener(UnionRewardAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public UnionRewardAdInteractionListener getAdInteractionListener() {
        return interactionListener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // Logs the source before anything is posted.
        BLogger.d("UAD_LOG", "showRewardVideoAd this.adSource " + adSource);
        // Records the activity before posting, so it is set even though the ad shows later.
        UnionActivityUtils.getInstance().setCurrentNotAdActivity(activity);

        // Everything below runs later on the main thread, so this method returns before any ad is
        // shown.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean debug = false;
                if (adInfoOf(RewardVideoAdHolder.this) != null) {
                    // Stamps the cache age at show time; the preloaded flag read alongside it is
                    // passed only to the adx show call.
                    adInfoOf(RewardVideoAdHolder.this).cacheTime = getCacheTime();
                    debug = adInfoOf(RewardVideoAdHolder.this).preloaded;
                }

                // Incremented for every show attempt, including those that end in the no-show
                // fallback.
                UnionRewardAdCountUtils.addRewardAdCount();

                // Both "adx" and "ctest" sources are shown through the adx ad object.
                if (("adx".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)) || "ctest".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)))
                        && getAdxAd(RewardVideoAdHolder.this) != null) {
                    // Listeners are bound just before showing, so
                    // setUnionRewardAdInteractionListener must be called before showRewardVideoAd
                    // for the caller to receive events.
                    bindAdxListener(RewardVideoAdHolder.this, getAdxAd(RewardVideoAdHolder.this), listenerOf(RewardVideoAdHolder.this));
                    getAdxAd(RewardVideoAdHolder.this).showRewardVideoAd(activity, debug);
                } else if ("tt".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)) && getTtAd(RewardVideoAdHolder.this) != null) {
                    bindTtListener(RewardVideoAdHolder.this, getTtAd(RewardVideoAdHolder.this), listenerOf(RewardVideoAdHolder.this));
                    getTtAd(RewardVideoAdHolder.this).showRewardVideoAd(activity);
                    // Cleared right after the show call so this holder cannot show the same ad
                    // again.
                    clearTtAd(RewardVideoAdHolder.this);
                } else if ("gdt".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)) && getGdtAd(RewardVideoAdHolder.this) != null) {
                    BLogger.d("UAD_LOG", "GDTHelper.showRewardVideoAd");
                    GdtAdHelper.showRewardVideo(getGdtAd(RewardVideoAdHolder.this), adInfoOf(RewardVideoAdHolder.this));
                } else if ("ssp".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this))) {
                    // Unlike the other branches this one has no null check, so the baiduAd field
                    // is passed to the helper as it is.
                    SspBiddingHelper.showRewardVideoAd(getBaiduAd(RewardVideoAdHolder.this), adInfoOf(RewardVideoAdHolder.this));
                } else if ("ks".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)) && getKsAd(RewardVideoAdHolder.this) != null) {
                    bindKsListener(RewardVideoAdHolder.this, getKsAd(RewardVideoAdHolder.this), listenerOf(RewardVideoAdHolder.this));
                    // Runs even when bindKsListener declined to bind because the ad was disabled.
                    getKsAd(RewardVideoAdHolder.this).showRewardVideoAd(activity, null);
                } else if ("op".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)) && getOpAd(RewardVideoAdHolder.this) != null) {
                    OpAdBridge.showRewardVideo(getOpAd(RewardVideoAdHolder.this));
                } else if ("hw".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)) && getHwAd(RewardVideoAdHolder.this) != null) {
                    bindHwListener(RewardVideoAdHolder.this, getHwAd(RewardVideoAdHolder.this), listenerOf(RewardVideoAdHolder.this));
                    getHwAd(RewardVideoAdHolder.this).show(activity);
                } else if ("pdd".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)) && getPddAd(RewardVideoAdHolder.this) != null) {
                    PddAdBridge.showRewardVideo(getPddAd(RewardVideoAdHolder.this));
                } else if ("noah".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)) && getNoahAd(RewardVideoAdHolder.this) != null) {
                    RewardedVideoAd adNoah = getNoahAd(RewardVideoAdHolder.this);
                    // Checks validity again at show time; an invalid ad is reported as a no-show
                    // with no ad info.
                    if (adNoah != null && adNoah.isValid()) {
                        BLogger.d("UAD_LOG", "noah 展示广告");
                        adNoah.show();
                    } else {
                        BLogger.d("UAD_LOG", "noah noShowRewardVideoAd");
                        AdEventReporter.reportNoShow(null, "noah");
                    }
                } else if ("smb".equalsIgnoreCase(getAdSource(RewardVideoAdHolder.this)) && adInfoOf(RewardVideoAdHolder.this) != null &&
                        getSigmobAd(RewardVideoAdHolder.this) != null) {
                    WindRewardVideoAd smbAd = getSigmobAd(RewardVideoAdHolder.this);
                    AdInfo2 info = adInfoOf(RewardVideoAdHolder.this);
                    try {
                        // The scene id is the slot id as text, and any exception while checking or
                        // showing is reported as a no-show too.
                        if (smbAd != null && smbAd.isReady()) {
                            BLogger.d("UAD_LOG", "Sigmob reward show...");
                            HashMap<String, String> extraParams = new HashMap<>();
                            extraParams.put("scene_id", String.valueOf(info.slotId));
                            extraParams.put("scene_desc", "看视频奖励");
                            smbAd.show(extraParams);
                        } else {
                            BLogger.d("UAD_LOG", "Sigmob noShowRewardVideoAd:" + info.id);
                            AdEventReporter.reportNoShow(info, "smb");
                        }
                    } catch (Exception e) {
                        AdEventReporter.reportNoShow(info, "smb");
                        BLogger.d("UAD_LOG", "Sigmob reward error:" + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // Reached when the source key matches no branch or the matching ad object is
                    // null.
                    BLogger.e("UAD_LOG", "noShowRewardVideoAd");
                    AdEventReporter.reportNoShow(adInfoOf(RewardVideoAdHolder.this), getAdSource(RewardVideoAdHolder.this));
                }

            }
        });
    }

    @Override
    public String getId() {
        // An adx ad supplies its own id; every other source uses adInfo.id, or an empty string
        // when adInfo is null.
        if ("adx".equalsIgnoreCase(adSource) && adxAd != null) {
            return adxAd.getId();
        }
        return adInfo != null ? adInfo.id : "";
    }

    @Override
    public boolean isApp() {
        // Defaults to true when there is no adInfo.
        return adInfo != null ? adInfo.isApp : true;
    }

    @Override
    public int getProType() {
        // -1 when there is no adInfo.
        return adInfo != null ? adInfo.proType : -1;
    }

    @Override
    public String source() {
        return adInfo != null ? adInfo.source : null;
    }

    @Override
    public String getCpm() {
        // Returns adInfo.cpm when adInfo is set, and "0" when it is null.
        String cpm = adInfo != null ? adInfo.cpm : "0";
        if (adInfo != null && ("adx".equals(adInfo.source) || "ctest".equals(adInfo.source))) {
            cpm = adInfo.cpm;
        }
        return cpm;
    }

    @Override
    public boolean isClose() {
        // True only when closeFlag is exactly the string "1"; a null adInfo gives false.
        return adInfo != null && "1".equals(adInfo.closeFlag) ? true : false;
    }

    @Override
    public String getWfSort() {
        // Empty string when there is no adInfo.
        return adInfo == null ? "" : adInfo.wfSort;
    }

}
