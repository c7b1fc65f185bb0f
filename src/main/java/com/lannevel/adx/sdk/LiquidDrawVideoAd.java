/*
 * Contract for a vertical video ad. Getters expose the creative's texts and media URLs. The
 * outcome of render arrives through InteractionListener, with the rendered width and height on
 * success. Playback events go to VideoCallbackListener.
 */
package com.lannevel.adx.sdk;

import android.view.View;

/** An ADX draw (vertical video) creative. */
public interface LiquidDrawVideoAd {
    void render();

    View getView();

    void startVideo();

    void destroy();

    String getId();

    String getUuid();

    String getTitle();

    String getDescription();

    String getIconUrl();

    String getVideoUrl();

    String getActiveText();

    String getExtraInfo();

    String getPayload();

    int getType();

    /** Video length, seconds. */
    double getDuration();

    void setCanInterruptVideoPlay(boolean canInterruptVideoPlay);

    void setInteractionListener(InteractionListener listener);

    void setVideoCallbackListener(VideoCallbackListener listener);

    /**
     * Reports whether a click on an app ad opened its store page or opened the already installed
     * app.
     */
    void setDownloadListener(LiquidAdDownloadListener listener);

    interface InteractionListener {
        void onAdShow(View view, int type);

        void onAdClicked(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String message, int code);
    }

    interface VideoCallbackListener {
        void onVideoAdStartPlay();

        void onVideoAdComplete();

        void onVideoError(int errorCode, int extraCode);
    }
}
