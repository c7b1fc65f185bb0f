/*
 * Wraps one bid as a splash ad whose getView() builds a new view on every call. It reports fill
 * and show, loads the first asset's image, and starts a countdown on the skip button. The
 * countdown, the image click and the skip click share a timer, a main-thread handler and a
 * timedOut flag. A finished countdown triggers onAdSkip one second later, a skip click cancels
 * both the countdown and that pending skip and skips at once, and an image click stops the
 * countdown and reports a click.
 */
package app.ads.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidAdDownloadListener;
import com.lannevel.adx.sdk.LiquidSplashAd;
import com.lannevel.adx.sdk.R;
import com.lannevel.adx.sdk.entity.AdItem;
import com.lannevel.adx.sdk.tracker.LiquidAdTracker;

import java.util.concurrent.TimeUnit;

import app.pkg.CountDownTimer2;
import adutil.AdBidHelper;

public final class SplashAdImpl implements LiquidSplashAd {

    public AdItem.Bid bid;
    public LiquidAdDownloadListener downloadListener;
    public InteractionListener interactionListener;

    public SplashAdImpl(AdItem.Bid bid) {
        this.bid = bid;
    }

    @Override
    public String getUuid() {
        if (AdBidHelper.isBidValid(bid)) {
            return bid.getUuid();
        }
        return null;
    }

    @Override
    public String getExtraInfo() {
        if (AdBidHelper.isBidValid(bid)) {
            return bid.getExtraInfo();
        }
        return null;
    }

    @Override
    public int getType() {
        if (bid != null && AdBidHelper.isNativeAd(bid)) {
            return bid.getAction();
        }
        return 0;
    }

    @Override
    public void setDownloadListener(LiquidAdDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public View getView() {
        // Without a bid, no view is built and nothing is tracked.
        if (this.bid == null) {
            return null;
        }
        long waitTime = this.bid.getSlotWaitTime();
        final View view = LayoutInflater.from(AdTool.getAdTool().getContext()).inflate(R.layout.ad_view_type_splash, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.splash_image);
        final TextView jumpButton = (TextView) view.findViewById(R.id.splash_jump_button);
        final String jumpText = AdTool.getAdTool().getContext().getResources().getString(R.string.splash_ad_jump);
        jumpButton.setText(
                Html.fromHtml(TextUtils.isEmpty(jumpText) ? ""
                        : String.format(jumpText, TimeUnit.MILLISECONDS.toSeconds(waitTime)))
        );
        LiquidAdTracker.fill(bid);
        LiquidAdTracker.show(bid);
        AdItem.Bid.Admnative.Assets.Img image = this.bid.getAdmnative().getAssets().get(0).getImg();
        // Falls back to the second image. If both are null, the image view keeps whatever the
        // layout gives it.
        if (image == null) {
            image = this.bid.getAdmnative().getAssets().get(0).getImg2();
        }
        if (image != null) {
            Glide.with(imageView.getContext())
                    .load(image.getUrl())
                    .placeholder(R.drawable.ad_splash_default_bg)
                    .error(R.drawable.ad_splash_default_bg)
                    .into(imageView);
        }
        // Counts down on the skip button and skips the ad once the wait time is over.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes share a mutable flag, since captured
        // locals must be effectively final.
        final boolean[] timedOut = new boolean[1];
        // The timer is one second shorter than waitTime. The remaining second is spent in onFinish
        // before the delayed skip.
        final CountDownTimer2 timer = new CountDownTimer2(waitTime - 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String text = "";
                // Adds one to the rounded seconds left. For example, 2990 ms rounds to 3 and shows
                // 4, matching the total that includes the final second.
                int seconds = (int) Math.round((double) millisUntilFinished / 1000.0) + 1;
                if (!TextUtils.isEmpty(jumpText)) {
                    text = String.format(jumpText, seconds);
                }
                jumpButton.setText(Html.fromHtml(text));
            }

            @Override
            public void onFinish() {
                jumpButton.setText(Html.fromHtml(String.format(jumpText, 1)));
                // The automatic path reports timeover instead of skip and shows 1 while the last
                // second runs.
                LiquidAdTracker.timeover(bid);
                timedOut[0] = true;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (interactionListener != null) {
                            interactionListener.onAdSkip();
                        }
                    }
                }, 1000);
            }
        };
        timer.start();
        imageView.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {
                // Stopping the countdown keeps the ad from reaching its timed skip while the click
                // is handled. The click is reported with index 0.
                timer.cancel();
                if (interactionListener != null) {
                    interactionListener.onAdClick(view);
                }
                AdBidHelper.reportClick(imageView, bid, 0, downloadListener);
            }
        });
        jumpButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // A manual skip reports skip (unless the countdown already reported timeover) and
                // stops the countdown and the pending timed skip, so onAdSkip runs once.
                if (!timedOut[0]) {
                    LiquidAdTracker.skip(bid);
                }
                timer.cancel();
                handler.removeCallbacksAndMessages(null);
                if (interactionListener != null) {
                    interactionListener.onAdSkip();
                }
            }
        });
        if (interactionListener != null) {
            // onAdShow reaches only a listener that was set before getView() was called.
            interactionListener.onAdShow(view);
        }
        this.bid.getSlotId();
        return view;
    }
}
