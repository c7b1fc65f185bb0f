package com.lannevel.union.sdk.hz;

import android.text.TextUtils;

import com.lannevel.adx.sdk.tracker.ReportHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks the start of an app ad's show: the advertised package and the time go to the ad server
 * ("ad_app_show"), which attributes a later install of that package to the ad.
 */
public class HzAdSupport {

    public static void markShowStarted(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("package", packageName);
        params.put("show_time", String.valueOf(System.currentTimeMillis()));
        ReportHandler.onEvent("ad_app_show", params);
    }
}
