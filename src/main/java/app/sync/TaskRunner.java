/*
 * Runs submitted work on one daemon thread named applog_worker, wrapping each task in a
 * LoggingRunnable before queueing it.
 */
package app.sync;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The engine's one worker thread; all queue and send work runs on it, in order.
 */
public final class TaskRunner {

    /**
     * A single thread takes tasks one at a time, so posted tasks run in the order posted and never
     * overlap; as a daemon thread it does not keep the JVM alive.
     */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "applog_worker");
            t.setDaemon(true);
            return t;
        }
    });

    public static void post(Runnable task) {
        executor.execute(new LoggingRunnable(task, "applog_worker"));
    }

    public static void schedule(Runnable task, long delayMillis) {
        executor.schedule(new LoggingRunnable(task, "applog_worker"), delayMillis, TimeUnit.MILLISECONDS);
    }
}
