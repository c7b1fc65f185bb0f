package push;

import android.util.Log;

/**
 * The app's event channel for one app code: send reports an event (e.g. "watchAd") together
 * with the device token last set. No server for it is known, so events go to the log (tag
 * "PushChannel").
 */
public class PushChannel {

    public static final String TAG = "PushChannel";

    private final String appCode;
    private volatile String token = "";

    PushChannel(String appCode) {
        this.appCode = appCode;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void send(String event) {
        Log.i(TAG, "app=" + appCode + " event=" + event + " token=" + token);
    }
}
