package app.telemetry;

import android.content.Context;

import install.DeviceIdManager;

/**
 * The device id the SDK hands to its native side: the install SDK's kept cdid.
 */
public final class DeviceIdStore {
    public final Context context;

    private DeviceIdStore(Context context) {
        this.context = context;
    }

    public static DeviceIdStore get(Context context) {
        return new DeviceIdStore(context);
    }

    public String getDeviceId() {
        return context == null ? null : DeviceIdManager.getDeviceId(context);
    }
}
