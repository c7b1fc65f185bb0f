package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Removes the SDK's hint overlays from the current activity once they are no longer needed (for
 * example after the reward has been granted): the "click for the reward" tip and the full-screen
 * countdown tip, found by their view tags.
 */
public class ViewUtils {
    public static final String TAG_CLICK_TIPS = "union_click_view_tips";
    public static final String TAG_FULL_COUNTDOWN_TIPS = "union_full_countdown_view_tips";

    public static void removeClickViewTips() {
        removeTagged(TAG_CLICK_TIPS);
    }

    public static void removeFullCountdownViewTips() {
        removeTagged(TAG_FULL_COUNTDOWN_TIPS);
    }

    private static void removeTagged(String tag) {
        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View view = activity.getWindow().getDecorView().findViewWithTag(tag);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
