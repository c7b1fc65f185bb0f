/*
 * Drives a serial splash-ad waterfall whose entries are setting objects carrying a platform id,
 * unit id, position, valid time and cpm. loadAd copies the head entry's values into adSlot and
 * removes the entry. It then posts the request for the matching platform helper to the main
 * thread, passing this loader with the listener, timeout and firstLoad. loadPlatform is a separate
 * path: it picks a platform from a prefixed name and calls the helper directly, without this
 * loader. onError always returns false.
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
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;

import ad.gdt.GdtAdHelper;
import ad.gdt.NoahAdapter;
import ad.gdt.SigmobAdAdapter;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;

import java.util.List;

public final class SplashAdLoader implements AdLoadCallback {

    public UnionAdSlot adSlot;
    public UnionSplashAd.UnionSplashAdListener splashListener;
    public List<AdSetting.Data.As.Wf.So> sdkList;
    /**
     * Set true in the constructor and passed to each platform helper.
     */
    public boolean firstLoad;
    /**
     * Handed to every helper except the ks one, which takes no timeout.
     */
    public long timeout;

    public SplashAdLoader(UnionAdSlot adSlot,
                   List<AdSetting.Data.As.Wf.So> backupSdkList,
                   UnionSplashAd.UnionSplashAdListener listener,
                   long timeout) {
        this.adSlot = adSlot;
        this.splashListener = listener;
        this.sdkList = backupSdkList;
        this.firstLoad = true;
        this.timeout = timeout;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Here slotId is a prefixed platform name such as __sdk__gdt, and slotType is what the helpers
     * receive as their slot argument. Any name other than __sdk__gdt or __sdk__ks goes to tt. Unit
     * ids come from the two-argument lookup, and null is passed where loadAd passes this loader.
     */
    @Override
    public void loadPlatform(String slotId, String slotType) {

        if (adSlot == null
                || splashListener == null) {
            return;
        }

        BLogger.d("UAD_LOG", "开屏广告位 " + adSlot.getSlotId() + " 用 " + slotId + " 补余");
        adSlot.setAdCount(1);
        if ("__sdk__gdt".equals(slotId)) {
            adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "gdt"));
            GdtAdHelper.loadSplashAd(adSlot, splashListener, null, slotType, timeout, firstLoad);
        } else if("__sdk__ks".equals(slotId)){
            adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ks"));
            KsAdLoader.loadSplash(adSlot, splashListener, null, slotType, firstLoad);
        } else {
            adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "tt"));
            TtAdAdapter.loadSplashAdWithListener(adSlot, splashListener, null, slotType, timeout, firstLoad);
        }
    }

    /**
     * True once the list is null or empty, or the slot or listener is missing.
     */
    @Override
    public boolean isReady() {
        //如果储备广告也失败了，只能告诉上层失败
        if (adSlot == null
                || splashListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            return true;
        }
        return false;
    }

    public Handler handler;

    @Override
    public void loadAd(String slotId) {

        if (adSlot == null
                || splashListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            return;
        }

        BLogger.d("UAD_SPLASH_LOG", "开屏瀑布流串行请求列表长度： " + sdkList.size());

        // Every field is read from the head entry before it is removed. unitId is captured here
        // and applied inside the runnable. Example: a head entry with id ks and pos 3 sets wf_sort
        // to "3" and then loads through KsAdLoader.
        final String platform = sdkList.get(0).getId();
        final String unitId = sdkList.get(0).getSi();
        BLogger.d("UAD_SPLASH_LOG", "瀑布流开屏广告位 " + adSlot.getSlotId() + " 用 " + platform + " 补余 unitId=" + unitId);
        adSlot.setAdCount(1);
        adSlot.setWf_sort("" + sdkList.get(0).getPos());
        adSlot.setWf_switch("1");
        adSlot.setValid_time(sdkList.get(0).getVt());
        adSlot.setCpm(sdkList.get(0).getCpm());

        sdkList.remove(0);

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // Platform ids are matched exactly. An id with no branch posts a runnable that sets the
        // unit id and requests nothing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adSlot.setUnitId(unitId);

                if ("gdt".equals(platform)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                    GdtAdHelper.loadSplashAd(adSlot, splashListener, SplashAdLoader.this, slotId, timeout, firstLoad);
                } else if ("tt".equals(platform)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    TtAdAdapter.loadSplashAdWithListener(adSlot, splashListener, SplashAdLoader.this, slotId, timeout, firstLoad);
                } else if ("ks".equals(platform)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    KsAdLoader.loadSplash(adSlot, splashListener, SplashAdLoader.this, slotId, firstLoad);
                } else if ("noah".equals(platform)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
                    NoahAdapter.loadSplashAd(adSlot, splashListener, SplashAdLoader.this, slotId, timeout, firstLoad);
                } else if("ssp".equals(platform)){
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
                    SspBiddingHelper.loadSplashAdWithTimeout(adSlot, splashListener, SplashAdLoader.this, slotId, timeout, firstLoad);
                } else if("smb".equals(platform)){
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                    SigmobAdAdapter.loadSplashAd(adSlot, splashListener, SplashAdLoader.this, slotId, timeout, firstLoad);
                }
            }
        });
    }

    /**
     * Retry, result, wait and cache callbacks are empty for splash loading.
     */
    @Override
    public void retryLoad(String slotId) {

    }

    @Override
    public void onAdLoaded(Object o) {

    }

    @Override
    public void waitForCache() {

    }

    /**
     * Always returns false and does not notify splashListener, even when the list is empty.
     */
    @Override
    public boolean onError(int error, String message) {
        return false;
    }

    @Override
    public void onCached(List<String> cacheList, UnionRewardVideoAd ad) {

    }

}
