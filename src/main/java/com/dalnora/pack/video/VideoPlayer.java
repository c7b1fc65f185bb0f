/*
 * Extends the JzvdStd player with a fixed layout, a start overlay and an end-of-video signal.
 * onProgress keeps remainingTime as duration minus position, and onStatePreparing and
 * onStatePlaying reset it to 0. onInfo uses that value to post ControlVideoMessageEvent(3) when
 * buffering starts near the end, the same event updateStartImage posts on auto-complete. The
 * poster is shown on a URL change and while preparing, then hidden once progress passes 2. Clicks
 * on the player are ignored, and the mobile-data warning is a one-time toast in place of the base
 * dialog.
 */
package com.dalnora.pack.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.R;

import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.message.ControlVideoMessageEvent;

import bus.MessageBus;

import app.util3.ActivityTracker;
import app.util3.Logger;

public class VideoPlayer extends JzvdStd {

    /**
     * Set in init; it stays null if the layout has no start_layout, which onStatePlaying checks
     * for.
     */
    public LinearLayout startLayout;

    /**
     * Milliseconds left in the current video, with 0 meaning not yet known.
     */
    public long remainingTime = 0;
    /**
     * Static, so every VideoPlayer shares it; the shown code never resets it once the toast has
     * appeared.
     */
    public static boolean wifiDialogShown;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // A fixed layout resource id that replaces the base layout; init looks up start_layout in
        // it.
        return 2131558625;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Jzvd.setVideoImageDisplayType(2);
        try {
            startLayout = findViewById(R.id.start_layout);
            // Any exception from the lookups is logged rather than failing init.
            startButton.setOnClickListener(null);
        } catch (Exception e) {
            Logger.logEvent("JZVD", "init error:" + e.getMessage());
        }
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long screen) {
        super.changeUrl(jzDataSource, screen);
        // Shows the poster again for the new source; onProgress hides it once playback passes 2.
        posterImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        Logger.logDebug("JZVD", "SmallVideoPlayer Error:" + what + " extra:" + extra);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // Buffering start with extra 1 posts event 3 only while remainingTime is known and below 5
        // minutes, in the milliseconds of duration and position.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && extra == 1) {
            if (remainingTime != 0 && remainingTime < 5 * 60 * 1000) {
                MessageBus.getInstance().post(new ControlVideoMessageEvent(3));
            }
        }
    }

    public void setOnVideoComplete(VideoCompleteListener videoCompleteListener) {
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Cleared so that a value from the previous source cannot trigger the near-end event in
        // onInfo.
        remainingTime = 0;
    }

    @Override
    public void changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying();
        posterImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (progress > 2 && posterImageView.getVisibility() == VISIBLE) {
            posterImageView.setVisibility(GONE);
        }
        // For example, a duration of 600000 and a position of 420000 give 180000, which is under
        // the 300000 limit onInfo checks, so a buffering start then posts event 3.
        remainingTime = duration - position;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Cleared on each move to playing; the next onProgress fills it in again.
        remainingTime = 0;
        if (startLayout != null && startLayout.getVisibility() == View.VISIBLE) {
            startLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterView, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterView, bottomPro, retryLayout);

        // Whatever the base chose, the bottom progress is shown, the loading and start views are
        // hidden, and the poster follows the posterView argument.
        bottomProgressBar.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(INVISIBLE);
        posterImageView.setVisibility(posterView);
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    @Override
    public void startVideo() {
        // Exceptions from the base startVideo, and from isPlay in the log line, are logged and
        // swallowed, so a failed start leaves the player in whatever state it reached.
        try {
            Logger.logEvent("bobge", "startVideo isPlay() " + isPlay());
            super.startVideo();
        } catch (Exception e) {
            Logger.logDebug("JZVD", "startVideo error:" + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reports whether the state is playing. As a side effect it shows startLayout while playing
     * and hides it in the normal state; other states leave it as it is.
     */
    public final boolean isPlay() {
        Logger.logEvent("bobge", "currentState:" + state);
        if (state == Jzvd.STATE_PLAYING) {
            startLayout.setVisibility(View.VISIBLE);
            return true;
        }
        if (state == Jzvd.STATE_NORMAL) {
            startLayout.setVisibility(View.GONE);
        }
        return false;
    }

    public interface VideoCompleteListener {
    }

    @Override
    public void updateStartImage() {
        // Replaces the base logic. In error the start button only goes invisible, so it keeps its
        // space. In states other than error, playing and auto-complete, the start button is left
        // untouched.
        if (state == Jzvd.STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == Jzvd.STATE_PLAYING) {
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(GONE);
            // Posts the same event 3 that onInfo sends for near-end buffering.
            MessageBus.getInstance().post(new ControlVideoMessageEvent(3));
        } else {
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public void showWifiDialog() {
        try {
            // Nothing is shown on Wi-Fi or once the base class's tip flag is set; wifiDialogShown
            // further limits the toast to one across all instances.
            if (!JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                if (wifiDialogShown) {
                    return;
                }
                wifiDialogShown = true;
                Toast toast = new Toast(BaseApplication.getAppContext());
                // The view is inflated from the activity that ActivityTracker returns, while the
                // toast uses the application context; a failure in either is logged by the catch
                // below.
                View inflate = LayoutInflater.from(ActivityTracker.getInstance().getActivity()).inflate(2131559070, null);
                TextView textView = inflate.findViewById(2131364187);
                textView.setText("当前非wifi环境，请注意流量消耗");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(inflate);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            Logger.logEvent("JZVD", "showWifiDialog error:" + e.getMessage());
        }

    }
}
