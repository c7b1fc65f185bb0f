/*
 * Request callback whose start and success handlers do nothing, passed where a callback is
 * required but no action should follow.
 */
package app.dialog;

import com.appbox.retrofithttp.callback.SimpleCallBack;

public class EmptyRewardCallback extends SimpleCallBack {
    public final ReceiveCashCallback receiveCallback;

    public EmptyRewardCallback(ReceiveCashCallback receiveCallback) {
        super();
        this.receiveCallback = receiveCallback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object o) {

    }
}
