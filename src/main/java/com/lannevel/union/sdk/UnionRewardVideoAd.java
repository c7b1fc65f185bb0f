/*
 * Describes a loaded rewarded video. The caller sets a UnionRewardAdInteractionListener, then
 * calls showRewardVideoAd with an activity. Playback events come back through that listener,
 * including onRewardVerify with amount, type and transaction id. Loading reports through
 * UnionRewardVideoAdListener, with either an error code and message or the ad.
 */
package com.lannevel.union.sdk;

import android.app.Activity;

/** A loaded rewarded video. */
public interface UnionRewardVideoAd extends UnionAd {

    void setUnionRewardAdInteractionListener(UnionRewardAdInteractionListener listener);

    UnionRewardAdInteractionListener getAdInteractionListener();

    void showRewardVideoAd(Activity activity);

    String getId();

    boolean isApp();

    int getProType();

    boolean isClose();

    /** 2 when the ad came from bidding, else 1. */
    int getAdIndex();

    interface UnionRewardVideoAdListener {
        void onError(int code, String message);

        /** A null ad means nothing was filled. */
        void onLoad(UnionRewardVideoAd ad);
    }

    interface UnionRewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        /**
         * transId identifies the rewarded show the verdict belongs to.
         */
        void onRewardVerify(boolean rewardVerify, int rewardAmount, int rewardType, String transId);

        void onSkippedVideo();

        void onWatchAgain();
    }
}
