package com.lannevel.adx.sdk.ad.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The video player of ADX draw ads (a JZVD player): plays one URL and reports its states to a
 * VideoStateListener.
 */
public class DrawVideoPlayer extends JzvdStd {

    /** Play states of the ad video. */
    public interface VideoStateListener {
        /** startVideo was asked for. */
        void onStartPlay();

        /** The video is playing. */
        void onPlayStarted();

        /** Playing stopped (pause, error or end). */
        void onPlayStopped();

        void onError();

        /** The video played to its end. */
        void onComplete();

        /** The player is done with the video (after completion). */
        void onEnd();
    }

    private VideoStateListener listener;
    private boolean playing;

    public DrawVideoPlayer(Context context) {
        super(context);
    }

    public DrawVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoStateListenerListener(VideoStateListener listener) {
        this.listener = listener;
    }

    public void setVideoUrl(String url) {
        setUp(url, "");
    }

    @Override
    public void startVideo() {
        if (listener != null) {
            listener.onStartPlay();
        }
        super.startVideo();
    }

    private void stopped() {
        if (playing) {
            playing = false;
            if (listener != null) {
                listener.onPlayStopped();
            }
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (!playing) {
            playing = true;
            if (listener != null) {
                listener.onPlayStarted();
            }
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        stopped();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        stopped();
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        stopped();
        if (listener != null) {
            listener.onComplete();
            listener.onEnd();
        }
    }
}
