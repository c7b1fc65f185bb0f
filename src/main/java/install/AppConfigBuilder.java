/*
 * Collects install settings through chained setters, each storing one value and returning the same
 * builder, then hands itself to the AppConfig constructor in build(). Fields with no setter here
 * keep their defaults, so sending and reporting stay on and the other flags stay false until they
 * are set directly.
 */
package install;

import android.content.Context;

import app.telemetry.DeviceInfo;
import app.telemetry.PrefsProvider;

/**
 * Builds an AppConfig; fields without a setter keep their defaults.
 */
public final class AppConfigBuilder extends InitParams {
    public int appId;
    public String deviceId;
    public String packageName;
    public AppContextHolder netClient;
    public NetworkUtils headerProvider;
    public PrefsProvider prefsProvider;
    public TimeZoneProvider timeZoneProvider;
    public String appKey;
    public String versionName;
    public String channel;
    public boolean trackEnabled;
    public JsonCallback sender;
    public boolean hasUserInfo;
    public Logger logger;
    public boolean encrypted;
    public boolean oversea;
    public DeviceInfo deviceInfo;
    public boolean sendEnabled = true;
    public boolean encryptEnabled;
    public boolean reportEnabled = true;

    public AppConfigBuilder setAppId(int appId) {
        this.appId = appId;
        return this;
    }

    public AppConfigBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * The context goes into the field inherited from InitParams, not a field of this class.
     */
    public AppConfigBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public AppConfigBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AppConfigBuilder setNetClient(AppContextHolder netClient) {
        this.netClient = netClient;
        return this;
    }

    public AppConfigBuilder setHeaderProvider(NetworkUtils headerProvider) {
        this.headerProvider = headerProvider;
        return this;
    }

    public AppConfigBuilder setPrefsProvider(PrefsProvider prefsProvider) {
        this.prefsProvider = prefsProvider;
        return this;
    }

    public AppConfigBuilder setTimeZoneProvider(TimeZoneProvider timeZoneProvider) {
        this.timeZoneProvider = timeZoneProvider;
        return this;
    }

    /**
     * Nothing is checked here; unset fields reach AppConfig as null, 0 or false.
     */
    public AppConfig build() {
        return new AppConfig(this);
    }
}
