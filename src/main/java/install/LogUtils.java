package install;

/**
 * Install-side log calls; all go through AppLog's delegate.
 */
public final class LogUtils {

    public static void info(String msg) {
        AppLog.info(msg);
    }

    public static void warn(String msg) {
        AppLog.warn(msg, null);
    }

    public static void error(String msg, Throwable t) {
        AppLog.debugLogWithThrowable(msg, t);
    }
}
