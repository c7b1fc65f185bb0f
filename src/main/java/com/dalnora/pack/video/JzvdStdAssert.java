/*
 * Configures a JzvdStd player for display only. Playback starts as soon as the media is prepared.
 * The poster covers the video until progress passes 2. Touches, the start button and the
 * mobile-data dialog are all suppressed. Control visibility is forced again after each base-class
 * update, so the start, loading, replay and retry views and the top container stay hidden whatever
 * the base class passes in.
 */
package com.dalnora.pack.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import app.util3.Logger;

public class JzvdStdAssert extends JzvdStd {

    public JzvdStdAssert(Context context) {
        super(context);
    }

    public JzvdStdAssert(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Called statically, so the display type applies to the whole class, not to this instance
        // alone.
        Jzvd.setVideoImageDisplayType(2);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        startButton.setVisibility(GONE);
        try {
            startButton.setOnClickListener(null);
        } catch (Exception e) {
            Logger.logEvent("JZVD", "init error:" + e.getMessage());
        }
    }

    @Override
    public void onPrepared() {
        // Skips the base onPrepared and goes straight to the playing state; when preloading is
        // set, the media is not started here.
        state = STATE_PREPARED;
        if (!preloading) {
            mediaInterface.start();
            preloading = false;
        }
        onStatePlaying();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // From a progress of 3 upward the poster is hidden; setAllControlsVisiblity shows it again
        // on the next control update.
        if (progress > 2 && posterImageView.getVisibility() == VISIBLE) {
            posterImageView.setVisibility(GONE);
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterView, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(GONE, bottomCon, startBtn, loadingPro, posterView, GONE, retryLayout);
        // Forced visible on every call whatever posterView says; the next onProgress past 2 hides
        // it again.
        posterImageView.setVisibility(VISIBLE);
        loadingProgressBar.setVisibility(GONE);
        startButton.setVisibility(GONE);
        replayTextView.setVisibility(GONE);
        mRetryLayout.setVisibility(GONE);
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        startButton.setVisibility(GONE);
        replayTextView.setVisibility(GONE);
    }

    @Override
    public void showWifiDialog() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so the base class's own touch handling never runs.
        return true;
    }
}
