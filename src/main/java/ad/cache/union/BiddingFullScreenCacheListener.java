/*
 * Receives the outcome of a bidding full-screen video preload for one slot. Failures are only
 * logged. Each loaded ad is handed to AdPreloader2.addSorted under the slot's id in the shared
 * biddingFullScreenCacheMap, and then the cache size for that slot is logged.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;

// 竞价全屏视频缓存回调
public final class BiddingFullScreenCacheListener implements UnionFullScreenVideoAd.UnionFullScreenVideoAdListener {
	public final BiddingFullScreenTask outer;
	public final UnionAdSlot slot;

	public BiddingFullScreenCacheListener(BiddingFullScreenTask outer, UnionAdSlot slot) {
		this.outer = outer;
		this.slot = slot;
	}

	@Override
	public final void onError(int errorCode, String message) {
		BLogger.e("UAD_FULL_LOG", slot.getSlotId() + "缓存bidding全屏视频失败: " + message);
	}

	@Override
	public final void onLoad(UnionFullScreenVideoAd unionFullScreenVideoAd) {
		// Both the add and the size log sit inside the try, so an exception from either is logged
		// here and is not thrown back to the caller of onLoad.
		try {
			BLogger.d("UAD_FULL_LOG", slot.getSlotId() + "缓存bidding全屏视频成功 cpm=" + unionFullScreenVideoAd.getCpm() + " unitId:" + unionFullScreenVideoAd.getAdInfo().unitId + " source:" + unionFullScreenVideoAd.getAdInfo().source);
			AdPreloader2.addSorted(AdPreloader2.biddingFullScreenCacheMap, slot.getSlotId(), unionFullScreenVideoAd);
			BLogger.d("UAD_FULL_LOG", "bidding全屏视频缓存广告位 " + slot.getSlotId() + " 缓存大小 " + AdPreloader2.biddingFullScreenCacheMap.get(slot.getSlotId()).size());
		} catch (Exception e) {
			BLogger.e("UAD_FULL_LOG", slot.getSlotId() + "bidding全屏视频缓存异常: " + e.getMessage());
		}
	}
}
