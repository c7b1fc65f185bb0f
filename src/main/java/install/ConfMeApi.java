package install;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The register call: sends the body to the backend named by System property app.backend.url
 * (with the path of the UrlConfig's address) and hands a usable answer to the callback.
 */
public final class ConfMeApi {
    public final Context context;
    public final ResultCallback callback;

    public ConfMeApi(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * True when the answer carries a device id; an unset backend, a network error or any other
     * answer is a failure for the caller to retry.
     */
    public boolean request(AppContextHolder client, UrlConfig urlConfig, JSONObject body) {
        String url = NetworkHelper.redirect(urlConfig.getSpec().getRegisterUrl());
        if (url == null) {
            LogUtils.warn("register skipped: System property app.backend.url is not set");
            return false;
        }
        String response;
        try {
            response = client.post(url, body.toString().getBytes(StandardCharsets.UTF_8), NetworkHelper.headers());
        } catch (IOException e) {
            LogUtils.error("register request failed", e);
            return false;
        }
        try {
            if (TextUtils.isEmpty(response) || InstallInfo.parse(response) == null) {
                return false;
            }
        } catch (JSONException e) {
            LogUtils.error("register answer is not JSON", e);
            return false;
        }
        callback.onResult(response, urlConfig);
        return true;
    }
}
