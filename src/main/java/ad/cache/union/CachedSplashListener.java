/*
 * Handles the outcome of one waterfall splash load started by a CachedSplashTask. Error, load and
 * timeout each increment the task's shared finished counter and report progress through
 * notifySplashProgress. A load first files the ad under its slot id in splashCache, and that list
 * is kept sorted with ComparatorSort.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 开屏瀑布流广告加载的回调处理逻辑
 */
public final class CachedSplashListener implements UnionSplashAd.UnionSplashAdListener {
	public final CachedSplashTask task;
	public final UnionAdSlot slot;

	public CachedSplashListener(CachedSplashTask task, UnionAdSlot slot) {
		this.task = task;
		this.slot = slot;
	}

	@Override
	public void onError(int code, String message) {
		task.finishedCount.incrementAndGet();
		AdPreloader2.notifySplashProgress(task.preloader, slot.getSlotId(), task.listener, task.total, task.finishedCount.get());
	}

	@Override
	public void onLoad(UnionSplashAd ad) {
		if (!AdPreloader2.splashCache.containsKey(slot.getSlotId())) {
			List<UnionSplashAd> list = new ArrayList<UnionSplashAd>();
			list.add(ad);
			AdPreloader2.splashCache.put(slot.getSlotId(), list);
		} else {
			AdPreloader2.splashCache.get(slot.getSlotId()).add(ad);
		}
		Collections.sort(AdPreloader2.splashCache.get(slot.getSlotId()), new ComparatorSort());
		BLogger.d("UAD_LOG", "缓存开屏瀑布流广告成功 size = " + AdPreloader2.splashCache.get(slot.getSlotId()).size());
		// The counter is bumped only after the ad is cached and the list is sorted, so by the time
		// this load counts as finished, the ad is already in splashCache.
		task.finishedCount.incrementAndGet();
		AdPreloader2.notifySplashProgress(task.preloader, slot.getSlotId(), task.listener, task.total, task.finishedCount.get());
	}

	@Override
	public boolean isSupportZoomOut() {
		// Returns false, so no zoom-out is offered and onZoomOut does nothing.
		return false;
	}

	@Override
	public void onZoomOut() {
	}

	@Override
	public void onTimeout() {
		task.finishedCount.incrementAndGet();
		AdPreloader2.notifySplashProgress(task.preloader, slot.getSlotId(), task.listener, task.total, task.finishedCount.get());
	}
}
