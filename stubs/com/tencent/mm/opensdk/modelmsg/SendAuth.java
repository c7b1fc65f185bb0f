/*
 * Stand-in for the WeChat open SDK (sign-in; the real one hands requests to the WeChat app).
 * The sign-in request (scope, state) and its response (code, state); the response travels in the
 * extras of the Intent that starts the app's WXEntryActivity.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            errCode = bundle.getInt("wx_err_code");
            errStr = bundle.getString("wx_err_str");
            transaction = bundle.getString("wx_transaction");
            openId = bundle.getString("wx_open_id");
            code = bundle.getString("wx_auth_code");
            state = bundle.getString("wx_auth_state");
        }

        public void toBundle(Bundle bundle) {
            bundle.putInt("wx_command", getType());
            bundle.putInt("wx_err_code", errCode);
            bundle.putString("wx_err_str", errStr);
            bundle.putString("wx_transaction", transaction);
            bundle.putString("wx_open_id", openId);
            bundle.putString("wx_auth_code", code);
            bundle.putString("wx_auth_state", state);
        }

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }
}
