package ad.cache.union;

import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.union.sdk.UnionRewardVideoAd;

/**
 * Second-price data for bidding notices between two rewarded videos, one of them from
 * platform: a win notice carries the other (runner-up) ad's price and network, a loss notice the
 * winner's. An empty source means there is nothing to compare with.
 */
public final class BiddingReporter {

    /** Of a and b, the ad that is not platform's own (b when both or neither are; null when the only ad is platform's own). */
    private static UnionRewardVideoAd other(String platform, UnionRewardVideoAd a, UnionRewardVideoAd b) {
        if (a != null && a.getAdInfo() != null && b != null && b.getAdInfo() != null) {
            boolean aOwn = platform != null && platform.equals(a.getAdInfo().source);
            boolean bOwn = platform != null && platform.equals(b.getAdInfo().source);
            if (bOwn && !aOwn) {
                return a;
            }
            return b;
        }
        UnionRewardVideoAd only = a != null && a.getAdInfo() != null ? a : b;
        if (only != null && only.getAdInfo() != null
                && platform != null && platform.equals(only.getAdInfo().source)) {
            return null;
        }
        return only;
    }

    private static BiddingReportData of(UnionRewardVideoAd ad) {
        if (ad == null || ad.getAdInfo() == null) {
            return new BiddingReportData(0, "");
        }
        return new BiddingReportData(AdCacheChecker.cpmOf(ad), ad.getAdInfo().source);
    }

    public static BiddingReportData buildWinData(String platform, UnionRewardVideoAd a, UnionRewardVideoAd b) {
        return of(other(platform, a, b));
    }

    public static BiddingReportData buildLossData(String platform, UnionRewardVideoAd a, UnionRewardVideoAd b) {
        return of(other(platform, a, b));
    }
}
