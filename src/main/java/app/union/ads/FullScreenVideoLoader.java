/*
 * Serves full-screen video ads from a backup list of platform names fetched by type at
 * construction. loadAd and retryLoad each take the head of sdkList off the list, count the attempt
 * in sdkIndex and hand the name to loadSdkAd. loadSdkAd posts the request for the matching
 * platform helper to the main thread, passing adSlot and adInfo. The list shrinks with every
 * attempt, and isReady and onError report when nothing is left to try.
 */
package app.union.ads;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.adapter.KsAdLoader;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.feed.AdInfo;
import ad.gdt.GdtAdHelper;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;

import java.util.List;

public final class FullScreenVideoLoader implements AdLoadCallback {

    //补余使用的瀑布流
    public List<String> sdkList;
    //当前请求是广告平台顺序
    public int sdkIndex = 0;
    public AdInfo adInfo;
    public UnionAdSlot adSlot;


    /**
     * The backup list comes from the adx manager, keyed by type. The handler is bound to the main
     * looper, so every loadSdkAd post runs on the main thread.
     */
    public FullScreenVideoLoader(UnionAdSlot adSlot, AdInfo adInfo, String type) {
        this.adSlot = adSlot;
        this.adInfo = adInfo;
        this.sdkList = AdTool.getAdTool().getAdxManager().getFullScreenBackupSdkList(type);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void loadPlatform(String slotId, String slotType) {

    }

    /**
     * Returns true when nothing more can be tried: no slot, no full-screen listener, or a null or
     * empty list. Returns false while entries remain.
     */
    @Override
    public boolean isReady() {
        //如果储备广告也失败了，只能告诉上层失败
        if (adSlot == null
                || adInfo.fullScreenListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Reports upward only when the waterfall is exhausted, forwarding the error to
     * fullScreenListener and returning true. While entries remain it returns false and does not
     * report the error.
     */
    @Override
    public boolean onError(int error, String message) {
        if (adSlot == null
                || adInfo.fullScreenListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            if (adInfo.fullScreenListener != null) {
                adInfo.fullScreenListener.onError(error, message);
            }
            return true;
        }
        return false;
    }

    public Handler handler;

    @Override
    public void loadAd(String slotId) {

        if (adInfo == null || adSlot == null
                || adInfo.fullScreenListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            return;
        }

        sdkList.size();
        final String sdkName = sdkList.get(0);
        sdkList.remove(0);
        // When the head entry names the same platform as slotId and another entry follows, that
        // entry is dropped too. Example: [__sdk__gdt, __sdk__ks] with slotId gdt removes both and
        // requests __sdk__ks. With only [__sdk__gdt] left, gdt is loaded anyway.
        if(("__sdk__gdt".equalsIgnoreCase(sdkName) && "gdt".equals(slotId) && sdkList.size() > 0)
                || ("__sdk__tt".equalsIgnoreCase(sdkName) && "tt".equals(slotId) && sdkList.size() > 0)){
            //如果广告前置平台与下个要执行的平台相同，提前移除
            final String backupSdkName = sdkList.get(0);
            sdkList.remove(0);
            // Rises by one per request, even though two entries were removed on this path.
            sdkIndex++;
            adSlot.getSlotId();
            adSlot.setAdCount(1);
            adInfo.slotId = slotId;
            loadSdkAd(backupSdkName);
        }else {
            sdkIndex++;
            adSlot.getSlotId();
            adSlot.setAdCount(1);
            adInfo.slotId = slotId;
            loadSdkAd(sdkName);
        }


    }

    /**
     * Dispatches by exact name match, so any name that does not match a branch goes to the tt
     * branch. adSlot is changed only when the posted runnable runs on the main thread.
     */
    public void loadSdkAd(final String sdkName) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ("__sdk__gdt".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "gdt", "fs"));
                    GdtAdHelper.loadInterstitial(adSlot, adInfo);
                } else if ("__sdk__ssp".equals(sdkName)) {
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ssp", "fs"));
                    SspBiddingHelper.loadFullScreenInterstitialAd(adSlot, adInfo);
                } else if ("__sdk__ks".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ks", "fs"));
                    KsAdLoader.loadFullScreenVideo(adSlot, adInfo);
                } else {
                    //其他平台默认按 tt 请求
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "tt", "fs"));
                    TtAdAdapter.loadFullScreenVideoAd3(adSlot, adInfo);
                }
            }
        });
    }

    @Override
    public void waitForCache() {

    }

    @Override
    public void onAdLoaded(Object o) {
        if (adInfo != null
                && adInfo.rewardListener != null) {
            adInfo.rewardListener.onLoad((UnionRewardVideoAd) o);
        }

    }

    /**
     * The same pop-and-load as loadAd, but without the same-platform skip, and it does not write
     * slotId into adInfo.
     */
    @Override
    public void retryLoad(String slotId) {
        if (adSlot == null
                || adInfo.fullScreenListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            return;
        }

        String sdkName = sdkList.get(0);
        sdkList.remove(0);
        sdkIndex++;
        adSlot.getSlotId();
        adSlot.setAdCount(1);
        loadSdkAd(sdkName);
    }

    @Override
    public void onCached(List<String> cacheList, UnionRewardVideoAd ad) {

    }
}
