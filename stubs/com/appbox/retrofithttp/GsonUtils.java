/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): the one shared Gson
 * that parses every backend answer into the app's entity classes.
 */
package com.appbox.retrofithttp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return GSON;
    }
}
