/*
 * Loads a splash ad for one slot through gdt or, by default, tt, passing the caller's listener and
 * timeout to the network helper, which reports results to that listener. loadAd records that
 * loading started and picks the SDK key, and loadPlatform prepares the slot and dispatches; the
 * other callbacks are empty.
 */
package app.union.ads;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;

import ad.gdt.GdtAdHelper;
import ad.gdt.TtAdAdapter;

import java.util.List;

/**
 * 开屏广告加载类
 */
public final class SplashAdLoader2 implements AdLoadCallback {
    public UnionAdSlot slot;
    public UnionSplashAd.UnionSplashAdListener listener;
    public boolean started;
    public long timeoutMillis;

    public SplashAdLoader2(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, long timeoutMillis) {
        this.slot = slot;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void loadPlatform(String idName, String platform) {
        // Nothing is loaded unless both slot and listener are set.
        if (slot == null)
            return;
        if (listener == null)
            return;
        slot.getSlotId();
        slot.setAdCount(1);
        if ("__sdk__gdt".equals(idName)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            GdtAdHelper.loadSplashAd(slot, listener, null, platform, timeoutMillis, false);
        } else {
            // Every key other than the gdt key takes this tt path, which sets the unit id but not
            // the app id.
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            TtAdAdapter.loadSplashAdWithListener(slot, listener, null, platform, timeoutMillis, false);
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
        return started;
    }

    @Override
    public void loadAd(String platform) {
        started = true;
        //这里反过来
        String sdkKey = "tt".equalsIgnoreCase(platform) ? "__sdk__gdt" : "__sdk__tt";
        // Platform "tt" in any case selects gdt, and anything else, null included, selects tt.
        loadPlatform(sdkKey, platform);
    }


    @Override
    public void onCached(List<String> ids, UnionRewardVideoAd unionAd) {

    }
}
