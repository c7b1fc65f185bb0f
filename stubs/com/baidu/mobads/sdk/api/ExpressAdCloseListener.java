/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: close events of an express feed ad.
 */
package com.baidu.mobads.sdk.api;

public interface ExpressAdCloseListener {
    void adCloseStart(int hasImpression);

    void adCloseEnd(boolean closeParams, float actualTime, int hasImpression);
}
