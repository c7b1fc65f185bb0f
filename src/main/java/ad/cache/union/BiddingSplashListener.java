/*
 * Handles the outcome of one splash bidding load started by a BiddingSplashTask. Error, load and
 * timeout each increment the task's shared finished counter and then report progress for the slot
 * through notifySplashProgress. A successful load also adds the ad to the slot's list in
 * biddingSplashCache and re-sorts that list with ComparatorSort.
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
 * 开屏bidding广告加载的回调处理逻辑
 */
public final class BiddingSplashListener implements UnionSplashAd.UnionSplashAdListener {
	public final BiddingSplashTask task;
	public final UnionAdSlot slot;

	public BiddingSplashListener(BiddingSplashTask task, UnionAdSlot slot) {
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
		task.finishedCount.incrementAndGet();
		// The first ad for a slot id creates its list, and later ads append to that list.
		if (!AdPreloader2.biddingSplashCache.containsKey(slot.getSlotId())) {
			List<UnionSplashAd> list = new ArrayList<UnionSplashAd>();
			list.add(ad);
			AdPreloader2.biddingSplashCache.put(slot.getSlotId(), list);
		} else {
			AdPreloader2.biddingSplashCache.get(slot.getSlotId()).add(ad);
		}
		Collections.sort(AdPreloader2.biddingSplashCache.get(slot.getSlotId()), new ComparatorSort());
		BLogger.d("UAD_LOG", "缓存开屏bidding广告成功 size = " + AdPreloader2.biddingSplashCache.get(slot.getSlotId()).size() + " 当前缓存ad=" + ad.getAdInfo().toString());
		AdPreloader2.notifySplashProgress(task.preloader, slot.getSlotId(), task.listener, task.total, task.finishedCount.get());
	}

	@Override
	public boolean isSupportZoomOut() {
		// Zoom-out is never supported, so onZoomOut is left empty.
		return false;
	}

	@Override
	public void onZoomOut() {
	}

	@Override
	public void onTimeout() {
		BLogger.d("UAD_LOG", "开屏bidding广告超时 unitId:" + slot.getUnitId());
		task.finishedCount.incrementAndGet();
		AdPreloader2.notifySplashProgress(task.preloader, slot.getSlotId(), task.listener, task.total, task.finishedCount.get());
	}

}
