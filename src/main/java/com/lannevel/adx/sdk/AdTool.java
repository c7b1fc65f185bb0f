package com.lannevel.adx.sdk;

import android.content.Context;

/**
 * Entry of the ADX side of the ad SDK: the app context, the identifiers the app supplied and the
 * ADX manager holding the ad configuration. Set up by AdUnionTool (preInit, initialize).
 */
public class AdTool {
    private static final AdTool INSTANCE = new AdTool();

    private final AdxManager adxManager = new AdxManager(this);
    private volatile Context context;
    private volatile String deviceId = "";
    private volatile String oaid = "";
    private volatile boolean debug;
    private volatile UnionCustomController customController;
    private volatile String baseUrl = "";

    public static AdTool getAdTool() {
        return INSTANCE;
    }

    public void attach(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void setup(String deviceId, String oaid, boolean debug, UnionCustomController controller) {
        this.deviceId = deviceId == null ? "" : deviceId;
        this.oaid = oaid == null ? "" : oaid;
        this.debug = debug;
        this.customController = controller;
    }

    /** The ad server's base URL ("adserver.example/"; "http://" is assumed without a scheme). */
    public void setBaseUrl(String baseUrl) {
        String url = baseUrl == null ? "" : baseUrl.trim();
        if (!url.isEmpty() && !url.contains("://")) {
            url = "http://" + url;
        }
        if (!url.isEmpty() && !url.endsWith("/")) {
            url = url + "/";
        }
        this.baseUrl = url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public AdxManager getAdxManager() {
        return adxManager;
    }

    public Context getContext() {
        return context;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOaid() {
        return oaid;
    }

    public boolean isDebug() {
        return debug;
    }

    public UnionCustomController getCustomController() {
        return customController;
    }
}
