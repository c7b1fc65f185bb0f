/*
 * Builds a HeaderConfig from a JSON raw resource: loadHeaderConfig reads the whole resource
 * through the context from AppContextHolder, parses it, and copies each field into a
 * HeaderConfig.Builder.
 */
package app.util2;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

import app.android.AppContextHolder;
import applog.api.HeaderConfig;

/**
 * Loads AppLog header templates.
 */
public final class NetworkUtils {

    /**
     * Reads a raw JSON resource (keys platform, sdk_version, device_model, os_version, app_name,
     * channel, region, locale, keys[]); null when it cannot be read.
     */
    public static HeaderConfig loadHeaderConfig(int res) {
        Context context = AppContextHolder.getContext();
        // Without a context there is no Resources object to open, so the method gives up before
        // reading.
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(res)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop; try-with-resources
            // closes the stream on every path.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            JSONObject o = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            String[] keys = null;
            // A missing "keys" array leaves keys null, while each entry is read with optString, so
            // {"keys":["a",1]} becomes {"a","1"}.
            JSONArray array = o.optJSONArray("keys");
            if (array != null) {
                keys = new String[array.length()];
                for (int i = 0; i < keys.length; i++) {
                    keys[i] = array.optString(i);
                }
            }
            // Absent fields are passed as null, so {"platform":"android"} yields platform
            // "android" and every other field, keys included, null.
            return new HeaderConfig.Builder()
                    .setPlatform(o.optString("platform", null))
                    .setSdkVersion(o.optString("sdk_version", null))
                    .setDeviceModel(o.optString("device_model", null))
                    .setOsVersion(o.optString("os_version", null))
                    .setAppName(o.optString("app_name", null))
                    .setChannel(o.optString("channel", null))
                    .setRegion(o.optString("region", null))
                    .setLocale(o.optString("locale", null))
                    .setKeys(keys)
                    .build();
        } catch (Exception e) {
            // A missing resource, a read error or malformed JSON all end here, logged with the
            // resource id and answered with null.
            Log.w("AppLog", "header template " + res + " unreadable", e);
            return null;
        }
    }
}
