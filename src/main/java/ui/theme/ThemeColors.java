/*
 * App-wide colours and an animation duration held in mutable static fields with static getters;
 * assigning a field changes what every later getter returns.
 */
package ui.theme;

import android.graphics.Color;

public class ThemeColors {
    public static int backgroundColor = Color.parseColor("#121212");
    public static int animDuration = 350;
    public static int shadowColor = Color.parseColor("#55000000"); //33%
    public static int overlayColor = Color.parseColor("#6F000000");

    public static int getOverlayColor() {
        return overlayColor;
    }

    public static int getBackgroundColor () {
        return backgroundColor;
    }

    public static int getAnimDuration () {
        return animDuration;
    }


}
