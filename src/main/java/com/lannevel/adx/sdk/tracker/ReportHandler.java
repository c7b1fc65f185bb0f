package com.lannevel.adx.sdk.tracker;

import android.text.TextUtils;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.request.PostRequest;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;

import java.util.Map;

/**
 * Sends the ad SDK's events to the ad server: one POST to "{base}report/event" per event, form
 * fields event, ts, device_id, user_info plus the event's own parameters. Delivery is best effort
 * (no retry); nothing is sent before the ad server's base URL is known.
 */
public class ReportHandler {
    public static final String PATH = "report/event";

    public static void onEvent(String event, Map<String, String> params) {
        String base = AdTool.getAdTool().getBaseUrl();
        BLogger.d("UAD_REPORT", event + " " + params);
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(event)) {
            return;
        }
        try {
            PostRequest request = RetrofitHttpManager.post(base + PATH)
                    .params("event", event)
                    .params("ts", String.valueOf(System.currentTimeMillis()))
                    .params("device_id", AdTool.getAdTool().getDeviceId())
                    .params("user_info", AdTool.getAdTool().getAdxManager().getUserInfo());
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null) {
                        request.params(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
            }
            request.execute(null);
        } catch (RuntimeException e) {
            BLogger.e("UAD_REPORT", "report " + event + " failed: " + e.getMessage());
        }
    }
}
