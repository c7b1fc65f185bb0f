/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: view events of an express (template) feed ad.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface ExpressInteractionListener {
    void onClick(View view);

    void onExposed(View view);

    void onError(View view, String msg);
}
