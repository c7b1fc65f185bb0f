package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    /**
     * Puts value under key; an empty key or a null value is skipped.
     */
    public static void put(JSONObject obj, String key, Object value) throws JSONException {
        if (key != null && !key.isEmpty() && value != null) {
            obj.put(key, value);
        }
    }
}
