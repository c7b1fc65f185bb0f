/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: the SDK-drawn view of a feed ad: a placeholder.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import adnet.AdNetworks;

public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(AdNetworks.context(context));
    }

    public void setAdData(XAdNativeResponse response) {
        removeAllViews();
        addView(AdNetworks.placeholder(getContext(), null));
    }
}
