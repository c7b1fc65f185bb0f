package app.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel the app was built for: the "CHANNEL" meta-data of the manifest, or
 * "no_sign" (the app's value for "no channel", see app.util3.ChannelUtil) when it has none.
 */
public final class ChannelInfo {

    public static final String META_KEY = "CHANNEL";
    public static final String NO_CHANNEL = "no_sign";

    private ChannelInfo() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(META_KEY) != null) {
                return String.valueOf(info.metaData.get(META_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // our own package is always installed
        }
        return NO_CHANNEL;
    }

    public static String getChannelName(Context context) {
        return getChannel(context);
    }
}
