/*
 * Relays a ks splash ad's lifecycle callbacks to event reporting, to the wrapped ad's interaction
 * listener and to the dialog's render listener. onAdShowStart records showStartTime, and
 * onAdShowEnd subtracts it to report a duration. Show end and skip both report their stage, grant
 * a reward through the interaction listener, preload the next waterfall video from the same ad
 * info, and then call onRenderFail with a reason string. The interaction listener is fetched from
 * the wrapped ad on every call, so a null check guards each use.
 */
package ad.feed;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import ad.cache.union.AdPreloader;
import ad.report.AdEventReporter;

/**
 * ks splash shown in the full-screen dialog. It keeps its own showStartTime rather than the
 * wrapped ad's field.
 */
public final class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final UnionFullScreenAd unionAd;
    public final FeedDialogUtils.AdRenderListener renderListener;
    /**
     * Milliseconds from System.currentTimeMillis taken when onAdShowStart fires; it stays 0 until
     * then.
     */
    public long showStartTime;

    public KsSplashInteractionListener(UnionFullScreenAd unionAd, FeedDialogUtils.AdRenderListener renderListener) {
        this.unionAd = unionAd;
        this.renderListener = renderListener;
        this.showStartTime = 0L;
    }

    @Override
    public final void onAdClicked() {
        // The click is reported before the listener hears it, which is the reverse of the order in
        // the ks feed listener.
        AdEventReporter.reportClick(UnionFullScreenAd.peekAdInfo(this.unionAd));
        if (UnionFullScreenAd.getInteractionListener(this.unionAd) != null) {
            UnionFullScreenAd.getInteractionListener(this.unionAd).onAdVideoBarClick();
        }

    }

    @Override
    public final void onAdShowStart() {
        // The show is reported first, then the start time is taken, then the listener is told.
        AdEventReporter.reportShow(UnionFullScreenAd.peekAdInfo(this.unionAd));
        // If this reads 1000 and onAdShowEnd later reads 4500, the reported duration is 3500.
        this.showStartTime = System.currentTimeMillis();
        if (UnionFullScreenAd.getInteractionListener(this.unionAd) != null) {
            UnionFullScreenAd.getInteractionListener(this.unionAd).onAdShow();
        }

    }

    @Override
    public final void onAdShowEnd() {
        // The close and the duration are both reported before any listener is told.
        AdEventReporter.reportClose(UnionFullScreenAd.peekAdInfo(this.unionAd));
        // Uses this listener's start time, which stays 0 if onAdShowStart never fired.
        AdEventReporter.reportDuration(UnionFullScreenAd.peekAdInfo(this.unionAd), System.currentTimeMillis() - this.showStartTime);
        if (UnionFullScreenAd.getInteractionListener(this.unionAd) != null) {
            // Ending a splash always verifies a reward, after onAdClose. The skip path sends
            // onSkippedVideo and a reward but no onAdClose.
            UnionFullScreenAd.getInteractionListener(this.unionAd).onAdClose();
            UnionFullScreenAd.getInteractionListener(this.unionAd).onRewardVerify(true, 0, "");
        }

        // slotId is read here only when adInfo is non-null.
        if (UnionFullScreenAd.peekAdInfo(this.unionAd) != null) {
            BLogger.d("UAD_SPLASH_LOG", "ks onAdShowEnd preLoadWfVideoAd slotId:" + UnionFullScreenAd.peekAdInfo(this.unionAd).slotId);
        }
        // Runs whatever adInfo is, null included; only the log line above is guarded.
        AdPreloader.preloadWfVideoAd(UnionFullScreenAd.peekAdInfo(this.unionAd));
        if (this.renderListener != null) {
            // The end is signalled through onRenderFail with a reason string, as are skip and
            // download-tips dismissal.
            this.renderListener.onRenderFail("ks onAdShowEnd");
        }

    }

    @Override
    public final void onAdShowError(int i, String s) {
        // The error is reported only when ad info exists, because the slot id comes from it;
        // onVideoError still fires when the info is null.
        if (UnionFullScreenAd.peekAdInfo(this.unionAd) != null) {
            AdEventReporter.reportError(UnionFullScreenAd.peekAdInfo(this.unionAd).slotId, "ks", i, s);
        }
        if (UnionFullScreenAd.getInteractionListener(this.unionAd) != null) {
            UnionFullScreenAd.getInteractionListener(this.unionAd).onVideoError();
        }

    }

    @Override
    public final void onSkippedAd() {
        // Skip reports ad_skip only; no close or duration is reported, unlike onAdShowEnd.
        AdEventReporter.reportSkip(UnionFullScreenAd.peekAdInfo(this.unionAd));
        if (UnionFullScreenAd.getInteractionListener(this.unionAd) != null) {
            UnionFullScreenAd.getInteractionListener(this.unionAd).onSkippedVideo();
            // The reward is granted after onSkippedVideo, just as it is after onAdClose on show
            // end.
            UnionFullScreenAd.getInteractionListener(this.unionAd).onRewardVerify(true, 0, "");
        }

        if (UnionFullScreenAd.peekAdInfo(this.unionAd) != null) {
            BLogger.d("UAD_SPLASH_LOG", "ks onSkippedAd preLoadWfVideoAd slotId:" + UnionFullScreenAd.peekAdInfo(this.unionAd).slotId);
        }
        // Same preload as on show end, again run even when the info is null.
        AdPreloader.preloadWfVideoAd(UnionFullScreenAd.peekAdInfo(this.unionAd));
        if (this.renderListener != null) {
            // The reason string is the only thing that tells the render listener that this was a
            // skip and not an end.
            this.renderListener.onRenderFail("ks onSkippedAd");
        }

    }

    /**
     * Only the dismiss of the download tips is acted on; showing and cancelling them do nothing.
     */
    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
        BLogger.d("UAD_SPLASH_LOG", "ks onDownloadTipsDialogDismiss");
        if (this.renderListener != null) {
            // Dismissing the tips ends the dialog through onRenderFail with no report, reward or
            // preload.
            this.renderListener.onRenderFail("ks onDownloadTipsDialogDismiss");
        }

    }

    @Override
    public final void onDownloadTipsDialogCancel() {
    }
}
