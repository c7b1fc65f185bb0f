/*
 * Holds the analytics settings for one app instance. The constructor copies some values from an
 * AppConfigBuilder, substitutes defaults for others and fixes the rest to null or false. Most
 * getters return those fields directly. The region, user-agent, language and app-track getters
 * fall back to values stored in AppPrefs when their field is empty. The time-named getters read
 * version and channel data from an AppVersionInfo built from the same builder. The stats
 * SharedPreferences are opened only when getPreferences is first called.
 */
package install;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

import app.telemetry.AppPrefs;
import app.telemetry.DeviceInfo;
import app.telemetry.NetworkInfo;
import app.telemetry.Profile;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {

    /**
     * Never null after construction, because DefaultAppContextHolder replaces a null builder
     * value.
     */
    public final AppContextHolder netClient;
    public final String appKey;
    public final String statsPrefsName;
    public final String domain;
    public final String deviceId;
    public final String channel;
    public final String versionName;

    /**
     * getStartTime, getElapsedTime, getDuration, getTimeZone and getSdkVersion all read from this
     * object, so their values are version and channel data rather than clock readings.
     */
    public final AppVersionInfo timeProvider;

    public final boolean isTest;
    public final Logger logger;
    public final boolean hasUserInfo;
    public final boolean gated;
    public final boolean oversea;
    public final JsonCallback sender;
    public final boolean secure;
    public final boolean trackEnabled;
    public final boolean started;
    public final int appId;
    public final boolean logEnabled;
    public final boolean reportEnabled;
    public final boolean encryptEnabled;
    public final boolean sendEnabled;
    public final boolean encrypted;

    public final Context context;
    public final Session session;

    public final Profile profile;
    public final NetworkInfo networkInfo;
    public final String userAgent;
    public final String language;
    public final String region;
    public final Map<String, Object> extraParams;
    public final JSONObject appTrack;
    public final boolean active;

    public final boolean dirty;
    public final DeviceInfo deviceInfo;
    public final NetworkUtils headerProvider;
    public final ConfigHolder eventBuffer;

    /**
     * Null until getPreferences first runs. Because the field is public and mutable, assigning it
     * from outside replaces the cached instance that later calls return.
     */
    public SharedPreferences preferences = null;
    public Account account;


    public AppConfig(AppConfigBuilder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.netClient = builder.netClient == null ? new DefaultAppContextHolder() : builder.netClient;
        // TextUtils.isEmpty(null) is true, so the condition is false and the name is always
        // "applog_stats".
        this.statsPrefsName = !TextUtils.isEmpty(null) ? null : "applog_stats";
        this.appKey = builder.appKey;
        this.versionName = builder.versionName;
        this.channel = builder.channel;
        this.trackEnabled = builder.trackEnabled;
        this.sender = builder.sender;
        this.timeProvider = new AppVersionInfo(builder);
        this.hasUserInfo = builder.hasUserInfo;
        this.logger = builder.logger;
        // Each AppConfig gets its own new buffer; none is taken from the builder.
        this.eventBuffer = new ConfigHolder.DefaultImpl();
        this.headerProvider = builder.headerProvider;
        this.encrypted = builder.encrypted;
        this.oversea = builder.oversea;
        this.deviceInfo = builder.deviceInfo;
        this.sendEnabled = builder.sendEnabled;
        this.encryptEnabled = builder.encryptEnabled;
        this.reportEnabled = builder.reportEnabled;
        // From here down the fields ignore the builder. Since they are final (account excepted),
        // their getters return these nulls and falses for the object's lifetime, unless the getter
        // falls back to AppPrefs.
        this.domain = null;
        this.deviceId = null;
        this.session = null;
        this.userAgent = null;
        this.language = null;
        this.region = null;
        this.extraParams = null;
        this.appTrack = null;
        this.profile = null;
        this.networkInfo = null;
        this.account = null;
        this.secure = false;
        this.dirty = false;
        this.active = false;
        this.logEnabled = false;
        this.isTest = false;
        this.gated = false;
        this.started = false;
    }

    /**
     * gated is always false here, so this reduces to !hasUserInfo: hasUserInfo true gives false,
     * and false gives true.
     */
    public boolean isAllowed() {
        return !hasUserInfo() || gated;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getChannel() {
        return channel;
    }

    public Logger getLogger() {
        return logger;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Guards against a null session, and session is always null here, so this returns null.
     */
    public String getSessionKey() {
        return session != null ? session.getKey() : null;
    }

    /**
     * With no appTrack field, each call rereads the "app_track" string from AppPrefs and parses a
     * new JSONObject. A missing key or malformed JSON yields null, and the parse error is
     * swallowed.
     */
    public JSONObject getAppTrack() {
        if (appTrack != null) {
            return appTrack;
        }
        String trackJson = AppPrefs.get(context).getString("app_track", null);
        if(trackJson != null) {
            try {
                return new JSONObject(trackJson);
            } catch (JSONException ignored) {
            }
        }
        return null;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public PrivacyFilter getPrivacyFilter() {
        return null;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * Returns the install version code from AppVersionInfo, not a timestamp.
     */
    public long getStartTime() {
        return timeProvider.getInstallVersionCode();
    }

    public Session getSession() {
        return session;
    }

    public JsonCallback getSender() {
        return sender;
    }

    public boolean isSendEnabled() {
        return sendEnabled;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public boolean isTest() {
        return isTest;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDirty() {
        return dirty;
    }

    public AppContextHolder getNetClient() {
        return this.netClient;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    public Map<String, Object> getCustomParams() {
        return null;
    }

    public boolean isSecure() {
        return secure;
    }

    public ExtraInfo getExtraInfo() {
        return null;
    }

    public Profile getProfile() {
        return profile;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    /**
     * Returns the update version code from AppVersionInfo.
     */
    public long getElapsedTime() {
        return timeProvider.getUpdateVersionCode();
    }

    /**
     * A null or empty region field falls back to "app_region" in AppPrefs, which may itself be
     * null. With region fixed to null, the AppPrefs lookup always runs.
     */
    public String getRegion() {
        if (!TextUtils.isEmpty(region)) {
            return region;
        }
        return AppPrefs.get(context).getString("app_region", null);
    }

    public String getUserAgent() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        return AppPrefs.get(context).getString("user_agent", null);
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    /**
     * Returns the int appId from the builder; the string deviceId is returned by getDeviceIdValue
     * and is null.
     */
    public int getDeviceId() {
        return appId;
    }

    public String getDeviceIdValue() {
        return deviceId;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isOversea() {
        return oversea;
    }

    public NetworkUtils getHeaderProvider() {
        return headerProvider;
    }

    public String getLanguage() {
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        return AppPrefs.get(context).getString("app_language", null);
    }

    public boolean hasUserInfo() {
        return hasUserInfo;
    }

    /**
     * Opens the MODE_PRIVATE file named by statsPrefsName on the first call and caches it for
     * later calls.
     */
    public SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(statsPrefsName, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Returns the channel value held by AppVersionInfo.
     */
    public String getTimeZone() {
        return timeProvider.getChannel();
    }

    public ConfigHolder getEventBuffer() {
        return eventBuffer;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getSdkVersion() {
        return timeProvider.getVersionName();
    }

    /**
     * Returns the version code from AppVersionInfo.
     */
    public long getDuration() {
        return timeProvider.getVersionCode();
    }

    public String getDomain() {
        return domain;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isStarted() {
        return started;
    }
}
