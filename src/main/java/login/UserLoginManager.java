/*
 * Holds the app's account state in one lazily created instance: yid, user id, user name and both
 * balances sit in static fields, while profile, config and A/B values sit on the instance. Each
 * login path (auto, tourist, WeChat code, tourist-to-WeChat binding) builds a parameter map, turns
 * it into JSON with Gson, AES-encrypts it when ApiConfig.encrypted is set, and posts it as
 * business_data. A success stores the identity, persists it through saveAccount and calls
 * ensureUserInfoLoaded, which may fetch the full profile with updateUserInfo. Listeners are added,
 * removed and notified through MAIN_HANDLER, and each pass over the list holds the list's own
 * monitor.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.CookieUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.entity.ExtractInfoEntity;
import com.dalnora.pack.fragment.answer.entry.AssistantEntry;
import com.dalnora.pack.fragment.answer.entry.SubmitAnswerEntry;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.message.PersonRefreshMessageEvent;
import com.dalnora.pack.utils.BrandUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannevel.adx.sdk.AdTool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AccountHelper;
import analytics.Analytics;

import app.core.SdkManager;

import app.config.ApiConfig;

import app.event.LoginStateEvent;

import app.bus.EventDispatcher;

import app.util3.GlobalContext;
import app.util3.Logger;
import app.util3.MmkvUtil;
import app.util3.ToastUtil;

/**
 * Use getInstance; the constructor overwrites the static yid, user name and user id with the saved
 * values, so a second instance would reset them.
 */
public class UserLoginManager {

    /**
     * Log tag for most logEvent calls in this class; getLogTag returns it.
     */
    public static final String TAG = "\u3d8d";

    /**
     * ensureUserInfoLoaded sets this and logout clears it. While it is false, the next
     * ensureUserInfoLoaded only sets it and does not fetch user info.
     */
    public boolean hasLoggedIn = false;
    /**
     * Holds one of three sentinel values, or a real yid. "yid_not_init" applies before
     * construction, "yid_read_failed" when nothing was saved, and "yid_logout" after logout.
     * isUserLogin treats each sentinel, and the empty string, as signed out.
     */
    public static volatile String yid = "yid_not_init";
    /**
     * Becomes true after the first completed auto-login answer, whether success or failure, and at
     * the start of touristLogin. retryAutoLogin only starts a new attempt while this is false,
     * unless maxRetry is 1.
     */
    public boolean hasExecAutoLogin = false;

    /**
     * Lets only one auto-login request run at a time. Both response callbacks clear it so that a
     * later call can try again.
     */
    public AtomicBoolean autoLoginRequesting = new AtomicBoolean(false);

    public interface LoginCallback {
    }

    /**
     * updateUserInfo calls onResult(true) only after a code-1 response has been fully applied. On
     * errors, other codes or exceptions it makes no call at all.
     */
    public interface UserInfoCallback {
        void onResult(boolean success);
    }

    public boolean tourist = false;
    public String nickname = "";

    public String headImgUrl = "";
    /**
     * Default 1 matches the fallback used when reco_switch is missing from the user info.
     */
    public int recoSwitch = 1;
    public String extraText = "";
    public static String userId = "";
    public static String createTime = "";
    /**
     * Only logout assigns this, setting it to "".
     */
    public static String bindToken = "";
    public double extraCash = 0;

    public String bubbleCash = "";
    public String bindHint = "";
    public String goldBubble = "";
    public int rewardCount = 0;

    /**
     * Default 9 matches the fallback used for big_scroll_xc_count in updateUserInfo.
     */
    public int bigScrollXcCount = 9;
    public int finishNum = 0;

    public int activeLevel = 0;

    public String turntablePop = "";
    public int jsVideoCount = 0;
    public int turntableRed = 0;

    /**
     * Gson fills this from the active_level_video_count string; a missing key gives "" and leaves
     * it null.
     */
    public SubmitAnswerEntry.DataDTO.ActiveLevelVideoCountDTO activeLevelVideoCount = null;
    public ExtractInfoEntity extractInfo = null;
    public JSONArray questionInfo = null;
    public int rightXcCount = 0;
    /**
     * Parsed from conf_info.xzl_conf. It stays null until the first user-info response carries it,
     * and updateXzlState then skips.
     */
    public ArrayList<AssistantEntry> assistantEntries;
    public ArrayList<Integer> xzlList;

    /**
     * "s0" is both the start value and the fallback when ab_info exists but lacks the key. If
     * ab_info is absent, the earlier value is kept.
     */
    public String jsAb = "s0";

    public String txAb = "s0";

    public String dcpcAb = "s0";
    public JSONArray desList = null;
    /**
     * Assigned only inside getInstance while LOCK is held.
     */
    public static UserLoginManager instance;
    /**
     * Zero-length array used only as the monitor for the double-checked creation in getInstance.
     */
    public static final byte[] LOCK = new byte[0];

    /**
     * Copied from is_reviewer in each successful user-info response; 0 when that key is missing.
     */
    public static int isReviewer;
    public static String userName = "";
    public String gender;
    /**
     * Bound to the main looper, so posted runnables always run on the UI thread, even when posted
     * from network callbacks.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Changed only inside runnables posted to MAIN_HANDLER, and always read or changed while
     * holding its own monitor.
     */
    public final List<LoginStateListener> listeners = new ArrayList<>();

    /**
     * Static, so every instance shares it. setGoldBalance, assignGoldBalance and addGoldBalance
     * all write it directly.
     */
    public static double goldBalance = 0;

    public static double cashBalance = 0;

    public String getBubbleCash() {
        return bubbleCash;
    }

    public String getGender() {
        return gender;
    }

    public static String currentYid() {
        return yid;
    }

    public static String currentUserName() {
        return userName;
    }

    public static String currentUserId() {
        return userId;
    }

    /**
     * List.remove drops only the first matching entry, and add does not check for duplicates.
     */
    public final List<Activity> activities = new ArrayList<>();
    /**
     * Captured once, when the instance is built; bindTouristWechat and updateUserInfo read it.
     */
    public Context context = GlobalContext.getContext();
    /**
     * Expected shape is {name: {para_value: ...}}. It stays null until conf_info arrives, and
     * getParaValue returns "0" in that case.
     */
    public JSONObject parameterConf;

    /**
     * Reads the three saved account keys. A missing yid gives "yid_read_failed", so isUserLogin is
     * false on a fresh install. The yid cookie is then set so later requests carry it.
     */
    public UserLoginManager() {
        UserLoginManager.yid = MmkvUtil.getString("key_user_account_yid", "yid_read_failed");
        UserLoginManager.userName = MmkvUtil.getString("key_user_account_uname", "");
        UserLoginManager.userId = MmkvUtil.getString("key_user_account_uid", "");
        CookieUtils.addCookie("yid", this.getYid());
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each building one.
     */
    public static UserLoginManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new UserLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Examples: "yid_logout" gives false, "" gives false, and any other non-empty value such as
     * "a1" gives true.
     */
    public boolean isUserLogin() {
        Logger.logEvent("isUserLogin", "yid>>>" + yid);
        if (TextUtils.equals("yid_not_init", yid) || TextUtils.equals("yid_read_failed",
                yid) || TextUtils.equals("yid_logout", yid)) {
            return false;
        }

        return !TextUtils.isEmpty(yid);

    }

    /**
     * A missing entry makes optJSONObject return null; the NPE that follows is caught and "0" is
     * returned. An entry without para_value returns "" from optString, not "0".
     */
    public String getParaValue(String paraName) {
        if (this.parameterConf == null) {
            return "0";
        }
        JSONObject jsonObject = this.parameterConf;
        try {
            return jsonObject.optJSONObject(paraName).optString("para_value");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Updates only the in-memory value and the cookie; callers call saveAccount to persist it.
     */
    public synchronized void setYid(String yid) {
        UserLoginManager.yid = yid;
        CookieUtils.addCookie("yid", this.getYid());
        Logger.logEvent(TAG, "setYID  yid="
                + UserLoginManager.yid);
    }

    /**
     * Logs on every read, which includes each setYid and the constructor.
     */
    public String getYid() {
        Logger.logEvent(TAG, "getYID  yid="
                + yid);
        return yid;
    }

    public void setRewardCount(int count) {
        rewardCount = count;
    }

    /**
     * Passes true, so each listener's updateAccountInfo runs on the main thread.
     */
    public void setGoldBalance(double balance) {
        goldBalance = balance;
        notifyAccountUpdated(true);
    }

    /**
     * Calls setState on every assistant entry. updateUserInfo calls this right after parsing the
     * config.
     */
    public void updateXzlState() {
        if (assistantEntries == null)
            return;
        for (int i = 0; i < assistantEntries.size(); ++i) {
            assistantEntries.get(i).setState();
        }
    }

    /**
     * Starts autoLogin if no auto-login answer has completed yet, or whenever maxRetry is 1.
     * autoLogin's own in-flight guard still applies, and exceptions are swallowed.
     */
    public void retryAutoLogin(int maxRetry) {
        try {
            Logger.logMessage("hasExcuAutoLoginMethod" + this.hasExecAutoLogin);
            if (!this.hasExecAutoLogin || maxRetry == 1) {
                this.autoLogin(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On code 1 it stores name, id and tourist flag, persists the account only when the yid
     * changed, then calls ensureUserInfoLoaded. Any other code logs out and clears saved prefs,
     * but only if no auto-login had completed before.
     */
    public void autoLogin(LoginCallback callback) {
        // a set flag stays set and the call is skipped
        if (this.autoLoginRequesting.getAndSet(true)) {
            return;
        }
        this.autoLoginRequesting.set(true);
        HashMap<String, Object> params = new HashMap<>();
        try {
            // If the status call throws, the map simply has no black_box entry.
            params.put("black_box", SdkManager.getStatus());
        } catch (Exception e) {
            // sent without black_box
        }
        params.put("dev_token", BaseApplication.hsToken);
        params.put("bd_did", "");
        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);
        // The whole JSON text is replaced by the encrypted string, which is then sent as the
        // business_data form field.
        if (ApiConfig.encrypted) {
            jsonParams = AesUtils.encrypt(jsonParams);
        }

        RetrofitHttpManager.post("http://api.example/login/auto_submit")
                .params("business_data", jsonParams).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Clearing the flag here lets a later retryAutoLogin send a new request.
                UserLoginManager.this.autoLoginRequesting.set(false);
                Logger.logEvent(TAG, "autoLogin onError e=" + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The flag is cleared before parsing, so a malformed body cannot leave auto login
                // blocked.
                UserLoginManager.this.autoLoginRequesting.set(false);

                try {
                    Logger.logEvent(TAG, "autoLogin onSuccess result=" + result);
                    JSONObject obj = new JSONObject(result);
                    // getInt and getString throw when a key is missing; the catch below then
                    // ignores the whole response.
                    int code = obj.getInt("code");
                    String message = obj.getString("message");
                    if (code == 1) {
                        UserLoginManager.this.hasExecAutoLogin = true;
                        // By this point hasExecAutoLogin is already true. A missing data or yid
                        // throws here, so no further state is changed.
                        String yid = obj.getJSONObject("data").getString("yid");
                        UserLoginManager.setUserName(obj.getJSONObject("data").optString(
                                "user_name"));
                        UserLoginManager.setUserId(obj.getJSONObject("data").optString("user_id"));
                        UserLoginManager.setTourist(UserLoginManager.this, obj.optJSONObject("data").optBoolean("is_tourist"));
                        // Persistence happens only when the yid changed. With the same yid, the
                        // new name and id live in memory but are not written to MMKV.
                        if (!TextUtils.equals(UserLoginManager.currentYid(), yid)) {
                            UserLoginManager.this.setYid(yid);
                            UserLoginManager.this.saveAccount(yid, UserLoginManager.currentUserName(), UserLoginManager.currentUserId());
                        }

                        UserLoginManager.this.ensureUserInfoLoaded();
                    } else {
                        // Only the first completed failure logs out. After any earlier answer,
                        // later non-1 codes are ignored.
                        if (!UserLoginManager.this.hasExecAutoLogin) {
                            UserLoginManager.this.hasExecAutoLogin = true;
                            Logger.logEvent("autoLogin failed", message);
                            // Passes true, so saved prefs are cleared and "yid_logout" is written
                            // back.
                            UserLoginManager.this.logout(true);
                        }
                    }
                } catch (Exception e) {
                    // malformed response is ignored
                }

            }
        });
    }

    /**
     * Sends a WeChat auth code to bind the current tourist account. On code 1 or 2 it switches to
     * the returned account and announces the login; code 8888 switches accounts quietly.
     */
    public void bindTouristWechat(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wechat_code", code);
        try {
            params.put("black_box", SdkManager.getStatus());
        } catch (Exception e) {
            // sent without black_box
        }

        params.put("dev_token", BaseApplication.hsToken);
        params.put("bd_did", "");
        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);
        if (ApiConfig.encrypted) {
            jsonParams = AesUtils.encrypt(jsonParams);
        }

        RetrofitHttpManager.post("http://api.example/login/tourists_bind_wechat").params(
                "business_data", jsonParams).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Network failures are tracked with code "-1", so analytics can tell them apart
                // from server codes.
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("code", "-1");
                attributes.put("msg", e.getMessage());
                Analytics.trackEvent("tourists_bind_wechat", attributes);
                Logger.logEvent(TAG, "loginWithWechatByTourists onError e=" + e.getMessage());
                ToastUtil.showCenteredToast(GlobalContext.getContext(), context.getString(2131820712), 0);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger.logEvent(TAG, "loginWithWechatByTourists onSuccess result=" + result);

                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("code");
                    HashMap<String, String> attributes = new HashMap<>();
                    attributes.put("code", "" + code);
                    Analytics.trackEvent("tourists_bind_wechat", attributes);
                    String message = obj.optString("message");
                    // Runs before setUserId below, so it receives the user id held before this
                    // response.
                    AccountHelper.onLoginResult(UserLoginManager.currentUserId(), code);
                    if (code == 1 || code == 2) {
                        JSONObject jsonObj = obj.optJSONObject("data");
                        String yid = jsonObj.getString("yid");
                        UserLoginManager.this.setYid(yid);
                        UserLoginManager.setUserId(jsonObj.getString("user_id"));
                        UserLoginManager.setNickname(UserLoginManager.this, jsonObj.optString("nickname"));
                        UserLoginManager.setHeadImgUrl(UserLoginManager.this, jsonObj.optString("headimgurl"));
                        // The nickname is saved in the user-name slot, so userName becomes the
                        // WeChat nickname.
                        UserLoginManager.this.saveAccount(yid, UserLoginManager.getNicknameOf(UserLoginManager.this), UserLoginManager.currentUserId());
                        Analytics.trackEvent("wx_login_success", null);
                        ToastUtil.showCenteredToast(GlobalContext.getContext(), "登录成功", 0);
                        UserLoginManager.this.ensureUserInfoLoaded();
                        // With false, the posted pass walks the listeners but calls none of them.
                        UserLoginManager.this.notifyAccountUpdated(false);
                        EventDispatcher.getDefault().post(new LoginStateEvent(1));
                    } else if (code == 8888) {
                        Logger.logEvent("loginWithWechatByTourists", "code ");
                        JSONObject json = obj.optJSONObject("data");
                        JSONObject user = json.optJSONObject("user");
                        String yid = user.optString("yid");
                        UserLoginManager.this.setYid(yid);
                        UserLoginManager.setUserId(user.optString("_id"));
                        UserLoginManager.setNickname(UserLoginManager.this, user.optString("nick_name"));
                        UserLoginManager.setHeadImgUrl(UserLoginManager.this, json.optString("headimgurl"));
                        UserLoginManager.this.saveAccount(yid, UserLoginManager.getNicknameOf(UserLoginManager.this), UserLoginManager.currentUserId());
                    } else if (code != -6666 && !TextUtils.isEmpty(message)) {
                        ToastUtil.showCenteredToast(GlobalContext.getContext(), message, 0);
                    }
                } catch (JSONException e) {
                    Logger.logEvent("WxLogin OnFailed2", e.getMessage());
                }

            }
        });
    }

    /**
     * Fetches the full profile and app configuration, and applies every field from a code-1
     * response. After that it reports user info, re-saves the account, notifies listeners with
     * isAll true and calls the callback.
     */
    public void updateUserInfo(UserInfoCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Sends 1 or 0 depending on the result of the BrandUtils check for this context.
        params.put("is_reviewer", BrandUtils.isOppoHuaweiVivoAllowed(context) ? 1 : 0);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);
        if (ApiConfig.encrypted) {
            jsonParams = AesUtils.encrypt(jsonParams);
        }

        RetrofitHttpManager.post("http://api.example/behaviors/info").params(
                "business_data", jsonParams).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger.logEvent(TAG, "updateUserInfo onSuccess result=" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // A code-1 body without data returns before any state changes, and the
                        // callback is not called.
                        if (data == null)
                            return;
                        // optDouble returns NaN for a missing key, so both balances become NaN if
                        // the server leaves them out.
                        UserLoginManager.setCashBalance(data.optDouble("cash_balance"));
                        UserLoginManager.assignGoldBalance(data.optDouble("gold_balance"));
                        // These three keys write into global ApiConfig fields, with defaults 1,
                        // 2000.0 and 0.
                        ApiConfig.requestVersion = data.optInt("game_level", 1);
                        ApiConfig.delayMillis = data.optDouble("new_reward", 2000.0D);
                        ApiConfig.reviewerFlag = data.optInt("new_reward_flag", 0);
                        UserLoginManager.this.finishNum = data.optInt("finishNum", 0);
                        JSONObject obj = data.optJSONObject("conf_info");
                        if (obj != null) {
                            // A conf_info without parameter_conf stores null, and getParaValue
                            // then returns "0" for every name.
                            UserLoginManager.setParameterConf(UserLoginManager.this, obj.optJSONObject("parameter_conf"));
                            try {
                                String json = obj.optString("xzl_conf");
                                Type mTypeToken =
                                        new TypeToken<List<AssistantEntry>>() {
                                        }.getType();
                                // A missing xzl_conf gives "", which Gson turns into null. If
                                // xzl_list fails to parse after this, the new entries stay but
                                // updateXzlState is skipped.
                                UserLoginManager.this.assistantEntries = new Gson().fromJson(json,
                                        mTypeToken);
                                String list = obj.optString("xzl_list");
                                mTypeToken =
                                        new TypeToken<List<Integer>>() {
                                        }.getType();
                                UserLoginManager.this.xzlList = new Gson().fromJson(list,
                                        mTypeToken);
                                updateXzlState();
                            } catch (Exception e) {
                                // malformed assistant config is ignored
                            }
                        }

                        JSONObject abObj = data.optJSONObject("ab_info");
                        if (null != abObj) {
                            UserLoginManager.this.jsAb =
                                    abObj.optString("js_ab", "s0");
                            UserLoginManager.this.txAb =
                                    abObj.optString("tx_ab", "s0");
                            UserLoginManager.this.dcpcAb =
                                    abObj.optString("dcpc_ab", "s0");
                        }

                        UserLoginManager.this.rightXcCount = data.optInt("right_xc_count", 0);
                        UserLoginManager.this.questionInfo = data.optJSONArray("question_info");
                        UserLoginManager.this.desList = data.optJSONArray("des_list");
                        UserLoginManager.this.activeLevel = data.optInt("active_level", 0);
                        UserLoginManager.this.activeLevelVideoCount = new Gson().fromJson(data.optString("active_level_video_count"), SubmitAnswerEntry.DataDTO.ActiveLevelVideoCountDTO.class);
                        UserLoginManager.this.bigScrollXcCount = data.optInt("big_scroll_xc_count", 9);
                        // Both bubble values fall back to "" and are stored without a title
                        // refresh. setBubbleCash and updateBubbleCash differ only in that refresh.
                        UserLoginManager.setBubbleCash(UserLoginManager.this, data.optString("bubble_cash_balance", ""));
                        UserLoginManager.saveGoldBubble(UserLoginManager.this, data.optString("gold_extract_bubble", ""));
                        UserLoginManager.this.turntablePop = data.optString("turntable_pop", "");
                        UserLoginManager.this.jsVideoCount = data.optInt("js_video_count", 0);
                        UserLoginManager.this.turntableRed = data.optInt("turntable_red", 0);
                        UserLoginManager.setHeadImgUrl(UserLoginManager.this, data.optString("headimgurl"));
                        UserLoginManager.setNickname(UserLoginManager.this, data.optString("nickname"));
                        UserLoginManager.setGender(UserLoginManager.this, data.optString("gender", ""));
                        UserLoginManager.setCreateTime(data.optString("create_time", ""));
                        // Parses the raw response a second time to read data.extract_info.
                        UserLoginManager.this.parseExtractInfo(result);

                        // When url_conf is present, each missing key sets its URL to "".
                        JSONObject urlConf = data.optJSONObject("url_conf");
                        if (urlConf != null) {
                            ApiConfig.userUrl = urlConf.optString("user_agreement_url");
                            ApiConfig.privacyUrl = urlConf.optString("privacy_agreement_url");
                            ApiConfig.logoutUrl = urlConf.optString("cancel_url");
                            ApiConfig.helpCenterUrl = urlConf.optString("help_url");
                        }

                        UserLoginManager.this.recoSwitch = data.optInt("reco_switch", 1);
                        UserLoginManager.setTourist(UserLoginManager.this, data.optBoolean("is_tourists", false));
                        UserLoginManager.isReviewer = data.optInt("is_reviewer", 0);
                        // Runs after gender, user id and create time have been set just above, so
                        // the report carries this response's values.
                        UserLoginManager.this.reportUserInfo();
                        // Writes the current in-memory identity back to MMKV, including a nickname
                        // that a WeChat login stored as the user name.
                        UserLoginManager.this.saveAccount(currentYid(), currentUserName(), currentUserId());
                        UserLoginManager.this.notifyAccountUpdated(true);
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    } else if (jsonObject.getInt("code") == -777) {
                        System.exit(0);
                    }
                } catch (Exception e) {
                    Logger.logEvent(TAG, "updateUserInfo Exception" + e);
                    Logger.logException(e);
                }

            }

            @Override
            public void onError(ApiException e) {
                // Failures are only logged, and the callback is not called.
                Logger.logEvent(TAG, "smsLogin onError e=" + e.getMessage());
            }
        });
    }

    /**
     * Logs in with a WeChat auth code. On success it switches the account, persists it, and posts
     * LoginStateEvent(1) and a person refresh; any other code posts LoginStateEvent(2).
     */
    public void loginWithWeChat(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wechat_code", code);
        try {
            params.put("black_box", SdkManager.getStatus());
        } catch (Exception e) {
            // sent without black_box
        }

        params.put("dev_token", BaseApplication.hsToken);
        params.put("bd_did", "");
        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);
        if (ApiConfig.encrypted) {
            jsonParams = AesUtils.encrypt(jsonParams);
        }

        RetrofitHttpManager.post("http://api.example/login/wechat_submit").params(
                "business_data", jsonParams).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("code", "-1");
                attributes.put("msg", e.getMessage());
                Analytics.trackEvent("wechat_login", attributes);
                Logger.logEvent(TAG, "loginWithWeChat onError e=" + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger.logEvent(TAG, "loginWithWeChat onSuccess result=" + result);

                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.optInt("code");
                    HashMap<String, String> attributes = new HashMap<>();
                    attributes.put("code", "" + code);
                    Analytics.trackEvent("wechat_login", attributes);
                    String message = obj.optString("message");
                    if (code == 1) {
                        JSONObject jsonObj = obj.optJSONObject("data");
                        String yid = jsonObj.getString("yid");
                        UserLoginManager.this.setYid(yid);
                        UserLoginManager.setUserId(jsonObj.getString("user_id"));
                        // getString throws when nickname is missing. The JSONException catch then
                        // leaves yid and user id changed in memory but not saved, and posts no
                        // event.
                        UserLoginManager.setNickname(UserLoginManager.this, jsonObj.getString("nickname"));
                        boolean resigister = jsonObj.optBoolean(
                                "wechat_register");
                        // A newly registered WeChat account is reported as an account change.
                        if (resigister) {
                            AccountHelper.onAccountChanged();
                        }

                        UserLoginManager.this.saveAccount(yid, UserLoginManager.getNicknameOf(UserLoginManager.this), UserLoginManager.currentUserId());
                        Analytics.trackEvent("wx_login_success", null);
                        ToastUtil.showCenteredToast(BaseApplication.getAppContext(), "登录成功", 0);
                        UserLoginManager.this.notifyAccountUpdated(false);
                        UserLoginManager.this.ensureUserInfoLoaded();
                        EventDispatcher.getDefault().post(new LoginStateEvent(1));
                        EventDispatcher.getDefault().post(new PersonRefreshMessageEvent());
                    } else {
                        if (code != -6666 && !TextUtils.isEmpty(message)) {
                            ToastUtil.showCenteredToast(GlobalContext.getContext(), message, 0);
                        }

                        // Posted for every non-1 code, -6666 included, even though that code shows
                        // no toast.
                        EventDispatcher.getDefault().post(new LoginStateEvent(2));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // the first login only marks the state; later logins reload the user info
    public final void ensureUserInfoLoaded() {
        // Example: on a fresh start autoLogin succeeds and only sets the flag; a later WeChat
        // login finds it true and calls updateUserInfo(null).
        if (this.hasLoggedIn) {
            this.updateUserInfo(null);
        }

        this.hasLoggedIn = true;
    }

    /**
     * Maps gender "male" to "1", "female" to "2" and anything else, null included, to "0". It
     * sends user_id, gender and create_time as one JSON string.
     */
    public void reportUserInfo() {
        try {
            Logger.logEvent("devtag", "gender=" + this.gender + ":::user_id:" +
                    userId + ":::" + createTime);
            String genderValue = "0";
            if ("male".equals(this.gender)) {
                genderValue = "1";
            } else if ("female".equals(this.gender)) {
                genderValue = "2";
            }

            JSONObject json = new JSONObject();
            json.put("user_id", userId);
            json.put("gender", genderValue);
            json.put("create_time", createTime);
            // The ad SDK receives the data only once HomeActivity has flagged ad init; the
            // analytics call below runs either way.
            if (HomeActivity.isAdInit) {
                AdTool.getAdTool().getAdxManager().setUserInfo(
                        GlobalContext.getContext(), json.toString(), "");
            }

            Analytics.trackUserInfo(json.toString());
        } catch (Exception e) {
            // reporting is best effort
        }


    }

    /**
     * Removes the keys but leaves the static fields as they are.
     */
    public void clearAccountPrefs() {
        MmkvUtil.clearValue("key_user_account_yid");
        MmkvUtil.clearValue("key_user_account_uname");
        MmkvUtil.clearValue("key_user_account_uid");
    }

    /**
     * Writes MMKV and the static fields together, so the next construction restores exactly these
     * values.
     */
    public void saveAccount(String yid, String un, String uid) {
        MmkvUtil.putString("key_user_account_yid", yid);
        MmkvUtil.putString("key_user_account_uname", un);
        MmkvUtil.putString("key_user_account_uid", uid);
        UserLoginManager.yid = yid;
        UserLoginManager.userId = uid;
        UserLoginManager.userName = un;
    }

    /**
     * Returns at once when a real yid exists. hasExecAutoLogin is set before the request, so
     * retryAutoLogin with maxRetry other than 1 will not start a parallel autoLogin.
     */
    public void touristLogin() {
        Logger.logEvent("touristsLogin", "isUserLogin>>>" + this.isUserLogin());
        if (this.isUserLogin()) {
            return;
        }
        hasExecAutoLogin = true;
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("black_box", SdkManager.getStatus());
        } catch (Exception e) {
            // sent without black_box
        }

        params.put("dev_token", BaseApplication.hsToken);
        params.put("bd_did", "");
        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);
        if (ApiConfig.encrypted) {
            jsonParams = AesUtils.encrypt(jsonParams);
        }

        RetrofitHttpManager.post("http://api.example/login/tourists_submit").params(
                "business_data", jsonParams).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    Logger.logEvent(TAG, "touristsLogin onSuccess result=" + result);
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("code");
                    String message = obj.getString("message");
                    if (code == 1) {
                        AccountHelper.onAccountChanged();
                        UserLoginManager.this.hasExecAutoLogin = true;
                        String yid = obj.getJSONObject("data").getString("yid");
                        // Unlike autoLogin, this uses getString, so a missing user_name or user_id
                        // ends the whole success branch in the catch.
                        UserLoginManager.setUserName(obj.getJSONObject("data").getString("user_name"));
                        UserLoginManager.setUserId(obj.getJSONObject("data").getString("user_id"));
                        UserLoginManager.setTourist(UserLoginManager.this, true);
                        if (!TextUtils.equals(UserLoginManager.currentYid(), yid)) {
                            UserLoginManager.this.setYid(yid);
                            UserLoginManager.this.saveAccount(yid, UserLoginManager.currentUserName(), UserLoginManager.currentUserId());
                        }

                        UserLoginManager.this.ensureUserInfoLoaded();
                        UserLoginManager.this.notifyAccountUpdated(false);
                        EventDispatcher.getDefault().post(new LoginStateEvent(1));
                    } else {
                        Logger.logEvent("touristsLogin failed", message);
                        EventDispatcher.getDefault().post(new LoginStateEvent(2));
                    }
                } catch (Exception e) {
                    Logger.logEvent("touristsLogin failed", e.getMessage());
                }

            }

            @Override
            public void onError(ApiException e) {
                // Network errors only log; no LoginStateEvent is posted.
                Logger.logEvent(TAG, "touristsLogin onError e=" + e.getMessage());
            }
        });
    }

    public void logout(boolean clearAccount) {
        // the launcher that follows a logout asks for a login (WeChat) instead of a new tourist
        this.setYid("yid_logout");
        UserLoginManager.setUserName("");
        UserLoginManager.setUserId("");
        UserLoginManager.setTourist(this, false);
        UserLoginManager.setCashBalance(0.0D);
        UserLoginManager.assignGoldBalance(0.0D);
        UserLoginManager.setHeadImgUrl(this, "");
        bindToken = "";
        this.hasLoggedIn = false;
        CookieUtils.removeCookie("yid");
        // Without clearAccount the previously saved account stays in MMKV, and the next
        // constructor reloads it.
        if (clearAccount) {
            this.clearAccountPrefs();
            // Writes "yid_logout" back after the clear, so the next start reads that sentinel
            // instead of "yid_read_failed".
            MmkvUtil.putString("key_user_account_yid", yid);
        }

        // With false, listeners are not called; screens learn of the logout from MessageEvent(1).
        this.notifyAccountUpdated(false);
        EventDispatcher.getDefault().post(new MessageEvent(1));
    }

    public String getNickname() {
        return this.nickname;
    }

    /**
     * If the body can't be parsed, or extract_info is missing or empty, the previous extractInfo
     * is kept. A Gson failure on the entity is thrown back to the caller.
     */
    public void parseExtractInfo(String result) {
        String extractInfoJson = "";
        try {
            JSONObject object = new JSONObject(result);
            JSONObject data = object.optJSONObject("data");
            if (data == null)
                return;
            extractInfoJson = data.optString("extract_info");
        } catch (Exception e) {
            // unparsable result leaves the extract info unchanged
        }

        if (TextUtils.isEmpty(extractInfoJson)) {
            return;
        }

        extractInfo = GsonUtils.getGson().fromJson(extractInfoJson, ExtractInfoEntity.class);
    }

    /**
     * Removal is posted, so a notification already queued before this call still reaches the
     * listener.
     */
    public void removeListener(LoginStateListener listener) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    synchronized (getListeners(UserLoginManager.this)) {
                        getListeners(UserLoginManager.this).remove(listener);
                    }
                }
            }
        });
    }

    /**
     * When isAll is false, the pass calls no listener. Only setGoldBalance and updateUserInfo pass
     * true.
     */
    public void notifyAccountUpdated(final boolean isAll) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                synchronized (getListeners(UserLoginManager.this)) {
                    Iterator iterator = getListeners(UserLoginManager.this).iterator();

                    while (iterator.hasNext()) {
                        LoginStateListener listener = (LoginStateListener) iterator.next();
                        if (listener != null && isAll) {
                            listener.updateAccountInfo();
                        }
                    }

                }
            }
        });
    }

    public ExtractInfoEntity getExtractInfo() {
        return this.extractInfo;
    }

    public double getGoldBalance() {
        return goldBalance;
    }

    public boolean isTourist() {
        return this.tourist;
    }

    /**
     * Returns its argument, like the other static setters below, which also take the instance
     * explicitly.
     */
    public static String setUserName(String userName) {
        UserLoginManager.userName = userName;
        return userName;
    }

    public static String setUserId(String userId) {
        UserLoginManager.userId = userId;
        return userId;
    }

    public String getGoldBubble() {
        return this.goldBubble;
    }

    public static double setCashBalance(double cashBalance) {
        UserLoginManager.cashBalance = cashBalance;
        return cashBalance;
    }

    public double getCashBalance() {
        return cashBalance;
    }

    public static String getNicknameOf(UserLoginManager userLoginManager) {
        return userLoginManager.nickname;
    }

    public void setBindHint(String hint, boolean needRefresh) {
        this.bindHint = hint;
        if (needRefresh) {
            this.postTitlePopMsg();
        }

    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getBindHint() {
        return this.bindHint;
    }

    public String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public void addActivity(Activity activity) {
        this.activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        this.activities.remove(activity);
    }

    public List<Activity> getActivities() {
        return this.activities;
    }

    /**
     * Posted like removal, and with no duplicate check. A listener added twice is called twice,
     * and one removeListener leaves one copy.
     */
    public void addListener(final LoginStateListener listener) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    synchronized (getListeners(UserLoginManager.this)) {
                        getListeners(UserLoginManager.this).add(listener);
                    }

                }
            }
        });
    }

    public void setGoldBubble(String bubble, boolean needRefresh) {
        this.goldBubble = bubble;
        if (needRefresh) {
            this.postTitlePopMsg();
        }

    }

    public void updateBubbleCash(String bubbleCash, boolean needRefresh) {
        this.bubbleCash = bubbleCash;
        if (needRefresh) {
            this.postTitlePopMsg();
        }

    }

    /**
     * Returns the live list, which also serves as the lock used by every notify pass.
     */
    public static List getListeners(UserLoginManager userLoginManager) {
        return userLoginManager.listeners;
    }

    public static JSONObject setParameterConf(UserLoginManager userLoginManager,
                                              JSONObject parameterConf) {
        userLoginManager.parameterConf = parameterConf;
        return parameterConf;
    }

    /**
     * Always returns null.
     */
    public static LoginCallback resetCallback(UserLoginManager userLoginManager) {
        return null;
    }

    public static String setCreateTime(String createTime) {
        UserLoginManager.createTime = createTime;
        return createTime;
    }

    public static Context getContext(UserLoginManager userLoginManager) {
        return userLoginManager.context;
    }

    public static boolean setTourist(UserLoginManager userLoginManager, boolean isTourist) {
        userLoginManager.tourist = isTourist;
        return isTourist;
    }

    public static String setGender(UserLoginManager userLoginManager, String gender) {
        userLoginManager.gender = gender;
        return gender;
    }

    public static String setNickname(UserLoginManager userLoginManager, String nickname) {
        userLoginManager.nickname = nickname;
        return nickname;
    }

    public static String setHeadImgUrl(UserLoginManager userLoginManager, String headImgUrl) {
        userLoginManager.headImgUrl = headImgUrl;
        return headImgUrl;
    }

    public static String saveGoldBubble(UserLoginManager userLoginManager, String goldBubble) {
        userLoginManager.goldBubble = goldBubble;
        return goldBubble;
    }

    public static String setBubbleCash(UserLoginManager userLoginManager, String bubbleCash) {
        userLoginManager.bubbleCash = bubbleCash;
        return bubbleCash;
    }

    public static double assignGoldBalance(double goldBalance) {
        UserLoginManager.goldBalance = goldBalance;
        return goldBalance;
    }

    /**
     * Returns the live flag, so a caller that sets it changes whether autoLogin runs.
     */
    public static AtomicBoolean getLoginRequesting(UserLoginManager userLoginManager) {
        return userLoginManager.autoLoginRequesting;
    }

    /**
     * Runs on the main thread through postWxListeners. The amount becomes text by concatenation,
     * so 0.5 becomes "0.5" and 1 becomes "1.0".
     */
    private void notifyWxListeners(double money, boolean showDialog) {
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                LoginStateListener listener = (LoginStateListener) iterator.next();
                if (listener != null) {
                    listener.addWxListener("" + money, showDialog);
                }
            }

        }
    }

    public static String getLogTag() {
        return TAG;
    }

    private void notifyTitlePopMsg() {
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                LoginStateListener listener = (LoginStateListener) iterator.next();
                if (listener != null) {
                    listener.updateTitlePopMsg();
                }
            }

        }
    }

    /**
     * addRedListener receives the gold change, not the new total.
     */
    private void notifyRedListeners(double gold, boolean showRedDialog) {
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                LoginStateListener listener = (LoginStateListener) iterator.next();
                if (listener != null) {
                    listener.addRedListener("" + gold, showRedDialog);
                }
            }

        }
    }

    /**
     * Changes the shared static at once on the calling thread, while listeners hear later on the
     * main thread. Example: a balance of 2.0 plus 0.5 stores 2.5 and sends "0.5".
     */
    public void addCashBalance(double money, boolean showDialog) {
        cashBalance += money;

        this.postWxListeners(money, showDialog);

    }

    /**
     * Works like addCashBalance, but for gold: it adds the change to the static total and posts
     * only the change.
     */
    public void addGoldBalance(double addGold, boolean showRedDialog) {
        goldBalance += addGold;

        this.postRedListeners(addGold, showRedDialog);

    }

    /**
     * Posting means listeners always run on the UI thread, even when a network callback changes
     * the balance.
     */
    public final void postRedListeners(final double gold, final boolean showRedDialog) {
        if (MAIN_HANDLER != null) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    notifyRedListeners(gold, showRedDialog);
                }
            });
        }

    }

    public final void postWxListeners(final double money, final boolean showDialog) {
        if (MAIN_HANDLER != null) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    notifyWxListeners(money, showDialog);
                }
            });
        }

    }

    /**
     * setBindHint, setGoldBubble and updateBubbleCash call this when asked for a refresh.
     */
    public void postTitlePopMsg() {
        if (MAIN_HANDLER != null) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    notifyTitlePopMsg();
                }
            });
        }

    }

    public String getBindToken() {
        return bindToken;
    }

    /**
     * Every method is called on the main thread. updateAccountInfo runs only after
     * notifyAccountUpdated(true), and updateTitlePopMsg only after postTitlePopMsg.
     */
    public interface LoginStateListener {
        void updateAccountInfo();

        void updateTitlePopMsg();

        void addRedListener(String money, boolean showDialog);

        void addWxListener(String gold, boolean showRedDialog);
    }
}
