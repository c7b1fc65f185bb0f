/*
 * Stand-in for the SVGA player library (JitPack only, not on Maven Central): playback events of an
 * SVGAImageView.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
