/*
 * Static wrappers over MMKV's default instance, so all keys share one store. Getters return the
 * given default when a key is absent. MMKV must be initialized before any of these calls.
 */
package app.util3;

import com.tencent.mmkv.MMKV;

public class MmkvUtil {

    public static String getString(String key, String defVal){
        return MMKV.defaultMMKV().decodeString(key, defVal);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * Writes an empty string rather than removing the key, so getString afterwards returns ""
     * instead of its default. Any exception is swallowed.
     */
    public static void clearValue(String key){
        try {
            MMKV.defaultMMKV().encode(key,"");
        }catch (Exception e){
        }
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static long getLong(String key, long i) {
        return MMKV.defaultMMKV().decodeLong(key, i);
    }

    public static void putLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
