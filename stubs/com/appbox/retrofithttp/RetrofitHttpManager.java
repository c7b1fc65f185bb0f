/*
 * Stand-in for the appbox RetrofitHttpManager (vendor HTTP library, not served), written over
 * OkHttp 3.14.9: global settings (timeouts, retries, base URL, common headers and params,
 * interceptors, cookies) and the post/get entry points.
 *
 * The app names placeholder hosts (api.example, api.app.example, api-server.example,
 * game-api.example, api-host.example, api.backend.example, backend.example, adserver.example,
 * update.example: every host under ".example"). Requests to them are sent to the base URL in
 * the system property "app.backend.url" (e.g. http://127.0.0.1:8080/), keeping path and query;
 * without that property they fail with a network error, so nothing leaves this machine.
 */
package com.appbox.retrofithttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appbox.retrofithttp.model.HttpHeaders;
import com.appbox.retrofithttp.model.HttpParams;
import com.appbox.retrofithttp.request.GetRequest;
import com.appbox.retrofithttp.request.PostRequest;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitHttpManager {
    /** System property holding the base URL that placeholder hosts are sent to. */
    public static final String BACKEND_URL_PROPERTY = "app.backend.url";

    private static volatile RetrofitHttpManager instance;
    private static Context context;

    private String debugTag = "RetrofitHttpManager";
    private boolean debug;
    private long readTimeOut = 60_000;
    private long connectTimeout = 60_000;
    private int retryCount;
    private long retryIncreaseDelay;
    private HttpUrl baseUrl;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;

    public static void init(Context app) {
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
    }

    public static Context getContext() {
        return context;
    }

    public static RetrofitHttpManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitHttpManager.class) {
                if (instance == null) {
                    instance = new RetrofitHttpManager();
                }
            }
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** True for the placeholder hosts the app names (every host under ".example"). */
    public static boolean isPlaceholderHost(String host) {
        return host != null && (host.equals("example") || host.endsWith(".example"));
    }

    /**
     * The URL a request really goes to: url itself for an ordinary host; for a placeholder host,
     * url with scheme, host and port (and a leading path, if any) of "app.backend.url"; null for
     * a placeholder host when that property is unset or unusable (the request must not be sent).
     */
    public static HttpUrl redirect(HttpUrl url) {
        if (url == null || !isPlaceholderHost(url.host())) {
            return url;
        }
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        HttpUrl base = backend == null ? null : HttpUrl.parse(backend.trim());
        if (base == null) {
            return null;
        }
        String prefix = base.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        return url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(prefix + url.encodedPath())
                .build();
    }

    public RetrofitHttpManager debug(String tag, boolean isDebug) {
        this.debugTag = tag;
        this.debug = isDebug;
        return this;
    }

    public synchronized RetrofitHttpManager setReadTimeOut(long millis) {
        this.readTimeOut = millis;
        client = null;
        return this;
    }

    public synchronized RetrofitHttpManager setConnectTimeout(long millis) {
        this.connectTimeout = millis;
        client = null;
        return this;
    }

    /** How many times a request is sent again when the connection could not be made. */
    public RetrofitHttpManager setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    /** The n-th retry waits n times this delay (ms). */
    public RetrofitHttpManager setRetryIncreaseDelay(long millis) {
        this.retryIncreaseDelay = Math.max(0, millis);
        return this;
    }

    /** Relative request URLs are resolved against this one. */
    public RetrofitHttpManager setBaseUrl(String url) {
        this.baseUrl = HttpUrl.get(url);
        return this;
    }

    public synchronized RetrofitHttpManager addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    public synchronized RetrofitHttpManager addCommonParams(HttpParams params) {
        commonParams.putAll(params);
        return this;
    }

    public synchronized RetrofitHttpManager addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    public synchronized HttpHeaders getCommonHeaders() {
        return new HttpHeaders().putAll(commonHeaders);
    }

    public synchronized HttpParams getCommonParams() {
        return new HttpParams().putAll(commonParams);
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getDebugTag() {
        return debugTag;
    }

    /** An absolute URL as is, a relative one against the base URL; null if neither works. */
    public HttpUrl resolve(String url) {
        HttpUrl absolute = url == null ? null : HttpUrl.parse(url);
        if (absolute != null || url == null || baseUrl == null) {
            return absolute;
        }
        return baseUrl.resolve(url);
    }

    /** The client: the app's interceptors first, then the placeholder-host rewrite. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .cookieJar(CookieUtils.cookieJar());
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl target = redirect(request.url());
                if (target == null) {
                    throw new UnknownHostException(request.url().host()
                            + ": placeholder host and no backend set (" + BACKEND_URL_PROPERTY + ")");
                }
                return chain.proceed(target.equals(request.url()) ? request
                        : request.newBuilder().url(target).build());
            });
            client = builder.build();
        }
        return client;
    }

    /** Runs r on the Android main thread (later, in order with other posted callbacks). */
    public static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
