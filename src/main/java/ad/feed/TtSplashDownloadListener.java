/*
 * Reports the download of an app promoted by a "tt" splash ad, once at start and once at finish,
 * and on finish registers the package with TtAdAdapter so its installation can be watched. Each
 * boolean flag keeps its report to at most one per listener instance.
 */
package ad.feed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import ad.gdt.TtAdAdapter;
import ad.report.AdEventReporter;

public final class TtSplashDownloadListener implements TTAppDownloadListener {
    public boolean downloadStarted;
    public boolean downloadFinished;
    public final UnionFullScreenAd unionAd;

    public TtSplashDownloadListener(UnionFullScreenAd unionAd) {
        this.unionAd = unionAd;
        this.downloadStarted = false;
        this.downloadFinished = false;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onDownloadActive(long l, long l1, String s, String s1) {
        // Progress callbacks repeat during a download; the flag lets only the first one report a
        // start.
        if (!this.downloadStarted) {
            BLogger.d("UAD_LOG", "头条开屏广告下载开始");
            AdEventReporter.reportDownloadStart(UnionFullScreenAd.peekAdInfo(this.unionAd));
            this.downloadStarted = true;
        }

    }

    @Override
    public final void onDownloadPaused(long l, long l1, String s, String s1) {
    }

    @Override
    public final void onDownloadFailed(long l, long l1, String s, String s1) {
        BLogger.d("UAD_LOG", "头条开屏广告下载出错");
    }

    @Override
    public final void onDownloadFinished(long l, String s, String s1) {
        if (!this.downloadFinished) {
            BLogger.d("UAD_LOG", "头条开屏广告下载完成");
            AdEventReporter.reportDownloadFinish(UnionFullScreenAd.peekAdInfo(this.unionAd));
            // A null AdInfo2 skips the install watch, but the finished flag is still set, so no
            // later finish call tries again.
            if (UnionFullScreenAd.peekAdInfo(this.unionAd) != null) {
                String packageName = UnionFullScreenAd.peekAdInfo(this.unionAd).packageName;
                BLogger.d("UAD_LOG", "准备安装头条开屏广告 " + packageName);
                TtAdAdapter.addInstallWatch(packageName, UnionFullScreenAd.peekAdInfo(this.unionAd));
            }

            this.downloadFinished = true;
        }

    }

    @Override
    public final void onInstalled(String s, String s1) {
    }
}
