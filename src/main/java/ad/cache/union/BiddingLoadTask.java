/*
 * Runs one bidding ("04") waterfall preload for the slot that the ADX manager reports as the
 * bidding slot. It builds a one-ad slot and stops early unless the slot has a waterfall config
 * whose first entry has a non-empty si. It also stops while a request for the slot is marked
 * loading, or once the slot's retry count has reached the configured limit. Otherwise it marks the
 * slot loading and bumps its count in the shared static retryCountMap. It then passes the built
 * waterfall list to AdPreloader2.loadWfAds with a rewarded and a full-screen listener, which clear
 * the loading flag and call notifyCacheUpdated when a result arrives.
 */
package ad.cache.union;

import android.text.TextUtils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.report.AdEventReporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 04竞价任务
 */
public final class BiddingLoadTask implements Runnable {
    public final AdPreloader2 preloader;

    public BiddingLoadTask(AdPreloader2 preloader) {
        this.preloader = preloader;
    }

    @Override
    public final void run() {
        final long slotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
        final UnionAdSlot slot = new UnionAdSlot.Builder()
                .setSlotId(slotId)
                .setSlotType(AdTool.getAdTool().getAdxManager().getWfSlotType(slotId))
                .setAdCount(1).build();
        //竞价场景下是否有效的wf配置，是的话继续，不是的话直接return
        boolean isValidWf;
        // Assigned exactly once in either branch, so it is effectively final and the full-screen
        // listener can read it; past the validity check it is never null.
        List<AdSetting.Data.As.Wf.So> wfSoList;
        boolean isBidding = true;
        List<AdSetting.Data.As.Wf.So> list = AdErrorReporter.getWfSoList(slotId);
        if (list != null && list.size() != 0 && !TextUtils.isEmpty(list.get(0).getSi())) {
            isValidWf = true;
            wfSoList = list;
        } else {
            isValidWf = false;
            wfSoList = null;
        }
        if (!isValidWf) {
            return;
        }
        int retryCount = AdTool.getAdTool().getAdxManager().getRetryCount(slotId);
        // The null check before unboxing keeps a key mapped to null from throwing; a true flag
        // means an earlier load for this slot has not reported back yet.
        if (AdPreloader2.loadingMap.containsKey(slotId) && AdPreloader2.loadingMap.get(slotId) != null && AdPreloader2.loadingMap.get(slotId)) {
            BLogger.d("UAD_FOUR_RETRY", "" + slotId + "请求正在执行，return");
            return;
        }
        if (AdPreloader2.retryCountMap.containsKey(slotId) && AdPreloader2.retryCountMap.get(slotId) != null && AdPreloader2.retryCountMap.get(slotId) >= retryCount) {
            BLogger.d("UAD_FOUR_RETRY", "" + slotId + " 场景重试请求次数超过" + retryCount + ", return");
            return;
        }
        //请求前准备
        AdPreloader2.loadingMap.put(slotId, true);
        // The first bidding request stores -1 and later ones add one. With a limit of 2, the runs
        // store -1, 0, 1 and 2, and a fifth run is refused by the check above.
        AdPreloader2.retryCountMap.put(slotId, !AdPreloader2.retryCountMap.containsKey(slotId) ? -1 : AdPreloader2.retryCountMap.get(slotId) + 1);
        BLogger.d("UAD_FOUR", slotId + "进行04竞价请求" + " 重试次数=" + AdPreloader2.retryCountMap.get(slotId));
        slot.setBiddingSlot(true);
        slot.setBidding(isBidding);
        final CopyOnWriteArrayList wfList = AdErrorReporter.buildWfList(wfSoList);
        BLogger.d("UAD_FOUR", "竞价 slotId=" + slot.getSlotId() + " wfList.size= " + wfList.size());
        AdPreloader2.loadWfAds(preloader, wfList, slot, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AdPreloader2.loadingMap.put(slotId, false);
                BLogger.e("UAD_RETRY_LOG", "第" + AdPreloader2.retryCountMap.get(slotId) + "次04竞价" + " 缓存激励视频失败: " + s);
                AdEventReporter.onSlotFailed(slot);
                AdPreloader2.notifyCacheUpdated(preloader);
            }

            @Override
            public void onLoad(UnionRewardVideoAd unionRewardVideoAd) {
                try {
                    // The flag is cleared first, so a throw in the logging below still leaves
                    // later runs unblocked; notifyCacheUpdated is then skipped and only the
                    // exception is logged.
                    AdPreloader2.loadingMap.put(slotId, false);
                    BLogger.e("UAD_RETRY_LOG", Thread.currentThread().getName() + " 竞价 slotId=" + slot.getSlotId() + " 缓存激励视频成功" + " cpm=" + unionRewardVideoAd.getCpm() + " wfSort=" + unionRewardVideoAd.getWfSort() + " unitId=" + unionRewardVideoAd.getAdInfo().unitId);
                    // This listener adds nothing to a cache; it only reads the size of the slot's
                    // entry in cacheListMap.
                    BLogger.d("UAD_RETRY_LOG", "第" + AdPreloader2.retryCountMap.get(slotId) + "次04竞价" + " 瀑布流激励视频缓存广告位 " + slot.getSlotId() + " 缓存大小 " + AdPreloader2.cacheListMap.get(slot.getSlotId()).size());
                    AdPreloader2.notifyCacheUpdated(preloader);
                } catch (Exception e) {
                    BLogger.e("UAD_RETRY_LOG", "第" + AdPreloader2.retryCountMap.get(slotId) + "次04竞价" + " 激励视频缓存异常: " + e.getMessage());
                }
            }
        }, new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AdPreloader2.loadingMap.put(slotId, false);
                BLogger.e("UAD_FOUR", "竞价 缓存全屏视频失败: " + s);
                AdPreloader2.notifyCacheUpdated(preloader);
            }

            @Override
            public void onLoad(UnionFullScreenVideoAd unionFullScreenVideoAd) {
                try {
                    BLogger.e("UAD_FOUR", "竞价 缓存全屏视频成功" + " cpm=" + unionFullScreenVideoAd.getCpm());
                    // Here the loading flag is cleared only after the add and both logs. If any of
                    // them throws, the catch logs it and the flag stays true, so the loading check
                    // above returns early on later runs.
                    AdPreloader2.addSorted(AdPreloader2.fullScreenCacheMap, slot.getSlotId(), unionFullScreenVideoAd);
                    BLogger.d("UAD_FOUR", "竞价 瀑布流全屏视频缓存广告位 " + slot.getSlotId() + " 缓存大小 " + AdPreloader2.fullScreenCacheMap.get(slot.getSlotId()).size());
                    BLogger.d("UAD_FOUR", "竞价 wfSoList.size= " + wfSoList.size());
                    AdPreloader2.loadingMap.put(slotId, false);
                    AdPreloader2.notifyCacheUpdated(preloader);
                } catch (Exception e) {
                    BLogger.e("UAD_FOUR", "竞价 全屏视频缓存异常: " + e.getMessage());
                }
            }
        });
    }
}
