/*
 * Turns the "ks" feed ad's render outcome into a success or failure call on the FeedDialogUtils
 * render listener, and does nothing when that listener is null.
 */
package ad.feed;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

public final class KsFeedRenderListener implements KsFeedAd.AdRenderListener {
    public final UnionFullScreenAd unionAd;
    public final FeedDialogUtils.AdRenderListener renderListener;

    public KsFeedRenderListener(UnionFullScreenAd unionAd, FeedDialogUtils.AdRenderListener renderListener) {
        this.unionAd = unionAd;
        this.renderListener = renderListener;
    }

    @Override
    public final void onAdRenderSuccess(View view) {
        if (this.renderListener != null) {
            this.renderListener.onRenderSuccess();
        }

    }

    @Override
    public final void onAdRenderFailed(int i, String s) {
        if (this.renderListener != null) {
            // The failure is flattened into one "code:message" string, e.g. code 3 with message
            // "x" gives "3:x".
            this.renderListener.onRenderFail(i + ":" + s);
        }

    }
}
