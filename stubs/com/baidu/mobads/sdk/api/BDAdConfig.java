/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: the SDK configuration; init succeeds.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adnet.AdNetworks;

public class BDAdConfig {
    /**
     * Does nothing in this stub; the real SDK initializes itself here.
     */
    public void init() {
    }

    public static class Builder {
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appSid) {
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public BDAdConfig build(Context context) {
            AdNetworks.context(context);
            return new BDAdConfig();
        }
    }
}
