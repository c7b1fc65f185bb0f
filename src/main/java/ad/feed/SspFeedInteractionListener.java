/*
 * Bridges the "ssp" template feed ad's callbacks: exposure and click go to the app's full-screen
 * listener and to AdEventReporter, while render success or failure goes to the FeedDialogUtils
 * render listener. A null target listener is skipped, but the reports are still sent.
 */
package ad.feed;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import ad.report.AdEventReporter;

public final class SspFeedInteractionListener implements ExpressResponse.ExpressInteractionListener {
    public final UnionFullScreenAd unionAd;
    public final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener;
    public final FeedDialogUtils.AdRenderListener renderListener;

    public SspFeedInteractionListener(UnionFullScreenAd unionAd, UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener, FeedDialogUtils.AdRenderListener renderListener) {
        this.unionAd = unionAd;
        this.listener = listener;
        this.renderListener = renderListener;
    }

    @Override
    public final void onAdExposed() {
        // Exposure counts as the show: the AdInfo2 is tagged "ssp" before it is passed to
        // reportShow, so the reported record names its source.
        BLogger.d("UAD_FEED_LOG", "ssp模版信息流广告展示");
        if (this.listener != null) {
            this.listener.onAdShow();
        }

        if (UnionFullScreenAd.peekAdInfo(this.unionAd) != null) {
            UnionFullScreenAd.peekAdInfo(this.unionAd).source = "ssp";
        }

        AdEventReporter.reportShow(UnionFullScreenAd.peekAdInfo(this.unionAd));
    }

    @Override
    public final void onAdClick() {
        // The click reaches the app as onAdVideoBarClick, matching the other sources' click paths;
        // the report runs even with no listener.
        BLogger.d("UAD_FEED_LOG", "ssp模版信息流广告点击");
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }

        AdEventReporter.reportClick(UnionFullScreenAd.peekAdInfo(this.unionAd));
    }

    @Override
    public final void onAdRenderSuccess(View view, float v, float v1) {
        if (this.renderListener != null) {
            this.renderListener.onRenderSuccess();
        }

    }

    @Override
    public final void onAdRenderFail(View view, String s, int i) {
        if (this.renderListener != null) {
            // The SDK gives the message before the code, but the string is still built as
            // "code:message", e.g. code 5 with message "x" gives "5:x".
            this.renderListener.onRenderFail(i + ":" + s);
        }

    }

    @Override
    public final void onAdUnionClick() {
    }
}
