/*
 * Stand-in for the SVGA player library (JitPack only, not on Maven Central): an ImageView that shows
 * a plain translucent placeholder for the movie (no vector drawing) and runs its frame clock on the
 * main looper, so SVGACallback gets onStep per frame, onRepeat per further loop and onFinished
 * after the last loop. Loops of 0 or less repeat without end.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private static final int PLACEHOLDER_COLOR = 0x33FFFFFF;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::nextFrame;
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private int frame;
    private int loopsDone;
    private boolean running;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stop();
        this.videoItem = videoItem;
        frame = 0;
        setImageDrawable(videoItem == null ? null : new ColorDrawable(PLACEHOLDER_COLOR));
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the given frame; with andPlay the movie plays on from it. Started on the last frame
     * there is nothing left to play (unless it loops without end), so it just stays there.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        stop();
        if (videoItem == null) {
            return;
        }
        int last = videoItem.getFrames() - 1;
        this.frame = Math.max(0, Math.min(frame, last));
        step();
        if (andPlay && (this.frame < last || loops <= 0)) {
            loopsDone = 0;
            running = true;
            handler.postDelayed(tick, frameMillis());
        }
    }

    private void nextFrame() {
        if (!running || videoItem == null) {
            return;
        }
        if (frame < videoItem.getFrames() - 1) {
            frame++;
        } else {
            loopsDone++;
            if (loops > 0 && loopsDone >= loops) {
                running = false;
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            if (callback != null) {
                callback.onRepeat();
            }
            frame = 0;
        }
        step();
        handler.postDelayed(tick, frameMillis());
    }

    private void step() {
        if (callback != null) {
            callback.onStep(frame, (frame + 1) / (double) videoItem.getFrames());
        }
    }

    private long frameMillis() {
        return Math.max(1, 1000 / videoItem.fps);
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
