package applog.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The instance of one App.
 */
public interface AppLogInstance {

    /**
     * Initialize the instance.
     *
     * @param context  Context.
     * @param appConfig The application level configuration. See {@link AppConfig}.
     */
    void start(@NonNull Context context, @NonNull AppConfig appConfig);

    /**
     * Enable or disable data collecting and reporting.
     *
     * @param enabled Enable or not.
     */
    void setEnabled(boolean enabled);

    /**
     * Get the header listener.
     */
    HeaderListener getHeaderListener();
    
    /**
     * Paired with getHeaderListener; AppLog forwards both calls straight to the instance.
     */
    void setHeaderListener(HeaderListener listener);
    
    /**
     * Add a listener for SDK monitoring.
     *
     * @param listener See {@link StatsListener}.
     */
    void addStatsListener(StatsListener listener);
    
    /**
     * Set the listener of data changes.
     *
     * @param listener See {@link ResultListener}.
     */
    @AnyThread
    void setResultListener(@Nullable ResultListener listener);

    /**
     * Reports its own state and is separate from the static AppLog.initialized flag.
     */
    boolean isInitialized();

    boolean isStarted();

    /**
     * Set custom user-id.
     *
     * @param uniqueId A string which used for user-unique identification.
     */
    void setUserUniqueId(@Nullable String uniqueId);

    /**
     * Get custom user-id.
     */
    String getUserUniqueId();
    
    /**
     * Log the event with params.
     *
     * @param event The name of event.
     * @param eventParams The params of that event, a JSONObject.
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject eventParams);

    /**
     * Single-argument form used by AppLog.onEventV3(String).
     */
    void onEventV3(@NonNull String event);

    /**
     * Declared non-null, so implementations must return a string even before any ID is known.
     */
    @NonNull
    String getDid();

    /**
     * Get the SDK version string.
     */
    @NonNull
    String getSdkVersion();
    
    /**
     * Declared non-null, like getDid and getSdkVersion.
     */
    @NonNull
    String getAppId();
    
    /**
     * The same as {@link #start(Context, AppConfig)}, but with the top activity.
     */
     void initializeWithActivity(@NonNull Context context, @NonNull AppConfig appConfig, Activity topActivity);
}
