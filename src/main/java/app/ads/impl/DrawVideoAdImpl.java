/*
 * Wraps one bid as a draw video ad. render() builds the view once, binding the video player,
 * texts, icons and click handlers, and sends player events to the tracker and to the registered
 * listeners. When a play ends, startDetailAnimation resets the detail and card panels and runs the
 * detail animator, whose DetailAnimatorListener then brings the card in. The getters read the
 * bid's first native asset and fall back to empty strings, zero or null when the bid is missing or
 * does not qualify. destroy() releases the player and clears the bid, views, animator and
 * listeners.
 */
package app.ads.impl;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidAdDownloadListener;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.R;
import com.lannevel.adx.sdk.ad.video.DrawVideoPlayer;
import com.lannevel.adx.sdk.entity.AdItem;
import com.lannevel.adx.sdk.tracker.LiquidAdTracker;

import ad.ui.VideoAdViewHolder;
import adutil.AdBidHelper;

public final class DrawVideoAdImpl implements LiquidDrawVideoAd {

    /**
     * Holds the running detail animator. startDetailAnimation replaces it on each call, and
     * destroy() cancels it.
     */
    public Animator animator;
    public AdItem.Bid bid;
    public boolean canInterruptVideoPlay;
    public LiquidAdDownloadListener downloadListener;
    public InteractionListener interactionListener;
    /**
     * Wall-clock milliseconds of the latest play start. onPlayStopped measures exposure from this
     * value and then resets it to 0.
     */
    public long playStartTime = 0;
    /**
     * Null until render() and again after destroy(). Callbacks that run late check it before
     * touching any view.
     */
    public VideoAdViewHolder viewHolder;
    public View view;
    public VideoCallbackListener videoCallbackListener;

    public DrawVideoAdImpl(AdItem.Bid bid) {
        this.bid = bid;
    }

    @Override
    public void render() {
        // The view is built only once, so later calls do nothing and onRenderSuccess fires only on
        // the first call.
        if (view == null) {
            view = LayoutInflater.from(AdTool.getAdTool().getContext()).inflate(R.layout.ad_draw_video, null);
            viewHolder = new VideoAdViewHolder(view);
            getVideoUrl();
            viewHolder.videoPlayer.setVisibility(View.VISIBLE);
            // This is a static field of the player library, so the value applies to every Jzvd
            // player, not only this one.
            Jzvd.NORMAL_ORIENTATION = 1;
            viewHolder.videoPlayer.setVideoUrl(getVideoUrl());
            viewHolder.videoPlayer.setVideoStateListenerListener(new DrawVideoPlayer.VideoStateListener() {
                @Override
                public void onPlayStarted() {
                    // A new play hides the completion and card panels left over from an earlier
                    // run before reporting show and impress.
                    playStartTime = System.currentTimeMillis();
                    if (viewHolder != null) {
                        viewHolder.completionLayout.setVisibility(View.GONE);
                        viewHolder.cardLayout.setVisibility(View.GONE);
                    }
                    if (bid != null) {
                        LiquidAdTracker.show(bid);
                        LiquidAdTracker.impress(bid);
                    }
                }
                @Override
                public void onPlayStopped() {
                    // The exposure time is the current time minus playStartTime. For example, a
                    // play that starts at 10000 and stops at 25000 reports 15000 ms.
                    LiquidAdTracker.exposure(bid, System.currentTimeMillis() - playStartTime);
                    playStartTime = 0;
                }
                @Override
                public void onError() {
                    if (videoCallbackListener != null) {
                        // Player errors reach the callback listener with the fixed codes 60009 and
                        // -1.
                        videoCallbackListener.onVideoError(60009, -1);
                    }
                }
                @Override
                public void onComplete() {
                    LiquidAdTracker.complete(bid);
                    if (viewHolder != null) {
                        // Shows the completion panel, whose action button replays the video
                        // through startVideo().
                        viewHolder.completionLayout.setVisibility(View.VISIBLE);
                    }
                    if (videoCallbackListener != null) {
                        videoCallbackListener.onVideoAdComplete();
                    }
                }
                @Override
                public void onEnd() {
                    if (viewHolder != null) {
                        // This is skipped after destroy(), because startDetailAnimation
                        // dereferences viewHolder without checking it.
                        startDetailAnimation(DrawVideoAdImpl.this);
                    }
                }
                @Override
                public void onStartPlay() {
                    if (videoCallbackListener != null) {
                        videoCallbackListener.onVideoAdStartPlay();
                    }
                }
            });
            // getIconUrl returns an empty string for a missing or non-native bid, and in that case
            // both icon views are hidden instead of loaded.
            if (!TextUtils.isEmpty(getIconUrl())) {
                Glide.with(AdTool.getAdTool().getContext()).load(getIconUrl()).into(viewHolder.detailIcon);
                Glide.with(AdTool.getAdTool().getContext()).load(getIconUrl()).into(viewHolder.cardAppIcon);
            } else {
                viewHolder.detailIcon.setVisibility(View.GONE);
                viewHolder.cardAppIcon.setVisibility(View.GONE);
            }
            viewHolder.detailTitle.setText(getTitle());
            viewHolder.detailDesc.setText(getDescription());
            viewHolder.detailAction.setText(getActiveText());

            viewHolder.cardAppName.setText(getTitle());
            viewHolder.cardAppDesc.setText(getDescription());
            viewHolder.cardAction.setText(getActiveText());

            // Appends the ad logo icon after the description text.
            Drawable drawable = AdTool.getAdTool().getContext().getResources().getDrawable(R.mipmap.draw_video_ad_logo_icon);
            // The logo is 28 x 16 dp, so at a density of 2.0 its bounds are 56 x 32 px.
            drawable.setBounds(0, 0, dpToPx(AdTool.getAdTool().getContext(), 28.0f),
                    dpToPx(AdTool.getAdTool().getContext(), 16.0f));
            ImageSpan span = new ImageSpan(drawable);
            SpannableString string = new SpannableString(" ad");
            // The span covers indices 1 to 3 of " ad". The leading space stays as a gap, and the
            // two letters are drawn as the logo image.
            string.setSpan(span, 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.detailDesc.append(string);
            viewHolder.detailAction.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The detail button reports its click with index 0 and the card button with 1.
                    // Each then tells the interaction listener, passing the bid's action code from
                    // getType().
                    AdBidHelper.reportClick(viewHolder.detailAction, bid, 0, downloadListener);
                    if (interactionListener != null) {
                        interactionListener.onAdClicked(v, getType());
                    }
                }
            });
            viewHolder.completionAction.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startVideo();
                }
            });
            viewHolder.cardAction.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AdBidHelper.reportClick(viewHolder.cardAction, bid, 1, downloadListener);
                    if (interactionListener != null) {
                        interactionListener.onAdClicked(view, getType());
                    }
                }
            });
            // The card button is selected from the start, while the detail button becomes selected
            // only 5 s into the detail animation.
            viewHolder.cardAction.setSelected(true);
            viewHolder.cardClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The card slides 1000 px to the left over 300 ms. A view's
                    // ViewPropertyAnimator keeps the listener set here for its later animations,
                    // such as the slide back to 0 in DetailAnimatorListener.
                    viewHolder.cardLayout.animate().translationX(-1000.0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Because that listener stays attached, this position check lets only
                            // a finished slide-out bring the detail panel back to 0.
                            if (viewHolder.cardLayout.getTranslationX() == -1000.0f) {
                                viewHolder.detailLayout.animate().translationX(0.0f).setDuration(300).start();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
            });
            if (interactionListener != null) {
                // The view is not attached or laid out yet at this point, so the width and height
                // passed are its pre-layout values.
                interactionListener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            }
        }
    }

    @Override
    public View getView() {
        // Detaches the view from any earlier parent so the caller can add it to a new container.
        // The result is null before render() and after destroy().
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void setVideoCallbackListener(VideoCallbackListener videoCallbackListener) {
        this.videoCallbackListener = videoCallbackListener;
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        this.canInterruptVideoPlay = canInterruptVideoPlay;
    }

    @Override
    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void setDownloadListener(LiquidAdDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public String getActiveText() {
        // Maps the bid's action code to a button label. Codes 3 to 5 share one label, 10 and 12
        // share another, and 9 and 11 each have their own. Codes 0, 1, 2, 6 to 8, any other code,
        // and a missing or non-native bid all get the default label.
        if (bid != null && AdBidHelper.isNativeAd(bid)) {
            switch (bid.getAction()) {
                case 0:
                    return "立即查看 >";
                case 1:
                case 2:
                case 6:
                case 7:
                case 8:
                default:
                    return "立即查看 >";
                case 3:
                case 4:
                case 5:
                    return "立即下载 >";
                case 9:
                    return "立即添加 >";
                case 10:
                case 12:
                    return "立即关注 >";
                case 11:
                    return "直接开聊 >";
            }
        } else {
            return "立即查看 >";
        }
    }

    @Override
    public String getDescription() {
        if (bid != null && AdBidHelper.isNativeAd(bid)) {
            // The native getters read only the first asset, so they rely on the assets list being
            // non-empty.
            return bid.getAdmnative().getAssets().get(0).getData();
        }
        return "";
    }

    @Override
    public double getDuration() {
        if (bid != null && AdBidHelper.isNativeAd(bid)) {
            return bid.getAdmnative().getAssets().get(0).getDuration();
        }
        return 0.0d;
    }

    @Override
    public String getExtraInfo() {
        // Unlike the native getters, the getters gated by isBidValid return null rather than an
        // empty string when the bid does not qualify.
        if (AdBidHelper.isBidValid(bid)) {
            return bid.getExtraInfo();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (bid != null && AdBidHelper.isNativeAd(bid)) {
            return bid.getAdmnative().getAssets().get(0).getLogoUrl();
        }
        return "";
    }

    @Override
    public String getId() {
        if (bid != null && AdBidHelper.isNativeAd(bid)) {
            return String.valueOf(bid.getAdmnative().getAdId());
        }
        return "";
    }

    @Override
    public String getPayload() {
        if (AdBidHelper.isBidValid(bid)) {
            return bid.getAdSystem();
        }
        return null;
    }

    @Override
    public String getTitle() {
        String title = "";
        if (bid != null && AdBidHelper.isNativeAd(bid)) {
            title = bid.getAdmnative().getAssets().get(0).getTitle();
            if (AdTool.getAdTool().isDebug()) {
                // In debug mode the ad system is appended in parentheses, so a title "T" with ad
                // system "S" becomes "T(S)".
                title = title + "(" + bid.getAdSystem() + ")";
            }
        }
        return title;
    }

    @Override
    public int getType() {
        if (bid != null && AdBidHelper.isNativeAd(bid)) {
            return bid.getAction();
        }
        return 0;
    }

    @Override
    public String getUuid() {
        if (AdBidHelper.isBidValid(bid)) {
            return bid.getUuid();
        }
        return null;
    }

    @Override
    public String getVideoUrl() {
        if (bid != null && AdBidHelper.isNativeAd(bid)) {
            return bid.getAdmnative().getAssets().get(0).getVideoUrl();
        }
        return "";
    }

    @Override
    public void destroy() {
        // The shared player is released only if this ad's player is the current one, which leaves
        // another ad's playback running.
        if (viewHolder != null && Jzvd.CURRENT_JZVD == viewHolder.videoPlayer) {
            Jzvd.releaseAllVideos();
        }
        bid = null;
        view = null;
        // viewHolder must be null before animator.cancel() below, since cancelling fires
        // DetailAnimatorListener.onAnimationEnd, which returns early only when viewHolder is null.
        viewHolder = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        interactionListener = null;
        downloadListener = null;
        videoCallbackListener = null;
    }

    @Override
    public void startVideo() {
        // Posting to the main looper lets callers use any thread. If destroy() has run by the time
        // the task executes, nothing happens; otherwise every other video is released first, so
        // only this one plays.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (viewHolder != null) {
                    Jzvd.releaseAllVideos();
                    viewHolder.videoPlayer.startVideo();
                }
            }
        });
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 28 dp at density
        // 2.625 gives 73.5 + 0.5, which is 74 px.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static void startDetailAnimation(DrawVideoAdImpl drawVideoAdData) {
        // The previous run is cancelled before the panels are reset, so the new run starts from
        // the state set below.
        if (drawVideoAdData.animator != null) {
            drawVideoAdData.animator.cancel();
            drawVideoAdData.animator = null;
        }
        // Resets to the starting layout: completion and card panels hidden, card parked at -1000,
        // detail panel visible at 0, and detail button hidden and unselected until the listener's
        // timers fire.
        drawVideoAdData.viewHolder.completionLayout.setVisibility(View.GONE);
        drawVideoAdData.viewHolder.cardLayout.setVisibility(View.GONE);
        drawVideoAdData.viewHolder.cardLayout.setTranslationX(-1000.0f);
        drawVideoAdData.viewHolder.detailLayout.setTranslationX(0.0f);
        drawVideoAdData.viewHolder.detailAction.setVisibility(View.GONE);
        drawVideoAdData.viewHolder.detailAction.setSelected(false);
        drawVideoAdData.viewHolder.detailLayout.setVisibility(View.VISIBLE);
        // A fresh animator is loaded on every call. Callers must ensure viewHolder is non-null,
        // because this method does not check it.
        drawVideoAdData.animator = AnimatorInflater.loadAnimator(AdTool.getAdTool().getContext(), R.animator.draw_video_detail_anim);
        drawVideoAdData.animator.setTarget(drawVideoAdData.viewHolder.detailLayout);
        drawVideoAdData.animator.addListener(new DetailAnimatorListener(drawVideoAdData));
        drawVideoAdData.animator.start();
    }
}
