/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): adds the account and
 * device to every request URL as query parameters: yid and user_id (from the ConfigInterface,
 * read per request), device_id (OaidHelper), ts (ms) and, when given, channel.
 */
package com.appbox.retrofithttp.interceptors;

import android.text.TextUtils;

import com.appbox.baseutils.OaidHelper;
import com.appbox.retrofithttp.ConfigInterface;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public class UrlCommonParamsInterceptor implements Interceptor {
    private final ConfigInterface config;
    private final String channel;

    public UrlCommonParamsInterceptor(ConfigInterface config, String channel) {
        this.config = config;
        this.channel = channel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl.Builder url = chain.request().url().newBuilder();
        if (config != null) {
            setIfPresent(url, "yid", config.getYId());
            setIfPresent(url, "user_id", config.getUserId());
        }
        setIfPresent(url, "device_id", OaidHelper.getInstance().getOaid());
        setIfPresent(url, "channel", channel);
        url.setQueryParameter("ts", String.valueOf(System.currentTimeMillis()));
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }

    private static void setIfPresent(HttpUrl.Builder url, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            url.setQueryParameter(name, value);
        }
    }
}
