/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): the request callback.
 * All three methods run on the Android main thread; T is String for the raw answer text, or any
 * Gson-readable type (the answer is then parsed with GsonUtils). The app also uses it as a plain
 * completion callback for animations.
 */
package com.appbox.retrofithttp.callback;

import com.appbox.retrofithttp.exception.ApiException;

public abstract class SimpleCallBack<T> {

    /** Called before the request is sent. */
    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    public void onError(ApiException e) {
    }
}
