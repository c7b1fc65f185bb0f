/*
 * Wraps the YSDK login and anti-addiction APIs behind static fields. init registers, once, three
 * listeners: one reacting to login result flags, one forwarding login-limit and successful
 * time-limit results to handleAntiAddict, and one marking real-name verification done when its
 * window closes. guestLogin starts a guest login, capped by loginAttempts, and flag 3000 retries
 * it. handleAntiAddict shows a dialog or a WebView popup for a result, skipping it while
 * antiAddictWindowShown is set. The static fields have no synchronization.
 */
package com.dalnora.pack.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.HashMap;

import analytics.Analytics;
import app.util3.ActivityTracker;
import app.dialog.DialogFactory;
import immersion.ImmersionBarHelper;

import static app.util3.GlobalContext.getContext;
import static app.util3.Logger.logEvent;
import static app.util3.ToastUtil.showCenteredToast;

public class YsdkAntiAddictHelper {
    public static boolean realNameVerified = false; // 实名窗口关闭标志
    public static boolean initialized = false;
    public static boolean antiAddictWindowShown = false;
    public static int loginAttempts = 0;

    public static void init() {
        // initialized is set before YSDKApi.init runs, so listeners are registered at most once,
        // even if init throws.
        if (initialized) return;
        initialized = true;
        YSDKApi.init();
        YSDKApi.setAntiAddictLogEnable(false);
        YSDKApi.setUserListener(new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet ret) {
                HashMap<String, String> params = new HashMap<>();
                params.put("ret", ret.toString());
                params.put("ret_flag", String.valueOf(ret.flag));
                Analytics.report("u_login_notify", params);

                logEvent("YSDKUtils", "OnLoginNotify  " + ret.toString());
                int flag = ret.flag;
                // Only flags 3103, 3101, 3000 and 0 are acted on; any other flag is only reported
                // and logged. For 3000 the count goes 1, 2, 3, and guestLogin stops at 3, so after
                // the first login at most two more are started.
                if (flag == 3103) {
                    // 需要实名认证
                    Analytics.report("u_show_register_dialog", null);
                    showCenteredToast(getContext(),"您的账号没有进行实名认证，请完成实名认证后重试",1);

                } else if (flag == 3101) {
                    // 3101 shows the game tip dialog only once the real-name window has closed, as
                    // recorded by setRealNameVerified.
                    if (isRealNameVerified() ) DialogFactory.showGameTipDialog();

                } else if (flag == 3000) {
                    incrementLoginAttempts();
                     guestLogin();

                } else if (flag == 0) {
                    try {
                        // getActivity() may return null; the resulting exception is caught and
                        // logged, which also skips the toast.
                        ImmersionBarHelper.applyImmersion(ActivityTracker.getInstance().getActivity().getWindow());
                        showCenteredToast(getContext(), "已在防沉迷系统实名认证，可直接进入游戏",1);

                    } catch (Exception e) {
                        logEvent("YSDKUtils", "OnLoginNotify Exception:" + e.getMessage());
                    }
                }
            }

            @Override
            public void OnWakeupNotify(WakeupRet ret) {

            }

            @Override
            public void OnRelationNotify(UserRelationRet ret) {

            }
        });
        YSDKApi.setAntiAddictListener(new AntiAddictListener() {
            @Override
            public void onLoginLimitNotify(AntiAddictRet ret) {
                logEvent("YSDKUtils", "onLoginLimitNotify   " + ret.toString());
                onAntiAddictRet(ret);
            }

            @Override
            public void onTimeLimitNotify(AntiAddictRet ret) {
                logEvent("YSDKUtils", "onTimeLimitNotify   " + ret.toString());
                // Time-limit results are handled only when ret.ret is 0, while login-limit results
                // are always handled.
                if (ret.ret == 0) {
                    onAntiAddictRet(ret);
                }
            }
        });

        YSDKApi.setAntiRegisterWindowCloseListener(new AntiRegisterWindowCloseListener() {
            @Override
            public void onWindowClose() {
                setRealNameVerified(true); // 实名窗口关闭视为允许进入
            }
        });
    }

    public static void guestLogin() {
        if (!initialized) {
            init();
        }
        // Only the 3000 branch raises the count, and nothing here resets it.
        if (loginAttempts >= 3) return; // 超过次数不再尝试

        Analytics.report("u_click_antian_login", null);
        YSDKApi.login(ePlatform.Guest);
    }

    public static int incrementLoginAttempts() {
        // Post-increment: returns the value before adding one, e.g. 0 when the count becomes 1.
        return loginAttempts++;
    }

    public static boolean setAntiAddictWindowShown(boolean windowShown) {
        // Returns the value just assigned.
        return antiAddictWindowShown = windowShown;
    }

    public static void onAntiAddictRet(AntiAddictRet ret) {
        handleAntiAddict(ret);
    }

    public static boolean setRealNameVerified(boolean verified) {
        // Returns the value just assigned.
        return realNameVerified = verified;
    }

    public static boolean isRealNameVerified() {
        return realNameVerified;
    }

    public static void notifyGameStart() {
        YSDKApi.setAntiAddictGameStart();
    }

    public static void notifyGameEnd() {
        YSDKApi.setAntiAddictGameEnd();
    }

    public static void handleAntiAddict(AntiAddictRet ret) {
        // Copied to a final local so the button listener can read it after this method returns.
        final int modal = ret.modal;
        PopupWindow popupWindow;
        // Types 1 and 2 show the dialog and report execution only when no window is marked shown;
        // the flag then takes the dialog's return value. Type 3 opens a WebView popup, and any
        // other type does nothing.
        switch (ret.type) {
            case 1:
            case 2:
                if (!antiAddictWindowShown) {
                    antiAddictWindowShown = DialogFactory.showAntiAddictDialog(ret);
                    YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
                }
                break;
            case 3:
                // 网页弹窗
                if (antiAddictWindowShown) {
                    break;
                }
                antiAddictWindowShown = true;
                Activity activity = ActivityTracker.getInstance().getActivity();
                // Without an activity, the flag set just above is cleared so a later result can
                // still show a window.
                if (activity == null) { antiAddictWindowShown = false; return; }

                View contentView = View.inflate(activity, 2131559013, null);
                WebView web = contentView.findViewById(2131363751);
                web.getSettings().setJavaScriptEnabled(true);
                web.setWebViewClient(new WebViewClient());
                web.loadUrl(ret.url);
                // A fixed 1000×1000 pixel popup; touches outside it do not dismiss it.
                popupWindow = new PopupWindow(contentView, 1000, 1000);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                ((Button) contentView.findViewById(2131363750)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // modal 1 also logs the user out. Either way the popup closes and the flag
                        // is cleared, so the next type 3 result can show.
                        if (modal == 1) {
                            YSDKApi.logout();
                        }
                        popupWindow.dismiss();
                        setAntiAddictWindowShown(false);
                    }
                });

                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                // Execution is reported right after the popup is shown, stamped with the current
                // time in milliseconds.
                YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());

                break;
        }
    }
}
