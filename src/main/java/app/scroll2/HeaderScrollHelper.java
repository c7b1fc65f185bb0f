/*
 * Adapts a content view to a scroll host: it finds the view that actually scrolls, answers whether
 * scrolling can continue up or down, and moves header, footer and content by translation as the
 * host reports an offset. attachHeaderFooter first resolves the scroll target and then, when a
 * header or footer is given, wraps the content in a new FrameLayout and moves those views into it,
 * leaving a measured Space in their old slots. onTouchEvent picks the touched child as the scroll
 * target and hands the touch point to the ScrollChecker that canScrollUp and canScrollDown
 * consult. startScrollAnimation returns this object as the listener that scrolls the target by
 * each animated step.
 */
package app.scroll2;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

import app.scrollutil.NestedScrollDispatch;
import app.scrollutil.ScrollUtils;
import app.scrollutil.ViewUtils;

import app.scrollapi.NestedScrollTarget;
import app.scrollapi.ScrollHost;
import app.scrollapi.ScrollInterceptor;

import app.scrollevent.ScrollCallback;

public class HeaderScrollHelper implements NestedScrollTarget,
        ScrollCallback,
        ValueAnimator.AnimatorUpdateListener {

    //wrapperView的root view,默认等于wrapperView
    public View rootView;
    //如果有header footer,wrapperView会是一个FrameLayout
    public View wrapperView;
    //被移入wrapperView的header和footer
    public View headerView, footerView;
    //当前真实要滚动的View
    public View scrollingView;
    /**
     * Last animated value seen; startScrollAnimation seeds it with its argument.
     */
    public int lastOffset = 0;

    /**
     * When false, the matching canScroll method reports false without asking the checker.
     */
    public boolean upEnabled = true;
    public boolean downEnabled = true;
    /**
     * setInterceptor replaces it outright when given a ScrollChecker, and otherwise installs the
     * interceptor as its delegate.
     */
    public ScrollChecker helper = new ScrollChecker();

    /**
     * rootView keeps this original view; attachHeaderFooter may replace wrapperView, and
     * resolveScrollTarget and onTouchEvent may replace scrollingView.
     */
    public HeaderScrollHelper(@NonNull View wrapperView) {
        this.scrollingView = this.rootView = this.wrapperView = wrapperView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scrolls by the change since the last frame: with lastOffset 0, values 30 then 75 give
        // steps of 30 and 45. A scroll error is swallowed, but lastOffset still advances.
        int offset = (int) animation.getAnimatedValue();
        try {
            if (scrollingView instanceof AbsListView) {
                ViewUtils.scrollListBy(((AbsListView) scrollingView), offset - lastOffset);
            } else {
                scrollingView.scrollBy(0, offset - lastOffset);
            }
        } catch (Throwable ignored) {
        }
        lastOffset = offset;
    }

    @Override
    public void setInterceptor(ScrollInterceptor interceptor) {
        if (interceptor instanceof ScrollChecker)
            this.helper = (ScrollChecker) interceptor;
        else
            this.helper.delegate = interceptor;
    }

    @Override
    public void setScrollEnabled(boolean up, boolean down) {
        this.upEnabled = up;
        this.downEnabled = down;
    }

    /**
     * Each pass takes the first view for which ViewUtils.isIgnored holds, breadth-first from the
     * current one; the start view is a candidate only on the first pass. The descent continues
     * while the result is a NestedScrollingParent but not a NestedScrollingChild, and stops when
     * the search returns its own start, meaning no deeper match.
     */
    public void resolveScrollTarget(View targetView, ScrollHost host) {
        boolean inEditMode = wrapperView.isInEditMode();
        View scrollingChild = null;
        View scrollChild = targetView;

        //如果为空或者是NestedScrollingParent，则按顺序继续查找
        while (scrollingChild == null
                || (scrollingChild instanceof NestedScrollingParent
                && !(scrollingChild instanceof NestedScrollingChild))) {
            scrollChild = findScrollableChild(scrollChild, scrollingChild == null);
            if (scrollChild == scrollingChild) break;
            // Every candidate on the way down is bound to the host, except in edit mode.
            if (!inEditMode) NestedScrollDispatch.bindScrollTarget(scrollChild, host, this);
            scrollingChild = scrollChild;
        }

        if (scrollingChild != null)
            this.scrollingView = scrollingChild;
    }

    @Override
    public void attachHeaderFooter(ScrollHost host, View HeaderView, View footerView) {
        // Resolved against the original content before wrapping replaces wrapperView.
        resolveScrollTarget(wrapperView, host);

        if (HeaderView != null || footerView != null) {
            this.headerView = HeaderView;
            this.footerView = footerView;

            ViewGroup newWrapper = new FrameLayout(wrapperView.getContext());

            ViewGroup.LayoutParams lp = wrapperView.getLayoutParams();
            ViewGroup layout = ((ViewGroup) host.getContainer().getLayout());
            // A view can have only one parent, so the content is removed before going into the
            // wrapper; the wrapper reuses the content's params but is appended as the host
            // layout's last child.
            layout.removeView(wrapperView);
            newWrapper.addView(wrapperView, -1, -1);
            layout.addView(newWrapper, lp);

            wrapperView = newWrapper;


            if (HeaderView != null) {
                HeaderView.setClickable(true);
                android.view.ViewGroup.LayoutParams headerlp = HeaderView.getLayoutParams();
                ViewGroup parent = ((ViewGroup) HeaderView.getParent());
                int index = parent.indexOfChild(HeaderView);
                parent.removeView(HeaderView);
                // The header's old slot keeps its measured height as an empty Space, while the
                // header itself is layered over the content inside the wrapper, where
                // translateHeaderFooter moves it.
                headerlp.height = ViewUtils.measureHeight(HeaderView);
                parent.addView(new Space(newWrapper.getContext()), index, headerlp);

                newWrapper.addView(HeaderView);
            }
            if (footerView != null) {
                footerView.setClickable(true);
                android.view.ViewGroup.LayoutParams footerlp = footerView.getLayoutParams();
                ViewGroup parent = ((ViewGroup) footerView.getParent());
                int index = parent.indexOfChild(footerView);
                parent.removeView(footerView);
                // The copy is taken before the height is overwritten, so the footer keeps its own
                // height and gains bottom gravity; the original params with the measured height go
                // to the placeholder Space.
                FrameLayout.LayoutParams newFooterlp = new FrameLayout.LayoutParams(footerlp);
                footerlp.height = ViewUtils.measureHeight(footerView);
                parent.addView(new Space(newWrapper.getContext()), index, footerlp);
                newFooterlp.gravity = Gravity.BOTTOM;
                newWrapper.addView(footerView, newFooterlp);
            }
        }
    }

    /**
     * 查找当前触碰的子view，返回的不一定总是最深的child
     *
     * @param parent 起始view
     * @param local  相对parent的触摸点
     * @param def    未找到时的返回值
     * @return 触碰的子view
     */
    public View findTouchedChild(View parent, PointF local, View def) {
        if (!(parent instanceof ViewGroup) || local == null) return def;
        ViewGroup vp = (ViewGroup) parent;
        int childCount = vp.getChildCount();
        PointF local2 = new PointF();
        // Children are tested from last to first, so the child drawn on top wins.
        for (int i = childCount; i > 0; i--) {
            View childi = vp.getChildAt(i - 1);
            if (ScrollUtils.hitTestChild(vp, childi, local.x, local.y, local2)) {
                View touchedChild = childi;
                // Recursion skips children for which ViewUtils.isIgnored holds, except ViewPagers;
                // a hit child that is not a ViewGroup therefore yields def from the recursive
                // call.
                if (childi instanceof ViewPager || !ViewUtils.isIgnored(childi)) {
                    // local is shifted into the child's coordinates by the offset hitTestChild
                    // wrote to local2, then shifted back so the caller's point is unchanged.
                    local.offset(local2.x, local2.y);
                    touchedChild = findTouchedChild(childi, local, def);
                    local.offset(-local2.x, -local2.y);
                }
                return touchedChild;
            }
        }
        return def;
    }

    /**
     * 根据起始view，广度遍历查找一个可滚动的子view，找不到时返回起始view
     *
     * @param start        起始view
     * @param includeStart 是否把起始view本身也算在内
     * @return View
     */
    public View findScrollableChild(View start, boolean includeStart) {
        Queue<View> deque = new LinkedList<>(Collections.singletonList(start));
        View childFound = null;
        while (!deque.isEmpty() && childFound == null) {
            View childi = deque.poll();
            if (childi == null) continue;
            // Breadth-first order means a shallower match beats a deeper one, and among siblings
            // the earlier child wins; with no match, start is returned.
            if ((includeStart || childi != start) && ViewUtils.isIgnored(childi)) {
                childFound = childi;
            }
            if (childi instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) childi;
                for (int i = 0; i < vp.getChildCount(); i++) {
                    deque.add(vp.getChildAt(i));
                }
            }
        }
        return childFound != null ? childFound : start;
    }

    @Override
    public void onTouchEvent(MotionEvent ev) {
        PointF local = new PointF(ev.getX(), ev.getY());
        // Moves the event point into wrapperView's coordinates.
        local.offset(-wrapperView.getLeft(), -wrapperView.getTop());
        if (scrollingView != wrapperView) {
            // 获取真正的touchedChild
            scrollingView = findTouchedChild(wrapperView, local, scrollingView);
        }
        // A null point makes the checker ignore the touch position; it is only set once an inner
        // target exists.
        helper.lastPoint = scrollingView == wrapperView ? null : local;
    }

    /**
     * A positive offset moves the headerId view, a negative one the footerId view, and -1 means no
     * id. When such a view takes the offset, rootView is held at 0; otherwise rootView moves. The
     * wrapped headerView and footerView follow only their own sign: 40 moves headerView 40 and
     * footerView 0, and -40 moves footerView -40 and headerView 0.
     */
    @Override
    public void translateHeaderFooter(int offset, int headerId, int footerId) {
        boolean hasAppBar = false;
        if (headerId != -1) {
            View header = rootView.findViewById(headerId);
            if (header != null) {
                if (offset > 0) {
                    header.setTranslationY(offset);
                    hasAppBar = true;
                } else if (header.getTranslationY() > 0) {
                    header.setTranslationY(0);
                }
            }
        }
        if (footerId != -1) {
            View footer = rootView.findViewById(footerId);
            if (footer != null) {
                if (offset < 0) {
                    footer.setTranslationY(offset);
                    hasAppBar = true;
                } else if (footer.getTranslationY() < 0) {
                    footer.setTranslationY(0);
                }
            }
        }
        if (!hasAppBar) {
            rootView.setTranslationY(offset);
        } else {
            rootView.setTranslationY(0);
        }
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, offset));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, offset));
        }
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener startScrollAnimation(int duration) {
        // A null return means no animation: no target, zero, or a target that cannot scroll that
        // way (negative needs forward room, positive needs backward room).
        if (scrollingView == null || duration == 0) return null;
        if (((duration < 0) && !ScrollUtils.canScrollForward(scrollingView))
                || (duration > 0 && !ScrollUtils.canScrollBackward(scrollingView))) {
            return null;
        }
        lastOffset = duration;
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        // After attachHeaderFooter with a header or footer, this is the FrameLayout wrapper.
        return wrapperView;
    }

    @Override
    public boolean canScrollUp() {
        return upEnabled && helper.canScrollUp(wrapperView);
    }

    @Override
    public void setInterceptEnabled(boolean enabled) {
        // With a delegate set, this has no effect.
        helper.interceptEnabled = enabled;
    }

    @NonNull
    @Override
    public View getScrollTarget() {
        return scrollingView;
    }

    @Override
    public boolean canScrollDown() {
        return downEnabled && helper.canScrollDown(wrapperView);
    }
}
