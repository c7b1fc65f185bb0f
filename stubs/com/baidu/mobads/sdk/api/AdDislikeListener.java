/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: dislike dialog events of a feed ad.
 */
package com.baidu.mobads.sdk.api;

public interface AdDislikeListener {
    void onShow();

    void onClose(boolean isSlide);
}
