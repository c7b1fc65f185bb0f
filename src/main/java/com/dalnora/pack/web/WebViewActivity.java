/*
 * The static starters put the url under KEY_URL, let the caller add more extras through
 * StartPreCall and launch the given page class. onCreate then reads the title, the title colour
 * flag and the url back from that intent. Back presses walk the page history before closing the
 * screen.
 */
package com.dalnora.pack.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalvobex.bwgw.R;

/**
 * 网页页面：协议、隐私、帮助、注销、备案查询等链接，在系统 WebView 中打开。
 */
public class WebViewActivity extends AppBaseActivity {

    public static final String KEY_URL = "url";

    /**
     * start puts only the url, so the title and colour extras that onCreate reads come through
     * this hook.
     */
    public interface StartPreCall {
        void callIntent(Intent intent);
    }

    public static void startWebViewActivity(Context context, String url, StartPreCall preCall) {
        start(context, WebViewActivity.class, url, preCall);
    }

    static void start(Context context, Class<?> page, String url, StartPreCall preCall) {
        Intent intent = new Intent(context, page);
        intent.putExtra(KEY_URL, url);
        if (preCall != null) {
            preCall.callIntent(intent);
        }
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_x5_webview_activity);
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText(getIntent().getStringExtra("title"));
        // Black is the default; only an explicit false keeps the layout's colour.
        if (getIntent().getBooleanExtra("key_title_color_black", true)) {
            titleTv.setTextColor(Color.BLACK);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(KEY_URL);
        // An empty or missing url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public String getPageId() {
        return "p_web";
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
