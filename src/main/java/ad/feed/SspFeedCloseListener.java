/*
 * Dismisses the feed dialog through FeedDialogUtils when the "ssp" feed ad is closed, without
 * reading the stored ad.
 */
package ad.feed;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

public final class SspFeedCloseListener implements ExpressResponse.ExpressCloseListener {
    public final UnionFullScreenAd unionAd;

    public SspFeedCloseListener(UnionFullScreenAd unionAd) {
        this.unionAd = unionAd;
    }

    @Override
    public final void onAdClose(ExpressResponse response) {
        FeedDialogUtils.dismissFeedDialog();
    }
}
