/*
 * Runs the launch sequence: a first-launch privacy dialog that must be agreed, the application's
 * deferred set-up, a network check and config request, then login and the splash ad started side
 * by side. Separate callbacks set loginAnswered and splashEnded, and goHome opens a home activity
 * only once both are set, at most once because of homeStarted. Login answers come either from an
 * updateUserInfo callback or as a LoginStateEvent on the bus joined in onCreate.
 */
package com.dalnora.pack;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.utils.BrandUtils;
import com.dalvobex.bwgw.databinding.SplashActivityBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ads.AdLoader;
import app.bus.EventDispatcher;
import app.config.ApiConfig;
import app.dialog.DialogFactory;
import app.dialog.GameDialogs;
import app.event.LoginStateEvent;
import app.pkg.NetworkUtils;
import app.util3.MmkvUtil;
import login.UserLoginManager;

/**
 * 启动页：首次启动先同意隐私协议，再拉配置（无网络时显示无网络页）、登录、展示开屏广告，然后进入首页。
 * The home opens once the login (for a returning account, its info) has answered and the splash has
 * ended; the splash follows this launch's SDK config and ad set-up. After a logout WeChat signs in.
 */
public class WelcomeActivity extends AppBaseActivity {

    public SplashActivityBinding binding;
    /**
     * Set before the privacy dialog is dismissed on agreement, so the dismiss listener can tell
     * agreement from a cancel.
     */
    public boolean agreed;
    /**
     * Keeps goHome from starting a second home when it is reached again after both flags are set.
     */
    public boolean homeStarted;
    public boolean loginAnswered;
    public boolean splashEnded;
    /**
     * Chooses how onLoginState treats a success: true after the WeChat dialog was shown, so the
     * account's info loads before the home opens.
     */
    public boolean wechatSignIn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered for the activity's whole life and removed in onDestroy, so LoginStateEvent
        // posts reach onLoginState only while it exists.
        EventDispatcher.getDefault().register(this);
        if (MmkvUtil.getBoolean("is_first_enter", true)) {
            showPrivacyDialog();
        } else {
            requestConfig();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getDefault().unregister(this);
    }

    @Override
    public String getPageId() {
        return "p_splash";
    }

    public final void showPrivacyDialog() {
        // A one-element array lets the agree callback, created before the dialog is returned,
        // reach the dialog once assigned.
        final BaseDialog[] dialog = new BaseDialog[1];
        dialog[0] = GameDialogs.showOpenInfoProtectedDialog(this, new DialogFactory.OnAgreeListener() {
            @Override
            public void onAgree() {
                agreed = true;
                dialog[0].dismiss();
                onPrivacyAgreed();
            }
        });
        dialog[0].setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!agreed) {
                    finish();
                }
            }
        });
        dialog[0].show();
    }

    /** The set-up that BaseApplication leaves for after the first agreement. */
    public final void onPrivacyAgreed() {
        MmkvUtil.putBoolean("is_first_enter", false);
        BaseApplication application = (BaseApplication) getApplication();
        application.initBugly(true);
        application.initStatistics();
        application.initMeiqia();
        application.initFirstEnterStats();
        ApiConfig.reportAgreements();
        requestConfig();
    }

    public final void requestConfig() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // No network: the no-network screen; its OK button tries again, back closes the launcher.
            DialogFactory.showNoNetDialog(this, d -> requestConfig()).setOnCancelListener(d -> finish());
            return;
        }
        // The success flag is not read: login and the splash ad start whether or not the config
        // request succeeded.
        ApiConfig.requestConfig(new ApiConfig.ConfigCallback() {
            @Override
            public void onResult(boolean success) {
                UserLoginManager userLoginManager = UserLoginManager.getInstance();
                if (userLoginManager.isUserLogin()) {
                    userLoginManager.updateUserInfo(loaded -> onLoginAnswered());
                } else if (TextUtils.equals(UserLoginManager.currentYid(), "yid_logout")) {
                    // after a logout: WeChat's answer signs the user in again (LoginStateEvent)
                    wechatSignIn = true;
                    GameDialogs.showWxLoginDialog(WelcomeActivity.this, true).setOnCancelListener(d -> finish());
                } else {
                    // In this branch and the WeChat one, loginAnswered is only set later, when a
                    // LoginStateEvent reaches onLoginState.
                    userLoginManager.touristLogin();
                }
                loadSplashAd();
            }
        });
    }

    public final void loadSplashAd() {
        BaseApplication application = (BaseApplication) getApplication();
        // Polls every 100 ms on the root view until the application clears both pending flags, so
        // the splash never loads before the config and ad set-up finish.
        if (application.configPending || application.adSetUpPending) {
            binding.rootView.postDelayed(this::loadSplashAd, 100);
            return;
        }
        AdLoader.getInstance().loadSplashAd(binding.rootView, new AdLoader.SplashListener() {
            // Showing the ad does not end the splash; every other outcome calls onSplashEnd, which
            // may therefore run more than once.
            @Override
            public void onAdShow() {
            }

            @Override
            public void onLoadFailed() {
                onSplashEnd();
            }

            @Override
            public void onAdSkip() {
                onSplashEnd();
            }

            @Override
            public void onAdTimeOver() {
                onSplashEnd();
            }

            @Override
            public void onError() {
                onSplashEnd();
            }
        });
    }

    /** A login answered: 1 goes on to the home, 2 (refused) shows the ban screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginState(LoginStateEvent event) {
        // State 2 shows the ban screen and leaves loginAnswered unset, so this event does not open
        // the home.
        if (event.state == 2) {
            DialogFactory.showBanDialog(this);
        } else if (wechatSignIn) {
            // a returning account: its info (balances, lists) as for a returning user
            UserLoginManager.getInstance().updateUserInfo(loaded -> onLoginAnswered());
        } else {
            onLoginAnswered();
        }
    }

    public final void onLoginAnswered() {
        loginAnswered = true;
        goHome();
    }

    public final void onSplashEnd() {
        splashEnded = true;
        goHome();
    }

    public final void goHome() {
        // Returns until both halves have finished; isFinishing stops a home from opening after the
        // launcher was closed by one of its dialogs.
        if (!loginAnswered || !splashEnded || homeStarted || isFinishing()) {
            return;
        }
        homeStarted = true;
        Class<?> home = HomeActivity.class;
        // With the brand flag on, Xiaomi or Honor devices get HomeMActivity and all others
        // HomeVVActivity; with it off every device gets HomeActivity.
        if (BrandUtils.isFlagEnabled()) {
            home = BrandUtils.isXiaomiOrHonor(this) ? HomeMActivity.class : HomeVVActivity.class;
        }
        startActivity(new Intent(this, home));
        finish();
    }
}
