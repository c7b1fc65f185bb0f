/*
 * Stand-in for the Pangle (CSJ, ByteDance) ad SDK, which is not served: an ad image (placeholder ads carry no image URL).
 */
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public String getImageUrl() {
        return null;
    }
}
