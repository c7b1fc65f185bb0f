/*
 * Tracks charging state in static fields that two paths update. A poller, posted one second after
 * construction and then every 20 seconds, reads the sticky battery broadcast and sets isCharging,
 * isUsbPowered and isAcPowered. The BatteryReceiver, attached by register(), reacts to battery and
 * power broadcasts by setting batteryState and isCharging. The static getters read these shared
 * fields, so their answers depend on whichever path ran last. unregister() detaches the receiver
 * and drops every pending handler callback, which also ends the polling loop.
 */
package app.pkg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Handler;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;

public class BatteryMonitor {
    public Context context;
    public BatteryReceiver receiver;
    /**
     * Static and shared by every instance; written by the poller and by the receiver's power
     * connected/disconnected cases, and read by getChargeState.
     */
    public static boolean isCharging;
    public static boolean isUsbPowered;
    public static boolean isAcPowered;
    /**
     * Keeps its initial value until a low, okay, connected or disconnected broadcast arrives after
     * register().
     */
    public static String batteryState = "";
    public Intent batteryStatus;
    public Handler handler;
    /**
     * Reschedules itself at the end of each successful run, forming a 20 second loop that only
     * unregister() stops.
     */
    public final Runnable statusPoller;

    public BatteryMonitor(Context context) {
        statusPoller = new Runnable() {
            @Override
            public void run() {
                try {
                    IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                    // Passing a null receiver subscribes nothing and just returns the current
                    // sticky ACTION_BATTERY_CHANGED intent, so this is a one-off read.
                    batteryStatus = context.registerReceiver(null, ifilter);
                    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // A full battery still counts as charging.
                    isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                            status == BatteryManager.BATTERY_STATUS_FULL;

                    // Gives -1 when the extra is missing, which matches neither plug constant, so
                    // both flags below end up false; a wireless source also leaves both false.
                    int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    isUsbPowered = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
                    isAcPowered = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
                    BLogger.d("BatteryListener", isCharging + "  " + isUsbPowered + "  " + isAcPowered);
                    // This call is inside the try, so an exception earlier in the run, such as a
                    // null sticky intent, is swallowed and the loop is not rescheduled.
                    handler.postDelayed(statusPoller, 20000);
                } catch (Exception e) {

                }
            }
        };
        this.context = context;
        receiver = new BatteryReceiver();
        // The no-argument Handler binds to the constructing thread's Looper, so the monitor must
        // be created on a thread that has one, and the poller then runs on that thread.
        handler = new Handler();
        // The first poll comes after one second and does not depend on register() having been
        // called.
        handler.postDelayed(statusPoller, 1000);
    }


    /**
     * Returns AudioManager's ringer mode constant as a decimal string, for example "2" for normal,
     * or "unknown" if the lookup or the call throws.
     */
    public static String getRingerMode2(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = audioManager.getRingerMode();
            return "" + ringerMode;
        } catch (Exception e) {
        }
        return "unknown";
    }

    /**
     * Derived only from the cached static flags, so it reflects the last poll or power broadcast;
     * charging with neither USB nor AC set, as with wireless power, gives "charge".
     */
    public static String getChargeState() {
        if (isCharging) {
            if (isUsbPowered) {
                return "usb";
            } else if (isAcPowered) {
                return "ac";
            } else {
                return "charge";
            }
        } else {
            return "no charge";
        }
    }

    /**
     * Formats level/scale as a percentage. Level 57 and scale 100 give 0.57, then 57.0, so the
     * result is "57.0%". Level 1 and scale 3 round HALF_UP to 0.33 and give "33.0%".
     */
    public static String getBatteryLevel(Context context) {
        try {
            double BatteryPct = -1.0;
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // If either extra is missing, BatteryPct stays -1.0 and the returned text is
                // "-100.0%".
                if (level != -1 && scale != -1) {
                    // A zero scale makes the BigDecimal division throw, which lands in the catch
                    // and yields "unknown".
                    BatteryPct = DecimalMath.divide2((double) level, (double) scale);
                }
                return DecimalMath.multiply2(BatteryPct, 100.0) + "%";
            }
        } catch (Exception e) {
            String ee = e.toString();
        }
        return "unknown";
    }


    /**
     * Must run before unregister(), since Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    public void register() {
        if (receiver != null) {
            if (context != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
                intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
                intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
                intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                context.registerReceiver(receiver, intentFilter);
            }
        }
    }

    public void unregister() {
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver);
        }
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, which stops
            // the statusPoller loop.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static String getBatteryState() {
        return batteryState;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing monitor; it writes the
     * monitor's static fields directly.
     */
    public class BatteryReceiver extends BroadcastReceiver {

        public BatteryReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            switch (intent.getAction()) {
                // Battery changed broadcasts are only logged; the charge flags come from the
                // poller instead.
                case Intent.ACTION_BATTERY_CHANGED:
                    BLogger.d("BatteryListener", "battery_change");
                    break;
                case Intent.ACTION_BATTERY_LOW:
                    BLogger.d("BatteryListener", "battery_low");
                    batteryState = "battery_low";
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    BLogger.d("BatteryListener", "battery_okay");
                    batteryState = "battery_okay";
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    BLogger.d("BatteryListener", "battery_connected");
                    batteryState = "battery_connected";
                    // Only isCharging changes here; the USB and AC flags keep their old values
                    // until the next poll.
                    isCharging = true;
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    BLogger.d("BatteryListener", "battery_disconnected");
                    batteryState = "battery_disconnected";
                    isCharging = false;
                    break;
            }
        }
    }


}
