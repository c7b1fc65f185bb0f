/*
 * Wraps one draw-style video ad from any of four sources ("tt" feed or express, "ks", "gdt",
 * "adx") behind the UnionDrawVideoAd interface. Each constructor stores one source object and sets
 * the adSource tag. setInteractionListener then builds or obtains the ad view, routes the source's
 * click, show, video and download callbacks to the caller's listeners and to AdEventReporter, and
 * reports render success. render afterwards either starts playback ("adx") or runs the detail-card
 * animation (tt feed outside scenes 1 to 3). In scene 1 a static CountDownTimer, shared by every
 * instance, counts down the ad's time label. Callbacks read listeners and state through the static
 * accessors at event time, so replacing or clearing a listener later affects callbacks that are
 * already registered.
 */
package ad.feed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.ui.DrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.GDTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.KSDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.TTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import ad.cache.union.AdPreloader2;
import ad.gdt.TtAdAdapter;
import ad.report.AdEventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constructor fills one of the five source fields, and every method chooses its branch from
 * adSource together with a null test on that field. The fields are public, and the static
 * accessors at the bottom let the anonymous callbacks read current values instead of values
 * captured at registration.
 */
public final class UnionDrawVideoAdImpl implements UnionDrawVideoAd {
    /**
     * Source ad objects; a constructor sets only the one that matches adSource. release clears the
     * "adx", tt feed and "ks" fields, so getters that test them fall through to their default
     * return after release.
     */
    public NativeUnifiedADData gdtAdData;
    public TTDrawFeedAd ttDrawFeedAd;
    public TTNativeExpressAd ttExpressAd;
    public KsDrawAd ksDrawAd;
    public LiquidDrawVideoAd liquidDrawVideoAd;
    /**
     * gdtViewHolder is created by buildGdtView. ttViewHolder is created by the tt feed branch for
     * scenes 1 to 3. Timer ticks and click handlers read them through the static getters.
     */
    public GDTDrawVideoAdViewHolder gdtViewHolder;
    public KSDrawVideoAdViewHolder ksViewHolder;
    public TTDrawVideoAdViewHolder ttViewHolder;
    /**
     * Per-ad metadata used for event reports, the countdown length, validity and the getters. Most
     * getters check it for null and fall back to a default ("0", "", -1 or 0).
     */
    public AdInfo2 adInfo;
    /**
     * Stamped by every constructor. getCacheTime and isValid measure the ad's age from it.
     */
    public long createTime = 0L;
    /**
     * Set when playback starts and reset to 0 on each pause. The pause report sends the difference
     * between the current time and this value.
     */
    public long playStartTime = 0L;
    /**
     * Created only in the tt feed branch outside scenes 1 to 3. render relies on it being non-null
     * on that path.
     */
    public DrawVideoAdViewHolder viewHolder;
    /**
     * Set in setInteractionListener for tt feed and "gdt" ads. getDrawView returns it for those
     * sources, so it is null until setInteractionListener has run.
     */
    public View drawView;
    public UnionDrawVideoAd.VideoListener videoListener;
    public UnionDrawVideoAd.CustomItemClickListener customItemClickListener;
    public UnionDrawVideoAd.InteractionListener interactionListener;
    /**
     * Defaults to "tt" because neither tt constructor assigns it. The "ks", "adx" and "gdt"
     * constructors overwrite it.
     */
    public String adSource = "tt";
    /**
     * The detail animation started by render. It is canceled and replaced on each render and
     * canceled in release.
     */
    public Animator animator;
    public UnionAdSlot adSlot;
    /**
     * Taken from the slot for tt feed ads and passed in for "ks" and "gdt" ads. It stays 0 for
     * express and "adx" ads. Values 1 to 3 select the compact tt layout, 1 enables the countdown,
     * and 3 hides the info container until animateLayoutIn reveals it.
     */
    public int scene;
    /**
     * Static, so a single timer is shared by all instances. Starting a countdown cancels whatever
     * timer is stored, and release on any instance cancels and clears it, even if another instance
     * started it.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the scene-1 countdown. It is loaded from adInfo.videoDuration at play
     * start, lowered by 1000 on each tick, and used as the length of the restarted timer on
     * resume.
     */
    public long remainingTime;

    /**
     * tt feed constructor. scene comes from the slot and later chooses between the full and
     * compact layouts. unionAdSlot must be non-null because getScene is called on it immediately.
     */
    public UnionDrawVideoAdImpl(TTDrawFeedAd ad, AdInfo2 adInfo2, UnionAdSlot unionAdSlot) {
        this.ttDrawFeedAd = ad;
        this.adInfo = adInfo2;
        this.createTime = System.currentTimeMillis();
        this.adSlot = unionAdSlot;
        this.scene = unionAdSlot.getScene();
    }

    /**
     * tt express constructor. scene stays 0 and adSource keeps its "tt" default.
     * setInteractionListener tells this case apart from the feed case only because ttDrawFeedAd is
     * null.
     */
    public UnionDrawVideoAdImpl(TTNativeExpressAd ad, AdInfo2 adInfo2, UnionAdSlot unionAdSlot) {
        this.ttExpressAd = ad;
        this.adInfo = adInfo2;
        this.createTime = System.currentTimeMillis();
        this.adSlot = unionAdSlot;
    }

    /**
     * "ks" constructor. scene is passed explicitly rather than read from the slot, and it gates
     * the countdown in the "ks" video callbacks.
     */
    public UnionDrawVideoAdImpl( KsDrawAd ad, AdInfo2 adInfo2, int scene, UnionAdSlot unionAdSlot) {
        this.adSource = "ks";
        this.ksDrawAd = ad;
        this.adInfo = adInfo2;
        this.scene = scene;
        this.createTime = System.currentTimeMillis();
        this.adSlot = unionAdSlot;
    }

    /**
     * "adx" constructor. scene stays 0, and render and setInteractionListener delegate most work
     * to the LiquidDrawVideoAd itself.
     */
    public UnionDrawVideoAdImpl(LiquidDrawVideoAd ad, AdInfo2 adInfo2, UnionAdSlot unionAdSlot) {
        this.adSource = "adx";
        this.liquidDrawVideoAd = ad;
        this.adInfo = adInfo2;
        this.createTime = System.currentTimeMillis();
        this.adSlot = unionAdSlot;
    }

    /**
     * "gdt" constructor. The explicit scene controls which parts of the layout buildGdtView fills
     * and whether the countdown runs.
     */
    public UnionDrawVideoAdImpl(NativeUnifiedADData gdtAdData, AdInfo2 adInfo2, int scene, UnionAdSlot unionAdSlot) {
        this.adSource = "gdt";
        this.gdtAdData = gdtAdData;
        this.adInfo = adInfo2;
        this.scene = scene;
        this.adSlot = unionAdSlot;
        this.createTime = System.currentTimeMillis();
    }


    /**
     * Starts playback for "adx" or replays the detail animation for tt feed ads in the full
     * layout. Other sources and scenes do nothing here. On the tt path it uses viewHolder, which
     * only setInteractionListener builds, so render must be called after it.
     */
    @Override
    public void render() {
        // Posting to the main looper runs startVideo on the UI thread whichever thread called
        // render.
        if ("adx".equalsIgnoreCase(adSource) && liquidDrawVideoAd != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    getLiquidDrawVideoAd(UnionDrawVideoAdImpl.this).startVideo();
                }
            });
        } else if ("tt".equalsIgnoreCase(adSource) && ttDrawFeedAd != null && !(scene == 1 || scene == 2 || scene == 3)) {
            // The previous run is canceled first. With Android animators, cancel also fires
            // onAnimationEnd, so the hiding and resetting below must come after it to override
            // what that end callback shows.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // Hides the action button and the detail card and moves the card 1000 px to the left.
            // onAnimationEnd later slides it from there back to 0.
            viewHolder.btn_video_ad_action.setVisibility(View.GONE);
            viewHolder.rl_ad_detail_card.setVisibility(View.GONE);
            viewHolder.rl_ad_detail_card.setTranslationX(-1000);
            viewHolder.rl_ad_detail_card.clearAnimation();

            // Resets the detail block's offset and the button's selected state so that the delayed
            // steps below visibly replay on every render.
            viewHolder.ll_ad_detail.setTranslationX(0);
            viewHolder.ll_ad_detail.clearAnimation();
            viewHolder.btn_video_ad_action.setSelected(false);
            // Loads the animator resource with the AdTool context and targets ll_ad_detail. The
            // listener runs the staged reveal around it.
            animator = AnimatorInflater.loadAnimator(AdTool.getAdTool().getContext(), R.animator.draw_video_detail_anim);
            animator.setTarget(viewHolder.ll_ad_detail);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Handler() with no argument binds to the looper of the thread that runs this
                    // callback. The button appears 3000 ms after the animation starts and becomes
                    // selected at 5000 ms. These posts are not tied to the animator, so canceling
                    // it does not remove them.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.btn_video_ad_action.setVisibility(View.VISIBLE);

                        }
                    }, 3000);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.btn_video_ad_action.setSelected(true);
                        }
                    }, 5000);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the detail animation ends, the card is made visible and slides from its
                    // -1000 px offset to 0 over 300 ms.
                    getViewHolder(UnionDrawVideoAdImpl.this).rl_ad_detail_card.setVisibility(View.VISIBLE);
                    getViewHolder(UnionDrawVideoAdImpl.this).rl_ad_detail_card.animate()
                            .translationX(0)
                            .setDuration(300)
                            .start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            // Starting here fires onAnimationStart, which schedules the two delayed button steps.
            animator.start();
        }
    }

    /**
     * Only "gdt" data is forwarded a resume. For other sources this call has no effect.
     */
    @Override
    public void resume() {
        if (gdtAdData != null) {
            gdtAdData.resume();
        }
    }

    /**
     * Builds or obtains the ad view for the current source, registers every source callback, and
     * reports the view to the listener. tt feed and "gdt" report synchronously with size 0 x 0.
     * "ks" reports its SDK view at once with screen sizes. Express and "adx" report when their own
     * render finishes.
     */
    @Override
    public void setInteractionListener(final UnionDrawVideoAd.InteractionListener listener) {
        // The first non-null listener wins, and later calls return without rebuilding. A null
        // first call leaves the field null, so a later non-null call still goes through.
        if (this.interactionListener != null){
            return;
        }

        this.interactionListener = listener;
        // For "adx" only onRenderSuccess is forwarded. Clicks, shows and render failures from the
        // liquid ad are neither forwarded nor reported from here. render() on the liquid ad then
        // produces that success callback.
        if ("adx".equalsIgnoreCase(adSource) && liquidDrawVideoAd != null) {
            liquidDrawVideoAd.setInteractionListener(new LiquidDrawVideoAd.InteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {

                }

                @Override
                public void onAdShow(View view, int i) {

                }

                @Override
                public void onRenderFail(View view, String s, int i) {

                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    listener.onRenderSuccess(view, v, v1);
                }
            });

            liquidDrawVideoAd.render();
            return;
        }


        // tt feed branch. Scenes outside 1 to 3 get the full layout with the detail card; scenes 1
        // to 3 get the compact layout.
        if ("tt".equalsIgnoreCase(adSource) && ttDrawFeedAd != null) {
            View itemView = null;
            if (!(scene == 1 || scene == 2 || scene == 3)) {
                if (ttDrawFeedAd != null) {
                    Context context = AdUnionTool.getAdTool().getContext();
                    ttDrawFeedAd.setCanInterruptVideoPlay(true);
                    // Inflated with a null parent. The view is handed back later through drawView
                    // and onRenderSuccess, and the caller attaches it.
                    itemView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_draw_video, null);
                    viewHolder = new DrawVideoAdViewHolder(itemView);
                    viewHolder.video_layout.setVisibility(View.VISIBLE);
                    // The SDK's video view is fetched here but attached only after the text and
                    // listeners are set, at the removeAllViews/addView pair below.
                    View videoView = ttDrawFeedAd.getAdView();
                    ttDrawFeedAd.setCanInterruptVideoPlay(true);
                    // Uses the icon URL through Glide for both avatar and app icon when one
                    // exists. Otherwise it falls back to the ad logo bitmap for both.
                    if (ttDrawFeedAd.getIcon() != null && ttDrawFeedAd.getIcon().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawFeedAd.getIcon().getImageUrl()).into(viewHolder.iv_head_icon);
                        Glide.with(context).load(ttDrawFeedAd.getIcon().getImageUrl()).into(viewHolder.iv_app_icon);
                    } else {
                        viewHolder.iv_head_icon.setImageBitmap(ttDrawFeedAd.getAdLogo());
                        viewHolder.iv_app_icon.setImageBitmap(ttDrawFeedAd.getAdLogo());
                    }
                    // The cover is loaded only when a URL exists; otherwise img_thumb keeps
                    // whatever the layout sets.
                    if (ttDrawFeedAd.getVideoCoverImage() != null && ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawFeedAd.getVideoCoverImage().getImageUrl()).into(viewHolder.img_thumb);
                    }
                    // Title fills both name fields and description fills both description fields,
                    // so the video overlay and the detail card show the same text.
                    viewHolder.user_nick_name.setText(ttDrawFeedAd.getTitle());
                    viewHolder.tv_app_name.setText(ttDrawFeedAd.getTitle());
                    viewHolder.tv_desc.setText(ttDrawFeedAd.getDescription());
                    viewHolder.tv_app_desc.setText(ttDrawFeedAd.getDescription());

                    // The logo is sized 28 x 16 dp through dpToPx. At density 3.0 that gives
                    // bounds 84 x 48 px (28*3+0.5 = 84.5 truncates to 84; 16*3+0.5 = 48.5
                    // truncates to 48).
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.draw_video_ad_logo_icon);
                    drawable.setBounds(0, 0, dpToPx(context, 28), dpToPx(context, 16));
                    ImageSpan span = new ImageSpan(drawable);
                    //整个字符串 替换占位字符
                    SpannableString spannableString = new SpannableString(" ad");
                    // The span covers indices 1 to 3, the letters "ad", so the logo is drawn in
                    // their place. The leading space stays as a gap after the description, and
                    // append keeps the description set above.
                    spannableString.setSpan(span, 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.tv_desc.append(spannableString);


                    // Clearing first means the container holds exactly the SDK video view when
                    // this path runs again for the same holder.
                    viewHolder.video_layout.removeAllViews();
                    viewHolder.video_layout.addView(videoView);
                    // The SDK duration is scaled by 1000 and truncated to int for the progress bar
                    // maximum; for example 15.5 becomes 15500.
                    int duration = (int) (ttDrawFeedAd.getVideoDuration() * 1000);
                    viewHolder.pb_ad.setMax(duration);
                    // The close button slides the detail card back to -1000 px over 300 ms. Its
                    // end listener then restores the detail block.
                    viewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getViewHolder(UnionDrawVideoAdImpl.this).rl_ad_detail_card.animate()
                                    .translationX(-1000)
                                    .setDuration(300)
                                    .setListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // Checks that the card actually finished at -1000
                                            // before moving the detail block back to 0. If a
                                            // render slide-in moved the card elsewhere, the block
                                            // is left alone.
                                            if (getViewHolder(UnionDrawVideoAdImpl.this).rl_ad_detail_card.getTranslationX() == -1000) {
                                                getViewHolder(UnionDrawVideoAdImpl.this).ll_ad_detail.animate()
                                                        .translationX(0)
                                                        .setDuration(300)
                                                        .start();
                                            }
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {
                                        }
                                    })
                                    .start();
                        }
                    });
                    // The overlay action text is selected at once, while the card button becomes
                    // selected only by render's 5000 ms step.
                    viewHolder.tv_video_ad_action.setSelected(true);
                    // " >" is appended only when the button text equals the view_detail string
                    // resource. Any other text, for example a download label, is shown unchanged.
                    if (context.getResources().getString(R.string.view_detail).equals(ttDrawFeedAd.getButtonText())) {
                        viewHolder.btn_video_ad_action.setText(ttDrawFeedAd.getButtonText() + " >");
                        viewHolder.tv_video_ad_action.setText(ttDrawFeedAd.getButtonText() + " >");
                    } else {
                        viewHolder.btn_video_ad_action.setText(ttDrawFeedAd.getButtonText());
                        viewHolder.tv_video_ad_action.setText(ttDrawFeedAd.getButtonText());
                    }
                    // Three views are registered as click views and the creative list is left
                    // empty. Click reporting and forwarding live only in onAdCreativeClick;
                    // onAdClicked does nothing.
                    List<View> clickViewList = new ArrayList<>();
                    clickViewList.add(viewHolder.layout_container_ad);
                    ArrayList<View> creativeViewList = new ArrayList<>();
                    clickViewList.add(viewHolder.btn_video_ad_action);
                    clickViewList.add(viewHolder.tv_video_ad_action);
                    ttDrawFeedAd.registerViewForInteraction(viewHolder.layout_container_ad, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            // The click is reported before forwarding, and the caller receives
                            // index 0 because this callback carries no position.
                            AdEventReporter.reportClick(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                            if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                                getInteractionListener(UnionDrawVideoAdImpl.this).onAdClick(view, 0);
                            }
                        }

                        // On show, the caller gets onAdShow with a null view, show and expose are
                        // both reported, and a preload of the next draw ad for the same slot is
                        // requested so that a replacement is ready.
                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                                getInteractionListener(UnionDrawVideoAdImpl.this).onAdShow(null, 0);
                            }
                            AdEventReporter.reportShow(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                            AdEventReporter.reportExpose(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                            AdPreloader2.getInstance().preloadDrawAdWf(getAdSlot(UnionDrawVideoAdImpl.this));
                        }
                    });
                    // Each video callback forwards to the current videoListener when one is set.
                    // Pause, complete and error also report events.
                    ttDrawFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        @Override
                        public void onVideoLoad(TTFeedAd ad) {
                            if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                                getVideoListener(UnionDrawVideoAdImpl.this).onVideoLoad();
                            }
                        }

                        @Override
                        public void onVideoError(int w, int h) {
                            if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                                getVideoListener(UnionDrawVideoAdImpl.this).onVideoError(w, h);
                            }

                            // Reports error code 60009 with "w:h" as detail; for example w = 1 and
                            // h = 2 give "1:2". slotId is read from adInfo at this point.
                            AdEventReporter.reportError(getAdInfoFrom(UnionDrawVideoAdImpl.this).slotId, "tt", 60009, w+ ":" + h);
                        }

                        @Override
                        public void onVideoAdStartPlay(TTFeedAd ad) {
                            // The timestamp is the base for the next pause report.
                            playStartTime = System.currentTimeMillis();

                            if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                                getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdStartPlay();
                            }
                        }

                        @Override
                        public void onVideoAdPaused(TTFeedAd ad) {
                            // The elapsed time is the current time minus the start stamp, which is
                            // then cleared; for example start at 10000 and pause at 16500 reports
                            // 6500.
                            AdEventReporter.reportVideoPause(getAdInfoFrom(UnionDrawVideoAdImpl.this), System.currentTimeMillis() - playStartTime);
                            playStartTime = 0L;
                            if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                                getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdPaused();
                            }
                        }

                        @Override
                        public void onVideoAdContinuePlay(TTFeedAd ad) {
                            if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                                getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdContinuePlay();
                            }
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                                getVideoListener(UnionDrawVideoAdImpl.this).onProgressUpdate(current, duration);
                            }
                        }

                        @Override
                        public void onVideoAdComplete(TTFeedAd ad) {
                            // Completion is reported before forwarding, so the report is sent even
                            // when no videoListener is set.
                            AdEventReporter.reportVideoComplete(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                            if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                                getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdComplete();
                            }
                        }
                    });

                    // 设置创意类型相关监听
                    if (ttDrawFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        // Registered only for download-type ads. The two flags belong to this
                        // listener object, so each of the two reports is sent at most once for it.
                        ttDrawFeedAd.setDownloadListener(new TTAppDownloadListener() {
                            private boolean activeRepoted;
                            private boolean finishedReported;

                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                // The first active-download callback reports; later progress
                                // callbacks only find the flag set.
                                if (!activeRepoted) {
                                    AdEventReporter.reportDownloadActive(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                                    activeRepoted = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                // On the first finish, download-finished is reported and, when
                                // adInfo exists, its packageName is registered with
                                // TtAdAdapter.addInstallWatch together with the ad info.
                                if (!finishedReported) {
                                    AdEventReporter.reportDownloadFinished(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                                    if (getAdInfoFrom(UnionDrawVideoAdImpl.this) != null) {
                                        TtAdAdapter.addInstallWatch(getAdInfoFrom(UnionDrawVideoAdImpl.this).packageName, getAdInfoFrom(UnionDrawVideoAdImpl.this));
                                    }
                                    finishedReported = true;
                                }

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }
                        });
                    }
                }
            } else if (ttDrawFeedAd != null) {
                // Compact layout for scenes 1 to 3, using ttViewHolder instead of viewHolder.
                // render does not animate this layout.
                Context context = AdUnionTool.getAdTool().getContext();
                ttDrawFeedAd.setCanInterruptVideoPlay(true);
                itemView = LayoutInflater.from(context).inflate(R.layout.listitem_tt_ad_draw_video, null);
                ttViewHolder = new TTDrawVideoAdViewHolder(itemView);
                // Scene 3 starts with the info container hidden. onAdShow later calls
                // animateLayoutIn, which slides it in.
                if (scene == 3 ){
                    ttViewHolder.adInfoContainer.setVisibility(View.GONE);
                }else {
                ttViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                }
                ttViewHolder.video_layout.setVisibility(View.VISIBLE);
                View videoView = ttDrawFeedAd.getAdView();
                ttDrawFeedAd.setCanInterruptVideoPlay(true);
                // The cover is loaded only when a URL exists.
                if (ttDrawFeedAd.getVideoCoverImage() != null && ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                    Glide.with(context).load(ttDrawFeedAd.getVideoCoverImage().getImageUrl()).into(ttViewHolder.img_thumb);
                }

                // The action label is the download string for download-type ads and the landing
                // string for every other type.
                ttViewHolder.ad_title.setText(ttDrawFeedAd.getTitle());
                ttViewHolder.ad_action.setText(ttDrawFeedAd.getInteractionType()==TTAdConstant.INTERACTION_TYPE_DOWNLOAD?R.string.feed_ad_action_download:R.string.feed_ad_action_landing);
                // In scene 1 the time label is shown only when adInfo has a positive
                // videoDuration, since the countdown below runs only then. The description is the
                // reward string. In the other scenes the time label is hidden and the title is
                // repeated as the description.
                if ( scene == 1 ) {
                    if (adInfo != null && adInfo.videoDuration > 0) {
                        ttViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                    } else {
                        ttViewHolder.ad_video_time.setVisibility(View.GONE);
                    }
                    ttViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
                } else{
                    ttViewHolder.ad_video_time.setVisibility(View.GONE);
                    ttViewHolder.tv_ad_desc.setText(ttDrawFeedAd.getTitle());
                }

                // The container and layoutAction are always click views. layoutTitle joins them
                // only for non-download ads.
                List<View> clickViewList = new ArrayList<>();
                clickViewList.add(ttViewHolder.layout_container_ad);
                ArrayList<View> creativeViewList = new ArrayList<>();
                if (ttDrawFeedAd.getInteractionType()!=TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    clickViewList.add(ttViewHolder.layoutTitle);
                }else {
                    // Download ads instead get a confirmation dialog on the title. The ad is
                    // captured in a final local so the handler can report its interaction type.
                    final TTDrawFeedAd clickedAd = ttDrawFeedAd;
                    ttViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            BLogger.d("UAD_LOG","gdtAdViewHolder.layoutTitle click");
                            // The dialog is built on every click, but it is shown only if the
                            // current activity is alive. onTitleClick is sent either way.
                            Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                @Override
                                public void onCancel() {
                                    if(getCustomItemClickListener(UnionDrawVideoAdImpl.this) != null)
                                        getCustomItemClickListener(UnionDrawVideoAdImpl.this).onCancel();
                                }

                                @Override
                                public void onDownload() {
                                    // Confirming performs a click on layoutAction, a registered
                                    // click view, so the download goes through the same registered
                                    // click handling as a direct tap.
                                    getTtViewHolder(UnionDrawVideoAdImpl.this).layoutAction.performClick();

                                    if(getCustomItemClickListener(UnionDrawVideoAdImpl.this) != null)
                                        getCustomItemClickListener(UnionDrawVideoAdImpl.this).onDownload();
                                }
                            }, getAdInfoFrom(UnionDrawVideoAdImpl.this));

                            // The custom listener receives the ad's interaction type with the
                            // title click.
                            if(getCustomItemClickListener(UnionDrawVideoAdImpl.this) != null)
                                getCustomItemClickListener(UnionDrawVideoAdImpl.this).onTitleClick(clickedAd.getInteractionType());

                            // Showing a dialog on a destroyed or finishing activity would fail, so
                            // all three conditions must hold.
                            if (UnionActivityUtils.getInstance().getCurrentActivity() != null
                                    && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed()
                                    && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                                dialog.show();
                            }
                        }
                    });
                }
                clickViewList.add(ttViewHolder.layoutAction);
                // Same reporting as the full layout. onAdShow also starts the scene-3 slide-in for
                // the info container.
                ttDrawFeedAd.registerViewForInteraction(ttViewHolder.layout_container_ad, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        AdEventReporter.reportClick(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                        if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                            getInteractionListener(UnionDrawVideoAdImpl.this).onAdClick(view, 0);
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                            getInteractionListener(UnionDrawVideoAdImpl.this).onAdShow(null, 0);
                        }
                        AdEventReporter.reportShow(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                        AdEventReporter.reportExpose(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                        AdPreloader2.getInstance().preloadDrawAdWf(getAdSlot(UnionDrawVideoAdImpl.this));
                        // animateLayoutIn returns at once for a null container and does nothing
                        // outside scene 3.
                        animateLayoutIn(UnionDrawVideoAdImpl.this,getTtViewHolder(UnionDrawVideoAdImpl.this)!=null?getTtViewHolder(UnionDrawVideoAdImpl.this).adInfoContainer : null);
                    }
                });



                ttDrawFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoLoad(TTFeedAd ad) {
                        if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                            getVideoListener(UnionDrawVideoAdImpl.this).onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {
                        if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                            getVideoListener(UnionDrawVideoAdImpl.this).onVideoError(errorCode, extraCode);
                        }
                        // Same error report as the full layout, with the detail
                        // "errorCode:extraCode".
                        AdEventReporter.reportError(getAdInfoFrom(UnionDrawVideoAdImpl.this).slotId, "tt", 60009, errorCode+ ":" + extraCode);
                    }

                    @Override
                    public void onVideoAdStartPlay(TTFeedAd ad) {
                        playStartTime = System.currentTimeMillis();

                        if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                            getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdStartPlay();
                        }

                        // Scene 1 only: (re)starts the countdown from the full videoDuration on
                        // every play start. For example videoDuration 15000 creates a 15000 ms
                        // timer that ticks once a second.
                        if (getScene(UnionDrawVideoAdImpl.this) == 1) {
                            // 重启计时器
                            if (getAdInfoFrom(UnionDrawVideoAdImpl.this)!= null && getAdInfoFrom(UnionDrawVideoAdImpl.this).videoDuration > 0) {
                                // The old static timer is canceled before it is replaced, so only
                                // one countdown updates a label at a time, across all instances.
                                if (getCountDownTimer() != null) {
                                    getCountDownTimer().cancel();
                                    setCountDownTimer(null);
                                }
                                // remainingTime is reset to the full duration here, and ticks then
                                // lower it. A later resume handler can restart from it.
                                remainingTime = (long) getAdInfoFrom(UnionDrawVideoAdImpl.this).videoDuration;
                                setCountDownTimer(new CountDownTimer(getRemainingTime(UnionDrawVideoAdImpl.this), 1000) {

                                    public void onTick(long downTime) {
                                        try {
                                            // remainingTime drops by a fixed 1000 per tick,
                                            // independent of downTime; for example four ticks from
                                            // 15000 leave 11000.
                                            setRemainingTime(UnionDrawVideoAdImpl.this, getRemainingTime(UnionDrawVideoAdImpl.this) - 1000);
                                            if (downTime < 0) {
                                                getTtViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText("0s");
                                            } else {
                                                // Integer division shows whole seconds; for example
                                                // downTime 14987 displays "14s". Any exception while
                                                // updating the label is swallowed, and the tick
                                                // still logs.
                                                getTtViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText(downTime / 1000 + "s");
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        BLogger.d("UAD_LOG","downTime=" + downTime);
                                    }


                                    public void onFinish() {

                                    }
                                });
                                getCountDownTimer().start();
                            }
                        }
                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd ad) {
                        // Pause reporting works as in the full layout. The countdown is also
                        // stopped here.
                        AdEventReporter.reportVideoPause(getAdInfoFrom(UnionDrawVideoAdImpl.this), System.currentTimeMillis() - playStartTime);
                        playStartTime = 0L;
                        if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                            getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdPaused();
                        }
                        // The timer is canceled but stays stored, and remainingTime keeps its
                        // value.
                        if (getCountDownTimer() != null) {
                            getCountDownTimer().cancel();
                        }
                    }

                    // Unlike the "ks" and "gdt" resume handlers, this one does not restart the
                    // countdown.
                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd ad) {
                        if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                            getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdContinuePlay();
                        }

                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {
                        if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                            getVideoListener(UnionDrawVideoAdImpl.this).onProgressUpdate(current, duration);
                        }
                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd ad) {
                        AdEventReporter.reportVideoComplete(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                        if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                            getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdComplete();
                        }

                    }
                });

                // 设置创意类型相关监听
                if (ttDrawFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // Same once-per-listener download reporting and install watch as the full
                    // layout.
                    ttDrawFeedAd.setDownloadListener(new TTAppDownloadListener() {
                        private boolean activeRepoted;
                        private boolean finishedReported;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!activeRepoted) {
                                AdEventReporter.reportDownloadActive(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                                activeRepoted = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if (!finishedReported) {
                                AdEventReporter.reportDownloadFinished(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                                if (getAdInfoFrom(UnionDrawVideoAdImpl.this) != null) {
                                    TtAdAdapter.addInstallWatch(getAdInfoFrom(UnionDrawVideoAdImpl.this).packageName, getAdInfoFrom(UnionDrawVideoAdImpl.this));
                                }
                                finishedReported = true;
                            }

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
                // The SDK video view goes in last, after all listeners are attached.
                ttViewHolder.video_layout.removeAllViews();
                ttViewHolder.video_layout.addView(videoView);

            }
            // Both tt feed layouts end here. The caller receives the inflated view synchronously
            // with size 0 x 0, and interactionListener at this point is the listener passed in.
            drawView = itemView;
            interactionListener.onRenderSuccess(drawView, 0, 0);
            return;
        }
        // The "gdt" view is built locally by buildGdtView and, like tt feed, reported
        // synchronously with size 0 x 0.
        if ("gdt".equalsIgnoreCase(adSource) && gdtAdData != null) {
            NativeUnifiedADData unifiedADData = gdtAdData;
            drawView = buildGdtView(unifiedADData);
            interactionListener.onRenderSuccess(drawView, 0, 0);
            return;
        }
        // Express ads render inside the SDK. render() at the end starts it, and the outcome
        // reaches the caller through onRenderSuccess or onRenderFail below.
        if ("tt".equalsIgnoreCase(adSource) && ttExpressAd != null) {
            ttExpressAd.setCanInterruptVideoPlay(true);
            ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {

                    if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                        getInteractionListener(UnionDrawVideoAdImpl.this).onAdClick(view, i);
                    }

                    // Here the click is forwarded before it is reported, the reverse of the feed
                    // branches; both still happen on every click.
                    AdEventReporter.reportClick(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                }

                @Override
                public void onAdShow(View view, int i) {
                    if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                        getInteractionListener(UnionDrawVideoAdImpl.this).onAdShow(view, i);
                    }

                    // Show handling matches the feed branches: show and expose reports plus a
                    // preload for the slot.
                    AdEventReporter.reportShow(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                    AdEventReporter.reportExpose(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                    AdPreloader2.getInstance().preloadDrawAdWf(getAdSlot(UnionDrawVideoAdImpl.this));
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                        getInteractionListener(UnionDrawVideoAdImpl.this).onRenderFail(view, msg, code);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                        getInteractionListener(UnionDrawVideoAdImpl.this).onRenderSuccess(view, width, height);
                    }
                }
            });

            // Express video callbacks. onClickRetry is a no-op, and the rest mirror the feed
            // listener without any countdown.
            ttExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {


                @Override
                public void onClickRetry() {
                }

                @Override
                public void onVideoAdComplete() {
                    AdEventReporter.reportVideoComplete(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(int w, int h) {
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoError(w, h);
                    }
                    AdEventReporter.reportError(getAdInfoFrom(UnionDrawVideoAdImpl.this).slotId, "tt", 60009, w+ ":" + h);
                }

                @Override
                public void onVideoLoad() {
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoLoad();
                    }
                }

                @Override
                public void onVideoAdStartPlay() {
                    playStartTime = System.currentTimeMillis();
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdStartPlay();
                    }
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onProgressUpdate(current, duration);
                    }
                }

                @Override
                public void onVideoAdContinuePlay() {
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdContinuePlay();
                    }
                }

                @Override
                public void onVideoAdPaused() {
                    AdEventReporter.reportVideoPause(getAdInfoFrom(UnionDrawVideoAdImpl.this), System.currentTimeMillis() - playStartTime);
                    playStartTime = 0L;
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdPaused();
                    }
                }
            });

            // Download reporting for express ads uses the same once-per-listener flags and install
            // watch.
            if (ttExpressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                ttExpressAd.setDownloadListener(new TTAppDownloadListener() {
                    private boolean activeRepoted;
                    private boolean finishedReported;

                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!activeRepoted) {
                            AdEventReporter.reportDownloadActive(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                            activeRepoted = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (!finishedReported) {
                            AdEventReporter.reportDownloadFinished(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                            if (getAdInfoFrom(UnionDrawVideoAdImpl.this) != null) {
                                TtAdAdapter.addInstallWatch(getAdInfoFrom(UnionDrawVideoAdImpl.this).packageName, getAdInfoFrom(UnionDrawVideoAdImpl.this));
                            }
                            finishedReported = true;
                        }

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            // Triggers the express render. The return keeps the "ks" branch from running.
            ttExpressAd.render();
            return;
        }
        // "ks" reports success immediately, before its interaction listener is set, using the SDK
        // draw view for the current activity and sizes from UIUtils.
        if ("ks".equalsIgnoreCase(adSource) && ksDrawAd != null) {
            if (listener != null) {
                float widthDp = UIUtils.getScreenWidthDp(UnionActivityUtils.getInstance().getCurrentActivity());
                float heightDp = UIUtils.getHeight(UnionActivityUtils.getInstance().getCurrentActivity());
                listener.onRenderSuccess(ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity()),widthDp,heightDp);
            }
            // "ks" callbacks carry no view or index, so null and 0 are forwarded.
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                        getInteractionListener(UnionDrawVideoAdImpl.this).onAdClick(null, 0);
                    }
                    AdEventReporter.reportClick(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                }

                @Override
                public void onAdShow() {
                    if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                        getInteractionListener(UnionDrawVideoAdImpl.this).onAdShow(null, 0);
                    }
                    AdEventReporter.reportShow(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                    AdEventReporter.reportExpose(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                    AdPreloader2.getInstance().preloadDrawAdWf(getAdSlot(UnionDrawVideoAdImpl.this));
                }

                @Override
                public void onVideoPlayStart() {
                    playStartTime = System.currentTimeMillis();

                    if(getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdStartPlay();
                    }
                    BLogger.d("UAD_LOG","onVideoPlayStart");
                    // Same scene-1 countdown as the tt compact branch, but ticks update
                    // ksViewHolder's time label. Exceptions in the update are swallowed.
                    if (getScene(UnionDrawVideoAdImpl.this) == 1) {
                        // 重启计时器
                        if (getAdInfoFrom(UnionDrawVideoAdImpl.this)!= null && getAdInfoFrom(UnionDrawVideoAdImpl.this).videoDuration > 0) {
                            if (getCountDownTimer() != null) {
                                getCountDownTimer().cancel();
                                setCountDownTimer(null);
                            }
                            remainingTime = (long) getAdInfoFrom(UnionDrawVideoAdImpl.this).videoDuration;
                            setCountDownTimer(new CountDownTimer(getRemainingTime(UnionDrawVideoAdImpl.this), 1000) {

                                public void onTick(long downTime) {
                                    try {
                                        setRemainingTime(UnionDrawVideoAdImpl.this, getRemainingTime(UnionDrawVideoAdImpl.this) - 1000);
                                        if (downTime < 0) {
                                            getKsViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText("0s");
                                        } else {
                                            getKsViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText(downTime / 1000 + "s");
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    BLogger.d("UAD_LOG","downTime=" + downTime);
                                }


                                public void onFinish() {

                                }
                            });
                            getCountDownTimer().start();
                        }
                    }
                }


                // The play-error callback carries no codes, so a fixed 403 is forwarded for both
                // values and reported as "403:403".
                @Override
                public void onVideoPlayError() {
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoError(403, 403);
                    }
                    AdEventReporter.reportError(getAdInfoFrom(UnionDrawVideoAdImpl.this).slotId, "ks", 60009,   403 + ":" + 403);
                }

                // Reports the pause and stops the countdown while keeping remainingTime.
                @Override
                public void onVideoPlayPause() {
                    BLogger.d("UAD_LOG","onVideoPlayPause");
                    AdEventReporter.reportVideoPause(getAdInfoFrom(UnionDrawVideoAdImpl.this), System.currentTimeMillis() - playStartTime);
                    playStartTime = 0L;
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdPaused();
                    }
                    if (getCountDownTimer() != null) {
                        getCountDownTimer().cancel();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdEventReporter.reportVideoComplete(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdComplete();
                    }
                }

                // In scene 1 the countdown restarts from remainingTime rather than the full
                // duration. For example 15000 after six ticks leaves 9000, so a 9000 ms timer
                // starts. A zero or negative remainder starts nothing.
                @Override
                public void onVideoPlayResume() {
                    BLogger.d("UAD_LOG","onVideoPlayResume");

                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdContinuePlay();
                    }
                    if (getScene(UnionDrawVideoAdImpl.this) == 1) {
                        // 重启计时器
                        if (getAdInfoFrom(UnionDrawVideoAdImpl.this)!= null && getRemainingTime(UnionDrawVideoAdImpl.this) > 0) {
                            if (getCountDownTimer() != null) {
                                getCountDownTimer().cancel();
                                setCountDownTimer(null);
                            }
                            setCountDownTimer(new CountDownTimer(getRemainingTime(UnionDrawVideoAdImpl.this), 1000) {

                                public void onTick(long downTime) {
                                    try {
                                        setRemainingTime(UnionDrawVideoAdImpl.this, getRemainingTime(UnionDrawVideoAdImpl.this) - 1000);
                                        if (downTime < 0) {
                                            getKsViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText("0s");
                                        } else {
                                            getKsViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText(downTime / 1000 + "s");
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    BLogger.d("UAD_LOG","downTime=" + downTime);
                                }


                                public void onFinish() {

                                }
                            });
                            getCountDownTimer().start();
                        }
                    }

                }
            });

        }
    }

    @Override
    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    /**
     * Returns adInfo.source, which may differ from the adSource tag that getSource returns.
     */
    @Override
    public String source() {
        return adInfo != null ? adInfo.source : null;
    }

    /**
     * "adx" asks the liquid ad. The other tags read adInfo.id. "" is returned when the tag's test
     * fails, for example when adInfo is null.
     */
    @Override
    public String getId() {
        if ("adx".equalsIgnoreCase(adSource) && liquidDrawVideoAd != null) {
            return liquidDrawVideoAd.getId();
        } else if ("tt".equalsIgnoreCase(adSource) && adInfo != null) {
            return adInfo.id;
        } else if ("ks".equalsIgnoreCase(adSource) && adInfo != null) {
            return adInfo.id;
        }else if ("gdt".equalsIgnoreCase(adSource) && adInfo != null) {
            return adInfo.id;
        }
        return "";
    }

    @Override
    public String getTitle() {
        if ("adx".equalsIgnoreCase(adSource) && liquidDrawVideoAd != null) {
            return liquidDrawVideoAd.getTitle();
        } else if ("tt".equalsIgnoreCase(adSource) && adInfo != null) {
            return adInfo.title;
        } else if ("ks".equalsIgnoreCase(adSource) && adInfo != null) {
            return adInfo.title;
        }else if ("gdt".equalsIgnoreCase(adSource) && adInfo != null) {
            return adInfo.title;
        }
        return "";
    }

    /**
     * Returns the string "0" when adInfo is absent, so callers always get a parseable price
     * string.
     */
    @Override
    public String getCpm() {
        return adInfo != null ? adInfo.cpm : "0";
    }

    @Override
    public String getWfSort() {
        return adInfo != null ? adInfo.wfSort : "";
    }

    /**
     * tt feed and "gdt" return the cached drawView, null before setInteractionListener. Express
     * and "ks" ask their SDK on each call, "ks" for the current activity. The feed test comes
     * first, so a feed ad wins over an express ad.
     */
    @Override
    public View getDrawView() {
        if ("adx".equalsIgnoreCase(adSource) && liquidDrawVideoAd != null) {
            return liquidDrawVideoAd.getView();
        } else if ("tt".equalsIgnoreCase(adSource) && ttDrawFeedAd != null) {
            return drawView;
        } else if ("tt".equalsIgnoreCase(adSource) && ttExpressAd != null) {
            return ttExpressAd.getExpressAdView();
        } else if ("ks".equalsIgnoreCase(adSource) && ksDrawAd != null) {
            return ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity());
        }else if ("gdt".equalsIgnoreCase(adSource) && gdtAdData != null) {
            return drawView;
        }
        return null;
    }

    /**
     * adInfo.videoDuration is divided by 1000.0; for example 15000 gives 15.0. "adx" returns its
     * SDK duration unconverted.
     */
    @Override
    public double getVideoDuration() {
        if ("adx".equalsIgnoreCase(adSource) && liquidDrawVideoAd != null) {
            return liquidDrawVideoAd.getDuration();
        } else if ("tt".equalsIgnoreCase(adSource) && adInfo != null) {
            return adInfo.videoDuration / 1000.0;
        } else if ("ks".equalsIgnoreCase(adSource) && adInfo != null) {
            return adInfo.videoDuration / 1000.0;
        }else if ("gdt".equalsIgnoreCase(adSource) && adInfo != null) {
            return adInfo.videoDuration / 1000.0;
        }
        return 0;
    }


    @Override
    public void setCustomItemClickListener(UnionDrawVideoAd.CustomItemClickListener customItemClickListener) {
        this.customItemClickListener = customItemClickListener;
    }

    /**
     * Age in whole seconds as a string; for example an ad created 95400 ms ago gives "95".
     */
    @Override
    public String getCacheTime() {
        return (System.currentTimeMillis() - createTime) / 1000 + "";
    }
    /**
     * -1 marks a missing adInfo.
     */
    @Override
    public int getProType() {
        if(adInfo == null) return -1;
        return adInfo.proType;
    }

    /**
     * Returns the adSource tag ("tt", "ks", "adx" or "gdt") set by the constructor.
     */
    @Override
    public String getSource() {
        return adSource;
    }

    @Override
    public void setAdInfo(AdInfo2 info) {
        this.adInfo = info;
    }

    /**
     * Uses adInfo.validTime when positive, otherwise the 1200000 ms default. For example validTime
     * 600000 and age 610000 gives false.
     */
    @Override
    public boolean isValid() {
        // 默认缓存有效期 20 分钟
        long overtime = adInfo != null && adInfo.validTime > 0 ? adInfo.validTime : 1200000L;
        return System.currentTimeMillis() - createTime < overtime;
    }

    @Override
    public void setVideoListener(UnionDrawVideoAd.VideoListener listener) {
        this.videoListener = listener;
    }

    /**
     * Releases SDK objects and drops views, animator, the shared timer and all listeners. After
     * this, callbacks still running only send reports, because every forward checks for a null
     * listener.
     */
    @Override
    public void release() {
        if (liquidDrawVideoAd != null) {
            liquidDrawVideoAd.destroy();
            liquidDrawVideoAd = null;
        }
        // The tt feed ad is only dereferenced here, not destroyed. destroy must run before release
        // if that ad is to be destroyed, because destroy tests the same field.
        if (ttDrawFeedAd != null) {
            ttDrawFeedAd = null;
        }
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (ksDrawAd != null) {
            ksDrawAd = null;
        }
        viewHolder = null;
        gdtViewHolder = null;
        drawView = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // This is the static timer, so releasing any instance stops a countdown started by any
        // other.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        interactionListener = null;
        videoListener = null;
        customItemClickListener = null;
    }

    /**
     * Destroys only the "gdt" data and the tt feed ad.
     */
    @Override
    public void destroy() {
        if (gdtAdData != null) {
            gdtAdData.destroy();
        }

        if (ttDrawFeedAd != null) {
            ttDrawFeedAd.destroy();
        }
    }

    /**
     * Builds the "gdt" view: layout, text and click registration first, then media binding for
     * video ads, then event listening. Returns null for null data and otherwise returns the
     * inflated view.
     */
    public final View buildGdtView(NativeUnifiedADData nativeUnifiedADData) {
        if (nativeUnifiedADData == null) {
            return null;
        }
        Context context = AdUnionTool.getAdTool().getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_draw_video, null);
        gdtViewHolder = new GDTDrawVideoAdViewHolder(itemView);

        try {
            // Scene 3 hides the info container and scene 1 shows it. Scene 0 hides it again
            // further down in favour of the detail card.
            if (scene == 3){
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
            }
            if (scene == 1) {
                gdtViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                if (adInfo != null && adInfo.videoDuration > 0) {
                    gdtViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                } else {
                    gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                }
                 gdtViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
            }else {
                gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                gdtViewHolder.tv_ad_desc.setText(nativeUnifiedADData.getTitle());
            }
            List<View> clickViewList = new ArrayList<>();
            List<View> creativeList = new ArrayList<>();
            // Scene 0 uses the detail card: app name, title, action label and icon. The icon is a
            // creative view and the action text is a click view.
            if (scene == 0) {
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
                gdtViewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
                String appName;
                // The app name comes from the ad's MIIT info when present. An empty result falls
                // back to adInfo.appName.
                if (nativeUnifiedADData.getAppMiitInfo() != null) {
                    appName = nativeUnifiedADData.getAppMiitInfo().getAppName();
                } else {
                    appName = "";
                }
                if (TextUtils.isEmpty(appName)) {
                    if (adInfo != null) {
                        appName = adInfo.appName;
                    }
                }
                gdtViewHolder.tv_app_name.setText(appName);
                gdtViewHolder.tv_app_desc.setText(nativeUnifiedADData.getTitle());

                // App ads get the download label and other ads the landing label.
                // onADStatusChanged later overwrites these.
                gdtViewHolder.tv_video_ad_action.setText(nativeUnifiedADData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                creativeList.add(gdtViewHolder.iv_app_icon);
                clickViewList.add(gdtViewHolder.tv_video_ad_action);
                Glide.with(context).load(nativeUnifiedADData.getIconUrl()).into(gdtViewHolder.iv_app_icon);

                // Unlike the tt full layout, closing just hides the card without animation.
                gdtViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGdtViewHolder(UnionDrawVideoAdImpl.this).rl_ad_detail_card.setVisibility(View.GONE);
                    }
                });
            } else {
                // Scenes other than 0 use the compact title row and store the icon URL into
                // adInfo, so adInfo must exist on this path.
                gdtViewHolder.ad_title.setText(nativeUnifiedADData.getTitle());
                gdtViewHolder.ad_action.setText(nativeUnifiedADData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                adInfo.iconUrl = nativeUnifiedADData.getIconUrl();
                // Non-app ads register the title row as a creative view. App ads instead open the
                // download confirmation dialog, which works as in the tt compact branch but
                // reports the ad pattern type.
                if (!nativeUnifiedADData.isAppAd()) {
                    creativeList.add(gdtViewHolder.layoutTitle);
                } else {
                    gdtViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                @Override
                                public void onCancel() {
                                    if (getCustomItemClickListener(UnionDrawVideoAdImpl.this) != null)
                                        getCustomItemClickListener(UnionDrawVideoAdImpl.this).onCancel();
                                }

                                @Override
                                public void onDownload() {
                                    // Confirming clicks layoutAction, which is registered below as
                                    // a click view, so the download goes through the bound click
                                    // handling.
                                    getGdtViewHolder(UnionDrawVideoAdImpl.this).layoutAction.performClick();
                                    if (getCustomItemClickListener(UnionDrawVideoAdImpl.this) != null)
                                        getCustomItemClickListener(UnionDrawVideoAdImpl.this).onDownload();
                                }
                            }, getAdInfoFrom(UnionDrawVideoAdImpl.this));
                            if (getCustomItemClickListener(UnionDrawVideoAdImpl.this) != null)
                                getCustomItemClickListener(UnionDrawVideoAdImpl.this).onTitleClick(nativeUnifiedADData.getAdPatternType());

                            if (UnionActivityUtils.getInstance().getCurrentActivity() != null
                                    && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed()
                                    && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                                dialog.show();
                            }
                        }
                    });
                }
                // layoutAction is a click view in every scene except 0.
                clickViewList.add(gdtViewHolder.layoutAction);

            }
            //为注册视图区域添加点击事件
            nativeUnifiedADData.bindAdToView(context, gdtViewHolder.layout_container_ad, null, clickViewList, creativeList);
        } catch (Exception e) {
            // Any exception during setup is discarded, and the method still goes on to media
            // binding and returns the view.
            e.getMessage();
        }

        // Media binding and its callbacks, including the countdown, exist only for NATIVE_VIDEO
        // ads. Other pattern types report no video events.
        if (nativeUnifiedADData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            // 创建 Video Option
            VideoOption videoOption = new VideoOption.Builder()
                    // 视频播放策略
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                    // 自动播放静音
                    .setAutoPlayMuted(false)
                    // 视频播放时是否静音
                    .setDetailPageMuted(true)
                    // 视频播放是否展示进度条
                    .setNeedProgressBar(false)
                    .build();
            // Video is bound into video_layout with the options above.
            nativeUnifiedADData.bindMediaView(gdtViewHolder.video_layout, videoOption, new NativeADMediaListener() {

                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoPause() {
                    // Reports and resets playStartTime like the other sources, then stops the
                    // countdown while keeping remainingTime.
                    AdEventReporter.reportVideoPause(getAdInfoFrom(UnionDrawVideoAdImpl.this), System.currentTimeMillis() - playStartTime);
                    playStartTime = 0L;
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdPaused();
                    }
                    BLogger.d("UAD_LOG","onVideoPause");
                    if (getCountDownTimer() != null) {
                        getCountDownTimer().cancel();
                    }
                }

                @Override
                public void onVideoLoading() {

                }



                // Loading completion is forwarded as onVideoLoad; the int argument is ignored.
                @Override
                public void onVideoLoaded(int i) {
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoLoad();
                    }
                }

                // Stamps the play start and, in scene 1, restarts the countdown from the full
                // videoDuration as the other sources do.
                @Override
                public void onVideoStart() {
                    playStartTime = System.currentTimeMillis();

                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdStartPlay();
                    }
                    if (getScene(UnionDrawVideoAdImpl.this) == 1) {
                        // 重启计时器
                        if (getAdInfoFrom(UnionDrawVideoAdImpl.this)!= null && getAdInfoFrom(UnionDrawVideoAdImpl.this).videoDuration > 0) {
                            if (getCountDownTimer() != null) {
                                getCountDownTimer().cancel();
                                setCountDownTimer(null);
                            }
                            remainingTime = (long) getAdInfoFrom(UnionDrawVideoAdImpl.this).videoDuration;
                            BLogger.d("UAD_LOG","onVideoStart");
                            setCountDownTimer(new CountDownTimer(getRemainingTime(UnionDrawVideoAdImpl.this), 1000) {

                                public void onTick(long downTime) {
                                    try {
                                        setRemainingTime(UnionDrawVideoAdImpl.this, getRemainingTime(UnionDrawVideoAdImpl.this) - 1000);
                                        if (downTime < 0) {
                                            getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText("0s");
                                        } else {
                                            getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText(downTime / 1000 + "s");
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    BLogger.d("UAD_LOG","downTime=" + downTime);
                                }


                                public void onFinish() {

                                }
                            });
                            getCountDownTimer().start();
                        }
                    }

                }

                // Not gated by scene. It restarts from remainingTime only when that is positive,
                // and since only the scene-1 start sets it, other scenes leave it at 0 and start
                // nothing.
                @Override
                public void onVideoResume() {
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdContinuePlay();
                    }

                    BLogger.d("UAD_LOG","onVideoResume");
                    if (getCountDownTimer() != null) {
                        getCountDownTimer().cancel();
                        setCountDownTimer(null);
                    }

                    if (getRemainingTime(UnionDrawVideoAdImpl.this) > 0) {
                        setCountDownTimer(new CountDownTimer(getRemainingTime(UnionDrawVideoAdImpl.this), 1000) {

                            public void onTick(long downTime) {
                                try {
                                    setRemainingTime(UnionDrawVideoAdImpl.this, getRemainingTime(UnionDrawVideoAdImpl.this) - 1000);
                                    if (downTime < 0) {
                                        getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText("0s");
                                    } else {
                                        getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText(downTime / 1000 + "s");
                                    }
                                } catch (Exception ignored) {
                                }
                                BLogger.d("UAD_LOG","downTime=" + downTime);
                            }


                            public void onFinish() {

                            }
                        });
                        getCountDownTimer().start();
                    }
                }

                // Completion forces the time label to "0s". This assumes gdtViewHolder is still
                // set.
                @Override
                public void onVideoCompleted() {
                    AdEventReporter.reportVideoComplete(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoAdComplete();
                    }
                    if (getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_video_time != null) {
                        getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_video_time.setText("0s");
                    }
                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }

                // The error code is forwarded as both values, and the report detail is
                // "code:message".
                @Override
                public void onVideoError(AdError error) {

                    if (getVideoListener(UnionDrawVideoAdImpl.this) != null) {
                        getVideoListener(UnionDrawVideoAdImpl.this).onVideoError(error.getErrorCode(), error.getErrorCode());
                    }
                    AdEventReporter.reportError(getAdInfoFrom(UnionDrawVideoAdImpl.this).slotId, "gdt", 60009, error.getErrorCode() + ":" + error.getErrorMsg());
                }
            });
        }

        // 设置监听器
        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {

            // Exposure counts as the show: forward, report show and expose, preload for the slot,
            // then slide the container in for scene 3.
            @Override
            public void onADExposed() {

                if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                    getInteractionListener(UnionDrawVideoAdImpl.this).onAdShow(null, 0);
                }
                AdEventReporter.reportShow(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                AdEventReporter.reportExpose(getAdInfoFrom(UnionDrawVideoAdImpl.this));
                AdPreloader2.getInstance().preloadDrawAdWf(getAdSlot(UnionDrawVideoAdImpl.this));
                animateLayoutIn(UnionDrawVideoAdImpl.this,getGdtViewHolder(UnionDrawVideoAdImpl.this)!=null?getGdtViewHolder(UnionDrawVideoAdImpl.this).adInfoContainer : null);
            }

            // Clicks are forwarded with a null view and index 0, then reported.
            @Override
            public void onADClicked() {

                if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                    getInteractionListener(UnionDrawVideoAdImpl.this).onAdClick(null, 0);
                }
                AdEventReporter.reportClick(getAdInfoFrom(UnionDrawVideoAdImpl.this));
            }

            // Ad errors reach the caller as a render failure with a null view.
            @Override
            public void onADError(AdError error) {
                if (getInteractionListener(UnionDrawVideoAdImpl.this) != null) {
                    getInteractionListener(UnionDrawVideoAdImpl.this).onRenderFail(null, error.getErrorMsg(), error.getErrorCode());
                }
            }

            // Non-app ads always show the landing label on ad_action. App ads map getAppStatus to
            // labels on both action views.
            @Override
            public void onADStatusChanged() {
                try {
                    if (!nativeUnifiedADData.isAppAd()) {
                        getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_action.setText(R.string.feed_ad_action_landing);
                    } else {
                        // Each listed status code gets its own label. Status 4 embeds
                        // getProgress(), so a progress of 37 ends the label with "37%". Any
                        // unlisted code falls back to the landing label, and exceptions leave the
                        // labels unchanged.
                        final int appStatus = nativeUnifiedADData.getAppStatus();
                        if (appStatus == 0) {
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_action.setText(R.string.feed_ad_action_download);
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).tv_video_ad_action.setText(R.string.feed_ad_action_download);
                        } else if (appStatus == 1) {
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_action.setText(R.string.draw_ad_action_open);
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).tv_video_ad_action.setText(R.string.draw_ad_action_open);
                        } else if (appStatus == 4) {
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_action.setText("下载" + nativeUnifiedADData.getProgress() + "%");
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).tv_video_ad_action.setText("下载" + nativeUnifiedADData.getProgress() + "%");
                        } else if (appStatus == 8) {
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_action.setText("安装");
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).tv_video_ad_action.setText("安装");
                        } else if (appStatus == 16) {
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_action.setText("下载失败，重新下载");
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).tv_video_ad_action.setText("下载失败，重新下载");
                        } else if (appStatus == 32) {
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_action.setText(R.string.feed_ad_action_download);
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).tv_video_ad_action.setText(R.string.feed_ad_action_download);
                        } else {
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).ad_action.setText(R.string.feed_ad_action_landing);
                            getGdtViewHolder(UnionDrawVideoAdImpl.this).tv_video_ad_action.setText(R.string.feed_ad_action_landing);
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });

        // The view is returned even if setup threw, so the caller always gets the inflated layout
        // for non-null data.
        return itemView;
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds to the nearest
     * pixel; for example 28 dp at density 2.625 is 73.5 + 0.5 = 74.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // scene 3 时延迟 3 秒后将广告信息区域从下方滑入
    public static void animateLayoutIn(UnionDrawVideoAdImpl impl,RelativeLayout layout){
        // Null containers are ignored, and any exception while scheduling is swallowed.
        if (layout == null) return;
        try {
        // Only scene 3 animates; in other scenes the container keeps the visibility set while the
        // view was built.
        if( impl.scene == 3){
            layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (layout == null) return;
                    // The Y offset runs from 1.0 to 0 of the view's own height, so the container
                    // rises from one full height below into place over 400 ms.
                    TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
                    translateAnimation.setDuration(400);
                    // A second 500 ms delay puts the reveal 3500 ms after the show. The view
                    // becomes visible in the same runnable that starts the animation, so it first
                    // appears at the offset position.
                    layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layout.setVisibility(View.VISIBLE);
                            layout.startAnimation(translateAnimation);
                        }
                    },500);

                }
            },3000);
        }
        }catch (Exception ignored){
        }
    }




    /**
     * The static accessors read the instance field at call time. The anonymous callbacks use them,
     * so they always see the current listener, holder or timer.
     */
    public static UnionDrawVideoAd.CustomItemClickListener getCustomItemClickListener(UnionDrawVideoAdImpl impl){
        return impl.customItemClickListener;
    }

    public static int getScene(UnionDrawVideoAdImpl impl){
        return impl.scene;
    }
    public static UnionAdSlot getAdSlot(UnionDrawVideoAdImpl impl){
        return impl.adSlot;
    }


    public static DrawVideoAdViewHolder getViewHolder(UnionDrawVideoAdImpl impl){
        return impl.viewHolder;
    }

    public static GDTDrawVideoAdViewHolder getGdtViewHolder(UnionDrawVideoAdImpl impl){
        return impl.gdtViewHolder;
    }

    public static KSDrawVideoAdViewHolder getKsViewHolder(UnionDrawVideoAdImpl impl){
        return impl.ksViewHolder;
    }

    public static TTDrawVideoAdViewHolder getTtViewHolder(UnionDrawVideoAdImpl impl){
        return impl.ttViewHolder;
    }

    public static LiquidDrawVideoAd getLiquidDrawVideoAd(UnionDrawVideoAdImpl impl){
        return impl.liquidDrawVideoAd;
    }

    /**
     * These read and write the single static timer shared by all instances.
     */
    public static CountDownTimer getCountDownTimer(){
        return countDownTimer;
    }

    /**
     * Returns the timer just stored, so the assignment can be used as an expression.
     */
    public static CountDownTimer setCountDownTimer(CountDownTimer timer){
        return countDownTimer = timer;
    }

    public static long getPlayStartTime(UnionDrawVideoAdImpl impl){
        return impl.playStartTime;
    }

    /**
     * Stores the start timestamp and returns it.
     */
    public static long setPlayStartTime(UnionDrawVideoAdImpl impl, long timestamp){
        impl.playStartTime = timestamp;
        return timestamp;
    }

    public static long getRemainingTime(UnionDrawVideoAdImpl impl){
        return impl.remainingTime;
    }

    /**
     * Stores and returns the new remainder. The tick handlers use this to lower it by 1000.
     */
    public static long setRemainingTime(UnionDrawVideoAdImpl impl, long time){
        impl.remainingTime = time;
        return time;
    }

    /**
     * Callbacks null-check these results before forwarding, since release clears both listeners.
     */
    public static InteractionListener getInteractionListener(UnionDrawVideoAdImpl impl){
        return impl.interactionListener;
    }

    public static VideoListener getVideoListener(UnionDrawVideoAdImpl impl){
        return impl.videoListener;
    }

    /**
     * Returns adInfo without a null check. Callers that read slotId from it need adInfo to be set.
     */
    public static AdInfo2 getAdInfoFrom(UnionDrawVideoAdImpl impl){
        return impl.adInfo;
    }

}
