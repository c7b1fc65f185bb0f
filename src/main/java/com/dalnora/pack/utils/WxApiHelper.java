/*
 * Creates and registers an IWXAPI through WXAPIFactory in a static field, so the last constructor
 * call wins, and a null context leaves it unchanged.
 */
package com.dalnora.pack.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiHelper {
    public static IWXAPI wxApi;

    public WxApiHelper(Context context) {
        if (context == null) {
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(context, AppUrlBuilder.getWxAppId(), true);
        wxApi.registerApp(AppUrlBuilder.getWxAppId());
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
