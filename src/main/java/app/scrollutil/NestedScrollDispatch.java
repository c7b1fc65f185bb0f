package app.scrollutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;

import app.scrollapi.ScrollHost;
import app.scrollevent.ScrollCallback;

public final class NestedScrollDispatch {

    /**
     * For a nested-scrolling container (e.g. a CoordinatorLayout) in the content: before each
     * draw, tells callback whether its first child is fully shown (pull-down allowed) and its
     * last child ends inside it (pull-up allowed). Other views are left alone.
     */
    public static void bindScrollTarget(View content, ScrollHost host, final ScrollCallback callback) {
        if (!(content instanceof ViewGroup) || !(content instanceof NestedScrollingParent)
                || content instanceof NestedScrollingChild || callback == null) {
            return;
        }
        final ViewGroup group = (ViewGroup) content;
        group.getViewTreeObserver().addOnPreDrawListener(() -> {
            int count = group.getChildCount();
            if (count > 0) {
                callback.setScrollEnabled(group.getChildAt(0).getTop() >= 0,
                        group.getChildAt(count - 1).getBottom() <= group.getHeight());
            }
            return true;
        });
    }
}
