/*
 * Bootstraps the app process. It installs the crash handler, loads a native library, sets up
 * key-value storage and context holders, and works out the process name. Only in the main process
 * does it go on to configure HTTP, activity tracking, analytics, ad config and the support chat
 * SDK. The MmkvUtil flag "is_first_enter" (true when absent) gates crash reporting, analytics, the
 * OAID lookup, remote config and chat init, so on a first launch all of these are skipped. Static
 * fields hold values that SDK callbacks deliver and other code reads, and a started-activity
 * counter marks foreground and background transitions.
 */
package com.dalnora.pack;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.appbox.baseutils.AesUtils;
import com.appbox.baseutils.OaidHelper;
import com.appbox.retrofithttp.ConfigInterface;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.interceptors.GzipRequestInterceptor;
import com.appbox.retrofithttp.interceptors.HttpHeaderInterceptor;
import com.appbox.retrofithttp.interceptors.UrlCommonParamsInterceptor;
import com.appbox.retrofithttp.model.HttpHeaders;
import com.appbox.retrofithttp.model.HttpParams;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.Utils;
import com.dalnora.pack.entity.ConfigBean;
import com.dalnora.pack.utils.AppUrlBuilder;
import com.dalnora.pack.utils.CrashHandler;
import com.dalnora.pack.utils.YsdkAntiAddictHelper;
import com.google.gson.Gson;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.lannevel.union.sdk.AdUnionTool;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ads.AdLoader;
import analytics.Analytics;
import app.config.ApiConfig;
import app.core.SdkManager;
import imageloader.ImageLoader;
import login.UserLoginManager;
import app.pkg.CheatStatusChecker;
import push.PushChannel;
import push.PushManager;
import app.android.AppContextHolder;
import app.report.AppInfo;
import app.report.ReportEngine;
import app.util3.ActivityTracker;
import app.util3.ChannelUtil;
import app.util3.FileUtils;
import app.util3.GlobalContext;
import app.util3.Logger;
import app.util3.MmkvUtil;
import app.util3.PriorityThreadFactory;

public class BaseApplication extends Application{

    /**
     * Raw config string from the most recent onDataReady callback; null until SdkManager delivers
     * one.
     */
    public static String configJson;
    /**
     * Device id delivered through onId; empty until that callback runs, and reportSmId sends
     * whatever value it holds at call time.
     */
    public static String smId = "";
    /**
     * Token from the TokenCallback; reportEvent passes it to the push client, so events sent
     * before the callback fires carry an empty token.
     */
    public static String hsToken = "";
    /**
     * Defaults to false. While false, the lifecycle callbacks still count activities and log
     * app_hot_launch but skip onAppForeground and onAppBackground.
     */
    public static boolean hotLaunchEnabled;

    /**
     * Wall-clock time taken at the start of onCreate.
     */
    public static long startTimeMillis;

    // 已启动（started）的 Activity 数量
    public int activeActivityCount = 0;

    /**
     * Gets the raw config string before it is parsed, so an empty or null result still reaches the
     * caller.
     */
    public static interface ConfigCallback {
        void onConfigLoaded(String configData);
    }

    /**
     * Starts the SDK with identity values from AppUrlBuilder, ChannelUtil, AppInfo and the OAID
     * helper. Results come back through three callbacks: config data, device id and a device
     * report. It is called after the OAID request completes, because withExtra reads the OAID at
     * build time.
     */
    public static void initConfig(final ConfigCallback callback) {

        Logger.logEvent("MainActivity",ChannelUtil.getChannel(AppContextHolder.getContext()));
        SdkManager.init(new SdkManager.InitConfigBuilder()
                .withChannel(AppUrlBuilder.getAppChannel())
                .withDeviceToken(AppUrlBuilder.getAppCode())
                .withUserId(AppUrlBuilder.getBlobData())

                .withAppName(CheatStatusChecker.buildStatusJson(AppContextHolder.getContext()))
                .withAppId(ChannelUtil.getChannel(AppContextHolder.getContext()))

                .withContext(AppContextHolder.getContext())
                .withSecret(AppInfo.getDeviceId())
                .withExtra(OaidHelper.getInstance().getOaid())

                .withBaseUrl("backend.example/")
                .withEnabled(false)
                .build(), new SdkManager.InitCallback() {
            @Override
            public void onDataReady(String result) {
                Logger.logEvent("MainActivity configResult", result + "  ");
                // Stored and passed to the caller before the empty check, so an empty result still
                // clears the pending state tracked by the caller.
                configJson = result;
                if (callback != null) {
                    callback.onConfigLoaded(result);
                }

                if (!TextUtils.isEmpty(result)) {
                    // Parsing runs only for a non-empty result; a null or empty string leaves the
                    // stored flags as they were.
                    ConfigBean configBean = new Gson().fromJson(result, ConfigBean.class);
                    if(configBean.ysdk_flag){
                        YsdkAntiAddictHelper.init();
                    }
                    // Both flags are persisted. initMainProcess reads key_reviewing back on the
                    // next launch, so the retry count survives a restart: forbid_red_envelope true
                    // stores 1 and sets configRetryCount to 1, false stores 0.
                    MmkvUtil.putBoolean("key_ad_status", configBean.forbid_screen);
                    MmkvUtil.putInt("key_reviewing", configBean.forbid_red_envelope ? 1 : 0);
                    ApiConfig.configRetryCount = configBean.forbid_red_envelope ? 1 : 0;
                    // The hs_flag registration stores into the same hsToken field as the
                    // registration made after init.
                    if(configBean.hs_flag){
                        SdkManager.registerTokenCallback(new SdkManager.TokenCallback() {
                            @Override
                            public void onToken(String token) {
                                hsToken = token;
                            }
                        });
                    }
                }
            }

            @Override
            public void onId(String appKey) {
                // smId must be assigned before reportSmId runs, because reportSmId reads the
                // static field instead of taking an argument.
                smId = appKey;
                Analytics.setDeviceId(smId);
                reportSmId();
                Logger.logEvent("MainActivity APP_KEY", appKey + "  ");
            }

            @Override
            public void onLabel(String label) {
            }
        }, new SdkManager.ReportCallback() {
            @Override
            public void onReport(Map<String, String> report) {
                Logger.logEvent("MainActivity APP_KEY", report + "  ");
                // The device report map is forwarded unchanged as the b_device_info_report event.
                Analytics.trackEvent("b_device_info_report", report);
            }
        });

        // Registered on every call, whatever the hs_flag setting in the config.
        SdkManager.registerTokenCallback(new SdkManager.TokenCallback() {
            @Override
            public void onToken(String token) {
                hsToken = token;
            }
        });


    }


    /**
     * Emits u_get_sm_id three times over one request, told apart by status: "get" before the POST,
     * then "error" or "success" from its callback. The POST carries the id under key "did" in
     * business_data, AES-encrypted when ApiConfig.encrypted is set.
     */
    public static void reportSmId() {
        Map<String,String> report = new HashMap<>();
        report.put("sm_id",smId);
        report.put("status","get");
        Analytics.trackEvent("u_get_sm_id",report);

        Map<String,String> smReport = new HashMap<>();
        smReport.put("did",smId);

        String json = ApiConfig.encrypted ? AesUtils.encrypt(new Gson().toJson(smReport)): new Gson().toJson(smReport);
        PostRequest request = RetrofitHttpManager.post("http://api.backend.example/shumeng_report");
        request.params("business_data",json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Logger.logEvent("shuzilm",e.getMessage());
                        Map<String,String> report = new HashMap<>();
                        report.put("sm_id",smId);
                        report.put("status","error");
                        Analytics.trackEvent("u_get_sm_id",report);
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Logger.logEvent("shuzilm",response);
                        Map<String,String> report = new HashMap<>();
                        report.put("status","success");
                        report.put("sm_id",smId);
                        Analytics.trackEvent("u_get_sm_id",report);
                    }
                });
    }

    /**
     * Runs when the started-activity count leaves 0 while hotLaunchEnabled is set; the body is
     * empty.
     */
    public static void onAppForeground() {

    }

    /**
     * Runs when the started-activity count returns to 0 while hotLaunchEnabled is set; the body is
     * empty.
     */
    public static void onAppBackground() {
    }

    /**
     * Logout ends the session: the activity kept for dialogs and ads and the tracker's state
     * belong to the screens being finished, so both are dropped.
     */
    public static void clearSession() {
        ActivityTracker.getInstance().setActivity(null);
        ActivityTracker.getInstance().reset();
    }


    public static void reportEvent(String event) {
        try {
            // Any exception from client lookup or send is swallowed, so a push failure never
            // reaches the caller.
            PushChannel pushClient = PushManager.getClient(AppUrlBuilder.getAppCode());
            pushClient.setToken(hsToken);
            pushClient.send(event);
        } catch (Exception ignored) {
        }
    }

    /**
     * 将 keyHotCount 对应的计数加一，并上报 watchAd 事件
     *
     * @param keyHotCount
     * @return 加一之前的计数
     */
    public static int increaseWatchAdCount(String keyHotCount) {
        // A missing key counts as 1, so the first call returns 1 and stores 2, and the next
        // returns 2 and stores 3.
        int hot_count = MmkvUtil.getInt(keyHotCount, 1);
        MmkvUtil.putInt(keyHotCount, hot_count + 1);
        reportEvent("watchAd");
        return hot_count;
    }

    /**
     * Cache for getAppContext; filled lazily by that method.
     */
    public static Context appContext;
    public static String processName;
    /**
     * Resolves the Application through reflection on hidden framework classes, first
     * ActivityThread.currentApplication, then AppGlobals.getInitialApplication. The first non-null
     * result is cached. If both lookups fail, the stack traces are printed and null is returned.
     */
    public static synchronized Context getAppContext() {
        if (appContext == null) {
            // using reflection to get global context
            try {
                Class<?> activityThreadClz = Class.forName("android.app.ActivityThread");
                Method currentAppMethod = activityThreadClz.getDeclaredMethod("currentApplication");
                appContext = (Context) currentAppMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs only when the first lookup threw or returned null.
        if (appContext == null) {
            try {
                Class<?> activityThreadClz = Class.forName("android.app.AppGlobals");
                Method getInitialApplication = activityThreadClz.getMethod("getInitialApplication");
                Application app = (Application) getInitialApplication.invoke(null, (Object[]) null);
                if (app != null) {
                    appContext = app;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appContext;
    }

    public static String getCurrentDate() {
        // A new formatter per call with the default locale and time zone, which avoids sharing a
        // non-thread-safe SimpleDateFormat.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    /**
     * On a first launch this returns the main process name without asking ActivityManager, so
     * every process started then takes the main-process path in onCreate. Otherwise it scans the
     * running processes for the pid, returning null when the service is missing, the list is null
     * or empty, or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        boolean isFirstEnter = MmkvUtil.getBoolean("is_first_enter", true);
        if(isFirstEnter){
            return "com.dalvobex.bwgw";
        }
        ActivityManager am = ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE));
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null || runningApps.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }


    /**
     * Retrieve an instance of {@link ImageLoader}. This instance will always be the same for any
     * application {@link android.content.Context}.
     *
     * @return The singleton {@link ImageLoader} instance.
     */
    public static ImageLoader getImageLoader() {
        // Assumes the application context is a BaseApplication; the loader is built on first use
        // and cached in the instance field.
        BaseApplication application = (BaseApplication) getAppContext().getApplicationContext();
        ImageLoader imageLoader = application.imageLoader;
        if (imageLoader == null) {
            imageLoader = application.createImageLoader();
            application.imageLoader = imageLoader;
        }
        return imageLoader;
    }


    public static boolean reservedFlag;

    /**
     * Instance cache that getImageLoader fills and returns.
     */
    public ImageLoader imageLoader;

    /**
     * Zero unless this is the first run with the is_first_enter_vivo flag unset, when it holds
     * that run's timestamp.
     */
    public long localUsedTime = 0;

    /** This launch's SDK config (initConfig) and ad set-up (AdLoader.initSdk) are on their way. */
    public volatile boolean configPending, adSetUpPending;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so failures in the rest of start-up go through this handler.
        CrashHandler.getInstance().register(this);

        startTimeMillis = System.currentTimeMillis();

        System.loadLibrary("msaoaidsec");
        AesUtils.getInstance().init(this);
        AppContextHolder.setContext(this);
        // Storage is initialized before getProcessName and initBugly, because both read
        // is_first_enter through MmkvUtil.
        MMKV.initialize(this);
        GlobalContext.getInstance().init(this, false);

        //init Bugly with the app process name
        processName = getProcessName(getApplicationContext(), android.os.Process.myPid());
        // Crash upload is enabled only when this is the main process.
        initBugly(TextUtils.equals(processName,"com.dalvobex.bwgw"));
        // On Android P and later, each process using WebView needs its own data directory, so
        // non-main processes get a suffix named after the process.
        setWebViewDataSuffix(processName);

        Utils.init(this);
        // A null name, from a failed process lookup, skips main-process initialization entirely.
        if(processName != null){
            boolean isMainProcess = processName.equals("com.dalvobex.bwgw");
            Logger.logEvent("cccyy","onCreate isMainProcess " + isMainProcess);
            if(isMainProcess){
                AdUnionTool.preInit(this);
                initMainProcess();
            }
        }

    }

    public final void initMainProcess() {
        AppContextHolder.setContext(this);
        MMKV.initialize(this);
        GlobalContext.getInstance().init(this, false);
        //对复杂配置项参数信息单独读取缓存
        ApiConfig.configRetryCount = MmkvUtil.getInt("key_reviewing", ApiConfig.configRetryCount);

        initRetrofit();

        Logger.logEvent("cccyy","initMainProcess");



        // Lifecycle tracking comes first so activity counting is in place. initFirstEnterStats
        // then starts the OAID-then-config chain, and initAdConfig seeds the local ad config from
        // assets.
        registerLifecycleCallbacks();
        initStatistics();
        initFirstEnterStats();

        initAdConfig();

        // Chat SDK init runs on a separate thread and only after the first launch.
        PriorityThreadFactory.createThread("initApplicationCreate", new Runnable() {
            @Override
            public void run() {
                boolean isFirstEnter = MmkvUtil.getBoolean("is_first_enter", true);
                if (!isFirstEnter) {
                    initMeiqia();
                }
            }
        }).start();

    }

    public final void initAdConfig() {
        // Seeds liquid_ad_config from the bundled asset only when no value is stored, so an
        // existing value is never replaced here.
        if(TextUtils.isEmpty(SharedPreferencesHelper.getInstance(this).getString("liquid_ad_config"))){
            String ad_config = FileUtils.readAsset(this, "ad_config.json");
            SharedPreferencesHelper.getInstance(this).putString("liquid_ad_config",ad_config);
        }
    }

    public final void initMeiqia() {
        // Both init results are ignored; failure leaves the chat SDK uninitialized without
        // affecting start-up.
        MQConfig.init(BaseApplication.getAppContext(), AppUrlBuilder.getAppSignature(), new OnInitCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public final void setWebViewDataSuffix(String processName){
        // setDataDirectorySuffix exists only from API 28, hence the version check; the main
        // process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !"com.dalvobex.bwgw".equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }

    }

    public final void registerLifecycleCallbacks() {
        Logger.logEvent("cccyy","regiesterLifeStyle");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger.logEvent("cccyy","onActivityCreated activity " + activity);

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The most recently resumed activity becomes the tracker's current one, which the
                // crash callback reads.
                ActivityTracker.getInstance().setActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count drops before the check, so the transition from 1 to 0 counts as moving
                // to the background.
                decrementActivityCount();
                // 当前存活的Activity为0，处于后台运行状态
                if (getActiveActivityCount() == 0 && hotLaunchEnabled) {
                    // 应用处于后台运行
                    onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The check runs before the increment. The first activity started, including at
                // cold start, sees 0, logs app_hot_launch and moves the count to 1; later starts
                // see a positive count and log nothing.
                if (getActiveActivityCount() == 0) {
                    Analytics.trackEvent("app_hot_launch",null);

                    if (hotLaunchEnabled) {
                        onAppForeground();
                    }
                }
                incrementActivityCount();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }



    /**
     * Skipped on a first launch. Otherwise it marks config and ad set-up as pending and requests
     * the OAID with argument 10. When the result arrives, it reports the elapsed milliseconds
     * (e.g. 120 ms as "120") with status second_load, then starts initConfig and AdLoader.initSdk,
     * each clearing its own flag.
     */
    public final void initFirstEnterStats() {
        boolean isFirstEnter =  MmkvUtil.getBoolean("is_first_enter", true);
        if(!isFirstEnter){
            configPending = adSetUpPending = true;
            final long startTime = System.currentTimeMillis();
            OaidHelper.getInstance().requestOaid(new OaidHelper.OaidCallback() {
                @Override
                public void onResult() {
                    final HashMap report = new HashMap();
                    long endTime = System.currentTimeMillis();
                    report.put("time", "" +  (endTime - startTime));
                    report.put("status", "second_load");
                    Analytics.trackEvent("u_get_oaid_new", report);
                    initConfig(data -> configPending = false);
                    AdLoader.getInstance().initSdk(() -> adSetUpPending = false);
                }
            }, 10);
        }

        // A separate first-run flag. On the first run with this flag unset, the timestamp goes
        // into SharedPreferences as local_used_time, and the flag is then cleared so this branch
        // does not run again while it stays stored.
        boolean isFirstEnterVivo = MmkvUtil.getBoolean("is_first_enter_vivo", true);
        if(isFirstEnterVivo){
            localUsedTime = System.currentTimeMillis();
            SharedPreferencesHelper.getInstance(this).putLong("local_used_time",localUsedTime);
            MmkvUtil.putBoolean("is_first_enter_vivo",false);
        }
    }

    /**
     * Sets 60-second read and connect timeouts and up to 3 retries with a 500 ms delay increment.
     * Interceptors are added as gzip, then headers, then common URL params. The ConfigInterface
     * reads yid and user id from UserLoginManager on each call, so a login after start-up is
     * picked up.
     */
    public final void initRetrofit() {

        RetrofitHttpManager.init(this);
        RetrofitHttpManager.getInstance()
                .debug("RetrofitHttpManager", false)
                .setReadTimeOut(60 * 1000)
                .setConnectTimeout(60 * 1000)
                .setRetryCount(3)
                .setRetryIncreaseDelay(500)
                .setBaseUrl("http://api.backend.example/")
                //全局公共头
                .addCommonHeaders(new HttpHeaders())
                //添加全局公共参数
                .addCommonParams(new HttpParams())
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(new UrlCommonParamsInterceptor(new ConfigInterface() {
                    @Override
                    public String getYId() {
                        return UserLoginManager.getInstance().getYid();
                    }

                    @Override
                    public String getUserId() {
                        return UserLoginManager.getInstance().getUserId();
                    }
                }, "")
                );

    }

    /**
     * Skipped on a first launch, which also skips the ReportEngine set-up below. The device id and
     * channel are each set inside their own try, so a failure in either still leaves crash
     * reporting initialized.
     */
    public final void initBugly(boolean override) {
        boolean isFirstEnter = MmkvUtil.getBoolean("is_first_enter", true);
        if (isFirstEnter) {
            return;
        }

        Logger.logEvent("test_start","appboxapplication initBugLy--------------start");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());

        try {
            String deviceId = AppInfo.getDeviceId();
            Logger.logEvent("initBugLy", deviceId);
            strategy.setDeviceID(deviceId);
        } catch (Exception e) {
            Logger.logMessage("initBugLy exception");
        }

        try {
            strategy.setAppChannel(ChannelUtil.getChannel(BaseApplication.this));
        } catch (Exception ignored) {
        }

        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                Map<String, String> map = new LinkedHashMap<>();
                // Adds the current activity's component only when the tracker holds one; it is
                // null after clearSession.
                if (ActivityTracker.getInstance().getActivity() != null) {
                    map.put("crash_activity", String.valueOf(ActivityTracker.getInstance().getActivity().getComponentName()));
                }
                try {
                    // Any exception here is swallowed so the crash report still goes out without
                    // this entry.
                    map.put("x5crashInfo", com.tencent.smtt.sdk.WebView.getCrashExtraMessage(BaseApplication.getAppContext()));
                } catch (Exception ignored) {
                }
                return map;
            }
        });
        //设置bugly的运行进程
        strategy.setUploadProcess(override);
        // Runs after the strategy is fully configured, because the strategy is passed in here.
        CrashReport.initCrashReport(getApplicationContext(), AppUrlBuilder.getChannelTag(), false, strategy);
        // the event report that CrashHandler sends its crash reports through
        ReportEngine.initialize(getApplicationContext(), new ReportEngine.ReportConfigBuilder().setChannelName(
                ChannelUtil.getChannel(this)).setProject("app-report").setLogStore("app-event").setEnabled(true));
        Logger.logEvent("test_start","appboxapplication initBugLy--------------end");
    }

    /**
     * 开始统计数据
     */
    public final void initStatistics() {
        // Analytics starts only when a context can be resolved and this is not a first launch.
        if (getAppContext() == null) return;
        boolean isFirstEnter = MmkvUtil.getBoolean("is_first_enter", true);
        if (!isFirstEnter) {
            Analytics.start();
        }
    }

    /**
     * Create the {@link ImageLoader} instance returned by {@link #getImageLoader()}.
     *
     * @return The new {@link ImageLoader} instance.
     */
    public final ImageLoader createImageLoader() {
        return new ImageLoader.Builder(this)

                .setMaxCacheSize(512 * 1024 * 1024)
                .setThreadCount(20)
                .build();
    }

    /**
     * The counter helpers are unsynchronized and are called from the activity lifecycle callbacks.
     */
    private int getActiveActivityCount() {
        return activeActivityCount;
    }

    private int incrementActivityCount() {
        // Post-increment returns the old value; callers ignore it and re-read the count.
        return activeActivityCount++;
    }

    private int decrementActivityCount() {
        return activeActivityCount--;
    }
}
