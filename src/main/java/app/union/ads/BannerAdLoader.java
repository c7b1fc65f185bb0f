/*
 * Loads one banner ad for a slot through either the GDT or the TT helper. loadAd marks the loader
 * as loaded and picks a platform key. loadPlatform then sets the slot's ad count and unit id, plus
 * the app id for GDT, and hands the slot and listener to that platform's helper. The other
 * callback methods do nothing.
 */
package app.union.ads;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.gdt.GdtAdHelper;
import ad.gdt.TtAdAdapter;

import java.util.List;

public final class BannerAdLoader implements AdLoadCallback {

    /**
     * Set by loadAd before the load starts and not cleared anywhere here, so isReady reports that
     * a load was begun rather than that an ad arrived.
     */
    public boolean loaded;
    public UnionAdSlot slot;
    public UnionBannerAd.UnionBannerAdListener listener;

    public BannerAdLoader(UnionAdSlot slot, UnionBannerAd.UnionBannerAdListener listener) {
        this.slot = slot;
        this.listener = listener;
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
        return this.loaded;
    }

    @Override
    public final void loadAd(String unitId) {
        this.loaded = true;
        // "tt" switches to GDT, anything else to TT.
        String platformId = "tt".equalsIgnoreCase(unitId) ? "__sdk__gdt" : "__sdk__tt";
        this.loadPlatform(platformId, unitId);
    }

    @Override
    public final void onCached(List<String> cached, UnionRewardVideoAd ad) {
    }

    @Override
    public final void waitForCache() {
    }

    @Override
    public final void loadPlatform(String platformId, String unitId) {
        // Without both a slot and a listener nothing is loaded and the call returns quietly.
        // Example: loadAd("tt") gives "__sdk__gdt", so the unit id is looked up for this slot id
        // under "gdt".
        if (this.slot != null && this.listener != null) {
            this.slot.getSlotId();
            this.slot.setAdCount(1);
            if ("__sdk__gdt".equals(platformId)) {
                this.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "gdt"));
                GdtAdHelper.loadBanner(this.slot, this.listener, null, "", false);
            } else {
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "tt"));
                TtAdAdapter.loadBannerAd(this.slot, this.listener, null, unitId, false);
            }
        }

    }
}
