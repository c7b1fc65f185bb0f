/*
 * Stand-in for Tencent YSDK (guest sign-in and anti-addiction; not on Maven Central). A login is
 * recorded (loginPlatform) and answered by nothing: no notice, real-name pass (flag 0) or anti-addiction
 * limit comes by itself. A test asks for one through the simulate* methods, which deliver it at once to
 * the registered listener, and the app then handles it as coded.
 */
package com.tencent.ysdk.api;

import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {

    /** The platform of the last login asked for (null: none). */
    public static volatile ePlatform loginPlatform;

    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;
    private static AntiRegisterWindowCloseListener registerWindowCloseListener;

    public static void init() {
    }

    public static void setAntiAddictLogEnable(boolean enable) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        registerWindowCloseListener = listener;
    }

    public static void login(ePlatform platform) {
        loginPlatform = platform;
    }

    public static void logout() {
    }

    public static void setAntiAddictGameStart() {
    }

    public static void setAntiAddictGameEnd() {
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long timestamp) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** For tests: a login notice with the given flag (e.g. 3103, real-name required). */
    public static void simulateLoginNotice(int flag) {
        if (userListener != null) {
            UserLoginRet ret = new UserLoginRet();
            ret.flag = flag;
            userListener.OnLoginNotify(ret);
        }
    }

    /** For tests: a login-limit notice. */
    public static void simulateAntiAddictNotice(AntiAddictRet ret) {
        if (antiAddictListener != null) {
            antiAddictListener.onLoginLimitNotify(ret);
        }
    }

    /** For tests: a play-time-limit notice. */
    public static void simulateTimeLimitNotice(AntiAddictRet ret) {
        if (antiAddictListener != null) {
            antiAddictListener.onTimeLimitNotify(ret);
        }
    }

    /** For tests: the user closes the real-name registration window. */
    public static void simulateRegisterWindowClose() {
        if (registerWindowCloseListener != null) {
            registerWindowCloseListener.onWindowClose();
        }
    }
}
