/*
 * Handles the "tt" template feed ad's callbacks: click and show go to the app's full-screen
 * listener and to AdEventReporter, and render results go to the FeedDialogUtils render listener.
 * The show path also stamps showStartTime on the shared UnionFullScreenAd, which the "ks" and
 * "ssp" feed listeners do not do.
 */
package ad.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import ad.report.AdEventReporter;

public final class TtFeedInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final UnionFullScreenAd unionAd;
    public final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener;
    public final FeedDialogUtils.AdRenderListener renderListener;

    public TtFeedInteractionListener(UnionFullScreenAd unionAd, UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener, FeedDialogUtils.AdRenderListener renderListener) {
        this.unionAd = unionAd;
        this.listener = listener;
        this.renderListener = renderListener;
    }

    @Override
    public final void onAdClicked(View view, int i) {
        // Clicks reach the app as onAdVideoBarClick, the same callback the full-screen video paths
        // fire.
        BLogger.d("UAD_LOG", "头条模版信息流广告点击");
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }

        AdEventReporter.reportClick(UnionFullScreenAd.peekAdInfo(this.unionAd));
    }

    @Override
    public final void onAdShow(View view, int i) {
        BLogger.d("UAD_LOG", "头条模版信息流广告展示");
        // Stamped first, so the ad's showStartTime already holds this show's time before any
        // callback or report runs.
        this.unionAd.showStartTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShow();
        }

        if (UnionFullScreenAd.peekAdInfo(this.unionAd) != null) {
            // The AdInfo2 is tagged "tt" before reportShow gets it; a null AdInfo2 is passed along
            // untagged.
            UnionFullScreenAd.peekAdInfo(this.unionAd).source = "tt";
        }

        AdEventReporter.reportShow(UnionFullScreenAd.peekAdInfo(this.unionAd));
    }

    @Override
    public final void onRenderFail(View view, String s, int i) {
        BLogger.d("UAD_LOG", "头条模版信息流广告onRenderFail：" + s);
        if (this.renderListener != null) {
            // Built as "code:message", e.g. code 7 with message "x" gives "7:x".
            this.renderListener.onRenderFail(i + ":" + s);
        }

    }

    @Override
    public final void onRenderSuccess(View view, float v, float v1) {
        BLogger.d("UAD_LOG", "头条模版信息流广告onRenderSuccess");
        if (this.renderListener != null) {
            this.renderListener.onRenderSuccess();
        }

    }
}
