/*
 * Stand-in for the Pangle (CSJ, ByteDance) ad SDK, which is not served: a draw (vertical video) feed ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);
}
