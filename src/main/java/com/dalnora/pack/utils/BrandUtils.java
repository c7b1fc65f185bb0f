/*
 * Gates features on the channel string from ChannelUtil.getChannel, compared case-sensitively
 * against fixed names. The Allowed checks also require UserLoginManager.isReviewer == 1 or
 * ApiConfig.configRetryCount == 1, the same pair isFlagEnabled tests alone, and the last four
 * methods only delegate.
 */
package com.dalnora.pack.utils;

import android.content.Context;

import app.config.ApiConfig;
import login.UserLoginManager;
import app.util3.ChannelUtil;

public class BrandUtils {

    public static boolean isHonorAllowed(Context context) {
        String channel = ChannelUtil.getChannel(context);
        // Both flags are static values read on each call, so the result can change once they are
        // set.
        return channel.equals("honor") && (UserLoginManager.isReviewer == 1 || ApiConfig.configRetryCount == 1);
    }

    public static boolean isOppoHuaweiVivoAllowed(Context context) {
        String channel = ChannelUtil.getChannel(context);
        boolean channelMatch = channel.equals("oppo")
                || channel.equals("huawei")
                || channel.equals("vivo");
        return channelMatch && (UserLoginManager.isReviewer == 1 || ApiConfig.configRetryCount == 1);
    }

    public static boolean isXiaomiOrHonor(Context context) {
        String channel = ChannelUtil.getChannel(context);
        // No flag check here: the channel alone decides.
        return channel.equals("xiaomi") || channel.equals("honor");
    }

    public static boolean isNotHuawei(Context context) {
        String channel = ChannelUtil.getChannel(context);
        return !channel.equals("huawei");
    }

    public static boolean isTencentBrand(Context context) {
        String channel = ChannelUtil.getChannel(context);
        // Uses contains rather than equals, so any channel string holding that substring matches.
        return channel.contains("tencent");
    }

    public static boolean isXiaomiAllowed(Context context) {
        String channel = ChannelUtil.getChannel(context);
        return channel.equals("xiaomi") && (UserLoginManager.isReviewer == 1 || ApiConfig.configRetryCount == 1);
    }

    public static boolean isFlagEnabled() {
        return ApiConfig.configRetryCount == 1 || UserLoginManager.isReviewer == 1;
    }

    public static boolean isXiaomiPermitted(Context context) {
        return isXiaomiAllowed(context);
    }

    /**
     * True when either single-channel check passes; each one reads the channel again.
     */
    public static boolean isHonorOrXiaomiAllowed(Context context) {
        return isXiaomiAllowed(context) || isHonorAllowed(context);
    }

    public static boolean isHonorPermitted(Context context) {
        return isHonorAllowed(context);
    }

    public static boolean isXiaomiAllowedFlag(Context context) {
        return isXiaomiAllowed(context);
    }
}
