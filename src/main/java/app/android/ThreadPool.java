/*
 * Shares one cached thread pool that runs submitted tasks, reusing idle threads and creating new
 * ones as needed.
 */
package app.android;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    // 缓存型线程池，根据需要创建线程
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    // 提交任务
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
