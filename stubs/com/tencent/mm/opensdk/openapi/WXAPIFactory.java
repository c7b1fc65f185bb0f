/*
 * Stand-in for the WeChat open SDK (sign-in; the real one hands requests to the WeChat app).
 * Here this stand-in plays the WeChat app: a SendAuth.Req is answered with a SendAuth.Resp holding a
 * freshly generated one-time code and the request's state, delivered as WeChat does, by starting
 * <app package>.wxapi.WXEntryActivity with the response in the Intent extras; handleIntent there
 * hands it to IWXAPIEventHandler.onResp. Whether the code signs anyone in is up to the app's server.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.security.SecureRandom;

public class WXAPIFactory {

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
            byte[] code = new byte[16];
            RANDOM.nextBytes(code);
            StringBuilder sb = new StringBuilder();
            for (byte b : code) {
                sb.append(String.format("%02x", b));
            }
            resp.code = sb.toString();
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
