/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): ordered request
 * parameters (form fields of a POST, query of a GET), used for the common params and per request.
 */
package com.appbox.retrofithttp.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    /** A null key or value is ignored. */
    public HttpParams put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public HttpParams putAll(HttpParams other) {
        if (other != null) {
            params.putAll(other.params);
        }
        return this;
    }

    public Map<String, String> toMap() {
        return Collections.unmodifiableMap(params);
    }

    public boolean isEmpty() {
        return params.isEmpty();
    }
}
