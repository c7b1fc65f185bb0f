/*
 * Handles the result of a bidding full-screen request. A loaded ad is added under its slot id to
 * AdPreloader2.biddingFullScreenCacheMap, and the task's preloader is notified. A failure is
 * logged; if the slot has not been retried, the request is repeated once on a copy, through the
 * first bidding source whose si equals the slot's unit id.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;

/**
 * Keeps a full-screen video won by bidding in the bidding full-screen cache; a failed request is
 * retried once.
 */
final class BiddingRetryListener implements UnionFullScreenVideoAd.UnionFullScreenVideoAdListener {
    private final BiddingRequestTask task;
    private final UnionAdSlot slot;

    BiddingRetryListener(BiddingRequestTask task, UnionAdSlot slot) {
        this.task = task;
        this.slot = slot;
    }

    @Override
    public void onError(int code, String message) {
        BLogger.d("UAD_BIDDING_NEW_LOG", slot.getSlotId() + " bidding full screen failed " + code + ": " + message);
        // An rty_cn above 0 marks a retry, so a failed retry ends here. The copy gets 1, which
        // caps each request at one retry.
        if (slot.getRty_cn() > 0) {
            return;
        }
        UnionAdSlot retry = slot.clone();
        retry.setRty_cn(1);
        // If no listed source matches the unit id, nothing is retried.
        for (AdSetting.Data.As.Wf.Bso bso : com.lannevel.adx.sdk.AdTool.getAdTool().getAdxManager().getBsoListNew(slot.getSlotId())) {
            if (bso.getSi() != null && bso.getSi().equals(slot.getUnitId())) {
                AdBiddingManager.requestBidding(retry, bso, new BiddingRetryListener(task, retry), new BiddingRequestListener(task, retry));
                return;
            }
        }
    }

    @Override
    public void onLoad(UnionFullScreenVideoAd ad) {
        if (ad != null) {
            AdPreloader2.addSorted(AdPreloader2.biddingFullScreenCacheMap, slot.getSlotId(), ad);
            AdPreloader2.notifyCacheUpdated(task.preloader);
        }
    }
}
