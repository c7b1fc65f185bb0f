/*
 * Stand-in for the WeChat open SDK (sign-in; the real one hands requests to the WeChat app).
 * WeChat's answer to a request, as it reaches the app's WXEntryActivity.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public static class ErrCode {
        public static final int ERR_OK = 0;
    }
}
