/*
 * Loads interstitial ads for a slot, either by stepping through a waterfall list of platform
 * entries or by asking one platform directly. loadAd takes the head entry of the items list on a
 * worker thread, copies its sort position, valid time, slot type and CPM into the slot, removes
 * it, and posts the platform call to the main thread. loadPlatform instead maps a "__sdk__" key to
 * a platform and resolves the unit id from the ADX manager. Both paths change the same slot
 * object, so each load overwrites the previous load's settings.
 */
package app.union.ads;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.adapter.KsAdLoader;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ExecutorServiceFactory;

import ad.gdt.GdtAdHelper;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;

import java.util.List;

public final class InteractionAdLoader implements AdLoadCallback {

    public UnionAdSlot slot;
    public UnionInteractionAd.UnionInteractionAdListener listener;
    /**
     * Waterfall entries consumed from the front; each loadAd call that passes its guard removes
     * exactly one, so the list shrinks until it is empty.
     */
    public List<AdSetting.Data.As.Wf.So> items;
    public Handler handler;
    /**
     * Passed to every helper call made from loadAd and to the TT calls in loadPlatform; the
     * constructor sets it to true.
     */
    public boolean useCache;

    public InteractionAdLoader(UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> items, UnionInteractionAd.UnionInteractionAdListener listener) {
        this.slot = slot;
        this.listener = listener;
        this.items = items;
        this.useCache = true;
        // Bound to the main looper so the platform load calls run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public final boolean onError(int errorCode, String message) {
        return false;
    }

    @Override
    public final void onAdLoaded(Object object) {
    }

    @Override
    public final void retryLoad(String unitId) {
    }

    @Override
    public final boolean isReady() {
        // True when any required field is missing or the waterfall is empty, which is exactly the
        // case in which loadAd does nothing.
        return this.slot == null || this.listener == null || this.items == null || this.items.size() == 0;
    }

    @Override
    public final void loadAd(final String unitId) {
        // Example: with entries [gdt at pos 2, tt at pos 3], the first call sets wf_sort "2" and
        // loads through GDT, leaving only the tt entry for the next call.
        if (this.slot != null && this.listener != null && this.items != null && this.items.size() != 0) {
            BLogger.d("UAD_LOG", "插屏瀑布流串行请求列表长度： " + this.items.size());
            // Takes the next waterfall entry off the list and loads it on the main thread.
            ExecutorServiceFactory.getThreadPool(6).submit(new Runnable() {
                @Override
                public void run() {
                    // Every value comes from index 0 and must be read before the removal below,
                    // since afterwards index 0 holds the next entry.
                    final String id = InteractionAdLoader.this.items.get(0).getId();
                    final String adUnitId = InteractionAdLoader.this.items.get(0).getSi();
                    BLogger.d("UAD_LOG", "瀑布流插屏广告位 " + adUnitId + " 用 " + id + " 补余");
                    InteractionAdLoader.this.slot.setAdCount(1);
                    InteractionAdLoader.this.slot.setWf_sort(InteractionAdLoader.this.items.get(0).getPos() + "");
                    InteractionAdLoader.this.slot.setWf_switch("1");
                    InteractionAdLoader.this.slot.setValid_time(InteractionAdLoader.this.items.get(0).getVt());
                    InteractionAdLoader.this.slot.setSlotType(InteractionAdLoader.this.items.get(0).getSt());
                    InteractionAdLoader.this.slot.setCpm(InteractionAdLoader.this.items.get(0).getCpm());
                    InteractionAdLoader.this.items.remove(0);
                    // Recreated if the public field was cleared, so the post below always has a
                    // handler.
                    if (InteractionAdLoader.this.handler == null) {
                        InteractionAdLoader.this.handler = new Handler(Looper.getMainLooper());
                    }

                    InteractionAdLoader.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread. The unit id comes from the entry's si
                            // value; the unitId argument is passed only to the GDT and SSP helpers
                            // as a separate parameter.
                            InteractionAdLoader.this.slot.setUnitId(adUnitId);
                            // This instance is passed as the callback here, whereas loadPlatform
                            // passes null. An id matching none of the four keys loads nothing,
                            // although its entry has already been removed.
                            if ("gdt".equals(id)) {
                                InteractionAdLoader.this.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                                GdtAdHelper.loadInterstitialV1(InteractionAdLoader.this.slot, InteractionAdLoader.this.listener, InteractionAdLoader.this, unitId, InteractionAdLoader.this.useCache);
                            } else if ("ssp".equals(id)) {
                                InteractionAdLoader.this.slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                                SspBiddingHelper.loadInteractionAd(InteractionAdLoader.this.slot, InteractionAdLoader.this.listener, InteractionAdLoader.this, unitId, InteractionAdLoader.this.useCache);
                            } else if ("tt".equals(id)) {
                                InteractionAdLoader.this.slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                                // Slot type 1, copied from the entry's st value, selects the
                                // full-screen call; any other value uses the express call.
                                if (InteractionAdLoader.this.slot.getSlotType() == 1) {
                                    TtAdAdapter.loadFullScreenInteractionAd(InteractionAdLoader.this.slot, InteractionAdLoader.this.listener, InteractionAdLoader.this, "", InteractionAdLoader.this.useCache);
                                } else {
                                    TtAdAdapter.loadInteractionExpressAd2(InteractionAdLoader.this.slot, InteractionAdLoader.this.listener, InteractionAdLoader.this, "", InteractionAdLoader.this.useCache);
                                }
                            } else if ("ks".equals(id)) {
                                InteractionAdLoader.this.slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                                KsAdLoader.loadInterstitial(InteractionAdLoader.this.slot, InteractionAdLoader.this.listener, InteractionAdLoader.this, "", InteractionAdLoader.this.useCache);
                            }

                        }
                    });
                }
            });
        }

    }

    @Override
    public final void onCached(List<String> cached, UnionRewardVideoAd ad) {
    }

    @Override
    public final void waitForCache() {
    }

    @Override
    public final void loadPlatform(String platformId, String unitId) {
        if (this.slot != null && this.listener != null) {
            BLogger.d("UAD_LOG", "插屏广告位 " + this.slot.getSlotId() + " 用 " + platformId + " 补余");
            this.slot.setAdCount(1);
            // The unit id is looked up from the ADX manager by slot id and platform name. Only the
            // GDT branch sets an app id, so KS, SSP and TT keep whatever app id the slot already
            // holds.
            if ("__sdk__gdt".equals(platformId)) {
                this.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "gdt"));
                // GDT, KS and SSP always load with the cache flag set to true, while the TT branch
                // uses the useCache field.
                GdtAdHelper.loadInterstitialV1(this.slot, this.listener, null, "", true);
            } else if ("__sdk__ks".equals(platformId)) {
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "ks"));
                KsAdLoader.loadInterstitial(this.slot, this.listener, null, "", true);
            } else if ("__sdk__ssp".equals(platformId)) {
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "ssp"));
                SspBiddingHelper.loadInteractionAd(this.slot, this.listener, null, "", true);
            } else {
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "tt"));
                if (this.slot.getSlotType() == 1) {
                    TtAdAdapter.loadFullScreenInteractionAd(this.slot, this.listener, null, "", this.useCache);
                } else {
                    TtAdAdapter.loadInteractionExpressAd2(this.slot, this.listener, null, "", this.useCache);
                }
            }
        }

    }
}
