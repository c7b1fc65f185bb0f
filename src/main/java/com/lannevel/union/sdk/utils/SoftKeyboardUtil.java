/*
 * Keeps at most one global-layout listener, on the current activity's decor view, and fires one
 * event per watch when more than a quarter of that view's height is hidden.
 * startCheckKeyboardStatus always calls stopCheckKeyboardStatus first, so a new watch replaces the
 * old listener. Both methods synchronize on the shared instance, which owns the watched view, the
 * listener and the reported flag.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lannevel.adx.sdk.tracker.ReportHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * While an ad is on screen, watches whether a soft keyboard opens over it (a sign of an ad
 * covering a text field or of automation) and reports it once per show as "ad_keyboard_show".
 */
public class SoftKeyboardUtil {
    private static final SoftKeyboardUtil INSTANCE = new SoftKeyboardUtil();

    private View watched;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Reset on every start and set inside the listener, so one watch reports at most once even
     * though layouts keep firing.
     */
    private boolean reported;

    public static SoftKeyboardUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void startCheckKeyboardStatus() {
        // Detaches any earlier listener, so two starts in a row don't leave two listeners
        // reporting.
        stopCheckKeyboardStatus();
        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        reported = false;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // Rows of the decor view below the visible frame. Example: a 2000 px view with
                // visible bottom 1200 gives 800, more than 500, so it reports; a 100 px navigation
                // bar gives 100 and does not.
                int hidden = root.getHeight() - visible.bottom;
                // A height of 0 means the view isn't measured yet, so that layout is skipped.
                if (!reported && root.getHeight() > 0 && hidden > root.getHeight() / 4) {
                    reported = true;
                    Map<String, String> params = new HashMap<>();
                    params.put("keyboard_height", String.valueOf(hidden));
                    ReportHandler.onEvent("ad_keyboard_show", params);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        watched = root;
    }

    public synchronized void stopCheckKeyboardStatus() {
        if (watched != null && layoutListener != null) {
            watched.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        watched = null;
        layoutListener = null;
    }
}
