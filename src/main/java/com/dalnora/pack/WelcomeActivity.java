package com.dalnora.pack;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.utils.BrandUtils;
import com.dalvobex.bwgw.databinding.SplashActivityBinding;

import app.ads.AdLoader;
import app.config.ApiConfig;
import app.dialog.DialogFactory;
import app.dialog.GameDialogs;
import app.pkg.NetworkUtils;
import app.util3.MmkvUtil;
import login.UserLoginManager;

/**
 * 启动页：首次启动先同意隐私协议，再拉配置（无网络时显示无网络页）、登录、展示开屏广告，然后进入首页。
 */
public class WelcomeActivity extends AppBaseActivity {

    public SplashActivityBinding binding;
    public boolean agreed;
    public boolean homeStarted;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (MmkvUtil.getBoolean("is_first_enter", true)) {
            showPrivacyDialog();
        } else {
            requestConfig();
        }
    }

    @Override
    public String getPageId() {
        return "p_splash";
    }

    public final void showPrivacyDialog() {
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
            // No network: the no-network screen; its OK button tries again.
            DialogFactory.showNoNetDialog(this, d -> requestConfig());
            return;
        }
        ApiConfig.requestConfig(new ApiConfig.ConfigCallback() {
            @Override
            public void onResult(boolean success) {
                UserLoginManager userLoginManager = UserLoginManager.getInstance();
                if (userLoginManager.isUserLogin()) {
                    userLoginManager.updateUserInfo(null);
                } else {
                    userLoginManager.touristLogin();
                }
                loadSplashAd();
            }
        });
    }

    public final void loadSplashAd() {
        AdLoader.getInstance().loadSplashAd(binding.rootView, new AdLoader.SplashListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onLoadFailed() {
                goHome();
            }

            @Override
            public void onAdSkip() {
                goHome();
            }

            @Override
            public void onAdTimeOver() {
                goHome();
            }

            @Override
            public void onError() {
                goHome();
            }
        });
    }

    public final void goHome() {
        if (homeStarted || isFinishing()) {
            return;
        }
        homeStarted = true;
        Class<?> home = HomeActivity.class;
        if (BrandUtils.isFlagEnabled()) {
            home = BrandUtils.isXiaomiOrHonor(this) ? HomeMActivity.class : HomeVVActivity.class;
        }
        startActivity(new Intent(this, home));
        finish();
    }
}
