/*
 * Stand-in for the Meiqia customer-service SDK (not served): the conversation screen is a plain page
 * that shows who is asking; no agent is behind it.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class MQConversationActivity extends Activity {

    public static final String CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Map<?, ?> info = (Map<?, ?>) getIntent().getSerializableExtra(CLIENT_INFO);
        text.setText("在线客服\n" + (info == null ? "" : info.get("name") + " " + info.get("comment")));
        setContentView(text);
    }
}
