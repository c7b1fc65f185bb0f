/*
 * Static device and process checks. isEmulator scores build fields, known emulator device files
 * and the operator name, passing each hit through report, which notifies the callback and returns
 * 1 to be summed. isRooted looks for su on the PATH, superuser apks and two system properties read
 * by reflection through systemProperty. start runs isLoadedByOtherPackage on a daemon thread that
 * scans /proc/self/maps and calls the callback only on a positive result; a negative or failed
 * check calls nothing.
 */
package detect;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emulator, root and virtual-container checks.
 */
public class EnvironmentChecker {

    public static final String[] EMULATOR_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    public static final String[] ROOT_APKS = {"/system/app/Superuser.apk", "/system/app/SuperSU.apk", "/system/app/Magisk.apk"};
    /**
     * Group 1 is the package directory under /data/data/ or /data/user/<n>/; for
     * "/data/user/0/x.y/lib/a.so" it is "x.y".
     */
    public static final Pattern DATA_DIR = Pattern.compile("/data/(?:data|user/\\d+)/([A-Za-z][\\w.]*)/");

    /**
     * Checks build properties, emulator device files and the network operator; every finding is
     * passed to callback. Two or more findings count as an emulator.
     */
    public static boolean isEmulator(Context context, MessageCallback callback) {
        int hits = 0;
        // Build fields can be null, so each is replaced by an empty string before the string
        // tests.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        if (fingerprint.startsWith("generic") || fingerprint.contains("vbox") || fingerprint.contains("test-keys")) {
            hits += report(callback, "fingerprint:" + fingerprint);
        }
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")) {
            hits += report(callback, "model:" + model);
        }
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        if (hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox86")) {
            hits += report(callback, "hardware:" + hardware);
        }
        if ("Genymotion".equals(Build.MANUFACTURER) || (Build.PRODUCT != null && Build.PRODUCT.startsWith("sdk"))) {
            hits += report(callback, "product:" + Build.MANUFACTURER + "/" + Build.PRODUCT);
        }
        // Each existing file is a separate hit, so two emulator files alone reach the threshold.
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                hits += report(callback, "file:" + path);
            }
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && "android".equalsIgnoreCase(tm.getNetworkOperatorName())) {
                hits += report(callback, "operator:" + tm.getNetworkOperatorName());
            }
        } catch (Exception ignored) {
        }
        // One hit alone, such as only a test-keys fingerprint, returns false.
        return hits >= 2;
    }

    /**
     * Always returns 1, so callers add it straight to their count.
     */
    public static int report(MessageCallback callback, String message) {
        if (callback != null) {
            callback.onMessage(message);
        }
        return 1;
    }

    /**
     * An su binary on the PATH, a superuser app in /system/app, or ro.secure=0 / ro.debuggable=1.
     */
    public static boolean isRooted() {
        String path = System.getenv("PATH");
        if (path != null) {
            // Empty entries from "::" or a trailing ":" are skipped.
            for (String dir : path.split(":")) {
                if (!dir.isEmpty() && new File(dir, "su").exists()) {
                    return true;
                }
            }
        }
        for (String apk : ROOT_APKS) {
            if (new File(apk).exists()) {
                return true;
            }
        }
        // systemProperty gives null on failure, and equals on a literal treats null as no match,
        // so an unreadable property doesn't count as rooted.
        return "0".equals(systemProperty("ro.secure")) || "1".equals(systemProperty("ro.debuggable"));
    }

    public static String systemProperty(String key) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            // SystemProperties isn't public API, so get is reached by reflection; any failure
            // returns null.
            return (String) props.getMethod("get", String.class).invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Scans this process's memory map on a background thread. A mapped file from the data
     * directory of another package means the app was loaded by a virtual-app host; callback then
     * runs on that thread.
     */
    public static void start(final String packageName, final CheckCompleteCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (isLoadedByOtherPackage(packageName) && callback != null) {
                    callback.onComplete();
                }
            }
        }, "env-check");
        // Daemon, so the check never keeps the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    public static boolean isLoadedByOtherPackage(String packageName) {
        // Try-with-resources closes the reader; if the maps file can't be read the result is
        // false.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = DATA_DIR.matcher(line);
                // Only the first data-directory path on each line is checked; the first line
                // naming a package other than packageName returns true at once.
                if (m.find() && !m.group(1).equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
