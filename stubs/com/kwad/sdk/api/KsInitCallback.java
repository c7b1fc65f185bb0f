/*
 * Stand-in for the Kuaishou (KS) ad SDK, which is not served: the start result.
 */
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
