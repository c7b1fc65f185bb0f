package com.lannevel.adx.sdk;

/**
 * Lets the app hand device identifiers to the ad SDK (instead of the SDK reading them itself)
 * and hear when a network SDK has finished starting. Defaults: no identifiers, no callback.
 */
public class UnionCustomController {

    public String getDevOaid() {
        return "";
    }

    public String getDevSmid() {
        return "";
    }

    public String getDevAndroidId() {
        return "";
    }

    /** Called with the platform name ("tt", "ks", ...) when that network SDK has started. */
    public void onInitEnd(String result) {
    }
}
