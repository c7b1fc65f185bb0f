/*
 * A custom View that draws a wheel of eight 45-degree sectors in two alternating colors.
 * setExpressViewWidth stores a width in dp and requests a new layout and a redraw. onMeasure then
 * makes the view a square of that width in pixels, or measures normally when the width is 0 or
 * less. onDraw centres the largest square that fits and fills it with the sectors.
 */
package com.lannevel.union.sdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The lucky-wheel decoration of template 104 feed ads: an eight-sector wheel sized to the ad's
 * express width (dp; 0 keeps the layout's size).
 */
public class LotteryView extends View {
    private static final int[] COLORS = {0xFFFFD54F, 0xFFFF7043};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int expressViewWidth;

    public LotteryView(Context context) {
        super(context);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sizes the wheel to widthDp (a square of that many dp). */
    public void setExpressViewWidth(int widthDp) {
        this.expressViewWidth = widthDp;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expressViewWidth > 0) {
            // dp to px, truncated: 300 dp at density 2.75 gives 825 px for both sides. The measure
            // specs are ignored here, so a parent's limits do not shrink the view.
            int px = (int) (expressViewWidth * getResources().getDisplayMetrics().density);
            setMeasuredDimension(px, px);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fits the smaller side: in a 900x600 view size is 600, so the oval spans x 150 to 750 and
        // y 0 to 600.
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        for (int i = 0; i < 8; i++) {
            // Even sectors take the first color and odd ones the second. drawArc starts at the 3
            // o'clock direction and runs clockwise, so sector 0 covers 0 to 45 degrees.
            paint.setColor(COLORS[i % 2]);
            canvas.drawArc(oval, i * 45, 45, true, paint);
        }
    }
}
