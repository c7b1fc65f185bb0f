/*
 * Stand-in for the Aliyun SLS Android log producer (not on Maven Central): logs are posted in
 * packets to the backend stand-in (System property app.backend.url, path logstores/<logstore>/track).
 */
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {

    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
