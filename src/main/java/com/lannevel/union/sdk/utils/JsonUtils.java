package com.lannevel.union.sdk.utils;

import android.os.Bundle;

import org.json.JSONObject;

/** A Bundle as a JSON object string ("{}" for null); values are written as strings. */
public class JsonUtils {

    public static String getJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    Object value = bundle.get(key);
                    json.put(key, value == null ? "" : String.valueOf(value));
                } catch (Exception ignored) {
                }
            }
        }
        return json.toString();
    }
}
