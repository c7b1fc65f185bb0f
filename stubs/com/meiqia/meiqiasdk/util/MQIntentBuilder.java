/*
 * Stand-in for the Meiqia customer-service SDK (not served): builds the intent of the stand-in
 * conversation screen, carrying the client info that the agent would see.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {

    private final Context context;
    private HashMap<String, String> clientInfo = new HashMap<>();

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, MQConversationActivity.class);
        intent.putExtra(MQConversationActivity.CLIENT_INFO, clientInfo);
        return intent;
    }
}
