/*
 * Obtains the process's Application object through reflection on the hidden ActivityThread class,
 * without needing a Context. The static initializer resolves the class once. currentActivityThread
 * calls that class's static currentActivityThread method, and getApplication calls getApplication
 * on the returned instance and caches the result in a public static field. Both methods are
 * synchronized on the class, so the cache check and fill happen as one step. Reflection failures
 * give null rather than an exception, so callers must handle a null result.
 */
package app.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * ActivityThread trick to get context.
 */
@SuppressLint("PrivateApi")
public final class ActivityThreadHelper {

    /**
     * ActivityThread Class.
     */
    public static Class<?> activityThreadClass = null;

    static {
        // Lookup failures, errors included, are swallowed, so loading this helper does not fail;
        // activityThreadClass then stays null and both methods return null.
        try {
            activityThreadClass = Class.forName("android.app.ActivityThread");
        } catch (final Throwable th) {
        }
    }

    /**
     * Application object.
     */
    public static Application application = null;

    /**
     * Get application object.
     *
     * @return application object.
     */
    public static synchronized Application getApplication() {
        // A cached value skips all reflection; a null result is never cached, so later calls try
        // again.
        if (application != null) {
            return application;
        }
        if (activityThreadClass == null) {
            return null;
        }
        final Object activityThread = currentActivityThread();
        if (activityThread == null) {
            return null;
        }
        try {
            // getMethod finds public methods only, looked up on the runtime class of the instance.
            final Method getApplication = activityThread.getClass().getMethod("getApplication");
            getApplication.setAccessible(true);
            // A returned object that is not an Application raises ClassCastException, which the
            // catch below turns into null.
            application = (Application) getApplication.invoke(activityThread);
            return application;

        } catch (final Throwable th) {
            return null;
        }
    }

    /**
     * Get current ActivityThread object.
     *
     * @return current ActivityThread object.
     */
    @SuppressLint("PrivateApi")
    public static synchronized Object currentActivityThread() {
        try {
            if (activityThreadClass == null) {
                return null;
            }
            // The method is static, so the invoke below passes null as its target.
            final Method currentActivityThread = activityThreadClass.getMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            final long c = Thread.currentThread().getId();
            final long m = Looper.getMainLooper().getThread().getId();
            final int result = c < m ? -1 : c == m ? 0 : 1;
            return currentActivityThread.invoke(null);
        } catch (Throwable th) {
            // Any failure is printed and falls through to the null return.
            th.printStackTrace();
        }
        return null;
    }

}
