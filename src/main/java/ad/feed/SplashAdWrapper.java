/*
 * Wraps one splash ad from any of several ad networks behind the UnionSplashAd interface. It holds
 * whichever network's ad object is set, plus a source tag that says which one to use. The creation
 * time recorded by every constructor drives both the cache age and the validity window. isValid
 * first applies that window and then asks the network's own ad where a check exists. render picks
 * one branch by tag, clears the container and shows the ad there. In every branch except adx it
 * reports through AdEventReporter, and for adx, tt and ks it forwards network callbacks to the
 * InteractionListener.
 */
package ad.feed;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.adx.sdk.LiquidSplashAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.splash.SplashAD;
import com.sigmob.windad.Splash.WindSplashAD;

import ad.gdt.TtAdAdapter;
import ad.gdt.GdtAdHelper;
import ad.gdt.SigmobAdAdapter;
import ad.report.AdEventReporter;

import java.util.concurrent.atomic.AtomicInteger;

public final class SplashAdWrapper implements UnionSplashAd {

    /**
     * Static, so one count is shared by every wrapper in the process.
     */
    public static AtomicInteger shownCount = new AtomicInteger(0);

    public static AtomicInteger loadedCount = new AtomicInteger(0);

    public CSJSplashAd ttSplashAd;

    public com.noah.api.SplashAd noahSplashAd;

    public KsSplashScreenAd ksSplashAd;

    public SplashAD splashAd;

    public LiquidSplashAd adxSplashAd;

    public SplashAd bdSplashAd;

    public  WindSplashAD windSplashAd;

    public View vivoSplashView;

    public UnionSplashAd.InteractionListener interactionListener;

    public AdInfo2 adInfo;

    /**
     * Set from System.currentTimeMillis by each constructor; getCacheTime and isValid both measure
     * age from it.
     */
    public long createTime = 0;

    /**
     * Selects the network in isValid and render, e.g. "tt" or "ks". The setters never change it,
     * so a wrapper made from a String needs the tag that matches the ad set later, or render
     * returns false.
     */
    public String sourceTag;

    public SplashAdWrapper(CSJSplashAd ad, AdInfo2 info) {
        createTime = System.currentTimeMillis();
        sourceTag = "tt";
        ttSplashAd = ad;
        adInfo = info;
    }

    public SplashAdWrapper(KsSplashScreenAd ad, AdInfo2 info) {
        createTime = System.currentTimeMillis();
        sourceTag = "ks";
        ksSplashAd = ad;
        adInfo = info;
    }

    /**
     * Leaves every ad field null; the ad and its AdInfo2 are supplied afterwards through the
     * setters or public fields.
     */
    public SplashAdWrapper(String source) {
        createTime = System.currentTimeMillis();
        adInfo = null;
        sourceTag = source;
    }

    @Override
    public final AdInfo2 getAdInfo() {
        return adInfo;
    }

    @Override
    public final SplashAd getBdSplashAd() {
        return bdSplashAd;
    }

    @Override
    public final String getCacheTime() {
        // Whole seconds since creation, truncated by integer division, so an age of 1999 ms gives
        // "1".
        long time = (System.currentTimeMillis() - createTime) / 1000;
        return time + "";
    }

    @Override
    public final String getCpm() {
        // Falls back to "0" when no AdInfo2 is attached.
        return adInfo != null ? adInfo.cpm : "0";
    }

    @Override
    public final String getId() {
        // Falls back to an empty id when no AdInfo2 is attached.
        return adInfo != null ? adInfo.id : "";
    }

    @Override
    public final InteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public final KsSplashScreenAd getKsSplashAd() {
        return ksSplashAd;
    }

    @Override
    public final com.noah.api.SplashAd getNoahSplashAd() {
        return noahSplashAd;
    }

    @Override
    public final SplashAD getSplashAD() {
        return splashAd;
    }

    @Override
    public final CSJSplashAd getTTSplashAd() {
        return ttSplashAd;
    }

    @Override
    public final View getVivoSplashView() {
        return vivoSplashView;
    }

    @Override
    public final String getWfSort() {
        return adInfo == null ? "" : adInfo.wfSort;
    }

    @Override
    public final boolean isValid() {
        // The window is the info's validTime, or 10 * 60 * 1000 = 600000 ms when there is no info
        // or validTime is zero or negative.
        long time = adInfo == null || adInfo.validTime <= 0 ? 10 * 60 * 1000 : adInfo.validTime;
        BLogger.d("UAD_LOG", "isValid time= " + time);
        long currentTime = System.currentTimeMillis() - createTime;
        // At the limit the ad already counts as stale: with a 600000 ms window, an age of exactly
        // 600000 ms returns false.
        if (currentTime >= time) {
            return false;
        }
        // Tags are matched case-sensitively here, unlike in render. A tag with no network check,
        // such as "tt" or "adx", or a tag whose ad field is null, counts as valid while inside the
        // window.
        if ("gdt".equals(sourceTag) && splashAd != null) {
            return splashAd.isValid();
        }
        if ("ssp".equals(sourceTag) && bdSplashAd != null) {
            return bdSplashAd.isReady();
        }
        if ("noah".equals(sourceTag) && noahSplashAd != null) {
            return noahSplashAd.isValid();
        }
        if ("smb".equals(sourceTag) && windSplashAd != null) {
            return windSplashAd.isReady();
        }
        if ("ks".equals(sourceTag) && ksSplashAd != null) {
            return ksSplashAd.isAdEnable();
        }
        return true;
    }

    @Override
    public final boolean render(final ViewGroup container) {
        // With no container nothing can be shown, so failure is returned before any ad is touched.
        if (container == null) {
            return false;
        }
        // Branches are tried in order, each needing both its tag (in any case) and its ad field;
        // the first match wins.
        if ("adx".equalsIgnoreCase(sourceTag) && adxSplashAd != null) {
            // The listener is captured now, so one set after render never reaches the adx
            // callbacks. This branch makes no AdEventReporter calls.
            final InteractionListener listener = interactionListener;
            if (adxSplashAd != null) {
                adxSplashAd.setInteractionListener(new LiquidSplashAd.InteractionListener() {

                    @Override
                    public final void onAdClick(View view) {
                        if(listener != null){
                            listener.onAdClick(view);
                        }
                    }

                    @Override
                    public final void onAdShow(View view) {
                        if(listener != null){
                            listener.onAdShow(view);
                        }
                    }

                    @Override
                    public final void onAdSkip() {
                        if(listener != null){
                            listener.onAdSkip();
                        }
                    }

                    @Override
                    public final void onAdTimeOver() {
                        if(listener != null){
                            listener.onAdTimeOver();
                        }
                    }

                });
            }
            // Clearing first leaves the ad view as the container's only child; the other branches
            // clear the container the same way.
            container.removeAllViews();
            container.addView(adxSplashAd.getView());
            return true;

        } else if ("tt".equalsIgnoreCase(sourceTag) && ttSplashAd != null) {
            AdEventReporter.reportRender(adInfo);
            final CSJSplashAd ttAd = ttSplashAd;
            // Captured as in the adx branch, whereas adInfo inside these callbacks is read from
            // the field each time an event fires.
            final InteractionListener listener = interactionListener;
            if (ttAd != null) {
                ttAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        AdEventReporter.reportShow(adInfo);
                        if (listener != null) {
                            listener.onAdShow(ad.getSplashView());
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AdEventReporter.reportClick(adInfo);
                        if (listener != null) {
                            listener.onAdClick(ad.getSplashView());
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        AdEventReporter.reportClose(adInfo);
                        if (listener != null) {
                            // Every close type is forwarded as onAdTimeOver; this network never
                            // sends the listener a separate skip.
                            listener.onAdTimeOver();
                        }
                    }
                });
                // The download listener is attached only when the interaction type equals 4.
                if (ttAd.getInteractionType() == 4) {
                    ttAd.setDownloadListener(new TTAppDownloadListener() {

                        // Each flag makes its report fire once per listener, even if the SDK calls
                        // the method repeatedly with progress updates.
                        private boolean finishNotified;
                        private boolean activeNotified;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!activeNotified) {
                                AdEventReporter.reportDownloadActive(adInfo);
                                activeNotified = true;
                            }
                        }

                        @Override
                        // 下载完成
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if (!finishNotified) {
                                AdEventReporter.reportDownloadFinished(adInfo);
                                if (adInfo != null) {
                                    // Registers adInfo's package for an install watch. This is
                                    // skipped when no info is attached, though the finish report
                                    // call is still made.
                                    TtAdAdapter.addInstallWatch(adInfo.packageName, adInfo);
                                }
                                finishNotified = true;
                            }
                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onInstalled(String s, String s1) {

                        }
                    });
                }
            }
            container.removeAllViews();
            container.addView(ttSplashAd.getSplashView());
            return true;

        } else if ("gdt".equalsIgnoreCase(sourceTag) && splashAd != null) {
            AdEventReporter.reportRender(adInfo);
            container.removeAllViews();
            // Showing is handed to GdtAdHelper together with adInfo.
            GdtAdHelper.showSplash(container, splashAd, adInfo);
            return true;

        } else if ("ssp".equalsIgnoreCase(sourceTag) && bdSplashAd != null) {
            AdEventReporter.reportRender(adInfo);
            container.removeAllViews();
            bdSplashAd.show(container);
            return true;

        } else if ("smb".equalsIgnoreCase(sourceTag) && windSplashAd != null) {
            AdEventReporter.reportRender(adInfo);
            container.removeAllViews();
            // Showing is handed to SigmobAdAdapter.
            SigmobAdAdapter.showSplash(windSplashAd, container);
            return true;

        } else if ("ks".equalsIgnoreCase(sourceTag) && ksSplashAd != null) {
            AdEventReporter.reportRender(adInfo);
            container.removeAllViews();
            // The view is built against the current activity from UnionActivityUtils. Unlike in
            // the adx and tt branches, these callbacks read interactionListener from the field
            // each time an event fires.
            View adView = ksSplashAd.getView(UnionActivityUtils.getInstance().getCurrentActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdEventReporter.reportClick(adInfo);
                    if (interactionListener != null) {
                        // This network's callbacks carry no view, so null is passed on.
                        interactionListener.onAdClick(null);
                    }
                }

                @Override
                public void onAdShowEnd() {
                    AdEventReporter.reportClose(adInfo);
                    if (interactionListener != null) {
                        interactionListener.onAdTimeOver();
                    }
                }

                @Override
                public void onAdShowError(int i, String s) {
                    // The error report needs adInfo.slotId, so it is skipped without info; the
                    // listener is told onAdSkip either way.
                    if (adInfo != null) {
                        AdEventReporter.reportError(adInfo.slotId, "ks", i, s);
                    }
                    if (interactionListener != null) {
                        interactionListener.onAdSkip();
                    }
                }

                @Override
                public void onAdShowStart() {
                    AdEventReporter.reportShow(adInfo);
                    if (interactionListener != null) {
                        interactionListener.onAdShow(null);
                    }
                }

                @Override
                public void onSkippedAd() {
                    AdEventReporter.reportSkip(adInfo);
                    if (interactionListener != null) {
                        interactionListener.onAdSkip();
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogCancel() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

            });
            // MATCH_PARENT in both directions makes the ad view fill the container.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adView.setLayoutParams(params);
            container.addView(adView);
            return true;

        } else if ("noah".equalsIgnoreCase(sourceTag) && noahSplashAd != null) {
            AdEventReporter.reportRender(adInfo);
            container.removeAllViews();
            if (noahSplashAd != null) {
                BLogger.d("UAD_LOG", "noah show...");
                noahSplashAd.showSplashAd(container);
            }
            return true;
        }
        // Reached when no branch matches, e.g. a tag whose ad field is null; render never shows
        // vivoSplashView.
        return false;
    }

    @Override
    public final void setAdInfo(AdInfo2 adInfo2) {
        // Callbacks wired by the tt and ks branches read this field when events fire, so swapping
        // the info after render changes what they report.
        adInfo = adInfo2;
    }

    @Override
    public final void setBdSplashAd(SplashAd ad) {
        bdSplashAd = ad;
    }

    @Override
    public final void setInteractionListener(InteractionListener listener) {
        // The adx and tt branches capture the listener when render runs, so it must be set before
        // render for them, while ks reads it at event time.
        interactionListener = listener;
    }

    @Override
    public final void setNoahSplashAd(com.noah.api.SplashAd ad) {
        noahSplashAd = ad;
    }

    @Override
    public final void setSplashAd(SplashAD ad) {
        splashAd = ad;
    }

    @Override
    public final void setVivoSplashAdView(View adView) {
        vivoSplashView = adView;
    }

    @Override
    public final String source() {
        // Returns null, not an empty string, when no info is attached.
        if (adInfo != null) {
            return adInfo.source;
        }
        return null;
    }

}
