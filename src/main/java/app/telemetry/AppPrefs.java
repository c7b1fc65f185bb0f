package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's preferences file (app track, region, user agent, language).
 */
public final class AppPrefs {

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("metasec_app_prefs", Context.MODE_PRIVATE);
    }
}
