package app.util2;

import android.content.res.Resources;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.android.AppContextHolder;
import applog.api.HeaderConfig;

public final class NetworkUtils {

    /**
     * Reads the raw resource res as a JSON object with the keys platform, sdk_version,
     * device_model, os_version, app_name, channel, region, locale and keys (array). Throws
     * IllegalArgumentException when it cannot be read or parsed.
     */
    public static HeaderConfig loadHeaderConfig(int res) {
        Resources resources = AppContextHolder.getContext().getResources();
        try (InputStream in = resources.openRawResource(res)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            JSONArray keysJson = json.optJSONArray("keys");
            String[] keys = new String[keysJson == null ? 0 : keysJson.length()];
            for (int i = 0; i < keys.length; i++) {
                keys[i] = keysJson.getString(i);
            }
            return new HeaderConfig.Builder()
                    .setPlatform(json.optString("platform", null))
                    .setSdkVersion(json.optString("sdk_version", null))
                    .setDeviceModel(json.optString("device_model", null))
                    .setOsVersion(json.optString("os_version", null))
                    .setAppName(json.optString("app_name", null))
                    .setChannel(json.optString("channel", null))
                    .setRegion(json.optString("region", null))
                    .setLocale(json.optString("locale", null))
                    .setKeys(keys)
                    .build();
        } catch (Exception e) {
            throw new IllegalArgumentException("header config " + res + " unreadable", e);
        }
    }
}
