/*
 * Requests and shows reward videos, full-screen videos and splash ads through the union ad SDK,
 * and forwards the SDK callbacks to the app's own RewardListener and SplashListener while
 * reporting each stage to Analytics. initSdk configures the SDK and, when the remote ad
 * configuration answers, overwrites the static default slot ids that pickSlotId returns; if the
 * answer fails, it reads them from a cached config instead. Inside showRewardVideo a one-element
 * flag is shared by the callbacks, so the reward verification seen during playback is passed on
 * when the ad closes. Every video load also schedules a device-info report through
 * uploadDeviceInfo. The slot ids start at the values in the field initializers and change only
 * when initSdk's callback writes them.
 */
package app.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.appbox.baseutils.OaidHelper;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.utils.AppUrlBuilder;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.UnionCustomController;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionConfigBackListener;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.AccountHelper;
import analytics.Analytics;
import app.config.ApiConfig;
import app.core.SdkManager;
import app.dialog.GameDialogs;
import app.report.AppInfo;
import app.util3.ActivityTracker;
import app.util3.ChannelUtil;
import app.util3.GlobalContext;
import app.util3.Logger;

public class AdLoader {
    /**
     * Filled lazily by getInstance; public, so other code can read or replace it directly.
     */
    public static AdLoader instance = null;
    /**
     * Slot id for forced videos (isFull true); initSdk's config callback replaces it with the
     * configured id when one arrives.
     */
    public static int defaultFullSlotId = 9052102;
    /**
     * Slot id for non-forced videos; replaced the same way as defaultFullSlotId.
     */
    public static int defaultNormalSlotId = 9052100;
    //开屏广告
    public int splashSlotId = 9053100;

    /**
     * Maps the force flag to one of the two defaults; for example true returns defaultFullSlotId,
     * which is 9052102 until initSdk's callback overwrites it.
     */
    public static int pickSlotId(boolean isFull) {
        if (isFull) {
            return defaultFullSlotId;
        } else {
            return defaultNormalSlotId;
        }
    }

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * Callbacks that showRewardVideo forwards; each one carries the caller's tag, so one listener
     * can tell several requests apart.
     */
    public interface RewardListener {
        void onError(String tag);

        void onAdShow(String tag);

        /**
         * Arguments in order: reward flag from onRewardVerify, the ad's cpm, its id, its source,
         * then the ad's isClose and isApp values.
         */
        void onAdClosed(String tag, boolean hasReward, String cpmo, String sourceId, String source, boolean isClosed, boolean isApp);

        void onVideoComplete(String tag);
    }

    /**
     * When ApiConfig.enabled is false and a listener exists, it reports a closed ad with reward
     * true and fixed values at once and shows nothing; with a null listener that shortcut is
     * skipped and the ad is still requested.
     */
    public void showRewardVideo(final RewardListener listener, int slotId, boolean isFull, final String tag, String lodingText) {
        if (!ApiConfig.enabled && listener != null) {
            listener.onAdClosed(tag, true, "10", "1", "tt", false, true);
            return;
        }
        BaseApplication.onAppBackground();
        // The loading text is shown as a centred toast only when it is non-empty.
        if (!TextUtils.isEmpty(lodingText)) {
            GameDialogs.showCenterToast(lodingText);
        }
        // A one-element array lets the anonymous callbacks below write a value that Java would not
        // allow for a captured local; onRewardVerify sets it and onAdClose reads it, so it stays
        // false if no verification arrives first.
        final boolean[] hasReward = {false};
        Analytics.report("b_show_reward_ad", null);
        // isFull becomes the slot's force flag, while slotId is taken as given, so callers usually
        // obtain it from pickSlotId.
        UnionAdSlot adSlot = new UnionAdSlot.Builder()
                .setSlotId(slotId)
                .setIsForce(isFull)
                .build();
        Logger.logEvent("AdManager", "gotoRewardVideo_2");
        // The SDK receives two listeners, one for reward videos and one for full-screen videos;
        // both forward the same events to the caller, so the caller sees a single flow whichever
        // kind is loaded.
        AdUnionTool.getAdTool().getAdManager().loadUnionVideoAd(adSlot,
                new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                    @Override
                    public void onError(int code, String s) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("错误吗：");
                        stringBuilder.append(code);
                        stringBuilder.append(" | ");
                        stringBuilder.append(s);
                        // The error event carries the SDK message and the numeric code as strings,
                        // and it is sent even without a listener.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("msg", s);
                        hashMap.put("code", "" + code);
                        Analytics.report("b_reward_ad_error", hashMap);
                        // A second status event and the onError callback are sent only when a
                        // listener is attached.
                        if (listener != null) {
                            HashMap<String, String> hashMap1 = new HashMap<>();
                            hashMap1.put("ad_status", "onError");
                            hashMap1.put("ad_status_error_code", s);
                            Analytics.report("b_look_video_onaderror", hashMap1);
                            listener.onError(tag);
                        }
                    }

                    @Override
                    public void onLoad(final UnionRewardVideoAd ad) {
                        // The source is recorded as "no_ad" when the SDK delivers a null ad, so
                        // empty loads remain visible in the load event.
                        HashMap<String, String> hashMap = new HashMap<>();
                        if (ad != null) {
                            hashMap.put("source", ad.source());
                        } else {
                            hashMap.put("source", "no_ad");
                        }
                        hashMap.put("slot_id", "" + slotId);
                        Analytics.report("b_look_video_onload", hashMap);
                        // Each load, with or without an ad, triggers a device-info report.
                        reportDeviceInfo(AdLoader.this);
                        if (ad != null) {
                            Logger.logEvent("AdManager", "激励视频广告请求成功:cpm:" + ad.getCpm());
                            // The interaction listener is attached before showRewardVideoAd is
                            // called below.
                            ad.setUnionRewardAdInteractionListener(new UnionRewardVideoAd.UnionRewardAdInteractionListener() {
                                @Override
                                public void onAdClose() {
                                    // Each event in this branch is reported twice: a "1"-suffixed
                                    // event that is sent unconditionally, and the plain event that
                                    // is sent only when a listener exists.
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("ad_status", "onAdClose");
                                    hashMap.put("source", ad.source());
                                    hashMap.put("slot_id", "" + slotId);
                                    Analytics.report("b_look_video_onadclose1", hashMap);
                                    if (listener != null) {
                                        HashMap<String, String> hashMap1 = new HashMap<>();
                                        hashMap1.put("ad_status", "onAdClose");
                                        hashMap1.put("source", ad.source());
                                        hashMap1.put("slot_id", "" + slotId);
                                        Analytics.report("b_look_video_onadclose", hashMap1);
                                        // Passes whatever onRewardVerify last stored; a close with
                                        // no verification passes false.
                                        listener.onAdClosed(tag, hasReward[0], ad.getCpm(), ad.getId(), ad.source(), ad.isClose(), ad.isApp());
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("scence_ad_click", "app");
                                    hashMap.put("source", ad.source());
                                    hashMap.put("slot_id", "" + slotId);
                                    Analytics.report("b_look_video_onadshow1", hashMap);
                                    if (listener != null) {
                                        HashMap<String, String> hashMap1 = new HashMap<>();
                                        hashMap1.put("scence_ad_click", "app");
                                        hashMap1.put("source", ad.source());
                                        hashMap1.put("slot_id", "" + slotId);
                                        Analytics.report("b_look_video_onadshow", hashMap1);
                                        listener.onAdShow(tag);
                                    }
                                }

                                // Bar clicks, skips and watch-again carry no meaning for the
                                // caller and are ignored.
                                @Override
                                public void onAdVideoBarClick() {

                                }

                                @Override
                                public void onSkippedVideo() {

                                }

                                @Override
                                public void onVideoComplete() {
                                    // Completion is forwarded without any analytics event.
                                    if (listener != null) {
                                        listener.onVideoComplete(tag);
                                    }
                                }

                                @Override
                                public void onVideoError() {
                                    // A playback error is reported like a load error, so the
                                    // caller receives onError after onAdShow may already have
                                    // fired.
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("ad_status", "onVideoError");
                                    hashMap.put("source", ad.source());
                                    hashMap.put("slot_id", "" + slotId);
                                    Analytics.report("b_look_video_onadvideoerror1", hashMap);
                                    if (listener != null) {
                                        HashMap<String, String> hashMap1 = new HashMap<>();
                                        hashMap1.put("ad_status", "onVideoError");
                                        hashMap1.put("source", ad.source());
                                        hashMap1.put("slot_id", "" + slotId);
                                        Analytics.report("b_look_video_onadvideoerror", hashMap1);
                                        listener.onError(tag);
                                    }
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, int rewardType, String transId) {
                                    // The last value wins, so a later false verification clears an
                                    // earlier true.
                                    hasReward[0] = rewardVerify;
                                }

                                @Override
                                public void onWatchAgain() {

                                }
                            });
                            // Shows the ad on the activity currently held by ActivityTracker.
                            ad.showRewardVideoAd(ActivityTracker.getInstance().getActivity());
                        } else {
                            // A null ad is treated as an error and reported with ad_status noAd.
                            if (listener != null) {
                                HashMap<String, String> hashMap1 = new HashMap<>();
                                hashMap1.put("ad_status", "noAd");
                                Analytics.report("b_look_video_onaderror", hashMap1);
                                listener.onError(tag);
                            }
                        }
                    }
                },
                new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("错误吗：");
                        stringBuilder.append(i);
                        stringBuilder.append(" | ");
                        stringBuilder.append(s);
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("msg", s);
                        hashMap.put("code", "" + i);
                        Analytics.report("b_reward_ad_error", hashMap);
                        if (listener != null) {
                            HashMap<String, String> hashMap1 = new HashMap<>();
                            hashMap1.put("ad_status", "onError");
                            hashMap1.put("ad_status_error_code", s);
                            Analytics.report("b_look_video_onaderror", hashMap1);
                            listener.onError(tag);
                        }
                    }

                    @Override
                    public void onLoad(final UnionFullScreenVideoAd ad) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        if (ad != null) {
                            hashMap.put("source", ad.source());
                        } else {
                            hashMap.put("source", "no_ad");
                        }
                        // Unlike the reward branch, this load event has no slot_id.
                        Analytics.report("b_look_video_onload", hashMap);
                        reportDeviceInfo(AdLoader.this);
                        if (ad != null) {
                            ad.setUnionFullScreenAdInteractionListener(new UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener() {
                                @Override
                                public void onAdClose() {
                                    if (listener != null) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("ad_status", "onAdClose");
                                        hashMap.put("source", ad.source());
                                        Analytics.report("b_look_video_onadclose", hashMap);
                                        // Uses the same shared flag as the reward branch, filled
                                        // by this branch's onRewardVerify.
                                        listener.onAdClosed(tag, hasReward[0], ad.getCpm(), ad.getId(), ad.source(), ad.isClose(), ad.isApp());
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    if (listener != null) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("scence_ad_click", "app");
                                        hashMap.put("source", ad.source());
                                        Analytics.report("b_look_video_onadshow", hashMap);
                                        listener.onAdShow(tag);
                                    }
                                }

                                @Override
                                public void onAdVideoBarClick() {

                                }

                                @Override
                                public void onSkippedVideo() {

                                }

                                @Override
                                public void onVideoComplete() {
                                    if (listener != null) {
                                        listener.onVideoComplete(tag);
                                    }
                                }

                                @Override
                                public void onVideoError() {
                                    if (listener != null) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("ad_status", "onVideoError");
                                        hashMap.put("source", ad.source());
                                        Analytics.report("b_look_video_onadvideoerror", hashMap);
                                        listener.onError(tag);
                                    }
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                    hasReward[0] = rewardVerify;
                                }

                                @Override
                                public void onWatchAgain() {

                                }
                            });
                            // Shown on the tracked activity, the same as the reward branch.
                            ad.showFullScreenVideoAd(ActivityTracker.getInstance().getActivity());
                        } else {
                            // A null full-screen ad gives the same noAd report and onError as the
                            // reward branch.
                            if (listener != null) {
                                HashMap<String, String> hashMap1 = new HashMap<>();
                                hashMap1.put("ad_status", "noAd");
                                Analytics.report("b_look_video_onaderror", hashMap1);
                                listener.onError(tag);
                            }
                        }
                    }
                });
    }

    public void initSdk() {
        // Runs initialization with no completion callback.
        initSdk(null);
    }

    /** onEnd runs once the ad configuration has answered and the networks have started. */
    public void initSdk(Runnable onEnd) {
        // Set when initialization is requested, before the SDK has answered.
        HomeActivity.isAdInit = true;
        // The builder passes the channel and device id, and a controller that supplies the OAID
        // and Android id when the SDK asks for them; the app key is built from a placeholder
        // device id.
        AdUnionTool.initialize(new AdUnionTool.Builder()
                .setBaseUrl("adserver.example/")
                .setAppKey("tt", AppUrlBuilder.getPlaceholderDeviceId())
                .setDebug(false)
                .setChannel(ChannelUtil.getChannel(GlobalContext.getContext()))
                .setDeviceId(AppInfo.getDeviceId())
                .setUnionCustomController(new UnionCustomController() {
                    @Override
                    public String getDevOaid() {
                        return OaidHelper.getInstance().getOaid();
                    }

                    @Override
                    public String getDevSmid() {
                        // Uses the default value of the base controller.
                        return super.getDevSmid();
                    }

                    @Override
                    public String getDevAndroidId() {
                        return AppInfo.getAndroidId();
                    }

                    @Override
                    public void onInitEnd(String result) {
                        // Keeps only the base behaviour; the slot ids are handled in
                        // UnionConfigBackListener below.
                        super.onInitEnd(result);
                    }
                })
                .setOaid(OaidHelper.getInstance().getOaid())
                .setContext(GlobalContext.getContext())
                .build(), new UnionConfigBackListener() {
            @Override
            public void onSuccess(long sid_n, long sid_f) {
                if (sid_n != 0) {
                    defaultNormalSlotId = (int) sid_n;
                }
                if (sid_f != 0) {
                    defaultFullSlotId = (int) sid_f;
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("success sid_n:");
                stringBuilder.append(sid_n);
                stringBuilder.append(" sid_f:");
                stringBuilder.append(sid_f);
                final HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("sid_n", String.valueOf(sid_n));
                hashMap.put("sid_f", String.valueOf(sid_f));
                Analytics.report("u_get_slot_id_right", hashMap);
                // onEnd runs after both slot ids are updated, so any pickSlotId call inside it
                // sees the new values.
                if (onEnd != null) {
                    onEnd.run();
                }
            }

            // Falls back to the slot ids from the cached ad config
            @Override
            public void onFailed() {
                // The cached config is read from SharedPreferences under the key
                // "liquid_ad_config".
                String content = SharedPreferencesHelper.getInstance(GlobalContext.getContext()).getString("liquid_ad_config");
                try {
                    // Expected shape is {"data":{"as":{"sid_n":…,"sid_f":…}}}; a key missing
                    // inside "as" falls back to the current default, while a missing or unparsable
                    // content, data or as throws, the exception is swallowed, and the ids and the
                    // error report are left as they were.
                    JSONObject data = (new JSONObject(content)).optJSONObject("data");
                    JSONObject as = data.optJSONObject("as");
                    long sid_n = as.optLong("sid_n", defaultNormalSlotId);
                    long sid_f = as.optLong("sid_f", defaultFullSlotId);
                    defaultNormalSlotId = (int) sid_n;
                    defaultFullSlotId = (int) sid_f;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("failed sid_n:");
                    stringBuilder.append(sid_n);
                    stringBuilder.append(" sid_f:");
                    stringBuilder.append(sid_f);
                    final HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("sid_n", String.valueOf(sid_n));
                    hashMap.put("sid_f", String.valueOf(sid_f));
                    Analytics.report("u_get_slot_id_error", hashMap);
                } catch (Exception ignored) {

                }
                // onEnd runs in both the success and the failure path, whether or not the cache
                // could be read, so callers always continue.
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        // Runs right after initialization is requested and does not wait for the config callback.
        AccountHelper.init();
    }

    /**
     * Static entry point used by the load callbacks to start the device-info upload.
     */
    public static void reportDeviceInfo(AdLoader adLoader) {
        adLoader.uploadDeviceInfo();
    }

    /**
     * Hands a callback to SdkManager.scheduleReport; when it fires, the map it receives is sent as
     * the b_device_info_report event.
     */
    public final void uploadDeviceInfo() {
        SdkManager.scheduleReport(new SdkManager.ReportCallback() {
            @Override
            public void onReport(Map<String, String> hashMap) {
                Analytics.report("b_device_info_report", hashMap);
            }
        });
    }

    /**
     * Outcomes of loadSplashAd; onLoadFailed covers both a timeout and a failed render, and
     * onError covers an SDK error.
     */
    public interface SplashListener {
        void onAdShow();

        void onLoadFailed();

        void onAdSkip();

        void onAdTimeOver();

        void onError();
    }

    /**
     * Loads the splash for splashSlotId and uses the timeout the ADX manager holds for that slot,
     * which is passed to the SDK as the limit for the request.
     */
    public void loadSplashAd(final ViewGroup container, final SplashListener listener) {
        Logger.logEvent("AdLiquid", "loadSplashAd 加载开屏广告");
        int adSlotId = splashSlotId;
        final UnionAdSlot adSlot = new UnionAdSlot.Builder().setSlotId(adSlotId).build();
        final long timeout = AdTool.getAdTool().getAdxManager().getSlotTimeout(adSlotId);
        AdUnionTool.getAdTool().getAdManager().loadSplashAd(adSlot, new UnionSplashAd.UnionSplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK error is only logged, and the listener gets onError with no details.
                Logger.logEvent("AdLiquid", code + ":" + message);
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onLoad(UnionSplashAd ad) {
                // The interaction listener is attached before render, so the show, skip and
                // countdown events reach the SplashListener.
                ad.setInteractionListener(new UnionSplashAd.InteractionListener() {
                    @Override
                    public void onAdClick(View view) {
                        // Clicks are only logged and are not forwarded.
                        Logger.logEvent("AdLiquid", "开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view) {
                        Logger.logEvent("AdLiquid", "开屏广告展示");
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        Logger.logEvent("AdLiquid", "开屏广告跳过");
                        if (listener != null) {
                            listener.onAdSkip();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.logEvent("AdLiquid", "开屏广告倒计时结束");
                        if (listener != null) {
                            listener.onAdTimeOver();
                        }
                    }
                });
                // A false result from render into the container is reported as onLoadFailed, the
                // same callback as a timeout.
                if(!ad.render(container)){
                    if(listener !=null){
                        listener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onTimeout() {
                Logger.logEvent("AdLiquid", "splash ad request timeout");
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public boolean isSupportZoomOut() {
                return false;
            }

            @Override
            public void onZoomOut() {

            }
        }, timeout);
    }

}
