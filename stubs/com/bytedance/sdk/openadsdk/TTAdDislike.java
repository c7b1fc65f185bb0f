/*
 * Stand-in for the Pangle (CSJ, ByteDance) ad SDK, which is not served: the dislike dialog's callback.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
