/*
 * Builds a JSON object by passing AdInfo.getInfo() to the inherited buildJson.
 */
package app.json;

import org.json.JSONObject;

public class KeyInfoJson extends IdUtils {

    public static JSONObject toJson() {
        return buildJson(info.AdInfo.getInfo());
    }
}
