package com.lannevel.union.sdk;

import android.app.Activity;

/** A loaded full-screen video (or a full-screen feed / splash / interstitial used as one). */
public interface UnionFullScreenVideoAd extends UnionAd {

    void setUnionFullScreenAdInteractionListener(UnionFullScreenAdInteractionListener listener);

    UnionFullScreenAdInteractionListener getAdInteractionListener();

    void showFullScreenVideoAd(Activity activity);

    String getId();

    boolean isApp();

    boolean isClose();

    interface UnionFullScreenVideoAdListener {
        void onError(int code, String message);

        /** A null ad means nothing was filled. */
        void onLoad(UnionFullScreenVideoAd ad);
    }

    interface UnionFullScreenAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();

        void onWatchAgain();
    }
}
