/*
 * Stand-in for the Aliyun SLS Android log producer (not on Maven Central): logs are posted in
 * packets to the backend stand-in (System property app.backend.url, path logstores/<logstore>/track).
 */
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {

    public LogProducerException(String message) {
        super(message);
    }
}
