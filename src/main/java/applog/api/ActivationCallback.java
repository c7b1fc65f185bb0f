/*
 * Callback contract: onActivated receives a possibly null JSON result; onFinished takes no
 * arguments.
 */
package applog.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 激活接口
 */
public interface ActivationCallback {
    void onActivated(@Nullable JSONObject result);

    void onFinished();
}
