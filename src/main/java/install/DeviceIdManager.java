/*
 * Keeps one device id per process, cached in a volatile static field. getDeviceId fills it once
 * under a class lock. The main process loads or creates the id and publishes it through
 * AppKeyProvider preferences under "cdid", while other processes register an IdGenerator for that
 * key and read the id back. clearDeviceId drops the cache and the stored copies.
 */
package install;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.android.ProcessUtils;
import ms.bz.bd.common.PrefsHelper;

public final class DeviceIdManager {

    public static volatile String deviceId;

    public static String getDeviceId(Context context) {
        // Double-checked locking: the volatile read skips the lock once the id is set, and the
        // second check stops two threads from both creating an id.
        if (deviceId == null) {
            synchronized (DeviceIdManager.class) {
                if (deviceId == null) {
                    // Only the main process creates or loads the id and writes it out. Other
                    // processes register a generator and read the id through it.
                    if (ProcessUtils.isMainProcess(context)) {
                        deviceId = loadOrCreateDeviceId(context);
                        AppKeyProvider.getPrefs(context).putString("cdid", deviceId);
                    } else {
                        AppKeyProvider.getPrefs(context).putLazy("cdid", new IdGenerator());
                        deviceId = AppKeyProvider.getPrefs(context).getString("cdid");
                    }
                }
            }
        }
        return deviceId;
    }

    public static void clearDeviceId(Context context) {
        deviceId = null;
        PrefsHelper.getPrefs(context).edit().remove("cdid").apply();
        SharedPreferences sharedPreferences = context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("cdid")) {
            sharedPreferences.edit().remove("cdid").apply();
        }
    }

    /**
     * Replaces only the in-memory value; nothing is written to preferences.
     */
    public static String setDeviceId(String did) {
        deviceId = did;
        return did;
    }

    public static String loadOrCreateDeviceId(Context paramContext) {
        SharedPreferences sharedPreferences = PrefsHelper.getPrefs(paramContext);
        String str = sharedPreferences.getString("cdid", null);
        // On a fresh install both stores lack "cdid", so a random UUID is made and written to
        // both, with cdid_migrate set to true. An id found only in "applog_stats" is copied over
        // the same way.
        if (TextUtils.isEmpty(str)) {
            SharedPreferences preferences = paramContext.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
            str = preferences.getString("cdid", null);
            if (TextUtils.isEmpty(str))
                str = java.util.UUID.randomUUID().toString();
            preferences.edit().putString("cdid", str).apply();
            sharedPreferences.edit().putString("cdid", str).putBoolean("cdid_migrate", true).apply();
        }
        return str;
    }
}
