/*
 * Posts a JSON body with OkHttp and returns the response text, or null when the status is not 2xx
 * or there is no body; network errors propagate as IOException.
 */
package install;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Network client used when the config brings none: OkHttp, JSON bodies.
 */
public class DefaultAppContextHolder implements AppContextHolder {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client shared by all instances, so connections are pooled; connect and read each wait at
     * most 15 seconds.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    @Override
    public String post(String url, byte[] body, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, body));
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // Entries with a null key or value are skipped; header() replaces any earlier
                // value of the same name.
                if (e.getKey() != null && e.getValue() != null) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        // try-with-resources closes the response, releasing its connection, on every path.
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                AppLog.info("install request " + url + " answered " + response.code());
                return null;
            }
            return response.body().string();
        }
    }
}
