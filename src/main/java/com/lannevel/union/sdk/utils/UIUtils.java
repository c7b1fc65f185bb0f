/*
 * Converts between dp and px and reads the screen size from the context's DisplayMetrics. Every
 * public method goes through metrics(), so a null context yields 0 rather than an exception. The
 * dp getters reuse the px getters and px2dip.
 */
package com.lannevel.union.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes and dp / px conversions (0 for a null context). */
public class UIUtils {

    private static DisplayMetrics metrics(Context context) {
        return context == null ? null : context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics m = metrics(context);
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5,
        // so 28 px rather than 27.
        return m == null ? 0 : (int) (dp * m.density + 0.5f);
    }

    public static float px2dip(Context context, int px) {
        DisplayMetrics m = metrics(context);
        // Int divided by float gives a fractional dp: 1080 px at density 3 is 360 dp.
        return m == null ? 0 : px / m.density;
    }

    public static int getScreenWidthInPx(Context context) {
        DisplayMetrics m = metrics(context);
        return m == null ? 0 : m.widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        DisplayMetrics m = metrics(context);
        return m == null ? 0 : m.heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    /** Screen height in dp. */
    public static float getHeight(Context context) {
        return px2dip(context, getScreenHeightInPx(context));
    }
}
