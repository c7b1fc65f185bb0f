/*
 * Holds a static debug flag and small helpers: flag-gated logging that only reads the flag, a
 * modulo, stepping down to multiples of a value within 500, and dp-to-pixel conversion.
 */
package app.util;

import android.content.res.Resources;

public class GuideUtils {
    static final String TAG = "BVP";

    public static boolean debugEnabled;

    public static void log(String msg) {
        if (GuideUtils.getDebugEnabled()) {
            GuideUtils.log(TAG, msg);
        }
    }

    // Only reads the debug flag; nothing is written out.
    public static void log(String tag, String msg) {
        GuideUtils.getDebugEnabled();
    }


    public static boolean getDebugEnabled() {
        return debugEnabled;
    }

    public static int modSafe(int val,  int mod) {
        // A zero modulus returns 0 instead of dividing by zero; otherwise val -1 with mod 5 gives
        // 4 % 5 = 4.
        if(mod == 0) {
            return 0;
        }
        return (val + mod) % mod;
    }

    // Largest multiple of val that is not above 500.
    public static int floorToStep(int val) {
        return 500 - 500 % val;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 rounds before truncation: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

}
