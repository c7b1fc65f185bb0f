/*
 * Connects the Sigmob SDK to the app's ad layer. initSdk starts the SDK once from an
 * "appId&appKey" string and sets the shared initialized flag, which the rewarded and interstitial
 * loaders check before they request. Each load method builds a Sigmob request for the slot's
 * unitId and wraps the SDK ad in an app-side holder. On load success it fills an AdInfo2 with
 * price and slot data, then hands the holder to either the cache config or the caller's listener.
 * Later SDK callbacks for show, click, close, skip and errors go to AdEventReporter and to the
 * holder's interaction listener. The two bidding methods send the SDK win or loss notice, with cpm
 * prices multiplied by 100.
 */
package ad.gdt;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

import ad.cache.union.AdCacheChecker;
import ad.cache.union.AdMaterialChecker;
import ad.cache.union.AdPreloader;
import ad.cache.union.AdPreloader2;
import ad.cache.union.BiddingReporter;
import ad.feed.AdInfo;
import ad.feed.RewardVideoAdHolder;
import ad.feed.SplashAdWrapper;
import ad.feed.AdInfo2;
import ad.feed.UnionFullScreenAd;
import ad.report.AdEventReporter;
import app.union.ads.AdLoadCallback;

/**
 * Holds only static members, and the only shared field is the initialized flag. Every load and
 * bidding call otherwise works on objects passed in or created for that one request, and each SDK
 * ad object is stored on the wrapper that callers receive.
 */
public final class SigmobAdAdapter {

    /**
     * Set to true only after startWithOptions returns, and never reset in this class, so a later
     * initSdk call does nothing. The rewarded and interstitial loaders refuse to request while it
     * is false. The two splash loaders do not read it.
     */
    public static boolean initialized;

    /**
     * Expects ids as exactly two non-empty parts joined by "&", app id first and app key second.
     * Any other shape, a null or empty string, or an earlier successful start leaves the SDK
     * untouched and reports nothing. Only a thrown exception produces a failure report.
     */
    public static void initSdk(Context context, String ids) {
        try {
            if (!TextUtils.isEmpty(ids) && !initialized) {
                // String.split drops trailing empty parts, so "id&" yields one element and is
                // skipped, and "id&key&x" yields three and is skipped too. "&key" yields two
                // elements with an empty first one, which the next check rejects.
                String[] idArr = ids.split("&");
                if (idArr != null && idArr.length == 2) {
                    String appId = idArr[0];
                    String appKey = idArr[1];
                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                        // The shared WindAds instance is started with options built from the two
                        // parts, and the given context is passed straight to the SDK.
                        WindAds windAds = WindAds.sharedAds();
                        WindAdOptions options = new WindAdOptions(appId, appKey);
                        windAds.startWithOptions(context, options);
                        // Raised only after startWithOptions has returned. The success report with
                        // status 1 and an empty message follows it.
                        initialized = true;
                        AdEventReporter.reportInit("smb", 1, "");
                        BLogger.e("UAD_LOG", "Sigmob初始化成功");
                    }
                }
            }
        } catch (Exception e) {
            // Failure is reported with status 0 and the exception message, or an empty string when
            // the message is null, so the init report never receives null. The exception is then
            // logged and its stack trace printed.
            AdEventReporter.reportInit("smb", 0, e.getMessage() == null ? "" : e.getMessage());
            BLogger.e("UAD_LOG", "Sigmob初始化失败:" + e.getMessage());
            e.printStackTrace();
        }
    }

    // ================== 激励视频 ==================
    public static void loadRewardVideoAd(final UnionAdSlot slot, final AdInfo info) {
        // Requests one Sigmob rewarded video for slot.getUnitId() and delivers a
        // RewardVideoAdHolder. A cache load (info.cacheEnabled) with info.config hands the holder
        // to config.onAdLoaded, and any other load hands it to info.rewardListener.onLoad. A null
        // info returns at once with no callback and no report, because every later step reads its
        // fields.
        if (info == null) {
            return;
        }
        // A missing slot or an SDK that was never started fails before any request. The listener
        // always gets 60006. For non-cache loads the reported code is 60001 when the SDK is
        // started and only the slot is missing, and 60006 whenever the SDK is not started.
        if (slot == null || !initialized) {
            if (info.rewardListener != null) {
                info.rewardListener.onError(60006, "请求Sigmob激励视频广告错误");
            }
            if (info.cacheEnabled) {
                if (slot != null) {
                    slot.getSlotId();
                }
            } else {
                // Example: slot null with the SDK started reports slot id 0 and code 60001. A
                // valid slot with the SDK not started reports that slot's id and code 60006.
                AdEventReporter.reportError(slot == null ? 0 : slot.getSlotId(), "smb",
                        initialized ? 60001 : 60006, "");
            }
            BLogger.e("UAD_LOG", "Sigmob请求激励视频广告错误60006", true);
            return;
        }
        // The slot's ad count is set to 1 before the request is reported or built, since one SDK
        // ad object is created per call.
        slot.setAdCount(1);
        BLogger.d("UAD_LOG", "Sigmob请求激励视频广告unitId:" + slot.getUnitId(), !info.cacheEnabled);

        // For cache loads, an existing cache entry for this unitId ends the request without
        // contacting the SDK. The config gets 60007, and if onError returns false,
        // config.loadAd("smb") is invoked.
        if (info.cacheEnabled && AdCacheChecker.hasCache(slot.getUnitId())) {
            if (info.config != null) {
                if (!info.config.onError(60007, slot.getUnitId() + "广告位已经存在缓存")) {
                    info.config.loadAd("smb");
                }
            }
            return;
        }

        // The request start is reported only after the cache check above, so a unit that already
        // has a cached ad produces no request event.
        AdEventReporter.reportRequestStart(slot, "smb", info.cacheEnabled);
        // The holder is created before the listener so every callback below closes over the same
        // instance. Its sigmobAd field is filled just before loadAd, and the success callback
        // needs that field to read the SDK ecpm.
        final RewardVideoAdHolder holder = new RewardVideoAdHolder("smb");
        WindRewardAdRequest request = new WindRewardAdRequest(slot.getUnitId(), null, null);
        final WindRewardVideoAd ad = new WindRewardVideoAd(request);
        ad.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {

            // These fields live on the anonymous listener, so each request keeps its own show
            // start time for the duration report and its own first-click state.
            long showTime = 0;//统计个播放时长
            boolean clicked = false;

            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                BLogger.d("UAD_LOG", "Sigmob onRewardAdLoadSuccess:" + placementId);
                // A fresh AdInfo2 is built from the slot on each success. Source "smb" and
                // template 3 tag it for the reporters, and the key carries info.slotId rather than
                // the slot's own id.
                AdInfo2 info2 = new AdInfo2(slot.getSlotId(), slot.getUnitId());
                info2.source = "smb";
                info2.template = 3;
                info2.key = info.slotId;

                info2.appInfo = slot.getAppInfo();
                info2.webInfo = slot.getWebInfo();
                try {
                    // The price comes from the SDK's ecpm only when wf_switch is exactly "2". Any
                    // other value, null included, uses the cpm configured on the slot and leaves
                    // ecpm unset here.
                    if ("2".equals(slot.getWf_switch())) {
                        info2.ecpm = Integer.parseInt(holder.sigmobAd.getEcpm());
                        // getEcpm() is a string of whole units; dividing by 100 gives the cpm with
                        // two decimals. For example "1234" becomes "12.34". String.format uses the
                        // default locale, which can print a comma ("12,34"), so the comma is
                        // turned back into a dot. Integer.parseInt also throws on a value like
                        // "12.5". If any parse fails, the catch only logs, so ecpm and cpm keep
                        // whatever AdInfo2 already held.
                        String cpm2 = String.format("%.2f", Float.parseFloat(holder.sigmobAd.getEcpm()) / 100).replace(",", ".");
                        info2.cpm = cpm2;
                    } else {
                        info2.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    BLogger.e("UAD_LOG", "Sigmob onRewardAdPreLoadSuccess cpm:" + e.getMessage());
                }
                // The remaining slot fields are copied so that the show, click and finish reports,
                // which read holder.getAdInfo(), carry this request's waterfall position, validity
                // time and request and retry counts.
                info2.wfSwitch = slot.getWf_switch();
                info2.wfSort = slot.getWf_sort();
                info2.validTime = slot.getValid_time();
                // fetchDuration is the time since slot.getStartFetchTime(). It is set only for the
                // load report and zeroed right after it, so later reports that reuse info2 carry
                // 0.
                info2.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                info2.reqCount = slot.getReq_count();
                info2.rtyCount = slot.getRty_cn();

                info2.isForce = slot.isIs_force();
                // setAdInfo must run before any listener is told, because callers and the later
                // callbacks read the ad info from the holder.
                holder.setAdInfo(info2);
                AdEventReporter.reportLoad(info2);
                info2.fetchDuration = 0;

                // Only non-cache loads report a cache event. Cache loads hand the holder to the
                // config instead.
                if (!info.cacheEnabled) {
                    AdEventReporter.reportCache(info2);
                }
                BLogger.d("UAD_LOG", "Sigmob请求激励视频广告成功", !info.cacheEnabled);

                // A cache load with a config goes to config.onAdLoaded. A cache load without a
                // config, or any non-cache load, falls through to rewardListener.onLoad. If that
                // listener is null, nothing is told about the loaded ad.
                if (info.config != null && info.cacheEnabled) {
                    info.config.onAdLoaded(holder);
                } else {
                    if (info.rewardListener != null) {
                        info.rewardListener.onLoad(holder);
                        return;
                    }
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                //激励视频广告预加载成功回调
                BLogger.d("UAD_LOG", "Sigmob onRewardAdPreLoadSuccess:" + placementId);
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                //激励视频广告预加载失败回调
                BLogger.d("UAD_LOG", "Sigmob onRewardAdPreLoadFail:" + placementId);
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                //激励视频广告开始播放回调
                BLogger.d("UAD_LOG", "Sigmob onRewardAdPlayStart:" + placementId);
                // Show is reported first, then the start time is kept for the duration sent on
                // close, then the interaction listener attached to the holder, if any, gets
                // onAdShow.
                AdEventReporter.reportShow(holder.getAdInfo());
                showTime = System.currentTimeMillis();
                if (holder.getAdInteractionListener() != null) {
                    holder.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                //激励视频广告播放结束回调
                BLogger.d("UAD_LOG", "Sigmob onRewardAdPlayEnd:" + placementId);
                // Play end is reported and forwarded as onVideoComplete. Whether a reward is
                // granted is decided separately in onRewardAdRewarded.
                AdEventReporter.reportPlayEnd(holder.getAdInfo());

                if (holder.getAdInteractionListener() != null) {
                    holder.getAdInteractionListener().onVideoComplete();
                }
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                //激励视频广告被点击回调
                BLogger.d("UAD_LOG", "Sigmob onRewardAdClicked:" + placementId);
                // Every click is reported and forwarded as onAdVideoBarClick. The click-action
                // report and the install listener are added only for app ads with ad info, and
                // only on the first click, because the clicked flag blocks repeats.
                AdEventReporter.reportClick(holder.getAdInfo());

                if (holder.getAdInteractionListener() != null) {
                    holder.getAdInteractionListener().onAdVideoBarClick();
                }
                if (holder.getAdInfo() != null && holder.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportClickAction(holder.getAdInfo());
                    GdtAdHelper.addInstallListener(holder.getAdInfo().packageName, holder.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                // 激励视频广告被关闭回调
                try {
                    BLogger.d("UAD_LOG", "Sigmob onRewardAdClosed:" + placementId);
                    // Close reports finish, then the time since onRewardAdPlayStart set showTime.
                    // All close steps share one try block, so an exception in any step skips the
                    // steps after it and does not reach the caller.
                    AdEventReporter.reportFinish(holder.getAdInfo());
                    AdEventReporter.reportDuration(holder.getAdInfo(), System.currentTimeMillis() - showTime);

                    // The again-dialog is offered with the holder's interaction listener and ad
                    // info before the next waterfall video is preloaded from the same ad info. The
                    // soft keyboard check is stopped last.
                    FeedDialogUtils.showAgainDialog(holder.getAdInteractionListener(), holder.getAdInfo());
                    //广告关闭后 预加载下一个
                    BLogger.d("UAD_LOG", "Sigmob preloadUnionVideoAd slotId:" + slot.getSlotId());
                    AdPreloader.preloadWfVideoAd(holder.getAdInfo());

                    //广告关闭后 停止检测软键盘状态
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                } catch (Exception e) {

                }

            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                // 激励视频广告获得奖励回调
                try {
                    // windRewardInfo.isReward() gates both the reward report and the listener's
                    // onRewardVerify. The log after it records the SDK's value in either case.
                    if (windRewardInfo.isReward()) {
                        AdEventReporter.reportReward(holder.getAdInfo());
                        if (holder.getAdInteractionListener() != null) {
                            // The reward type sent is 2 when AdPreloader2.isBidding is set,
                            // otherwise 1. Nothing is sent when the SDK says isReward() is false.
                            holder.getAdInteractionListener().onRewardVerify(true, AdPreloader2.isBidding ? 2 : 1, 0, "");
                        }
                    }
                    BLogger.d("UAD_LOG", "Sigmob onRewardAdRewarded:" + placementId + " reward:" + windRewardInfo.isReward());
                } catch (Exception e) {

                }

            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                //错误回调
                try {
                    // A load error is reported as slot error 60007 only for non-cache loads, with
                    // detail "code:message". For example, SDK code 500 with message "timeout"
                    // gives "500:timeout".
                    if (info.cacheEnabled) {
                        windAdError.getErrorCode();
                        windAdError.getMessage();
                    } else {
                        AdEventReporter.reportSlotError(slot, "smb", 60007, windAdError.getErrorCode() + ":" + windAdError.getMessage());
                    }
                    // With a config present the error goes to config.onError, and a false return
                    // leads to config.loadAd("smb"). In that case the rewardListener is not told.
                    // Without a config, the rewardListener receives the SDK code and message
                    // unchanged.
                    if (info.config != null) {
                        if (!info.config.onError(windAdError.getErrorCode(), windAdError.getMessage())) {
                            info.config.loadAd("smb");
                        }
                    } else if (info.rewardListener != null) {
                        info.rewardListener.onError(windAdError.getErrorCode(), windAdError.getMessage());
                    }
                    BLogger.e("UAD_LOG", "Sigmob请求激励视频广告失败" + "placementId:" + placementId + " error:" + windAdError.getErrorCode() + " :" + windAdError.getMessage());
                } catch (Exception e) {

                }

            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                // 激励视频广告播放错误回调。
                try {
                    // Play errors are reported with code 60009 and the SDK's "code:message" for
                    // cache and non-cache loads alike, then forwarded to the interaction listener
                    // as onVideoError.
                    AdEventReporter.reportError(slot.getSlotId(), "smb", 60009, windAdError.getErrorCode() + ":" + windAdError.getMessage());
                    if (holder.getAdInteractionListener() != null) {
                        holder.getAdInteractionListener().onVideoError();
                    }
                    BLogger.e("UAD_LOG", "Sigmob播放激励视频广告失败" + "placementId:" + placementId + " error:" + windAdError.getErrorCode() + " :" + windAdError.getMessage());
                } catch (Exception e) {

                }

            }
        });
        // Stored before loadAd so the success callback can read the ecpm, and the bidding methods
        // can later reach the SDK ad through the holder.
        holder.sigmobAd = ad;
        // loadAd starts the request, and its outcome arrives later through the listener set above.
        ad.loadAd();
    }

    // ================== 全屏插屏视频 ==================
    public static void loadInterstitialVideoAd(final UnionAdSlot slot, final AdInfo info) {
        // Requests one Sigmob new-interstitial ad for slot.getUnitId() and delivers it wrapped in
        // a UnionFullScreenAd, either to info.config.onAdLoaded for cache loads with a config or
        // to info.fullScreenListener.onLoad. It follows the rewarded flow but skips the
        // existing-cache check and tags the ad info with sourceFlag "1" and the slot's online
        // status. It also decides the reward itself on close. A null info returns with nothing
        // reported.
        if (info == null) {
            return;
        }
        // Same early failure as the rewarded loader. The full-screen listener gets 60006.
        // Non-cache loads report 60001 only when the SDK is started and the slot is missing, and
        // 60006 otherwise.
        if (slot == null || !initialized) {
            if (info.fullScreenListener != null) {
                info.fullScreenListener.onError(60006, "请求Sigmob全屏新插屏视频广告错误");
            }
            if (info.cacheEnabled) {
                if (slot != null) {
                    slot.getSlotId();
                }
            } else {
                AdEventReporter.reportError(slot == null ? 0 : slot.getSlotId(), "smb",
                        initialized ? 60001 : 60006, "");
            }
            BLogger.e("UAD_LOG", "Sigmob请求全屏新插屏视频广告错误60006unitId:" + (slot == null ? null : slot.getUnitId()) + " isBuff:" + info.cacheEnabled, true);
            return;
        }
        slot.setAdCount(1);
        BLogger.d("UAD_LOG", "Sigmob请求全屏新插屏视频广告unitId:" + slot.getUnitId() + " isBuff:" + info.cacheEnabled);

        AdEventReporter.reportRequestStart(slot, "smb", info.cacheEnabled);
        // The wrapper is built with a null first argument and source "smb". The SDK ad is attached
        // to its sigmobInterstitialAd field before loadAd, because the success callback reads the
        // ecpm from that field.
        final UnionFullScreenAd fullAd = new UnionFullScreenAd(null, "smb");
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(slot.getUnitId(), null, null);
        WindNewInterstitialAd ad = new WindNewInterstitialAd(request);
        ad.setWindNewInterstitialAdListener(new WindNewInterstitialAdListener() {

            // As in the rewarded listener, these keep a show start time and a first-click flag for
            // this one request.
            long showTime = 0;//统计个播放时长
            boolean clicked = false;

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {

                BLogger.d("UAD_LOG", "Sigmob onInterstitialAdLoadSuccess:" + placementId);
                AdInfo2 info2 = new AdInfo2(slot.getSlotId(), slot.getUnitId());
                info2.source = "smb";
                info2.template = 3;
                info2.key = info.slotId;

                info2.appInfo = slot.getAppInfo();
                info2.webInfo = slot.getWebInfo();
                try {
                    // Price choice and conversion match the rewarded loader: the SDK ecpm when
                    // wf_switch is "2", else the slot's cpm. A parse failure only logs and leaves
                    // the earlier values in place.
                    if ("2".equals(slot.getWf_switch())) {
                        info2.ecpm = Integer.parseInt(fullAd.sigmobInterstitialAd.getEcpm());
                        String cpm2 = String.format("%.2f", Float.parseFloat(fullAd.sigmobInterstitialAd.getEcpm()) / 100).replace(",", ".");
                        info2.cpm = cpm2;
                    } else {
                        info2.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    BLogger.e("UAD_LOG", "Sigmob全屏插屏cpm:" + e.getMessage());
                }
                info2.validTime = slot.getValid_time();
                info2.wfSwitch = slot.getWf_switch();
                info2.wfSort = slot.getWf_sort();
                // Unlike the rewarded loader, this ad info carries sourceFlag "1" and the slot's
                // online status.
                info2.sourceFlag = "1";
                info2.adOnlineStatus = slot.getAd_online_staus();
                info2.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                info2.reqCount = slot.getReq_count();
                info2.rtyCount = slot.getRty_cn();

                info2.isForce = slot.isIs_force();
                fullAd.setAdInfo(info2);
                AdEventReporter.reportLoad(info2);
                info2.fetchDuration = 0;
                if (!info.cacheEnabled) {
                    AdEventReporter.reportCache(info2);
                }

                BLogger.d("UAD_LOG", "Sigmob请求全屏视频广告成功", !info.cacheEnabled);

                // A cache load without a config falls through to fullScreenListener. If that
                // listener is also null, nothing is told about the loaded ad.
                if (info.config != null && info.cacheEnabled) {
                    info.config.onAdLoaded(fullAd);
                } else if (info.fullScreenListener != null) {
                    info.fullScreenListener.onLoad(fullAd);
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                //插屏广告预加载成功回调
                BLogger.d("UAD_LOG", "Sigmob onInterstitialAdPreLoadSuccess:" + placementId);
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                //插屏广告预加载失败回调
                BLogger.e("UAD_LOG", "Sigmob onInterstitialAdPreLoadFail:" + placementId);
            }

            @Override
            public void onInterstitialAdShow(String placementId) {
                //插屏广告展示成功回调。
                BLogger.d("UAD_LOG", "Sigmob onInterstitialAdShow:" + placementId);
                // The show start time is stored before the show report, the reverse of the
                // rewarded order. Both orders give the close duration the same base.
                showTime = System.currentTimeMillis();
                AdEventReporter.reportShow(fullAd.getAdInfo());
                if (fullAd.getAdInteractionListener() != null) {
                    fullAd.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                //插屏广告点击回调。
                BLogger.d("UAD_LOG", "Sigmob onInterstitialAdClicked:" + placementId);
                try {
                    AdEventReporter.reportClick(fullAd.getAdInfo());

                    if (fullAd.getAdInteractionListener() != null) {
                        fullAd.getAdInteractionListener().onAdVideoBarClick();
                    }
                    // The app check reads fullAd.isApp() rather than the isApp field of the ad
                    // info used by the other loaders. The clicked flag still limits install
                    // tracking to the first click.
                    if (fullAd.getAdInfo() != null && fullAd.isApp() && !clicked) {
                        AdEventReporter.reportClickAction(fullAd.getAdInfo());
                        GdtAdHelper.addInstallListener(fullAd.getAdInfo().packageName, fullAd.getAdInfo());
                        clicked = true;
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                //插屏广告关闭回调。
                BLogger.d("UAD_LOG", "Sigmob onInterstitialAdClosed:" + placementId);
                // The interstitial has no SDK reward callback. Reward is decided locally by
                // AdMaterialChecker.isRewardEligible from the time between show and close.
                try {
                    //统计个播放时长
                    long duration = System.currentTimeMillis() - showTime;
                    // Finish, duration and play end are all reported here on close, because this
                    // listener handles no separate play-end callback.
                    AdEventReporter.reportFinish(fullAd.getAdInfo());
                    AdEventReporter.reportDuration(fullAd.getAdInfo(), duration);
                    AdEventReporter.reportPlayEnd(fullAd.getAdInfo());

                    //上报奖励
                    boolean reward = AdMaterialChecker.isRewardEligible(fullAd.getAdInfo(), duration);
                    // The reward report is sent only when AdMaterialChecker.isRewardEligible
                    // accepts the ad info and the measured duration.
                    if (reward) {
                        AdEventReporter.reportReward(fullAd.getAdInfo());
                    }

                    // The interaction listener is told in a fixed order: video complete, then the
                    // locally decided reward through the three-argument onRewardVerify, then
                    // close. Without a listener, only the reports and the preload run.
                    if (fullAd.getAdInteractionListener() != null) {
                        fullAd.getAdInteractionListener().onVideoComplete();
                        BLogger.d("UAD_LOG", "Sigmob isReward:" + reward);
                        fullAd.getAdInteractionListener().onRewardVerify(reward, 0, "");
                        fullAd.getAdInteractionListener().onAdClose();
                    }

                    //广告关闭后 预加载下一个
                    AdPreloader.preloadWfVideoAd(fullAd.getAdInfo());

                    //广告关闭后 停止检测软键盘状态
                    SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                } catch (Exception e) {

                }

            }

            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String placementId) {
                //插屏广告展示错误回调
                try {
                    // Show errors are reported with code 60009 whatever the cache mode, and
                    // forwarded as onVideoError. The load-side listener and config are not told.
                    AdEventReporter.reportError(slot.getSlotId(), "smb", 60009, windAdError.getErrorCode() + ":" + windAdError.getMessage());
                    if (fullAd.getAdInteractionListener() != null) {
                        fullAd.getAdInteractionListener().onVideoError();
                    }
                    BLogger.e("UAD_LOG", "Sigmob onInterstitialAdShowError:" + placementId + " error:" + windAdError.getErrorCode() + ":" + windAdError.getMessage());
                } catch (Exception e) {

                }

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
                //错误回调
                try {
                    // Same routing as a rewarded load error. Non-cache loads report slot error
                    // 60007. A config then gets onError, and a false return leads to
                    // loadAd("smb"). Without a config, fullScreenListener.onError gets the SDK
                    // code and message.
                    if (info.cacheEnabled) {
                        windAdError.getErrorCode();
                        windAdError.getMessage();
                    } else {
                        AdEventReporter.reportSlotError(slot, "smb", 60007, windAdError.getErrorCode() + ":" + windAdError.getMessage());
                    }
                    if (info.config != null) {
                        if (!info.config.onError(windAdError.getErrorCode(), windAdError.getMessage())) {
                            info.config.loadAd("smb");
                        }
                    } else if (info.fullScreenListener != null) {
                        info.fullScreenListener.onError(windAdError.getErrorCode(), windAdError.getMessage());
                    }
                    BLogger.e("UAD_LOG", "Sigmob onInterstitialAdLoadError:" + placementId + " error:" + windAdError.getErrorCode() + ":" + windAdError.getMessage());
                } catch (Exception e) {

                }

            }
        });
        // Set before loadAd so the success callback can read the ecpm and the bidding methods can
        // send win or loss notices to this SDK ad.
        fullAd.sigmobInterstitialAd = ad;
        ad.loadAd();
    }

    // ================== 全屏开屏 ==================
    public static void loadFullScreenSplashAd(final UnionAdSlot slot, final AdInfo info) {
        // Loads a Sigmob splash ad delivered through the full-screen wrapper, with the fetch delay
        // taken from the ADX manager's splash timeout. Unlike the video loaders it does not check
        // the initialized flag. A missing slot is its only early failure and always gives code
        // 60001. A load failure falls back to info.config.loadAd when the config is not ready.
        // Close and skip both send a reward verification and preload the next ad.
        if (info == null) {
            return;
        }
        // Only a missing slot is rejected here. The listener gets 60001, and non-cache calls
        // report 60001 with slot id 0.
        if (slot == null) {
            if (info.fullScreenListener != null) {
                info.fullScreenListener.onError(60001, "请求Sigmob全屏开屏广告错误");
            }
            if (info.cacheEnabled) {
                if (slot != null) {
                    slot.getSlotId();
                }
            } else {
                AdEventReporter.reportError(slot == null ? 0 : slot.getSlotId(), "smb", 60001, "");
            }
            BLogger.e("UAD_SPLASH_LOG", "请求Sigmob全屏开屏广告错误 60001", true);
            return;
        }

        // logTag prefixes every splash log line. For example, slot id 12 with unit id "u1" gives
        // "12 unitId:u1".
        final String logTag = slot.getSlotId() + " unitId:" + slot.getUnitId();

        AdEventReporter.reportRequestStart(slot, "smb", info.cacheEnabled);
        BLogger.d("UAD_SPLASH_LOG", logTag + "请求Sigmob全屏开屏广告");

        WindSplashAdRequest request = new WindSplashAdRequest(slot.getUnitId(), null, null);
        // setDisableAutoHideAd(true) is set on the request. The fetch delay is the ADX manager's
        // splash timeout narrowed to int.
        request.setDisableAutoHideAd(true);
        request.setFetchDelay((int) AdTool.getAdTool().getAdxManager().getSplashTimeout());
        final UnionFullScreenAd fullAd = new UnionFullScreenAd(null, "smb");
        // The SDK ad is created with its listener and stored on fullAd in one statement. So
        // fullAd.sigmobSplashAd is already set when loadAd runs and when the success callback
        // reads its ecpm.
        fullAd.sigmobSplashAd = new WindSplashAD(request, new WindSplashADListener() {

            long showTime = 0;//统计个播放时长
            boolean clicked = false;

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                // 当预加载成功时回调
                BLogger.d("UAD_SPLASH_LOG", logTag + " Sigmob onSplashAdLoadSuccess:" + placementId);

                // This ad info sets unitId and sourceFlag "1", but not source or template. It also
                // leaves the request count, retry count and force flag unset, unlike the two video
                // loaders.
                AdInfo2 info2 = new AdInfo2(slot.getSlotId(), slot.getUnitId());
                info2.key = info.slotId;
                try {
                    if ("2".equals(slot.getWf_switch())) {
                        info2.ecpm = Integer.parseInt(fullAd.sigmobSplashAd.getEcpm());
                        String cpm2 = String.format("%.2f", Float.parseFloat(fullAd.sigmobSplashAd.getEcpm()) / 100).replace(",", ".");
                        info2.cpm = cpm2;
                    } else {
                        info2.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    BLogger.e("UAD_SPLASH_LOG", "Sigmob开屏插屏cpm:" + e.getMessage());
                }
                info2.wfSort = slot.getWf_sort();
                info2.wfSwitch = slot.getWf_switch();
                info2.appInfo = slot.getAppInfo();
                info2.sourceFlag = "1";
                info2.webInfo = slot.getWebInfo();
                info2.unitId = slot.getUnitId();
                info2.validTime = slot.getValid_time();
                info2.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                fullAd.setAdInfo(info2);
                AdEventReporter.reportLoad(info2);
                info2.fetchDuration = 0;
                if (!info.cacheEnabled) {
                    AdEventReporter.reportCache(info2);
                }
                // The success log wording differs only for bidding slots, where wf_switch is "2".
                // Both forms print the cpm chosen above.
                if ("2".equals(info2.wfSwitch)) {
                    BLogger.d("UAD_SPLASH_LOG", logTag + "Sigmob请求bidding全屏开屏广告成功 cpm=" + info2.cpm);
                } else {
                    BLogger.d("UAD_SPLASH_LOG", logTag + "Sigmob请求全屏开屏广告成功 cpm=" + info2.cpm);
                }

                // A cache load with a config goes to config.onAdLoaded. Otherwise
                // fullScreenListener.onLoad is called if a listener is set.
                if (info.config != null && info.cacheEnabled) {
                    info.config.onAdLoaded(fullAd);
                } else {
                    if (info.fullScreenListener != null) {
                        info.fullScreenListener.onLoad(fullAd);
                    }
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                //错误回调
                BLogger.d("UAD_SPLASH_LOG", logTag + " Sigmob onSplashAdLoadFail:" + placementId
                        + " error:" + error.getErrorCode() + " msg:" + error.getMessage());
                // A load failure is reported as slot error 60007 only for non-cache loads, with
                // detail "code:message".
                if (info.cacheEnabled) {
                    error.getErrorCode();
                    error.getMessage();
                } else {
                    AdEventReporter.reportSlotError(slot, "smb", 60007, error.getErrorCode() + ":" + error.getMessage());
                }
                // A config that says it is not ready gets loadAd("smb"), and the listener is
                // skipped. When the config is ready or absent, fullScreenListener.onError gets the
                // SDK code with a prefixed message. This differs from the video loaders, which ask
                // config.onError first.
                if (info.config != null && !info.config.isReady()) {
                    info.config.loadAd("smb");
                    return;
                }
                if (info.fullScreenListener != null) {
                    info.fullScreenListener.onError(error.getErrorCode(), "请求Sigmob全屏开屏广告失败 " + error.getMessage());
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                //当广告展示成功时回调
                showTime = System.currentTimeMillis();
                BLogger.d("UAD_SPLASH_LOG", logTag + " Sigmob onSplashAdShow:" + placementId);
                AdEventReporter.reportShow(fullAd.getAdInfo());
                if (fullAd.getAdInteractionListener() != null) {
                    fullAd.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                //当广告展示出错时回调
                BLogger.d("UAD_SPLASH_LOG", logTag + " Sigmob onSplashAdShowError:" + placementId
                        + " error:" + error.getErrorCode() + " msg:" + error.getMessage());
                // Show errors are reported as slot error 60009 only for non-cache loads, unlike
                // the interstitial loader, which reports them always. The interaction listener
                // gets onVideoError either way.
                if (info.cacheEnabled) {
                    error.getErrorCode();
                    error.getMessage();
                } else {
                    AdEventReporter.reportSlotError(slot, "smb", 60009, error.getErrorCode() + ":" + error.getMessage());
                }

                if (fullAd.getAdInteractionListener() != null) {
                    fullAd.getAdInteractionListener().onVideoError();
                }
            }

            @Override
            public void onSplashAdClick(String placementId) {
                //当广告点击时回调
                BLogger.d("UAD_SPLASH_LOG", logTag + " Sigmob onSplashAdClick:" + placementId);
                AdEventReporter.reportClick(fullAd.getAdInfo());

                if (fullAd.getAdInteractionListener() != null) {
                    fullAd.getAdInteractionListener().onAdVideoBarClick();
                }

                // As on the video loaders, the click-action report and the install listener are
                // added only on the first click of an app ad with ad info.
                if (fullAd.getAdInfo() != null && fullAd.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportClickAction(fullAd.getAdInfo());
                    GdtAdHelper.addInstallListener(fullAd.getAdInfo().packageName, fullAd.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                //当广告关闭时回调
                BLogger.d("UAD_SPLASH_LOG", logTag + " Sigmob onSplashAdClose:" + placementId);
                // Close reports finish and the time since onSplashAdShow. If an interaction
                // listener is set, it gets onAdClose and then onRewardVerify(true, 0, ""), so
                // closing is treated as rewarded with no local check.
                AdEventReporter.reportFinish(fullAd.getAdInfo());
                AdEventReporter.reportDuration(fullAd.getAdInfo(), System.currentTimeMillis() - showTime);

                if (fullAd.getAdInteractionListener() != null) {
                    fullAd.getAdInteractionListener().onAdClose();
                    fullAd.getAdInteractionListener().onRewardVerify(true, 0, "");
                }

                // A render listener, if set, is told onRenderFail with the same text that the skip
                // callback sends.
                if (fullAd.renderListener != null) {
                    fullAd.renderListener.onRenderFail("smb onSplashAdSkip");
                }

                //广告关闭后 预加载下一个
                BLogger.d("UAD_SPLASH_LOG", logTag + " Sigmob onSplashAdClose preloadUnionVideoAd");
                AdPreloader.preloadWfVideoAd(fullAd.getAdInfo());
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                //当点击跳过广告时回调
                BLogger.d("UAD_SPLASH_LOG", logTag + " Sigmob onSplashAdSkip:" + placementId);
                // Skip follows close: a skip report, onSkippedVideo, reward verified as true, the
                // render listener notified and the next video preloaded. Finish and duration are
                // not reported on skip.
                AdEventReporter.reportSkip(fullAd.getAdInfo());
                if (fullAd.getAdInteractionListener() != null) {
                    fullAd.getAdInteractionListener().onSkippedVideo();
                    fullAd.getAdInteractionListener().onRewardVerify(true, 0, "");
                }
                if (fullAd.renderListener != null) {
                    fullAd.renderListener.onRenderFail("smb onSplashAdSkip");
                }

                //广告关闭后 预加载下一个
                BLogger.d("UAD_SPLASH_LOG", logTag + " Sigmob onSplashAdSkip preloadUnionVideoAd");
                AdPreloader.preloadWfVideoAd(fullAd.getAdInfo());
            }

        });

        fullAd.sigmobSplashAd.loadAd();
    }

    // ================== 开屏 ==================
    public static void loadSplashAd(final UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener listener,
                             final AdLoadCallback callback, final String slotId, long fetchDelay,
                             final boolean cacheEnabled) {

        // Loads a Sigmob splash for the plain splash flow, where the caller passes the listener,
        // fallback callback, key, fetch delay and cache flag directly instead of an AdInfo. The
        // loaded ad is wrapped in a SplashAdWrapper, handed to listener.onLoad when a listener
        // exists, and shown later through showSplash. No cache event is reported and close does
        // not preload. A missing slot is the only early failure, reported as 60001 for non-cache
        // calls.
        if (slot == null) {
            if (listener != null) {
                listener.onError(60001, "请求Sigmob开屏广告错误");
            }
            if (cacheEnabled) {
                if (slot != null) {
                    slot.getSlotId();
                }
            } else {
                AdEventReporter.reportError(slot == null ? 0 : slot.getSlotId(), "smb", 60001, "");
            }
            BLogger.e("UAD_LOG", "请求Sigmob开屏广告错误 60001", true);
            return;
        }

        final String logTag = slot.getSlotId() + " unitId:" + slot.getUnitId();

        // This flow reports with reportRequest rather than reportRequestStart and passes no cache
        // flag.
        AdEventReporter.reportRequest(slot, "smb");
        BLogger.d("UAD_LOG", logTag + " Sigmob请求开屏广告");

        WindSplashAdRequest request = new WindSplashAdRequest(slot.getUnitId(), null, null);
        request.setDisableAutoHideAd(true);
        // The fetch delay comes from the caller's argument, narrowed from long to int.
        request.setFetchDelay((int) fetchDelay);

        final SplashAdWrapper splashAdWrapper = new SplashAdWrapper("smb");
        // The SDK ad is stored on the wrapper in the same statement that creates it, so the
        // success callback and the bidding methods can reach it through windSplashAd.
        splashAdWrapper.windSplashAd = new WindSplashAD(request, new WindSplashADListener() {

            // Only the first-click flag is kept. With no show time, this flow reports no duration.
            boolean clicked = false;

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                // 当预加载成功时回调
                BLogger.d("UAD_LOG", logTag + " Sigmob onSplashAdLoadSuccess:" + placementId);

                AdInfo2 info2 = new AdInfo2(slot.getSlotId(), slot.getUnitId());
                // The key is the caller's slotId argument, not the slot's own id.
                info2.key = slotId;
                try {
                    if ("2".equals(slot.getWf_switch())) {
                        info2.ecpm = Integer.parseInt(splashAdWrapper.windSplashAd.getEcpm());
                        String cpm2 = String.format("%.2f", Float.parseFloat(splashAdWrapper.windSplashAd.getEcpm()) / 100).replace(",", ".");
                        info2.cpm = cpm2;
                    } else {
                        info2.cpm = slot.getCpm();
                    }
                } catch (Exception e) {
                    BLogger.e("UAD_LOG", "Sigmob开屏插屏cpm:" + e.getMessage());
                }
                info2.wfSort = slot.getWf_sort();
                info2.wfSwitch = slot.getWf_switch();
                info2.appInfo = slot.getAppInfo();
                info2.webInfo = slot.getWebInfo();
                info2.unitId = slot.getUnitId();
                info2.validTime = slot.getValid_time();
                info2.fetchDuration = System.currentTimeMillis() - slot.getStartFetchTime();
                splashAdWrapper.setAdInfo(info2);
                AdEventReporter.reportLoad(info2);
                info2.fetchDuration = 0;

                // listener.onLoad runs whatever cacheEnabled is, since this flow has no config
                // branch. It runs before the success log.
                if (listener != null) {
                    listener.onLoad(splashAdWrapper);
                }
                if ("2".equals(info2.wfSwitch)) {
                    BLogger.d("UAD_SPLASH_LOG", logTag + "Sigmob请求bidding全屏开屏广告成功 cpm=" + info2.cpm);
                } else {
                    BLogger.d("UAD_SPLASH_LOG", logTag + "Sigmob请求全屏开屏广告成功 cpm=" + info2.cpm);
                }

            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                //错误回调
                BLogger.d("UAD_LOG", logTag + " Sigmob onSplashAdLoadFail:" + placementId
                        + " error:" + error.getErrorCode() + " msg:" + error.getMessage());
                // A load failure is reported as slot error 60007 only when cacheEnabled is false.
                if (cacheEnabled) {
                    error.getErrorCode();
                    error.getMessage();
                } else {
                    AdEventReporter.reportSlotError(slot, "smb", 60007, error.getErrorCode() + ":" + error.getMessage());
                }

                // A fallback callback that is not ready gets loadAd("smb"), and the listener is
                // skipped. Otherwise the listener's onError gets the SDK code with a prefixed
                // message.
                if (callback != null && !callback.isReady()) {
                    callback.loadAd("smb");
                    return;
                }
                if (listener != null) {
                    listener.onError(error.getErrorCode(), "请求Sigmob开屏广告失败 " + error.getMessage());
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                //当广告展示成功时回调
                BLogger.d("UAD_LOG", logTag + " Sigmob onSplashAdShow:" + placementId);
                // The splash interaction listener's show and click callbacks receive null as their
                // argument.
                AdEventReporter.reportShow(splashAdWrapper.getAdInfo());
                if (splashAdWrapper.getInteractionListener() != null) {
                    splashAdWrapper.getInteractionListener().onAdShow(null);
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                //当广告展示出错时回调
                BLogger.d("UAD_LOG", logTag + " Sigmob onSplashAdShowError:" + placementId
                        + " error:" + error.getErrorCode() + " msg:" + error.getMessage());
                if (cacheEnabled) {
                    error.getErrorCode();
                    error.getMessage();
                } else {
                    AdEventReporter.reportSlotError(slot, "smb", 60009, error.getErrorCode() + ":" + error.getMessage());
                }

                // Unlike the full-screen splash, a show error here goes to the load listener's
                // onError rather than to an interaction listener.
                if (listener != null) {
                    listener.onError(error.getErrorCode(), "Sigmob开屏广告展示失败 " + error.getMessage());
                }
            }

            @Override
            public void onSplashAdClick(String placementId) {
                //当广告点击时回调
                BLogger.d("UAD_LOG", logTag + " Sigmob onSplashAdClick:" + placementId);
                AdEventReporter.reportClick(splashAdWrapper.getAdInfo());
                if (splashAdWrapper.getInteractionListener() != null) {
                    splashAdWrapper.getInteractionListener().onAdClick(null);
                }
                if (splashAdWrapper.getAdInfo() != null && splashAdWrapper.getAdInfo().isApp && !clicked) {
                    AdEventReporter.reportClickAction(splashAdWrapper.getAdInfo());
                    GdtAdHelper.addInstallListener(splashAdWrapper.getAdInfo().packageName, splashAdWrapper.getAdInfo());
                    clicked = true;
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                //当广告关闭时回调
                BLogger.d("UAD_LOG", logTag + " Sigmob onSplashAdClose:" + placementId);
                // Close is reported with reportClose rather than reportFinish and forwarded as
                // onAdTimeOver. No reward verification or preload follows in this flow.
                AdEventReporter.reportClose(splashAdWrapper.getAdInfo());

                if (splashAdWrapper.getInteractionListener() != null) {
                    splashAdWrapper.getInteractionListener().onAdTimeOver();
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                //当点击跳过广告时回调
                BLogger.d("UAD_LOG", logTag + " Sigmob onSplashAdSkip:" + placementId);
                // Skip is reported and forwarded as onAdSkip only. Close handling is left to
                // onSplashAdClose.
                AdEventReporter.reportSkip(splashAdWrapper.getAdInfo());
                if (splashAdWrapper.getInteractionListener() != null) {
                    splashAdWrapper.getInteractionListener().onAdSkip();
                }
            }

        });
        // Starts the request. The wrapper goes to the listener from onSplashAdLoadSuccess, and
        // display waits for showSplash.
        splashAdWrapper.windSplashAd.loadAd();
    }

    /**
     * Shows the splash in viewGroup only when the SDK ad exists and reports ready. Otherwise a
     * show failure is reported with null ad info and nothing is displayed.
     */
    public static void showSplash(WindSplashAD windSplashAd, ViewGroup viewGroup) {
        if (windSplashAd != null && windSplashAd.isReady()) {
            windSplashAd.show(viewGroup);
        } else {
            AdEventReporter.reportShowFail(null, "smb");
        }
    }

    /**
     * Tells the SDK ad held in biddingWin that it won, choosing the branch by the winner's type:
     * rewarded video, full-screen or splash. AUCTION_PRICE is the winner's integer ecpm.
     * HIGHEST_LOSS_PRICE is a cpm from the local competitor multiplied by 100, with fallbacks when
     * none is usable. Any exception, such as a cpm string that fails to parse, is caught, logged
     * and reported as a bidding error.
     */
    public static void sendWinNotification(long slotId, Object biddingWin, Object localBidding) {
        try {
            if (biddingWin instanceof UnionRewardVideoAd) {
                if (biddingWin != null && ((UnionRewardVideoAd) biddingWin).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "Sigmob sendWinNotification ecpm:" + ((UnionRewardVideoAd) biddingWin).getAdInfo().ecpm);
                    double price;
                    // With a usable local rewarded ad, its cpm sets the price, except that a cpm
                    // of exactly "1" is replaced by the lowest cpm for the local ad's slotId.
                    // Example: local cpm "3.5" gives 350.0, while cpm "1" with lowest cpm 2 gives
                    // "2" and so 200.0.
                    if (localBidding != null && localBidding instanceof UnionRewardVideoAd && ((UnionRewardVideoAd) localBidding).getAdInfo() != null) {
                        int testPrice = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) localBidding).getAdInfo().slotId);
                        price = Double.parseDouble("1".equals(((UnionRewardVideoAd) localBidding).getAdInfo().cpm) ? testPrice + "" : ((UnionRewardVideoAd) localBidding).getAdInfo().cpm) * 100;
                        BLogger.d("UAD_BIDDING_LOG", "Sigmob sendWinNotification reportPrice:" + price);
                        BiddingReportData reportData = BiddingReporter.buildWinData("smb", (UnionRewardVideoAd) biddingWin, (UnionRewardVideoAd) localBidding);
                        // When the BiddingReporter win data names a source, its reportCpm
                        // overrides the price and is written back onto the local ad info together
                        // with that source. Example: reportCpm 4.5 gives price 450.0 and the
                        // reportCpm string "4.5".
                        if (!TextUtils.isEmpty(reportData.getSource())) {
                            price = reportData.getReportCpm() * 100;
                            ((UnionRewardVideoAd) localBidding).getAdInfo().reportCpm = price / 100 + "";
                            ((UnionRewardVideoAd) localBidding).getAdInfo().biddingSource = reportData.getSource();
                            BLogger.d("UAD_BIDDING_LOG", "Sigmob sendWinNotification price:" + price, true);
                        }
                    } else {
                        // Without a usable local rewarded ad, the slot's average cpm times 100 is
                        // sent.
                        price = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    }
                    Map<String, Object> winMap = new HashMap<>();
                    winMap.put("AUCTION_PRICE", ((UnionRewardVideoAd) biddingWin).getAdInfo().ecpm);
                    winMap.put("HIGHEST_LOSS_PRICE", price);

                    // The winner is cast to RewardVideoAdHolder to reach the SDK ad. The notice is
                    // sent only when that ad is set, and the bidding report follows either way.
                    if (((RewardVideoAdHolder) biddingWin).sigmobAd != null) {
                        ((RewardVideoAdHolder) biddingWin).sigmobAd.sendWinNotificationWithInfo(winMap);
                    }
                    AdEventReporter.reportBidding("smb", slotId, ((UnionRewardVideoAd) biddingWin).getAdInfo(), localBidding, "third_bidding_win");
                }

            } else if (biddingWin instanceof UnionFullScreenVideoAd) {
                if (biddingWin != null && ((UnionFullScreenVideoAd) biddingWin).getAdInfo() != null) {
                    // Full-screen winners start from the cached cpm times 100, which a usable
                    // local full-screen ad's cpm replaces. A result of 0 or below falls back to
                    // the slot's average. Example: cached 1.5 with local cpm "0" gives 0, so an
                    // average of 3 yields 300.0.
                    double finalPrice = AdCacheChecker.getCachedCpm() * 100;
                    if (localBidding != null && localBidding instanceof UnionFullScreenVideoAd && ((UnionFullScreenVideoAd) localBidding).getAdInfo() != null) {
                        finalPrice = Double.parseDouble(((UnionFullScreenVideoAd) localBidding).getAdInfo().cpm) * 100;
                        BLogger.d("UAD_LOG", "Sigmob full sendWinNotification price:" + finalPrice);
                    }
                    if (finalPrice <= 0) {
                        finalPrice = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                        BLogger.d("UAD_FULL_LOG", "Sigmob full sendWinNotification price2:" + finalPrice);
                    }
                    BLogger.d("UAD_FULL_LOG", "Sigmob full sendWinNotification ecpm:" + ((UnionFullScreenVideoAd) biddingWin).getAdInfo().ecpm, true);
                    Map<String, Object> winMap = new HashMap<>();
                    winMap.put("AUCTION_PRICE", ((UnionFullScreenVideoAd) biddingWin).getAdInfo().ecpm);
                    winMap.put("HIGHEST_LOSS_PRICE", finalPrice);
                    // The notice goes to the interstitial SDK ad when set, otherwise to the splash
                    // one, matching whichever field the full-screen loaders filled.
                    if (((UnionFullScreenAd) biddingWin).sigmobInterstitialAd != null) {
                        ((UnionFullScreenAd) biddingWin).sigmobInterstitialAd.sendWinNotificationWithInfo(winMap);
                    } else if (((UnionFullScreenAd) biddingWin).sigmobSplashAd != null) {
                        ((UnionFullScreenAd) biddingWin).sigmobSplashAd.sendWinNotificationWithInfo(winMap);
                    }
                    AdEventReporter.reportBidding("smb", slotId, ((UnionFullScreenVideoAd) biddingWin).getAdInfo(), localBidding, "third_bidding_win");
                }

            } else if (biddingWin instanceof UnionSplashAd) {
                if (biddingWin != null && ((UnionSplashAd) biddingWin).getAdInfo() != null) {
                    // Splash winners use the same price rule as full-screen winners: cached cpm,
                    // then a local splash ad's cpm, then the average if the result is 0 or below.
                    double finalPrice = AdCacheChecker.getCachedCpm() * 100;
                    if (localBidding != null && localBidding instanceof UnionSplashAd && ((UnionSplashAd) localBidding).getAdInfo() != null) {
                        finalPrice = Double.parseDouble(((UnionSplashAd) localBidding).getAdInfo().cpm) * 100;
                        BLogger.d("UAD_LOG", "Sigmob splash sendWinNotification price:" + finalPrice);
                    }
                    if (finalPrice <= 0) {
                        finalPrice = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                        BLogger.d("UAD_LOG", "Sigmob splash sendWinNotification price2:" + finalPrice);
                    }
                    BLogger.d("UAD_LOG", "Sigmob splash sendWinNotification ecpm:" + ((UnionSplashAd) biddingWin).getAdInfo().ecpm, true);
                    Map<String, Object> winMap = new HashMap<>();
                    winMap.put("AUCTION_PRICE", ((UnionSplashAd) biddingWin).getAdInfo().ecpm);
                    winMap.put("HIGHEST_LOSS_PRICE", finalPrice);
                    // The notice goes to the SplashAdWrapper's splash SDK ad, the field set by
                    // loadSplashAd.
                    if (((SplashAdWrapper) biddingWin).windSplashAd != null) {
                        ((SplashAdWrapper) biddingWin).windSplashAd.sendWinNotificationWithInfo(winMap);
                    }
                    AdEventReporter.reportBidding("smb", slotId, ((UnionSplashAd) biddingWin).getAdInfo(), localBidding, "third_bidding_win");
                }
            }
        } catch (Exception e) {
            // The bidding error report carries the localized message, while the log line carries
            // the plain message.
            BLogger.e("UAD_BIDDING_LOG", "Sigmob sendWinNotification error:" + e.getMessage());
            AdEventReporter.reportBiddingError("smb", slotId, "third_bidding_win", e.getLocalizedMessage());
        }

    }

    /**
     * Tells the local Sigmob ad in localBidding that it lost, with reason LOSS_REASON_LOW_PRICE in
     * every branch. A branch is chosen when either argument has the matching type, so a call with
     * no winner still notifies the local ad. AUCTION_PRICE is the price that beat it, times 100.
     * ADN_ID codes the winner's source: "smb" 1, "tt" 2, "ks" 4, "ssp" 5, anything else 10001.
     */
    public static void sendLossNotification(long slotId, Object biddingWin, Object localBidding) {
        try {
            if (biddingWin instanceof UnionRewardVideoAd || localBidding instanceof UnionRewardVideoAd) {
                // With a winner present, the winner's cpm sets the price, again mapping a cpm of
                // exactly "1" to the lowest cpm of the winner's slot. Example: winner cpm "2.5"
                // gives 250.0. Report data with a source overrides the price, as on the win path,
                // and is written onto the local ad info.
                if (biddingWin != null && ((UnionRewardVideoAd) biddingWin).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "Sigmob sendLossNotification ecpm:" + ((UnionRewardVideoAd) biddingWin).getAdInfo().ecpm, true);
                    int testPrice = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) biddingWin).getAdInfo().slotId);
                    double price = Double.parseDouble("1".equals(((UnionRewardVideoAd) biddingWin).getAdInfo().cpm) ? testPrice + "" : ((UnionRewardVideoAd) biddingWin).getAdInfo().cpm) * 100;
                    BiddingReportData reportData = BiddingReporter.buildLossData("smb", (UnionRewardVideoAd) biddingWin, (UnionRewardVideoAd) localBidding);
                    if (!TextUtils.isEmpty(reportData.getSource())) {
                        price = reportData.getReportCpm() * 100;
                        ((UnionRewardVideoAd) localBidding).getAdInfo().reportCpm = price / 100 + "";
                        ((UnionRewardVideoAd) localBidding).getAdInfo().biddingSource = reportData.getSource();
                    }
                    Map<String, Object> lossMap = new HashMap<>();
                    lossMap.put("AUCTION_PRICE", price);
                    lossMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                    lossMap.put("ADN_ID", "smb".equals(((UnionRewardVideoAd) biddingWin).getAdInfo().source) ? "1" : "tt".equals(((UnionRewardVideoAd) biddingWin).getAdInfo().source) ? "2" : "ks".equals(((UnionRewardVideoAd) biddingWin).getAdInfo().source) ? "4" : "ssp".equals(((UnionRewardVideoAd) biddingWin).getAdInfo().source) ? "5" : "10001");
                    // The notice reaches the local ad through its RewardVideoAdHolder and is sent
                    // only when the SDK ad is set.
                    if (((RewardVideoAdHolder) localBidding).sigmobAd != null) {
                        ((RewardVideoAdHolder) localBidding).sigmobAd.sendLossNotificationWithInfo(lossMap);
                    }
                    AdEventReporter.reportBidding("smb", slotId, ((UnionRewardVideoAd) biddingWin).getAdInfo(), localBidding, "third_bidding_loss");
                } else if (biddingWin == null && localBidding != null) {
                    double price = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    BLogger.d("UAD_BIDDING_LOG", "Sigmob sendLossNotification avgCpm:" + price, true);

                    Map<String, Object> lossMap = new HashMap<>();
                    lossMap.put("AUCTION_PRICE", price * 100);
                    lossMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                    lossMap.put("ADN_ID", "10001");
                    if (((RewardVideoAdHolder) localBidding).sigmobAd != null) {
                        ((RewardVideoAdHolder) localBidding).sigmobAd.sendLossNotificationWithInfo(lossMap);
                    }
                    AdEventReporter.reportBidding("smb", slotId, null, localBidding, "third_bidding_loss");
                }

            } else if (biddingWin instanceof UnionFullScreenVideoAd || localBidding instanceof UnionFullScreenVideoAd) {
                // Full-screen losses send the higher of the cached cpm and the winner's cpm, both
                // times 100. Example: cached 2.0 and winner cpm "3.5" give 350.0, while cached 4.0
                // gives 400.0 and the winner's lower price is not used.
                double reportPrice = AdCacheChecker.getCachedCpm() * 100;
                AdInfo2 info2 = null;
                String winplatform = "";
                if (biddingWin != null && ((UnionFullScreenVideoAd) biddingWin).getAdInfo() != null) {
                    info2 = ((UnionFullScreenVideoAd) biddingWin).getAdInfo();
                    if (reportPrice < Double.parseDouble(info2.cpm) * 100) {
                        reportPrice = Double.parseDouble(info2.cpm) * 100;
                        BLogger.d("UAD_FULL_LOG", "Sigmob full sendLossNotification reportPrice:" + reportPrice);
                    }
                    // winplatform uses the same source codes as the rewarded branch. It stays an
                    // empty string when there is no winner with ad info.
                    if ("smb".equals(((UnionFullScreenVideoAd) biddingWin).getAdInfo().source)) {
                        winplatform = "1";
                    } else if ("tt".equals(((UnionFullScreenVideoAd) biddingWin).getAdInfo().source)) {
                        winplatform = "2";
                    } else if ("ks".equals(((UnionFullScreenVideoAd) biddingWin).getAdInfo().source)) {
                        winplatform = "4";
                    } else if ("ssp".equals(((UnionFullScreenVideoAd) biddingWin).getAdInfo().source)) {
                        winplatform = "5";
                    } else {
                        winplatform = "10001";
                    }
                }
                // If neither the cached cpm nor a winner gives a positive price, the slot's
                // average cpm times 100 is sent.
                if (reportPrice <= 0) {
                    reportPrice = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    BLogger.d("UAD_FULL_LOG", "Sigmob full sendLossNotification reportPrice2:" + reportPrice);
                }

                Map<String, Object> lossMap = new HashMap<>();
                lossMap.put("AUCTION_PRICE", reportPrice);
                lossMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                lossMap.put("ADN_ID", winplatform);
                // The loss goes to the local interstitial SDK ad when set, otherwise to the splash
                // one.
                if (((UnionFullScreenAd) localBidding).sigmobInterstitialAd != null) {
                    ((UnionFullScreenAd) localBidding).sigmobInterstitialAd.sendLossNotificationWithInfo(lossMap);
                } else if (((UnionFullScreenAd) localBidding).sigmobSplashAd != null) {
                    ((UnionFullScreenAd) localBidding).sigmobSplashAd.sendLossNotificationWithInfo(lossMap);
                }
                // With no winner, a bare AdInfo2 is created so the bidding report still
                // carries the price sent, in cpm units. For example, 250.0 is reported as "2.5".
                if (info2 == null) {
                    info2 = new AdInfo2();
                    info2.cpm = reportPrice / 100 + "";
                    BLogger.d("UAD_FULL_LOG", "Sigmob full sendLossNotification adInfo null");
                }
                AdEventReporter.reportBidding("smb", slotId, info2, localBidding, "third_bidding_loss");
            } else if (biddingWin instanceof UnionSplashAd || localBidding instanceof UnionSplashAd) {
                // Splash losses follow the full-screen rule, using the higher of the cached and
                // winner cpm and falling back to the average when the result is 0 or below, but
                // notify the SplashAdWrapper's SDK ad.
                double reportPrice = AdCacheChecker.getCachedCpm() * 100;
                AdInfo2 info2 = null;
                String winplatform = "";
                if (biddingWin != null && ((UnionSplashAd) biddingWin).getAdInfo() != null) {
                    info2 = ((UnionSplashAd) biddingWin).getAdInfo();
                    if (reportPrice < Double.parseDouble(info2.cpm) * 100) {
                        reportPrice = Double.parseDouble(info2.cpm) * 100;
                        BLogger.d("UAD_LOG", "Sigmob splash sendLossNotification reportPrice:" + reportPrice);
                    }
                    if ("smb".equals(((UnionSplashAd) biddingWin).getAdInfo().source)) {
                        winplatform = "1";
                    } else if ("tt".equals(((UnionSplashAd) biddingWin).getAdInfo().source)) {
                        winplatform = "2";
                    } else if ("ks".equals(((UnionSplashAd) biddingWin).getAdInfo().source)) {
                        winplatform = "4";
                    } else if ("ssp".equals(((UnionSplashAd) biddingWin).getAdInfo().source)) {
                        winplatform = "5";
                    } else {
                        winplatform = "10001";
                    }
                }
                if (reportPrice <= 0) {
                    reportPrice = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    BLogger.d("UAD_LOG", "Sigmob splash sendLossNotification reportPrice2:" + reportPrice);
                }

                Map<String, Object> lossMap = new HashMap<>();
                lossMap.put("AUCTION_PRICE", reportPrice);
                lossMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                lossMap.put("ADN_ID", winplatform);
                if (((SplashAdWrapper) localBidding).windSplashAd != null) {
                    ((SplashAdWrapper) localBidding).windSplashAd.sendLossNotificationWithInfo(lossMap);
                }
                if (info2 == null) {
                    info2 = new AdInfo2();
                    info2.cpm = reportPrice / 100 + "";
                    BLogger.d("UAD_LOG", "Sigmob splash sendLossNotification adInfo null");
                }
                AdEventReporter.reportBidding("smb", slotId, info2, localBidding, "third_bidding_loss");
            }
        } catch (Exception e) {
            // Any exception in a branch is logged and reported as a third_bidding_loss error, and
            // no further notice is sent for that call.
            BLogger.e("UAD_BIDDING_LOG", "Sigmob sendLossNotification error:" + e.getMessage());
            AdEventReporter.reportBiddingError("smb", slotId, "third_bidding_loss", e.getLocalizedMessage());
        }

    }
}
