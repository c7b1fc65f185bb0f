/*
 * Monitoring callbacks for event sends, user and session info, and initialization status. Only
 * onEventSentOptional accepts a null extra, and only onInit declares a checked JSONException.
 */
package applog.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A listener for SDK monitoring.
 */
public interface StatsListener {
    
    void onEventSentOptional(boolean success, @Nullable JSONObject extra);

    void onEventSent(boolean success, @NonNull JSONObject extra);

    void onUserInfo(@NonNull String userId, @NonNull String user);

    void onSessionInfo(@NonNull String session, @NonNull String scene, @NonNull String reason);

    /**
     * Declares JSONException, so callers of onInit must catch or rethrow it.
     */
    void onInit(boolean success, @Nullable String errorMsg, @NonNull String version,
                @NonNull String ts, @NonNull String appVersion, @NonNull String region, @NonNull String app) throws JSONException;
}
