/*
 * A TextView that paints an outline behind its text. The stroke_color and stroke_width attributes
 * configure a separate stroke-style TextPaint at construction. onDraw copies the text paint's
 * size, typeface, flags and alpha into it, draws each laid-out line with that paint, and then lets
 * the normal TextView drawing fill the text on top. The setters update the paint and redraw.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalnora.pack.utils.DensityUtils;
import com.dalvobex.bwgw.R;

public class StrokeTextView extends AppCompatTextView {
    private TextPaint strokePaint;//画笔

    private int strokeColor = Color.BLACK;//勾边颜色
    /**
     * Stays 0 when the view is built in code without attributes, which turns the outline off until
     * setStrokeWidth is called; from XML the default is 3 dp.
     */
    private float strokeWidth = 0;//勾边宽度

    public StrokeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            // The TypedArray is recycled right after reading because it comes from a shared pool.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            strokeColor = typedArray.getColor(R.styleable.StrokeTextView_stroke_color, Color.BLACK);
            strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_stroke_width, DensityUtils.dpToPx(context, 3.0F));
            typedArray.recycle();
        }

        strokePaint = new TextPaint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);//设置画笔为勾边模式
        strokePaint.setStrokeWidth(strokeWidth);//设置勾边宽度
        strokePaint.setColor(strokeColor);//设置勾边颜色
    }
    @Override
    public void onDraw(Canvas canvas) {

        // A width of 0 or less skips the outline, leaving plain TextView drawing.
        if (strokeWidth > 0) {
            //获取TextView中的Paint对象
            TextPaint paint = getPaint();

            paint.setStyle(Paint.Style.FILL);//设置为Fill模式，为了获得原TextView中Paint的属性。

            //获取TextView中Paint的各种属性，为StrokeText的Paint设置参数
            strokePaint.setTextSize(paint.getTextSize());
            strokePaint.setTypeface(paint.getTypeface());
            strokePaint.setFlags(paint.getFlags());
            strokePaint.setAlpha(paint.getAlpha());

            //绘制勾边
            Layout layout = getLayout();
            if (layout != null) {
                CharSequence text = layout.getText();
                // The outline follows each laid-out line, so wrapping, gravity and padding match the text.
                float left = getCompoundPaddingLeft();
                // getBaseline() is the first line's baseline in view coordinates, so subtracting
                // the layout's own first baseline gives the layout's vertical offset. With
                // baseline 60 and layout baseline 40 the offset is 20, and a second line at layout
                // baseline 90 is drawn at 110.
                float top = getBaseline() - layout.getLineBaseline(0);
                for (int i = 0; i < layout.getLineCount(); i++) {
                    // getLineVisibleEnd leaves out trailing whitespace, so no stroke is drawn for
                    // it.
                    canvas.drawText(text, layout.getLineStart(i), layout.getLineVisibleEnd(i),
                            left + layout.getLineLeft(i), top + layout.getLineBaseline(i), strokePaint);
                }
            }
        }

        // The fill is drawn after the stroke, so it covers the inner half of the outline and only
        // the outer half shows.
        super.onDraw(canvas);
    }

    //设置勾边颜色
    public void setStrokeColor(int color) {
        strokeColor = color;
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    //设置勾边宽度
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

}
