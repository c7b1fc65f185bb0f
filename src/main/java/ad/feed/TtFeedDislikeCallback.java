/*
 * Counts dislike picks on the "tt" template feed ad and dismisses the feed dialog once the ad's
 * dislikeCount reaches 2.
 */
package ad.feed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

public final class TtFeedDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final UnionFullScreenAd unionAd;

    public TtFeedDislikeCallback(UnionFullScreenAd unionAd) {
        this.unionAd = unionAd;
    }

    @Override
    public final void onSelected(int i, String s, boolean b) {
        BLogger.d("UAD_LOG", "头条模版信息流dislike点击 i=" + i + "s=" + s + "enforce=" + b);
        UnionFullScreenAd.incrementDislikeCount(this.unionAd);
        // The count is read after incrementing: the first pick makes it 1 and keeps the dialog,
        // the second makes it 2 and dismisses it.
        if (UnionFullScreenAd.getDislikeCount(this.unionAd) >= 2) {
            FeedDialogUtils.dismissFeedDialog();
        }

    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onShow() {
    }
}
