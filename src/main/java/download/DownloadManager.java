/*
 * A singleton: setUrl, setFilePath and setListener write shared fields that start() copies into a
 * DownloadTask, so each download must be configured and started before the next is configured, and
 * setUrl must precede a directory setFilePath. start() rejects a file path already in running,
 * otherwise queues run() on a pool made on first use. run streams the body into the part file,
 * renames it over the target, and removes the path from running on success and failure alike.
 * Listener calls are posted to the main looper and skipped when the task has no listener.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a file over OkHttp on worker threads, writing to "file.part" and renaming
 * it when complete. Set up one download with the setters, then start(); the listener hears about
 * it on the main thread, progress at most every 200 ms.
 */
public class DownloadManager {

    private static final long PROGRESS_INTERVAL_MS = 200L;

    private static DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Paths of downloads in progress; synchronized because start adds on the caller's thread and
     * run removes on pool threads.
     */
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());
    private ThreadPoolExecutor executor;
    /**
     * Used when the pool is first made; setThreadCount also resizes a pool that already exists.
     */
    private int threadCount = 1;

    private String url;
    private String filePath;
    private DownloadListener listener;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadManager setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * pathAsDirectory puts the file, named after the url's last segment, into path.
     */
    public DownloadManager setFilePath(String path, boolean pathAsDirectory) {
        if (pathAsDirectory) {
            String name = url == null ? "download" : url.substring(url.lastIndexOf('/') + 1);
            int query = name.indexOf('?');
            path = new File(path, query >= 0 ? name.substring(0, query) : name).getPath();
        }
        this.filePath = path;
        return this;
    }

    /**
     * Most downloads that run at the same time; more wait their turn.
     */
    public DownloadManager setThreadCount(int threadCount) {
        // Values below 1 become 1.
        this.threadCount = Math.max(1, threadCount);
        if (executor != null) {
            // core may never exceed max, so the order depends on the direction of the change
            if (this.threadCount > executor.getMaximumPoolSize()) {
                executor.setMaximumPoolSize(this.threadCount);
                executor.setCorePoolSize(this.threadCount);
            } else {
                executor.setCorePoolSize(this.threadCount);
                executor.setMaximumPoolSize(this.threadCount);
            }
        }
        return this;
    }

    public DownloadManager setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTask start() {
        DownloadTask task = new DownloadTask(url, filePath, listener);
        // add is false when the path is already running; the new task then gets onWarn and is
        // never executed.
        if (!running.add(task.filePath)) {
            post(() -> task.listener.onWarn(task), task);
            return task;
        }
        executor().execute(() -> run(task));
        return task;
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            // Core equals max and the queue is unbounded, so at most threadCount downloads run and
            // the rest queue; core threads time out after 30 s idle.
            executor = new ThreadPoolExecutor(threadCount, threadCount, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>());
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }

    private void run(DownloadTask task) {
        File target = new File(task.filePath);
        File part = new File(target.getPath() + ".part");
        // Closing the response releases the connection on every path out, including the thrown
        // errors.
        try (Response response = client.newCall(new Request.Builder().url(task.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + task.url);
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // An unknown length is -1, which clamp passes through unchanged.
            int total = clamp(body.contentLength());
            post(() -> task.listener.onPending(task, 0, total), task);
            long done = 0;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    // lastReport starts at 0, so the first chunk always reports; chunks at 0, 50
                    // and 210 ms report at 0 and 210 only.
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        int soFar = clamp(done);
                        post(() -> task.listener.onProgress(task, soFar, total), task);
                    }
                }
            }
            int soFar = clamp(done);
            // Sent even if the last report was under 200 ms ago; an unknown total is replaced by
            // the bytes read, so the listener sees 5000 of 5000 rather than of -1.
            post(() -> task.listener.onProgress(task, soFar, total < 0 ? soFar : total), task);
            // An existing target is deleted first; if that delete fails the rename isn't attempted
            // and the download fails.
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot move the download to " + target);
            }
            // Removed before onComplete is posted, so the listener may start the same file again
            // from onComplete.
            running.remove(task.filePath);
            post(() -> task.listener.onComplete(task), task);
        } catch (Exception e) {
            // Every failure, including a failed rename, drops the part file, so a retry starts
            // from zero.
            part.delete();
            running.remove(task.filePath);
            post(() -> task.listener.onError(task, e), task);
        }
    }

    private void post(Runnable callback, DownloadTask task) {
        if (task.listener != null) {
            mainHandler.post(callback);
        }
    }

    /**
     * Counts above Integer.MAX_VALUE saturate there; -1 passes through.
     */
    private static int clamp(long bytes) {
        return bytes > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) bytes;
    }
}
