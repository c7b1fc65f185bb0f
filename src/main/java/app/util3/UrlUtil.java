package app.util3;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    public static HashMap<String, String> parseFragmentParams(String url) {
        HashMap<String, String> map = new HashMap<>();
        Uri uri = Uri.parse(url);
        // The encoded fragment is split before decoding, so an encoded "&" or "=" inside a value
        // does not split it.
        String queryStr = !TextUtils.isEmpty(uri.getEncodedFragment()) ? getQueryString(uri.getEncodedFragment()) : null;

        if (queryStr == null) {
            return map;
        }
        String[] params = queryStr.split("[&]");

        for (String param : params) {
            // Limit 2 keeps later '=' in the value: "k=a=b" gives k -> "a=b". Duplicate keys keep
            // the last value.
            String[] tmp = param.split("[=]", 2);
            if (tmp.length > 1) {
                map.put(Uri.decode(tmp[0]), Uri.decode(tmp[1]));
            } else {
                String KEY = Uri.decode(tmp[0]);
                // A bare key maps to ""; empty segments, as from "&&", are dropped.
                if (!KEY.isEmpty()) {
                    map.put(KEY, "");
                }
            }
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            Logger.logEvent("URLRequestNew", mapKey + "   " + mapValue);
        }
        return map;
    }

    /**
     * Returns the text between the first and second '?', e.g. "a?b?c" gives "b". Returns null with
     * no '?', for a trimmed input of at most one character, or for a trailing '?' such as "x?",
     * since split drops the empty trailing piece.
     */
    public static String getQueryString(String url) {
        String query = null;
        String realUrl = url.trim();
        String[] urls = realUrl.split("[?]");

        if (realUrl.length() > 1 && urls.length > 1) {
            query = urls[1];
        } else {
            return query;
        }

        return query == null ? null : query;
    }
}
