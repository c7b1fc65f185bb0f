/*
 * Retries the waterfall preload for one caller-given slot, with a caller-supplied retry limit. It
 * does nothing unless three things hold: the slot's waterfall config has a non-empty si on its
 * first entry, no request for slotId is marked loading, and the count in the shared retryCountMap
 * is below maxRetry. It then marks the slot loading, stores the incremented count, sets it on the
 * slot with setRty_cn and calls AdPreloader2.loadWfAds. The listeners clear the loading flag and
 * report back through onRetryResult, passing the ad's wfSort on success and "-1" on failure. The
 * config and list use slot.getSlotId(), while loadingMap and retryCountMap use the slotId field.
 */
package ad.cache.union;

import android.text.TextUtils;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.report.AdEventReporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 瀑布流重试加载任务
 */
public final class WfRetryLoadTask implements Runnable {
    public final AdPreloader2 preloader;
    public final UnionAdSlot slot;
    public final long slotId;
    public final int maxRetry;

    public WfRetryLoadTask(AdPreloader2 preloader, UnionAdSlot slot, long slotId, int maxRetry) {
        this.preloader = preloader;
        this.slot = slot;
        this.slotId = slotId;
        this.maxRetry = maxRetry;
    }

    @Override
    public final void run() {
        //是否有效的wf配置，是的话继续，不是的话直接return
        boolean isValidWf = false;
        List<AdSetting.Data.As.Wf.So> wfSoList = null;
        List<AdSetting.Data.As.Wf.So> list = AdErrorReporter.getWfSoList(slot.getSlotId());
        if (list != null && list.size() != 0 && !TextUtils.isEmpty(list.get(0).getSi())) {
            isValidWf = true;
            wfSoList = list;
        }
        if (isValidWf) {
            if (AdPreloader2.loadingMap.containsKey(slotId) && AdPreloader2.loadingMap.get(slotId) != null && AdPreloader2.loadingMap.get(slotId)) {
                BLogger.d("UAD_WF_RETRY_LOG", "重试请求正在执行，return");
                return;
            }
            if (AdPreloader2.retryCountMap.containsKey(slotId) && AdPreloader2.retryCountMap.get(slotId) != null && AdPreloader2.retryCountMap.get(slotId) >= maxRetry) {
                BLogger.d("UAD_WF_RETRY_LOG", "" + slotId + "重试请求次数超过" + maxRetry + ", return");
                return;
            }
            //请求前准备
            final int currentRetryCount = !AdPreloader2.retryCountMap.containsKey(slotId) ? 1 : AdPreloader2.retryCountMap.get(slotId) + 1;
            AdPreloader2.loadingMap.put(slotId, true);
            AdPreloader2.retryCountMap.put(slotId, currentRetryCount);
            slot.setRty_cn(currentRetryCount);
            final CopyOnWriteArrayList wfList = AdErrorReporter.buildSlotWfList(slot.getSlotId(), wfSoList);
            // wfSoList is reassigned above, so it is not effectively final; this final copy lets
            // the full-screen listener read it.
            final List<AdSetting.Data.As.Wf.So> wfSoList1 = wfSoList;
            BLogger.d("UAD_WF_RETRY_LOG", "重试 slotId=" + slot.getSlotId() + " 重试次数=" + AdPreloader2.retryCountMap.get(slotId) + " wfList.size= " + wfList.size());
            AdPreloader2.loadWfAds(preloader, wfList, slot, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // The flag is cleared before the report, so the next retry is not turned away
                    // as still loading, and "-1" goes to onRetryResult in place of a wfSort.
                    AdPreloader2.loadingMap.put(slotId, false);
                    BLogger.e("UAD_WF_RETRY_LOG", "slotId=" + slotId + " 第" + AdPreloader2.retryCountMap.get(slotId) + "次重试 缓存激励视频失败: " + s);
                    AdEventReporter.onSlotFailed(slot);
                    AdPreloader2.onRetryResult(preloader, slot.getSlotId(), "-1");
                }

                @Override
                public void onLoad(UnionRewardVideoAd unionRewardVideoAd) {
                    try {
                        // Clearing the flag first means a throw in the logging below still leaves
                        // the slot free for another attempt, though onRetryResult is then not
                        // called.
                        AdPreloader2.loadingMap.put(slotId, false);
                        BLogger.e("UAD_RETRY_LOG", Thread.currentThread().getName() + " 重试 slotId=" + slot.getSlotId() + " 缓存激励视频成功" + " cpm=" + unionRewardVideoAd.getCpm() + " wfSort=" + unionRewardVideoAd.getWfSort() + " unitId=" + unionRewardVideoAd.getAdInfo().unitId);
                        // Like the bidding task's rewarded listener, this adds nothing to a cache
                        // and only reads the size of the slot's cacheListMap entry.
                        BLogger.d("UAD_WF_RETRY_LOG", "第" + AdPreloader2.retryCountMap.get(slotId) + "次重试成功" + " 瀑布流激励视频缓存广告位 " + slot.getSlotId() + " 缓存大小 " + AdPreloader2.cacheListMap.get(slot.getSlotId()).size());
                        AdPreloader2.onRetryResult(preloader, slot.getSlotId(), unionRewardVideoAd.getWfSort());
                    } catch (Exception e) {
                        BLogger.e("UAD_WF_RETRY_LOG", "第" + AdPreloader2.retryCountMap.get(slotId) + "次重试" + " 激励视频缓存异常: " + e.getMessage());
                    }
                }
            }, new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    AdPreloader2.loadingMap.put(slotId, false);
                    BLogger.e("UAD_WF_RETRY_LOG", "slotId=" + slotId + " 第" + AdPreloader2.retryCountMap.get(slotId) + "次重试 缓存全屏视频失败: " + s);
                    AdEventReporter.onSlotFailed(slot);
                    // Full-screen failures take the same path as rewarded ones: the flag is
                    // cleared, the slot failure is reported and "-1" is sent to onRetryResult.
                    AdPreloader2.onRetryResult(preloader, slot.getSlotId(), "-1");
                }

                @Override
                public void onLoad(UnionFullScreenVideoAd unionFullScreenVideoAd) {
                    try {
                        // The loading flag is cleared before the cache update.
                        AdPreloader2.loadingMap.put(slotId, false);
                        BLogger.e("UAD_WF_RETRY_LOG", "第" + AdPreloader2.retryCountMap.get(slotId) + "次重试 缓存全屏视频成功" + " cpm=" + unionFullScreenVideoAd.getCpm());
                        // The add happens before onRetryResult, so the cache already holds this ad
                        // when that call runs. If the add throws, the catch logs it and
                        // onRetryResult is skipped.
                        AdPreloader2.addSorted(AdPreloader2.fullScreenCacheMap, slot.getSlotId(), unionFullScreenVideoAd);
                        BLogger.d("UAD_WF_RETRY_LOG", "第" + AdPreloader2.retryCountMap.get(slotId) + "次重试" + " 瀑布流全屏视频缓存广告位 " + slot.getSlotId() + " 缓存大小 " + AdPreloader2.fullScreenCacheMap.get(slot.getSlotId()).size());
                        AdPreloader2.onRetryResult(preloader, slot.getSlotId(), unionFullScreenVideoAd.getWfSort());
                        BLogger.d("UAD_WF_RETRY_LOG", "第" + AdPreloader2.retryCountMap.get(slotId) + "次重试 " + "wfSoList.size= " + wfSoList1.size());
                    } catch (Exception e) {
                        BLogger.e("UAD_WF_RETRY_LOG", "第" + AdPreloader2.retryCountMap.get(slotId) + "次重试" + " 全屏视频缓存异常: " + e.getMessage());
                    }
                }
            });
        }
    }
}
