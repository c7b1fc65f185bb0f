package ad.cache.union;

import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.List;

import ad.feed.AdInfo2;

/**
 * Called when an ad has been shown and closed: the ad leaves the list of handed-out ads and its
 * slot's cache is refilled from the waterfall (for slots the configuration caches).
 */
public final class AdPreloader {

    public static void preloadWfVideoAd(AdInfo2 info) {
        if (info == null) {
            return;
        }
        List<UnionRewardVideoAd> handedOut = AdPreloader2.loadingRewards.get(info.slotId);
        if (handedOut != null) {
            synchronized (handedOut) {
                for (int i = handedOut.size() - 1; i >= 0; i--) {
                    if (handedOut.get(i).getAdInfo() == info) {
                        handedOut.remove(i);
                    }
                }
            }
        }
        AdPreloader2.getInstance().preloadRewardVideo(info.slotId);
    }
}
