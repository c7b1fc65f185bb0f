package device;

import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.android.AppContextHolder;

public final class DeviceIdentifier {

    /**
     * The ANDROID_ID, or "" when it cannot be read.
     */
    public static String getDeviceId() {
        try {
            String id = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Base64 (no line breaks) of the UTF-8 bytes; null gives "".
     */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
