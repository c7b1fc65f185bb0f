package com.lannevel.adx.sdk.tracker.report.util;

import android.util.Log;

import com.lannevel.adx.sdk.AdTool;

/**
 * Log facade of the ad SDK. Debug lines go out only when the SDK runs in debug mode; a call
 * passing force=true (an important step such as an SDK init result) is always logged.
 */
public class BLogger {

    public static boolean isEnabled() {
        return AdTool.getAdTool().isDebug();
    }

    public static void d(String tag, String msg) {
        d(tag, msg, false);
    }

    public static void d(String tag, String msg, boolean force) {
        if (force || isEnabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isEnabled()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        e(tag, msg, false);
    }

    /** Errors are always logged; force is kept for symmetry with d. */
    public static void e(String tag, String msg, boolean force) {
        Log.e(tag, String.valueOf(msg));
    }
}
