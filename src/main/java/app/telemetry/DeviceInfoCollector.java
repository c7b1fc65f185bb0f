/*
 * Fills a JSON object with operating-system and hardware fields read from android.os.Build and,
 * for Pico devices, from system properties. collect always returns true once every field has been
 * written. getSystemProperty is a static helper that reads hidden system properties through
 * reflection.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfoCollector extends InfoCollector {
    public DeviceInfoCollector(Context context) {
        super(true, false);
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean collect(JSONObject obj) throws JSONException, SecurityException {
        obj.put("", "Android");
        obj.put("os_version", Build.VERSION.RELEASE);
        obj.put("os_api", Build.VERSION.SDK_INT);
        String deviceBrand = Build.BRAND;
        String deviceModel;
        // Pico devices take the model from a chain of sources, each used only if the one before is
        // empty: the forced product name property, then the vendor hardware name property, then
        // Build.PRODUCT.
        if (deviceBrand.equals("Pico")) {
            deviceModel = getSystemProperty("persist.pxr.product.forcename", "");
            if (TextUtils.isEmpty(deviceModel)) {
                deviceModel = getSystemProperty("pxr.vendorhw.product.name", "");
            }
            if (TextUtils.isEmpty(deviceModel)) {
                deviceModel = Build.PRODUCT;
            }
        } else {
            deviceModel = Build.MODEL;
        }
        obj.put("device_model", deviceModel);
        obj.put("device_brand", deviceBrand);
        obj.put("device_manufacturer", Build.MANUFACTURER);
        obj.put("", Build.CPU_ABI);
        return true;
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(key, default) through reflection. Any
     * failure, such as the class or method being absent, returns defaultValue instead of throwing.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            return (String) systemProperties
                    .getMethod("get", String.class, String.class)
                    .invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }


}
