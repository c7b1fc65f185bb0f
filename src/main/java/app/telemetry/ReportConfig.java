package app.telemetry;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import ads.AdInfo;

/**
 * One app's settings for ReportSdk.registerApp.
 */
public class ReportConfig {
    public String appId;
    public String appName;
    public String sdkVersion;
    public String appKey;
    public String deviceId;
    public String channel;
    public String language;
    public String region;
    public String versionName;
    public boolean reportEnabled = true;
    public boolean encryptEnabled;
    public boolean testMode;
    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> extraParams = new HashMap<>();
    public Set<AdInfo> adInfos = new LinkedHashSet<>();

    /**
     * Makes a value safe to pass in the registration array (TextSanitizer); null becomes "".
     */
    public String encrypt(String value) {
        return TextSanitizer.sanitize(value);
    }
}
