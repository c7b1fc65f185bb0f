package app.report;

import android.content.Context;

import com.aliyun.sls.android.producer.LogProducerResult;
import com.appbox.retrofithttp.RetrofitHttpManager;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import util.SpUtils;

/**
 * The SLS (STS) credentials of ReportEngine. Credentials are fetched from the confme service
 * (POST sls/token), stored in the "d_data" preference "report_sdk_sls_config" that
 * ReportEngine.loadSlsConfig reads, and handed to the listeners.
 */
public class SlsTokenCache {

    public interface SlsConfigListener {
        void slsConfigCallback(String accessKeyId, String accessKeySecret, String securityToken);
    }

    public static final int STATE_NONE = 0;
    public static final int STATE_FETCHING = 1;
    public static final int STATE_VALID = 2;
    public static final int STATE_INVALID = 3;

    public static volatile int tokenState = STATE_NONE;
    /** Issue time of the credentials, epoch seconds. */
    public static long currentTime;
    /** Lifetime of the credentials in seconds, counted from currentTime. */
    public static long tokenExpireTime;
    public static final Map<String, String> cache = new ConcurrentHashMap<>();
    public static final List<SlsConfigListener> listeners = new CopyOnWriteArrayList<>();
    /** Start of the last fetch, epoch ms; fetches are at least a minute apart. */
    public static long lastFetch;

    public static void addListener(SlsConfigListener listener) {
        listeners.add(listener);
    }

    public static boolean isExpired(long expireAtSeconds) {
        return System.currentTimeMillis() / 1000 >= expireAtSeconds;
    }

    /**
     * The producer rejected the credentials: the next refresh fetches new ones.
     */
    public static void onProducerError(LogProducerResult result, String reqId, String errorMessage) {
        tokenState = STATE_INVALID;
        cache.put("lastError", result + " " + reqId + " " + errorMessage);
    }

    /**
     * Starts one background fetch unless a fetch is running, valid credentials are held or the
     * last fetch began less than a minute ago.
     */
    public static synchronized void refresh() {
        if (tokenState == STATE_FETCHING || System.currentTimeMillis() - lastFetch < 60_000L) {
            return;
        }
        if (tokenState == STATE_VALID && !isExpired(currentTime + tokenExpireTime)) {
            return;
        }
        tokenState = STATE_FETCHING;
        lastFetch = System.currentTimeMillis();
        new Thread(SlsTokenCache::fetch, "sls-token").start();
    }

    public static void fetch() {
        try {
            HttpUrl url = RetrofitHttpManager.redirect(HttpUrl.get("https://confme." + UrlConfig.DOMAIN + "sls/token"));
            Request request = new Request.Builder().url(url).post(new FormBody.Builder().build()).build();
            String body;
            try (Response response = ApiClient.getInstance().httpClient.newCall(request).execute()) {
                body = response.body() != null ? response.body().string() : "";
            }
            JSONObject data = new JSONObject(body).getJSONObject("data");
            String id = data.optString("access_key_id", "");
            String secret = data.optString("access_key_secret", "");
            String token = data.optString("token", "");
            if (id.isEmpty() || secret.isEmpty() || token.isEmpty()) {
                tokenState = STATE_INVALID;
                return;
            }
            currentTime = data.optLong("current_time", System.currentTimeMillis() / 1000);
            tokenExpireTime = data.optLong("token_expire_time", 0L);
            SpUtils.init();
            SpUtils.context.getSharedPreferences("d_data", Context.MODE_PRIVATE).edit()
                    .putString("report_sdk_sls_config", data.toString()).apply();
            cache.put("slsCache", id + "&" + secret + "&" + token);
            tokenState = STATE_VALID;
            for (SlsConfigListener listener : listeners) {
                listener.slsConfigCallback(id, secret, token);
            }
        } catch (Exception e) {
            tokenState = STATE_INVALID;
        }
    }
}
