/*
 * Wraps one loaded interstitial ad from one of several networks behind the UnionInteractionAd
 * interface, with the `source` tag choosing which network object the methods use. A caller builds
 * the wrapper around a network ad, or a source string plus a gdt or ssp ad supplied through
 * setters. It can then attach an InteractionListener and ad info, check isValid, and call render,
 * which binds callbacks and shows the ad once on the main thread. The nested listener classes turn
 * the tt and ks callbacks into InteractionListener calls and AdEventReporter events. When a tt or
 * ks ad closes, they ask AdPreloader2 to preload a replacement for the same slot. These listeners
 * share the wrapper's adInfo, cached flag and showTime.
 */
package ad.feed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.adapter.KsInterstitialPlayConfig;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.HashMap;
import java.util.Map;

import ad.cache.union.AdPreloader2;
import ad.gdt.GdtAdHelper;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;
import ad.report.AdEventReporter;

public final class UnionInteractionAdImpl implements UnionInteractionAd {

    /**
     * Handler on the main looper; render posts its work here, so binding and showing run on the UI
     * thread whichever thread calls render.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private InteractionListener interactionListener;
    private TTFullScreenVideoAd fullScreenVideoAd;
    private AdInfo2 adInfo;
    /**
     * Stamped by every constructor; isValid measures expiry from it and getCacheTime reports
     * seconds since it.
     */
    private long loadTime = 0;
    private TTNativeExpressAd expressAd;
    /**
     * Read and written only inside the posted runnable, so repeated render calls bind and show the
     * ad at most once per instance.
     */
    private boolean rendered;
    private UnifiedInterstitialAD gdtAd;
    /**
     * Picks the branch getType and render take; compared ignoring case, so "TT" and "tt" behave
     * the same.
     */
    private String source = "tt";
    private long showTime = 0;
    /**
     * When false, the tt express and ks show callbacks also report a first show; the source-only
     * constructor leaves it false.
     */
    private boolean cached;
    /**
     * Handed to AdPreloader2 on close to preload a replacement for this slot; null when built from
     * the source-only constructor.
     */
    private UnionAdSlot adSlot;
    private KsInterstitialAd ksAd;
    private ExpressInterstitialAd bdExpressAd;

    /**
     * The tt constructors keep the default source "tt"; validity and cache age count from when the
     * wrapper is built, not from the network's own load.
     */
    public UnionInteractionAdImpl(TTFullScreenVideoAd fullScreenVideoAd, AdInfo2 info, boolean cached, UnionAdSlot adSlot) {
        this.fullScreenVideoAd = fullScreenVideoAd;
        this.adInfo = info;
        this.loadTime = System.currentTimeMillis();
        this.cached = cached;
        this.adSlot = adSlot;
    }

    public UnionInteractionAdImpl(TTNativeExpressAd expressAd, AdInfo2 info, boolean cached, UnionAdSlot adSlot) {
        this.expressAd = expressAd;
        this.adInfo = info;
        this.loadTime = System.currentTimeMillis();
        this.cached = cached;
        this.adSlot = adSlot;
    }

    /**
     * Only this constructor sets ksAd, since no setter for it exists.
     */
    public UnionInteractionAdImpl(KsInterstitialAd ksAd, AdInfo2 info, boolean cached, UnionAdSlot adSlot) {
        this.source = "ks";
        this.ksAd = ksAd;
        this.adInfo = info;
        this.loadTime = System.currentTimeMillis();
        this.cached = cached;
        this.adSlot = adSlot;
    }

    /**
     * Leaves every ad object, adInfo and adSlot unset; gdt and ssp ads can only arrive afterwards
     * through their setters, and until setAdInfo runs the info getters return empty strings.
     */
    public UnionInteractionAdImpl(String source) {
        this.source = source;
        this.gdtAd = null;
        this.loadTime = System.currentTimeMillis();
    }


    @Override
    public final String getId() {
        return adInfo != null ? adInfo.unitId : "";
    }

    @Override
    public final String getTitle() {
        return adInfo != null ? adInfo.title : "";
    }

    @Override
    public final TTFullScreenVideoAd getTTFullScreenVideoAd() {
        return fullScreenVideoAd;
    }

    @Override
    public final InteractionListener getInteractionListener() {
        if (interactionListener != null) {
            return interactionListener;
        }
        return null;
    }

    @Override
    public final int getType() {

        // The express ad is checked before the full-screen video; ks and ssp sources, or tt and
        // gdt objects cleared by release or render, fall through to 0.
        if ("tt".equalsIgnoreCase(source) && expressAd != null) {
            return expressAd.getInteractionType();
        }

        if ("tt".equalsIgnoreCase(source) && fullScreenVideoAd != null) {
            return fullScreenVideoAd.getInteractionType();
        }

        if ("gdt".equalsIgnoreCase(source) && gdtAd != null) {
            return gdtAd.getAdPatternType();
        }
        return 0;
    }

    @Override
    public final AdInfo2 getAdInfo() {
        return adInfo;
    }

    @Override
    public final String getCacheTime() {
        // Whole seconds since load, truncated by long division: an ad loaded 95,400 ms ago gives
        // "95".
        return "" + (System.currentTimeMillis() - loadTime) / 1000L;
    }

    @Override
    public final boolean isValid() {
        // without a positive timeout from the ad info, an ad stays valid for 20 minutes
        long timeout = adInfo == null || adInfo.validTime <= 0 ? 1200000 : adInfo.validTime;
        // The comparison is inclusive: with validTime 300000 and a load exactly 300,000 ms ago the
        // ad already counts as expired. Expiry is checked first, so an expired gdt ad returns
        // false without querying or reporting.
        if ((System.currentTimeMillis() - loadTime) >= timeout) {
            return false;
        }
        // Only gdt ads get a network-side check, and each such call reports an ad_isValid event
        // with the result; other networks stay valid until the timeout.
        if (gdtAd != null) {
            boolean isValid = gdtAd.isValid();
            AdInfo2 adInfo = this.adInfo;
            Map<String, String> map = new HashMap<>();
            map.put("source", "gdt");
            map.put("isValid", String.valueOf(isValid));
            if (adInfo != null) {
                map.put("unit_id", adInfo.unitId);
                map.put("slot_id", "" + adInfo.slotId);
            }
            ReportHandler.onEvent("ad_isValid", map);
            return isValid;
        } else {
            return true;
        }
    }

    @Override
    public final String getCpm() {
        return adInfo != null ? adInfo.cpm : "";
    }

    /**
     * Express and gdt ads are destroyed and their fields cleared, so later getType or render calls
     * skip them. The full-screen video reference is only cleared, and ksAd and bdExpressAd are
     * left as they are.
     */
    @Override
    public final void release() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if (gdtAd != null) {
            gdtAd.close();
            gdtAd.destroy();
            gdtAd = null;
        }
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void render() {
        // render returns before anything is bound or shown; failures surface only through the
        // listeners.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!rendered) {
                    // The express ad renders here but is shown later, in onRenderSuccess. The
                    // full-screen video is shown at once in the current activity and then cleared,
                    // so getTTFullScreenVideoAd and getType no longer see it.
                    if ("tt".equalsIgnoreCase(source) && expressAd != null) {
                        bindExpressListeners(UnionInteractionAdImpl.this, expressAd);
                        expressAd.render();
                    } else if ("tt".equalsIgnoreCase(source) && fullScreenVideoAd != null) {
                        bindFullScreenVideoAd(UnionInteractionAdImpl.this, fullScreenVideoAd);
                        fullScreenVideoAd.showFullScreenVideoAd(UnionActivityUtils.getInstance().getCurrentActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                        fullScreenVideoAd = null;
                    } else if ("ks".equalsIgnoreCase(source) && ksAd != null) {
                        bindKsAd(UnionInteractionAdImpl.this, ksAd);
                        // The ks ad is shown in the activity current at run time with a default
                        // play config; the else branch reports a show failure tagged "ks".
                        KsInterstitialAd tempAd = ksAd;
                        AdInfo2 info = adInfo;
                        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
                        if (tempAd != null) {
                            tempAd.showInterstitialAd(activity, new KsInterstitialPlayConfig());
                        } else {
                            AdEventReporter.onShowFail(info, "ks");
                        }
                    } else if ("gdt".equalsIgnoreCase(source) && gdtAd != null) {
                        // gdt and ssp showing is delegated to helpers, and no listener of this
                        // class is bound, so their callbacks bypass the nested listeners below.
                        GdtAdHelper.showInterstitial(gdtAd, adInfo, UnionActivityUtils.getInstance().getCurrentActivity());
                    } else if ("ssp".equalsIgnoreCase(source) && bdExpressAd != null) {
                        SspBiddingHelper.showInterstitial(bdExpressAd, adInfo, UnionActivityUtils.getInstance().getCurrentActivity());
                    }
                    // Set whichever branch ran, including none, so an ad object set after a render
                    // call that found nothing is never shown by a later render.
                    rendered = true;
                }
            }
        });
    }

    /**
     * The download listener is attached only for download-type ads, so download start and
     * completion are reported only for those.
     */
    private static void bindExpressListeners(UnionInteractionAdImpl interactionAdWf, TTNativeExpressAd expressAd) {
        if (expressAd != null) {
            expressAd.setExpressInteractionListener(new ExpressInteractionListener(interactionAdWf));
            if (expressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                expressAd.setDownloadListener(new ExpressDownloadListener(interactionAdWf));
            }
        }
    }

    private static void bindKsAd(UnionInteractionAdImpl interactionAdWf, KsInterstitialAd ksAd) {
        if (ksAd != null) {
            ksAd.setAdInteractionListener(new KsInteractionListener(interactionAdWf));
        }
    }

    /**
     * Same wiring for the full-screen video: interaction callbacks always, download callbacks only
     * for download-type ads.
     */
    private static void bindFullScreenVideoAd(UnionInteractionAdImpl interactionAdWf, TTFullScreenVideoAd fullScreenVideoAd) {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(interactionAdWf));
            if (fullScreenVideoAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                fullScreenVideoAd.setDownloadListener(new FullScreenDownloadListener(interactionAdWf));
            }
        }
    }

    @Override
    public final void setAdInfo(AdInfo2 adInfo2) {
        this.adInfo = adInfo2;
    }

    @Override
    public final void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public final void setBdExpressInterstitialAd(ExpressInterstitialAd ad) {
        this.bdExpressAd = ad;
    }

    @Override
    public final ExpressInterstitialAd getBdExpressInterstitialAd() {
        return bdExpressAd;
    }

    @Override
    public final UnifiedInterstitialAD getUnifiedInterstitialAD() {
        return gdtAd;
    }

    @Override
    public final void setUnifiedInterstitialAD(UnifiedInterstitialAD ad) {
        this.gdtAd = ad;
    }

    /**
     * Empty string without ad info; otherwise the info's own value, which may be null.
     */
    @Override
    public final String getWfSort() {
        if (adInfo == null) {
            return "";
        }
        return adInfo.wfSort;
    }

    @Override
    public final String getSource() {
        return source;
    }

    @Override
    public final KsInterstitialAd getKsInterstitialAd() {
        return ksAd;
    }

    /**
     * Unlike getSource, this reads adInfo.source, which the tt express and ks show callbacks
     * overwrite; it is null without ad info.
     */
    @Override
    public final String source() {
        return adInfo != null ? adInfo.source : null;
    }

    /**
     * Holds the wrapper rather than being an inner class, reading its state through the private
     * accessors at the end of the file.
     */
    private static class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {

        private final UnionInteractionAdImpl impl;

        public ExpressInteractionListener(UnionInteractionAdImpl impl) {
            this.impl = impl;
        }

        @Override
        public void onRenderFail(View view, String s, int i) {
            if (impl.getInteractionListener() != null) {
                impl.getInteractionListener().onRenderFail(view, s, i);
            }
        }

        @Override
        public void onRenderSuccess(View view, float v, float v1) {
            if (impl.getInteractionListener() != null) {
                impl.getInteractionListener().onRenderSuccess(view, v, v1);
            }
            // Showing waits for this callback, so the ad appears only after a successful render,
            // in the activity current when rendering finishes.
            impl.expressAd.showInteractionExpressAd(UnionActivityUtils.getInstance().getCurrentActivity());
        }

        @Override
        public void onAdClicked(View view, int i) {
            if (impl.getInteractionListener() != null) {
                impl.getInteractionListener().onAdClick(view);
            }
            AdEventReporter.onAdClick(impl.getAdInfo());
        }

        @Override
        public void onAdShow(View view, int i) {
            if (impl.getInteractionListener() != null) {
                impl.getInteractionListener().onAdShow(view);
            }
            if (impl.getAdInfo() != null) {
                // Stamped before reporting, so the show events carry the network that actually
                // displayed the ad.
                impl.getAdInfo().source = "tt";
            }
            // A first show is reported only for ads not taken from cache; the ordinary show event
            // fires either way.
            if (!impl.isCached()) {
                AdEventReporter.onFirstShow(impl.getAdInfo());
            }
            AdEventReporter.onAdShow(impl.getAdInfo());
        }

        @Override
        public void onAdDismiss() {
            if (impl.getInteractionListener() != null) {
                impl.getInteractionListener().onAdClose();
            }
            AdEventReporter.onAdClose(impl.getAdInfo());

            // Closing triggers a preload for the same slot, keeping a replacement ready for the
            // next request.
            AdPreloader2.getInstance().preloadInteractionAdWf(impl.getAdSlot());
        }
    }

    private static class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        private final UnionInteractionAdImpl impl;

        public FullScreenInteractionListener(UnionInteractionAdImpl impl) {
            this.impl = impl;
        }

        /**
         * Unlike the express and ks show callbacks, this one neither reports a first show nor
         * overwrites adInfo.source; it records the show time used on close.
         */
        @Override
        public void onAdShow() {
            AdEventReporter.onAdShow(impl.getAdInfo());
            impl.setShowTime(System.currentTimeMillis());
            if (impl.getInteractionListener2() != null) {
                impl.getInteractionListener2().onAdShow(null);
            }
        }

        @Override
        public void onAdVideoBarClick() {
            AdEventReporter.onAdClick(impl.getAdInfo());
            if (impl.getInteractionListener2() != null) {
                impl.getInteractionListener2().onAdClick(null);
            }
        }

        @Override
        public void onAdClose() {
            // Displayed duration is close time minus show time: shown at 10,000 ms and closed at
            // 25,500 ms reports 15,500 ms.
            AdEventReporter.reportShowDuration(impl.getAdInfo(), System.currentTimeMillis() - impl.getShowTime());
            if (impl.getInteractionListener2() != null) {
                impl.getInteractionListener2().onAdClose();
            }
            AdEventReporter.onAdClose(impl.getAdInfo());
            AdPreloader2.getInstance().preloadInteractionAdWf(impl.getAdSlot());
        }

        @Override
        public void onVideoComplete() {
            // Completion and skip go only to the reporter; the InteractionListener has no matching
            // callback.
            AdEventReporter.onVideoComplete(impl.getAdInfo());
        }

        @Override
        public void onSkippedVideo() {
            AdEventReporter.onSkip(impl.getAdInfo());
        }
    }

    /**
     * Progress callbacks arrive repeatedly. The active and finished flags make this listener
     * report download start and completion only once each.
     */
    private static class ExpressDownloadListener implements TTAppDownloadListener {
        private final UnionInteractionAdImpl impl;
        private boolean finished;
        private boolean active;

        public ExpressDownloadListener(UnionInteractionAdImpl impl) {
            this.impl = impl;
        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long l, long l1, String s, String s1) {
            if (!active) {
                AdEventReporter.onDownloadStart(impl.getAdInfo());
                active = true;
            }
        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {

        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {

        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {
            if (!finished) {
                AdEventReporter.onDownloadComplete(impl.getAdInfo());
                if (impl.getAdInfo() != null) {
                    // Registers the downloaded package with TtAdAdapter to watch for its install;
                    // completion is still reported when ad info is null, but no watch is added.
                    TtAdAdapter.addInstallWatch(impl.getAdInfo().packageName, impl.getAdInfo());
                }
                finished = true;
            }
        }

        @Override
        public void onInstalled(String s, String s1) {

        }
    }

    /**
     * Same once-only download reporting as ExpressDownloadListener, bound to the full-screen video
     * instead.
     */
    private static class FullScreenDownloadListener implements TTAppDownloadListener {
        private final UnionInteractionAdImpl impl;
        private boolean finished;
        private boolean active;

        public FullScreenDownloadListener(UnionInteractionAdImpl impl) {
            this.impl = impl;
        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long l, long l1, String s, String s1) {
            if (!active) {
                AdEventReporter.onDownloadStart(impl.getAdInfo());
                active = true;
            }
        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {

        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {

        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {
            if (!finished) {
                AdEventReporter.onDownloadComplete(impl.getAdInfo());
                if (impl.getAdInfo() != null) {
                    TtAdAdapter.addInstallWatch(impl.getAdInfo().packageName, impl.getAdInfo());
                }
                finished = true;
            }
        }

        @Override
        public void onInstalled(String s, String s1) {

        }
    }

    /**
     * Only click, show and close are forwarded; page-dismiss, video and skip callbacks are
     * ignored.
     */
    private static class KsInteractionListener implements KsInterstitialAd.AdInteractionListener {
        private final UnionInteractionAdImpl impl;

        public KsInteractionListener(UnionInteractionAdImpl interactionAdWf) {
            this.impl = interactionAdWf;
        }

        @Override
        public void onAdClicked() {
            if (impl.getInteractionListener2() != null) {
                impl.getInteractionListener2().onAdClick(null);
            }
            AdEventReporter.onAdClick(impl.getAdInfo());
        }

        @Override
        public void onPageDismiss() {

        }

        @Override
        public void onVideoPlayError(int what, int extra) {

        }

        @Override
        public void onVideoPlayEnd() {

        }

        @Override
        public void onVideoPlayStart() {

        }

        @Override
        public void onSkippedAd() {

        }

        @Override
        public void onAdClosed() {
            if (impl.getInteractionListener2() != null) {
                impl.getInteractionListener2().onAdClose();
            }
            AdEventReporter.onAdClose(impl.getAdInfo());

            // As with the tt listeners, closing preloads a replacement interstitial for the same
            // slot.
            AdPreloader2.getInstance().preloadInteractionAdWf(impl.getAdSlot());
        }

        @Override
        public void onAdShow() {
            if (impl.getInteractionListener2() != null) {
                impl.getInteractionListener2().onAdShow(null);
            }
            if (impl.getAdInfo() != null) {
                // Stamps "ks" so the reported info names the network that showed; first-show
                // reporting again depends on the cached flag.
                impl.getAdInfo().source = "ks";
            }
            if (!impl.isCached()) {
                AdEventReporter.onFirstShow(impl.getAdInfo());
            }
            AdEventReporter.onAdShow(impl.getAdInfo());
        }
    }

    /**
     * These private accessors exist for the nested static listeners, which reach the wrapper's
     * state only through the impl reference they hold.
     */
    private void setShowTime(long time) {
        this.showTime = time;
    }

    private long getShowTime() {
        return this.showTime;
    }

    /**
     * Returns the field directly, matching the public getter's result, including null when no
     * listener was set.
     */
    private InteractionListener getInteractionListener2() {
        return this.interactionListener;
    }

    private boolean isCached() {
        return this.cached;
    }

    private UnionAdSlot getAdSlot() {
        return this.adSlot;
    }
}
