/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): adds the app and
 * device description headers (package, version, OS, brand, model) to every request that does
 * not already carry them.
 */
package com.appbox.retrofithttp.interceptors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.appbox.retrofithttp.RetrofitHttpManager;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeaderInterceptor implements Interceptor {
    private Map<String, String> values;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> e : headerValues().entrySet()) {
            if (chain.request().header(e.getKey()) == null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return chain.proceed(builder.build());
    }

    private synchronized Map<String, String> headerValues() {
        if (values == null) {
            Map<String, String> v = new LinkedHashMap<>();
            Context context = RetrofitHttpManager.getContext();
            if (context != null) {
                v.put("package_name", context.getPackageName());
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    v.put("version_name", String.valueOf(info.versionName));
                    v.put("version_code", String.valueOf(info.versionCode));
                } catch (Exception ignored) {
                    // the package is not installed (tests): no version headers
                }
            }
            v.put("os", "android");
            v.put("os_version", String.valueOf(Build.VERSION.RELEASE));
            v.put("brand", ascii(Build.BRAND));
            v.put("model", ascii(Build.MODEL));
            values = v;
        }
        return values;
    }

    /** Header values must be printable ASCII. */
    private static String ascii(String s) {
        return s == null ? "" : s.replaceAll("[^\\x20-\\x7e]", "_");
    }
}
