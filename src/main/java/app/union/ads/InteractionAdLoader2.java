/*
 * Loads one interstitial-style ad through a network chosen from the platform given to loadAd.
 * loadAd marks the loader as started and turns the platform into an SDK key; loadPlatform fills
 * the slot and hands slot and listener to that network's helper. The helper reports results to the
 * listener directly, and the other callbacks here do nothing.
 */
package app.union.ads;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.gdt.GdtAdHelper;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;

import java.util.List;

/**
 * 互动广告加载类
 */
public final class InteractionAdLoader2 implements AdLoadCallback {
    public UnionAdSlot slot;
    public UnionInteractionAd.UnionInteractionAdListener listener;
    public boolean started;

    public InteractionAdLoader2(UnionAdSlot slot, UnionInteractionAd.UnionInteractionAdListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public void loadPlatform(String idName, String platform) {
        // Both slot and listener must be set, or the call returns without loading or changing the
        // slot.
        if (slot != null && listener != null) {
            slot.getSlotId();
            slot.setAdCount(1);
            if ("__sdk__gdt".equals(idName)) {
                slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
                GdtAdHelper.loadInterstitialV1(slot, listener, null, platform, false);
            } else if ("__sdk__ssp".equals(idName)) {
                slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ssp"));
                SspBiddingHelper.loadInteractionAd(slot, listener, null, platform, false);
            } else if ("__sdk__tt".equals(idName)) {
                slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
                TtAdAdapter.loadFullScreenInteractionAd(slot, listener, null, platform, false);
            } else {
                // Any other key lands here. Unit id and slot type are looked up under tt, and slot
                // type 1 picks the full-screen loader while any other value picks the express
                // loader.
                slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
                slot.setSlotType(AdTool.getAdTool().getAdxManager().getSlotType(slot.getSlotId(), "tt"));
                if (slot.getSlotType() == 1) {
                    TtAdAdapter.loadFullScreenInteractionAd(slot, listener, null, platform, false);
                } else {
                    TtAdAdapter.loadInteractionExpressAd2(slot, listener, null, platform, false);
                }
            }
        }
    }

    @Override
    public void onAdLoaded(Object object) {

    }

    @Override
    public void retryLoad(String platform) {

    }

    @Override
    public boolean onError(int code, String msg) {
        return false;
    }

    @Override
    public void waitForCache() {

    }

    /**
     * 是否已开始加载
     */
    @Override
    public boolean isReady() {
        // started is set in loadAd and never cleared here, so this stays true after the first
        // loadAd even if that load fails.
        return started;
    }

    @Override
    public void loadAd(String platform) {
        started = true;
        //这里反过来
        String sdkKey = "tt".equalsIgnoreCase(platform) ? "__sdk__gdt" : "__sdk__tt";
        // equalsIgnoreCase is false for null, so "tt" in any case maps to the gdt key and
        // everything else, null included, maps to the tt key; the ssp branch is reached only
        // through a direct loadPlatform call.
        loadPlatform(sdkKey, platform);
    }


    @Override
    public void onCached(List<String> ids, UnionRewardVideoAd unionAd) {

    }
}
