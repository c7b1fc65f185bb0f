package com.lannevel.union.sdk;

import android.view.View;

import java.util.List;

/** A loaded banner ad. */
public interface UnionBannerAd extends UnionAd {

    /** The banner's view, to be added to the app's layout. */
    View getView();

    void setInteractionListener(InteractionListener listener);

    InteractionListener getInteractionListener();

    interface UnionBannerAdListener {
        void onError(int code, String message);

        void onLoad(List<UnionBannerAd> ads);
    }

    interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();
    }
}
