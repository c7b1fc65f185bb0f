/*
 * Collects splash ads preloaded for one slot into the shared splashCacheMap. Each loaded ad is
 * appended to the slot's list, which is created on the first ad, and the list is re-sorted with
 * ComparatorSort after every add. Errors and timeouts are only logged, and zoom-out is reported as
 * unsupported.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SplashCacheListener implements UnionSplashAd.UnionSplashAdListener {
	public final UnionAdSlot slot;

	public SplashCacheListener(AdPreloader2 ignoredOuter, UnionAdSlot slot) {
		this.slot = slot;
	}

	@Override
	public final void onZoomOut() {}

	@Override
	public final boolean isSupportZoomOut() {
		return false;
	}

	@Override
	public final void onError(int errorCode, String message) {
		BLogger.e("UAD_SPLASH_LOG", "缓存开屏瀑布流广告失败 " + errorCode + " : " + message);
	}

	@Override
	public final void onLoad(UnionSplashAd unionSplashAd) {
		if (!AdPreloader2.splashCacheMap.containsKey(slot.getSlotId())) {
			List<UnionSplashAd> unionSplashAdList = new ArrayList<>();
			unionSplashAdList.add(unionSplashAd);
			AdPreloader2.splashCacheMap.put(slot.getSlotId(), unionSplashAdList);
		} else {
			AdPreloader2.splashCacheMap.get(slot.getSlotId()).add(unionSplashAd);
		}
		// Sorting the whole list after each append keeps it in ComparatorSort order without
		// tracking insert positions.
		Collections.sort(AdPreloader2.splashCacheMap.get(slot.getSlotId()), new ComparatorSort());
		BLogger.d("UAD_SPLASH_LOG", "缓存开屏瀑布流广告成功 size = " + AdPreloader2.splashCacheMap.get(slot.getSlotId()).size());
	}

	@Override
	public final void onTimeout() {
		BLogger.e("UAD_SPLASH_LOG", "缓存开屏瀑布流广告超时");
	}
}
