/*
 * Starts the network load of one ad layer. Each entry point first runs prepare, which writes the
 * layer's settings and the platform's app id onto the slot and returns the platform. It then
 * passes slot and adInfo to that platform's adapter for the ad kind. A platform no branch matches,
 * tt included, goes to TtAdAdapter.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.entity.AdTypeInfo;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.adapter.KsAdLoader;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.adapter.KsAdAdapter;

import ad.feed.AdInfo;
import ad.gdt.GdtAdHelper;
import ad.gdt.NoahAdapter;
import ad.gdt.SigmobAdAdapter;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;

/**
 * Loads the first layer of a cache waterfall (RewardVideoFetchTask) on its network, by the kind
 * of video the layer serves; later layers are taken by the waterfall loader in adInfo.config.
 */
final class VideoAdLoader {

    /**
     * Mutates slot in place and requests a single ad. The waterfall sort is the layer's pos as a
     * string, so pos 3 gives "3". Callers branch on the returned platform.
     */
    private static String prepare(UnionAdSlot slot, AdTypeInfo info) {
        AdSetting.Data.As.Wf.So so = info.getSo();
        // A null platform counts as tt, which also selects tt's app id below.
        String platform = info.getPlatform() == null ? "tt" : info.getPlatform();
        slot.setAdCount(1);
        slot.setUnitId(info.getUnitId());
        slot.setWf_sort(String.valueOf(so.getPos()));
        slot.setValid_time(so.getVt());
        slot.setCpm(so.getCpm());
        slot.setPlacementId(so.getPi());
        slot.setAppId(AdUnionTool.getAdTool().getAppId(platform));
        return platform;
    }

    /**
     * Rewarded video has branches for gdt, ks, ssp, noah and smb. Any other value goes to
     * TtAdAdapter.loadRewardVideoAd3.
     */
    static void loadReward(UnionAdSlot slot, AdInfo adInfo, AdTypeInfo info) {
        String platform = prepare(slot, info);
        if ("gdt".equals(platform)) {
            GdtAdHelper.loadRewardVideo(slot, adInfo);
        } else if ("ks".equals(platform)) {
            KsAdLoader.loadRewardVideo(slot, adInfo);
        } else if ("ssp".equals(platform)) {
            SspBiddingHelper.loadRewardVideo(slot, adInfo);
        } else if ("noah".equals(platform)) {
            NoahAdapter.loadRewardVideo(slot, adInfo);
        } else if ("smb".equals(platform)) {
            SigmobAdAdapter.loadRewardVideoAd(slot, adInfo);
        } else {
            TtAdAdapter.loadRewardVideoAd3(slot, adInfo);
        }
    }

    /**
     * There is no noah branch here, so a noah layer loads through
     * TtAdAdapter.loadFullScreenVideoAd3. A gdt layer loads as an interstitial.
     */
    static void loadFullScreen(UnionAdSlot slot, AdInfo adInfo, AdTypeInfo info) {
        String platform = prepare(slot, info);
        if ("gdt".equals(platform)) {
            GdtAdHelper.loadInterstitial(slot, adInfo);
        } else if ("ks".equals(platform)) {
            KsAdLoader.loadFullScreenVideo(slot, adInfo);
        } else if ("ssp".equals(platform)) {
            SspBiddingHelper.loadFullScreenInterstitialAd(slot, adInfo);
        } else if ("smb".equals(platform)) {
            SigmobAdAdapter.loadInterstitialVideoAd(slot, adInfo);
        } else {
            TtAdAdapter.loadFullScreenVideoAd3(slot, adInfo);
        }
    }

    /**
     * Feed only splits out gdt, ks and ssp, so noah and smb layers go to
     * TtAdAdapter.loadInfoFlowAd. Here ks uses KsAdAdapter, not KsAdLoader.
     */
    static void loadFeed(UnionAdSlot slot, AdInfo adInfo, AdTypeInfo info) {
        String platform = prepare(slot, info);
        if ("gdt".equals(platform)) {
            GdtAdHelper.loadFullScreenFeed(slot, adInfo);
        } else if ("ks".equals(platform)) {
            KsAdAdapter.loadInfoFlowAd(slot, adInfo);
        } else if ("ssp".equals(platform)) {
            SspBiddingHelper.loadExpressFeedStream(slot, adInfo);
        } else {
            TtAdAdapter.loadInfoFlowAd(slot, adInfo);
        }
    }

    /**
     * Splash has branches for gdt, ks, ssp and smb. Noah and any other platform go to
     * TtAdAdapter.loadSplashAd.
     */
    static void loadSplashVideo(UnionAdSlot slot, AdInfo adInfo, AdTypeInfo info) {
        String platform = prepare(slot, info);
        if ("gdt".equals(platform)) {
            GdtAdHelper.loadFullScreenSplash(slot, adInfo);
        } else if ("ks".equals(platform)) {
            KsAdAdapter.loadSplashAsFullScreenAd(slot, adInfo);
        } else if ("ssp".equals(platform)) {
            SspBiddingHelper.loadSplashAd(slot, adInfo);
        } else if ("smb".equals(platform)) {
            SigmobAdAdapter.loadFullScreenSplashAd(slot, adInfo);
        } else {
            TtAdAdapter.loadSplashAd(slot, adInfo);
        }
    }
}
