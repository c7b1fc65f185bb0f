// Stand-in for ByteDance's ALog (agilelogger) library, not on Maven Central: writes each line to
// android.util.Log instead of ALog's own buffered log files.
package com.ss.android.agilelogger;

import android.util.Log;

public final class ALog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
