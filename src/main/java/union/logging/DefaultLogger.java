/*
 * Implements Logger by passing each call's tag and message straight to the matching
 * android.util.Log priority; only error carries a throwable.
 */
package union.logging;

import android.util.Log;

/**
 * Logger writing to logcat; LogManager's default.
 */
public class DefaultLogger implements Logger {

    @Override
    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
