/*
 * Supplies the device and app string fields of a report through static getters. The context stored
 * by init is preferred, else the shared application context. Several getters catch failures and
 * return an empty string. REPORT_ID stays fixed for the life of the process, while the device id
 * comes from AppInfo's stored value.
 */
package app.report;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.UUID;

import app.android.AppContextHolder;

/**
 * Device and app fields of every report. Values that cannot be read are "".
 */
public class AdInfo {

    /**
     * init stores only the application context here, so the static field keeps no activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /** One id per process run. */
    public static final String REPORT_ID = UUID.randomUUID().toString();

    public static void init(Context ctx) {
        // getApplicationContext keeps the stored context independent of the caller's lifecycle.
        context = ctx.getApplicationContext();
    }

    public static Context ctx() {
        // Until init runs, every ctx() call falls back to AppContextHolder.
        return context != null ? context : AppContextHolder.getContext();
    }

    public static String getUserAgent(Context ctx) {
        // http.agent is the runtime's default HTTP user agent; the ctx argument is not used.
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    public static String getReportId() {
        return REPORT_ID;
    }

    public static String getVersionName() {
        try {
            // A missing package, or a null context that throws, is caught and gives "".
            return ctx().getPackageManager().getPackageInfo(ctx().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static String getVersionCode() {
        try {
            // versionCode is the int code turned into text, e.g. 42 becomes "42".
            return String.valueOf(ctx().getPackageManager().getPackageInfo(ctx().getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBoxPkgName() {
        return ctx().getPackageName();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getAndroidId() {
        return AppInfo.getAndroidId();
    }

    public static String getDeviceId() {
        return AppInfo.getDeviceId();
    }

    /**
     * Needs READ_PHONE_STATE (and is denied to apps on Android 10+): "" then.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getDeviceSerial() {
        try {
            // Build.getSerial exists from API 26; older releases read the Build.SERIAL field
            // instead.
            return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getImei() {
        try {
            // Without the phone permission getDeviceId throws a SecurityException, which is caught
            // like any other failure.
            String imei = ((TelephonyManager) ctx().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei != null ? imei : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hardware address of wlan0 as aa:bb:..; "" when there is none.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface nif = NetworkInterface.getByName("wlan0");
            // getByName gives null when there is no wlan0 interface, and getHardwareAddress can
            // give null too; both cases end as "".
            byte[] mac = nif != null ? nif.getHardwareAddress() : null;
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // %02x prints each byte as two lowercase hex digits, so six bytes give a
                // 17-character string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * BSSID of the connected Wi-Fi access point.
     */
    @SuppressWarnings("deprecation")
    public static String getWifiMac() {
        try {
            // The Wi-Fi service is looked up on the application context; a missing connection or
            // BSSID gives "".
            WifiInfo info = ((WifiManager) ctx().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            return info != null && info.getBSSID() != null ? info.getBSSID() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The "Hardware" line of /proc/cpuinfo, else Build.HARDWARE.
     */
    public static String getCpuInfo() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A colon must come after the first character; the value is everything after the
                // first colon, trimmed, e.g. "Hardware\t: abc" gives "abc".
                if (line.startsWith("Hardware") && line.indexOf(':') > 0) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when the file has no Hardware line or cannot be read.
        return Build.HARDWARE;
    }

    public static String getCpuCoreNum() {
        return String.valueOf(Runtime.getRuntime().availableProcessors());
    }

    /**
     * Total RAM in bytes.
     */
    public static String getTotalRam() {
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ((ActivityManager) ctx().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
            // totalMem is returned as decimal text in bytes.
            return String.valueOf(mi.totalMem);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * "widthxheight,dpi", e.g. "1080x2340,440".
     */
    public static String getDisplayMetrics() {
        // There is no try here, so an exception raised through ctx() reaches the caller.
        DisplayMetrics dm = ctx().getResources().getDisplayMetrics();
        // widthPixels and heightPixels follow the current orientation, so the two numbers swap in
        // landscape.
        return dm.widthPixels + "x" + dm.heightPixels + "," + dm.densityDpi;
    }

    public static String getNetworkOperator() {
        try {
            // The code is the numeric MCC plus MNC of the registered network.
            return ((TelephonyManager) ctx().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Free bytes of the app's data partition.
     */
    public static String getRemainCapacity(Context ctx) {
        try {
            // The ctx argument is used here, not ctx(); getFilesDir lies on the internal data
            // partition, and getAvailableBytes counts the bytes the app can use there.
            return String.valueOf(new StatFs(ctx.getFilesDir().getAbsolutePath()).getAvailableBytes());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTotalCapacity(Context ctx) {
        try {
            // Measures the same partition as getRemainCapacity, but gives its total size instead
            // of its free space.
            return String.valueOf(new StatFs(ctx.getFilesDir().getAbsolutePath()).getTotalBytes());
        } catch (Exception e) {
            return "";
        }
    }
}
