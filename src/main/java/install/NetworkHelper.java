package install;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Request plumbing shared by the install SDK: the header provider and where requests really go.
 */
public final class NetworkHelper {

    public static volatile NetworkUtils networkClient;

    public static void setNetworkClient(NetworkUtils client) {
        networkClient = client;
    }

    public static Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        NetworkUtils client = networkClient;
        if (client != null && client.getHeaders() != null) {
            headers.putAll(client.getHeaders());
        }
        return headers;
    }

    /**
     * Keeps the path and query of url and swaps its scheme, host and port for the backend set in
     * System property app.backend.url; returns null when that is unset or url is not http(s), so no
     * request goes to the host the code names.
     */
    public static String redirect(String url) {
        String backend = System.getProperty("app.backend.url");
        HttpUrl base = TextUtils.isEmpty(backend) ? null : HttpUrl.parse(backend);
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        if (base == null || target == null) {
            return null;
        }
        String basePath = base.encodedPath().endsWith("/")
                ? base.encodedPath().substring(0, base.encodedPath().length() - 1) : base.encodedPath();
        return base.newBuilder()
                .encodedPath(basePath + target.encodedPath())
                .encodedQuery(target.encodedQuery())
                .build()
                .toString();
    }
}
