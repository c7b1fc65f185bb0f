/*
 * Holds one process-wide Context, filled lazily through ActivityThreadHelper when it has not been
 * set explicitly.
 */
package app.android;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static Context getContext() {
        if (context == null) {
            // If reflection yields null, the field stays null and the next call retries.
            context = ActivityThreadHelper.getApplication();
        }
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context rather than the argument, so a passed Activity is not
        // retained; null clears the holder.
        AppContextHolder.context = (context != null ? context.getApplicationContext() : null);
    }

}
