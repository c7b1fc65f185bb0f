/*
 * Handles the "tt" splash ad's show, click and close callbacks, reporting each through
 * AdEventReporter and passing it on to the app's full-screen listener. Closing also signals the
 * render listener and starts preloading the next waterfall video ad for the same AdInfo2.
 */
package ad.feed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import ad.cache.union.AdPreloader;
import ad.report.AdEventReporter;

public final class TtSplashAdListener implements CSJSplashAd.SplashAdListener {
    public final UnionFullScreenAd unionAd;
    public final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener;
    public final FeedDialogUtils.AdRenderListener renderListener;

    public TtSplashAdListener(UnionFullScreenAd unionAd, UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener, FeedDialogUtils.AdRenderListener renderListener) {
        this.unionAd = unionAd;
        this.listener = listener;
        this.renderListener = renderListener;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd splashAd) {
        // The report is sent before the listener is told, and unlike the feed listeners no source
        // tag is set on the AdInfo2.
        AdEventReporter.reportShow(UnionFullScreenAd.peekAdInfo(this.unionAd));
        if (this.listener != null) {
            this.listener.onAdShow();
        }

    }

    @Override
    public final void onSplashAdClick(CSJSplashAd splashAd) {
        AdEventReporter.reportClick(UnionFullScreenAd.peekAdInfo(this.unionAd));
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }

    }

    @Override
    public final void onSplashAdClose(CSJSplashAd splashAd, int i) {
        AdEventReporter.reportClose(UnionFullScreenAd.peekAdInfo(this.unionAd));
        if (this.listener != null) {
            // Whenever a listener is set, a splash close counts as rewarded, and onAdClose fires
            // before onRewardVerify, the reverse of the full-screen close paths in
            // UnionFullScreenAd.
            this.listener.onAdClose();
            this.listener.onRewardVerify(true, 0, "");
        }

        if (this.renderListener != null) {
            // The render listener learns of the close only as a failure call with this fixed
            // message.
            this.renderListener.onRenderFail("tt onSplashAdClose");
        }

        // slotId is read here after reportClose, only when adInfo is non-null.
        if (UnionFullScreenAd.peekAdInfo(this.unionAd) != null) {
            BLogger.d("UAD_SPLASH_LOG", "tt preLoadWfVideoAd slotId:" + UnionFullScreenAd.peekAdInfo(this.unionAd).slotId);
        }
        // The preload runs whether or not the AdInfo2 is null.
        AdPreloader.preloadWfVideoAd(UnionFullScreenAd.peekAdInfo(this.unionAd));
    }
}
