/*
 * Hosts the main two-page screen: a ViewPager fed by MainPagerAdapter, whose fragment class names
 * come from FragmentRouter, kept in step with a BottomNavigationView through onClick and
 * PageChangeListener, with currentTab recording the shown page. onCreate inflates the binding and
 * then runs initViewPager, initData, initSdk, checkSmallShort and checkNotification in that order,
 * so the binding and the shared animations exist before any later handler touches them. initSdk
 * passes the launch config JSON to handleConfigResult, which drives a throttled permission
 * request, a notice dialog and the YSDK guest login; permission answers come back through
 * onRequestPermissionsResult into the annotated handlers. EventBus messages switch tabs, exit,
 * show the red group or show a queued barrage from DanmakuCache, and onDestroy unregisters
 * listeners and clears every pending handler task.
 */
package com.dalnora.pack;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.appbox.retrofithttp.CookieUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.entity.BigBarrageEntry;
import com.dalnora.pack.entity.ConfigBean;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.YsdkAntiAddictHelper;
import com.dalnora.pack.utils.DanmakuCache;
import com.dalnora.pack.utils.BrandUtils;
import com.dalnora.pack.utils.NotificationHelper;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.VideoTagState;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.view.BottomNavigationView;
import com.google.gson.Gson;
import com.lannevel.adx.sdk.AdTool;
import com.dalvobex.bwgw.databinding.ActivityMainBinding;
import com.dalvobex.bwgw.databinding.IncludeBigBarrageBinding;
import com.tencent.ysdk.api.YSDKApi;

import app.ads.AdLoader;
import app.config.ApiConfig;
import app.core.SdkManager;
import app.dialog.DialogFactory;
import app.util3.AppUpdater;
import app.util3.ChannelUtil;
import app.util3.ClickThrottle;
import app.util3.GlobalContext;
import app.util3.ImageLoader;
import app.util3.Logger;
import app.util3.MmkvUtil;
import app.util3.ToastUtil;
import login.RedAssistant;
import login.UserLoginManager;
import permission.util.PermissionDispatcher;
import permission.util.PermissionReporter;
import router.FragmentRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import analytics.Analytics;

import annotation.PermissionDenied;
import annotation.PermissionGranted;
import annotation.PermissionNeverAskAgain;

import immersion.ImmersionBarHelper;

import event.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class HomeActivity extends AppBaseActivity implements BottomNavigationView.OnTabClickListener , UserLoginManager.LoginStateListener {
    /**
     * Request code shared by requestPermissions, onRequestPermissionsResult and the three
     * annotated permission handlers; the annotations and the dispatch check must carry the same
     * value, or the answers never reach those handlers.
     */
    public static final int BASIC_PERMISSION_REQUEST_CODE = 110;
    private static final String TAG = "HomeActivityTag";

    public ActivityMainBinding binding;
    /**
     * Static, so its value outlives this activity instance; initSdk starts the ad SDK only while
     * it is false, and checkSmallShort needs it true. This class only reads it.
     */
    public static boolean isAdInit = false;
    /**
     * Static flag rewritten from the is_show_guide extra on each onNewIntent, false when the extra
     * is absent.
     */
    public static boolean isShowWdGuide = false;
    private Context mContext;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 puts the first press
     * outside the 1500 ms window.
     */
    private long lastClickBackTime = 0;

    private MainPagerAdapter mainPagerAdapter;
    /**
     * Main-looper handler for delayed tasks; onDestroy removes all its callbacks, so none of them
     * runs after the activity is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int currentTab = 0;

    private Animation moneyAnimation;
    private Animation translateAnimation;

    /**
     * Candidate permissions for requestBasicPermission; entries containing LOCATION are dropped
     * unless the location flag is on, and the denial handlers report this whole array.
     */
    private final String[] permissionList = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Empty list used in place of permissionList when configRetryCount is 1 and the channel
     * matches the string checked below; then no permission is requested, and the denial handlers
     * report an empty array.
     */
    private final String[] permissionListMarket = {};

    @Override
    public String getPageId() {
        return null;
    }


    /**
     * Maps a page key to its bottom-navigation index and jumps there without a scroll animation;
     * the index from indexOfKey is used as is.
     */
    private void changeTabByKey(String page) {
        int indexByKey = binding.bottomNavigation.indexOfKey(page);
        binding.viewPager.setCurrentItem(indexByKey, false);
        currentTab = indexByKey;
    }

    /**
     * Posts the withdrawal notification unless BrandUtils.isFlagEnabled is true. On API 33
     * (TIRAMISU) and up it is posted now and once more 5 s later through handler, whose pending
     * task onDestroy clears; below that it is posted once.
     */
    private void checkNotification() {
        if (!BrandUtils.isFlagEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NotificationHelper.showNotification(this, getNotificationDec());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NotificationHelper.showNotification(HomeActivity.this, getNotificationDec());
                    }
                }, 5000);
            } else {
                NotificationHelper.showNotification(this, getNotificationDec());
            }
        }
    }

    private String getNotificationDec() {
        return "你有1次提现机会，赶紧去提现吧";
    }



    /**
     * Replaces all dynamic launcher shortcuts with three, each opening WelcomeActivity, labelled
     * from the first three entries of UserLoginManager's desList. It returns early when the flag
     * is enabled, below API 25 (N_MR1, where dynamic shortcuts begin), when desList has fewer than
     * 3 entries or any label is empty, when ads are not initialised, or when the ad manager's
     * is_tf is not "2". Any exception is swallowed.
     */
    private void checkSmallShort() {
        try {
            if (BrandUtils.isFlagEnabled()) {
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                return;
            }
            if (UserLoginManager.getInstance().desList == null || UserLoginManager.getInstance().desList.length() < 3) {
                return;
            }
            if (!isAdInit || AdTool.getAdTool() == null || AdTool.getAdTool().getAdxManager() == null) {
                return;
            }
            if (!"2".equals(AdTool.getAdTool().getAdxManager().getIs_tf())) {
                return;
            }

            // optString yields an empty string for a missing entry, which the emptiness check
            // below turns into an early return.
            String qk_name = UserLoginManager.getInstance().desList.optString(0);
            String wx_name = UserLoginManager.getInstance().desList.optString(1);
            String hb_name = UserLoginManager.getInstance().desList.optString(2);

            if (TextUtils.isEmpty(qk_name) || TextUtils.isEmpty(wx_name) || TextUtils.isEmpty(hb_name)) {
                return;
            }

            Analytics.trackEvent("u_show_short_cut", null);

            ShortcutInfoCompat shortcut_qk_xz = new ShortcutInfoCompat.Builder(this, "qk_xz_id")
                    .setShortLabel(qk_name)
                    .setIcon(IconCompat.createWithResource(this, 2131232494))
                    .setIntent(new Intent(Intent.ACTION_MAIN, null, this, WelcomeActivity.class))
                    .build();

            ShortcutInfoCompat shortcut_gw_wx = new ShortcutInfoCompat.Builder(this, "gw_wx_id")
                    .setShortLabel(wx_name)
                    .setIcon(IconCompat.createWithResource(this, 2131232492))
                    .setIntent(new Intent(Intent.ACTION_MAIN, null, this, WelcomeActivity.class))
                    .build();

            ShortcutInfoCompat shortcut_gw_hb = new ShortcutInfoCompat.Builder(this, "gw_hb_id")
                    .setShortLabel(hb_name)
                    .setIcon(IconCompat.createWithResource(this, 2131232491))
                    .setIntent(new Intent(Intent.ACTION_MAIN, null, this, WelcomeActivity.class))
                    .build();

            // Clearing first stops shortcuts from earlier launches piling up; each add is a
            // separate call, so if one throws the later ones are skipped and the catch leaves a
            // partial set.
            ShortcutManagerCompat.removeAllDynamicShortcuts(this);
            ShortcutManagerCompat.addDynamicShortcuts(this, Collections.singletonList(shortcut_gw_hb));
            ShortcutManagerCompat.addDynamicShortcuts(this, Collections.singletonList(shortcut_gw_wx));
            ShortcutManagerCompat.addDynamicShortcuts(this, Collections.singletonList(shortcut_qk_xz));
        } catch (Exception ignored) {
        }
    }

    /**
     * Parses the launch config JSON into ConfigBean and applies it. An empty result still triggers
     * the permission request, with location off and a 7200-second gap; otherwise the raw JSON is
     * tracked as config_values before parsing. Malformed JSON, or a null bean from parsing, throws
     * and is only logged, so no permission request, notice or YSDK step happens then.
     */
    private void handleConfigResult(String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                requestBasicPermission(true, false, 7200L);
                return;
            }
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("config_result", result);
            Analytics.trackEvent("config_values", paramsMap);

            Gson gson = new Gson();
            ConfigBean configBean = gson.fromJson(result, ConfigBean.class);
            // The three bean fields map straight to the request flag, the location flag and the
            // minimum gap in seconds between dialogs.
            requestBasicPermission(configBean.req_perm_flag, configBean.location_flag, configBean.per_dialog_delay);
            //notice
            if (!TextUtils.isEmpty(configBean.notice_content)) {
                DialogFactory.showNoticeDialog(mContext, configBean.notice_content, configBean.notice_delay);
            }

            // The guest login runs only when the config asks for it and YsdkAntiAddictHelper is
            // already initialized; otherwise the flag has no effect.
            if (configBean.ysdk_flag) {
                if (YsdkAntiAddictHelper.initialized) {
                    showYsdkDialog();
                }
            }
        } catch (Exception e) {
            Logger.logEvent(TAG, "handleConfigResult failed: " + e);
        }
    }

    private void requestBasicPermission(boolean reqPermFlag, boolean reqLocFlag, long delay) {
        // Asks for the basic permissions (the location ones only with reqLocFlag), at most once every delay
        // seconds; the answer reaches the @Permission* handlers below through onRequestPermissionsResult.
        long now = System.currentTimeMillis();
        // The last dialog time is kept in MMKV in milliseconds and delay is in seconds, so with
        // delay 7200 and a last dialog at t the next request is allowed from t + 7,200,000 ms. A
        // false reqPermFlag skips everything.
        if (!reqPermFlag || now - MmkvUtil.getLong("key_per_dialog_time", 0L) < delay * 1000L) {
            return;
        }
        List<String> permissions = new ArrayList<>();
        // When configRetryCount is 1 and the channel matches, the empty permissionListMarket is
        // iterated, so the result list stays empty and nothing is asked or stored.
        for (String permission : ApiConfig.configRetryCount == 1 && ChannelUtil.getChannel(GlobalContext.getContext()).equals("vivo") ? permissionListMarket : permissionList) {
            // The substring test drops both fine and coarse location when reqLocFlag is false,
            // leaving three of the five entries.
            if (reqLocFlag || !permission.contains("LOCATION")) {
                permissions.add(permission);
            }
        }
        // The timestamp is stored and the rlTip banner shown only when a request really goes out;
        // each of the three permission handlers hides the banner again.
        if (!permissions.isEmpty()) {
            MmkvUtil.putLong("key_per_dialog_time", now);
            binding.rlTip.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), BASIC_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Registers for EventBus before any message can reach onMessageEvent, and schedules the update
     * check 5 s later, skipped if the activity was destroyed in between; onDestroy unregisters.
     */
    private void initData() {
        EventBus.getInstance().register(this);
        handler.postDelayed(() -> {
            if (!isDestroyed()) {
                AppUpdater.getInstance().checkUpdate(this, ChannelUtil.getChannel(GlobalContext.getContext()));
            }
        }, 5000);
        VideoTagState.loadCurrentVideoTag();
    }

    /**
     * Sets up the pager, adapter, navigation listener and the two animations later handlers reuse:
     * translateAnimation is used by message 39, and moneyAnimation by addRedListener and
     * addWxListener. It runs before initData registers for EventBus, so both exist before any
     * message arrives.
     */
    private void initViewPager() {
        translateAnimation = AnimationUtils.loadAnimation(mContext, 2130772048);
        translateAnimation.setFillAfter(true);
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // An offscreen limit of 2 with only two pages keeps both fragments attached while
        // switching.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        binding.bottomNavigation.setOnItemClickListener(this);
        binding.viewPager.setAdapter(mainPagerAdapter);

        // Selects page 0 through the same path a tab tap uses.
        onClick(0);// 显示点击状态

        updateAccountInfo();

        // The tvAd label mirrors the static ApiConfig.enabled flag, and tapping it flips that flag
        // for the whole process, not just this screen.
        if (ApiConfig.enabled) {
            binding.tvAd.setText("广告开");
        } else {
            binding.tvAd.setText("广告关");
        }
        binding.tvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiConfig.enabled) {
                    ApiConfig.enabled = false;
                    binding.tvAd.setText("广告关");
                } else {
                    ApiConfig.enabled = true;
                    binding.tvAd.setText("广告开");
                }
            }
        });

        moneyAnimation = AnimationUtils.loadAnimation(mContext, 2130772002);
        // Both money labels share this one animation object, so its end hides tvWxAnimation and
        // tvRedAnimation together.
        moneyAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (binding != null) {
                    binding.tvWxAnimation.setVisibility(View.INVISIBLE);
                    binding.tvRedAnimation.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The red group shows once per calendar day: only when requestVersion is at least 3, the
        // saved date differs from today and the BrandUtils check is false; markToday then saves
        // today, so a relaunch the same day takes the else branch.
        if (ApiConfig.requestVersion >= 3 && isFirstTimeToday() && !BrandUtils.isOppoHuaweiVivoAllowed(mContext)) {
            binding.redGroupLl.setVisibility(View.VISIBLE);
            binding.redGroupLl.startAnimation(translateAnimation);
            markToday();
        } else {
            binding.redGroupLl.setVisibility(View.GONE);
            binding.redGroupLl.clearAnimation();
        }

        setReviewer();
        // Both BaseApplication calls happen only after the home UI is fully built.
        BaseApplication.hotLaunchEnabled = true;
        BaseApplication.onAppForeground();
    }

    /**
     * Compares today's yyyy-MM-dd string with the one markToday saved in AppPrefs; the empty
     * default makes a fresh install count as first time. Both sides use the device's default time
     * zone, so the day boundary follows it.
     */
    private boolean isFirstTimeToday() {
        SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        String lastDate = sharedPreferences.getString("lastDate", "");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = dateFormat.format(new Date());

        return !currentDate.equals(lastDate);
    }

    private void markToday() {
        SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = dateFormat.format(new Date());
        editor.putString("lastDate", currentDate);
        editor.apply();
    }

    @Override
    public void onClick(int pagerIndex) {
        if (binding == null) {
            return;
        }
        currentTab = pagerIndex;
        binding.viewPager.setCurrentItem(pagerIndex, false);
    }

    /**
     * Reached through PermissionDispatcher for the granted outcome; like the two handlers below it
     * initialises CookieUtils and hides rlTip, so cookie setup happens whichever way the user
     * answers.
     */
    @PermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionGranted() {
        Logger.logEvent("devtag", "requestLocationFailed OnMPermissionNeverAskAgain");
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @PermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionDenied() {
        Logger.logEvent("devtag", "OnMPermissionDenied");
        // Reports the whole candidate list, chosen the same way as in requestBasicPermission, not
        // just the refused entries; false here and true in the never-ask-again handler separate
        // the two cases.
        PermissionReporter.reportDeniedPermissions(false, ApiConfig.configRetryCount == 1 && ChannelUtil.getChannel(GlobalContext.getContext()).equals("vivo") ? permissionListMarket : permissionList);
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @PermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionNeverAskAgain() {
        Logger.logEvent("devtag", "OnMPermissionNeverAskAgain");
        PermissionReporter.reportDeniedPermissions(true, ApiConfig.configRetryCount == 1 && ChannelUtil.getChannel(GlobalContext.getContext()).equals("vivo") ? permissionListMarket : permissionList);
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.logEvent("devtag", "onRequestPermissionsResult requestCode:" + requestCode);
        // Only results for BASIC_PERMISSION_REQUEST_CODE go to PermissionDispatcher, which calls
        // the matching annotated handler above.
        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts the ad SDK and reports user info only while isAdInit is false, then always applies
     * BaseApplication.configJson and registers a callback that forwards SDK data as
     * u_sensor_event. It runs after initViewPager, so the binding is ready for the permission
     * banner.
     */
    public void initSdk() {
        Logger.logEvent("MainActivity", "initSdk  " + isAdInit);
        if (!isAdInit) {
            AdLoader.getInstance().initSdk();
            UserLoginManager.getInstance().reportUserInfo();
        }
        handleConfigResult(BaseApplication.configJson);
        SdkManager.registerConfigCallback(this, data -> Analytics.trackEvent("u_sensor_event", data));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to YSDKApi only once YsdkAntiAddictHelper is initialized, matching
        // the pause and resume forwards below.
        if (YsdkAntiAddictHelper.initialized) {
            YSDKApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the guest login and then reapplies the status bar style to this window.
     */
    private void showYsdkDialog() {
        YsdkAntiAddictHelper.guestLogin();
        ImmersionBarHelper.applyStatusBar(getWindow());
    }

    /**
     * Returns the fragment class name FragmentRouter assigns to a page index; MainPagerAdapter
     * instantiates fragments by that name.
     */
    public String getFragmentItem(int position) {
        return FragmentRouter.route(position);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void isShowBigBarrage() {
        List<BigBarrageEntry.DataDTO.DmInfoDTO> dmInfos = DanmakuCache.dmInfos;
        if (dmInfos != null && dmInfos.size() > 0) {
            showBigBarrage();
        } else {
            RetrofitHttpManager.post("http://api.example/behaviors/big_scroll_msg").execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        int code = jsonObject.optInt("code");
                        if (code == 1) {
                            BigBarrageEntry entry = GsonUtils.getGson().fromJson(t, BigBarrageEntry.class);
                            if (entry == null || entry.getData() == null) {
                                return;
                            }
                            List<BigBarrageEntry.DataDTO.DmInfoDTO> dm_info = entry.getData().getDm_info();
                            if (dm_info == null) return;
                            DanmakuCache.dmInfos = dm_info;
                            showBigBarrage();
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Pops the first entry off the shared cache list and shows it in the included barrage view.
     * Each call consumes one entry even when it is null or has an empty message, in which case
     * nothing is shown. With entries A and B queued, two calls show A then B; a third call through
     * isShowBigBarrage finds the list empty and fetches again.
     */
    private void showBigBarrage() {
        List<BigBarrageEntry.DataDTO.DmInfoDTO> dmInfos = DanmakuCache.dmInfos;
        if (dmInfos == null) return;
        if (dmInfos.size() == 0) {
            return;
        }
        BigBarrageEntry.DataDTO.DmInfoDTO remove = DanmakuCache.dmInfos.remove(0);

        if (null == remove) {
            return;
        }
        if (TextUtils.isEmpty(remove.getMsg())) {
            return;
        }
        IncludeBigBarrageBinding barrage = binding.includeBigBarrage;
        barrage.getRoot().setVisibility(View.VISIBLE);
        String name = remove.getName();
        String amount = remove.getAmount();
        String image = remove.getImage();
        String msg = remove.getMsg();
        ImageLoader.loadImage(barrage.barrageLogo, image, 2131230918);
        barrage.barrageTopName.setText(name);
        barrage.barrageTopMoney.setText(amount + "元");
        // The message is parsed as HTML, so tags in it are rendered rather than shown as text.
        barrage.barrageBottomTv.setText(Html.fromHtml(msg));
        barrage.barrageDateTv.setText(BaseApplication.getCurrentDate());


        // Exit animation that hides the root when it ends; it starts on a touch or on the 3-second
        // timer below, whichever comes first.
        Animation animation = AnimationUtils.loadAnimation(mContext, 2130772038);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                barrage.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation showDialog = AnimationUtils.loadAnimation(mContext, 2130772056);
        barrage.getRoot().startAnimation(showDialog);
        // Every touch is consumed; ClickThrottle drops repeats on the same view id, so a burst of
        // touches does not keep restarting the exit animation.
        barrage.getRoot().setOnTouchListener((v1, event) -> {
            if (!ClickThrottle.checkRepeatKey(v1.getId())) {
                barrage.getRoot().startAnimation(animation);
            }
            return true;
        });

        // After 3 s the banner leaves on its own if it is still visible; onDestroy drops this task
        // along with the other handler callbacks.
        handler.postDelayed(() -> {
            try {
                if (barrage.getRoot().getVisibility() == View.VISIBLE) {
                    barrage.getRoot().startAnimation(animation);
                }
            } catch (Exception ignored) {
            }
        }, 3000);
    }

    /**
     * When the BrandUtils check is true, the whole bottom navigation and the red group are hidden,
     * leaving only the pager; otherwise the navigation shows and the red group keeps the state
     * initViewPager gave it.
     */
    private void setReviewer() {
        if (BrandUtils.isOppoHuaweiVivoAllowed(mContext)) {
            binding.bottomNavigationRl.setVisibility(View.GONE);
            binding.redGroupLl.setVisibility(View.GONE);
            binding.redGroupLl.clearAnimation();
        } else {
            binding.bottomNavigationRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addRedListener(String money, boolean showMoney) {
        if (!isOnResume) {
            return;
        }
        int[] locations = new int[2];
        binding.titleView.binding.tvRedCash.getLocationOnScreen(locations);
        binding.tvRedAnimation.setX(locations[0] + DensityUtils.dpToPx(mContext, 20.0F));
        binding.tvRedAnimation.setY(locations[1] + DensityUtils.dpToPx(mContext, 10.0F));
        binding.tvRedAnimation.startAnimation(moneyAnimation);
        double cost = Double.parseDouble(money);
        binding.tvRedAnimation.setText("+" + MoneyFormatter.formatCash(cost, true));
        binding.tvRedAnimation.setVisibility(View.VISIBLE);
    }

    @Override
    public void addWxListener(String money, boolean showMoney) {
        int[] locations = new int[2];
        binding.titleView.binding.tvWxCash.getLocationOnScreen(locations);
        binding.tvWxAnimation.setX(locations[0] + DensityUtils.dpToPx(mContext, 20.0F));
        binding.tvWxAnimation.setY(locations[1] + DensityUtils.dpToPx(mContext, 10.0F));
        binding.tvWxAnimation.startAnimation(moneyAnimation);
        double cost = Double.parseDouble(money);
        binding.tvWxAnimation.setText("+" + MoneyFormatter.formatCash(cost, true));
        binding.tvWxAnimation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // The window keeps the screen on for as long as this activity is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        // The login listener is added before the init steps and removed in onDestroy.
        UserLoginManager.getInstance().addListener(this);
        initViewPager();
        initData();
        initSdk();
        checkSmallShort();
        checkNotification();
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations from onCreate and initData and drops queued handler tasks,
        // including the update check, the second notification and the barrage timer.
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        UserLoginManager.getInstance().removeListener(this);
        SdkManager.enable(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        // Paired with onResume: game end on pause, game start on resume, each sent only once
        // YsdkAntiAddictHelper is initialized.
        super.onPause();
        if (YsdkAntiAddictHelper.initialized) {
            YsdkAntiAddictHelper.notifyGameEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (YsdkAntiAddictHelper.initialized) {
            YsdkAntiAddictHelper.notifyGameStart();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isShowWdGuide = intent.getBooleanExtra("is_show_guide", false);
        if (!TextUtils.isEmpty(intent.getStringExtra("page"))) {
            changeTabByKey(intent.getStringExtra("page"));
        }
    }

    @Override
    public void onBackPressed() {
        Logger.logEvent(TAG, "onBackPressed");
        onBack();
    }

    /**
     * Two presses within 1500 ms send the app to the home screen instead of finishing it: presses
     * at t = 0 and t = 1200 ms leave, while presses at t = 0 and t = 2000 ms show the toast twice.
     * If no activity accepts the home intent, it finishes and ends the process.
     */
    public void onBack() {
        long now = System.currentTimeMillis();
        if (now - lastClickBackTime <= 1500) {
            Analytics.trackEvent("u_back_pressed", null);
            try {
                Intent home = new Intent();
                home.addCategory(Intent.CATEGORY_HOME);
                home.setAction(Intent.ACTION_MAIN);
                startActivity(home);
            } catch (Exception e) {
                finish();
                System.exit(0);
            }
        } else {
            ToastUtil.showCenteredToast(this, "再按一次退出", Toast.LENGTH_SHORT);
            // The time is saved only on the toast path, so the window is always measured from the
            // press that last showed the toast.
            lastClickBackTime = now;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        switch (msg.messageCode) {
            case 2:
                changeTabByKey(msg.value);
                break;
            case 3:
                finish();
                System.exit(0);
                break;
            case 39:
                if (BrandUtils.isOppoHuaweiVivoAllowed(mContext)) {
                    return;
                }
                binding.bottomNavigation.clearBadge();
                binding.redGroupLl.setVisibility(View.VISIBLE);
                binding.redGroupLl.startAnimation(translateAnimation);
                markToday();
                break;
            case 104:
                if (BrandUtils.isOppoHuaweiVivoAllowed(mContext)) {
                    return;
                }
                isShowBigBarrage();
                break;
            case 25:
                if (!TextUtils.isEmpty(msg.value)) {
                    // A non-numeric value throws NumberFormatException out of this handler.
                    int index = Integer.parseInt(msg.value);
                    setCurrentTab(index);
                }
                break;
        }
    }

    /**
     * Unlike onClick, this uses setCurrentItem's default smooth scroll and has no binding null
     * check.
     */
    public void setCurrentTab(int index) {
        currentTab = index;
        binding.viewPager.setCurrentItem(index);
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Keeps the bottom tab and currentTab in step with swipes. Page 0 gets a white background;
         * any other page gets a grey one and hides the red group, which stays hidden when
         * returning to page 0.
         */
        @Override
        public void onPageSelected(int arg0) {
            binding.bottomNavigation.selectTab(arg0);
            currentTab = arg0;

            if (arg0 == 0) {
                binding.rootview.setBackgroundColor(Color.WHITE);
                binding.bottomNavigationBg.setBackgroundResource(2131231254);
            } else {
                binding.rootview.setBackgroundColor(Color.parseColor("#F2F2F2"));
                binding.redGroupLl.setVisibility(View.GONE);
                binding.redGroupLl.clearAnimation();
                binding.bottomNavigationBg.setBackgroundResource(2131231257);
            }
        }
    }

    /**
     * Supplies the two pages; each fragment is built by class name through getFragmentItem, and
     * FragmentStatePagerAdapter can save and restore its state.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count of 2 means FragmentRouter is only ever asked for positions 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            String fragmentName = getFragmentItem(position);
            return Fragment.instantiate(HomeActivity.this, fragmentName);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void updateTitlePopMsg() {

    }

    @Override
    public void updateAccountInfo() {
    }

    /**
     * Passes this activity to RedAssistant to refresh its red assistant.
     */
    public void updateHomeRedAssistant() {
        RedAssistant.refreshFor(this);
    }
}
