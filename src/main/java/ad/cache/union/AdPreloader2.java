package ad.cache.union;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.adapter.KsAdLoader;
import com.lannevel.union.sdk.UnionAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ComparatorSort;
import com.lannevel.union.sdk.utils.NamedThreadFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import ad.feed.AdInfo;
import ad.gdt.GdtAdHelper;
import ad.gdt.NoahAdapter;
import ad.gdt.SigmobAdAdapter;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;
import ad.report.AdEventReporter;
import app.union.ads.BannerAdLoader;
import app.union.ads.InteractionAdLoader;
import app.union.ads.RewardVideoLoader;
import app.union.ads.SplashAdLoader;
import app.union.ads.SplashAdLoader2;
import app.union.ads.WaterfallFullScreenVideoAdBackup;
import app.union.ads.WaterfallRewardVideoAd;

/**
 * The union ad manager (AdUnionTool.getAdTool().getAdManager()): runs the waterfalls of the ad
 * configuration through the loaders of app.union.ads and the network adapters, and keeps the
 * caches of loaded ads.
 *
 * Rewarded / full-screen video (loadUnionVideoAd): a valid cached ad of the slot is handed out
 * first; otherwise the slot's waterfall is loaded layer after layer (WaterfallRewardVideoAd, or
 * WaterfallFullScreenVideoAdBackup when the first layer is a full-screen one) until a network
 * fills; a slot without a waterfall falls back to the backup platforms (RewardVideoLoader).
 * Splash (loadSplashAd): a cached splash first, else the waterfall (SplashAdLoader; with bidding
 * sources all layers load at once and the best price wins), bounded by the timeout.
 * Listener callbacks arrive on the main thread, once per load.
 */
public class AdPreloader2 {
    private static final String TAG = "UAD_LOG";

    private static volatile AdPreloader2 instance;

    /** Cache loads in flight and their retry counts, by slot. */
    public static final Map<Long, Boolean> loadingMap = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> retryCountMap = new ConcurrentHashMap<>();
    /** Cached (preloaded) rewarded videos by slot, best price first. */
    public static final Map<Long, List<UnionRewardVideoAd>> cacheListMap = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionRewardVideoAd>> readyRewards = cacheListMap;
    /** Rewarded videos won by bidding, waiting to be used. */
    public static final Map<Long, List<UnionRewardVideoAd>> pendingRewards = new ConcurrentHashMap<>();
    /** Rewarded videos handed to the app and not yet closed. */
    public static final Map<Long, List<UnionRewardVideoAd>> loadingRewards = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionFullScreenVideoAd>> fullScreenCacheMap = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionFullScreenVideoAd>> biddingFullScreenCacheMap = new ConcurrentHashMap<>();
    /** Splash ads of a parallel load (waterfall and bidding) and splash ads kept for later. */
    public static final Map<Long, List<UnionSplashAd>> splashCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionSplashAd>> biddingSplashCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionSplashAd>> splashCacheMap = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionInteractionAd>> interactionCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionFeedAd>> feedCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionBannerAd>> bannerCache = new ConcurrentHashMap<>();
    public static final Map<Long, List<UnionDrawVideoAd>> drawCache = new ConcurrentHashMap<>();
    /** Interstitial cache loads in flight and their retry counts. */
    public static final Map<Long, Boolean> retryFlags = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> retryCounts = new ConcurrentHashMap<>();

    /** The current rewarded video came from bidding (the reward index becomes 2). */
    public static volatile boolean isBidding;
    /** Set when a rewarded video has granted its reward. */
    public static volatile boolean rewarded;

    /** Runs the splash timeout (cleared when a splash is delivered). */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Posts loads, retries and deliveries to the main thread. */
    private final Handler workHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory("union_ad"));
    private final AdBiddingManager.BiddingCallback biddingCallback = new AdBiddingManager.BiddingCallback() {
        @Override
        public void onBiddingTime() {
            List<Long> slots = new ArrayList<>();
            long slotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
            if (slotId > 0) {
                slots.add(slotId);
                executor.submit(new BiddingRequestTask(AdPreloader2.this, slots));
            }
        }
    };
    /** The splash load in progress: timed out, still loading. */
    private volatile boolean timedOut;
    private volatile boolean splashLoading;

    public static AdPreloader2 getInstance() {
        if (instance == null) {
            synchronized (AdPreloader2.class) {
                if (instance == null) {
                    instance = new AdPreloader2();
                }
            }
        }
        return instance;
    }

    public static AdBiddingManager.BiddingCallback getBiddingCallback(AdPreloader2 preloader) {
        return preloader.biddingCallback;
    }

    public static Handler getMainHandler(AdPreloader2 preloader) {
        return preloader.mainHandler;
    }

    public static boolean isTimedOut(AdPreloader2 preloader) {
        return preloader.timedOut;
    }

    public static void resetLoadState(AdPreloader2 preloader) {
        preloader.splashLoading = false;
    }

    // ---------------------------------------------------------------- rewarded / full screen

    /**
     * Loads a rewarded or full-screen video for slot. Exactly one of the listeners hears the
     * result: rewardListener for a rewarded video, fullScreenListener for a full-screen one;
     * errors go to rewardListener (fullScreenListener when there is none).
     */
    public void loadUnionVideoAd(UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                                 UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener) {
        final long slotId = slot.getSlotId();
        slot.setStartFetchTime(System.currentTimeMillis());
        VideoDelivery delivery = new VideoDelivery(slotId, rewardListener, fullScreenListener);
        UnionRewardVideoAd cachedReward = pollValid(cacheListMap, slotId);
        if (cachedReward == null) {
            cachedReward = pollValid(pendingRewards, slotId);
        }
        if (cachedReward != null) {
            AdEventReporter.reportCachedHit(cachedReward.getAdInfo());
            delivery.onLoad(cachedReward);
            return;
        }
        UnionFullScreenVideoAd cachedFull = pollValid(fullScreenCacheMap, slotId);
        if (cachedFull == null) {
            cachedFull = pollValid(biddingFullScreenCacheMap, slotId);
        }
        if (cachedFull != null) {
            AdEventReporter.reportCachedHit(cachedFull.getAdInfo());
            delivery.onLoad(cachedFull);
            return;
        }
        List<AdSetting.Data.As.Wf.So> layers = AdErrorReporter.getWfSoList(slotId);
        AdInfo adInfo = AdInfo.create(false, delivery.reward, delivery.full, null, "");
        if (layers.isEmpty()) {
            // No waterfall for the slot: the backup platforms of the config, in order.
            RewardVideoLoader loader = new RewardVideoLoader(slot, adInfo, slot.isIs_force() ? "fs" : "rw");
            adInfo.config = loader;
            if (loader.isReady()) {
                delivery.reward.onError(60002, "no ad config for slot " + slotId);
                return;
            }
            loader.loadAd("");
            return;
        }
        CyclicBarrier barrier = new CyclicBarrier(Math.max(1, slot.getReq_count()));
        List<AdSetting.Data.As.Wf.So> requestList = new CopyOnWriteArrayList<>(layers);
        if ("fs".equalsIgnoreCase(layers.get(0).getVat())) {
            WaterfallFullScreenVideoAdBackup waterfall = new WaterfallFullScreenVideoAdBackup(slot, adInfo, requestList, barrier, executor);
            adInfo.config = waterfall;
            waterfall.loadAd("");
        } else {
            WaterfallRewardVideoAd waterfall = new WaterfallRewardVideoAd(slot, adInfo, requestList, barrier, executor);
            adInfo.config = waterfall;
            waterfall.loadAd("");
        }
    }

    /** Takes the best valid ad of slotId out of map; invalid ones met on the way are dropped. */
    private static <T extends UnionAd> T pollValid(Map<Long, List<T>> map, long slotId) {
        List<T> list = map.get(slotId);
        if (list == null) {
            return null;
        }
        synchronized (list) {
            Collections.sort(list, new ComparatorSort());
            while (!list.isEmpty()) {
                T ad = list.remove(0);
                if (ad != null && ad.isValid()) {
                    return ad;
                }
            }
        }
        return null;
    }

    /** Keeps a loaded rewarded video of slotId in the cache (best price first). */
    public static void cacheAd(long slotId, UnionRewardVideoAd ad) {
        if (ad == null) {
            return;
        }
        addSorted(cacheListMap, slotId, ad);
    }

    static <T extends UnionAd> void addSorted(Map<Long, List<T>> map, long slotId, T ad) {
        List<T> list;
        synchronized (map) {
            list = map.get(slotId);
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<T>());
                map.put(slotId, list);
            }
        }
        synchronized (list) {
            list.add(ad);
            Collections.sort(list, new ComparatorSort());
        }
    }

    /**
     * Starts the background loads the configuration asks for, once the networks are up: the
     * caches of slots marked for caching, and the bidding rounds of the bidding slot.
     */
    public void startPreloads() {
        AdSetting.Data.As as = AdTool.getAdTool().getAdxManager().getAs();
        if (as == null) {
            return;
        }
        if (as.getWf() != null) {
            for (AdSetting.Data.As.Wf wf : as.getWf()) {
                if (wf != null && wf.getCache() == 1) {
                    preloadRewardVideo(wf.getSid());
                }
            }
        }
        long biddingSlot = as.getBid_slot();
        if (biddingSlot > 0) {
            executor.submit(new BiddingLoadTask(this));
            List<Long> slots = new ArrayList<>();
            slots.add(biddingSlot);
            executor.submit(new BiddingRequestTask(this, slots));
        }
    }

    /**
     * Fills the cache of slotId from its waterfall (slots whose config asks for it), retrying up
     * to the slot's retry count; WfRetryLoadTask does the work.
     */
    public void preloadRewardVideo(long slotId) {
        if (!AdTool.getAdTool().getAdxManager().isCacheSlot(slotId)) {
            return;
        }
        UnionAdSlot slot = new UnionAdSlot.Builder().setSlotId(slotId).setAdCount(1).build();
        retryCountMap.remove(slotId);
        executor.submit(new WfRetryLoadTask(this, slot, slotId,
                Math.max(1, AdTool.getAdTool().getAdxManager().getRetryCount(slotId))));
    }

    /**
     * Loads the waterfall wfList for the cache: slot.getReq_count() fetch tasks work down the
     * list together, each layer's result reaching the listeners through the waterfall loaders.
     */
    public static void loadWfAds(AdPreloader2 preloader, CopyOnWriteArrayList wfList, UnionAdSlot slot,
                                 UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                                 UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener) {
        int parties = Math.max(1, slot.getReq_count());
        CyclicBarrier barrier = new CyclicBarrier(parties);
        AtomicInteger showCount = new AtomicInteger(0);
        AtomicInteger errorCount = new AtomicInteger(0);
        slot.setStartFetchTime(System.currentTimeMillis());
        for (int i = 0; i < parties; i++) {
            preloader.executor.submit(new RewardVideoFetchTask(preloader, slot, wfList, showCount, errorCount,
                    fullScreenListener, rewardListener, barrier, preloader.executor));
        }
    }

    /** The next layer of a waterfall list (its head), or null when the list is empty. */
    public static AdTypeInfo pollWaterfallInfo(List soList) {
        if (soList == null || soList.isEmpty()) {
            return null;
        }
        Object head = soList.get(0);
        return head instanceof AdSetting.Data.As.Wf.So ? new AdTypeInfo((AdSetting.Data.As.Wf.So) head) : null;
    }

    /** A cache load (bidding) finished; the caches are as they are now. */
    public static void notifyCacheUpdated(AdPreloader2 preloader) {
        BLogger.d(TAG, "reward cache: " + cacheListMap.keySet() + " full: " + fullScreenCacheMap.keySet());
    }

    /**
     * A cache retry of slotId ended: wfSort "-1" means nothing loaded and the retry is tried
     * again (WfRetryLoadTask stops at the slot's retry count).
     */
    public static void onRetryResult(final AdPreloader2 preloader, final long slotId, String wfSort) {
        if (!"-1".equals(wfSort)) {
            retryCountMap.remove(slotId);
            return;
        }
        final int max = AdTool.getAdTool().getAdxManager().getRetryCount(slotId);
        final UnionAdSlot slot = new UnionAdSlot.Builder().setSlotId(slotId).setAdCount(1).build();
        preloader.workHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                preloader.executor.submit(new WfRetryLoadTask(preloader, slot, slotId, max));
            }
        }, 3000);
    }

    // ---------------------------------------------------------------- splash

    /**
     * Loads a splash ad for slot within timeout ms: a cached splash at once, else the waterfall.
     * listener gets onLoad or onError once, or onTimeout when nothing came in time (an ad arriving
     * later is kept for the next splash).
     */
    public void loadSplashAd(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        final long slotId = slot.getSlotId();
        slot.setStartFetchTime(System.currentTimeMillis());
        if (timeout <= 0) {
            timeout = AdTool.getAdTool().getAdxManager().getSplashTimeout();
        }
        final SplashDelivery delivery = new SplashDelivery(this, slotId, listener);
        UnionSplashAd cached = SplashAdCache.getSplashAd(slotId, false);
        if (cached != null) {
            delivery.onLoad(cached);
            return;
        }
        mainHandler.removeCallbacksAndMessages(null);
        timedOut = false;
        splashLoading = true;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timedOut = true;
                splashLoading = false;
                delivery.onTimeout();
            }
        }, timeout);
        List<AdSetting.Data.As.Wf.So> layers = AdErrorReporter.getWfSoList(slotId);
        List<AdSetting.Data.As.Wf.Bso> bidding = AdTool.getAdTool().getAdxManager().getBsoListNew(slotId);
        if (!bidding.isEmpty()) {
            // Every layer and bidding source at once; the best price wins once all have answered.
            splashCache.remove(slotId);
            biddingSplashCache.remove(slotId);
            AtomicInteger finished = new AtomicInteger(0);
            int total = layers.size() + bidding.size();
            for (int i = 0; i < layers.size(); i++) {
                executor.submit(new CachedSplashTask(this, slot, layers, i, finished, delivery, total, timeout));
            }
            for (int i = 0; i < bidding.size(); i++) {
                executor.submit(new BiddingSplashTask(this, slot, bidding, i, finished, delivery, total, timeout));
            }
        } else if (!layers.isEmpty()) {
            new SplashAdLoader(slot, layers, delivery, timeout).loadAd("");
        } else {
            new SplashAdLoader2(slot, delivery, timeout).loadAd("");
        }
    }

    /** A parallel splash load made progress; once all total requests answered, the best ad goes out. */
    public static void notifySplashProgress(AdPreloader2 preloader, long slotId,
                                            UnionSplashAd.UnionSplashAdListener listener, int total, int finished) {
        if (finished < total) {
            return;
        }
        new SplashCacheFetcher(preloader, slotId, listener).run();
        if (listener != null && preloader.splashLoading && !preloader.timedOut) {
            preloader.mainHandler.removeCallbacksAndMessages(null);
            resetLoadState(preloader);
            listener.onError(60008, "no splash ad for slot " + slotId);
        }
    }

    /** Loads one waterfall layer of a splash slot (parallel mode); the result goes to listener only. */
    public static void loadSplash(UnionAdSlot slot, AdSetting.Data.As.Wf.So so, UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        slot.setWf_sort(String.valueOf(so.getPos()));
        slot.setWf_switch("1");
        slot.setValid_time(so.getVt());
        slot.setCpm(so.getCpm());
        loadSplashLayer(slot, so.getId(), so.getSi(), listener, timeout);
    }

    /** Loads one bidding source of a splash slot (parallel mode); its price comes from the network. */
    public static void loadBiddingSplash(UnionAdSlot slot, AdSetting.Data.As.Wf.Bso bso, UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        slot.setWf_switch("2");
        slot.setBidding(true);
        loadSplashLayer(slot, bso.getId(), bso.getSi(), listener, timeout);
    }

    private static void loadSplashLayer(final UnionAdSlot slot, final String platform, String unitId,
                                        final UnionSplashAd.UnionSplashAdListener listener, final long timeout) {
        slot.setAdCount(1);
        slot.setUnitId(unitId);
        slot.setAppId(AdUnionTool.getAdTool().getAppId(platform));
        getInstance().workHandler.post(new Runnable() {
            @Override
            public void run() {
                if ("gdt".equals(platform)) {
                    GdtAdHelper.loadSplashAd(slot, listener, null, "", timeout, true);
                } else if ("ks".equals(platform)) {
                    KsAdLoader.loadSplash(slot, listener, null, "", true);
                } else if ("noah".equals(platform)) {
                    NoahAdapter.loadSplashAd(slot, listener, null, "", timeout, true);
                } else if ("ssp".equals(platform)) {
                    SspBiddingHelper.loadSplashAdWithTimeout(slot, listener, null, "", timeout, true);
                } else if ("smb".equals(platform)) {
                    SigmobAdAdapter.loadSplashAd(slot, listener, null, "", timeout, true);
                } else {
                    TtAdAdapter.loadSplashAdWithListener(slot, listener, null, "", timeout, true);
                }
            }
        });
    }

    // ---------------------------------------------------------------- other caches

    /** Refills the interstitial cache of slot from its waterfall after an interstitial was used. */
    public void preloadInteractionAdWf(UnionAdSlot slot) {
        if (slot == null) {
            return;
        }
        long slotId = slot.getSlotId();
        List<AdSetting.Data.As.Wf.So> layers = AdErrorReporter.getWfSoList(slotId);
        if (layers.isEmpty() || Boolean.TRUE.equals(retryFlags.get(slotId))) {
            return;
        }
        retryFlags.put(slotId, true);
        UnionAdSlot copy = slot.clone();
        new InteractionAdLoader(copy, layers, new InteractionRetryListener(this, copy, slotId)).loadAd("");
    }

    /** An interstitial cache load ended: after a failure ("-1") it is retried up to the slot's retry count. */
    public static void scheduleRetry(final AdPreloader2 preloader, final long slotId, String wfSort) {
        if (!"-1".equals(wfSort)) {
            retryCounts.remove(slotId);
            return;
        }
        Integer count = retryCounts.get(slotId);
        int next = count == null ? 1 : count + 1;
        if (next > AdTool.getAdTool().getAdxManager().getRetryCount(slotId)) {
            retryCounts.remove(slotId);
            return;
        }
        retryCounts.put(slotId, next);
        final UnionAdSlot slot = new UnionAdSlot.Builder().setSlotId(slotId).setAdCount(1).build();
        preloader.workHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                preloader.preloadInteractionAdWf(slot);
            }
        }, 3000);
    }

    /** Refills the feed cache of slot (its first waterfall layer on tt, else the tt unit). */
    public void preloadFeedWf(final UnionAdSlot slot) {
        if (slot == null) {
            return;
        }
        final UnionAdSlot copy = slot.clone();
        copy.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(copy.getSlotId(), "tt"));
        if (TextUtils.isEmpty(copy.getUnitId())) {
            return;
        }
        TtAdAdapter.loadFeedAd2(copy, new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                BLogger.d(TAG, "feed preload failed " + code + ": " + message);
            }

            @Override
            public void onLoad(List<UnionFeedAd> ads) {
                for (UnionFeedAd ad : ads) {
                    addSorted(feedCache, copy.getSlotId(), ad);
                }
            }
        }, null, "", true);
    }

    /** Refills the banner cache of slot. */
    public void preloadBannerWf(final UnionAdSlot slot) {
        if (slot == null) {
            return;
        }
        final UnionAdSlot copy = slot.clone();
        new BannerAdLoader(copy, new UnionBannerAd.UnionBannerAdListener() {
            @Override
            public void onError(int code, String message) {
                BLogger.d(TAG, "banner preload failed " + code + ": " + message);
            }

            @Override
            public void onLoad(List<UnionBannerAd> ads) {
                for (UnionBannerAd ad : ads) {
                    addSorted(bannerCache, copy.getSlotId(), ad);
                }
            }
        }).loadAd("");
    }

    /** Refills the draw-video cache of slot from its tt unit. */
    public void preloadDrawAdWf(final UnionAdSlot slot) {
        if (slot == null) {
            return;
        }
        final UnionAdSlot copy = slot.clone();
        copy.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(copy.getSlotId(), "tt"));
        if (TextUtils.isEmpty(copy.getUnitId())) {
            return;
        }
        TtAdAdapter.loadDrawVideoAd(copy, null, new UnionDrawVideoAd.UnionDrawVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                BLogger.d(TAG, "draw preload failed " + code + ": " + message);
            }

            @Override
            public void onLoad(List<UnionDrawVideoAd> ads) {
                for (UnionDrawVideoAd ad : ads) {
                    addSorted(drawCache, copy.getSlotId(), ad);
                }
            }
        }, "", true);
    }

    // ---------------------------------------------------------------- deliveries

    /**
     * Hands one video load result to the app's listeners on the main thread, once; an ad handed
     * out is tracked in loadingRewards until it closes.
     */
    static final class VideoDelivery {
        final long slotId;
        final UnionRewardVideoAd.UnionRewardVideoAdListener rewardTarget;
        final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullTarget;
        final Handler handler = new Handler(Looper.getMainLooper());
        boolean done;
        final UnionRewardVideoAd.UnionRewardVideoAdListener reward = new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                VideoDelivery.this.onError(code, message);
            }

            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                VideoDelivery.this.onLoad(ad);
            }
        };
        final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener full = new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                VideoDelivery.this.onError(code, message);
            }

            @Override
            public void onLoad(UnionFullScreenVideoAd ad) {
                VideoDelivery.this.onLoad(ad);
            }
        };

        VideoDelivery(long slotId, UnionRewardVideoAd.UnionRewardVideoAdListener rewardTarget,
                      UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullTarget) {
            this.slotId = slotId;
            this.rewardTarget = rewardTarget;
            this.fullTarget = fullTarget;
        }

        private synchronized boolean claim() {
            if (done) {
                return false;
            }
            done = true;
            return true;
        }

        void onLoad(final UnionRewardVideoAd ad) {
            if (ad == null) {
                onError(-1, "no ad");
                return;
            }
            if (!claim()) {
                return;
            }
            isBidding = "2".equals(ad.getAdInfo() == null ? "" : ad.getAdInfo().wfSwitch);
            addSorted(loadingRewards, slotId, ad);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (rewardTarget != null) {
                        rewardTarget.onLoad(ad);
                    }
                }
            });
        }

        void onLoad(final UnionFullScreenVideoAd ad) {
            if (ad == null) {
                onError(-1, "no ad");
                return;
            }
            if (!claim()) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (fullTarget != null) {
                        fullTarget.onLoad(ad);
                    }
                }
            });
        }

        void onError(final int code, final String message) {
            if (!claim()) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (rewardTarget != null) {
                        rewardTarget.onError(code, message);
                    } else if (fullTarget != null) {
                        fullTarget.onError(code, message);
                    }
                }
            });
        }
    }

    /**
     * Hands one splash result to the app's listener on the main thread, once. A splash that
     * arrives after the timeout is kept in splashCacheMap for the next splash.
     */
    static final class SplashDelivery implements UnionSplashAd.UnionSplashAdListener {
        final AdPreloader2 preloader;
        final long slotId;
        final UnionSplashAd.UnionSplashAdListener target;
        boolean done;

        SplashDelivery(AdPreloader2 preloader, long slotId, UnionSplashAd.UnionSplashAdListener target) {
            this.preloader = preloader;
            this.slotId = slotId;
            this.target = target;
        }

        private synchronized boolean claim() {
            if (done) {
                return false;
            }
            done = true;
            return true;
        }

        private void post(Runnable r) {
            preloader.workHandler.post(r);
        }

        @Override
        public void onLoad(final UnionSplashAd ad) {
            if (ad == null) {
                onError(-1, "no splash ad");
                return;
            }
            if (!claim()) {
                addSorted(splashCacheMap, slotId, ad);
                return;
            }
            preloader.mainHandler.removeCallbacksAndMessages(null);
            resetLoadState(preloader);
            post(new Runnable() {
                @Override
                public void run() {
                    if (target != null) {
                        target.onLoad(ad);
                    }
                }
            });
        }

        @Override
        public void onError(final int code, final String message) {
            if (!claim()) {
                return;
            }
            preloader.mainHandler.removeCallbacksAndMessages(null);
            resetLoadState(preloader);
            post(new Runnable() {
                @Override
                public void run() {
                    if (target != null) {
                        target.onError(code, message);
                    }
                }
            });
        }

        @Override
        public void onTimeout() {
            if (!claim()) {
                return;
            }
            if (target != null) {
                target.onTimeout();
            }
        }

        @Override
        public boolean isSupportZoomOut() {
            return target != null && target.isSupportZoomOut();
        }

        @Override
        public void onZoomOut() {
            if (target != null) {
                target.onZoomOut();
            }
        }
    }
}
