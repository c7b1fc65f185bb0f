/*
 * Stand-in for the Sigmob (WindAd) ad SDK, which is not served: start options (not read).
 */
package com.sigmob.windad;

public class WindAdOptions {
    public WindAdOptions(String appId, String appKey) {
    }
}
