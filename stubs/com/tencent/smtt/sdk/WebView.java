/*
 * Stand-in for the Tencent X5/TBS WebView SDK: only the crash-info query the app's crash callback
 * makes. No X5 core is ever loaded here, so there is no X5 crash information to give.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView {

    public static String getCrashExtraMessage(Context context) {
        return "";
    }
}
