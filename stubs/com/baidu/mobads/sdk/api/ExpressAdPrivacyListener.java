/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: privacy page events of an express feed ad.
 */
package com.baidu.mobads.sdk.api;

public interface ExpressAdPrivacyListener {
    void adPrivacyStart();

    void adPrivacyEnd();
}
