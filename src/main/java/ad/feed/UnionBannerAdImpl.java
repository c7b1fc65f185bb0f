/*
 * Holds one loaded banner, either a GDT view or a TT template ad, together with its info record
 * and load time, and answers the UnionBannerAd queries from them. getView prefers the GDT view;
 * for TT it renders the template on each call and returns the resulting view. The info record
 * supplies cpm, sort and source, with fallbacks when it is null. createTime drives both the cache
 * age and the validity window. setInteractionListener stores the listener and, for TT only,
 * installs a bridge that forwards the SDK callbacks to it.
 */
package ad.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A loaded banner: a GDT banner view (gdtView, set when the banner is created) or a TT template
 * ad (ttAd, rendered when its view is asked for).
 */
public final class UnionBannerAdImpl implements UnionBannerAd {
    public UnifiedBannerView gdtView;
    public TTNativeExpressAd ttAd;
    public final UnionAdSlot slot;
    /**
     * Set once when the object is built; getCacheTime and isValid both measure from it.
     */
    private final long createTime = System.currentTimeMillis();
    private AdInfo2 adInfo;
    private InteractionListener interactionListener;

    public UnionBannerAdImpl(UnionAdSlot slot) {
        this.slot = slot;
    }

    public UnionBannerAdImpl(TTNativeExpressAd ttAd, AdInfo2 adInfo, UnionAdSlot slot) {
        this.ttAd = ttAd;
        this.adInfo = adInfo;
        this.slot = slot;
    }

    @Override
    public View getView() {
        // When both ads are set, the GDT view wins and the TT ad is neither rendered nor returned.
        if (gdtView != null) {
            return gdtView;
        }
        if (ttAd != null) {
            // render runs on every getView call, not just the first one.
            ttAd.render();
            return ttAd.getExpressAdView();
        }
        // Null when neither ad is set, for example after the slot-only constructor if gdtView was
        // never assigned.
        return null;
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
        // For a GDT banner the listener is only stored; no callback is wired to it in this method.
        if (ttAd != null) {
            ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    // The field is read when the callback fires, so a null listener turns the
                    // callback into a no-op.
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    if (interactionListener != null) {
                        // A render failure reaches the listener as a close; the code and message
                        // are dropped.
                        interactionListener.onAdClose();
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }
            });
        }
    }

    @Override
    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    @Override
    public void setAdInfo(AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public String getCpm() {
        // Without info the cpm is "0", while getWfSort falls back to "".
        return adInfo == null ? "0" : adInfo.cpm;
    }

    @Override
    public String getWfSort() {
        return adInfo == null ? "" : adInfo.wfSort;
    }

    @Override
    public String getCacheTime() {
        // Whole seconds since creation, truncated: an age of 61500 ms gives "61".
        return (System.currentTimeMillis() - createTime) / 1000 + "";
    }

    /** Valid for the ad's valid time after loading (30 minutes when unset). */
    @Override
    public boolean isValid() {
        // A validTime of 0 or less counts as unset. With validTime 60000, an ad aged 59999 ms is
        // valid and one aged 60000 ms is not, because the test is strict.
        long valid = adInfo != null && adInfo.validTime > 0 ? adInfo.validTime : 1800000L;
        return System.currentTimeMillis() - createTime < valid;
    }

    @Override
    public String source() {
        // Without info the source is inferred: "gdt" if the view is set, otherwise "tt", even when
        // no TT ad is held either.
        return adInfo == null ? (gdtView != null ? "gdt" : "tt") : adInfo.source;
    }
}
