/*
 * Keeps two weak references filled from Application lifecycle callbacks: the last created or
 * resumed activity, and the last one whose class name doesn't start with a listed ad-network
 * prefix. Both are weak and cleared on destroy, so the tracker never holds an activity alive. Each
 * getter falls back to the other reference when its own is empty, so callers get null only when
 * both are. Nothing is tracked until register has been called with the Application.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tracks the resumed activity: the current one (which may be an ad network's own ad activity) and
 * the current one of the app itself (never an ad network's), the host the network SDKs are given.
 */
public class UnionActivityUtils implements Application.ActivityLifecycleCallbacks {
    private static final UnionActivityUtils INSTANCE = new UnionActivityUtils();
    /**
     * Matched with startsWith against the full class name; the trailing dot keeps a prefix from
     * matching a package that merely begins with the same letters.
     */
    private static final String[] AD_PACKAGES = {"com.bytedance.", "com.qq.e.", "com.kwad.", "com.baidu.mobads.",
            "com.sigmob.", "com.noah.", "com.huawei.hms.ads.", "com.heytap.msp.", "com.xunmeng.", "com.lannevel."};

    private WeakReference<Activity> current = new WeakReference<>(null);
    private WeakReference<Activity> currentNotAd = new WeakReference<>(null);
    private Application registered;

    public static UnionActivityUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application application) {
        // The same Application twice is ignored, so callbacks are never added twice; a different
        // one replaces the first.
        if (application == null || application == registered) {
            return;
        }
        if (registered != null) {
            registered.unregisterActivityLifecycleCallbacks(this);
        }
        registered = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    private static boolean isAdActivity(Activity activity) {
        String name = activity.getClass().getName();
        for (String p : AD_PACKAGES) {
            if (name.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    public Activity getCurrentActivity() {
        Activity a = current.get();
        // Example: after the only ad activity is destroyed, current is empty and the app activity
        // underneath is returned.
        return a != null ? a : currentNotAd.get();
    }

    public Activity getCurrentNotAdActivity() {
        Activity a = currentNotAd.get();
        return a != null ? a : current.get();
    }

    /** The app activity an ad is about to be shown over. */
    public void setCurrentNotAdActivity(Activity activity) {
        // Ad activities are skipped, so an ad shown over a page leaves that page as the app's
        // current one.
        if (activity != null && !isAdActivity(activity)) {
            currentNotAd = new WeakReference<>(activity);
        }
    }

    private void setCurrent(Activity activity) {
        current = new WeakReference<>(activity);
        setCurrentNotAdActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on creation as well as on resume, so a new activity is current before it resumes.
        setCurrent(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrent(activity);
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
        // Only a reference still pointing at the destroyed activity is cleared; destroying an
        // older, covered activity leaves the newer one in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        if (currentNotAd.get() == activity) {
            currentNotAd = new WeakReference<>(null);
        }
    }
}
