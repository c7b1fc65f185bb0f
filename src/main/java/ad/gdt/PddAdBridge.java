package ad.gdt;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import app.union.ads.AdLoadCallback;

/**
 * Pinduoduo (pdd) rewarded video. The Pinduoduo ads SDK is not part of this build, so a request
 * fails at once (60006) and the waterfall moves on; no pdd ad is ever loaded to show.
 */
public final class PddAdBridge {

    public static void loadRewardVideo(UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       AdLoadCallback callback, String key, boolean cacheEnabled) {
        NetworkUnavailable.fail("pdd", slot, listener, callback);
    }

    /** Showing needs a loaded pdd ad, which this build never has; the attempt is reported. */
    public static void showRewardVideo(com.xunmeng.amiibo.rewardvideo.RewardVideoAD ad) {
        NetworkUnavailable.noShow("pdd");
    }
}
