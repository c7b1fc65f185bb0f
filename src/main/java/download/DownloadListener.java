package download;

/**
 * Progress of a DownloadTask, reported on the main thread. Byte counts are ints, so they saturate
 * at Integer.MAX_VALUE; a total of -1 means the server sent no length.
 */
public interface DownloadListener {

    /** A download to the same file is already running; this start was dropped. */
    void onWarn(DownloadTask task);

    void onComplete(DownloadTask task);

    /** DownloadManager has no pause, so it never calls this. */
    void onPaused(DownloadTask task, int completedIndex, int sumIndex);

    void onError(DownloadTask task, Throwable e);

    /** Connected; nothing written yet. */
    void onPending(DownloadTask task, int completedIndex, int sumIndex);

    void onProgress(DownloadTask task, int completedIndex, int sumIndex);
}
