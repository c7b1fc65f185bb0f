package settings;

import android.provider.Settings;

import app.android.AppContextHolder;

/**
 * Reads named device settings: current versions from Settings.Global, legacy ones from
 * Settings.System. A missing setting or an unreadable store gives defaultValue.
 */
public class SettingsSource {

    public static String readValue(String name, String defaultValue) {
        try {
            String value = Settings.Global.getString(AppContextHolder.getContext().getContentResolver(), name);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String readLegacyValue(String name, String defaultValue) {
        try {
            String value = Settings.System.getString(AppContextHolder.getContext().getContentResolver(), name);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
