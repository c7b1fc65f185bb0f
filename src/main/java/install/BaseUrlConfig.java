/*
 * Pairs a register service's address with flags, and picks its preference file: the overseas file
 * when oversea is true, the other file otherwise.
 */
package install;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the register request goes and the preferences that belong to that service.
 */
public class BaseUrlConfig {
    public final UrlSpec spec;
    public final boolean canSwitch;
    public final boolean hasAnalytics;
    public final boolean oversea;

    public BaseUrlConfig(UrlSpec spec, boolean canSwitch, boolean hasAnalytics, boolean oversea) {
        this.spec = spec;
        this.canSwitch = canSwitch;
        this.hasAnalytics = hasAnalytics;
        this.oversea = oversea;
    }

    public UrlSpec getSpec() {
        return spec;
    }

    public SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(oversea ? "ug_install_settings_pref_oversea" : "ug_install_settings_pref", Context.MODE_PRIVATE);
    }
}
