/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; JitPack only, not on Maven Central).
 * One page of a guide: the highlighted views, the layout shown over them, whether a tap anywhere
 * goes on, and the listener told once the layout is inflated.
 */
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.core.Controller;

import java.util.ArrayList;
import java.util.List;

import app.guide.listener.GuideShowListener;

public class GuidePage {

    public final List<HighLight> highLights = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int layoutResId;
    public GuideShowListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLight(view, HighLight.Shape.ROUND_RECTANGLE, 0, 0, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, round, padding, options));
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        this.layoutResId = resId;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(GuideShowListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    /** Called by the Controller with the inflated layout (or the overlay when there is none). */
    public void onLayoutInflated(View view, Controller controller) {
        if (onLayoutInflatedListener != null) {
            onLayoutInflatedListener.onShow(view, controller);
        }
    }
}
