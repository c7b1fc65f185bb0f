/*
 * Stand-in for the Noah ad SDK, which is not served: init (always succeeds).
 */
package com.noah.api;

import android.content.Context;

import adnet.AdNetworks;

public final class NoahSdk {
    private NoahSdk() {
    }

    public static void init(Context context, NoahSdkConfig config, GlobalConfig globalConfig) {
        AdNetworks.context(context);
    }
}
