package analytics;

import android.util.Log;

import java.util.Map;

/**
 * The app's event tracking. Events are written to the log (tag "Analytics") with their params
 * and the device id, once start() has run: the app starts tracking only after the user accepted
 * the privacy terms (not on a first launch), so events before start() are dropped. The several
 * names callers use (trackEvent, report, onEvent, event, track, logEvent) record the same way.
 */
public final class Analytics {

    public static final String TAG = "Analytics";

    private static volatile boolean started;
    private static volatile String deviceId = "";

    private Analytics() {
    }

    public static void start() {
        started = true;
        Log.i(TAG, "start device=" + deviceId);
    }

    public static void setDeviceId(String id) {
        deviceId = id == null ? "" : id;
    }

    public static void trackEvent(String event, Map<String, String> params) {
        if (!started) {
            return;
        }
        Log.i(TAG, event + " " + (params == null ? "{}" : params.toString()) + " device=" + deviceId);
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

    /** userInfo: the user's profile as JSON. */
    public static void trackUserInfo(String userInfo) {
        if (started) {
            Log.i(TAG, "user_info " + userInfo + " device=" + deviceId);
        }
    }
}
