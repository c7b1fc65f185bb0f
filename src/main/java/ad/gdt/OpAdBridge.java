package ad.gdt;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.lannevel.union.sdk.UnionAdSlot;

import ad.feed.AdInfo;

/**
 * OPPO (op) rewarded video. The OPPO ads SDK is not part of this build, so a request fails at
 * once (60006) and the waterfall moves on; no op ad is ever loaded to show.
 */
public final class OpAdBridge {

    public static void loadRewardVideo(UnionAdSlot slot, AdInfo adInfo) {
        NetworkUnavailable.fail("op", slot, adInfo == null ? null : adInfo.rewardListener, adInfo == null ? null : adInfo.config);
    }

    public static void showRewardVideo(RewardVideoAd ad) {
        NetworkUnavailable.noShow("op");
    }
}
