/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; JitPack only, not on Maven Central).
 * One highlighted view of a guide page: its shape, corner radius and padding (px) and options.
 */
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {

    public final View view;
    public final Shape shape;
    public final int round;
    public final int padding;
    public final HighlightOptions options;

    public HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public enum Shape {
        ROUND_RECTANGLE
    }
}
