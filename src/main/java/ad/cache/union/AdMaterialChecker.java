package ad.cache.union;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import ad.feed.AdInfo2;

/**
 * Material checks: whether a network returned, for a slot, an ad object it had already returned
 * (so it is not cached twice), and whether a full-screen ad without a reward callback was watched
 * long enough to earn its reward.
 */
public final class AdMaterialChecker {
    /** Stay needed for a reward when the ad's length is unknown, ms. */
    public static final long MIN_REWARD_STAY = 15000L;

    private static final Map<Long, Set<Object>> SEEN = new ConcurrentHashMap<>();

    /** True when ad was already returned for slotId; otherwise it is recorded and false returned. */
    public static boolean hasSameMaterial(long slotId, Object ad) {
        if (ad == null) {
            return false;
        }
        Set<Object> seen;
        synchronized (SEEN) {
            seen = SEEN.get(slotId);
            if (seen == null) {
                seen = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));
                SEEN.put(slotId, seen);
            }
        }
        return !seen.add(ad);
    }

    /**
     * Whether staying stayMillis on the ad earns the reward: the whole video when its length is
     * known (at most 30 s of it), else MIN_REWARD_STAY.
     */
    public static boolean isRewardEligible(AdInfo2 info, long stayMillis) {
        long needed = MIN_REWARD_STAY;
        if (info != null && info.videoDuration > 0) {
            needed = Math.min((long) (info.videoDuration * 1000), 30000L);
        }
        return stayMillis >= needed;
    }
}
