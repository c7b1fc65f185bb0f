/*
 * Holds mutable static request settings and fetches the server config that updates several of
 * them. requestConfig counts attempts in MmkvUtil and reports each to Analytics, then posts to the
 * config endpoint. On a response with code 1 it sets the encryption, reviewer and peakingCity
 * flags, retries auto-login, preloads a first song and refreshes the account when activate is set.
 * The callback is told the outcome. reportAgreements reads the encryption flag to decide whether
 * each agreement URL is sent AES-encrypted, so the server's choice applies only after a successful
 * config response.
 */
package app.config;

import android.text.TextUtils;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.utils.VideoPreloader;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.AccountHelper;
import analytics.Analytics;
import app.util3.Logger;
import app.util3.MmkvUtil;
import login.UserLoginManager;

/**
 * 接口请求参数管理
 */
public class ApiConfig {


    /**
     * Starts true, so reports sent before the config arrives are encrypted; the config's
     * is_encrypt value overwrites it.
     */
    public static boolean encrypted = true;

    public static String privacyUrl = "http://web.example/private?package_name=com.example.app&debug=false";
    public static String helpCenterUrl = "http://web.example/help_center?package_name=com.example.app";
    public static String userUrl = "http://web.example/user?package_name=com.example.app&debug=false";

    /**
     * An empty string means nothing to report; reportAgreements calls equals on it, so it must
     * stay non-null.
     */
    public static String pendingReportUrl = "";

    public static boolean enabled = true;

    public final static String tag = "\u37ff";

    public static String getTag() {
        return tag;
    }

    public static double delayMillis = 2000;

    public static int requestVersion = 1;

    public static int configRetryCount;

    public static int getCount;

    public static void requestConfig(final ConfigCallback callback) {

        Logger.logEvent("MiitHelper", "start request config");
        HashMap<String, String> properties = new HashMap<>();
        properties.put("request_config", System.currentTimeMillis() + "");
        // The stored counter defaults to 1 and is saved incremented, so successive calls track
        // get_count 1, 2, 3; this local hides the static getCount field.
        int getCount = MmkvUtil.getInt("key_request_config", 1);
        properties.put("get_count", getCount + "");
        Analytics.track("u_request_config", properties);
        // The count is saved before the request is sent, so failed requests are counted too.
        MmkvUtil.putInt("key_request_config", getCount + 1);
        RetrofitHttpManager.post("http://api.example/config")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // A transport or API error reports false and leaves every config field
                            // unchanged.
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onSuccess(String responseBody) {
                        super.onSuccess(responseBody);
                        boolean success = false;
                        try {
                            Logger.logEvent(getTag(), "requestConfig=" + responseBody);
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.optInt("code");
                            JSONObject dataJson = jsonObject.optJSONObject("data");
                            // A missing "data" object makes dataJson null and this line throws;
                            // the catch logs it and the callback receives false.
                            JSONObject configDataJson = dataJson.optJSONObject("config_data");
                            if (code == 1) {
                                boolean activate = configDataJson.optBoolean("activate");
                                // optBoolean gives false when the key is absent, so a config
                                // without is_encrypt turns encryption off.
                                encrypted = dataJson.optBoolean("is_encrypt");
                                UserLoginManager.getInstance().retryAutoLogin(1);
                                peakingCity = dataJson.optBoolean("peaking_city");
                                String first_song = dataJson.optString("first_song","");
                                // An empty or absent first_song skips preloading; otherwise the
                                // image loader's resolved URL is handed to the preloader.
                                if (!TextUtils.isEmpty(first_song)){
                                    String url = BaseApplication.getImageLoader().resolveUrl(first_song);
                                    VideoPreloader.getInstance().preload(url);
                                }
                                // Defaults to 0 when is_reviewer is absent.
                                UserLoginManager.isReviewer = dataJson.optInt("is_reviewer", 0);
                                if (activate){
                                    AccountHelper.refresh();
                                }
                                // Set last, so an exception in any step above leaves the result
                                // false even if earlier fields were already updated.
                                success = true;
                            }

                        } catch (Exception e) {
                            Logger.logEvent(getTag(), "requestConfig error=" + e);
                        } finally {
                            // The finally block reports exactly once per successful HTTP response,
                            // whether parsing worked, failed, or the code was not 1.
                            if (callback != null) {
                                callback.onResult(success);
                            }
                        }
                    }
                });
    }


    public static boolean adAllowed = false;

    public interface ConfigCallback {
        void onResult(boolean success);
    }

    public static String logoutUrl = "http://h5.example/h5/online/index.html#/is_log_out?package_name=com.example.app";

    public static boolean isAdEnabled() {
        // Reads true when no status has been stored yet.
        return MmkvUtil.getBoolean("key_ad_status", true);
    }

    public static String reportUrl = "";

    public static boolean peakingCity;

    public static void reportAgreements() {
        // Each non-empty URL field is posted on its own, so up to two requests are sent per call.
        if (!pendingReportUrl.equals("")) {
            Map<String, String> param = new HashMap<>();
            param.put("url", pendingReportUrl);
            // For example, the URL "x" becomes the JSON {"url":"x"}, which is AES-encrypted when
            // encrypted is true and sent as plain JSON otherwise.
            String json = encrypted ? AesUtils.encrypt(new Gson().toJson(param)) : new Gson().toJson(param);
            RetrofitHttpManager.post("http://api.example/agreement_report")
                    .params("business_data", json)
                    .execute(new SimpleCallBack<String>() {
                        // Results are ignored and the URL fields are not cleared, so each later
                        // call posts the same URLs again.
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String s) {

                        }
                    });
        }
        if (!reportUrl.equals("")) {
            Map<String, String> param = new HashMap<>();
            param.put("url", reportUrl);
            String json = encrypted ? AesUtils.encrypt(new Gson().toJson(param)) : new Gson().toJson(param);
            RetrofitHttpManager.post("http://api.example/agreement_report")
                    .params("business_data", json)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String s) {

                        }
                    });
        }
    }

    public static int reviewerFlag;
}
