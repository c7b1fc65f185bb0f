/*
 * Reads a named setting from the current or legacy source, chosen by whether the app's version
 * code is at least 40100. The default value is passed through to either source.
 */
package util;

import android.content.Context;

public class ConfigReader {
    public static String readSetting(Context context, String name, String defaultValue) {

        if (VersionUtils.getVersionCode(context) >= 40100) {
            return settings.SettingsSource.readValue(name, defaultValue);
        } else {
            return settings.SettingsSource.readLegacyValue(name, defaultValue);
        }
    }

}
