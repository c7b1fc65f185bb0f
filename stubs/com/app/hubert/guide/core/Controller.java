/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; JitPack only, not on Maven Central).
 * Shows the pages of an app.guide.GuideBuilder as an overlay in the activity's decor
 * view: a translucent layer with holes at the highlighted views and the page layout on top. A click
 * inside a highlight goes to its options' listener; with everywhereCancelable any other tap goes
 * on; with setCancelable(true) the back key skips the guide. remove() takes the overlay away and
 * tells the dismiss listener (onDismiss; a back-key cancel tells onSkip). Unless alwaysShow is set,
 * a label is shown only once (recorded in the SharedPreferences "NewbieGuide").
 */
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import app.guide.GuideBuilder;

public class Controller {

    private static final int BACKGROUND_COLOR = 0xB2000000;

    private final GuideBuilder builder;
    private GuideLayout layout;
    private int pageIndex = -1;

    public Controller(GuideBuilder builder) {
        this.builder = builder;
    }

    /** Shows the first page. */
    public void show() {
        Activity activity = builder.activity;
        if (activity == null || activity.isFinishing() || layout != null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!builder.alwaysShow && prefs.getBoolean(builder.label, false)) {
            return;
        }
        prefs.edit().putBoolean(builder.label, true).apply();
        showPage(0);
    }

    /** Goes on from the current page: shows the next page, or removes the guide after the last. */
    private void showNextOrRemove() {
        if (layout != null) {
            showPage(pageIndex + 1);
        }
    }

    public void remove() {
        close(false);
    }

    private void showPage(int index) {
        while (index < builder.guidePages.size() && builder.guidePages.get(index) == null) {
            index++;
        }
        if (index >= builder.guidePages.size()) {
            remove();
            return;
        }
        detach();
        pageIndex = index;
        GuidePage page = builder.guidePages.get(index);
        Activity activity = builder.activity;
        layout = new GuideLayout(activity, page);
        View content = layout;
        if (page.layoutResId != 0) {
            content = LayoutInflater.from(activity).inflate(page.layoutResId, layout, false);
            layout.addView(content);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.requestFocus();
        page.onLayoutInflated(content, this);
    }

    private void close(boolean skipped) {
        if (layout == null) {
            return;
        }
        detach();
        if (builder.controller != null) {
            if (skipped) {
                builder.controller.onSkip(this);
            } else {
                builder.controller.onDismiss(this);
            }
        }
    }

    private void detach() {
        if (layout != null && layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        layout = null;
    }

    /** The overlay of one page. */
    private final class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            paint.setColor(BACKGROUND_COLOR);
            path.setFillType(Path.FillType.EVEN_ODD);
            setWillNotDraw(false);
            setClickable(true);
            setFocusableInTouchMode(true);
        }

        /** The highlight's area in this overlay's coordinates, grown by its padding. */
        private RectF rectOf(HighLight highLight) {
            int[] target = new int[2];
            int[] self = new int[2];
            highLight.view.getLocationInWindow(target);
            getLocationInWindow(self);
            float left = target[0] - self[0] - highLight.padding;
            float top = target[1] - self[1] - highLight.padding;
            return new RectF(left, top, left + highLight.view.getWidth() + 2 * highLight.padding,
                    top + highLight.view.getHeight() + 2 * highLight.padding);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (HighLight highLight : page.highLights) {
                path.addRoundRect(rectOf(highLight), highLight.round, highLight.round, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (HighLight highLight : page.highLights) {
                    if (highLight.options != null && highLight.options.onClickListener != null
                            && rectOf(highLight).contains(event.getX(), event.getY())) {
                        highLight.options.onClickListener.onClick(highLight.view);
                        return true;
                    }
                }
                if (page.everywhereCancelable) {
                    showNextOrRemove();
                }
            }
            return true;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && builder.cancelable) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    close(true);
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
