/*
 * Stand-in for the Sigmob (WindAd) ad SDK, which is not served: the SDK entry; start succeeds.
 */
package com.sigmob.windad;

import android.content.Context;

import adnet.AdNetworks;

public final class WindAds {
    private static final WindAds ADS = new WindAds();

    public static WindAds sharedAds() {
        return ADS;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        AdNetworks.context(context);
        return true;
    }
}
