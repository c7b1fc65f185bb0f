/*
 * Bundles one ad slot's settings into a plain holder: slot id, cache flag, reward and full-screen
 * listeners, load callback and two counters. Builder collects the values and build copies them
 * across, while create fills a Builder with fresh zeroed counters and returns the built object.
 */
package ad.feed;

import app.union.ads.AdLoadCallback;

import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.concurrent.atomic.AtomicInteger;

public final class AdInfo {

    public String slotId;

    public boolean cacheEnabled;
    public int adType;
    public UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;

    public UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;

    public AdLoadCallback config;

    /**
     * Both counters are AtomicInteger so several threads can update them without extra locking;
     * create starts both at zero.
     */
    public AtomicInteger showCount;
    public AtomicInteger errorCount;
    public static final class Builder {

        public AtomicInteger showCount;
        public AtomicInteger errorCount;
        public boolean cacheEnabled;
        public String slotId;
        public AdLoadCallback config;
        public UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;
        public UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;
        /**
         * Defaults to 1, and create never sets it, so every object made by create has adType 1.
         */
        public int adType = 1;

        /**
         * Copies references, not contents, so the built AdInfo shares its counters and listeners
         * with this Builder; counters left unset stay null.
         */
        public final AdInfo build() {
            AdInfo adInfo = new AdInfo();
            adInfo.showCount = showCount;
            adInfo.errorCount = errorCount;
            adInfo.adType = this.adType;
            adInfo.rewardListener = this.rewardListener;
            adInfo.config = this.config;
            adInfo.slotId = this.slotId;
            adInfo.cacheEnabled = this.cacheEnabled;
            adInfo.fullScreenListener = this.fullScreenListener;
            return adInfo;
        }

    }

    public static AdInfo create(boolean cacheEnabled,
                                UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                                UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener,
                                AdLoadCallback config, String slotId){
        Builder builder = new Builder();
        // Each call gets its own pair of counters, so counts never carry over between AdInfo
        // objects made by create.
        builder.showCount = new AtomicInteger(0);
        builder.errorCount = new AtomicInteger(0);
        builder.cacheEnabled = cacheEnabled;
        builder.rewardListener = rewardListener;
        builder.fullScreenListener = fullScreenListener;
        builder.config = config;
        builder.slotId = slotId;
        return builder.build();
    }

}
