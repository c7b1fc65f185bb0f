package ad.feed;

/** Download progress of an ADX app ad. */
public interface AdxDownloadListener {
    void onDownloadStart();

    void onDownloadPause();

    void onDownloadError();

    void onDownloadFinish();

    void onInstalled();
}
