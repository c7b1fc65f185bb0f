/*
 * Answers whether a view can scroll further, deferring entirely to a delegate when one is set and
 * otherwise hit-testing through ScrollUtils with the last touch point.
 */
package app.scroll2;

import android.graphics.PointF;
import android.view.View;

import app.scrollutil.ScrollUtils;

import app.scrollapi.ScrollInterceptor;

public class ScrollChecker implements ScrollInterceptor {
    public ScrollInterceptor delegate;
    //MotionEvent的触摸点，为null时不按触摸点判断
    public PointF lastPoint;
    /**
     * Passed only to the downward test; canScrollUp ignores it.
     */
    public boolean interceptEnabled = true;

    @Override
    public boolean canScrollDown(View sender) {
        if (delegate != null) return delegate.canScrollDown(sender);
        return ScrollUtils.hitTestDown(sender, lastPoint, interceptEnabled);
    }

    @Override
    public boolean canScrollUp(View sender) {

        if (delegate != null) return delegate.canScrollUp(sender);
        return ScrollUtils.hitTestUp(sender, lastPoint);
    }
}
