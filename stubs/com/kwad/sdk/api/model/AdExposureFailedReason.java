/*
 * Stand-in for the Kuaishou (KS) ad SDK, which is not served: why a bid-losing ad was not shown.
 */
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
}
