/*
 * A RelativeLayout that the user drags inside its parent and that slides sideways when released.
 * ACTION_DOWN records the start point and the parent size. ACTION_MOVE shifts the layout by the
 * finger's offset and keeps the top and bottom inside the parent. ACTION_UP stores the position as
 * margins and, unless the view already sits at an edge, animates it to the left edge or to
 * parentWidth minus edgeWidthPx. The dragging flag is cleared on down and set by real moves, and
 * through isAtEdge() it decides whether a touch also reaches the normal click handling.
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

import com.blankj.utilcode.util.SizeUtils;

public class DragView2 extends RelativeLayout implements View.OnClickListener {
    /**
     * Touch point at ACTION_DOWN in view-local coordinates; every move measures its offset from
     * it.
     */
    public int downX;
    public int downY;
    /**
     * Bounds from the latest ACTION_MOVE. ACTION_UP reuses viewLeft and viewTop as margins, so a
     * release without a move keeps the values from the previous drag, which are zero before any
     * drag.
     */
    public int viewTop;
    public int viewLeft;
    public int viewRight;
    public int viewBottom;
    public int downRawY;
    public int downRawX;
    public int edgeWidthPx; // 探条宽度
    public int minHeightPx; // 探条高度
    public final String directionRight = "RIGHT";
    public final String directionLeft = "LEFT";
    /**
     * Parent size captured on each ACTION_DOWN; a zero value makes ACTION_MOVE skip the event
     * without counting it as a drag.
     */
    public int parentHeight;
    public int parentWidth;
    /**
     * Cancelled and dropped on each ACTION_DOWN, so a pending countdown does not run while a new
     * touch is in progress.
     */
    public CountDownTimer hideTimer;
    /**
     * Raw screen X of the latest event, kept in a field because ACTION_UP compares it with half
     * the parent width to pick the side.
     */
    public int rawX;
    public boolean dragging; // 用户是否进行了拖动操作
    public boolean clicked; // 用户是否点击探条

    public DragView2(Context context) {
        this(context, null);
    }

    public DragView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnClickListener(this);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure pass from dp; at density 3 this gives 165 px wide and 240 px
        // tall.
        edgeWidthPx = SizeUtils.dp2px(55.0F);
        minHeightPx = SizeUtils.dp2px(80.0F);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clicked = false;
                //按下时
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
                //按下时进行拖动判断
                dragging = false;
                // 通知父控件别去影响自己。
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = x;
                downY = y;
                downRawX = rawX;
                downRawY = rawY;
                if (getParent() != null) {
                    ViewGroup parentView = (ViewGroup) getParent();
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Without a measured parent the move cannot be clamped, so it is not treated as a
                // drag.
                if (parentHeight <= 0 || parentWidth == 0) {
                    dragging = false;
                    break;
                } else {
                    dragging = true;
                }
                // Straight-line distance in raw screen pixels from the down point; a move of 3 px
                // right and 4 px down gives 5. A distance of 0 means the finger has not moved, so
                // the event is not a drag.
                int distance = (int) Math.sqrt((rawX - downRawX) * (rawX - downRawX) + (rawY - downRawY) *
                        (rawY - downRawY));
                if (distance == 0) {
                    dragging = false;
                    break;
                }
                new StringBuilder().append("getRawX():").append(event.getRawX())
                        .append("  getRawY():").append(event.getRawY());

                //移动的 x y
                int offsetX = x - downX;
                // x and y are relative to the view, which layout() moves on every event, so this
                // offset is the movement since the last layout step rather than since the press.
                int offsetY = y - downY;
                // 更新视图左上角的坐标
                viewLeft = getLeft() + offsetX;
                viewTop = getTop() + offsetY;

                //更新视图右下角的坐标
                viewRight = getRight() + offsetX;
                viewBottom = getBottom() + offsetY;
                // Clamping at the top pins the view to 0 and sets its height to minHeightPx
                // instead of keeping its current height; with minHeightPx 240 the bounds become
                // 0..240.
                if (viewTop <= 0) {
                    viewTop = 0;
                    viewBottom = minHeightPx;
                }
                // Same at the bottom: in a 2000 px parent with minHeightPx 240 the view is placed
                // at 1760..2000. Left and right are not clamped.
                if (viewBottom >= parentHeight) {
                    viewTop = parentHeight - minHeightPx;
                    viewBottom = parentHeight;
                }
                // 重新布局，也就是刷新
                layout(viewLeft, viewTop, viewRight, viewBottom);
                break;
            case MotionEvent.ACTION_UP:
                // Writing the position into the margins keeps it through the parent's next layout
                // pass, which would otherwise undo layout(). The cast needs the parent to supply
                // RelativeLayout.LayoutParams.
                ViewGroup.MarginLayoutParams margin = (LayoutParams) getLayoutParams(); //获取控件margin
                margin.setMargins(viewLeft, viewTop, 0, 0);
                setLayoutParams(margin);

                if (!isAtEdge()) {
                    //移动距离到左边或者右边
                    if (rawX >= parentWidth / 2) {
                        // A release on the right half slides the view by the gap so that X ends at
                        // parentWidth minus edgeWidthPx; with parent 1080, edge 165 and X 500 it
                        // moves by 415 to 915. Otherwise it slides to X 0. Both slides take 100
                        // ms.
                        animate()
                                .setInterpolator(new LinearInterpolator())
                                .setDuration(100L)
                                .xBy(parentWidth - edgeWidthPx - getX())
                                .start();
                    } else {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "x", getX(),
                                0.0F);
                        objectAnimator.setInterpolator(new LinearInterpolator());
                        objectAnimator.setDuration(100).start();
                    }
                }
                break;
            default:
                break;
        }
        // When not dragging and at an edge, the event goes to RelativeLayout's own handling, which
        // drives the click listener; otherwise it is consumed here so a drag does not also count
        // as a click.
        if (isAtEdge()) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * The right edge here is X equal to parentWidth minus the view's own width, which matches the
     * slide target only when the view is edgeWidthPx wide. parentWidth is the value captured at
     * the last ACTION_DOWN.
     */
    public final boolean isAtEdge() {
        return !dragging && (getX() <= 0 || getX() == parentWidth - getWidth());
    }

    @Override
    public void onClick(View v) {
    }


    public void setOnClickListenerL(DragView2.DragListener dragListener) {
    }

    public interface DragListener {
    }

}
