/*
 * Stand-in for the Pangle (CSJ, ByteDance) ad SDK, which is not served: the ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
