package com.dalnora.pack.web;

import android.content.Context;

/**
 * 腾讯 X5 内核的网页页面。本构建没有 X5 内核，页面与 {@link WebViewActivity} 相同，用系统 WebView。
 */
public class X5WebViewActivity extends WebViewActivity {

    public interface StartPreCall extends WebViewActivity.StartPreCall {
    }

    public static void startWebViewActivity(Context context, String url, StartPreCall preCall) {
        start(context, X5WebViewActivity.class, url, preCall);
    }
}
