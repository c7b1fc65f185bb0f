/*
 * Stand-in for the Aliyun SLS Android log producer (not on Maven Central): logs are posted in
 * packets to the backend stand-in (System property app.backend.url, path logstores/<logstore>/track).
 */
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

/** One log entry: ordered key-value contents. */
public class Log {

    private final Map<String, String> contents = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        contents.put(key, value);
    }

    Map<String, String> getContents() {
        return contents;
    }
}
