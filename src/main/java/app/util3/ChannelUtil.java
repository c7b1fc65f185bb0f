/*
 * Resolves the distribution channel once and caches it in a static field, using "no_sign" as the
 * not-yet-known value. Lookups try ChannelInfo first, then the BUGLY_APP_CHANNEL application
 * meta-data.
 */
package app.util3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.report.ChannelInfo;

public class ChannelUtil {
    public static String channel = "no_sign";

    public static boolean debugEnabled = false;

    public static String getChannel(Context context) {
        // A cached value other than "no_sign" or empty is returned without further lookups.
        if(!"no_sign".equals(channel) && !TextUtils.isEmpty(channel)) {
            if(debugEnabled) {
                new StringBuilder().append("channel 1---------------=").append(channel);
            }
            return channel;
        } else if(context == null) {
            return channel;
        } else {
            try {
                // Overwrites the cache with whatever ChannelInfo returns. On an exception the
                // previous value is kept.
                channel = ChannelInfo.getChannel(context);
                if(debugEnabled) {
                    new StringBuilder().append("channel 2---------------=").append(channel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The meta-data fallback runs only for "no_sign". An empty or null result from
            // ChannelInfo skips it and is returned as is, and the next call looks up again.
            if("no_sign".equals(channel)) {
                ApplicationInfo packageLocal = null;

                try {
                    // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in.
                    packageLocal = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                } catch (Exception e) {
                }

                if(packageLocal != null) {
                    try {
                        if(packageLocal.metaData != null && packageLocal.metaData.containsKey("BUGLY_APP_CHANNEL")) {
                            // String.valueOf turns a numeric meta-data value into text, e.g. 1001
                            // becomes "1001".
                            channel = String.valueOf(packageLocal.metaData.get("BUGLY_APP_CHANNEL"));
                        }
                    } catch (Exception e) {
                    }
                }

                if(debugEnabled) {
                    new StringBuilder().append("channel 3-------------=").append(channel);
                }

                return channel;
            } else {
                return channel;
            }
        }
    }
}
