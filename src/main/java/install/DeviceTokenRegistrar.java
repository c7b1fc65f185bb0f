/*
 * Registers itself with the context's AppKeyProvider under "device_token" when constructed. Its
 * token and failure callbacks are empty.
 */
package install;

import android.content.Context;

public final class DeviceTokenRegistrar extends AdBiddingManager implements AppKeyProvider.Listener {
    public DeviceTokenRegistrar(Context context) {
        AppKeyProvider.getInstance(context).register("device_token", this);
    }

    @Override
    public void onTokenReceived(String token, UrlConfig config) {
    }

    @Override
    public void onFailure(String error) {
    }
}
