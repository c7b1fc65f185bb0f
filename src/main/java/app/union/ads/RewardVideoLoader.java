/*
 * Serves reward video ads from a waterfall of platform names. loadAd and retryLoad take the head
 * of sdkList off the list and pass it, with the slot id, to loadSdkAd. loadSdkAd stamps adInfo and
 * posts the platform request to the main thread. onCached can replace the whole list and store a
 * loaded ad in rewardAd. A priority_ad entry then delivers that ad straight to the listener
 * instead of making a new request.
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
import ad.gdt.AdxAdBridge;
import ad.gdt.GdtAdHelper;
import ad.gdt.HwAdBridge;
import ad.gdt.OpAdBridge;
import ad.gdt.PddAdBridge;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;

import java.util.List;

public final class RewardVideoLoader implements AdLoadCallback {

    //补余使用的瀑布流
    public List<String> sdkList;
    //当前请求是广告平台顺序
    public int sdkIndex = 0;
    public AdInfo adInfo;
    public UnionAdSlot adSlot;
    /**
     * Set by onCached and read only in the priority_ad branch, which does not clear it, so every
     * priority_ad entry delivers the same ad.
     */
    public UnionRewardVideoAd rewardAd;


    /**
     * Uses getBackupSdkList rather than the full-screen list; the handler is bound to the main
     * looper.
     */
    public RewardVideoLoader(UnionAdSlot adSlot, AdInfo adInfo, String type) {
        this.adInfo = adInfo;
        this.adSlot = adSlot;
        this.sdkList = AdTool.getAdTool().getAdxManager().getBackupSdkList(type);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void loadPlatform(String slotId, String slotType) {

    }

    @Override
    public boolean isReady() {
        //如果储备广告也失败了，只能告诉上层失败
        if (adSlot == null
                || adInfo.rewardListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns true and tells rewardListener only when the slot, listener or list is missing or the
     * list is empty. Otherwise it returns false without reporting.
     */
    @Override
    public boolean onError(int error, String message) {
        if (adSlot == null
                || adInfo.rewardListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            if (adInfo.rewardListener != null) {
                adInfo.rewardListener.onError(error, message);
            }
            return true;
        }
        return false;
    }

    public Handler handler;

    @Override
    public void loadAd(final String slotId) {

        if (adSlot == null
                || adInfo.rewardListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            return;
        }

        sdkList.size();
        final String sdkName = sdkList.get(0);
        sdkList.remove(0);
        // Example: [__sdk__tt, __sdk__gdt] with slotId tt removes both entries and loads
        // __sdk__gdt. [__sdk__tt, __sdk__gdt] with slotId gdt loads __sdk__tt and leaves
        // __sdk__gdt for later.
        if(("__sdk__gdt".equalsIgnoreCase(sdkName) && "gdt".equals(slotId) && sdkList.size() > 0)
                || ("__sdk__tt".equalsIgnoreCase(sdkName) && "tt".equals(slotId) && sdkList.size() > 0)){
            //如果广告前置平台与下个要执行的平台相同，提前移除
            final String backupSdkName = sdkList.get(0);
            sdkList.remove(0);
            sdkIndex++;
            adSlot.getSlotId();
            adSlot.setAdCount(1);
            loadSdkAd(backupSdkName, slotId);
        }else {
            sdkIndex++;
            adSlot.getSlotId();
            adSlot.setAdCount(1);
            loadSdkAd(sdkName, slotId);
        }


    }

    @Override
    public void waitForCache() {

    }

    /**
     * slotId and cacheEnabled=false are written to adInfo at once, before posting, so they are
     * already set while the runnable waits. The platform call itself happens on the main thread.
     */
    public void loadSdkAd(final String sdkName, final String slotId) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        adInfo.slotId = slotId;
        adInfo.cacheEnabled = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if ("__sdk__gdt".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "gdt", "rw"));
                    // Only gdt also takes a platform slot type from the adx manager.
                    adSlot.setSlotType(AdTool.getAdTool().getAdxManager().getSlotType(adSlot.getSlotId(), "gdt"));
                    GdtAdHelper.loadRewardVideo(adSlot, adInfo);
                } else if ("__sdk__ks".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ks", "rw"));
                    KsAdLoader.loadRewardVideo(adSlot, adInfo);
                } else if ("__sdk__op".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("op"));
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "op", "rw"));
                    OpAdBridge.loadRewardVideo(adSlot, adInfo);
                }  else if ("__sdk__hw".equals(sdkName)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("hw"));
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "hw", "rw"));
                    // The hw and pdd helpers receive the listener and this loader as an
                    // AdLoadCallback, not adInfo.
                    HwAdBridge.loadRewardVideo(adSlot, adInfo.rewardListener, RewardVideoLoader.this, slotId, false);
                } else if ("__sdk__ssp".equals(sdkName)) {
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "ssp", "rw"));
                    SspBiddingHelper.loadRewardVideo(adSlot, adInfo);
                } else if("__sdk__pdd".equals(sdkName)) {
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "pdd", "rw"));
                    PddAdBridge.loadRewardVideo(adSlot, adInfo.rewardListener, RewardVideoLoader.this ,slotId,false);
                } else if("priority_ad".equalsIgnoreCase(sdkName)){
                    if (rewardAd != null) {
                        adInfo.rewardListener.onLoad(rewardAd);
                    }else{
                        AdxAdBridge.loadRewardVideo(adSlot,"adx", adInfo.rewardListener, RewardVideoLoader.this, false);
                    }
                } else {
                    //其他平台默认按 tt 请求
                    adSlot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(adSlot.getSlotId(), "tt", "rw"));
                    TtAdAdapter.loadRewardVideoAd3(adSlot, adInfo);
                }
            }
        });
    }

    @Override
    public void onAdLoaded(Object o) {

        if (adInfo != null
                && adInfo.rewardListener != null) {
            adInfo.rewardListener.onLoad((UnionRewardVideoAd) o);
        }

    }

    @Override
    public void retryLoad(String slotId) {

        if (adSlot == null
                || adInfo.rewardListener == null
                || sdkList == null
                || sdkList.size() == 0) {
            return;
        }

        String sdkName = sdkList.get(0);
        sdkList.remove(0);
        sdkIndex++;
        adSlot.getSlotId();
        adSlot.setAdCount(1);
        loadSdkAd(sdkName, slotId);
    }

    /**
     * Replaces the waterfall with cacheList. When sdkList is null, the list object itself is
     * adopted, so later removals also shrink cacheList. Otherwise the contents are copied into the
     * existing list.
     */
    @Override
    public void onCached(List<String> cacheList, UnionRewardVideoAd ad) {
        if (sdkList == null) {
            sdkList = cacheList;
        } else {
            sdkList.clear();
            sdkList.addAll(cacheList);
        }

        //移除不支持的平台
        List<String> notSupportSdkList = AdTool.getAdTool().getAdxManager().getNotSupportSdkList();
        if(notSupportSdkList != null && notSupportSdkList.size() > 0 && sdkList != null && sdkList.size() > 0){
            // removeAll drops every occurrence of each unsupported name. Example: [__sdk__hw,
            // priority_ad, __sdk__hw] minus [__sdk__hw] leaves [priority_ad].
            sdkList.removeAll(notSupportSdkList);
            sdkList.size();
        }

        rewardAd = ad;
    }



}
