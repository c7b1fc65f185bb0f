/*
 * A RelativeLayout that the user can drag around its parent. It is clamped only at the parent's
 * top and bottom, and on release it snaps horizontally to the left or right side. onTouchEvent
 * tracks each gesture: ACTION_DOWN records the start point and the parent size, ACTION_MOVE
 * repositions the view with layout, and ACTION_UP stores the final left and top as margins, then
 * animates to the nearer side. isDragging is set during moves and feeds isAtEdge, which decides
 * both whether to snap and whether events reach the base RelativeLayout handling.
 */
package com.dalnora.pack.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class DragView extends RelativeLayout implements View.OnClickListener {
    public int measuredWidth = 0;// 控件宽度
    public int measuredHeight = 0;// 控件高度
    /**
     * Holds the last raw screen X. It is a field because ACTION_UP uses it to pick the side to
     * snap to.
     */
    public int rawX;
    public int downX;
    public int downY;
    /**
     * These are the target bounds from the latest move; ACTION_UP copies left and top into the
     * margins.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int parentHeight;// 父控件高度
    public int parentWidth;// 父控件宽度
    public int downRawX;
    public int downRawY;
    /**
     * After a gesture that moved, this stays true until the next ACTION_DOWN resets it.
     */
    public boolean isDragging = false;
    public boolean tapPending;
    public CountDownTimer timer;
    public final String leftTag = "LEFT";
    public final String rightTag = "RIGHT";


    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {

    }

    /**
     * Records the measured sizes only on the first measure, while measuredWidth is 0. Later size
     * changes are ignored.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measuredWidth == 0) {
            measuredWidth = getMeasuredWidth();
            measuredHeight = getMeasuredHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        rawX = (int) event.getRawX();// 相对于屏幕左上角的偏移量
        int rawY = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Cancels any timer left over from an earlier gesture before the new one starts.
                tapPending = false;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                isDragging = false;
                //防止事件传递控件被拦截不能移动
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = x;// 相对于控件左上角的参照点，用于判断滑动位置是否超出界限
                downY = y;
                // 获取相对屏幕的坐标，即以屏幕左上角为原点
                downRawX = rawX;
                downRawY = rawY;
                // The parent size is captured once per gesture. While either dimension is 0, moves
                // only clear isDragging.
                if (getParent() != null) {
                    parentHeight = ((ViewGroup) getParent()).getHeight();
                    parentWidth = ((ViewGroup) getParent()).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHeight > 0 && parentWidth != 0) {
                    isDragging = true;
                    final int dx = rawX - downRawX;
                    final int dy = rawY - downRawY;
                    int distancePow2 = (int) Math.sqrt(dx * dx + dy * dy);
                    // Only a zero distance from the down point fails to count as a drag. The
                    // deltas are integers, so any nonzero move gives at least 1 and moves the
                    // view.
                    if (distancePow2 == 0) {
                        isDragging = false;
                    } else {
                        // 向左与负数相加，向右与正数相加
                        int offsetX = x - downX;
                        int offsetY = y - downY;
                        // x and y are local to the view, which moves with the finger, so x - downX
                        // is the shift since the last layout, not since the down event.
                        left = getLeft() + offsetX;
                        top = getTop() + offsetY;
                        right = getRight() + offsetX;
                        bottom = getBottom() + offsetY;
                        // Only vertical bounds are clamped. For example, top -15 becomes 0 with
                        // bottom measuredHeight; the horizontal position is not limited here.
                        if (top <= 0) {
                            top = 0;
                            bottom = measuredHeight;
                        }
                        // Past the bottom, the view is pinned so its bottom equals parentHeight.
                        // For example, parentHeight 1600 and height 200 give top 1400.
                        if (bottom >= parentHeight) {
                            top = parentHeight - measuredHeight;
                            bottom = parentHeight;
                        }
                        layout(left, top, right, bottom);
                    }
                } else {
                    isDragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The margins keep the dragged position through later layout passes, which would
                // otherwise put the view back where its layout params place it.
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                layoutParams.setMargins(left, top, 0, 0);
                setLayoutParams(layoutParams);
                if (!isAtEdge()) {
                    // The side is chosen by the finger's raw screen X against half the parent
                    // width. Example: with parent 1080, width 120, getX 500 and rawX 600, the view
                    // moves right by 1080 - 120 - 500 = 460, ending at x 960.
                    if (rawX >= parentWidth / 2) {
                        // 靠右吸附
                        animate().setInterpolator(new LinearInterpolator())
                                .setDuration(100)
                                .xBy(parentWidth - measuredWidth - getX())
                                .start();
                    } else {
                        // 靠左吸附
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0.0f);
                        // The left snap animates x from its current value to 0 over 100 ms.
                        oa.setInterpolator(new LinearInterpolator());
                        oa.setDuration(100);
                        oa.start();
                    }
                }

                break;

        }
        // Returns true in every case except when isAtEdge holds and the base handler returns
        // false. Because of short-circuiting, RelativeLayout's own click handling only sees events
        // while the view rests at an edge and is not being dragged.
        return !(isAtEdge() && !super.onTouchEvent(event));
    }

    /**
     * 是否抬起后在边缘位置
     */
    public final boolean isAtEdge() {
        // The right edge matches only on exact float equality with parentWidth - getWidth(). After
        // a drag, isDragging keeps this false until the next ACTION_DOWN.
        return !isDragging && (getX() <= 0 || getX() == parentWidth - getWidth());
    }

    public void setOnClickListenerL(DragClickListener listener) {
    }

    public interface DragClickListener {



    }
}
