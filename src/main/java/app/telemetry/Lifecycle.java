/*
 * Wraps Application activity-lifecycle callbacks so a listener hears only resume events, from any
 * of the app's activities.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells a listener each time an activity of the app resumes.
 */
public final class Lifecycle {

    public interface Listener {
        void onResume();
    }

    public static void register(Application application, final Listener listener) {
        // Every register call adds a new callbacks object that is never kept, so it cannot be
        // unregistered later, and repeated calls notify the listener once per registration.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Fires on each resume, including a return to an activity already shown, and tells
                // the listener nothing about which activity resumed.
                listener.onResume();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
