/*
 * Wraps one feed ad from any of several ad SDKs behind the UnionFeedAd interface, tagging it with
 * a source string and keeping the SDK object in the field that matches its type. Each constructor
 * stamps loadTime, which getCacheTime and isValid measure against. Callers are expected to call
 * getView first, which for the native sources inflates and caches a layout and view holder, and
 * then render. render fills those views and binds SDK listeners that forward shows, clicks, skips
 * and dislikes to the stored InteractionListener and DislikeCallback, and its body runs at most
 * once. Because one source tag can cover two SDK object types, each dispatch tests both the tag
 * and which field is non-null; release destroys or drops the held objects.
 */
package ad.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.AdDislikeListener;
import com.baidu.mobads.sdk.api.ExpressAdCloseListener;
import com.baidu.mobads.sdk.api.ExpressAdPrivacyListener;
import com.baidu.mobads.sdk.api.ExpressInteractionListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidFeedAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.ui.AdViewHolder;
import com.lannevel.union.sdk.ui.GDTAdViewHolder;
import com.lannevel.union.sdk.ui.LotteryView;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.noah.api.NativeAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one of the SDK ad fields below is set by a constructor, and every dispatching method picks
 * its branch by the source tag together with which of those fields is non-null.
 */
public final class MultiSourceFeedAd implements UnionFeedAd {
    /**
     * Native tt ad whose view getView builds from its image list and whose interactions render
     * registers on adContainer.
     */
    public TTFeedAd ttFeedAd;
    /**
     * Express tt ad; the SDK supplies its own view, and render must run before that view shows
     * content.
     */
    public TTNativeExpressAd ttExpressAd;
    public NativeExpressADView gdtExpressView;
    public KsFeedAd ksFeedAd;
    /**
     * Native gdt ad data, drawn into gdtGroupView by getView and bound to the SDK by render.
     */
    public NativeUnifiedADData gdtFeedData;
    public ExpressResponse sspExpressResponse;
    public NativeResponse sspFeedAd;
    public LiquidFeedAd adxFeedAd;
    public NativeAd noahAd;
    /**
     * Wall-clock time in milliseconds when the wrapper was built; the age used by getCacheTime and
     * isValid is measured from here.
     */
    public long loadTime = 0;
    /**
     * Tag set by the constructor ("tt", "gdt", "noah", "adx", "ks" or "ssp"). It can differ from
     * adInfo.source, which source() returns instead.
     */
    public String source;
    public DislikeCallback dislikeCallback;
    public InteractionListener interactionListener;
    /**
     * Holder for the views inside adContainer, created by getView for the adx, tt and ssp native
     * paths and read by render to fill in texts.
     */
    public AdViewHolder adViewHolder;
    public GDTAdViewHolder gdtViewHolder;
    /**
     * Inflated layout for the adx, tt native and ssp native paths; getView builds it once and
     * returns the same instance on later calls until release clears it.
     */
    public ViewGroup adContainer;
    /**
     * Inflated layout for the gdt native path, cached the same way as adContainer but kept apart
     * because it uses the gdt-specific holder and layouts.
     */
    public ViewGroup gdtGroupView;

    /**
     * View last returned by getView for the ks source; the ks click callback in render reports
     * this view, so it is null if getView has not been called.
     */
    public View adView;
    public List<View> clickViews;
    public AdInfo2 adInfo;
    public UnionAdSlot adSlot;
    public boolean interactive;
    /**
     * Set at the end of render so that later render calls return at once, even when no branch
     * matched or the holder was still null.
     */
    public boolean rendered;

    /**
     * Native tt constructor; it takes no slot or interactive flag, so those fields keep their
     * defaults.
     */
    public MultiSourceFeedAd(TTFeedAd bean, AdInfo2 adInfo) {
        source = "tt";
        this.ttFeedAd = bean;
        this.adInfo = adInfo;
        loadTime = System.currentTimeMillis();

    }

    /**
     * Native gdt constructor; getView later chooses the gdt layout from the ad's pattern type and
     * the template in adInfo.
     */
    public MultiSourceFeedAd(NativeUnifiedADData bean, AdInfo2 adInfo) {
        source = "gdt";
        this.gdtFeedData = bean;
        this.adInfo = adInfo;
        loadTime = System.currentTimeMillis();
    }

    /**
     * noah constructor; render has no noah branch, so this ad's view comes solely from getView
     * through the SDK.
     */
    public MultiSourceFeedAd(NativeAd bean, AdInfo2 adInfo, boolean interactiveInformation, UnionAdSlot unionAdSlot) {
        source = "noah";
        this.noahAd = bean;
        this.adInfo = adInfo;
        interactive = interactiveInformation;
        adSlot = unionAdSlot;
        loadTime = System.currentTimeMillis();
    }

    public MultiSourceFeedAd(LiquidFeedAd bean, AdInfo2 adInfo) {
        source = "adx";
        this.adxFeedAd = bean;
        this.adInfo = adInfo;
        loadTime = System.currentTimeMillis();
    }

    /**
     * ks constructor; the SDK builds the view in getView and render attaches only an interaction
     * listener.
     */
    public MultiSourceFeedAd(KsFeedAd bean, AdInfo2 adInfo, boolean interactiveInformation, UnionAdSlot unionAdSlot) {
        source = "ks";
        this.ksFeedAd = bean;
        this.adInfo = adInfo;
        loadTime = System.currentTimeMillis();
        interactive = interactiveInformation;
        adSlot = unionAdSlot;
    }

    /**
     * Native ssp constructor. Whether adSlot reports slot type 0 decides between the SDK's own
     * FeedNativeView and the inflated layouts in getView, and also which branch render takes.
     */
    public MultiSourceFeedAd(NativeResponse bean, AdInfo2 adInfo, boolean interactiveInformation, UnionAdSlot unionAdSlot) {
        source = "ssp";
        this.sspFeedAd = bean;
        this.adInfo = adInfo;
        interactive = interactiveInformation;
        adSlot = unionAdSlot;
        loadTime = System.currentTimeMillis();
    }

    /**
     * Express ssp constructor, sharing the "ssp" tag with the native one; branches tell them apart
     * by whether sspExpressResponse or sspFeedAd is set.
     */
    public MultiSourceFeedAd(ExpressResponse bean, AdInfo2 adInfo, boolean interactiveInformation, UnionAdSlot unionAdSlot) {
        source = "ssp";
        this.sspExpressResponse = bean;
        this.adInfo = adInfo;
        interactive = interactiveInformation;
        adSlot = unionAdSlot;
        loadTime = System.currentTimeMillis();
    }

    /**
     * gdt express constructor; adInfo is left null, so getCpm gives "0", source() gives null,
     * getWfSort gives "" and isValid falls back to its default lifetime.
     */
    public MultiSourceFeedAd(NativeExpressADView nativeExpressADView) {
        source = "gdt";
        gdtExpressView = nativeExpressADView;
        adInfo = null;
        loadTime = System.currentTimeMillis();
    }

    /**
     * Express tt constructor, sharing the "tt" tag with the native one; the branches tell them
     * apart by whether ttExpressAd or ttFeedAd is set.
     */
    public MultiSourceFeedAd(TTNativeExpressAd nativeExpressAdView, AdInfo2 adInfo, boolean interactiveInformation, UnionAdSlot unionAdSlot) {
        source = "tt";
        ttExpressAd = nativeExpressAdView;
        this.adInfo = adInfo;
        loadTime = System.currentTimeMillis();
        this.interactive = interactiveInformation;
        adSlot = unionAdSlot;
    }


    /**
     * Returns the source carried by adInfo, not the constructor's tag; getSource returns the tag.
     */
    @Override
    public String source() {
        return adInfo != null ? adInfo.source : null;
    }

    @Override
    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    /**
     * Age in whole seconds as a string, truncated by integer division: 90,500 ms after loading
     * gives "90".
     */
    @Override
    public String getCacheTime() {
        return ((System.currentTimeMillis() - loadTime) / 1000) + "";
    }

    /**
     * Price string from adInfo, or "0" when there is none, as with the gdt express constructor.
     */
    @Override
    public String getCpm() {
        return adInfo != null ? adInfo.cpm : "0";
    }

    @Override
    public DislikeCallback getDislikeCallback() {
        if (dislikeCallback != null) {
            return dislikeCallback;
        }
        return null;
    }

    @Override
    public InteractionListener getInteractionListener() {
        if (interactionListener != null) {
            return interactionListener;
        }
        return null;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public TTNativeExpressAd getTtNativeExpressAd() {
        return ttExpressAd;
    }

    @Override
    public KsFeedAd getKsFeedAd() {
        return ksFeedAd;
    }

    @Override
    public NativeAd getNoahFeedAd() {
        return noahAd;
    }

    @Override
    public ExpressResponse getSspExpressFeedAd() {
        return sspExpressResponse;
    }

    @Override
    public NativeResponse getSspFeedAd() {
        return sspFeedAd;
    }

    /**
     * Only adx reads the title from the ad itself; every other source uses adInfo.title, and the
     * result is "" when adInfo is null.
     */
    @Override
    public String getTitle() {
        String title = "";
        if ("adx".equalsIgnoreCase(source) && adxFeedAd != null) {
            title = adxFeedAd.getTitle();
        } else {
            title = adInfo != null ? adInfo.title : "";
        }
        return title;
    }

    /**
     * Returns the SDK-specific type code for adx, tt express and gdt native ads and 0 for any
     * other source or when the matching field is null, so callers must read it together with
     * getSource.
     */
    @Override
    public int getType() {
        int type = 0;
        if ("adx".equalsIgnoreCase(source) && adxFeedAd != null) {
            type = adxFeedAd.getType();
        } else if ("tt".equalsIgnoreCase(source) && ttExpressAd != null) {
            type = ttExpressAd.getInteractionType();
        } else if ("gdt".equalsIgnoreCase(source) && gdtFeedData != null) {
            type = gdtFeedData.getAdPatternType();
        }
        return type;
    }

    @Override
    public void setDislikeCallback(DislikeCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * Merges click views: null or empty input is ignored, the first non-empty list is stored as
     * the same list object, and later lists are appended into it.
     */
    @Override
    public void setClickViews(List<View> clickViews) {

        if (clickViews == null || clickViews.size() == 0) {
            return;
        }
        // Adopting the caller's list without copying means a second call adds into the list the
        // first caller passed in.
        if (this.clickViews == null || this.clickViews.size() == 0) {
            this.clickViews = clickViews;
            return;
        }
        this.clickViews.addAll(clickViews);

    }

    @Override
    public void setGdtExpressFeedAd(NativeExpressADView ttNativeExpressAd) {
        gdtExpressView = ttNativeExpressAd;

    }

    @Override
    public NativeExpressADView getGdtExpressFeedAd() {
        return gdtExpressView;
    }

    @Override
    public void setTtNativeExpressAd(TTNativeExpressAd ttNativeExpressAd) {
        ttExpressAd = ttNativeExpressAd;

    }

    @Override
    public void setSspFeedAd(NativeResponse sspFeedAd) {
        this.sspFeedAd = sspFeedAd;

    }

    @Override
    public void setKsFeedAd(KsFeedAd ksNativeAd) {
        ksFeedAd = ksNativeAd;

    }

    /**
     * Waterfall sort value from adInfo, with "" when adInfo is null.
     */
    @Override
    public String getWfSort() {

        if (adInfo == null) {
            return "";
        }
        return adInfo.wfSort;
    }

    @Override
    public void setAdInfo(AdInfo2 adInfo) {
        this.adInfo = adInfo;

    }

    /**
     * An ad is valid only while it is younger than its lifetime and, for some sources, while the
     * SDK also reports it as usable.
     */
    @Override
    public boolean isValid() {
        // Lifetime in milliseconds: adInfo.validTime when it is positive, otherwise 1000 * 60 * 20
        // = 1,200,000 ms (20 minutes). The default is also used when adInfo is null.
        long valid = adInfo == null || adInfo.validTime <= 0 ? 1000 * 60 * 20 : adInfo.validTime;
        // Age is checked before asking any SDK. With the default lifetime, an ad loaded at time T
        // is invalid from T + 1,200,000 ms, whatever the SDK reports.
        if (System.currentTimeMillis() - loadTime >= valid) {
            return false;
        }

        // The gdt express view is checked before the gdt native data; only one of the two is set
        // by the constructors.
        if ("gdt".equals(source) && gdtExpressView != null) {
            return gdtExpressView.isValid();
        }

        if ("gdt".equals(source) && gdtFeedData != null) {
            return gdtFeedData.isValid();
        }
        if ("noah".equals(source) && noahAd != null) {
            return noahAd.isValid();
        }
        if ("ssp".equals(source) && sspExpressResponse != null) {
            return sspExpressResponse.isAdAvailable();
        }
        // tt, ks, adx and native ssp ads have no SDK check here, so they count as valid for their
        // whole lifetime.
        return true;
    }

    /**
     * Binds the ad to its views and SDK listeners. For adx, tt native, gdt native and ssp native
     * it needs the holder that getView created, so getView must run first; otherwise nothing is
     * bound and the rendered flag still blocks a retry.
     */
    @Override
    public void render() {
        // Repeat calls stop here so SDK listeners are not registered twice.
        if (rendered) {
            return;
        }
        if ("adx".equalsIgnoreCase(source) && adxFeedAd != null) {
            ViewGroup container = adContainer;
            AdViewHolder holder = adViewHolder;
            // Both the view holder from getView and the ad are required; with no holder this
            // branch binds nothing.
            if (holder != null && adxFeedAd != null) {
                if (holder.mTitle != null) {
                    holder.mTitle.setText(adxFeedAd.getDescreption());
                }

                if (holder.mDescription != null) {
                    holder.mDescription.setText(adxFeedAd.getTitle());
                }

                if (holder.mAction != null) {
                    // The action label is the download string when getType() returns 5, and the
                    // landing string otherwise.
                    holder.mAction.setText(adxFeedAd.getType() == 5 ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                }
                // The container is passed both as the root and as the clickable view, so a tap
                // anywhere in the inflated layout counts as an ad click; show and click events go
                // to the current interactionListener, which is read when the event fires.
                adxFeedAd.registerInteraction(container, container, new AdxInteractionListener() {
                    @Override
                    public void onADShow(View view) {
                        if (MultiSourceFeedAd.this.interactionListener != null) {
                            MultiSourceFeedAd.this.interactionListener.onShow(view);
                        }
                    }

                    @Override
                    public void onADClicked(View view) {
                        if (MultiSourceFeedAd.this.interactionListener != null) {
                            MultiSourceFeedAd.this.interactionListener.onClick(view);
                        }
                    }
                });
                // A download listener is attached only for type 5; its callbacks are empty, so
                // download progress is not forwarded.
                if (adxFeedAd.getType() == 5) {
                    adxFeedAd.setDownloadListener(new AdxDownloadListener() {
                        @Override
                        public void onDownloadStart() {

                        }

                        @Override
                        public void onDownloadPause() {

                        }

                        @Override
                        public void onDownloadError() {

                        }

                        @Override
                        public void onDownloadFinish() {

                        }

                        @Override
                        public void onInstalled() {

                        }
                    });
                }
            }
        } else if ("tt".equalsIgnoreCase(source) && ttFeedAd != null) {
            // The container and holder were created by getView for this native tt ad.
            ViewGroup container = adContainer;
            AdViewHolder holder = adViewHolder;
            if (holder != null && ttFeedAd != null) {
                if (holder.mTitle != null) {
                    holder.mTitle.setText(ttFeedAd.getDescription());
                }
                if (holder.mDescription != null) {
                    holder.mDescription.setText(ttFeedAd.getTitle());
                }
                if (holder.mAction != null) {
                    holder.mAction.setText(ttFeedAd.getButtonText());
                }

                // The container is both the single clickable view and the single creative view, so
                // the whole layout takes clicks.
                List<View> views = new ArrayList<>();
                views.add(container);
                List<View> creativeViews = new ArrayList<>();
                creativeViews.add(container);

                // Only normal clicks are forwarded; creative clicks have an empty callback. The
                // show callback reports adContainer rather than an SDK-supplied view.
                ttFeedAd.registerViewForInteraction(container, views, creativeViews, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                        if (interactionListener != null) {
                            interactionListener.onClick(view);
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    }

                    @Override
                    public void onAdShow(TTNativeAd ttNativeAd) {
                        if (interactionListener != null) {
                            interactionListener.onShow(adContainer);
                        }
                    }
                });

                // A download listener is set only when the interaction type is 4; all its
                // callbacks are empty.
                if (ttFeedAd.getInteractionType() == 4) {
                    ttFeedAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }

        } else if ("tt".equalsIgnoreCase(source) && ttExpressAd != null) {
            // Listeners are registered before render is called below, so events raised during
            // rendering already reach them.
            TTNativeExpressAd ttAd = ttExpressAd;
            if (ttAd != null) {
                // The dislike dialog is tied to the activity that UnionActivityUtils reports as
                // current when render runs. Choosing an option passes the SDK's enforce flag to
                // dislikeCallback.onDismiss.
                ttAd.setDislikeCallback(UnionActivityUtils.getInstance().getCurrentActivity(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        if (dislikeCallback != null) {
                            dislikeCallback.onDismiss(enforce);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                // Clicks and shows are forwarded with the view the SDK reports; render failures
                // and successes are not forwarded.
                ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (interactionListener != null) {
                            interactionListener.onClick(view);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (interactionListener != null) {
                            interactionListener.onShow(view);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });

                if (ttExpressAd.getInteractionType() == 4) {
                    ttExpressAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }
            // Starts SDK rendering of the express view that getView returns.
            ttExpressAd.render();
        } else if ("gdt".equalsIgnoreCase(source) && gdtFeedData != null) {
            // gdt native uses gdtGroupView and gdtViewHolder, built by getView, instead of
            // adContainer.
            ViewGroup container = gdtGroupView;
            GDTAdViewHolder holder = gdtViewHolder;
            if (holder != null && gdtFeedData != null) {
                if (holder.mTitle != null) {
                    holder.mTitle.setText(gdtFeedData.getDesc());
                }
                if (holder.mDescription != null) {
                    holder.mDescription.setText(gdtFeedData.getTitle());
                }
                if (holder.mAction != null) {
                    holder.mAction.setText(gdtFeedData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                }
                // Exposure and click events are forwarded with gdtGroupView as the view, because
                // the SDK callbacks give none.
                gdtFeedData.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADExposed() {
                        if (interactionListener != null) {
                            interactionListener.onShow(container);
                        }
                    }

                    @Override
                    public void onADClicked() {
                        if (interactionListener != null) {
                            interactionListener.onClick(container);
                        }
                    }

                    @Override
                    public void onADError(AdError error) {
                    }

                    @Override
                    public void onADStatusChanged() {
                    }
                });

                // Clickable views passed to the SDK: the action label when the layout has one, and
                // the holder's ad group.
                List<View> views = new ArrayList<>();
                if (holder.mAction != null) {
                    views.add(holder.mAction);
                }
                views.add(holder.mAdGroup);
                // Layout parameters for the SDK's ad logo: bottom-right of holder.mContainer, with
                // margins read from dimension resources and truncated to whole pixels.
                Context context = AdUnionTool.getAdTool().getContext();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                params.rightMargin = (int) context.getResources().getDimension(R.dimen.ad_logo_margin_right);
                params.bottomMargin = (int) context.getResources().getDimension(R.dimen.ad_logo_margin_bottom);

                // Binds the ad data to holder.mContainer using the activity reported as current at
                // render time.
                gdtFeedData.bindAdToView(UnionActivityUtils.getInstance().getCurrentActivity(), holder.mContainer, params, views);

                // Pattern type 2 also binds and starts video. The cast below relies on getView
                // having created a VideoAdViewHolder for this ad.
                if (gdtFeedData.getAdPatternType() == 2) {
                    VideoOption.Builder builder = new VideoOption.Builder();
                    GDTAdViewHolder.VideoAdViewHolder videoHolder = (GDTAdViewHolder.VideoAdViewHolder) holder;
                    // Video plays with autoplay policy 1, muted, with cover image and progress
                    // bar, with the detail page enabled and user control disabled.
                    builder.setAutoPlayPolicy(1);
                    builder.setAutoPlayMuted(true);
                    builder.setNeedCoverImage(true);
                    builder.setNeedProgressBar(true);
                    builder.setEnableDetailPage(true);
                    builder.setEnableUserControl(false);
                    VideoOption videoOption = builder.build();
                    gdtFeedData.bindMediaView(((GDTAdViewHolder.VideoAdViewHolder) videoHolder).mVideo, videoOption,
                            new NativeADMediaListener() {
                                @Override
                                public void onVideoInit() {
                                }

                                @Override
                                public void onVideoLoading() {
                                }

                                @Override
                                public void onVideoReady() {
                                }

                                @Override
                                public void onVideoLoaded(int videoDuration) {
                                }

                                @Override
                                public void onVideoStart() {
                                }

                                @Override
                                public void onVideoPause() {
                                }

                                @Override
                                public void onVideoResume() {
                                }

                                @Override
                                public void onVideoCompleted() {
                                }

                                @Override
                                public void onVideoError(AdError error) {
                                }

                                @Override
                                public void onVideoStop() {
                                }

                                // Of the media callbacks, only a video click is forwarded,
                                // reported with gdtGroupView.
                                @Override
                                public void onVideoClicked() {
                                    if (interactionListener != null) {
                                        interactionListener.onClick(gdtGroupView);
                                    }
                                }
                            }
                    );
                    // Playback is started right after binding the media view, so the bind must
                    // come first.
                    gdtFeedData.startVideo();
                }
            }
        } else if ("gdt".equalsIgnoreCase(source) && gdtExpressView != null) {
            // The express view draws itself; no listeners are attached here.
            gdtExpressView.render();
        } else if ("ssp".equalsIgnoreCase(source) && sspFeedAd != null) {
            // Native ssp: adContainer and adViewHolder come from getView. For slot type 0 getView
            // returns a FeedNativeView, and this branch only sets a dislike listener.
            View container = adContainer;
            AdViewHolder holder = adViewHolder;
            NativeResponse ad = sspFeedAd;
            // All three must be present; otherwise nothing is bound and rendered is still set.
            if (container != null && holder != null && ad != null) {
                if (adSlot != null && adSlot.getSlotType() == 0) {
                    // Slot type 0 casts the response to XAdNativeResponse. The dislike listener
                    // has empty callbacks, so closes are not forwarded to dislikeCallback.
                    final XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) sspFeedAd;
                    xAdNativeResponse.setAdDislikeListener(new AdDislikeListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onClose(boolean isSlide) {

                        }
                    });
                } else {
                    if (holder.mTitle != null) {
                        holder.mTitle.setText(ad.getTitle());
                    }
                    if (holder.mDescription != null) {
                        holder.mDescription.setText(ad.getDesc());
                    }
                    if (holder.mAction != null) {
                        // The download label is used when getAdActionType() returns 2, and the
                        // landing label otherwise.
                        holder.mAction.setText(ad.getAdActionType() == 2 ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                    }
                    // The impression is recorded as soon as render runs, not when the container
                    // becomes visible, and no onShow is sent to the listener.
                    ad.recordImpression(container);
                    // The click listener replaces any earlier one on the container. It reports the
                    // click to the SDK first, then to interactionListener.
                    container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ad.handleClick(container);
                            if (interactionListener != null) {
                                interactionListener.onClick(container);
                            }
                        }
                    });
                }
            }
        } else if ("ssp".equalsIgnoreCase(source) && sspExpressResponse != null) {
            // Express ssp: listeners are attached before sspExpressResponse.render() below, so
            // events during rendering are caught.
            ExpressResponse ttAd = sspExpressResponse;
            if (ttAd != null) {
                ttAd.setAdCloseListener(new ExpressAdCloseListener() {
                    @Override
                    public void adCloseStart(int hasImpression) {
                        // A close is reported as a skip; hasImpression above 0 is passed as true,
                        // so 1 gives onSkip(true) and 0 gives onSkip(false).
                        if (interactionListener != null) {
                            interactionListener.onSkip(hasImpression > 0);
                        }
                    }

                    @Override
                    public void adCloseEnd(boolean closeParams, float actualTime, int hasImpression) {
                    }
                });
                ttAd.setAdPrivacyListener(new ExpressAdPrivacyListener() {
                    @Override
                    public void adPrivacyStart() {

                    }

                    @Override
                    public void adPrivacyEnd() {

                    }
                });

                ttAd.setAdDislikeListener(new AdDislikeListener() {
                    @Override
                    public void onShow() {
                    }

                    // A dislike close passes the SDK's slide flag to dislikeCallback.onDismiss.
                    @Override
                    public void onClose(boolean isSlide) {
                        if (dislikeCallback != null) {
                            dislikeCallback.onDismiss(isSlide);
                        }
                    }
                });

                // Clicks and exposures are forwarded with the view the SDK supplies; errors are
                // not.
                ttAd.setInteractionListener(new ExpressInteractionListener() {
                    @Override
                    public void onClick(View view) {
                        if (interactionListener != null) {
                            interactionListener.onClick(view);
                        }
                    }

                    @Override
                    public void onExposed(View view) {
                        if (interactionListener != null) {
                            interactionListener.onShow(view);
                        }
                    }

                    @Override
                    public void onError(View view, String s) {

                    }
                });
            }
            sspExpressResponse.render();
        } else if ("ks".equalsIgnoreCase(source) && ksFeedAd != null) {
            // ks: only clicks are forwarded, reported with adView, which getView sets; shows and
            // dislikes have empty callbacks.
            KsFeedAd ksAd = ksFeedAd;
            if (ksAd != null) {
                ksAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (interactionListener != null) {
                            interactionListener.onClick(adView);
                        }
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onDislikeClicked() {

                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }
                });
            }
        }
        // Set even when no branch matched, so noah ads and ads whose holder was missing are never
        // bound by a later render call.
        rendered = true;
    }

    /**
     * Returns the view for the ad's source. Native layouts are inflated once and cached, sized
     * from adInfo and filled with images through Glide. Express ads return the SDK's own view, and
     * the result is null when no source branch matches or after release.
     */
    @Override
    public View getView() {
        if ("adx".equalsIgnoreCase(source) && adxFeedAd != null) {
            // The inflated layout is cached in adContainer, so later calls return the same view
            // without inflating again or reloading images.
            if (adContainer == null) {

                if (adxFeedAd == null) {
                    return null;
                }
                // Layouts are inflated with the context from AdUnionTool, not the current
                // activity.
                Context activity = AdUnionTool.getAdTool().getContext();

                int pictureWidth = 0;
                int pictureHeight = 0;
                int template = 0;

                if (adInfo != null) {
                    // dp to px: densityDpi / 160 gives the scale, so at 480 dpi an expressWidth of
                    // 300 becomes 3.0 * 300 = 900 px. A width or height of 0, including when
                    // adInfo is null, later means MATCH_PARENT or WRAP_CONTENT.
                    float scaleDensity = activity.getResources().getDisplayMetrics().densityDpi / 160F;
                    pictureWidth = (int) (scaleDensity * adInfo.expressWidth);
                    pictureHeight = (int) (scaleDensity * adInfo.expressHeight);
                    template = adInfo.template;
                }

                // Templates 101 to 104 select a template layout: 101 a, 102 b, 103 c, and 104
                // keeps the default d. These templates are only reachable when adInfo is non-null,
                // since template stays 0 otherwise.
                if ((template == 101) || (template == 102) || (template == 103) || (template == 104)) {
                    int layout = R.layout.listitem_ad_template_d;
                    if (template == 101) {
                        layout = R.layout.listitem_ad_template_a;
                    } else if (template == 102) {
                        layout = R.layout.listitem_ad_template_b;
                    } else if (template == 103) {
                        layout = R.layout.listitem_ad_template_c;
                    }
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(layout, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    // Every template layout uses LargeAdViewHolder and shows the ad's main image.
                    adViewHolder = new AdViewHolder.LargeAdViewHolder(adContainer);
                    String imageUrl = adxFeedAd.getImageUrl();
                    Glide.with(activity).load(imageUrl).into(((AdViewHolder.LargeAdViewHolder) adViewHolder).mLargeImage);
                    // Template 104 also sets the lottery view's width to the raw expressWidth from
                    // adInfo, not the density-scaled pictureWidth.
                    if (template == 104) {
                        ((LotteryView) (adContainer.findViewById(R.id.lottery))).setExpressViewWidth((int) adInfo.expressWidth);
                    }
                } else if (adxFeedAd.getMode() == 1 || template == 100) {
                    // Large-picture layout when the ad's mode is 1 or the template is 100.
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_pic, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.LargeAdViewHolder(adContainer);
                    String imageUrl = adxFeedAd.getImageUrl();
                    Glide.with(activity).load(imageUrl).into(((AdViewHolder.LargeAdViewHolder) adViewHolder).mLargeImage);
                } else if (adxFeedAd.getMode() == 5) {
                    // Mode 5 uses the three-image group layout with the ad's three image URLs.
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.listitem_ad_group_pic, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.GroupAdViewHolder(adContainer);
                    String imageUrl1 = adxFeedAd.getImageUrl();
                    String imageUrl2 = adxFeedAd.getimageUrl2();
                    String imageUrl3 = adxFeedAd.getImageUrl3();
                    Glide.with(activity).load(imageUrl1).into(((AdViewHolder.GroupAdViewHolder) adViewHolder).mGroupImage1);
                    Glide.with(activity).load(imageUrl2).into(((AdViewHolder.GroupAdViewHolder) adViewHolder).mGroupImage2);
                    Glide.with(activity).load(imageUrl3).into(((AdViewHolder.GroupAdViewHolder) adViewHolder).mGroupImage3);

                } else {
                    // Any other mode falls back to the small-picture layout with the main image.
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.listitem_ad_small_pic, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.SmallAdViewHolder(adContainer);
                    String imageUrl = adxFeedAd.getImageUrl();
                    Glide.with(activity).load(imageUrl).into(((AdViewHolder.SmallAdViewHolder) adViewHolder).mSmallImage);
                }

                // The adx logo is shown only when the ad has a logo bitmap and the adx manager has
                // logos enabled; otherwise mLogo keeps its layout visibility.
                if (adxFeedAd.getLogo() != null &&
                        AdTool.getAdTool().getAdxManager().isLogoEnable()) {
                    adViewHolder.mLogo.setImageBitmap(adxFeedAd.getLogo());
                    adViewHolder.mLogo.setVisibility(View.VISIBLE);
                }

            }

            // Returns the cached container whether it was just built or reused.
            return adContainer;
        } else if ("tt".equalsIgnoreCase(source) && ttFeedAd != null) {
            // Native tt uses the same template and size rules as adx, but picks the layout from
            // getImageMode().
            if (adContainer == null) {
                if (ttFeedAd == null) {
                    return null;
                }
                Context activity = AdUnionTool.getAdTool().getContext();
                int pictureWidth = 0;
                int pictureHeight = 0;
                int template = 0;

                if (adInfo != null) {
                    float scaleDensity = activity.getResources().getDisplayMetrics().densityDpi / 160F;
                    pictureWidth = (int) (scaleDensity * adInfo.expressWidth);
                    pictureHeight = (int) (scaleDensity * adInfo.expressHeight);
                    template = adInfo.template;
                }

                if ((template == 101) || (template == 102) || (template == 103) || (template == 104)) {
                    int layout = R.layout.listitem_ad_template_d;
                    if (template == 101) {
                        layout = R.layout.listitem_ad_template_a;
                    } else if (template == 102) {
                        layout = R.layout.listitem_ad_template_b;
                    } else if (template == 103) {
                        layout = R.layout.listitem_ad_template_c;
                    }
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(layout, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.LargeAdViewHolder(adContainer);
                    // Every layout except the three-image group reads only index 0 of the image
                    // list, so at least one image is required.
                    String imageUrl = ttFeedAd.getImageList().get(0).getImageUrl();

                    Glide.with(activity).load(imageUrl).into(((AdViewHolder.LargeAdViewHolder) adViewHolder).mLargeImage);
                    // As with adx, template 104 sets the lottery width from the unscaled
                    // expressWidth.
                    if (template == 104) {
                        ((LotteryView) (adContainer.findViewById(R.id.lottery))).setExpressViewWidth((int) adInfo.expressWidth);
                    }
                } else if (ttFeedAd.getImageMode() == 3 || template == 100) {
                    // image mode 3: single large image
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_pic, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.LargeAdViewHolder(adContainer);

                    String imageUrl = ttFeedAd.getImageList().get(0).getImageUrl();
                    Glide.with(activity).load(imageUrl).into(((AdViewHolder.LargeAdViewHolder) adViewHolder).mLargeImage);
                } else if (ttFeedAd.getImageMode() == 4) {
                    // image mode 4: group of three images
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.listitem_ad_group_pic, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.GroupAdViewHolder(adContainer);
                    // Group layout reads indices 0 to 2, so this branch needs three images.
                    String imageUrl1 = ttFeedAd.getImageList().get(0).getImageUrl();
                    String imageUrl2 = ttFeedAd.getImageList().get(1).getImageUrl();
                    String imageUrl3 = ttFeedAd.getImageList().get(2).getImageUrl();

                    Glide.with(activity).load(imageUrl1).into(((AdViewHolder.GroupAdViewHolder) adViewHolder).mGroupImage1);
                    Glide.with(activity).load(imageUrl2).into(((AdViewHolder.GroupAdViewHolder) adViewHolder).mGroupImage2);
                    Glide.with(activity).load(imageUrl3).into(((AdViewHolder.GroupAdViewHolder) adViewHolder).mGroupImage3);
                } else {
                    // Any other image mode uses the small-picture layout with the first image.
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.listitem_ad_small_pic, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.SmallAdViewHolder(adContainer);
                    String imageUrl = ttFeedAd.getImageList().get(0).getImageUrl();
                    Glide.with(activity).load(imageUrl).into(((AdViewHolder.SmallAdViewHolder) adViewHolder).mSmallImage);
                }
                // The tt logo bitmap is always set and shown, with no enable flag.
                adViewHolder.mLogo.setImageBitmap(ttFeedAd.getAdLogo());
                adViewHolder.mLogo.setVisibility(View.VISIBLE);
            }

            return adContainer;
        } else if ("tt".equalsIgnoreCase(source) && ttExpressAd != null) {
            // Express tt returns the SDK's view; render must still be called to bind listeners and
            // draw it.
            return ttExpressAd.getExpressAdView();
        } else if ("gdt".equalsIgnoreCase(source) && gdtFeedData != null) {
            // gdt native caches its layout in gdtGroupView and uses the gdt-specific layouts and
            // holders.
            if (gdtGroupView == null) {
                if (gdtFeedData == null) {
                    return null;
                }
                Context context = AdUnionTool.getAdTool().getContext();

                int pictureWidth = 0;
                int pictureHeight = 0;
                int template = 0;

                if (adInfo != null) {
                    float scaleDensity = context.getResources().getDisplayMetrics().densityDpi / 160F;
                    pictureWidth = (int) (scaleDensity * adInfo.expressWidth);
                    pictureHeight = (int) (scaleDensity * adInfo.expressHeight);
                    template = adInfo.template;
                }

                gdtFeedData.getAdPatternType();

                // Templates 101 to 104 map to gdt template layouts a, b, c and d the same way as
                // for adx, with LargeAdViewHolder and the main image.
                if ((template == 101) || (template == 102) || (template == 103) || (template == 104)) {
                    int layout = R.layout.listitem_gdt_ad_template_d;
                    if (template == 101) {
                        layout = R.layout.listitem_gdt_ad_template_a;
                    } else if (template == 102) {
                        layout = R.layout.listitem_gdt_ad_template_b;
                    } else if (template == 103) {
                        layout = R.layout.listitem_gdt_ad_template_c;
                    }
                    gdtGroupView = (ViewGroup) LayoutInflater.from(context).inflate(layout, null);
                    gdtGroupView.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    gdtViewHolder = new GDTAdViewHolder.LargeAdViewHolder(gdtGroupView);
                    String imageUrl = gdtFeedData.getImgUrl();
                    Glide.with(context).load(imageUrl).into(((GDTAdViewHolder.LargeAdViewHolder) gdtViewHolder).mLargeImage);
                    if (template == 104) {
                        ((LotteryView) (gdtGroupView.findViewById(R.id.lottery))).setExpressViewWidth((int) adInfo.expressWidth);
                    }
                } else if (gdtFeedData.getAdPatternType() == 4 || gdtFeedData.getAdPatternType() == 1) {
                    // Pattern types 1 and 4 use the large-picture layout.
                    gdtGroupView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_large_pic, null);
                    gdtGroupView.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    gdtViewHolder = new GDTAdViewHolder.LargeAdViewHolder(gdtGroupView);

                    String imageUrl = gdtFeedData.getImgUrl();
                    Glide.with(context).load(imageUrl).into(((GDTAdViewHolder.LargeAdViewHolder) gdtViewHolder).mLargeImage);
                } else if (gdtFeedData.getAdPatternType() == 3) {
                    // Pattern type 3 uses the group layout and reads three URLs from getImgList,
                    // so that list needs at least three entries.
                    gdtGroupView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_group_pic, null);
                    gdtGroupView.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    gdtViewHolder = new GDTAdViewHolder.GroupAdViewHolder(gdtGroupView);
                    List<String> imageUrls = gdtFeedData.getImgList();
                    String imageUrl1 = imageUrls.get(0);
                    String imageUrl2 = imageUrls.get(1);
                    String imageUrl3 = imageUrls.get(2);

                    Glide.with(context).load(imageUrl1).into(((GDTAdViewHolder.GroupAdViewHolder) gdtViewHolder).mGroupImage1);
                    Glide.with(context).load(imageUrl2).into(((GDTAdViewHolder.GroupAdViewHolder) gdtViewHolder).mGroupImage2);
                    Glide.with(context).load(imageUrl3).into(((GDTAdViewHolder.GroupAdViewHolder) gdtViewHolder).mGroupImage3);
                } else if (gdtFeedData.getAdPatternType() == 2 && adInfo.template != 105) {
                    // Pattern type 2 uses the video layout and a VideoAdViewHolder, which render
                    // needs in order to bind the media view. No image is loaded here, and template
                    // 105 sends a type-2 ad to the small-picture layout instead.
                    gdtGroupView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_video, null);
                    gdtGroupView.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));
                    gdtViewHolder = new GDTAdViewHolder.VideoAdViewHolder(gdtGroupView);
                } else {
                    // Other pattern types, and type 2 with template 105, use the small-picture
                    // layout with the main image.
                    gdtGroupView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_small_pic, null);
                    gdtGroupView.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    gdtViewHolder = new GDTAdViewHolder.SmallAdViewHolder(gdtGroupView);
                    String imageUrl = gdtFeedData.getImgUrl();
                    Glide.with(context).load(imageUrl).into(((GDTAdViewHolder.SmallAdViewHolder) gdtViewHolder).mSmallImage);
                }
            }
            return gdtGroupView;
        } else if ("gdt".equalsIgnoreCase(source) && gdtExpressView != null) {
            // gdt express returns the SDK view itself; render calls its render method.
            return gdtExpressView;
        } else if ("ssp".equalsIgnoreCase(source) && sspFeedAd != null
                && adSlot != null && adSlot.getSlotType() == 0) {
            // Native ssp with slot type 0 builds a new FeedNativeView on each call from the
            // current activity and hands it the response as XAdNativeResponse; nothing is cached
            // and no layout is inflated.
            FeedNativeView feedNativeView = new FeedNativeView(UnionActivityUtils.getInstance().getCurrentActivity());
            View view = feedNativeView;
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
            XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) sspFeedAd;
            feedNativeView.setAdData(xAdNativeResponse);
            return feedNativeView;
        } else if ("ssp".equalsIgnoreCase(source) && sspFeedAd != null) {
            // Native ssp for other slot types caches adContainer, as the adx and tt paths do.
            if (adContainer == null) {
                NativeResponse ad = sspFeedAd;
                if (ad == null) {
                    return null;
                }
                Context activity = AdUnionTool.getAdTool().getContext();

                int pictureWidth = 0;
                int pictureHeight = 0;
                int template = 0;

                if (adInfo != null) {
                    float scaleDensity = activity.getResources().getDisplayMetrics().densityDpi / 160F;
                    pictureWidth = (int) (scaleDensity * adInfo.expressWidth);
                    pictureHeight = (int) (scaleDensity * adInfo.expressHeight);
                    template = adInfo.template;
                }

                // ssp supports only templates 101 to 103: 101 a, 102 b, anything else in this
                // range c. Template 104 falls through to the image-based choice below.
                if ((template == 101) || (template == 102) || (template == 103)) {
                    int layout = R.layout.listitem_ad_template_c;
                    if (template == 101) {
                        layout = R.layout.listitem_ad_template_a;
                    } else if (template == 102) {
                        layout = R.layout.listitem_ad_template_b;
                    }
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(layout, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.LargeAdViewHolder(adContainer);
                    String imageUrl = ad.getImageUrl();
                    Glide.with(activity).load(imageUrl).into(((AdViewHolder.LargeAdViewHolder) adViewHolder).mLargeImage);
                } else if (!TextUtils.isEmpty(ad.getImageUrl()) || template == 100) {
                    // Large-picture layout when the response has a non-empty image URL or the
                    // template is 100.
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_pic, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.LargeAdViewHolder(adContainer);

                    String imageUrl = ad.getImageUrl();
                    Glide.with(activity).load(imageUrl).into(((AdViewHolder.LargeAdViewHolder) adViewHolder).mLargeImage);
                } else if (ad.getMultiPicUrls() != null && ad.getMultiPicUrls().size() >= 3) {
                    // Without a main image, three or more multi-picture URLs select the group
                    // layout, which uses the first three.
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.listitem_ad_group_pic, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.GroupAdViewHolder(adContainer);

                    String imageUrl1 = ad.getMultiPicUrls().get(0);
                    String imageUrl2 = ad.getMultiPicUrls().get(1);
                    String imageUrl3 = ad.getMultiPicUrls().get(2);

                    Glide.with(activity).load(imageUrl1).into(((AdViewHolder.GroupAdViewHolder) adViewHolder).mGroupImage1);
                    Glide.with(activity).load(imageUrl2).into(((AdViewHolder.GroupAdViewHolder) adViewHolder).mGroupImage2);
                    Glide.with(activity).load(imageUrl3).into(((AdViewHolder.GroupAdViewHolder) adViewHolder).mGroupImage3);
                } else {
                    // Otherwise the small layout shows the ad's icon URL, not its main image.
                    adContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.listitem_ad_small_pic, null);
                    adContainer.setLayoutParams(new ViewGroup.LayoutParams(
                            pictureWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : pictureWidth,
                            pictureHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : pictureHeight));

                    adViewHolder = new AdViewHolder.SmallAdViewHolder(adContainer);
                    String imageUrl = ad.getIconUrl();
                    Glide.with(activity).load(imageUrl).into(((AdViewHolder.SmallAdViewHolder) adViewHolder).mSmallImage);
                }

                // The ssp logo is loaded from a URL with Glide and shown unconditionally.
                String logoUrl = ad.getBaiduLogoUrl();
                Glide.with(activity).load(logoUrl).into(adViewHolder.mLogo);
                adViewHolder.mLogo.setVisibility(View.VISIBLE);
            }

            return adContainer;
        } else if ("ssp".equalsIgnoreCase(source) && sspExpressResponse != null) {
            return sspExpressResponse.getExpressAdView();
        } else if ("ks".equalsIgnoreCase(source) && ksFeedAd != null) {
            // ks asks the SDK for a new feed view on each call and stores it in adView so the
            // click callback in render can report it.
            adView = ksFeedAd.getFeedView(UnionActivityUtils.getInstance().getCurrentActivity());
            return adView;
        } else if ("noah".equalsIgnoreCase(source) && noahAd != null) {
            // noah's view comes from the SDK, built for the current activity on each call.
            return noahAd.getView(UnionActivityUtils.getInstance().getCurrentActivity());
        }
        // No source branch matched, or the matching field has been cleared by release.
        return null;
    }

    /**
     * Only gdt native data receives a resume call; the adx and tt express branches do nothing.
     */
    @Override
    public void resume() {
        if ("adx".equalsIgnoreCase(source) && adxFeedAd != null) {

        } else if ("tt".equalsIgnoreCase(source) && ttExpressAd != null) {

        } else if ("gdt".equalsIgnoreCase(source) && gdtFeedData != null) {
            gdtFeedData.resume();
        }
    }

    /**
     * Releases held objects: the tt express ad, gdt native data and gdt express view are destroyed
     * through their SDKs before being cleared, while the adx ad, containers, holders and click
     * views are only dropped.
     */
    @Override
    public void release() {
        if (adxFeedAd != null) {
            adxFeedAd = null;
        }
        if (adContainer != null) {
            adContainer = null;
        }
        if (adViewHolder != null) {
            adViewHolder = null;
        }
        // After this, the tt express branches no longer match, so getView returns null for that
        // ad.
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
            ttExpressAd = null;
        }
        if (gdtFeedData != null) {
            gdtFeedData.destroy();
            gdtFeedData = null;
        }
        if (gdtExpressView != null) {
            gdtExpressView.destroy();
            gdtExpressView = null;
        }
        if (gdtGroupView != null) {
            gdtGroupView = null;
        }
        if (gdtViewHolder != null) {
            gdtViewHolder = null;
        }
        // ttFeedAd, ksFeedAd, the ssp fields, noahAd and the rendered flag are left as they are.
        if (clickViews != null) {
            clickViews = null;
        }
    }
}
