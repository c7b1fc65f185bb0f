/*
 * Runs device environment checks and reports the results: root, emulator, virtual container,
 * hooking frameworks, USB debugging, proxy, VPN and developer settings. Most checks return false
 * when they throw and send a "cheating_user_status" event whose isError value names the check.
 * buildStatusJson packs the nine results as "1"/"0" under short keys. reportStatus stores them in
 * the static flags and sends them under readable keys, together with accessibility service data
 * from AccessibilityProbe. The virtual container check reads virtualAppFlag, which is only set
 * once the EnvironmentChecker started by startVirtualAppCheck completes, so that call has to come
 * first for the flag to count.
 */
package app.pkg;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import detect.CheckCompleteCallback;
import detect.EnvironmentChecker;
import detect.MessageCallback;
import detect.XposedChecker;

public class CheatStatusChecker {
    /**
     * Holds the cached results of the last reportStatus run; buildStatusJson neither reads nor
     * writes them.
     */
    public static boolean isHooked;
    public static boolean isRooted;
    public static boolean isEmulator;
    public static boolean isVirtualApk;
    public static boolean isXposedHooked;
    public static boolean isUsbDebugEnabled;
    public static boolean isWifiProxy;
    public static boolean isVpnEnabled;
    public static boolean isDevSettingsOpen;
    public static boolean virtualAppFlag;
    /**
     * hasSuFiles treats the device as rooted when any of these paths exists.
     */
    public static final String[] suBinaryPaths = {"/su", "/su/bin/su", "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/system/xbin/su",
            "/system/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/system/bin/cufsdosck", "/system/xbin/cufsdosck", "/system/bin/cufsmgr",
            "/system/xbin/cufsmgr", "/system/bin/cufaevdd", "/system/xbin/cufaevdd", "/system/bin/conbb", "/system/xbin/conbb"};
    /**
     * Package names that hasVirtualAppMap looks for in the process memory map.
     */
    public static List<String> virtualAppPackages = new ArrayList<>();
    /**
     * Store packages that getInstalledMarkets matches against the installed package list.
     */
    public static List<String> marketPackages = new ArrayList<>();
    /**
     * Set by the first startVirtualAppCheck call so later calls return at once, even if that first
     * start failed.
     */
    public static boolean initialized = false;
    /**
     * Count of enabled accessibility services, taken from AccessibilityProbe during reportStatus.
     */
    public static int serviceCount;
    public static boolean checkEnabled = true;
    /**
     * When false, hasXposedInstaller skips the package scan and returns false.
     */
    public static boolean xposedCheckEnabled = true;

    static {
        virtualAppPackages.add("com.droi.adocker.pro");
        virtualAppPackages.add("com.bly.dkplat");
        marketPackages.add("com.tencent.android.qqdownloader");
        marketPackages.add("com.xiaomi.market");
        marketPackages.add("com.oppo.market");
        marketPackages.add("com.bbk.appstore");
        marketPackages.add("com.huawei.appmarket");
    }

    /**
     * Runs every check again on each call instead of reading the cached flags; a JSONException
     * leaves only the keys added so far in the output.
     */
    public static String buildStatusJson(Context context) {
        JSONObject statusJson = new JSONObject();
        try {
            statusJson.put("ir", isRootedDevice() ? "1" : "0");
            statusJson.put("ie", isEmulatorDevice(context) ? "1" : "0");
            statusJson.put("irv", isRunningInVirtualApk(context) ? "1" : "0");
            statusJson.put("ix", isXposedExistAndDisableIt() ? "1" : "0");
            statusJson.put("ih", isHookDetected(context) ? "1" : "0");
            statusJson.put("io", isUsbDebugOpen(context) ? "1" : "0");
            statusJson.put("iw", isWifiProxySet(context) ? "1" : "0");
            statusJson.put("id", isDeviceInVpn() ? "1" : "0");
            statusJson.put("ids", isDevelopmentSettingOpen(context) ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return statusJson.toString();
    }

    /**
     * Stops at the first positive check, in the order installed packages, mapped libraries, call
     * stack.
     */
    public static boolean isHookDetected(Context context) {
        try {
            if (hasXposedInstaller(context) || hasHookLibraryMapped() || hasHookInStack()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("isError", "isHook_" + e.getMessage());
            ReportHandler.onEvent("cheating_user_status", params);
            return false;
        }
    }

    public static boolean hasXposedInstaller(Context context) {
        if (!xposedCheckEnabled) {
            return false;
        }
        // Uses PackageScanner's package list for this context; a match on either name is enough.
        for (String packageName : PackageScanner.getInstance().getMyPackageNames(context)) {
            if (packageName.equals("de.robv.android.xposed.installer")) {
                return true;
            }
            if (packageName.equals("com.saurik.substrate")) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasHookLibraryMapped() {
        try {
            Set<String> mapSet = new HashSet<>();
            // Points to the same file as /proc/self/maps, built from the process id.
            String mapPath = "/proc/" + android.os.Process.myPid() + "/maps";
            BufferedReader mapReader = new BufferedReader(new FileReader(mapPath));
            String mapLine = null;
            while ((mapLine = mapReader.readLine()) != null) {
                // Keeps only mappings whose path ends in .so or .jar; the set drops the repeats
                // that appear when one file is mapped into several regions.
                if (mapLine.endsWith(".so") || mapLine.endsWith(".jar")) {
                    // The path is the last space-separated field, so a line ending in "
                    // /system/framework/XposedBridge.jar" yields
                    // "/system/framework/XposedBridge.jar".
                    int n = mapLine.lastIndexOf(" ") + 1;
                    mapSet.add(mapLine.substring(n));
                }
            }
            mapReader.close();
            Iterator<String> iterator = mapSet.iterator();
            while (iterator.hasNext()) {
                String line = iterator.next();

                if (line.contains("com.saurik.substrate")) {
                    return true;
                }
                if (line.contains("XposedBridge.jar")) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any read failure, including an unreadable maps file, counts as no hook.
            return false;
        }
        return false;
    }

    // A second ZygoteInit frame or a Substrate/Xposed frame in the current stack means the runtime is hooked
    public static boolean hasHookInStack() {
        try {
            // Throwing and catching here is how the method obtains the current thread's stack
            // frames.
            throw new Exception("findhook");
        } catch (Exception e) {
            int count = 0;

            for (StackTraceElement element: e.getStackTrace()) {
                if (element.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    count++;
                    // The count runs over the whole stack, so the two ZygoteInit frames need not
                    // be adjacent.
                    if (count == 2) {
                        return true;
                    }
                }

                if (element.getClassName().equals("com.saurik.substrate.MS$2") && element.getMethodName().equals("invoked")) {
                    return true;
                }

                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge") && element.getMethodName().equals("main")) {
                    return true;
                }

                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge") && element.getMethodName().equals("handleHookedMethod")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isRunningInVirtualApk(Context context) {
        try {
            // virtualAppFlag is checked first, then the maps scan; isVirtualApkByContext always
            // returns false, so it never decides the result.
            if (virtualAppFlag || hasVirtualAppMap() || isVirtualApkByContext(context)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("isError", "isRunningInVirtualApk_" + e.getMessage());
            ReportHandler.onEvent("cheating_user_status", params);
            return false;
        }
    }

    // The emulator check only runs while the install list report switch is off
    public static Boolean isEmulatorDevice(Context context) {
        // A null AdTool or manager also gives false without running the check.
        if (AdTool.getAdTool() != null && AdTool.getAdTool().getAdxManager() != null && !AdTool.getAdTool().getAdxManager().isApkInstallListReportSwitch()) {
            try {
                // Messages from the checker are ignored; only the returned result is used.
                return EnvironmentChecker.isEmulator(context, new MessageCallback() {
                    @Override
                    public void onMessage(String message) {

                    }
                });
            } catch (Exception e) {
                HashMap<String, String> params = new HashMap<>();
                params.put("isError", "isEmulator_" + e.getMessage());
                ReportHandler.onEvent("cheating_user_status", params);
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isXposedExistAndDisableIt() {
        try {
            // Returns XposedChecker's result unchanged; a throw becomes false plus an error event.
            return XposedChecker.getInstance().disableIfPresent();
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("isError", "isXposedExistAndDisableIt_" + e.getMessage());
            ReportHandler.onEvent("cheating_user_status", params);
            return false;
        }
    }

    public static boolean isUsbDebugOpen(Context context) {

        try {
            // An absent setting defaults to 0, which counts as disabled.
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("isError", "isOpenedUSBDebug_" + e.getMessage());
            ReportHandler.onEvent("cheating_user_status", params);
            return false;
        }
    }

    /**
     * Reports root when any listed path exists or the build tags contain "test-keys"; the loop
     * stops at the first path found, and no error event is sent.
     */
    public static boolean hasSuFiles() {
        boolean isSUExists = false;
        for (String path : suBinaryPaths) {
            if (new File(path).exists()) {
                isSUExists = true;
                break;
            }
        }
        // buildTags
        String buildTags = Build.TAGS;
        return (buildTags != null && buildTags.contains("test-keys")) || isSUExists;
    }

    public static boolean hasVirtualAppMap() {
        BufferedReader bufferedReader = null;
        try {
            // Reads this process's own memory map line by line, matching any listed package name
            // as a substring.
            bufferedReader = new BufferedReader(new FileReader("/proc/self/maps"));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                Iterator<String> it = virtualAppPackages.iterator();
                while (it.hasNext()) {
                    if (readLine.contains(it.next())) {
                        // The reader is closed on every way out: a match, end of file, an
                        // Exception, or another Throwable that is rethrown after closing.
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                        return true;
                    }
                }
            }
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {

                }
            }
            throw th;
        }
    }

    public static boolean isVirtualApkByContext(Context context) {
        return false;
    }

    public static boolean isRootedDevice() {
        try {
            // The EnvironmentChecker test runs first; the su path scan only runs if it reports no
            // root.
            if (EnvironmentChecker.isRooted() || hasSuFiles()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("isError", "isRoot_" + e.getMessage());
            ReportHandler.onEvent("cheating_user_status", params);
            return false;
        }
    }

    public static boolean isWifiProxySet(Context context) {
        String proxyAddress = "";
        int proxyPort;
        try {
            // These are JVM system properties, so only a proxy exposed through http.proxyHost and
            // http.proxyPort is seen.
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1; a non-numeric port throws, is reported, and also becomes
            // -1.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("isError", "isWifiProxy_" + e.getMessage());
            ReportHandler.onEvent("cheating_user_status", params);
            proxyPort = -1;
        }

        // A proxy counts only with both a non-empty host and a parsed port; any host with port
        // "8888" gives true.
        if (TextUtils.isEmpty(proxyAddress) || proxyPort == -1) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isDeviceInVpn() {
        try {
            List<NetworkInterface> interfaces = Collections.list(
                    NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only the interface names tun0 and ppp0 count as VPN; other tunnel names are not
                // matched.
                if (networkInterface.getName().equals("tun0") ||
                        networkInterface.getName().equals("ppp0")) {
                    return true;
                }
            }
        } catch (Exception ex) {
            // If getNetworkInterfaces returns null, Collections.list throws, which ends up here,
            // and the method returns false.
            ex.printStackTrace();
            HashMap<String, String> params = new HashMap<>();
            params.put("isError", "isDeviceInVPN_" + ex.getMessage());
            ReportHandler.onEvent("cheating_user_status", params);
        }
        return false;
    }

    public static boolean isDevelopmentSettingOpen(Context context) {
        try {
            // Any nonzero value counts as open, with 0 as the default when the setting is absent.
            if (Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("isError", "isOpenDevelopmentSetting_" + e.getMessage());
            ReportHandler.onEvent("cheating_user_status", params);
            return false;
        }
    }

    public static void startVirtualAppCheck(Context context) {
        try {
            if (initialized == true) {
                return;
            }
            // Set before starting the checker, so an exception below still blocks later attempts.
            initialized = true;
            EnvironmentChecker.start(context.getPackageName(), new CheckCompleteCallback() {
                @Override
                public void onComplete() {
                    // Completion alone sets the flag to true; the callback receives no result.
                    setVirtualAppFlag(true);
                    BLogger.d("checkIsRunningInVirtualApk", "" + getVirtualAppFlag());
                }
            });
            // Registers the probe whose service ids and count reportStatus later reads.
            AccessibilityProbe.getInstance().register(context);
        } catch (Exception e) {

        }
    }

    public static void reportStatus(Context context) {
        try {

            // Each check runs once here and its result is cached in the matching static field
            // before the event is built.
            isRooted = isRootedDevice();
            isEmulator = isEmulatorDevice(context);
            isVirtualApk = isRunningInVirtualApk(context);
            isXposedHooked = isXposedExistAndDisableIt();
            isHooked = isHookDetected(context);
            isUsbDebugEnabled = isUsbDebugOpen(context);
            isWifiProxy = isWifiProxySet(context);
            isVpnEnabled = isDeviceInVpn();
            isDevSettingsOpen = isDevelopmentSettingOpen(context);

            HashMap<String, String> params = new HashMap<>();
            params.put("isRoot", "" + isRooted);
            params.put("isEmulator", "" + isEmulator);
            params.put("isRunningInVirtualApk", "" + isVirtualApk);
            params.put("isXposedExistAndDisableIt", "" + isXposedHooked);
            params.put("isHook", "" + isHooked);
            // serviceInfo and serviceCounts come from AccessibilityProbe, which
            // startVirtualAppCheck registers.
            params.put("serviceInfo", AccessibilityProbe.getInstance().getEnabledServiceIds());
            serviceCount = AccessibilityProbe.getInstance().getEnabledServiceCount();
            params.put("serviceCounts", "" + serviceCount);
            params.put("isUserUsbDebug", "" + isUsbDebugEnabled);
            params.put("isWifiProxy", "" + isWifiProxy);
            params.put("isVPN", "" + isVpnEnabled);
            params.put("isOpenDevelopmentSetting", "" + isDevSettingsOpen);
            BLogger.d("cheatcheck", "isRoot=" + isRooted + " isEmulator" + isEmulator + " isRunningInVirtualApk=" + isVirtualApk + " isXposedExistAndDisableIt=" + isXposedHooked
                    + " isHook=" + isHooked + "isUserUsbDebug=" + isUsbDebugEnabled + "serviceCounts=" + serviceCount);
            // The event values are "true"/"false" strings, unlike the "1"/"0" values of
            // buildStatusJson.
            ReportHandler.onEvent("cheating_user_status", params);
        } catch (Exception e) {
            // Any exception while building the report replaces it with a single isError entry
            // holding only the message.
            HashMap<String, String> params = new HashMap<>();
            params.put("isError", e.getMessage());
            ReportHandler.onEvent("cheating_user_status", params);
        }
    }

    /**
     * Returns the matched marketPackages names in the order the installed package list yields
     * them. Matching ignores case, and an exception returns whatever was matched so far.
     */
    public static List<String> getInstalledMarkets(Context context) {
        List<String> ret = new ArrayList<>();
        try {
            List<String> myPackageList = PackageScanner.getInstance().getMyPackageNames(context);
            for (int i = 0; i < myPackageList.size(); i++) {
                for (int j = 0; j < marketPackages.size(); j++) {
                    if (myPackageList.get(i).equalsIgnoreCase(marketPackages.get(j))) {
                        ret.add(marketPackages.get(j));
                    }
                }
            }
        } catch (Exception e) {

        }
        return ret;
    }


    /**
     * Returns the value just stored.
     */
    public static boolean setVirtualAppFlag(boolean state) {
        virtualAppFlag = state;
        return virtualAppFlag;
    }

    public static boolean getVirtualAppFlag() {
        return virtualAppFlag;
    }

}
