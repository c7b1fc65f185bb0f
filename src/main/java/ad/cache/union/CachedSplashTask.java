/*
 * Waterfall counterpart of BiddingSplashTask: run clones the template slot, takes the So entry at
 * index from soList, and hands both to loadSplash with a new CachedSplashListener and the timeout.
 * The counter, listener and total are kept only for that listener's progress reports.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 封装加载开屏瀑布流广告的任务
 */
public final class CachedSplashTask implements Runnable {
	public final AdPreloader2 preloader;
	public final UnionAdSlot adSlot;
	public final List<AdSetting.Data.As.Wf.So> soList;
	public final int index;
	public final AtomicInteger finishedCount;
	public final UnionSplashAd.UnionSplashAdListener listener;
	public final int total;
	public final long timeout;

	public CachedSplashTask(AdPreloader2 preloader, UnionAdSlot adSlot, List<AdSetting.Data.As.Wf.So> soList, int index,
					 AtomicInteger finishedCount, UnionSplashAd.UnionSplashAdListener listener, int total, long timeout) {
		this.preloader = preloader;
		this.adSlot = adSlot;
		this.soList = soList;
		this.index = index;
		this.finishedCount = finishedCount;
		this.listener = listener;
		this.total = total;
		this.timeout = timeout;
	}

	@Override
	public void run() {
		// If cloning or the index lookup throws, the exception is dropped before any listener
		// exists, so this task is never counted in finishedCount.
		try {
			UnionAdSlot slot = adSlot.clone();
			AdSetting.Data.As.Wf.So data = soList.get(index);
			AdPreloader2.loadSplash(slot, data, new CachedSplashListener(this, slot), timeout);
		} catch (Exception e) {
			// 忽略异常
		}
	}

}
