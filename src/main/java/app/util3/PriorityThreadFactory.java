/*
 * Builds named threads that set their own Android thread priority when they start, clamped to the
 * range between foreground and lowest. createThread defaults to background priority.
 */
package app.util3;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    public static Thread createThread(final String name, final Runnable runnable) {
        return createPriorityThread(name, Process.THREAD_PRIORITY_BACKGROUND, runnable);
    }

    /**
     * Thread names are "ThreadPriorityFactory-" plus the given name.
     */
    public static Thread createPriorityThread(final String name, final int priority, final Runnable runnable) {
        return new Thread(runnable, "ThreadPriorityFactory-" + name) {
            @Override
            public void run() {
                // Set inside run because Process.setThreadPriority(int) affects the calling
                // thread, which must be the new one.
                int realPriority = priority;

                // Android niceness runs opposite to priority: larger is lower. Values are clamped
                // to FOREGROUND (-2) through LOWEST (19), e.g. 25 becomes 19 and -8 becomes -2.
                if (realPriority > Process.THREAD_PRIORITY_LOWEST) {
                    realPriority = Process.THREAD_PRIORITY_LOWEST;
                } else if (realPriority < Process.THREAD_PRIORITY_FOREGROUND) {
                    realPriority = Process.THREAD_PRIORITY_FOREGROUND;
                }

                Process.setThreadPriority(realPriority);
                super.run();
            }
        };
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return null;
    }
}
