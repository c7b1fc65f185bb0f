package app.json;

import org.json.JSONObject;

import java.util.Map;

/**
 * Base of the JSON builders.
 */
public class IdUtils {

    /**
     * A JSON object of the map's entries; null gives an empty object.
     */
    public static JSONObject buildJson(Map<String, ?> values) {
        return values == null ? new JSONObject() : new JSONObject(values);
    }
}
