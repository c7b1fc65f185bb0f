/*
 * Stand-in for the Aliyun SLS Android log producer (not on Maven Central): logs are kept in memory
 * and sent nowhere; each added log is reported back to the callback as sent.
 */
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {

    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
