package ad.gdt;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import app.union.ads.AdLoadCallback;

/**
 * ADX (our own ad exchange, "adx" / "ctest" layers) rewarded video. This build has no ADX
 * rewarded-video player, so a request fails at once (60006) and the waterfall moves on.
 */
public final class AdxAdBridge {

    public static void loadRewardVideo(UnionAdSlot slot, String platform, UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       AdLoadCallback callback, boolean cacheEnabled) {
        NetworkUnavailable.fail(platform == null ? "adx" : platform, slot, listener, callback);
    }
}
