package com.lannevel.union.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.adx.sdk.UnionCustomController;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.lannevel.union.sdk.adapter.KsAdAdapter;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.util.HashMap;
import java.util.Map;

import ad.cache.union.AdPreloader2;
import ad.gdt.GdtAdHelper;
import ad.gdt.NoahAdapter;
import ad.gdt.SigmobAdAdapter;
import ad.gdt.SspBiddingHelper;
import ad.gdt.TtAdAdapter;

/**
 * Entry of the union (mediation) ad SDK. preInit binds the application; initialize fetches the
 * ad configuration (slots, waterfalls, network app ids) from the ad server, keeps it as the
 * "liquid_ad_config", starts the network SDKs and reports the default slot ids. getAdTool()
 * then gives the ad manager whose loads run the waterfalls.
 */
public class AdUnionTool {
    /** Path of the configuration request under the base URL (GET). */
    public static final String CONFIG_PATH = "union/config";

    private static final AdUnionTool INSTANCE = new AdUnionTool();

    private final Map<String, String> appKeys = new HashMap<>();
    private volatile Context context;
    private volatile Config config;

    public static AdUnionTool getAdTool() {
        return INSTANCE;
    }

    /** Binds the application early (before initialize): context and current-activity tracking. */
    public static void preInit(Application application) {
        INSTANCE.attach(application);
        UnionActivityUtils.getInstance().register(application);
    }

    /**
     * Sets the SDK up with config, then requests the ad configuration:
     * GET {baseUrl}union/config?channel=..&device_id=..&oaid=..&package=..&app_key=... A reply
     * {"code":0,"data":{"as":{...}}} becomes the current configuration (and the cached
     * "liquid_ad_config") and listener.onSuccess(sid_n, sid_f) follows; anything else leaves the
     * cached configuration in force and calls listener.onFailed(). Either way the network SDKs
     * with an app id are started. Callbacks arrive on the main thread.
     */
    public static void initialize(final Config config, final UnionConfigBackListener listener) {
        final AdUnionTool tool = INSTANCE;
        tool.config = config;
        tool.attach(config.context);
        AdTool adTool = AdTool.getAdTool();
        adTool.setup(config.deviceId, config.oaid, config.debug, config.controller);
        adTool.setBaseUrl(config.baseUrl);
        synchronized (tool.appKeys) {
            tool.appKeys.putAll(config.appKeys);
        }
        String base = adTool.getBaseUrl();
        if (TextUtils.isEmpty(base)) {
            tool.startNetworks();
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        RetrofitHttpManager.get(base + CONFIG_PATH)
                .params("channel", nonNull(config.channel))
                .params("device_id", nonNull(config.deviceId))
                .params("oaid", nonNull(config.oaid))
                .params("package", tool.context == null ? "" : tool.context.getPackageName())
                .params("app_key", nonNull(config.appKeys.get("tt")))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        AdSetting.Data.As as = tool.accept(json);
                        tool.startNetworks();
                        if (listener == null) {
                            return;
                        }
                        if (as != null) {
                            listener.onSuccess(as.getSid_n(), as.getSid_f());
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        BLogger.e("UAD_LOG", "ad config request failed: " + e.getMessage(), true);
                        tool.startNetworks();
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void attach(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            AdTool.getAdTool().attach(this.context);
        }
    }

    /** Takes json as the configuration when it is a valid one; returns its settings, else null. */
    AdSetting.Data.As accept(String json) {
        try {
            AdSetting setting = AdSetting.fromJson(json);
            if (setting == null || setting.getCode() != 0 || setting.getData() == null
                    || setting.getData().getAs() == null) {
                return null;
            }
            AdxManager manager = AdTool.getAdTool().getAdxManager();
            if (!manager.updateSetting(json)) {
                return null;
            }
            if (context != null) {
                SharedPreferencesHelper.getInstance(context).putString(AdxManager.KEY_CONFIG, json);
            }
            return setting.getData().getAs();
        } catch (RuntimeException e) {
            BLogger.e("UAD_LOG", "ad config rejected: " + e.getMessage(), true);
            return null;
        }
    }

    /**
     * Starts every network SDK that has an app id (one failing SDK does not stop the others),
     * then the background loads the configuration asks for.
     */
    void startNetworks() {
        Context ctx = context;
        Config c = config;
        if (ctx == null) {
            return;
        }
        boolean debug = c != null && c.debug;
        UnionCustomController controller = c == null ? null : c.controller;
        String[] platforms = {"tt", "gdt", "ks", "ssp", "noah", "smb"};
        for (String platform : platforms) {
            String id = getAppId(platform);
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            try {
                switch (platform) {
                    case "tt":
                        TtAdAdapter.initSdk(ctx, id, debug, controller);
                        break;
                    case "gdt":
                        GdtAdHelper.initSdk(ctx, id);
                        break;
                    case "ks":
                        KsAdAdapter.init(ctx, id, debug);
                        break;
                    case "ssp":
                        SspBiddingHelper.initSdk(ctx, id, debug);
                        break;
                    case "noah":
                        if (ctx instanceof Application) {
                            NoahAdapter.initSdk((Application) ctx, id);
                        }
                        break;
                    default:
                        SigmobAdAdapter.initSdk(ctx, id);
                        break;
                }
            } catch (Throwable t) {
                BLogger.e("UAD_LOG", platform + " SDK start failed: " + t, true);
            }
        }
        AdPreloader2.getInstance().startPreloads();
    }

    /** The ad manager: rewarded / full-screen video and splash loads. */
    public AdPreloader2 getAdManager() {
        return AdPreloader2.getInstance();
    }

    /** The app id of a network: from the ad configuration, else the one the app set. */
    public String getAppId(String platform) {
        AdSetting.Data.As as = AdTool.getAdTool().getAdxManager().getAs();
        if (as != null && as.getApp_ids() != null) {
            String id = as.getApp_ids().get(platform);
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }
        synchronized (appKeys) {
            String id = appKeys.get(platform);
            return id == null ? "" : id;
        }
    }

    public Context getContext() {
        return context;
    }

    /** The settings initialize works with. */
    public static final class Config {
        final String baseUrl;
        final Map<String, String> appKeys;
        final boolean debug;
        final String channel;
        final String deviceId;
        final UnionCustomController controller;
        final String oaid;
        final Context context;

        Config(Builder b) {
            baseUrl = b.baseUrl;
            appKeys = new HashMap<>(b.appKeys);
            debug = b.debug;
            channel = b.channel;
            deviceId = b.deviceId;
            controller = b.controller;
            oaid = b.oaid;
            context = b.context;
        }
    }

    public static class Builder {
        private String baseUrl = "";
        private final Map<String, String> appKeys = new HashMap<>();
        private boolean debug;
        private String channel = "";
        private String deviceId = "";
        private UnionCustomController controller;
        private String oaid = "";
        private Context context;

        /** The ad server ("adserver.example/"); "http://" is assumed without a scheme. */
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** The app id of a network, used until the ad configuration names one. */
        public Builder setAppKey(String platform, String appKey) {
            appKeys.put(platform, appKey);
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setUnionCustomController(UnionCustomController controller) {
            this.controller = controller;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
