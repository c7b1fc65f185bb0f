package app.telemetry;

import android.content.Context;

/**
 * Keeps the extra settings string the SDK was started with.
 */
public final class Settings {

    public static void save(Context context, String extra) {
        AppPrefs.get(context).edit().putString("sdk_extra", extra).apply();
    }
}
