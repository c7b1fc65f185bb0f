/*
 * Tests whether a package is installed by asking PackageManager for its info, falling back to the
 * application context.
 */
package app.pkg;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.android.AppContextHolder;

public class PackageChecker {

    /**
     * Whether packageName is installed. A null context (e.g. no tracked activity) falls back to
     * the application context.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name is rejected before any lookup.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        Context ctx = context != null ? context : AppContextHolder.getContext();
        if (ctx == null) {
            return false;
        }
        try {
            // Flags 0 ask only for basic info; a lookup that succeeds is itself the answer.
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gives the same result as isPackageInstalled under another name.
     */
    public static boolean isInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }
}
