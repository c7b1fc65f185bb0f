package com.lannevel.adx.sdk;

import android.view.View;

/** An ADX splash creative. */
public interface LiquidSplashAd {
    String getUuid();

    String getExtraInfo();

    int getType();

    /** The splash view (counts down and skips by itself). */
    View getView();

    void setInteractionListener(InteractionListener listener);

    void setDownloadListener(LiquidAdDownloadListener listener);

    interface InteractionListener {
        void onAdClick(View view);

        void onAdShow(View view);

        void onAdSkip();

        void onAdTimeOver();
    }
}
