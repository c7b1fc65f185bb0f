// Stand-in for an obfuscated class of the DataRangers AppLog SDK (not on Maven Central). The
// project calls z4.㙢(Context, boolean) for the "access" (network type) header field; the method
// keeps the name the caller writes. Reads the active network from ConnectivityManager.
package com.bytedance.bdtracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class z4 {

    /**
     * Returns "wifi", "mobile", "ethernet", "none" or "unknown"; with withCache the last answer is
     * reused for up to 10 seconds.
     */
    public static String 㙢(Context context, boolean withCache) {
        long now = System.currentTimeMillis();
        if (withCache && cached != null && now - cachedAt < 10_000L) {
            return cached;
        }
        String type = "unknown";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                type = "none";
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = "wifi";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                type = "mobile";
            } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                type = "ethernet";
            }
        } catch (RuntimeException ignored) {
            // no permission or no service: "unknown"
        }
        cached = type;
        cachedAt = now;
        return type;
    }

    private static volatile String cached;
    private static volatile long cachedAt;
}
