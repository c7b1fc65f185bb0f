package app.telemetry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import install.NetworkUtils;

/**
 * Headers the SDK adds to the install SDK's requests: the app's package.
 */
public class HeaderProvider implements NetworkUtils {

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        Context context = AppRuntime.instance().getContext();
        if (context != null) {
            headers.put("X-App-Package", context.getPackageName());
        }
        return headers;
    }
}
