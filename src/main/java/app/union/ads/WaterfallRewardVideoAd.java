/*
 * Runs a serial waterfall of reward-video requests for one slot. requestList holds the remaining
 * tiers in order, and each loadAd call takes the head tier on a pool thread, configures the slot
 * from it and dispatches to that network's loader. Results come back through onAdLoaded, onError,
 * isReady and waitForCache. These bump the counters in adParams (showCount for fills, errorCount
 * for failures) and park a pool thread on the caller-supplied CyclicBarrier. After the barrier
 * trips, the listener gets onLoad or onError only once fills plus errors reach the slot's
 * req_count. onError returning false means tiers remain and the caller should request the next
 * one.
 */
package app.union.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ad.cache.union.AdPreloader2;
import ad.feed.AdInfo;
import ad.gdt.AdxAdBridge;
import ad.gdt.GdtAdHelper;
import ad.gdt.HwAdBridge;
import ad.gdt.NoahAdapter;
import ad.gdt.OpAdBridge;
import ad.gdt.PddAdBridge;
import ad.gdt.SigmobAdAdapter;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.adapter.KsAdLoader;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.NamedThreadFactory;
import ad.report.AdEventReporter;

import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 瀑布流奖励视频广告
 */
public final class WaterfallRewardVideoAd implements AdLoadCallback{
    public UnionAdSlot slot;
    public AdInfo adParams;
    /**
     * May be null. Requests then go out without waiting, the list lock falls back to this object,
     * and onError and isReady park no waiter.
     */
    public CyclicBarrier barrier;
    /**
     * Remaining tiers, head first; it is shrunk only inside the lock in loadAd. An empty list is
     * what makes onError and isReady settle instead of asking for the next tier.
     */
    public List<AdSetting.Data.As.Wf.So> requestList;
    /**
     * 等待的线程数量
     */
    public int waitCount;

    /**
     * 主线程handler
     */
    public Handler mainHandler;
    /**
     * 瀑布流请求次数
     */
    public int waterfallStep = 0;
    /**
     * If no executor is given, a cached pool is created, whose idle threads are released. Each
     * pending barrier.await() holds one pool thread.
     */
    public ExecutorService executorService;
    /**
     * The barrier may be null and the executor falls back to a cached pool. Any exception while
     * wiring up, such as a null slot at the log call, is caught and ignored, and the fields
     * assigned before it stay set.
     */
    public WaterfallRewardVideoAd(UnionAdSlot unionAdSlot, AdInfo adParams,
                                  List<AdSetting.Data.As.Wf.So> requestList, CyclicBarrier barrier,
                                  ExecutorService executorService) {
        try {
            this.slot = unionAdSlot;
            this.adParams = adParams;
            mainHandler = new Handler(Looper.getMainLooper());
            this.barrier = barrier;
            this.executorService = executorService;
            if (this.executorService == null) {
                this.executorService = Executors.newCachedThreadPool(new NamedThreadFactory("union_ad"));
            }
            this.requestList = requestList;

            BLogger.d("UAD_LOG", "WaterfullRewardVideoAdBackup obj:" + this.hashCode() + "size=" + unionAdSlot.getReq_count());
        } catch (Exception e) {
        }
    }

    @Override
    public void loadPlatform(String idName, String platform) {
        loadAd(platform);
    }

    @Override
    public void loadAd(String sdkKey) {
        // Without a slot or reward listener there is no one to report to, so nothing is submitted;
        // a null or empty list also submits nothing.
        if (slot == null || null == adParams.rewardListener) {
            return;
        }
        if (requestList != null && requestList.size() != 0) {//瀑布流不空，继续请求
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    // With a barrier, the request first counts itself as an error and waits for
                    // the barrier to trip, so the tier goes out only after every party has
                    // arrived.
                    if (barrier != null) {
                        try {
                            waitCount++;
                            BLogger.e("UAD_LOG", slot.getUnitId() + " await瀑布流缓存失败等待ing " + Thread.currentThread().getName() + "：" + slot.getSlotId() + " awaitCount=" + waitCount);
                            adParams.errorCount.incrementAndGet();
                            barrier.await();
                            BLogger.e("UAD_LOG", "onBackupList unionAdParams.fillAtomicInteger.get()=" + adParams.showCount.get() + " unionAdParams.errorAtomicInteger.get()=" + adParams.errorCount.get());
                            // A positive showCount after release means some request has already
                            // filled. This tier is then dropped without being removed from the
                            // list.
                            if (adParams.showCount.get() > 0) {
                                //已有广告填充，当前请求不再继续
                                return;
                            }
                        } catch (Exception e) {
                            // A broken or interrupted wait is only printed; execution falls
                            // through and the tier is still requested.
                            e.printStackTrace();
                        }
                    }
                    String platform;
                    String unitId;
                    // Reading and removing the head tier happen as one step under this lock, so
                    // two pool threads never take the same tier; onError locks the same barrier
                    // around its final callback.
                    synchronized (barrier != null ? barrier : WaterfallRewardVideoAd.this) {//保证和onError线程互斥
                        // Another thread may have emptied the list since the size check before
                        // submitting. This task then parks a waiter through awaitBarrier instead
                        // of requesting.
                        if (requestList.size() <= 0)
                        {
                            //列表已空，进入等待
                            awaitBarrier();
                            return;
                        }
                        platform = requestList.get(0).getId();
                        unitId = requestList.get(0).getSi();
                        String placementId = requestList.get(0).getPi();
                        String sdkTag = "UAD_WF_LOG";
                        String msg = "瀑布流串行请求列表长度： " + requestList.size() + " mAtomicInteger.get()=" + adParams.showCount.get();
                        // Only the log tag and message depend on this chain. A retry outside the
                        // other-ad case wins over bidding, bidding wins over high, and high wins
                        // over other-ad.
                        if (slot.getRty_cn()>0 &&!slot.isOtherAD()) {
                            sdkTag = "UAD_WF_RETRY_LOG";
                            msg = "瀑布流重试请求长度： " + requestList.size();
                        }
                        else if (slot.isBidding()) {
                            sdkTag = "UAD_FOUR";
                            msg = "瀑布流04场景请求列表长度： " + requestList.size();
                        }
                        else if (slot.isHigh()) {
                            sdkTag = "UAD_FIVE_RETRY";
                            msg = "瀑布流05场景请求列表长度： " + requestList.size();
                        }
                        else if(slot.isOtherAD()) {
                            sdkTag = "UAD_THIRD";
                            msg = (slot.getRty_cn() > 0 ? "重试 " : "") + "06场景瀑布流请求列表长度： " + requestList.size();
                        }
                        BLogger.d(sdkTag, msg);
                        waterfallStep++;
                        BLogger.d("UAD_WF_RETRY_LOG", Thread.currentThread().getName() + "瀑布流激励视频广告位 " + slot.getSlotId() + " 下一层：" + platform + " unitId:" + unitId + " sort:" + requestList.get(0).getPos() + " obj:" + WaterfallRewardVideoAd.this.hashCode());
                        slot.setAdCount(1);
                        // The slot is reused across tiers, so each tier overwrites sort position,
                        // valid time, cpm and placement id, and sets wf_switch to "1" with ad
                        // count 1.
                        slot.setWf_sort(requestList.get(0).getPos() + "");
                        slot.setWf_switch("1");
                        slot.setValid_time(requestList.get(0).getVt());
                        slot.setCpm(requestList.get(0).getCpm());
                        slot.setPlacementId(placementId);
                        // The rpm is copied only for adx or ctest tiers whose rpm is neither "0"
                        // nor null or empty; otherwise the slot keeps any rpm an earlier tier set.
                        // This check ignores case but the dispatch below does not, so "ADX" gets
                        // its rpm set yet loads through the tt fallback.
                        if (("adx".equalsIgnoreCase(platform) || "ctest".equalsIgnoreCase(platform)) && !"0".equals(requestList.get(0).getRpm()) && !TextUtils.isEmpty(requestList.get(0).getRpm())) {
                            slot.setRpm(requestList.get(0).getRpm());
                        }

                        // Removing the head while still locked means the next loadAd call moves on
                        // to the following tier.
                        requestList.remove(0);
                    }

                    //拉取广告前重置错误计数
                    adParams.errorCount.set(0);
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                    slot.setUnitId(unitId);
                    // Platform names match exactly and case-sensitively; gdt also receives the
                    // sdkKey as adParams.slotId.
                    if ("tt".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                        TtAdAdapter.loadRewardVideoAd3(slot, adParams);
                    } else if ("gdt".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                        adParams.slotId = sdkKey;
                        GdtAdHelper.loadRewardVideo(slot, adParams);
                    }else if ("ssp".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                        SspBiddingHelper.loadRewardVideo(slot, adParams);
                    } else if ("ks".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                        KsAdLoader.loadRewardVideo(slot, adParams);
                    } else if ("op".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("op"));
                        OpAdBridge.loadRewardVideo(slot, adParams);
                    } else if ("hw".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("hw"));
                        // The hw, pdd and adx loaders receive this object as their callback, while
                        // the others are given adParams.
                        HwAdBridge.loadRewardVideo(slot, adParams.rewardListener, WaterfallRewardVideoAd.this, sdkKey, adParams.cacheEnabled);
                    } else if ("pdd".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("pdd"));
                        PddAdBridge.loadRewardVideo(slot, adParams.rewardListener, WaterfallRewardVideoAd.this, sdkKey, adParams.cacheEnabled);
                    } else if ("adx".equals(platform) || "ctest".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("adx"));
                        AdxAdBridge.loadRewardVideo(slot, platform, adParams.rewardListener, WaterfallRewardVideoAd.this, adParams.cacheEnabled);
                    }
                    else if ("noah".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
                        NoahAdapter.loadRewardVideo(slot, adParams);
                    }
                    else if ("smb".equals(platform)) {
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                        SigmobAdAdapter.loadRewardVideoAd(slot, adParams);
                    }
                    else {
                        // Any unrecognized platform, a null id included, is loaded as tt.
                        slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                        TtAdAdapter.loadRewardVideoAd3(slot, adParams);
                    }
                }
            });
        }
    }

    /**
     * Counts one error and parks a pool thread on the barrier without issuing a request; with no
     * barrier it does nothing.
     */
    public void awaitBarrier() {
        if (barrier != null) {
            try {
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            waitCount++;
                            BLogger.d("UAD_LOG", "await1瀑布流截断等待ing或者最后一层瀑布流请求 slotId=" + slot.getSlotId() + " unitId=" + slot.getUnitId() + " waitCount=" + waitCount);
                            AtomicInteger atomicInteger = adParams.errorCount;
                            if (atomicInteger != null) {
                                atomicInteger.incrementAndGet();
                            }
                            barrier.await();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                AdEventReporter.reportError(e.getMessage());

            }
        }
    }

    @Override
    public void onAdLoaded(Object obj) {//其他各平台成功填充
        try {
            // The fill is cached under the slot id before any waiting. A value that is not a
            // UnionRewardVideoAd throws on this cast and is reported, and nothing is submitted.
            AdPreloader2.cacheAd(slot.getSlotId(), (UnionRewardVideoAd) obj);
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        waitCount++;
                        BLogger.e("UAD_LOG", slot.getUnitId() + " await瀑布流缓存成功等待ing slotId=" + slot.getSlotId() + " waitCount=" + waitCount + " mAtomicInteger=" + adParams.showCount.get());
                        // showCount rises before this thread arrives at the barrier, so threads
                        // released from the barrier in loadAd see the fill and stop.
                        adParams.showCount.incrementAndGet();
                        if (barrier != null) {
                            barrier.await();
                        }
                        BLogger.e("UAD_LOG", "unionAdParams.fillAtomicInteger.get()=" + adParams.showCount.get() + " unionAdParams.errorAtomicInteger.get()=" + adParams.errorCount.get());
                        // With req_count 3, one fill and two errors give 1 + 2 = 3 and the ad is
                        // delivered, while one fill and one error give 2 and nothing is delivered.
                        if (adParams.rewardListener != null && adParams.showCount.get()+ adParams.errorCount.get() >= slot.getReq_count()) {
                            adParams.rewardListener.onLoad((UnionRewardVideoAd) obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            AdEventReporter.reportError(e.getMessage());
        }
    }

    @Override
    public boolean onError(final int errorCode, final String errorMsg) {//把所有的错误回调收集齐，再统一回调onError
        if (slot == null || null == adParams.rewardListener) {
            return true;
        }
        // False tells the caller that tiers remain, so the next one should be requested instead of
        // treating the error as final.
        if (requestList != null && requestList.size() != 0) {//瀑布流不空,下一层处理
            return false;
        }
        // With the list empty, the final error is reported from a pool thread after the barrier
        // trips. With no barrier the method still returns true and the listener is never told.
        if (barrier != null) {
            try {
                //在线程池中执行await，避免阻塞调用线程
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            waitCount++;
                            adParams.errorCount.incrementAndGet();
                            barrier.await();
                            BLogger.d("UAD_LOG", "isCallError 瀑布流截断等待ing或者最后一层瀑布流请求 slotId=" + slot.getSlotId() + " unitId=" + slot.getUnitId() + " waitCount=" + waitCount + " callbackCount=" + adParams.errorCount.get());
                            if (adParams.rewardListener != null) {
                                synchronized (barrier) {//多个线程只会回调一次
                                    // With req_count 2 and two final errors, errorCount reaches 2.
                                    // The first thread into the lock fires onError with its own
                                    // code and message and zeroes the count, and the next thread
                                    // sees 0 and skips. Fills are not counted here, unlike the
                                    // onLoad check.
                                    if (adParams.errorCount.get() >= slot.getReq_count()) {
                                        adParams.errorCount.set(0);//回调一次后置为0，避免重复回调
                                        BLogger.e("UAD_LOG", slot.getSlotId() + " 瀑布流请求无填充，执行onError回调 errorCode=" + errorCode + " errorMsg=" + errorMsg);
                                        adParams.rewardListener.onError(errorCode, errorMsg);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                AdEventReporter.reportError(e.getMessage());

            }
        }
        return true;
    }

    @Override
    public void retryLoad(String platform) {
        // A retry just requests the next tier from the list; the platform argument becomes the
        // sdkKey, not a choice of network.
        loadAd(platform);
    }

    @Override
    public void onCached(List<String> ids, UnionRewardVideoAd unionRewardVideoAd) {
    }

    @Override
    public boolean isReady() {
        if (slot == null || null == adParams.rewardListener) {
            return true;
        }
        if (requestList != null && requestList.size() != 0) {//瀑布流不空,下一层处理
            return false;
        }
        // Once the list is empty, asking whether loading is done has a side effect: each call
        // counts one more error and parks another waiter on the barrier.
        awaitBarrier();
        return true;
    }

    @Override
    public void waitForCache() {
        try {
            // Unlike onAdLoaded, the fill is counted on the calling thread before the task is
            // submitted, so it is visible before the wait starts. Nothing is cached and the
            // listener is not called here.
            adParams.showCount.incrementAndGet();
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        waitCount++;
                        BLogger.e("UAD_LOG", slot.getUnitId() + " await瀑布流缓存成功等待ing slotId=" + slot.getSlotId() + " waitCount=" + waitCount + " mAtomicInteger=" + adParams.showCount.get());
                        barrier.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            AdEventReporter.reportError(e.getMessage());

        }
    }
}
