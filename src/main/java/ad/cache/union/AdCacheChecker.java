package ad.cache.union;

import com.lannevel.union.sdk.UnionAd;

import java.util.List;
import java.util.Map;

import ad.feed.AdInfo2;

/**
 * Questions about the ad caches: is a network unit already cached, and what is the best cached
 * price (of a slot, or of the cached full-screen ads), which bidding uses as the price to beat.
 */
public final class AdCacheChecker {

    @SuppressWarnings("unchecked")
    private static final Map<Long, ? extends List<? extends UnionAd>>[] CACHES = new Map[]{
            AdPreloader2.cacheListMap, AdPreloader2.pendingRewards, AdPreloader2.fullScreenCacheMap,
            AdPreloader2.biddingFullScreenCacheMap, AdPreloader2.splashCache, AdPreloader2.biddingSplashCache,
            AdPreloader2.splashCacheMap, AdPreloader2.interactionCache, AdPreloader2.feedCache,
            AdPreloader2.bannerCache, AdPreloader2.drawCache};

    /** Whether a valid ad of unitId is in any cache. */
    public static boolean hasCache(String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            return false;
        }
        for (Map<Long, ? extends List<? extends UnionAd>> cache : CACHES) {
            for (List<? extends UnionAd> list : cache.values()) {
                synchronized (list) {
                    for (UnionAd ad : list) {
                        if (ad != null && ad.isValid() && ad.getAdInfo() != null && unitId.equals(ad.getAdInfo().unitId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    static double cpmOf(UnionAd ad) {
        try {
            return Double.parseDouble(ad.getCpm());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static UnionAd best(long slotId) {
        UnionAd best = null;
        for (Map<Long, ? extends List<? extends UnionAd>> cache : CACHES) {
            List<? extends UnionAd> list = cache.get(slotId);
            if (list == null) {
                continue;
            }
            synchronized (list) {
                for (UnionAd ad : list) {
                    if (ad != null && ad.isValid() && (best == null || cpmOf(ad) > cpmOf(best))) {
                        best = ad;
                    }
                }
            }
        }
        return best;
    }

    /** The best valid cached price of slotId (yuan), 0 when nothing is cached. */
    public static double getCachedCpm(long slotId) {
        UnionAd ad = best(slotId);
        return ad == null ? 0 : cpmOf(ad);
    }

    /** The info of the best valid cached ad of slotId, or null. */
    public static AdInfo2 getCachedAd(long slotId) {
        UnionAd ad = best(slotId);
        return ad == null ? null : ad.getAdInfo();
    }

    /** The best valid cached full-screen price (yuan) over all slots, 0 when none. */
    public static double getCachedCpm() {
        double max = 0;
        for (Map<Long, ? extends List<? extends UnionAd>> cache : new Map[]{AdPreloader2.fullScreenCacheMap, AdPreloader2.biddingFullScreenCacheMap}) {
            for (List<? extends UnionAd> list : cache.values()) {
                synchronized (list) {
                    for (UnionAd ad : list) {
                        if (ad != null && ad.isValid()) {
                            max = Math.max(max, cpmOf(ad));
                        }
                    }
                }
            }
        }
        return max;
    }
}
