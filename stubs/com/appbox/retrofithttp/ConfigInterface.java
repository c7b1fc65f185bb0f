/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): supplies the current
 * account to UrlCommonParamsInterceptor, which adds it to every request URL.
 */
package com.appbox.retrofithttp;

public interface ConfigInterface {
    String getYId();

    String getUserId();
}
