/*
 * Relays the "ks" template feed ad's click and show events to the app's full-screen ad listener
 * and reports them through AdEventReporter, using the AdInfo2 held by the wrapping
 * UnionFullScreenAd.
 */
package ad.feed;

import com.kwad.sdk.api.KsFeedAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import ad.report.AdEventReporter;

public final class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {
    public final UnionFullScreenAd unionAd;
    public final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener;

    public KsFeedInteractionListener(UnionFullScreenAd unionAd, UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        this.unionAd = unionAd;
        this.listener = listener;
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onAdClicked() {
        // A feed click is passed on as onAdVideoBarClick, the same callback the full-screen video
        // paths fire for clicks.
        BLogger.d("UAD_LOG", "快手模版信息流广告点击");
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }

        AdEventReporter.reportClick(UnionFullScreenAd.peekAdInfo(this.unionAd));
    }

    @Override
    public final void onAdShow() {
        BLogger.d("UAD_LOG", "快手模版信息流广告展示");
        if (this.listener != null) {
            this.listener.onAdShow();
        }

        // The source tag is written onto the shared AdInfo2 before reportShow receives it; with no
        // AdInfo2 the show is still reported, with null.
        if (UnionFullScreenAd.peekAdInfo(this.unionAd) != null) {
            UnionFullScreenAd.peekAdInfo(this.unionAd).source = "ks";
        }

        AdEventReporter.reportShow(UnionFullScreenAd.peekAdInfo(this.unionAd));
    }

    @Override
    public final void onDislikeClicked() {
    }
}
