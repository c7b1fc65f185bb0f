/*
 * Splits a count of seconds into clock parts; 90061 gives 1 h, 1 min and 1 s, dropping whole days.
 */
package com.dalnora.pack.utils;

public class TimeUtils {
    public static long getSeconds(long seconds) {
        return seconds % 60;
    }

    public static long getMinutes(long seconds) {
        return (seconds % 3600) / 60;
    }

    public static long getHours(long seconds) {
        return (seconds % 86400) / 3600;
    }
}
