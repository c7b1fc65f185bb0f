package app.scrollapi;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * The content of a refresh layout.
 */
public interface NestedScrollTarget {

    View getView();

    View getScrollTarget();

    void onTouchEvent(MotionEvent ev);

    void attachHeaderFooter(ScrollHost host, View fixedHeader, View fixedFooter);

    /** Moves the content (or the views headerId / footerId) by offset px. */
    void translateHeaderFooter(int offset, int headerId, int footerId);

    /** An updater scrolling the content along a finishing animation, or null. */
    ValueAnimator.AnimatorUpdateListener startScrollAnimation(int offset);

    boolean canScrollUp();

    boolean canScrollDown();

    void setInterceptor(ScrollInterceptor interceptor);

    /** Allow load-more even when the content does not fill the layout. */
    void setInterceptEnabled(boolean enabled);
}
