package ad.gdt;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import app.union.ads.AdLoadCallback;

/**
 * Huawei (hw) rewarded video. The Huawei ads SDK is not part of this build and never started,
 * so a request fails at once like one to a network that is not ready (60006) and the waterfall
 * moves on to its next layer.
 */
public final class HwAdBridge {

    public static void loadRewardVideo(UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       AdLoadCallback callback, String key, boolean cacheEnabled) {
        NetworkUnavailable.fail("hw", slot, listener, callback);
    }
}
