/*
 * Entry point for the reporting SDK, and all of its methods are static. initSdk runs once to store
 * the context and settings and to register the numbered hook handlers, then starts Bootstrap and
 * StatsInit. registerApp stores each app's ReportConfig in configs after a hook accepts its
 * serialized fields. getSession and startReport look configs up by the same key. The volatile
 * flags initReported, idsUpdated and sdkInited make each step run once per process, using
 * double-checked locking on the class monitor.
 */
package app.telemetry;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

import ads.AdInfo;

import install.AppConfig;
import install.AppConfigBuilder;
import install.InstallFacade;
import install.InstallInfo;
import install.TimeZoneProvider;
import install.UrlConfig;
import install.UrlUtils;

import stats.IdUtils;
import stats.PushManager;
import stats.StatsInit;

/**
 * 统计sdk
 */
public class ReportSdk {

    /**
     * Session callback type; getSession returns a SessionImpl through it.
     */
    public interface Listener2 {
        void onStart(String networkType);

        void onSuccess(String s);

        void onError(String s);
    }


    /**
     * Keyed by the app id that registerApp resolves, which is appId or else appName.
     */
    public static final Map<String, ReportConfig> configs = new ConcurrentHashMap<>();
    public static volatile boolean initReported = false;
    public static volatile boolean idsUpdated = false;

    public static volatile boolean sdkInited = false;

    /**
     * Filled by startReport from each config's adInfos and read by notifyListeners. The
     * copy-on-write set allows iteration while other threads add.
     */
    public static Set<AdInfo> listeners = new CopyOnWriteArraySet<>();

    /**
     * Does nothing after the first completed call. sdkInited is set only at the end, so a call
     * that throws partway leaves it false.
     */
    public static synchronized void initSdk(Context context, String extra) {
        if (!sdkInited) {
            // Only the application context is kept, so the runtime does not hold an Activity.
            context = context.getApplicationContext();

            AppRuntime.instance().initContext(context);

            Settings.save(context, extra);

            String firstResult = (String) NativeBridge.call(0x1000001, 0, 0L, "", new byte[]{});
            // Every handler is in the registry before Bootstrap.init, StatsInit.init and the
            // native call below run.
            HookRegistry.register(0x1000002, new ReportHook01());
            HookRegistry.register(0x1000001, new ReportHook02());
            String secondResult = (String) NativeBridge.call(0x1000001, 0, 0L, "", new byte[]{});
            HookRegistry.register(0x1000003, new ReportHook03());
            HookRegistry.register(0x1000005, new ReportHook04());
            HookRegistry.register(0x1000006, new ReportHook05());
            HookRegistry.register(0x1000007, new ReportHook06());
            HookRegistry.register(0x1000008, new ReportHook07());
            HookRegistry.register(0x1000009, new ReportHook08());
            HookRegistry.register(0x100000A, new ReportHook09());
            HookRegistry.register(0x100000C, new ReportHook10());
            HookRegistry.register(0x1000010, new ReportHook11());
            HookRegistry.register(0x1000011, new ReportHook12());
            HookRegistry.register(0x1000013, new ReportHook13());
            HookRegistry.register(0x1000016, new ReportHook14());
            HookRegistry.register(0x1000017, new ReportHook15());
            HookRegistry.register(0x1000019, new ReportHook16());
            HookRegistry.register(0x100001A, new ReportHook17());
            HookRegistry.register(0x100001B, new ReportHook18());
            HookRegistry.register(0x100001C, new ReportHook19());
            HookRegistry.register(0x100001D, new ReportHook20());
            HookRegistry.register(0x100001E, new ReportHook21());
            HookRegistry.register(0x100001F, new DeviceIdHandler());
            HookRegistry.register(0x1000020, new ReportHook23());
            HookRegistry.register(0x1000021, new ReportHook24());
            HookRegistry.register(0x1000022, new ReportHook25());
            HookRegistry.register(0x1000023, new ReportHook26());
            HookRegistry.register(0x1000018, new ReportHook27());
            HookRegistry.register(0x1000024, new ReportHook28());
            HookRegistry.register(0x1000025, new ReportHook29());
            HookRegistry.register(0x1000026, new ReportHook30());
            HookRegistry.register(0x1000027, new ReportHook31());
            HookRegistry.register(0x1000028, new ReportHook32());
            HookRegistry.register(0x1000029, new ReportHook33());
            HookRegistry.register(0x100002A, new ReportHook34());
            HookRegistry.register(0x100002B, new ReportHook35());
            HookRegistry.register(0x2000003, new ReportHook36());

            Bootstrap.init();
            StatsInit.init();

            NativeBridge.call(0x1000003, 0, 0L, null, context);

            sdkInited = true;
        }
    }

    /**
     * Returns true only for a new app key that the 0x4000001 hook accepts. A repeated key returns
     * false without calling the hook. The appID argument goes to initSdk as its extra string, and
     * the key comes from config instead.
     */
    public static synchronized boolean registerApp(Context context, ReportConfig config, String appID, String extra) {

        if (context  == null) {
            throw new NullPointerException("context could not be null");
        }

        if (config  == null) {
            throw new NullPointerException("config could not be null");
        }

        // For example, appId "" with appName "demo" gives the key "demo".
        String appId = config.appId != null && config.appId.length() > 0 ? config.appId : config.appName;

        if (appId == null || appId.length() <= 0) {
            throw new NullPointerException("appID must be set");
        }

        if (!sdkInited) {

            synchronized(ReportSdk.class) {

                if (!sdkInited) {
                    // initSdk also sets sdkInited; setting it here as well keeps the flag true
                    // even on that path.
                    initSdk(context, appID);
                    sdkInited = true;
                }
            }
        }

        if (configs.containsKey(appId)) {
            return false;
        }

        // Order matters to the hook that reads this array: ten encrypted strings, three booleans
        // written as "true" or "false", then the headers array and the custom-parameter array.
        JSONArray data = new JSONArray();

        data.put(config.encrypt(config.appId));
        data.put(config.encrypt(config.sdkVersion));
        data.put(config.encrypt(config.appName));
        data.put(config.encrypt(config.appKey));

        data.put(config.encrypt(DeviceDetails.getSerial()));

        data.put(config.encrypt(config.deviceId));
        data.put(config.encrypt(config.channel));
        data.put(config.encrypt(config.language));
        data.put(config.encrypt(config.region));
        data.put(config.encrypt(config.versionName));

        data.put(String.valueOf(config.reportEnabled));
        data.put(String.valueOf(config.encryptEnabled));
        data.put(String.valueOf(config.testMode));

        // Flattened into alternating key and value entries, so {"a":"1"} becomes
        // ["enc(a)","enc(1)"]. Entries with an empty or null key are skipped.
        JSONArray headers = new JSONArray();
        Map<String, String> map = config.headers;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                headers.put(config.encrypt(entry.getKey()));
                headers.put(config.encrypt(entry.getValue()));
            }
        }
        data.put(headers);

        JSONArray customParams = new JSONArray();
        Map<String, String> map2 = config.extraParams;
        for (Map.Entry<String, String> entry : map2.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                customParams.put(config.encrypt(entry.getKey()));
                customParams.put(config.encrypt(entry.getValue()));
            }
        }
        data.put(customParams);



        boolean ret = (Boolean) HookRegistry.invoke (0x4000001, data.toString() );
        if (ret) {
            // The config is stored only after the hook accepts it, so a rejected app can register
            // again.
            configs.put(appId, config);
            return true;
        }
        return false;

    }

    public static void updateBddid(String deviceId, String installId, String appId) {
        updateIds(deviceId, installId, appId);
    }

    /**
     * A null or empty idfa reaches no listener.
     */
    public static void notifyListeners(String idfa) {
        if (!TextUtils.isEmpty(idfa)) {
            for (AdInfo listener : listeners) {
                listener.onReported(idfa);
            }
        }
    }

    /**
     * Returns null when the SDK is not initialized, when the 0x4000002 hook returns null, or when
     * no config is stored under appID.
     */
    public static synchronized Listener2 getSession(String appID) {

        if (appID == null) {
            throw new NullPointerException("appID must be set");
        }

        if (!sdkInited) {
            return null;
        }

        Object ret = HookRegistry.invoke(0x4000002, appID);
        if (ret == null) {
            return null;
        }

        long sessionId = (Long) ret;

        ReportConfig config = configs.get(appID);
        if (config == null) {
            return null;
        }

        SessionImpl session = new SessionImpl(config, AppRuntime.instance().getContext(), sessionId);
        return session;
    }

    /**
     * Applies the ids at most once per process. If no IdUtils exists for key, it returns without
     * setting idsUpdated, so a later call can still apply ids.
     */
    public static void updateIds(String deviceId, String installId, String key) {
        IdUtils idUtils = PushManager.getIdUtils(key);
        if (idUtils == null) {
            return;
        }

        if (!idsUpdated) {

            synchronized (ReportSdk.class) {

                if (!idsUpdated) {

                    idUtils.setDeviceId(deviceId);
                    idUtils.setInstallId(installId);
                    idUtils.recordEvent("_update_bddid");

                    idsUpdated = true;
                }
            }
        }
    }

    /**
     * Runs the install-reporting flow once. Any early return leaves initReported false, so a later
     * call can try again.
     */
    public static synchronized void startReport(String key) {
        Context context = AppRuntime.instance().getContext();
        if (context == null) {
            return;
        }

        if (initReported) {
            return;
        }

        ReportConfig config = configs.get(key);
        // The session lookup also returns null when the SDK is not initialized or the app is not
        // registered.
        if (getSession(key)  == null) {
            return;
        }
        if (config == null) {
            return;
        }

        listeners.addAll(config.adInfos);

        // appId must be numeric: "1234" gives 1234, an empty value gives 0, and any other text
        // makes parseInt throw NumberFormatException.
        int appId = TextUtils.isEmpty(config.appId) ? 0 : Integer.parseInt(config.appId);

        AppConfig appConfig = new AppConfigBuilder()
                .setAppId(appId)
                .setDeviceId(config.deviceId)
                .setContext(context)
                .setPackageName(context.getPackageName())
                .setNetClient(new NetworkClient())
                .setHeaderProvider(new HeaderProvider())
                .setPrefsProvider(new PrefsProvider())
                .setTimeZoneProvider(new TimeZoneProvider())
                .build();

        // The listener is added before init and reportInstallInfo so that it is present for events
        // raised during them.
        InstallFacade.addInstallListener(new InstallListener(config));
        InstallFacade.init(appConfig);
        InstallFacade.reportInstallInfo(new UrlConfig(
                UrlUtils.wrap("https://telemetry.example"), false, false));
        InstallFacade.clearInstallInfo();

        IdUtils idUtils = PushManager.getIdUtils(key);
        if (idUtils == null) {
            return;
        }

        InstallInfo installInfo = InstallFacade.getInstallInfo();
        // Ids are pushed only when both the device id and the install id are non-empty.
        if (installInfo != null
                && !TextUtils.isEmpty(installInfo.getDeviceId())
                && !TextUtils.isEmpty(installInfo.getInstallId())) {

            updateIds(installInfo.getDeviceId(), installInfo.getInstallId(), key);
        }

        if (!initReported) {

            synchronized (ReportSdk.class) {

                if (!initReported) {

                    // Recorded through the IdUtils instance found for this key, once per process.
                    idUtils.recordEvent("_init_report");

                    initReported = true;
                }
            }
        }
    }

}
