/*
 * Stand-in for Tencent Bugly crash reporting (a vendor SDK that uploads crashes to Tencent): it keeps
 * the app id, debug flag and strategy given to initCrashReport and uploads nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;

public class CrashReport {

    public static Context context;
    public static String appId;
    public static boolean debug;
    public static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.context = context;
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.strategy = strategy;
    }

    /** Options for initCrashReport. */
    public static class UserStrategy {
        public final Context context;
        public String deviceId;
        public String appChannel;
        public boolean uploadProcess = true;
        public CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public void setDeviceID(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.crashHandleCallback = callback;
        }
    }

    /** Asked for extra key-value data when a crash is handled. */
    public abstract static class CrashHandleCallback {
        public abstract Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                String errorStack);
    }
}
