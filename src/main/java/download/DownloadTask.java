package download;

/**
 * One download started by DownloadManager: the url, the target file and the listener it reports
 * to.
 */
public class DownloadTask {

    final String url;
    final String filePath;
    final DownloadListener listener;

    DownloadTask(String url, String filePath, DownloadListener listener) {
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }
}
