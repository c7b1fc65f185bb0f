/*
 * Loads one splash bidding ad: run clones the template slot, picks the Bso at index from bsoList,
 * and passes both to loadBiddingSplash with a new BiddingSplashListener and the timeout.
 * finishedCount, listener and total are only read by that listener when it reports progress.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 封装加载开屏bidding广告的任务
 */
public final class BiddingSplashTask implements Runnable {
	public final AdPreloader2 preloader;
	public final UnionAdSlot adSlot;
	public final List<AdSetting.Data.As.Wf.Bso> bsoList;
	public final int index;
	public final AtomicInteger finishedCount;
	public final UnionSplashAd.UnionSplashAdListener listener;
	public final int total;
	public final long timeout;

	public BiddingSplashTask(AdPreloader2 preloader, UnionAdSlot adSlot, List<AdSetting.Data.As.Wf.Bso> bsoList, int index,
	                         AtomicInteger finishedCount, UnionSplashAd.UnionSplashAdListener listener, int total, long timeout) {
		this.preloader = preloader;
		this.adSlot = adSlot;
		this.bsoList = bsoList;
		this.index = index;
		this.finishedCount = finishedCount;
		this.listener = listener;
		this.total = total;
		this.timeout = timeout;
	}

	@Override
	public void run() {
		// If the clone or the list lookup throws, no listener exists yet, so this task is never
		// counted in finishedCount.
		try {
			// Each task works on its own clone, and the listener reports under that clone's slot
			// id.
			UnionAdSlot slot = adSlot.clone();
			AdSetting.Data.As.Wf.Bso data = bsoList.get(index);
			AdPreloader2.loadBiddingSplash(slot, data, new BiddingSplashListener(this, slot), timeout);
		} catch (Exception e) {
			// 忽略异常
		}
	}
}
