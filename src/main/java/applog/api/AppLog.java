package applog.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.sync.Session;
import app.sync.Utils;

/**
 * Static entry to the default {@link AppLogInstance}.
 */
public final class AppLog {

    /**
     * Created once during class initialization and never reassigned.
     */
    public static final AppLogInstance instance;

    public static volatile boolean initialized;

    static {
        // Set before the instance is created, so the flag is false until initialize or
        // initializeWithActivity runs.
        initialized = false;
        instance = createInstance();
    }

    /**
     * Returns a new Session on each call, separate from the default instance.
     */
    public static AppLogInstance createInstance() {
        return new Session();
    }

    /**
     * Initialize the default instance. It can be initialized only once.
     *
     * @param context Context.
     * @param config  Configuration for default instance.
     */
    public static void initialize(@NonNull Context context, @NonNull AppConfig config) {
        // Locking on AppLog.class keeps two concurrent callers from both starting the default
        // instance.
        synchronized (AppLog.class) {
            // Returns without touching config when warnIf reports that the instance is already
            // initialized.
            if (Utils.warnIf(initialized, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                return;
            }
            // Set before start runs, so even if start throws, later calls are still rejected.
            initialized = true;
            // Writes the default "applog_stats" into the caller's config object when no stats name
            // is set.
            if (TextUtils.isEmpty(config.getStatsName())) {
                config.setStatsName("applog_stats");
            }
            instance.start(context, config);
        }
    }

    /**
     * The same as {@link #initialize(Context, AppConfig)}, but with the top activity.
     */
    public static void initializeWithActivity(@NonNull Context context, @NonNull AppConfig config, Activity topActivity) {
        // Shares the lock and flag with initialize, so only one of the two entry points ever
        // starts the instance.
        synchronized (AppLog.class) {
            if (Utils.warnIf(initialized, "Default AppLog is initialized, please create another instance by `new AppLogInstance()`")) {
                return;
            }
            // Set before start runs, so even if start throws, later calls are still rejected.
            initialized = true;
            if (TextUtils.isEmpty(config.getStatsName())) {
                config.setStatsName("applog_stats");
            }
            instance.initializeWithActivity(context, config, topActivity);
        }
    }

    /**
     * Get the default instance.
     */
    public static AppLogInstance getInstance() {
        return instance;
    }

    /**
     * Set whether data should be collected and reported.
     *
     * @param enabled Enable data collecting and reporting.
     */
    public static void setEnabled(boolean enabled) {
        instance.setEnabled(enabled);
    }

    /**
     * Set the listener of data changes.
     *
     * @param resultListener See {@link ResultListener}.
     */
    @AnyThread
    public static void setResultListener(@Nullable ResultListener resultListener) {
        instance.setResultListener(resultListener);
    }

    /**
     * Get the SDK version string.
     */
    @NonNull
    public static String getSdkVersion() {
        return instance.getSdkVersion();
    }

    /**
     * Set custom user-id.
     *
     * @param uniqueId A string which used for user-unique identification.
     */
    public static void setUserUniqueId(@Nullable String uniqueId) {
        instance.setUserUniqueId(uniqueId);
    }
    
    public static void setHeaderListener(HeaderListener listener) {
        instance.setHeaderListener(listener);
    }

    public static HeaderListener getHeaderListener() {
        return instance.getHeaderListener();
    }
    
    public static void addStatsListener(StatsListener idChangeListener) {
        instance.addStatsListener(idChangeListener);
    }
    
    public static void onEventV3(@NonNull String event) {
        instance.onEventV3(event);
    }

    /**
     * Forwards to the two-argument onEventV3; params may be null.
     */
    public static void onEventV32(@NonNull String event, @Nullable JSONObject params) {
        instance.onEventV3(event, params);
    }
}
