/*
 * Runs the main screen: a three-page ViewPager whose fragments are named by FragmentRouter, kept
 * in step with a bottom navigation bar, plus startup work. onCreate inflates the binding, builds
 * the pager and then calls initSdk. initSdk may start the ad loader and the user-info report, then
 * parses the application's config JSON; the config's flags decide whether basic permissions are
 * requested and whether a notice dialog appears. Permission results for request code 110 pass
 * through PermissionDispatcher to the annotated handlers. Every path that changes the page also
 * updates currentTab, so it follows the visible page.
 */
package com.dalnora.pack;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.appbox.retrofithttp.CookieUtils;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.entity.ConfigBean;
import com.dalnora.pack.utils.YsdkAntiAddictHelper;
import com.dalnora.pack.view.BottomNavigationViewMi;
import com.google.gson.Gson;
import com.dalvobex.bwgw.databinding.ActivityMainMiBinding;
import com.tencent.ysdk.api.YSDKApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.Analytics;
import app.config.ApiConfig;
import app.core.SdkManager;
import app.dialog.DialogFactory;
import app.ads.AdLoader;
import router.FragmentRouter;
import app.util3.ChannelUtil;
import app.util3.GlobalContext;
import app.util3.Logger;
import app.util3.MmkvUtil;
import app.util3.ToastUtil;
import login.UserLoginManager;
import annotation.PermissionDenied;
import annotation.PermissionGranted;
import annotation.PermissionNeverAskAgain;
import permission.util.PermissionDispatcher;
import permission.util.PermissionReporter;

public class HomeMActivity extends AppBaseActivity implements BottomNavigationViewMi.OnTabClickListener {

    public ActivityMainMiBinding binding;
    private MainPagerAdapter mainPagerAdapter;
    /**
     * Starts at 0, so the first back press is always far more than 1500 ms after it and only shows
     * the toast.
     */
    private long lastClickBackTime = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int currentTab = 0;
    /**
     * Static, so one value is shared by every instance; while it is true, initSdk skips the ad
     * loader start and the user-info report.
     */
    public static boolean isAdInit;

    private static final String TAG = "HomeActivityMTag";

    /**
     * The same code goes to requestPermissions, names the three annotated handlers and is checked
     * in onRequestPermissionsResult, so all three must use this one constant.
     */
    public static final int BASIC_PERMISSION_REQUEST_CODE = 110;

    private Context mContext;
    private final String[] permissionList = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Empty: when it is chosen, requestBasicPermission builds an empty list, asks for nothing and
     * stores no timestamp, and the handlers report an empty array.
     */
    private final String[] permissionListMarket = {};


    /**
     * The pager moves without animation; its page-change listener then selects the matching bottom
     * tab.
     */
    private void changeTabByKey(String key) {
        int index = binding.bottomNavigation.indexOfKey(key);

        binding.viewPager.setCurrentItem(index, false);
        currentTab = index;
    }

    /**
     * A null or empty config still asks for the basic permissions, without location and with a
     * two-hour gap. A non-empty config is first sent raw to analytics as config_values, then
     * parsed.
     */
    private void handleConfigResult(String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                // 2 * 60 * 60 = 7200 seconds, which requestBasicPermission compares as 7,200,000
                // ms.
                requestBasicPermission(true, false, 2 * 60 * 60L);
                return;
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("config_result", result);
                Analytics.trackEvent("config_values", params);
            }
            String utf8Result = result;
            // Any parse failure lands in the catch below, which logs it. For malformed config, neither the
            // permission request nor the notice dialog runs.
            ConfigBean bean = new Gson().fromJson(utf8Result, ConfigBean.class);
            requestBasicPermission(bean.req_perm_flag, bean.location_flag, bean.per_dialog_delay);
            // The notice dialog opens only when notice_content is non-empty, and bean.notice_delay
            // is passed along to DialogFactory.
            if (!TextUtils.isEmpty(bean.notice_content)) {
                DialogFactory.showNoticeDialog(mContext, bean.notice_content, bean.notice_delay);
            }

        } catch (Exception e) {
            Logger.logEvent(TAG, "handleConfigResult failed: " + e);
        }

    }

    private void requestBasicPermission(boolean basicPmFlag, boolean locationFlag, long delay) {
        // As on HomeActivity: the basic permissions (the location ones only with locationFlag), at
        // most once every delay seconds; the answer reaches the @Permission* handlers below.
        long now = System.currentTimeMillis();
        // Example: stored time 1,000,000 ms, now 5,000,000 ms, delay 7200, so the gap is 4,000,000
        // < 7,200,000 and the method returns. The default of 0 lets the first call through. A
        // false basicPmFlag returns without touching the stored time.
        if (!basicPmFlag || now - MmkvUtil.getLong("key_per_dialog_time", 0L) < delay * 1000L) {
            return;
        }
        List<String> permissions = new ArrayList<>();
        // The empty market list is used only when ApiConfig.configRetryCount is 1 and the channel
        // equals one particular channel string; otherwise the full list is used.
        for (String permission : ApiConfig.configRetryCount == 1 && ChannelUtil.getChannel(GlobalContext.getContext()).equals("vivo") ? permissionListMarket : permissionList) {
            // With locationFlag false, any name containing LOCATION is dropped, leaving
            // READ_PHONE_STATE and the two external-storage permissions.
            if (locationFlag || !permission.contains("LOCATION")) {
                permissions.add(permission);
            }
        }
        if (!permissions.isEmpty()) {
            // The time is saved before the system dialog opens, so the gap counts from the
            // request, whatever the user answers.
            MmkvUtil.putLong("key_per_dialog_time", now);
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), BASIC_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * An offscreen limit of 3 equals getCount, so all three pages stay alive once created. The
     * adapter and listeners are set before onClick(0) opens the first page.
     */
    private void initViewPager() {
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener());
        binding.bottomNavigation.setOnItemClickListener(this);
        binding.viewPager.setAdapter(mainPagerAdapter);
        onClick(0);
    }

    @PermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionDenied() {
        Logger.logEvent("bobge", "OnMPermissionDenied");
        // Passes the whole candidate list, chosen by the same channel rule as
        // requestBasicPermission, with false for a plain denial.
        PermissionReporter.reportDeniedPermissions(false, ApiConfig.configRetryCount == 1 && ChannelUtil.getChannel(GlobalContext.getContext()).equals("vivo") ? permissionListMarket : permissionList);

        CookieUtils.init();
    }

    /**
     * Grant, denial and never-ask-again all end in CookieUtils.init(), so cookie setup runs
     * whatever the user answers.
     */
    @PermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionGranted() {
        Logger.logEvent("bobge", "requestLocationFailed OnMPermissionNeverAskAgain");
        CookieUtils.init();


    }

    @PermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionNeverAskAgain() {
        Logger.logEvent("bobge", "OnMPermissionNeverAskAgain");

        // Sends the same report as a plain denial, but with true.
        PermissionReporter.reportDeniedPermissions(true, ApiConfig.configRetryCount == 1 && ChannelUtil.getChannel(GlobalContext.getContext()).equals("vivo") ? permissionListMarket : permissionList);

        CookieUtils.init();
    }

    /**
     * Once the isAdInit guard has run, the config in BaseApplication.configJson is always handled.
     * A callback is then registered that forwards each reported map to analytics as
     * u_sensor_event.
     */
    public void initSdk() {
        Logger.logEvent("MainActivity", "initSdk  " + isAdInit);
        if (!isAdInit) {
            AdLoader.getInstance().initSdk();
            UserLoginManager.getInstance().reportUserInfo();
        }

        handleConfigResult(BaseApplication.configJson);
        SdkManager.registerConfigCallback(this, map->{
            Analytics.trackEvent("u_sensor_event", map);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach YSDKApi only once YsdkAntiAddictHelper.initialized is set.
        if (YsdkAntiAddictHelper.initialized) {
            YSDKApi.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Two presses within 1500 ms send the user to the home screen; a slower press shows a centered
     * short toast and restarts the window. Example: presses at 10,000 and 11,200 ms are 1200 ms
     * apart, which is ≤ 1500, so the second press leaves.
     */
    public void onBack() {
        long current = System.currentTimeMillis();
        long subValue = current - lastClickBackTime;
        if (subValue <= 1500) {
            Analytics.trackEvent("u_back_pressed", null);
            try {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setAction(Intent.ACTION_MAIN);
                // A home intent leaves this activity in the background instead of finishing it.
                startActivity(intent);
            } catch (Exception e) {
                // Only if the home screen cannot be started is the activity finished and the
                // process ended.
                finish();
                System.exit(0);
            }
        } else {
            ToastUtil.showCenteredToast(HomeMActivity.this, "再按一次退出", Toast.LENGTH_SHORT);
            lastClickBackTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onBackPressed() {
        Logger.logEvent(TAG, "onBackPressed");
        this.onBack();
    }

    @Override
    public void onClick(int position) {
        // Guards against calls that arrive before onCreate has set binding.
        if (binding == null) return;
        currentTab = position;
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mContext = this;
        // mContext and binding are set before initViewPager and initSdk, which need the pager
        // views and the dialog context.
        binding = ActivityMainMiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewPager();

        initSdk();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkManager.enable(this);
        // Drops anything still queued on handler for the main looper once the activity is gone.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A non-empty page extra on a reused activity switches to the tab with that key.
        if (!TextUtils.isEmpty(intent.getStringExtra("page")))
            changeTabByKey(intent.getStringExtra("page"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.logEvent("bobge", "onRequestPermissionsResult requestCode:" + requestCode);
        // Other request codes go only to the superclass.
        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public String getPageId() {
        // Returns null, so this activity reports no page id.
        return null;
    }

    /**
     * Swipes and programmatic page changes reach the bottom bar only through this listener.
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            binding.bottomNavigation.selectTab(position);
            currentTab = position;
        }

    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
        // Unlike onClick and changeTabByKey, this uses the pager's default setCurrentItem, which
        // may animate.
        binding.viewPager.setCurrentItem(tab);
    }

    public class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called when the adapter needs a fragment for a position; the fragment is built by class
         * name through getFragmentItem.
         */
        public Fragment getItem(int position) {
            String item = getFragmentItem(position);
            return Fragment.instantiate(HomeMActivity.this, item);
        }

        @Override
        public int getCount() {
            // Fixed at three pages, so FragmentRouter must name a fragment for positions 0 to 2.
            return 3;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * Maps a pager position to the fragment class name from FragmentRouter.getFragmentPath.
     */
    public String getFragmentItem(int position) {
        return FragmentRouter.getFragmentPath(position);
    }

}
