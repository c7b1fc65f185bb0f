/*
 * Handles the result of a bidding rewarded-video request. A failure is only logged with the slot
 * id, code and message. A loaded ad is added under its slot id to AdPreloader2.pendingRewards, and
 * the task's preloader is then notified.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;

/** Keeps a rewarded video won by bidding in the bidding reward cache of its slot. */
final class BiddingRequestListener implements UnionRewardVideoAd.UnionRewardVideoAdListener {
    private final BiddingRequestTask task;
    private final UnionAdSlot slot;

    BiddingRequestListener(BiddingRequestTask task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public void onError(int code, String message) {
        BLogger.d("UAD_BIDDING_NEW_LOG", slot.getSlotId() + " bidding reward failed " + code + ": " + message);
    }

    @Override
    public void onLoad(UnionRewardVideoAd ad) {
        // A null ad is dropped and the preloader is not notified.
        if (ad != null) {
            AdPreloader2.addSorted(AdPreloader2.pendingRewards, slot.getSlotId(), ad);
            AdPreloader2.notifyCacheUpdated(task.preloader);
        }
    }
}
