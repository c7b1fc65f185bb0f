/*
 * Runs one full-screen load for a single bidding source. It marks a copy of the slot as a bidding
 * request, binds a cache listener to this task and that copy, and hands both to
 * VideoAdLoader.loadFullScreen with the source converted by AdBiddingManager.asLayer.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;

import ad.feed.AdInfo;

/** Loads one full-screen bidding source of a slot into the bidding full-screen cache. */
public final class BiddingFullScreenTask implements Runnable {
    public final AdPreloader2 preloader;
    public final UnionAdSlot slot;
    public final AdSetting.Data.As.Wf.Bso bso;

    public BiddingFullScreenTask(AdPreloader2 preloader, UnionAdSlot slot, AdSetting.Data.As.Wf.Bso bso) {
        this.preloader = preloader;
        this.slot = slot;
        this.bso = bso;
    }

    @Override
    public void run() {
        // The changes below go on the clone s, not on the slot field, so run can be repeated from
        // the same settings.
        UnionAdSlot s = slot.clone();
        s.setWf_switch("2");
        s.setBidding(true);
        s.setAppId(AdUnionTool.getAdTool().getAppId(bso.getId()));
        AdInfo adInfo = AdInfo.create(false, null, new BiddingFullScreenCacheListener(this, s), null, "");
        VideoAdLoader.loadFullScreen(s, adInfo, new AdTypeInfo(AdBiddingManager.asLayer(bso)));
    }
}
