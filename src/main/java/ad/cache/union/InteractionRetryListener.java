/*
 * Handles the result of a retried interstitial load. Both outcomes clear the retry flag in
 * retryFlags, report the retry through AdEventReporter, and then call scheduleRetry. onError
 * passes "-1" as the waterfall sort value, while onLoad first merges the ads into interactionCache
 * and passes the first ad's getWfSort().
 */
package ad.cache.union;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.Collections;
import java.util.List;

import ad.report.AdEventReporter;

/**
 * 插屏广告重试加载的回调
 **/
public final class InteractionRetryListener implements UnionInteractionAd.UnionInteractionAdListener {
    public final AdPreloader2 preloader;
    public final UnionAdSlot slot;
    /**
     * This is separate from slot.getSlotId(): onLoad clears the retry flag under this field, while
     * onError and the cache keys use slot.getSlotId().
     */
    public final long slotId;

    public InteractionRetryListener(AdPreloader2 preloader, UnionAdSlot slot, long slotId) {
        this.preloader = preloader;
        this.slot = slot;
        this.slotId = slotId;
    }

    @Override
    public void onError(int code, String message) {
        AdPreloader2.retryFlags.put(slot.getSlotId(), false);
        BLogger.e("UAD_CP_LOG", "第" + AdPreloader2.retryCounts.get(slot.getSlotId()) + "次重试缓存插屏广告失败 " + code + " : " + message);
		AdEventReporter.reportRetry(slot);
        BLogger.d("UAD_CP_LOG", "插屏重试 重试onError...");
        AdPreloader2.scheduleRetry(preloader, slot.getSlotId(), "-1");
    }

    @Override
    public void onLoad(List<UnionInteractionAd> ads) {
        AdPreloader2.retryFlags.put(slotId, false);
		AdEventReporter.reportRetry(slot);
        BLogger.d("UAD_CP_LOG", "插屏重试缓存插屏广告成功" + "unitId:" + slot.getUnitId() + " cpm:" + slot.getCpm() + " wfSort:" + slot.getWf_sort());
        // A null list returns early, with no cache update and no scheduleRetry; the flag is
        // already cleared and the retry already reported.
        if (ads == null) {
            return;
        }
        // An existing list receives the new ads and is re-sorted; otherwise the incoming list
        // itself is stored without sorting.
        if (AdPreloader2.interactionCache.get(slot.getSlotId()) != null) {
            for (int i = 0; i < ads.size(); i++) {
                AdPreloader2.interactionCache.get(slot.getSlotId()).add(ads.get(i));
            }
            Collections.sort(AdPreloader2.interactionCache.get(slot.getSlotId()), new ComparatorSort());
            BLogger.d("UAD_CP_LOG", "插屏重试重试缓存瀑布流插屏广告成功 size = " + AdPreloader2.interactionCache.get(slot.getSlotId()).size());
        } else {
            AdPreloader2.interactionCache.put(slot.getSlotId(), ads);
        }
        BLogger.d("UAD_CP_LOG", "插屏重试 重试onLoad...");
        // The wf sort comes from the first ad of the incoming list as delivered, not from the
        // sorted cache list.
        AdPreloader2.scheduleRetry(preloader, slot.getSlotId(), ads.get(0).getWfSort());
    }
}
