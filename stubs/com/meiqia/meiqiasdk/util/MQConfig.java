/*
 * Stand-in for the Meiqia customer-service SDK (not on Maven Central): init registers the app key
 * and reports success with a client id for this install (kept in the app's SharedPreferences
 * "meiqia"); nothing is sent anywhere.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {

    public static String appKey;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        MQConfig.appKey = appKey;
        SharedPreferences prefs = context.getSharedPreferences("meiqia", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        if (callback != null) {
            callback.onSuccess(clientId);
        }
    }
}
