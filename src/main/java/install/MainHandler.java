/*
 * Posts runnables to the main thread's looper, ignoring null ones.
 */
package install;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }
}
