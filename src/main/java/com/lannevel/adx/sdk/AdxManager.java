package com.lannevel.adx.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers the ad SDK's questions about slots from the ad configuration (AdSetting): waterfalls,
 * unit ids, timeouts, prices and switches. The configuration is the one last received from the ad
 * server, else the "liquid_ad_config" cached in SharedPreferencesHelper (the app seeds it from
 * its asset ad_config.json).
 */
public class AdxManager {
    public static final String KEY_CONFIG = "liquid_ad_config";
    public static final String KEY_USER_INFO = "liquid_user_info";
    /** Default load timeout of a slot and of splash ads, ms. */
    public static final long DEFAULT_TIMEOUT = 5000L;

    private final AdTool adTool;
    private volatile AdSetting setting;

    AdxManager(AdTool adTool) {
        this.adTool = adTool;
    }

    /** Parses json as the ad configuration; on success it replaces the current one and true is returned. */
    public boolean updateSetting(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            AdSetting parsed = AdSetting.fromJson(json);
            if (parsed == null || parsed.getData() == null || parsed.getData().getAs() == null) {
                return false;
            }
            setting = parsed;
            return true;
        } catch (RuntimeException e) {
            BLogger.e("UAD_LOG", "ad config parse error: " + e.getMessage());
            return false;
        }
    }

    /** The current settings ("data.as"), loading the cached config on first use; null when there is none. */
    public AdSetting.Data.As getAs() {
        if (setting == null) {
            Context context = adTool.getContext();
            if (context != null) {
                updateSetting(SharedPreferencesHelper.getInstance(context).getString(KEY_CONFIG));
            }
        }
        AdSetting s = setting;
        return s == null ? null : s.getData().getAs();
    }

    public AdSetting.Data.As.Wf getWf(long slotId) {
        AdSetting.Data.As as = getAs();
        return as == null ? null : as.findWf(slotId);
    }

    /** A copy of the slot's waterfall layers in order; empty when the slot has none. */
    public List<AdSetting.Data.As.Wf.So> getSoList(long slotId) {
        AdSetting.Data.As.Wf wf = getWf(slotId);
        if (wf == null || wf.getSo() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(wf.getSo());
    }

    private AdSetting.Data.As.Wf.So findSo(long slotId, String platform, String type) {
        AdSetting.Data.As.Wf.So untyped = null;
        for (AdSetting.Data.As.Wf.So so : getSoList(slotId)) {
            if (so != null && TextUtils.equals(platform, so.getId())) {
                if (type == null || type.equalsIgnoreCase(so.getVat())) {
                    return so;
                }
                if (untyped == null && TextUtils.isEmpty(so.getVat())) {
                    untyped = so;
                }
            }
        }
        return untyped;
    }

    /** The unit id the slot uses on platform, or "" when the slot has no layer there. */
    public String getAdUnitId(long slotId, String platform) {
        AdSetting.Data.As.Wf.So so = findSo(slotId, platform, null);
        return so == null || so.getSi() == null ? "" : so.getSi();
    }

    /** As getAdUnitId, preferring a layer of the given video type ("rw", "fs"). */
    public String getAdUnitId(long slotId, String platform, String type) {
        AdSetting.Data.As.Wf.So so = findSo(slotId, platform, type);
        if (so == null) {
            return getAdUnitId(slotId, platform);
        }
        return so.getSi() == null ? "" : so.getSi();
    }

    public int getSlotType(long slotId, String platform) {
        AdSetting.Data.As.Wf.So so = findSo(slotId, platform, null);
        return so == null ? 0 : so.getSt();
    }

    public int getWfSlotType(long slotId) {
        AdSetting.Data.As.Wf wf = getWf(slotId);
        return wf == null ? 0 : wf.getSt();
    }

    /** The slot's load timeout in ms (DEFAULT_TIMEOUT when not configured). */
    public long getSlotTimeout(long slotId) {
        AdSetting.Data.As.Wf wf = getWf(slotId);
        return wf == null || wf.getTimeout() <= 0 ? DEFAULT_TIMEOUT : wf.getTimeout();
    }

    public long getSplashTimeout() {
        AdSetting.Data.As as = getAs();
        return as == null || as.getSplash_timeout() <= 0 ? DEFAULT_TIMEOUT : as.getSplash_timeout();
    }

    public int getRetryCount(long slotId) {
        AdSetting.Data.As.Wf wf = getWf(slotId);
        return wf == null ? 0 : wf.getRty();
    }

    /** The slot's average cpm (yuan). */
    public double getAvgCpm(long slotId) {
        AdSetting.Data.As.Wf wf = getWf(slotId);
        return wf == null ? 0 : wf.getAcpm();
    }

    /** The slot's lowest cpm (yuan). */
    public int getLowestCpm(long slotId) {
        AdSetting.Data.As.Wf wf = getWf(slotId);
        return wf == null ? 0 : wf.getLcpm();
    }

    public boolean isFullScene(long slotId) {
        AdSetting.Data.As.Wf wf = getWf(slotId);
        return wf != null && wf.getFs() == 1;
    }

    public boolean isCacheSlot(long slotId) {
        AdSetting.Data.As.Wf wf = getWf(slotId);
        return wf != null && wf.getCache() == 1;
    }

    public List<AdSetting.Data.As.Wf.Bso> getBsoListNew(long slotId) {
        AdSetting.Data.As.Wf wf = getWf(slotId);
        if (wf == null || wf.getBso() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(wf.getBso());
    }

    /** A fresh copy of the backup platform keys ("__sdk__tt", ...) for a video type ("rw", "fs"). */
    public List<String> getBackupSdkList(String type) {
        AdSetting.Data.As as = getAs();
        List<String> list = as == null || as.getBackup() == null ? null : as.getBackup().get(type == null ? "rw" : type);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    public List<String> getFullScreenBackupSdkList(String type) {
        return getBackupSdkList(type == null ? "fs" : type);
    }

    public List<String> getNotSupportSdkList() {
        AdSetting.Data.As as = getAs();
        return as == null || as.getNss() == null ? Collections.<String>emptyList() : new ArrayList<>(as.getNss());
    }

    public AdSetting.Data.As.Brc getBiddingRequestControl() {
        AdSetting.Data.As as = getAs();
        return as == null ? null : as.getBrc();
    }

    public long getBiddingSlotId() {
        AdSetting.Data.As as = getAs();
        return as == null ? 0 : as.getBid_slot();
    }

    public long getFullBiddingSlotId() {
        AdSetting.Data.As as = getAs();
        return as == null ? -1 : as.getFull_bid_slot();
    }

    public long getSplashBiddingSlotId() {
        AdSetting.Data.As as = getAs();
        return as == null ? 0 : as.getSplash_bid_slot();
    }

    public List<Long> getSlotIdBuff() {
        AdSetting.Data.As as = getAs();
        return as == null ? new ArrayList<Long>() : as.getSlot_buff();
    }

    /** The traffic flag of the config ("2": shortcuts and extra entries on). */
    public String getIs_tf() {
        AdSetting.Data.As as = getAs();
        return as == null || as.getIs_tf() == null ? "" : as.getIs_tf();
    }

    public boolean isForbidPerm() {
        AdSetting.Data.As as = getAs();
        return as != null && as.getForbid_perm() == 1;
    }

    public boolean isLogoEnable() {
        AdSetting.Data.As as = getAs();
        return as != null && as.getLogo() == 1;
    }

    public boolean isVivoEnable() {
        AdSetting.Data.As as = getAs();
        return as != null && as.getVivo() == 1;
    }

    /** Whether full-screen ads may be closed before the video ends. */
    public boolean isClose() {
        AdSetting.Data.As as = getAs();
        return as != null && as.getClose() == 1;
    }

    public boolean isApkInstallListReportSwitch() {
        AdSetting.Data.As as = getAs();
        return as != null && as.getApk_report() == 1;
    }

    /**
     * Stores the app user's info (a JSON object such as {"user_id","gender","create_time"}); it is
     * sent with the SDK's event reports. extra, when not empty, is kept beside it.
     */
    public void setUserInfo(Context context, String userInfo, String extra) {
        if (context == null) {
            return;
        }
        adTool.attach(context);
        SharedPreferencesHelper.getInstance(context).putString(KEY_USER_INFO, userInfo == null ? "" : userInfo);
        if (!TextUtils.isEmpty(extra)) {
            SharedPreferencesHelper.getInstance(context).putString(KEY_USER_INFO + "_extra", extra);
        }
    }

    public String getUserInfo() {
        Context context = adTool.getContext();
        return context == null ? "" : SharedPreferencesHelper.getInstance(context).getString(KEY_USER_INFO);
    }
}
