package ad.feed;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;

/**
 * The GDT rewarded-video listener of one load: it owns the holder the loaded ad goes into
 * (adSource, its gdtAd set once the request exists) and whether the ad was already clicked.
 */
public abstract class GdtRewardVideoListener implements RewardVideoADListener {
    public final RewardVideoAdHolder adSource = new RewardVideoAdHolder("gdt");
    public boolean clicked;
}
