/*
 * Wraps a Runnable so that anything it throws is logged instead of propagating, together with the
 * given thread name and a stack trace recorded when the wrapper was built.
 */
package app.sync;

import android.util.Log;

import logging.AppLogger;

public class LoggingRunnable implements Runnable {
    public final String threadName;
    public final String originStackTrace;
    public final Runnable task;

    /**
     * @see #task
     * @see #threadName
     */
    public LoggingRunnable(final Runnable task, final String threadName) {
        this.task = task;
        this.threadName = threadName;
        // Captured on the constructing thread, so the log shows where the task was created, not
        // only where it failed.
        originStackTrace = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            AppLogger.getInstance()
                    .log(
                            1,
                            StringBuilderFactory.create("Oaid#Thread:")
                                    .append(threadName)
                                    .append(" exception\n")
                                    .append(originStackTrace)
                                    .toString(),
                            t);
        }
    }
}
