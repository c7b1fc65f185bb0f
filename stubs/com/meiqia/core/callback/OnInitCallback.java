/*
 * Stand-in for the Meiqia customer-service SDK (not on Maven Central): the result callback of
 * MQConfig.init.
 */
package com.meiqia.core.callback;

public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
