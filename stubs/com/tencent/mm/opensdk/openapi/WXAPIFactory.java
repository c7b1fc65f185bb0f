/*
 * Stand-in for the WeChat open SDK (sign-in; the real one hands requests to the WeChat app).
 * Here this stand-in plays the WeChat app: a SendAuth.Req is answered with a SendAuth.Resp holding a
 * freshly generated one-time code and the request's state, delivered as WeChat does, by starting
 * <app package>.wxapi.WXEntryActivity with the response in the Intent extras; handleIntent there
 * hands it to IWXAPIEventHandler.onResp. The code stands for the WeChat user signed in on this
 * device (an open id made once and kept in the device's storage); it plays WeChat's server too:
 * openIdOf, which the app's server (stubs/server) asks, turns a code into that open id, once.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXAPIFactory {

    /** Codes handed out and not yet exchanged, with the open id each stands for. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    /** WeChat's code exchange: the open id a code was issued for, or null (unknown or used). */
    public static String openIdOf(String code) {
        return code == null ? null : CODES.remove(code);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private static final SecureRandom RANDOM = new SecureRandom();
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req) || TextUtils.isEmpty(((SendAuth.Req) req).scope)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = req.transaction;
            resp.state = ((SendAuth.Req) req).state;
            resp.code = hex(16);
            CODES.put(resp.code, openId());
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String pkg = context.getPackageName();
            Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                    .putExtras(extras)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                return false;
            }
            return true;
        }

        /** The WeChat user of this device: made at the first sign-in, then kept. */
        private String openId() {
            SharedPreferences prefs = context.getSharedPreferences("wechat_user", Context.MODE_PRIVATE);
            String openId = prefs.getString("open_id", null);
            if (openId == null) {
                openId = "o" + hex(12);
                prefs.edit().putString("open_id", openId).apply();
            }
            return openId;
        }

        private static String hex(int bytes) {
            byte[] random = new byte[bytes];
            RANDOM.nextBytes(random);
            StringBuilder sb = new StringBuilder();
            for (byte b : random) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null
                    || extras.getInt("wx_command") != ConstantsAPI.COMMAND_SENDAUTH) {
                return false;
            }
            handler.onResp(new SendAuth.Resp(extras));
            return true;
        }
    }
}
