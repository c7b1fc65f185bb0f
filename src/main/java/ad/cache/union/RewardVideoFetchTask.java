/*
 * Starts one video ad load from a shared waterfall list. Inside a lock on the preloader, it takes
 * the next entry through pollWaterfallInfo, logs which scenario the slot is in, and removes the
 * first element of soList. It then builds an AdInfo with the shared counters and listeners and
 * chooses a loader by the entry's video ad type. "fs" and "drw" go to loadFullScreen, "frw" goes
 * to loadFeed, "srw" goes to loadSplashVideo, and any other type goes to loadReward.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import ad.feed.AdInfo;
import app.union.ads.WaterfallFullScreenVideoAdBackup;
import app.union.ads.WaterfallRewardVideoAd;

/**
 * 封装单次激励视频/全屏激励/信息流激励广告加载任务
 */
public final class RewardVideoFetchTask implements Runnable {
	public final AdPreloader2 preloader;
	public final UnionAdSlot adSlot;
	/**
	 * A raw List shared with other tasks and handed on to the waterfall objects; its first element
	 * is removed each time run gets a non-null entry.
	 */
	public final List soList;
	public final AtomicInteger showCount;
	/**
	 * clickCount is passed to the builder as errorCount.
	 */
	public final AtomicInteger clickCount;
	public final boolean needCache;
	public final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;
	public final UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;
	public final CyclicBarrier barrier;
	public final ExecutorService executor;

	public RewardVideoFetchTask(AdPreloader2 preloader, UnionAdSlot adSlot, List soList,
			AtomicInteger showCount, AtomicInteger clickCount,
			UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener,
			UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
			CyclicBarrier barrier, ExecutorService executor) {
		this.preloader = preloader;
		this.adSlot = adSlot;
		this.soList = soList;
		this.showCount = showCount;
		this.clickCount = clickCount;
		// needCache is always true, so every AdInfo built here has cacheEnabled set.
		this.needCache = true;
		this.fullScreenListener = fullScreenListener;
		this.rewardListener = rewardListener;
		this.barrier = barrier;
		this.executor = executor;
	}

	@Override
	public void run() {
		try {
			UnionAdSlot currentSlot = adSlot.clone();
			AdTypeInfo adTypeInfo;
			// The poll, the scenario log and soList.remove(0) run as one step for all tasks that
			// lock this same preloader object.
			synchronized (preloader) {
				adTypeInfo = AdPreloader2.pollWaterfallInfo(soList);
				// When no entry is returned, run ends without removing anything from soList or
				// starting a load.
				if (adTypeInfo == null) {
					return;
				}
				// The checks run in order. A slot with getRty_cn() > 0 that isOtherAD() skips the
				// retry log and is logged by the first of isBidding, isHigh or isOtherAD that
				// holds.
				if (currentSlot.getRty_cn() > 0 && !currentSlot.isOtherAD()) {
					BLogger.e("UAD_LOG", currentSlot.getSlotId() + " 请求重试场景广告  unitId=" + adTypeInfo.getUnitId());
				} else if (currentSlot.isBidding()) {
					BLogger.e("UAD_LOG", currentSlot.getSlotId() + " 请求bidding场景广告  unitId=" + adTypeInfo.getUnitId());
				} else if (currentSlot.isHigh()) {
					BLogger.e("UAD_LOG", currentSlot.getSlotId() + " 请求高价场景广告  unitId=" + adTypeInfo.getUnitId());
				} else if (currentSlot.isOtherAD()) {
					BLogger.e("UAD_THIRD", currentSlot.getSlotId() + " 请求06场景广告  unitId=" + adTypeInfo.getUnitId());
				} else {
					BLogger.e("UAD_WF_LOG", currentSlot.getSlotId() + " 请求00、02场景广告 size=" + soList.size() + " unitId=" + adTypeInfo.getUnitId());
				}
				// The first element is removed only after a non-null poll, so the list shrinks by
				// one for each load started.
				soList.remove(0);
				// The switch is set on the cloned slot, not on the shared adSlot.
				currentSlot.setWf_switch("1");
			}
			BLogger.e("UAD_LOG", "线程" + Thread.currentThread().getName() + ":" +  Thread.currentThread().getName() +"执行第1步。");
			BLogger.e("UAD_WF_LOG", "请求瀑布流激励视频wfSoList.unitid= " + adTypeInfo.getUnitId() + " vadType" + adTypeInfo.getVideoAdType());
			AdInfo.Builder builder = new AdInfo.Builder();
			builder.showCount = showCount;
			builder.errorCount = clickCount;
			builder.cacheEnabled = needCache;
			builder.fullScreenListener = fullScreenListener;
			builder.rewardListener = rewardListener;
			AdInfo adInfo = builder.build();
			// The match ignores case, so "FS" also takes this branch; "fs" and "drw" use the same
			// full-screen loader and differ only in their log text.
			if ("fs".equalsIgnoreCase(adTypeInfo.getVideoAdType())) {
				BLogger.e("UAD_FULL_LOG", "请求瀑布流全屏视频 ");
				adInfo.config = new WaterfallFullScreenVideoAdBackup(currentSlot, adInfo, soList, barrier, executor);
				VideoAdLoader.loadFullScreen(currentSlot, adInfo, adTypeInfo);
			} else if ("drw".equalsIgnoreCase(adTypeInfo.getVideoAdType())) {
				BLogger.e("UAD_FULL_LOG", "请求瀑布流全屏draw视频 ");
				adInfo.config = new WaterfallFullScreenVideoAdBackup(currentSlot, adInfo, soList, barrier, executor);
				VideoAdLoader.loadFullScreen(currentSlot, adInfo, adTypeInfo);
			} else if ("frw".equalsIgnoreCase(adTypeInfo.getVideoAdType())) {
				BLogger.e("UAD_FEED_LOG", "请求瀑布流全屏feed视频 ");
				adInfo.config = new WaterfallFullScreenVideoAdBackup(currentSlot, adInfo, soList, barrier, executor);
				VideoAdLoader.loadFeed(currentSlot, adInfo, adTypeInfo);
			} else if ("srw".equalsIgnoreCase(adTypeInfo.getVideoAdType())) {
				BLogger.e("UAD_SPLASH_LOG", "请求瀑布流全屏开屏视频 ");
				adInfo.config = new WaterfallFullScreenVideoAdBackup(currentSlot, adInfo, soList, barrier, executor);
				VideoAdLoader.loadSplashVideo(currentSlot, adInfo, adTypeInfo);
			} else {
				BLogger.e("UAD_WF_LOG", "请求瀑布流激励视频 ");
				// The reward branch also stores its waterfall in the config field.
				// Every branch hands the same soList, barrier and executor to its listener.
				adInfo.config = new WaterfallRewardVideoAd(currentSlot, adInfo, soList, barrier, executor);
				VideoAdLoader.loadReward(currentSlot, adInfo, adTypeInfo);
			}
			BLogger.e("UAD_WF_LOG", "线程" + Thread.currentThread().getName() + ":" + currentSlot.getSlotId() + "执行第2步。");
		} catch (Exception e) {
			// Any failure, including one from clone or a loader, is only logged; if the first
			// element was already removed, soList is not restored.
			BLogger.e("UAD_LOG", "fetchWfRewardVideoAd error:" + e.getMessage());
		}
	}
}
