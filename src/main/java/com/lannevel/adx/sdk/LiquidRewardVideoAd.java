package com.lannevel.adx.sdk;

import android.app.Activity;

/** An ADX rewarded video. */
public interface LiquidRewardVideoAd {
    String getId();

    void setInteractionListener(InteractionListener listener);

    /** Plays the video over activity; debug marks a preloaded (cached) ad. */
    void showRewardVideoAd(Activity activity, boolean debug);

    interface InteractionListener {
        void onAdShow();

        void onAdClick(int clickFlag);

        void onVideoComplete();

        void onRewardVerify();

        void onAdClose();
    }
}
