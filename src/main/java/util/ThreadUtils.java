/*
 * Reports the main thread by comparing this thread's Looper with the main one; a thread without a
 * Looper gets false.
 */
package util;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
