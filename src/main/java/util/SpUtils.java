package util;

import android.annotation.SuppressLint;
import android.content.Context;

import app.android.AppContextHolder;

/**
 * Holds the context whose shared preferences the report SDK reads.
 */
public class SpUtils {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Falls back to the application context when none was set.
     */
    public static void init() {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
    }
}
