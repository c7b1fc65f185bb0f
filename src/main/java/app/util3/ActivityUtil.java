package app.util3;

import android.app.Activity;

public class ActivityUtil {

    /**
     * True while the activity can still show a dialog: not null, not finishing, not destroyed.
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
