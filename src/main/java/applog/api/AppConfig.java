/*
 * Holds the settings for one logging instance as public mutable fields, most with defaults set at
 * declaration. Only appId and appSecret come from the constructor; everything else is changed by
 * direct field assignment or by the few setters, several of which return this for chaining. Nearly
 * all getters return a field unchanged. A few getters read a field whose name differs from the
 * getter, and several return a constant null. getDbPath derives a database name from appId when no
 * custom one is set. setSendingPaused reports each change to ConfigTracker.
 */
package applog.api;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import app.sync.ChainEncryptor;
import app.sync.ConfigTracker;
import app.sync.SecurityProvider;
import app.sync.Utils;
import app.sync.Encryptor;
import security.CustomEncryptor;

/**
 * A blueprint for application level configuration.
 */
public class AppConfig {
    /**
     * Final and assigned only in the constructor; getDbPath also uses it to build the default
     * database name.
     */
    public final String appId;
    /**
     * Set by the constructor; no setter exists here, so later changes need direct assignment.
     */
    public String appSecret;

    public String channel;
    public String channelCode;

    public String appKey;

    public List<String> tags;

    public String baseUrl;
    public String hostAddress;
    public String domain;
    public SSLSocketFactory sslSocketFactory;

    public HeaderConfig header;
    public Map<String, Object> customParams;

    /**
     * Exposed through getDynamicHeaders, not through a getter named after the field.
     */
    public DynamicValueCallback<Map<String, String>> dynamicValueCallback;
    
    public int cacheLimit;
    public int batchSize;
    /**
     * Defaults to 6 and is read through getThreadCount2.
     */
    public int threadCount = 6;
    /**
     * Defaults to 2000 and is returned unchanged by getTimeoutMillis.
     */
    public int timeoutMillis = 2000;
    public int retryCount = 0;
    public int sessionTimeout;
    /**
     * Starts at 0; setSampleRate overwrites it with any int, including negatives, because no range
     * check is made.
     */
    public int sampleRate = 0;
    public boolean autoTrack = true;
    public boolean autoCollect = true;
    public boolean debugMode = false;
    public boolean debugLog;
    public boolean sendLogEnabled;
    public Account account;
    /**
     * Starts as the shared KVStoreConfig.DEFAULT_CONFIG instance, so it is never null unless
     * reassigned.
     */
    public KVStoreConfig kvStoreConfig = KVStoreConfig.DEFAULT_CONFIG;
    public String abVersion;
    /**
     * Returned by getFilter typed as Encryptor, so callers of getFilter see only the Encryptor
     * view of this object.
     */
    public ChainEncryptor chainEncryptor;
    public CustomEncryptor encryptor;
    /**
     * Despite its name, this map is what getLegacyHeaders returns.
     */
    public Map<String, String> abTestEnabled2;
    /**
     * The field is final but the set is mutable; getIgnoredFields returns this same set, so
     * changes made through the getter alter this config.
     */
    public final Set<String> ignoredFields = new HashSet<>(4);
    public boolean trackEnabled = true;
    public boolean abTestEnabled = true;
    public boolean imeiEnabled = false;
    public boolean macEnabled = true;
    public boolean batchEnabled = true;
    public boolean oaidEnabled = false;
    public boolean androidIdEnabled = true;
    public boolean eventEnabled = true;
    public boolean recordEnabled = false;
    public boolean dataClearable = false;
    public boolean fastSend = false;
    public boolean timerEnabled = false;
    public boolean exposureEnabled = true;
    public boolean locationEnabled = true;
    public boolean macroEnabled = false;
    /**
     * Defaults to false; no setter is declared, so only direct assignment changes it.
     */
    public boolean stopped = false;
    public boolean pageViewEnabled = true;
    public boolean eventEnabled2 = true;
    public boolean eventCompression = true;
    /**
     * Read by isDeviceTracking, not by isCloudControl.
     */
    public boolean cloudControl = true;
    public boolean pushEnabled = true;
    /**
     * No initializer, so it is false until assigned; this is the field isCloudControl returns.
     */
    public boolean cloudControl2;
    public boolean ignoreLaunch = false;
    public boolean lazyInitFlag = false;
    public boolean sendingPaused = false;
    public boolean pageTrackEnabled = false;
    public boolean multiProcess = false;
    public boolean serialEnabled = true;
    public boolean lazyInit = false;
    public boolean gzipEnabled;
    public boolean crashEnabled;
    public boolean reportImmediately = true;
    public boolean remoteEnabled;
    
    public String sdkName;
    public String statsName;
    public String customDbName;

    public String language;
    public String region;
    public String versionName;
    public String appVersion;
    
    /**
     * Both deprecated identifiers default to null and are returned as-is by their deprecated
     * getters.
     */
    @Deprecated
    public String legacyDeviceId = null;
    @Deprecated
    public String legacyUdid = null;
    
    public boolean encryptEnabled = true;

    /**
     * Stores only the two arguments; every other field keeps its declared default or Java's zero
     * value.
     */
    public AppConfig(@NonNull String appId, @NonNull String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
    
    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
    
    public String getStatsName() {
        return statsName;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    /**
     * Returns this so calls can be chained, like setRecordEnabled, setStatsName and setSampleRate.
     */
    public AppConfig setEncryptEnabled(boolean encryptEnabled) {
        this.encryptEnabled = encryptEnabled;
        return this;
    }

    public boolean isRecordEnabled() {
        return recordEnabled;
    }

    public boolean isOaidEnabled() {
        return oaidEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public boolean isDebugLog() {
        return debugLog;
    }

    public boolean isSendLogEnabled() {
        return sendLogEnabled;
    }

    public Account getAccount() {
        return account;
    }

    public String getAbVersion() {
        return abVersion;
    }

    /**
     * Returns abTestEnabled2, which is null unless assigned directly.
     */
    @Deprecated
    public Map<String, String> getLegacyHeaders() {
        return abTestEnabled2;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Reads cloudControl (default true), unlike isCloudControl, which reads cloudControl2 (default
     * false).
     */
    public boolean isDeviceTracking() {
        return cloudControl;
    }

    public boolean isFastSend() {
        return fastSend;
    }

    public boolean isEventEnabled() {
        return eventEnabled;
    }

    public boolean isTimerEnabled() {
        return timerEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public Set<String> getIgnoredFields() {
        return ignoredFields;
    }

    public HeaderConfig getHeader() {
        return header;
    }

    /**
     * Returns null on every call, so callers must handle a null Extras.
     */
    public Extras getExtras() {
        return null;
    }

    @Nullable
    public List<String> getTags() {
        return tags;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegion() {
        return region;
    }

    public String getDomain() {
        return domain;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    @Deprecated
    public String getLegacyDeviceId() {
        return legacyDeviceId;
    }

    @Deprecated
    public String getLegacyUdid() {
        return legacyUdid;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Returns chainEncryptor, typed as the Encryptor interface.
     */
    public Encryptor getFilter() {
        return chainEncryptor;
    }

    public CustomEncryptor getEncryptor() {
        return encryptor;
    }

    /**
     * Returns null on every call, as do getConfigMarker, getStringProvider and getSecurityProvider
     * below.
     */
    public PlatformMarker getPlatformMarker() {
        return null;
    }

    public ConfigMarker getConfigMarker() {
        return null;
    }

    public UdidProvider getStringProvider() {
        return null;
    }

    public SecurityProvider getSecurityProvider() {
        return null;
    }

    public Map<String, Object> getCustomParams() {
        return customParams;
    }

    public DynamicValueCallback<Map<String, String>> getDynamicHeaders() {
        return dynamicValueCallback;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setSendingPaused(boolean paused) {
        // sendingPaused is assigned before ConfigTracker is notified, so the session sees the new
        // value.
        this.sendingPaused = paused;
        // Called on every invocation, even when paused already equals sendingPaused.
        ConfigTracker.onChange(this);
    }

    public KVStoreConfig getStoreConfig() {
        return kvStoreConfig;
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }

    public boolean isExposureEnabled() {
        return exposureEnabled;
    }

    public boolean isLazyInit() {
        return lazyInit;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isMacroEnabled() {
        return macroEnabled;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public boolean isEventEnabled2() {
        return eventEnabled2;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public boolean isAbTestEnabled() {
        return abTestEnabled;
    }

    public boolean isSerialEnabled() {
        return serialEnabled;
    }

    public String getSdkName() {
        return sdkName;
    }

    public boolean isMacEnabled() {
        return macEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isBatchEnabled() {
        return batchEnabled;
    }

    /**
     * Falls back to a name derived from appId when customDbName is null or empty.
     */
    public String getDbPath() {
        // TextUtils.isEmpty treats null and "" alike. For example, customDbName "" gives
        // Utils.dbNamePrefix(appId) followed by "@bd_tea_agent.db", while "my.db" is returned
        // unchanged.
        if (TextUtils.isEmpty(customDbName))
            return Utils.dbNamePrefix(appId) + "@bd_tea_agent.db";
        return customDbName;
    }

    public boolean isAndroidIdEnabled() {
        return androidIdEnabled;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isReportImmediately() {
        return reportImmediately;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isPageViewEnabled() {
        return pageViewEnabled;
    }

    public boolean isEventCompression() {
        return eventCompression;
    }

    public boolean isImeiEnabled() {
        return imeiEnabled;
    }

    public boolean isDataClearable() {
        return dataClearable;
    }

    public boolean isSendingPaused() {
        return sendingPaused;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    /**
     * Returns threadCount, which defaults to 6.
     */
    public int getThreadCount2() {
        return threadCount;
    }

    public boolean isGzipEnabled() {
        return gzipEnabled;
    }

    public boolean isPageTrackEnabled() {
        return pageTrackEnabled;
    }

    public boolean isCrashEnabled() {
        return crashEnabled;
    }

    /**
     * Returns cloudControl2, which is false unless assigned; see isDeviceTracking for
     * cloudControl.
     */
    public boolean isCloudControl() {
        return cloudControl2;
    }

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public boolean isAutoTrack() {
        return autoTrack;
    }

    public boolean isIgnoreLaunch() {
        return ignoreLaunch;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    /**
     * Returns void, unlike the chaining setters, so it cannot be used in a builder-style chain.
     */
    public void setAutoCollect(boolean enabled) {
        this.autoCollect = enabled;
    }

    public boolean isAutoCollect() {
        return autoCollect;
    }

    /**
     * Writes only recordEnabled; the parameter name matches the autoCollect field, but that field
     * is left untouched.
     */
    public AppConfig setRecordEnabled(boolean autoCollect) {
        this.recordEnabled = autoCollect;
        return this;
    }

    public AppConfig setStatsName(String statsName) {
        // Null or empty names are ignored, so a previously set statsName remains.
        if (!TextUtils.isEmpty(statsName))
            this.statsName = statsName;
        return this;
    }

    @NonNull
    public AppConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    @NonNull
    public AppConfig setSendLogEnabled(boolean sendLogEnabled) {
        this.sendLogEnabled = sendLogEnabled;
        return this;
    }

    /**
     * Replaces any existing header with the one HeaderConfig.fromResource loads for this int.
     */
    public AppConfig setHeaderTemplate(int header) {
        this.header = HeaderConfig.fromResource(header);
        return this;
    }

    /**
     * Declares no members; getExtras returns null, so no instance is produced here.
     */
    public interface Extras {

    }
}
