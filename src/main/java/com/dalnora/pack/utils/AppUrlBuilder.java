package com.dalnora.pack.utils;

import android.content.Context;

import app.config.ApiConfig;
import app.util3.ChannelUtil;
import app.util3.GlobalContext;

/**
 * The app's SDK keys and the web pages it opens. The keys are placeholders for the ones a release
 * build is issued; the page addresses live in ApiConfig (behaviors/info may replace them).
 */
public class AppUrlBuilder {

    /** WeChat open-platform app id (login). */
    private static final String WX_APP_ID = "wx0000000000000000";
    /** Bugly crash-report app id. */
    private static final String BUGLY_APP_ID = "bugly_app_id";
    /** Meiqia customer-service app key. */
    private static final String MEIQIA_APP_KEY = "meiqia_app_key";
    /** App key the ad union registers for the "tt" network. */
    private static final String AD_APP_KEY = "ad_app_key";
    /** Product key of the risk-control / config SDK. */
    private static final String SDK_PRODUCT_KEY = "sdk_product_key";

    /** Channel this install came from (the ad union and risk SDK report it). */
    public static String getAppChannel() {
        return ChannelUtil.getChannel(GlobalContext.getContext());
    }

    /** The app's own id: its package name (risk SDK token, push client). */
    public static String getAppCode() {
        Context context = GlobalContext.getContext();
        return context != null ? context.getPackageName() : "com.dalvobex.bwgw";
    }

    public static String getBlobData() {
        return SDK_PRODUCT_KEY;
    }

    public static String getAppSignature() {
        return MEIQIA_APP_KEY;
    }

    public static String getChannelTag() {
        return BUGLY_APP_ID;
    }

    public static String getPlaceholderDeviceId() {
        return AD_APP_KEY;
    }

    public static String getWxAppId() {
        return WX_APP_ID;
    }

    /** User agreement page, its debug= flag set to debug. */
    public static String buildRequestUrl(boolean debug) {
        return withDebugFlag(ApiConfig.userUrl, debug);
    }

    /** Privacy policy page, its debug= flag set to debug. */
    public static String buildRequestUrlWithFd(boolean debug) {
        return withDebugFlag(ApiConfig.privacyUrl, debug);
    }

    /** Account deletion page. */
    public static String getAppSecret() {
        return ApiConfig.logoutUrl;
    }

    /**
     * Sets the debug query parameter, replacing the one the address already has, so building twice
     * gives the same address.
     */
    private static String withDebugFlag(String url, boolean debug) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        String cleaned = url.replaceAll("([?&])debug=[^&#]*&?", "$1").replaceAll("[?&]$", "");
        return cleaned + (cleaned.contains("?") ? "&" : "?") + "debug=" + debug;
    }
}
