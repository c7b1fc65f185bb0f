/*
 * Draws a circular progress ring with a centered percentage and an optional title below it.
 * Progress is stored only as sweepAngle, a negative angle in degrees: setProgress derives it from
 * a 0 to 100 value and getProgress converts it back to a fraction of a full turn. onDraw paints a
 * grey full ring, then the progress arc in ringColor or, when ringColor is 0, in a cached
 * two-color vertical gradient, and finally the text. Each setter stores its value and calls
 * invalidate so the change is drawn on the next frame.
 */
package com.dalnora.pack.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dalvobex.bwgw.R;

public class CustomizeProgressBarView extends View {

    public String logTag = "CustomizeProgressBarView: ";
    /**
     * A single Paint is shared by the ring, the arc and the text, so each drawing step sets the
     * style, color and shader it needs.
     */
    public final Paint paint;
    public float sweepAngle;
    public int ringColor;
    public int ringWidth;
    public String progressTitle;
    public final RectF ringRect;
    public Rect textBounds;

    public CustomizeProgressBarView(Context context) {
        this(context, null);
    }


    public AnimatorSet animatorSet = null;


    /**
     * ringColor defaults to 0, which selects the gradient path in onDraw. ringWidth defaults to 20
     * pixels when the attribute is absent.
     */
    public CustomizeProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        ringColor = typedArray.getColor(R.styleable.CircularProgressView_ringColor, 0);
        ringWidth = (int) typedArray.getDimension(R.styleable.CircularProgressView_ringWidth, 20);
        progressTitle = typedArray.getString(R.styleable.CircularProgressView_progressTitle);
        typedArray.recycle();

        sweepAngle = 0;

        paint = new Paint();
        paint.setAntiAlias(true);

        ringRect = new RectF();

        textBounds = new Rect();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This is the radius to the stroke's center line. Example: a 300x200 canvas with ringWidth
        // 20 gives 200/2 - 20/2 = 90.
        int radius = Math.min(canvas.getHeight(), canvas.getWidth()) / 2 - ringWidth / 2;

        float centerX = (float) canvas.getWidth();
        float centerY = (float) (canvas.getHeight());
        // Centers a square of side 2*radius. For the 300x200 example: left = (300 - 180)/2 = 60,
        // top = (200 - 180)/2 = 10, right 240, bottom 190.
        float left = (centerX - 2 * radius) / 2;
        float top = (centerY - 2 * radius) / 2;
        float right = left + 2 * radius;
        float bottom = top + 2 * radius;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Insets by half the stroke, so the example rectangle becomes 70, 20, 230, 180. Integer
        // division drops the half pixel when the width is odd.
        ringRect.set(left + ringWidth / 2, // Adjust left coordinate
                top + ringWidth / 2, // Adjust top coordinate
                right - ringWidth / 2, // Adjust right coordinate
                bottom - ringWidth / 2); // Adjust bottom coordinate



        // Draw background ring
        paint.setColor(Color.GRAY);
        canvas.drawArc(ringRect, 0, 360, false, paint);

        // Draw progress arc
        if(ringColor != 0) {
            paint.setColor(ringColor);
            // The arc starts at -90 degrees, the top of the ring, and the negative sweep draws it
            // counterclockwise.
            canvas.drawArc(ringRect, -90, -sweepAngle, false, paint);
        }else {
            // The gradient is built once from the top and bottom of the first gradient draw and
            // then reused, so it is not rebuilt when the view is resized.
            if(progressGradient == null) {
                int startColor = Color.parseColor("#B4ED50");
                int endColor = Color.parseColor("#429321");
                progressGradient = new LinearGradient(0, top, 0, bottom, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
            }
            paint.setShader(progressGradient);

            canvas.drawArc(ringRect, -90, -sweepAngle, false, paint);
        }


        // Draw number text
        int percent = -(int)(sweepAngle / 3.6);
        // The percentage is the negated sweepAngle divided by 3.6 and cast to int, so a stored
        // -180 gives about 50. The cast truncates, so a quotient that falls just short of a whole
        // number shows one less.
        String progress = percent + "%";

        // Clears the shader so the text uses a plain color. Without this, the next frame's grey
        // ring and solid-color arc would still be painted with the old gradient.
        paint.setShader(null);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        paint.setTextSize(spToPx(30)); // Set text size to 30sp
        paint.getTextBounds(progress, 0, progress.length(), textBounds);
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();



        // With no title, the percentage is centered. The bounds height is added before halving so
        // the baseline sits half a glyph height below the center.
        if(progressTitle == null || progressTitle.isEmpty()) {
            int textX = (canvas.getWidth() - textWidth) / 2;
            int textY = (canvas.getHeight() + textHeight) / 2;
            canvas.drawText(progress, textX, textY, paint);
        }else {
            // With a title, the percentage moves 20dp up and the 16sp title sits 20dp below the
            // center. textBounds is measured again for the title because it is reused.
            int textX = (canvas.getWidth() - textWidth) / 2;
            float textY = (canvas.getHeight() + textHeight) / 2 - dpToPx(20);
            canvas.drawText(progress, textX, textY, paint);

            paint.setTextSize(spToPx(16)); // Set text size to 16sp
            paint.getTextBounds(progressTitle, 0, progressTitle.length(), textBounds);
            int textTitleWidth = textBounds.width();
            int textTitleHeight = textBounds.height();

            int textTitleX = (canvas.getWidth() - textTitleWidth) / 2;
            float textTitleY = (canvas.getHeight() + textTitleHeight) / 2 + dpToPx(20);
            canvas.drawText(progressTitle, textTitleX, textTitleY, paint);
        }
    }
    public LinearGradient progressGradient;


    /**
     * Maps 0..100 onto 0..-360 degrees; for example, 25 gives -90. Only values above 100 are
     * capped, at a full ring.
     */
    public void setProgress(float progress) {
        sweepAngle = (progress * -360) / 100;

        // Limit the sweepAngle to prevent it from going over 360 degrees
        if (sweepAngle < -360) {
            sweepAngle = -360;
        }
        invalidate();
    }



    public void setProgressTitle(String title) {
        progressTitle = title;
        invalidate();
    }


    /**
     * Returns a fraction, not a percentage: after setProgress(50) it returns 0.5.
     */
    public float getProgress() {
        return sweepAngle / -360;
    }


    public void setRingColor(int color) {
        ringColor = color;
        invalidate();
    }

    public int getRingColor() {
        return ringColor;
    }

    /**
     * The width is in pixels and is used for both the stroke and the radius inset on the next
     * draw.
     */
    public void setRingWidth(int width) {
        ringWidth = width;
        invalidate();
    }

    public int getRingWidth() {
        return ringWidth;
    }
    /**
     * Converts through the current display metrics, so sp values follow the user's font scale
     * setting.
     */
    public final float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics());
    }

    public final float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
