package app.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import app.android.AppContextHolder;

/**
 * Facts about this install, read through the application context: the app's own device id (a
 * random id made on first use and kept in the "app_info" preferences), the system ANDROID_ID and
 * the package name.
 */
public final class AppInfo {

    private static final String PREFS = "app_info";
    private static final String KEY_DEVICE_ID = "device_id";

    private AppInfo() {
    }

    public static synchronized String getDeviceId() {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** The system ANDROID_ID, or "" when the system has none. */
    public static String getAndroidId() {
        String id = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getPackageName() {
        return AppContextHolder.getContext().getPackageName();
    }
}
