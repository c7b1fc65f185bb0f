package app.scrollutil;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scroll-boundary tests of a view tree, following the touched child when a touch point is given.
 */
public final class ScrollUtils {

    public static boolean canScrollForward(View view) {
        return view.canScrollVertically(1);
    }

    public static boolean canScrollBackward(View view) {
        return view.canScrollVertically(-1);
    }

    /**
     * True when (x, y), in group coordinates, lies inside child; out then gets the offset that
     * turns group coordinates into child coordinates.
     */
    public static boolean hitTestChild(ViewGroup group, View child, float x, float y, PointF out) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float lx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
        float ly = y + group.getScrollY() - child.getTop() - child.getTranslationY();
        boolean inside = lx >= 0 && ly >= 0 && lx < child.getWidth() && ly < child.getHeight();
        if (inside && out != null) {
            out.set(lx - x, ly - y);
        }
        return inside;
    }

    /**
     * Pull-down allowed: neither view nor, along the touch point, the touched descendants can
     * still scroll up.
     */
    public static boolean hitTestUp(View view, PointF touch) {
        if (view.getVisibility() == View.VISIBLE && canScrollBackward(view)) {
            return false;
        }
        View child = touchedChild(view, touch);
        if (child != null) {
            PointF offset = new PointF();
            hitTestChild((ViewGroup) view, child, touch.x, touch.y, offset);
            touch.offset(offset.x, offset.y);
            boolean result = hitTestUp(child, touch);
            touch.offset(-offset.x, -offset.y);
            return result;
        }
        return true;
    }

    /**
     * Pull-up allowed: view (and the touched descendants) cannot scroll further down, and the
     * content either fills the view (it has been scrolled) or contentNotFull permits it.
     */
    public static boolean hitTestDown(View view, PointF touch, boolean contentNotFull) {
        if (view.getVisibility() == View.VISIBLE && canScrollForward(view)) {
            return false;
        }
        if (!ViewUtils.isIgnored(view)) {
            View child = touchedChild(view, touch);
            if (child != null) {
                PointF offset = new PointF();
                hitTestChild((ViewGroup) view, child, touch.x, touch.y, offset);
                touch.offset(offset.x, offset.y);
                boolean result = hitTestDown(child, touch, contentNotFull);
                touch.offset(-offset.x, -offset.y);
                return result;
            }
        }
        return contentNotFull || canScrollBackward(view);
    }

    /** The topmost child of view under touch, or null. */
    public static View touchedChild(View view, PointF touch) {
        if (!(view instanceof ViewGroup) || touch == null) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (hitTestChild(group, child, touch.x, touch.y, null)) {
                return child;
            }
        }
        return null;
    }
}
