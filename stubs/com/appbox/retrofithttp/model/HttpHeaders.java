/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): an ordered set of
 * request headers, used for the common headers and per request.
 */
package com.appbox.retrofithttp.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    /** A null key or value is ignored. */
    public HttpHeaders put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public HttpHeaders putAll(HttpHeaders other) {
        if (other != null) {
            headers.putAll(other.headers);
        }
        return this;
    }

    public Map<String, String> toMap() {
        return Collections.unmodifiableMap(headers);
    }

    public boolean isEmpty() {
        return headers.isEmpty();
    }
}
