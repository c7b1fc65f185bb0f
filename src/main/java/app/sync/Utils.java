package app.sync;

import android.text.TextUtils;

import logging.AppLogger;

public final class Utils {

    /**
     * Logs msg when condition holds; returns condition.
     */
    public static boolean warnIf(boolean condition, String msg) {
        if (condition) {
            AppLogger.getInstance().log(AppLogger.WARN, msg, null);
        }
        return condition;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The database name prefix for an app: its id with characters unsafe in a file name replaced.
     */
    public static String dbNamePrefix(String appId) {
        return isEmpty(appId) ? "default" : appId.replaceAll("[^A-Za-z0-9_.-]", "_");
    }

    /**
     * The backend address set in System property app.backend.url plus path; null when unset.
     */
    public static String backendUrl(String path) {
        String base = System.getProperty("app.backend.url");
        if (TextUtils.isEmpty(base)) {
            return null;
        }
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }
}
