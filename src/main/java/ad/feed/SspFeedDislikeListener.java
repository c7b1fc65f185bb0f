/*
 * Receives the "ssp" feed ad's dislike-window events and ignores all three, so a dislike choice
 * here neither counts nor dismisses the feed dialog.
 */
package ad.feed;

import com.baidu.mobads.sdk.api.ExpressResponse;

public final class SspFeedDislikeListener implements ExpressResponse.ExpressDislikeListener {
    public final UnionFullScreenAd unionAd;

    public SspFeedDislikeListener(UnionFullScreenAd unionAd) {
        this.unionAd = unionAd;
    }

    @Override
    public final void onDislikeWindowShow() {
    }

    @Override
    public final void onDislikeItemClick(String reason) {
    }

    @Override
    public final void onDislikeWindowClose() {
    }
}
