package ad.cache.union;

import android.os.CountDownTimer;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;

import ad.feed.AdInfo;

/**
 * Third-party bidding: requests a slot's bidding sources (their price comes from the network)
 * and paces the rounds with a random delay, up to the configuration's request cap.
 */
public final class AdBiddingManager {
    private static final AdBiddingManager INSTANCE = new AdBiddingManager();

    /** The timer of the next bidding round, and how many rounds have run. */
    public CountDownTimer countDownTimer;
    public int requestCount;

    public static AdBiddingManager getInstance() {
        return INSTANCE;
    }

    /** Told when the next bidding round is due. */
    public interface BiddingCallback {
        void onBiddingTime();
    }

    /**
     * Requests one bidding source bso for slot. A full-screen source ("fs") loads a full-screen
     * video into the bidding full-screen cache (fullListener); any other a rewarded video into
     * the bidding reward cache (rewardListener).
     */
    public static void requestBidding(UnionAdSlot slot, AdSetting.Data.As.Wf.Bso bso,
                                      BiddingRetryListener fullListener, BiddingRequestListener rewardListener) {
        slot.setWf_switch("2");
        slot.setBidding(true);
        slot.setUnitId(bso.getSi());
        slot.setPlacementId(bso.getPi());
        slot.setAppId(AdUnionTool.getAdTool().getAppId(bso.getId()));
        slot.setStartFetchTime(System.currentTimeMillis());
        AdInfo adInfo = AdInfo.create(false, rewardListener, fullListener, null, "");
        String platform = bso.getId() == null ? "tt" : bso.getId();
        if ("fs".equalsIgnoreCase(bso.getVat())) {
            VideoAdLoader.loadFullScreen(slot, adInfo, new com.lannevel.adx.sdk.entity.AdTypeInfo(asLayer(bso)));
        } else {
            VideoAdLoader.loadReward(slot, adInfo, new com.lannevel.adx.sdk.entity.AdTypeInfo(asLayer(bso)));
        }
        INSTANCE.requestCount++;
    }

    /** A bidding source as a waterfall layer of its own (no fixed price). */
    static AdSetting.Data.As.Wf.So asLayer(AdSetting.Data.As.Wf.Bso bso) {
        return AdSetting.Data.As.Wf.So.of(bso.getId(), bso.getSi(), bso.getPi(), bso.getSt(), bso.getVat());
    }
}
