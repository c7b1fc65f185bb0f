/*
 * Loads a slot's waterfall fallback layers one at a time and gathers their outcomes with a shared
 * CyclicBarrier. loadAd submits a task that, when a barrier is present, counts itself as an error
 * and waits; if no other party has filled by then, it takes the head of backupList, copies that
 * layer's settings into slot, and calls an adapter chosen by vat and layer id. onAdLoaded,
 * onError, waitForCache and awaitBackupLoad each submit a task that bumps showCount or errorCount
 * in the shared AdInfo and then waits at the same barrier. After the barrier trips, the tasks
 * compare showCount plus errorCount with the slot's req_count to decide whether to call the
 * listener's onLoad or onError. Every await must find a matching party, so the barrier's party
 * count has to match the number of tasks that reach it.
 */
package app.union.ads;

import android.text.TextUtils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.adapter.KsAdAdapter;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.NamedThreadFactory;

import ad.cache.union.AdCacheChecker;
import ad.feed.AdInfo;
import ad.gdt.GdtAdHelper;
import ad.gdt.SigmobAdAdapter;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;
import ad.report.AdEventReporter;

import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps one slot's waterfall state. Every callback moves its waiting onto executor, so the thread
 * that calls it never blocks in barrier.await().
 */
public final class WaterfallFullScreenVideoAdBackup implements AdLoadCallback {
    /**
     * Shared tally for every task at the barrier: showCount counts fills and errorCount counts
     * failures, and both are read after the barrier trips. Its slotId is overwritten with loadAd's
     * argument on each layer.
     */
    public AdInfo unionAdParams;
    /**
     * Counts the layers loadAd has taken from backupList. Nothing in this class reads it.
     */
    public int extraInfo = 0;
    /**
     * Remaining layers, with the next one at index 0. loadAd removes the head as it consumes it,
     * and the whole list is cleared when a cached ad pays more.
     */
    public List<AdSetting.Data.As.Wf.So> backupList;
    public UnionAdSlot slot;
    /**
     * Number of waiting tasks submitted so far; it is only written to logs.
     */
    public int waitCount;
    /**
     * When null, loadAd loads without waiting, and onError and awaitBackupLoad submit nothing.
     */
    public CyclicBarrier barrier;
    public ExecutorService executor;

    /**
     * If value is null, the log line throws after every field is already assigned. The exception
     * is swallowed, leaving slot null, so loadAd later returns at once.
     */
    public WaterfallFullScreenVideoAdBackup(UnionAdSlot value, AdInfo adLoadParams, List<AdSetting.Data.As.Wf.So> list, CyclicBarrier cb, ExecutorService ex) {
        try {
            this.unionAdParams = adLoadParams;
            this.slot = value;
            this.barrier = cb;
            this.executor = ex;
            if (ex == null) {
                // With no executor supplied, a cached pool is made, whose idle threads are released.
                // Each submitted task blocks a pool thread in barrier.await().
                this.executor = Executors.newCachedThreadPool(new NamedThreadFactory("union_ad"));
            }

            this.backupList = list;
            BLogger.d("UAD_LOG", "WaterFullScreenVideoAdBackup obj:" + hashCode() + "size=" + value.getReq_count());
        } catch (Exception e) {
        }
    }

    @Override
    public void loadAd(String from) {
        // Does nothing unless a slot and a full-screen listener exist. An empty or null list also
        // returns before any barrier party is added.
        if (this.slot != null && this.unionAdParams.fullScreenListener != null) {
            if (this.backupList == null || this.backupList.size() == 0) {
                return;
            }

            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    if (barrier != null) {
                        try {
                            // The task counts itself as an error before waiting, so the totals
                            // read after the barrier include it. The count is cleared again below
                            // if a layer is actually requested.
                            waitCount++;
                            BLogger.e("UAD_LOG", slot.getUnitId() + " await瀑布流缓存失败等待ing " + Thread.currentThread().getName() + "：" + slot.getSlotId() + " awaitCount=" + waitCount);
                            unionAdParams.errorCount.incrementAndGet();
                            // If await is interrupted or the barrier breaks, the exception is
                            // printed and the task goes on to load a layer anyway.
                            barrier.await();

                            BLogger.e("UAD_LOG", "onBackupList unionAdParams.showCount.get()=" + unionAdParams.showCount.get() + " unionAdParams.errorCount.get()=" + unionAdParams.errorCount.get());
                            // another layer already filled, no need to go further down the waterfall
                            if (unionAdParams.showCount.get() > 0) {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    String backUp;
                    String backupUnit;
                    String vat;
                    // The head of backupList is read and removed under the barrier's lock (or this
                    // object's when there is no barrier), so two tasks never take the same layer.
                    synchronized (barrier != null ? barrier : WaterfallFullScreenVideoAdBackup.this) {
                        // A task that finds no layers left still joins the barrier as one more
                        // error party through awaitBackupLoad, and loads nothing.
                        if (backupList.size() <= 0) {
                            awaitBackupLoad();
                            return;
                        }
                        // The layer's id picks the adapter, si becomes the unit id, pi the
                        // placement id, and vat the ad form.
                        backUp = backupList.get(0).getId();
                        backupUnit = backupList.get(0).getSi();
                        String pl = backupList.get(0).getPi();
                        vat = backupList.get(0).getVat();
                        String tag = "UAD_WF_LOG";
                        String msg = "瀑布流串行请求列表长度： " + backupList.size() + " mAtomicInteger.get()=" + unionAdParams.showCount.get();
                        // Only the log tag and message depend on these checks, tested in order:
                        // retry that is not otherAD, then bidding, high, otherAD, and finally a
                        // "frw" vat.
                        if (slot.getRty_cn() > 0 && !slot.isOtherAD()) {
                            tag = "UAD_WF_RETRY_LOG";
                            msg = "瀑布流重试请求长度： " + backupList.size();
                        } else if (slot.isBidding()) {
                            tag = "UAD_FOUR";
                            msg = "瀑布流04场景请求列表长度： " + backupList.size();
                        } else if (slot.isHigh()) {
                            tag = "UAD_FIVE_RETRY";
                            msg = "瀑布流05场景请求列表长度： " + backupList.size();
                        } else if (slot.isOtherAD()) {
                            tag = "UAD_THIRD";
                            msg = (slot.getRty_cn() > 0 ? "重试 " : "") + "06场景瀑布流请求列表长度： " + backupList.size();

                        } else if ("frw".equalsIgnoreCase(vat)) {
                            BLogger.d("UAD_FEED_LOG", "瀑布流08场景请求列表长度： " + backupList.size());
                            tag = "UAD_FEED_LOG";
                            msg = Thread.currentThread().getName() + "瀑布流信息流视频广告位 " + slot.getSlotId() + " 下一层：" + backUp + " unitId:" + backupUnit + " sort:" + backupList.get(0).getPos() + " obj:" + WaterfallFullScreenVideoAdBackup.this.hashCode();
                        }

                        BLogger.d(tag, msg);
                        extraInfo++;
                        BLogger.d("UAD_WF_RETRY_LOG", Thread.currentThread().getName() + "瀑布流激励视频广告位 " + slot.getSlotId() + " 下一层：" + backUp + " unitId:" + backupUnit + " sort:" + backupList.get(0).getPos() + " obj:" + WaterfallFullScreenVideoAdBackup.this.hashCode());


                        // The one slot object is rewritten for each layer. For example, a layer
                        // with pos 3 sets wf_sort to "3", and its vt and cpm replace the previous
                        // layer's values.
                        slot.setAdCount(1);
                        slot.setWf_sort(backupList.get(0).getPos() + "");
                        slot.setWf_switch("1");
                        slot.setValid_time(backupList.get(0).getVt());
                        slot.setCpm(backupList.get(0).getCpm());
                        slot.setPlacementId(pl);
                        // rpm is copied only for "adx" or "ctest" layers with a non-empty value
                        // other than "0". In every other case slot keeps whatever rpm it already
                        // had.
                        if (("adx".equalsIgnoreCase(backUp) || "ctest".equalsIgnoreCase(backUp)) && !"0".equals(backupList.get(0).getRpm()) && !TextUtils.isEmpty(backupList.get(0).getRpm())) {
                            slot.setRpm(backupList.get(0).getRpm());
                        }

                        // The head is removed before the cpm check, so a layer cut off by a higher
                        // cached cpm is still consumed.
                        backupList.remove(0);
                        // Full scenes compare against the slot's own cached ad; other slots
                        // compare against the splash and buffered bidding caches.
                        boolean isFullScene = AdTool.getAdTool().getAdxManager().isFullScene(slot.getSlotId());
                        boolean rs;
                        if (isFullScene) {
                            rs = isCachedCpmHigher(slot);
                        } else {
                            rs = isSplashCpmHigher(slot);
                        }
                        // A cached ad paying more ends the waterfall. All later layers are
                        // dropped, and error 60007 goes through onError, which now sees an
                        // empty list and joins the barrier.
                        if (rs) {
                            BLogger.d("UAD_FULL_LOG", slot.getSlotId() + " 瀑布流被更高cpm截断请求");
                            backupList.clear();
                           onError(60007, "瀑布流被更高cpm截断请求");
                            return;
                        }
                    }


                    // The error tally built up while waiting is cleared once a layer is really
                    // requested, so the next round of barrier counts starts from zero.
                    unionAdParams.errorCount.set(0);
                    // vat selects the loader family: "frw" uses feed loaders, "srw" uses splash
                    // loaders, and any other value uses full-screen loaders. Within each family an
                    // unknown id falls back to TtAdAdapter.
                    if ("frw".equalsIgnoreCase(vat)) {
                        // from becomes unionAdParams.slotId before the adapter runs, in all three
                        // branches.
                        String slotid = from;
                        slot.setUnitId(backupUnit);
                        unionAdParams.slotId = slotid;
                        // "tt" and the fallback do not set appId, so slot keeps the appId left by
                        // any earlier layer. An "smb" layer here also falls back to TtAdAdapter.
                        if ("tt".equals(backUp)) {
                            TtAdAdapter.loadInfoFlowAd(slot, unionAdParams);
                        } else if ("gdt".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                            GdtAdHelper.loadFullScreenFeed(slot, unionAdParams);
                        } else if ("ssp".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                            SspBiddingHelper.loadExpressFeedStream(slot, unionAdParams);
                        } else if ("ks".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                            KsAdAdapter.loadInfoFlowAd(slot, unionAdParams);
                        } else {
                            TtAdAdapter.loadInfoFlowAd(slot, unionAdParams);
                        }
                    } else if ("srw".equalsIgnoreCase(vat)) {
                        String slotid = from;
                        BLogger.d("UAD_SPLASH_LOG", slot.getSlotId() + " splashBackup:" + backUp + " unit:" + backupUnit + " extraInfo:" + slotid);
                        slot.setUnitId(backupUnit);
                        unionAdParams.slotId = slotid;
                        if ("tt".equals(backUp)) {
                            TtAdAdapter.loadSplashAd(slot, unionAdParams);
                        } else if ("gdt".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                            GdtAdHelper.loadFullScreenSplash(slot, unionAdParams);
                        } else if ("ssp".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                            SspBiddingHelper.loadSplashAd(slot, unionAdParams);
                        } else if ("ks".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                            // In this splash branch a "ks" layer is loaded through KsAdAdapter's
                            // splash-as-full-screen call.
                            KsAdAdapter.loadSplashAsFullScreenAd(slot, unionAdParams);
                        } else if ("smb".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                            SigmobAdAdapter.loadFullScreenSplashAd(slot, unionAdParams);
                        } else {
                            TtAdAdapter.loadSplashAd(slot, unionAdParams);
                        }
                    } else {
                        String slotid = from;
                        slot.setUnitId(backupUnit);
                        unionAdParams.slotId = slotid;
                        if ("tt".equals(backUp)) {
                            // "tt" and unknown ids both use loadFullScreenVideoAd3, and neither
                            // sets appId.
                            TtAdAdapter.loadFullScreenVideoAd3(slot, unionAdParams);
                        } else if ("gdt".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                            GdtAdHelper.loadInterstitial(slot, unionAdParams);
                        } else if ("ssp".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                            SspBiddingHelper.loadFullScreenInterstitialAd(slot, unionAdParams);
                        } else if ("ks".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                            KsAdAdapter.loadFullScreenVideoAd(slot, unionAdParams);
                        } else if ("smb".equals(backUp)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                            SigmobAdAdapter.loadInterstitialVideoAd(slot, unionAdParams);
                        } else {
                            TtAdAdapter.loadFullScreenVideoAd3(slot, unionAdParams);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void retryLoad(String from) { }

    /**
     * Adds one error party to the barrier without notifying any listener. It is used when no layer
     * is left to request.
     */
    public void awaitBackupLoad() {
        if (barrier != null) {
            try {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            waitCount++;
                            BLogger.d("UAD_LOG", "await1瀑布流截断等待ing或者最后一层瀑布流请求 slotId=" + slot.getSlotId() + " unitId=" + slot.getUnitId() + " waitCount=" + waitCount);
                            // Only this task checks errorCount for null; the other tasks call it
                            // directly.
                            if (unionAdParams.errorCount != null) {
                                unionAdParams.errorCount.incrementAndGet();
                            }
                            barrier.await();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // A rejected submit is reported here, and no barrier party is added.
                AdEventReporter.reportError(e.getMessage());
            }
        }
    }

    @Override
    public void onCached(List<String> from, UnionRewardVideoAd wf) {
    }

    @Override
    public boolean isReady() {
        // Returns false while layers remain. Otherwise it joins the barrier as an error and
        // returns true. It also returns true when slot is null or neither listener is set.
        if (slot != null && (unionAdParams.rewardListener != null || unionAdParams.fullScreenListener != null)) {
            if (backupList != null && backupList.size() != 0) {
                return false;
            }
            awaitBackupLoad();
        }
        return true;
    }

    @Override
    public void onAdLoaded(Object from) {
        try {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        waitCount++;
                        BLogger.e("UAD_LOG", slot.getUnitId() + " await瀑布流缓存成功等待ing slotId=" + slot.getSlotId() + " waitCount=" + waitCount + " mAtomicInteger=" + unionAdParams.showCount.get());
                        // The increment happens before the await, so loadAd tasks waiting at the
                        // same barrier see showCount > 0 and stop going down the waterfall.
                        unionAdParams.showCount.incrementAndGet();
                        if (barrier != null) barrier.await();
                        BLogger.e("UAD_LOG", "unionAdParams.showCount.get()=" + unionAdParams.showCount.get() + " unionAdParams.errorCount.get()=" + unionAdParams.errorCount.get());
                        // Only fullScreenListener is notified here, even when only rewardListener
                        // is set.
                        if (unionAdParams.fullScreenListener != null && ((unionAdParams.showCount.get() + unionAdParams.errorCount.get()) >= slot.getReq_count())) {
                            unionAdParams.fullScreenListener.onLoad((UnionFullScreenVideoAd) from);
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
    public boolean onError(int code, String msg) {
        if (slot != null && (unionAdParams.rewardListener != null || unionAdParams.fullScreenListener != null)) {
            // Returns false without side effects while layers remain. It returns true when slot is
            // null or neither listener is set, and when the list is empty.
            if (backupList == null || backupList.size() == 0) {
                // With no barrier, an empty list returns true and nothing reaches the listener.
                if (barrier != null) {
                    try {
                        executor.submit(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    waitCount++;
                                    unionAdParams.errorCount.incrementAndGet();
                                    barrier.await();
                                    BLogger.d("UAD_LOG", "isCallError 瀑布流截断等待ing或者最后一层瀑布流请求 slotId=" + slot.getSlotId() + " unitId=" + slot.getUnitId() + " waitCount=" + waitCount + " callbackCount=" + unionAdParams.errorCount.get());
                                    if (unionAdParams.fullScreenListener != null) {
                                        // Tasks check in turn under the barrier's lock. The first
                                        // to see errorCount >= req_count resets it to 0 and
                                        // reports, so the tasks after it see a count below
                                        // req_count. For example, with req_count 2 and two
                                        // failures, only the first task calls onError.
                                        synchronized (barrier) {
                                            // report the error only once every request has failed
                                            if (unionAdParams.errorCount.get() >= slot.getReq_count()) {
                                                unionAdParams.errorCount.set(0);
                                                BLogger.e("UAD_LOG", slot.getSlotId() + " 瀑布流请求无填充，执行onError回调 errorCode=" + code + " errorMsg=" + msg);
                                                // code and msg are the values passed to this onError
                                                // call, such as 60007 when loadAd cut the waterfall.
                                                unionAdParams.fullScreenListener.onError(code, msg);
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
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void loadPlatform(String adRes, String sub_plat) {
    }

    @Override
    public void waitForCache() {
        try {
            unionAdParams.showCount.incrementAndGet();
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        waitCount++;
                        BLogger.e("UAD_LOG", slot.getUnitId() + " await瀑布流缓存成功等待ing slotId=" + slot.getSlotId() + " waitCount=" + waitCount + " mAtomicInteger=" + unionAdParams.showCount.get());
                        // No null check on barrier here. With a null barrier the exception is
                        // caught and printed.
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


    // Whether an ad already cached for this slot pays more than the current waterfall layer.
    public static boolean isCachedCpmHigher(UnionAdSlot slot) {
        try {
            // For example, a cached cpm of 12.5 against a layer cpm of "10" returns true. A
            // non-numeric layer cpm, or any exception from the lookup, gives false.
            double cpm = AdCacheChecker.getCachedCpm(slot.getSlotId());
            if (cpm > Double.parseDouble(slot.getCpm())) {
                BLogger.d("UAD_FULL_LOG", slot.getSlotId() + " 场景已缓存广告: cpm=" + cpm + " 当前瀑布流层级 cpm=" + slot.getCpm());
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    // Whether the best cached splash or buffered ad pays more than the current waterfall layer.
    public static boolean isSplashCpmHigher(UnionAdSlot slot) {
        try {
            // A negative full-bidding slot id ends the check with false, before any cache is
            // consulted.
            long slotId = AdTool.getAdTool().getAdxManager().getFullBiddingSlotId();
            if (slotId < 0) {
                return false;
            }
            List<Long> list = AdTool.getAdTool().getAdxManager().getSlotIdBuff();
            // The search for the best buffered cpm starts from 0, so an empty buffer list adds
            // nothing and only the splash bidding slot's cpm counts.
            double buffCpm = 0;
            for (int i=0; i<list.size(); i++) {
                double slotCpm = AdCacheChecker.getCachedCpm(list.get(i));
                if (slotCpm > buffCpm) {
                    buffCpm = slotCpm;
                }
            }

            double cpm = AdCacheChecker.getCachedCpm(AdTool.getAdTool().getAdxManager().getSplashBiddingSlotId());
            // For example, a splash cpm of 8 and a buffered best of 11 give a max of 11, which
            // beats a layer cpm of "9" and returns true.
            double max = Math.max(cpm, buffCpm);
            if (max > Double.parseDouble(slot.getCpm())) {
                BLogger.d("UAD_SPLASH_LOG", slot.getSlotId() + " 场景已缓存广告max cpm=" + max + " 当前瀑布流层级 cpm=" + slot.getCpm());
                return true;
            }
        } catch (Exception e) {
        }
        // A null buffer list, an unparsable layer cpm, or any lookup failure falls through to
        // false.
        return false;
    }
}
