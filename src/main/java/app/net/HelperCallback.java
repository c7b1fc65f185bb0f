/*
 * Turns an HTTP response into a RequestHelper callback. The data field of the JSON body is
 * decrypted, parsed with Gson into a ConfigEntity and cached in RequestHelper.lastConfig. The
 * entity is then passed to the callback together with the decrypted text.
 */
package app.net;

import c.l.hxantisdk.RequestHelper;
import c.l.o.AesUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.config.UrlConfig;

public class HelperCallback extends UrlConfig {
    public final RequestHelper.Callback callback;

    /**
     * The helper argument is not kept; only the callback is stored, and it may be null.
     */
    public HelperCallback(RequestHelper helper, RequestHelper.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(String result) {
        try {
            new StringBuilder("HttpCallback =====OnSucceed===>").append(result);
            String decryptData = AesUtils.decrypt(new JSONObject(result).getString("data"));
            new StringBuilder("HttpCallback =====OnSucceed result=").append(decryptData);
            // The shared static lastConfig is assigned before the callback runs, so it is updated
            // even when callback is null.
            RequestHelper.ConfigEntity config = RequestHelper.lastConfig = new Gson().fromJson(decryptData, RequestHelper.ConfigEntity.class);
            if (this.callback != null) {
                this.callback.onSuccess(config, decryptData);
            }
        } catch (Exception e) {
            // Any failure in JSON access, decryption or parsing is reported as code -1001 with the
            // exception message.
            if (this.callback != null) {
                this.callback.onError(-1001, e.getMessage());
            }
        }
    }

    @Override
    public void onFailed(int status, String errorString) {
        if (this.callback != null) {
            this.callback.onError(status, errorString);
        }
    }
}
