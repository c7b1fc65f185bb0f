package com.lannevel.union.sdk;

import android.view.View;

import java.util.List;

/** A loaded draw (full-screen vertical video) ad. */
public interface UnionDrawVideoAd extends UnionAd {

    String getId();

    String getTitle();

    String getSource();

    int getProType();

    View getDrawView();

    /** Video length, seconds. */
    double getVideoDuration();

    void render();

    void resume();

    void release();

    void destroy();

    void setInteractionListener(InteractionListener listener);

    void setVideoListener(VideoListener listener);

    void setCustomItemClickListener(CustomItemClickListener listener);

    interface UnionDrawVideoAdListener {
        void onError(int code, String message);

        void onLoad(List<UnionDrawVideoAd> ads);
    }

    interface InteractionListener {
        void onAdShow(View view, int type);

        void onAdClick(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String message, int code);
    }

    interface VideoListener {
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onVideoError(int errorCode, int extraCode);

        void onProgressUpdate(long current, long duration);
    }

    /**
     * Clicks on the ad's title area (with the ad's interaction / pattern type) and the answer to
     * the download confirmation of an app ad.
     */
    interface CustomItemClickListener {
        void onTitleClick(int type);

        void onDownload();

        void onCancel();
    }
}
