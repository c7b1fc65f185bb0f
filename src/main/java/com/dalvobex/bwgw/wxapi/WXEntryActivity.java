/*
 * Receives WeChat's callback intents and hands them to the WeChat API's handleIntent with this
 * activity as the event handler, so responses arrive in onResp. Only an authorisation result is
 * acted on: its code goes to UserLoginManager. The activity finishes after every response.
 */
package com.dalvobex.bwgw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnora.pack.utils.WxApiHelper;
import com.dalvobex.bwgw.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import login.UserLoginManager;

/**
 * 微信回调页：拿到授权 code 后，游客绑定微信，否则用微信登录。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_entry_activity);
        new WxApiHelper(this).getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this callback rather than the intent that
        // first created the activity.
        setIntent(intent);
        // Uses the static WxApiHelper.wxApi, so it must already be set when a second callback
        // reaches the running activity.
        WxApiHelper.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or failed authorisations and other response types skip the login step and go
        // straight to finish.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            if (UserLoginManager.getInstance().isTourist()) {
                UserLoginManager.getInstance().bindTouristWechat(code);
            } else {
                UserLoginManager.getInstance().loginWithWeChat(code);
            }
        }
        finish();
    }
}
