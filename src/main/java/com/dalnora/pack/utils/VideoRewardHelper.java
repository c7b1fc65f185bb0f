/*
 * Shows a rewarded video and reports its outcome to the game server. loadAndShowRewardAd hands a
 * listener to AdLoader; when the ad closes, submitClearVideo forwards to uploadClearVideo, which
 * builds a parameter map, serializes it with Gson, AES-encrypts it when ApiConfig.encrypted is
 * set, and posts it as business_data. A successful reply updates shared state in ExtractHelper and
 * UserLoginManager before the result is delivered. reportActivityReward sends a similar request
 * for a reward with no ad.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.os.Handler;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.fragment.answer.entry.ClearVideoEntry;
import com.dalnora.pack.message.MessageEvent;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ads.AdLoader;
import analytics.Analytics;
import app.config.ApiConfig;
import app.core.SdkManager;
import app.dialog.GameDialogs;
import bus.MessageBus;
import login.UserLoginManager;

/**
 * Reports rewarded-ad outcomes to the game server. Results go to the RewardCallback when one is
 * given; otherwise a MessageEvent is posted on MessageBus, with 103 for success and 106 for
 * failure.
 */
public class VideoRewardHelper {

    /**
     * rewardAmount is the gold reward in uploadClearVideo replies and the reward field in
     * reportActivityReward replies; failures pass false and 0.0.
     */
    public interface RewardCallback {
        void onRewardResult(boolean success, double rewardAmount);
    }

    /**
     * 上传清理视频结果
     */
    public static void uploadClearVideo(String userId, String trackName, String requestId, boolean hasSwipe,
            boolean isReportReward, boolean rewarded, int rewardType, int batteryLevel, RewardCallback rewardCallback) {

        Map<String, Object> map = new HashMap<>();
        // xzl_id is sent only for rewardType 7 and reads the static xzlId, which starts at 1.
        if (rewardType == 7) {
            map.put("xzl_id", xzlId);
        }
        map.put("video_type", rewardType);
        map.put("force_type", batteryLevel);
        map.put("is_over", rewarded);
        // Parameter names differ from the keys: loadAndShowRewardAd passes the ad's cpm, unitId
        // and source in these three positions, and batteryLevel is the force flag sent as
        // force_type.
        map.put("cpm", userId);
        map.put("unitId", trackName);
        map.put("source", requestId);
        // isClose goes out as a string, isApp as a boolean.
        map.put("isClose", hasSwipe + "");
        map.put("isApp", isReportReward);

        // If SdkManager.getStatus throws, black_box is left out and the upload continues.
        try {
            map.put("black_box", SdkManager.getStatus());
        } catch (Exception ignored) {
        }
        map.put("dev_token", BaseApplication.hsToken);
        map.put("bd_did", "");
        map.put("activity_date", BaseApplication.getCurrentDate());
        // getCurrentDate is read separately for activity_date and for increaseWatchAdCount, so the
        // two reads could differ across midnight.
        map.put("activity_num", BaseApplication.increaseWatchAdCount(BaseApplication.getCurrentDate()));
        String url = "https://game-api.example/game/clear_video";

        // The whole map travels in the single business_data field, as encrypted text or plain JSON
        // depending on ApiConfig.encrypted.
        String businessData = ApiConfig.encrypted
                ? AesUtils.encrypt(new Gson().toJson(map))
                : new Gson().toJson(map);

        PostRequest request = RetrofitHttpManager.post(url)
                .params("business_data", businessData);
        SimpleCallBack<String> simpleCallBack = new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Network errors take the same failure path as a rejected reply: false with 0.0,
                // or event 106 tagged with rewardType.
                if (rewardCallback != null) {
                    rewardCallback.onRewardResult(false, 0.0);
                } else
                {
                    MessageEvent mEventBus = new MessageEvent(106);
                    mEventBus.fromType = rewardType;
                    MessageBus.getInstance().post(mEventBus);
                }
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    // Only code 1 counts as success; a parse error or missing data throws into the
                    // catch below and is reported as failure.
                    ClearVideoEntry clearVideoEntry = GsonUtils.getGson().fromJson(s, ClearVideoEntry.class);
                    if (clearVideoEntry.getCode() == 1) {
                        ClearVideoEntry.DataDTO data = clearVideoEntry.getData();
                        // Shared state is updated before the result goes out, so receivers see the
                        // new balance and counts.
                        ExtractHelper.cachedExtractStatus = data.getExtract_flag();
                        double coinReward = data.getCash_reward();
                        double goldReward = data.getGold_reward();
                        UserLoginManager.getInstance().jsVideoCount = data.getJs_video_count();
                        UserLoginManager.getInstance().updateBubbleCash(data.getBubble_cash_balance(), false);
                        UserLoginManager.getInstance().setRewardCount(data.getGold_bubble_flag());
                        if (rewardCallback != null) {
                            // The callback gets only the gold reward; the bus event carries cash
                            // in param1 and gold in param2, both as strings.
                            rewardCallback.onRewardResult(true, goldReward);
                        } else
                        {
                            MessageEvent mEventBus = new MessageEvent(103);
                            mEventBus.fromType = rewardType;
                            mEventBus.param1 = String.valueOf(coinReward);
                            mEventBus.param2 = String.valueOf(goldReward);
                            MessageBus.getInstance().post(mEventBus);
                        }
                    } else {
                        if (rewardCallback != null) {
                            rewardCallback.onRewardResult(false, 0.0);
                        } else
                        {
                            MessageEvent mEventBus = new MessageEvent(106);
                            mEventBus.fromType = rewardType;
                            MessageBus.getInstance().post(mEventBus);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (rewardCallback != null) {
                        rewardCallback.onRewardResult(false, 0.0);
                    } else
                    {
                        MessageEvent mEventBus = new MessageEvent(106);
                        mEventBus.fromType = rewardType;
                        MessageBus.getInstance().post(mEventBus);
                    }
                }
            }
        };
        request.execute(simpleCallBack);
    }

    /**
     * 加载并显示激励广告
     *
     * @param activity       调用方上下文
     * @param rewardType     奖励类型
     * @param batteryLevel   是否强制视频（1 为强制）
     * @param requestId      请求ID
     * @param rewardCallback 结果回调
     */
    public static void loadAndShowRewardAd(Context activity, int rewardType, int batteryLevel, String requestId,
            RewardCallback rewardCallback) {
        // batteryLevel 1 marks a forced video, which picks the slot through pickSlotId and is also
        // passed on to AdLoader.
        boolean isForceVideo = batteryLevel == 1;
        AdLoader.getInstance().showRewardVideo(new AdLoader.RewardListener() {
            @Override
            public void onError(String msg) {
                // onAppForeground runs on both error and close, before any result is sent.
                BaseApplication.onAppForeground();
                if (rewardCallback != null) {
                    rewardCallback.onRewardResult(false, 0.0);
                } else
                {
                    MessageEvent mEventBus = new MessageEvent(106);//广告失败
                    mEventBus.fromType = rewardType;
                    MessageBus.getInstance().post(mEventBus);
                }
                // The toast follows the failure report by 500 ms; this Handler uses the Looper of
                // the thread running the callback.
                new Handler().postDelayed(() -> {
                    GameDialogs.showCenterToast("广告中断<br>领取失败");
                }, 500);
            }

            @Override
            public void onAdShow(String adId) {
                Map<String, String> customData = new HashMap<>();
                customData.put("ad_type", rewardType + "");
                customData.put("force_video", batteryLevel + "");
                Analytics.trackEvent("b_ad_show", customData);
            }

            @Override
            public void onAdClosed(String adId, boolean rewarded, String cpm, String unitId,
                    String source, boolean isClose, boolean isApp) {
                BaseApplication.onAppForeground();
                // Both branches upload, with rewarded sent as is_over; only a rewarded close also
                // logs b_ad_complete.
                if (!rewarded) {// 上传结果
                    submitClearVideo(cpm, unitId, source, isClose, isApp, false, rewardType,
                            batteryLevel, rewardCallback);
                } else {
                    Map<String, String> customData = new HashMap<>();
                    customData.put("ad_type", rewardType + "");
                    customData.put("force_video", batteryLevel + "");
                    Analytics.trackEvent("b_ad_complete", customData);
                    submitClearVideo(cpm, unitId, source, isClose, isApp, true, rewardType,
                            batteryLevel, rewardCallback);

                }
            }

            @Override
            public void onVideoComplete(String trackName) {
            }
        }, AdLoader.pickSlotId(isForceVideo), isForceVideo, null, requestId);
    }

    /**
     * 请求活动奖励
     */
    public static void reportActivityReward(int rewardType, RewardCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", rewardType);
        try {
            map.put("black_box", SdkManager.getStatus());
        } catch (Exception ignored) {
        }
        map.put("dev_token", BaseApplication.hsToken);
        map.put("bd_did", "");
        map.put("activity_date", BaseApplication.getCurrentDate());
        map.put("activity_num", BaseApplication.increaseWatchAdCount(BaseApplication.getCurrentDate()));

        String url = "https://game-api.example/game/only_reward";
        String businessData = ApiConfig.encrypted
                ? AesUtils.encrypt(new Gson().toJson(map))
                : new Gson().toJson(map);

        PostRequest request = RetrofitHttpManager.post(url)
                .params("business_data", businessData);
        SimpleCallBack<String> simpleCallBack = new SimpleCallBack<String>() {
            // Unlike uploadClearVideo, a network error, a code other than 1 or a missing data
            // object reports nothing to the callback or the bus.
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("code") == 1) {
                        JSONObject dataObj = object.optJSONObject("data");
                        if (dataObj == null) {
                            return;
                        }

                        int extractFlag = dataObj.optInt("extract_flag");
                        ExtractHelper.cachedExtractStatus = extractFlag;
                        String bubbleCashBalance = dataObj.optString("bubble_cash_balance");
                        UserLoginManager.getInstance().updateBubbleCash(bubbleCashBalance, false);
                        boolean rewarded = true;
                        // optDouble gives NaN when a key is absent, and that NaN is passed on as
                        // the amount.
                        double rewardAmount = dataObj.optDouble("reward");
                        double goldReward = dataObj.optDouble("gold_reward");
                        // The callback receives reward, not gold_reward, and rewarded is always
                        // true here.
                        if (callback != null) {
                            callback.onRewardResult(rewarded, rewardAmount);
                        } else {
                            // Without a callback only type 1 posts 103, and type 2 posts it when
                            // dcpcAb is not "s0"; any other type sends nothing.
                            if (rewardType == 1) {
                                // 发送结果
                                MessageEvent mEventBus = new MessageEvent(103);
                                mEventBus.fromType = rewardType;
                                mEventBus.param1 = String.valueOf(rewardAmount);
                                mEventBus.param2 = String.valueOf(goldReward);
                                MessageBus.getInstance().post(mEventBus);
                            } else if (rewardType == 2 && !"s0".equals(UserLoginManager.getInstance().dcpcAb)) {
                                // 发送结果
                                MessageEvent mEventBus = new MessageEvent(103);
                                mEventBus.fromType = rewardType;
                                mEventBus.param1 = String.valueOf(rewardAmount);
                                mEventBus.param2 = String.valueOf(goldReward);
                                MessageBus.getInstance().post(mEventBus);
                            }

                        }
                    }
                } catch (Exception ignored) {
                }
            }
        };
        request.execute(simpleCallBack);
    }

    /**
     * Static and shared by every upload; read only when rewardType is 7.
     */
    public static int xzlId = 1;

    /**
     * Straight pass-through; loadAndShowRewardAd reaches uploadClearVideo only through here.
     */
    public static void submitClearVideo(String userId, String trackName, String requestId, boolean hasSwipe,
            boolean isReportReward, boolean rewarded, int rewardType, int batteryLevel, RewardCallback rewardCallback) {
        uploadClearVideo(userId, trackName, requestId, hasSwipe, isReportReward, rewarded, rewardType, batteryLevel,
                rewardCallback);
    }
}
