package ad.gdt;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.report.AdEventReporter;
import app.union.ads.AdLoadCallback;

/**
 * The answer of a network this build does not carry: error 60006 (network not ready), handled
 * like any adapter failure: the waterfall callback may take it and load its next layer;
 * otherwise the listener gets the error.
 */
final class NetworkUnavailable {

    static void fail(String platform, UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                     AdLoadCallback callback) {
        String msg = platform + " ads SDK not available";
        BLogger.e("UAD_LOG", msg);
        AdEventReporter.reportFailure(slot == null ? 0 : slot.getSlotId(), platform, 60006, msg);
        if (callback != null) {
            if (!callback.onError(60006, msg)) {
                callback.loadAd(platform);
            }
        } else if (listener != null) {
            listener.onError(60006, msg);
        }
    }

    static void noShow(String platform) {
        AdEventReporter.reportNoShow(null, platform);
    }
}
