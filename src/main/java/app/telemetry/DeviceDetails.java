/*
 * Reads the device serial through whichever API the running Android version offers.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.os.Build;

public final class DeviceDetails {

    /**
     * The hardware serial; without the phone-state permission Android answers "unknown".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial() {
        try {
            // From API 26 the serial comes from Build.getSerial(), which throws SecurityException
            // without permission; older versions expose the Build.SERIAL field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Build.getSerial();
            }
            return Build.SERIAL;
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }
}
