package com.dalnora.pack.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to whole pixels for the screen density of context, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
