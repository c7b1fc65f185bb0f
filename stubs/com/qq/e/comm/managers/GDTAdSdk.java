/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: init; start succeeds on the main looper.
 */
package com.qq.e.comm.managers;

import android.content.Context;

import adnet.AdNetworks;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
        AdNetworks.context(context);
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            AdNetworks.post(listener::onStartSuccess);
        }
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
