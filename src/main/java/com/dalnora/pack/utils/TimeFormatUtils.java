/*
 * Formats the current moment in the default time zone as 24-hour "HH:mm" or "MM-dd HH:mm",
 * creating a new formatter on each call.
 */
package com.dalnora.pack.utils;

import java.text.SimpleDateFormat;

public class TimeFormatUtils {

    public static String formatHourMinute() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(System.currentTimeMillis());
    }

    public static String formatMonthDayTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(System.currentTimeMillis());
    }
}
