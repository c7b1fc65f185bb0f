/*
 * Reads the debuggable flag from the application info on each call, so while AppContextHolder has
 * no context debug output is off instead of failing.
 */
package debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.android.AppContextHolder;

public final class DebugLog {

    /**
     * Debug output is on for debuggable builds only.
     */
    public static boolean isEnabled() {
        Context context = AppContextHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
