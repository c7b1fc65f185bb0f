/*
 * Process-wide record of one Activity and three lifecycle flags, created eagerly when the class
 * loads and reached through getInstance. The flags are public and only change through direct
 * writes or the two methods here.
 */
package app.util3;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityTracker {
    public static ActivityTracker instance;
    /**
     * A weak reference, so holding the activity here does not keep it from being garbage
     * collected.
     */
    public WeakReference<Activity> activityRef;

    public boolean started = false;
    public boolean visible = false;
    public boolean finished = false;

    public static ActivityTracker getInstance() {
        return instance;
    }

    static {
        ActivityTracker.instance = new ActivityTracker();
    }

    public void setActivity(final Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        // Returns null both before setActivity is first called and after the activity has been
        // collected.
        return (activityRef != null) ? activityRef.get() : null;
    }

    /**
     * Leaves finished untouched; only reset clears it.
     */
    public void markStarted() {
        started = true;
        visible = true;
    }

    public void reset() {
        started = false;
        visible = false;
        finished = false;
    }
}
