/*
 * Persists each received device token under "device_token" in the prefs supplied by the UrlConfig.
 * It then publishes the token to the context's AppKeyProvider.
 */
package install;

import android.content.Context;
import android.content.SharedPreferences;

public final class DeviceTokenSaver extends AdBiddingManager {
    public final Context context;

    public DeviceTokenSaver(Context context, UrlConfig config) {
        this.context = context;
    }

    @Override
    public void onTokenReceived(String token, UrlConfig urlConfig) {
        SharedPreferences prefs = urlConfig.getPrefs(this.context);
        // apply updates the in-memory prefs at once and writes to disk asynchronously, before the
        // provider is updated.
        prefs.edit().putString("device_token", token).apply();
        AppKeyProvider.getInstance(this.context).put("device_token", token);
    }
}
