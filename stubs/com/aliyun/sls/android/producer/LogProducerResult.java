/*
 * Stand-in for the Aliyun SLS Android log producer (not on Maven Central): logs are posted in
 * packets to the backend stand-in (System property app.backend.url, path logstores/<logstore>/track).
 */
package com.aliyun.sls.android.producer;

/** Send results; the int code of each is its ordinal. */
public enum LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_SEND_UNAUTHORIZED,
    LOG_PRODUCER_PARAMETERS_INVALID,
    LOG_PRODUCER_SEND_NETWORK_ERROR;

    /** The result for a code, or null for a code that names none. */
    public static LogProducerResult fromInt(int code) {
        LogProducerResult[] values = values();
        return code >= 0 && code < values.length ? values[code] : null;
    }
}
