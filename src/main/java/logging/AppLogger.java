/*
 * Sends SDK messages to android.util.Log under the fixed tag "AppLog", picking the priority from
 * an int level. getInstance hands out one shared instance, and tagged messages always go out at
 * debug with their tags in brackets.
 */
package logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * Log sink of the AppLog SDK, written to android.util.Log under tag "AppLog".
 */
public final class AppLogger {
    /**
     * The level numbers don't follow severity (ERROR is 1, DEBUG 0), so compare levels only for
     * equality.
     */
    public static final int DEBUG = 0;
    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;

    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(int level, String msg, Throwable t) {
        switch (level) {
            case ERROR:
                Log.e("AppLog", msg, t);
                break;
            case WARN:
                Log.w("AppLog", msg, t);
                break;
            case INFO:
                Log.i("AppLog", msg, t);
                break;
            // Any value other than 1, 2 or 3, such as -1 or 7, logs at debug.
            default:
                Log.d("AppLog", msg, t);
                break;
        }
    }

    public void logWithTags(List<String> tags, String msg) {
        // E.g. tags [a, b] and msg "x" log "[a,b] x".
        Log.d("AppLog", "[" + TextUtils.join(",", tags) + "] " + msg);
    }
}
