package ad.cache.union;

import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.ComparatorSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Picks the splash ad to show for a slot from the splash caches: the best-priced valid ad among
 * the parallel waterfall results, the bidding results and the splashes kept from earlier loads.
 */
final class SplashAdCache {

    /**
     * Takes the best valid splash of slotId out of the caches, or returns null. When the load has
     * timed out nothing is taken (the ads stay for the next splash).
     */
    static UnionSplashAd getSplashAd(long slotId, boolean timedOut) {
        if (timedOut) {
            return null;
        }
        List<UnionSplashAd> candidates = new ArrayList<>();
        collect(AdPreloader2.splashCache, slotId, candidates);
        collect(AdPreloader2.biddingSplashCache, slotId, candidates);
        collect(AdPreloader2.splashCacheMap, slotId, candidates);
        if (candidates.isEmpty()) {
            return null;
        }
        Collections.sort(candidates, new ComparatorSort());
        UnionSplashAd best = candidates.get(0);
        remove(AdPreloader2.splashCache, slotId, best);
        remove(AdPreloader2.biddingSplashCache, slotId, best);
        remove(AdPreloader2.splashCacheMap, slotId, best);
        return best;
    }

    private static void collect(Map<Long, List<UnionSplashAd>> map, long slotId, List<UnionSplashAd> out) {
        List<UnionSplashAd> list = map.get(slotId);
        if (list == null) {
            return;
        }
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                UnionSplashAd ad = list.get(i);
                if (ad == null || !ad.isValid()) {
                    list.remove(i);
                } else {
                    out.add(ad);
                }
            }
        }
    }

    private static void remove(Map<Long, List<UnionSplashAd>> map, long slotId, UnionSplashAd ad) {
        List<UnionSplashAd> list = map.get(slotId);
        if (list != null) {
            synchronized (list) {
                list.remove(ad);
            }
        }
    }
}
