/*
 * Increments a per-day count in the SDK's shared preferences, storing the day as yyyyMMdd beside
 * it. When the stored day isn't today the count restarts, so the first show of a new day stores 1.
 * Nothing is counted while AdTool has no context.
 */
package com.lannevel.union.sdk.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;

/** Counts the rewarded / full-screen videos shown today (kept in the SDK's preferences). */
public class UnionRewardAdCountUtils {
    static final String KEY_DAY = "union_reward_count_day";
    static final String KEY_COUNT = "union_reward_count";

    private static String today() {
        return DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
    }

    public static synchronized void addRewardAdCount() {
        Context context = AdTool.getAdTool().getContext();
        if (context == null) {
            return;
        }
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(context);
        // A missing or older stored day counts as 0 here, so old counts never carry into a new
        // day.
        long count = today().equals(prefs.getString(KEY_DAY)) ? prefs.getLong(KEY_COUNT) : 0;
        prefs.putString(KEY_DAY, today());
        prefs.putLong(KEY_COUNT, count + 1);
    }
}
