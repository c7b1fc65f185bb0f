/*
 * Three-method callback: error, success and completion each receive a possibly null JSONObject.
 */
package applog.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * General callback.
 */
public interface JsonResultCallback {
    void onError(@Nullable JSONObject json);

    void onSuccess(@Nullable JSONObject json);

    void onComplete(@Nullable JSONObject json);
}
