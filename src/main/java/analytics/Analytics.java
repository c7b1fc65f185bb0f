package analytics;

import android.util.Log;

import com.dalnora.pack.utils.AppUrlBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.ActivityTracker;
import app.util3.GlobalContext;
import applog.api.AppConfig;
import applog.api.AppLog;

/**
 * The app's event tracking, on the app-log engine (applog.api.AppLog): start() starts it with the
 * app's id and channel, and every event, page and user-info call is handed to it with its params.
 * The engine keeps them and sends them in batches to applog/collect: after its send interval, or
 * when the app goes to the background. The app starts tracking only after the user accepted the
 * privacy terms (not on a first launch), so events before start() are dropped. The several names
 * callers use (trackEvent, report, onEvent, event, track, logEvent) record the same way.
 */
public final class Analytics {

    public static final String TAG = "Analytics";

    private static volatile boolean started;
    /** Sent in each batch's header ("custom"): the device id from setDeviceId. */
    private static final Map<String, Object> HEADER = new ConcurrentHashMap<>();

    private Analytics() {
    }

    public static void start() {
        AppConfig config = new AppConfig(AppUrlBuilder.getAppCode(), "");
        config.channel = AppUrlBuilder.getAppChannel();
        config.customParams = HEADER;
        config.reportImmediately = false;
        // The activity showing now (the launcher, at consent) is already started: its stop counts.
        AppLog.initializeWithActivity(GlobalContext.getContext(), config, ActivityTracker.getInstance().getActivity());
        started = true;
    }

    public static void setDeviceId(String id) {
        HEADER.put("device_id", id == null ? "" : id);
    }

    public static void trackEvent(String event, Map<String, String> params) {
        if (started) {
            AppLog.onEventV32(event, params == null ? null : new JSONObject(params));
        }
    }

    public static void report(String event, Map<String, String> params) {
        trackEvent(event, params);
    }

    public static void onEvent(String event, Map<String, String> params) {
        trackEvent(event, params);
    }

    public static void event(String event, Map<String, String> params) {
        trackEvent(event, params);
    }

    public static void track(String event, Map<String, String> params) {
        trackEvent(event, params);
    }

    public static void logEvent(String event, Map<String, String> params) {
        trackEvent(event, params);
    }

    public static void trackPageEnter(String pageId, Map<String, String> params) {
        trackEvent("page_enter:" + pageId, params);
    }

    public static void trackPageLeave(String pageId, Map<String, String> params) {
        trackEvent("page_leave:" + pageId, params);
    }

    /** userInfo: the user's profile as JSON; its user_id becomes the engine's user id. */
    public static void trackUserInfo(String userInfo) {
        if (!started) {
            return;
        }
        try {
            JSONObject info = new JSONObject(userInfo);
            AppLog.setUserUniqueId(info.optString("user_id", null));
            AppLog.onEventV32("user_info", info);
        } catch (JSONException e) {
            Log.w(TAG, "user info is not JSON: " + userInfo);
        }
    }
}
