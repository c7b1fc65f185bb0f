package com.dalnora.pack.utils;

import android.content.Context;
import android.content.Intent;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

import app.util3.GlobalContext;
import login.UserLoginManager;

/**
 * Customer service through Meiqia: the chat opens with the player's name and id, so the agent
 * sees who is asking.
 */
public class MeiqiaUtils {

    /** Put before the user id in the "comment" the agent sees. */
    public static String commentPrefix = "用户ID:";

    /**
     * Registers the app key and, once Meiqia is ready, opens the conversation with the client info
     * "name" (nickname) and "comment" (prefix + user id).
     */
    public static void initMeiqia(String prefix) {
        Context context = GlobalContext.getContext();
        MQConfig.init(context, AppUrlBuilder.getAppSignature(), new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                UserLoginManager manager = UserLoginManager.getInstance();
                HashMap<String, String> clientInfo = new HashMap<>();
                clientInfo.put("name", manager.getNickname());
                clientInfo.put("comment", prefix + manager.getUserId());
                Intent intent = new MQIntentBuilder(context).setClientInfo(clientInfo).build();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /** The app's name as the launcher shows it. */
    public static String getAppLabel() {
        Context context = GlobalContext.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
