/*
 * Stand-in for the Pangle (CSJ, ByteDance) ad SDK, which is not served: load type of a request.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
