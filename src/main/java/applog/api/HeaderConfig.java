/*
 * Carries the values used as a header template, either built field by field through the nested
 * Builder or loaded from an int resource by fromResource, which delegates to NetworkUtils. The
 * private constructor copies every Builder field into the new instance. The Builder has setters
 * for most fields, but not for brand or timezone. Those two stay null unless the Builder's public
 * fields are assigned directly. The getters return the fields unchanged.
 */
package applog.api;

import app.util2.NetworkUtils;

/**
 * 基本参数模板类
 */
public class HeaderConfig {
    public String platform;
    public String sdkVersion;
    public String deviceModel;
    /**
     * Assigned by reference from the Builder, so the same array is shared with the Builder and
     * with any caller of getKeys.
     */
    public String[] keys;
    public String osVersion;
    public String appName;
    public String channel;
    /**
     * No Builder setter exists for brand, so it is null unless Builder.brand was assigned
     * directly.
     */
    public String brand;
    public String region;
    public String locale;
    /**
     * Like brand, it has no Builder setter and no getter here, so it is reachable only through the
     * public field.
     */
    public String timezone;

    /**
     * Setters return the same Builder for chaining; unset fields are null when build runs.
     */
    public static class Builder {
        public String platform;
        public String deviceModel;
        public String sdkVersion;
        public String osVersion;
        public String appName;
        public String channel;
        public String brand;
        public String region;
        public String locale;
        public String timezone;
        public String[] keys;

        public Builder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder setKeys(String[] keys) {
            this.keys = keys;
            return this;
        }

        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Creates a new HeaderConfig on every call, so one Builder can produce several configs;
         * all of them share its keys array.
         */
        public HeaderConfig build() {
            return new HeaderConfig(this);
        }
    }

    /**
     * Private, so instances come only from Builder.build or whatever fromResource returns.
     */
    private HeaderConfig(Builder builder) {
        this.platform = builder.platform;
        this.sdkVersion = builder.sdkVersion;
        this.deviceModel = builder.deviceModel;
        this.keys = builder.keys;
        this.osVersion = builder.osVersion;
        this.appName = builder.appName;
        this.channel = builder.channel;
        this.brand = builder.brand;
        this.region = builder.region;
        this.locale = builder.locale;
        this.timezone = builder.timezone;
    }


    /**
     * Passes the int straight to NetworkUtils.loadHeaderConfig and returns its result unchanged.
     */
    public static HeaderConfig fromResource(int res) {
        return NetworkUtils.loadHeaderConfig(res);
    }
    
    public String getPlatform() {
        return platform;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getBrand() {
        return brand;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public String getRegion() {
        return region;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this config.
     */
    public String[] getKeys() {
        return keys;
    }
}
