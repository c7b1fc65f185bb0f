/*
 * A singleton holding the Context from the latest non-null initContext call; getContext returns
 * null before one.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context the SDK was started with.
 */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    @SuppressLint("StaticFieldLeak")
    private volatile Context context;

    public static AppRuntime instance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            // Storing the application context keeps the singleton from holding an activity;
            // volatile makes the write visible to other threads.
            this.context = app != null ? app : context;
        }
    }

    public Context getContext() {
        return context;
    }
}
