/*
 * Builds one shared OkHttp client and Retrofit instance for report API calls, and keeps a map of
 * Retrofit service proxies keyed by name. The constructor creates the client first, then builds
 * Retrofit on it and registers the ConfMeApi service under "confme". Every request through the
 * client passes three interceptors in the order they are added. GzipInterceptor compresses the
 * body, SignInterceptor appends device, channel and signature query parameters, and
 * HeaderInterceptor adds common headers. Callers fetch a proxy with getService and cast it to the
 * interface they registered.
 */
package app.report;

import android.text.TextUtils;

import com.g.is.AesUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import app.android.AppContextHolder;
import retrofit2.Retrofit;

/**
 * 请求封装
 */
public class ApiClient {
    /**
     * Shared by every Retrofit built in this class; once set, initHttpClient leaves it untouched.
     */
    public OkHttpClient httpClient;
    public Retrofit retrofit;

    /**
     * Filled only through registerService, where the first proxy stored for a key is kept.
     */
    public Map<String, Object> services = new HashMap<>();

    /**
     * Nested holder, so the instance is built the first time getInstance touches ApiClientHolder,
     * relying on class initialization to construct it once.
     */
    public static class ApiClientHolder {
        public static ApiClient instance = new ApiClient();
    }

    public static ApiClient getInstance() {
        return ApiClientHolder.instance;
    }

    /**
     * initHttpClient must run before initRetrofit, because the Retrofit builder takes httpClient;
     * in the other order Retrofit would be handed a null client.
     */
    public ApiClient() {
        initHttpClient();
        initRetrofit();
    }

    public final void initHttpClient() {
        // Returns early when a client already exists, so repeated calls keep the first client and
        // its interceptors.
        if (null != httpClient) return;
        // Interceptors run in the order added: GzipInterceptor sees the request first, so
        // SignInterceptor and HeaderInterceptor change only the URL and headers around an already
        // compressed body. Both timeouts are 10 seconds.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .addInterceptor(new GzipInterceptor())
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .retryOnConnectionFailure(true);

        httpClient = httpBuilder.build();
    }

    public final void initRetrofit() {
        String url = "https://confme." + UrlConfig.DOMAIN;
        retrofit = new Retrofit.Builder().client(httpClient).baseUrl(url).build();
        // Registers the default service with the same URL as the base Retrofit, so
        // getService("confme") returns a ConfMeApi proxy.
        registerService("confme", url, ConfMeApi.class);
    }

    public void registerService(String key, String url, Class<?> clazz) {
        if (TextUtils.isEmpty(key)) return;
        // A key already present is left as is; a later call with a different URL or class for that
        // key has no effect.
        if (services.containsKey(key)) return;
        // newBuilder copies the base Retrofit, including its OkHttp client and therefore its
        // interceptors, and only swaps the base URL before creating the proxy.
        Object obj = retrofit.newBuilder().baseUrl(url).build().create(clazz);
        services.put(key, obj);
    }

    public Object getService(String key) {
        // Returns null for keys never registered; the caller must cast the result to the interface
        // passed to registerService.
        return services.get(key);
    }

    /**
     * 为带请求体的请求压缩请求体并添加 Content-Encoding: gzip 头
     */
    public final class GzipInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oRequest = chain.request();
            // Requests without a body, or that already declare a Content-Encoding, pass through
            // unchanged, so a body is never compressed twice.
            if (oRequest.body() == null || oRequest.header("Content-Encoding") != null) {
                return chain.proceed(oRequest);
            }
            Buffer compressed = new Buffer();
            BufferedSink gzip = Okio.buffer(new GzipSink(compressed));
            oRequest.body().writeTo(gzip);
            // Closing the gzip sink writes the gzip trailer into compressed; reading it before
            // close would give an incomplete stream.
            gzip.close();
            // The new body keeps the original content type and method; only the bytes and the
            // Content-Encoding header change.
            Request compressedRequest = oRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(oRequest.method(), RequestBody.create(oRequest.body().contentType(), compressed.readByteString()))
                    .build();
            return chain.proceed(compressedRequest);
        }
    }

    /**
     * 添加公共请求头
     */
    public class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oRequest = chain.request();
            Request.Builder builder = oRequest.newBuilder();
            // addHeader appends rather than replaces, so a header the caller already set is sent
            // alongside these values.
            builder.addHeader("User-Agent", AdInfo.getUserAgent(AppContextHolder.getContext()));
            builder.addHeader("Accept-Charset", "UTF-8");
            builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            builder.addHeader("Connection", "keep-alive");
            builder.addHeader("Accept", "*/*");
            return chain.proceed(builder.build());
        }
    }

    /**
     * Appends device, app and session details plus a time-limited signature to the query string of
     * each request.
     */
    public class SignInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oRequest = chain.request();
            // Only the URL path goes into the signature; query parameters, including the ones
            // added below, are not part of it.
            String path = oRequest.url().url().getPath();
            // et is an expiry in Unix seconds, 300 seconds ahead: at a currentTimeMillis of
            // 1,000,000 it is 1000 + 300 = 1300.
            long et = System.currentTimeMillis() / 1000 + 300; // 五分钟失效
            String pet = "" + et;

            HttpUrl url = oRequest.url();
            String url2 = url.url().toString();
            // The builder starts from the original URL, so its existing query parameters stay and
            // the ones below are appended after them.
            HttpUrl.Builder builder = url.newBuilder();
            builder.scheme(url.scheme());
            builder.host(url.host());

            // A fresh random UUID per request is signed together with the path, et and channel.
            String nonceStr = UUID.randomUUID().toString();
            // getOrCreateInstance may return an engine that was never set up; its config is then
            // null, the channel stays empty in the signature, and no sdk_version, channel_name,
            // oaid or user_id parameters are added.
            String channel = "";
            if (null != ReportEngine.getOrCreateInstance().config) {
                channel = ReportEngine.getOrCreateInstance().config.channelName;
                // An empty configured channel falls back to ChannelInfo; the resolved value is the
                // one the signature below uses.
                if (TextUtils.isEmpty(channel)) {
                    channel = ChannelInfo.getChannelName(AppContextHolder.getContext());
                }
                builder.addQueryParameter("sdk_version", ReportEngine.getOrCreateInstance().config.sdkVersion);
                builder.addQueryParameter("channel_name", channel);

                if (null != ReportEngine.getOrCreateInstance().config.getUserSource()) {
                    builder.addQueryParameter("oaid", ReportEngine.getOrCreateInstance().config.getUserSource().getOaid());
                    if (null != ReportEngine.getOrCreateInstance().config.getUserSource().getUserInfo()) {
                        builder.addQueryParameter("user_id", ReportEngine.getOrCreateInstance().config.getUserSource().getUserInfo().getUserId());
                    }
                }
            }

            // Latitude and Longitude are always sent empty, and device_type and device_brand both
            // carry AdInfo.getPhoneBrand().
            builder.addQueryParameter("version_name", AdInfo.getVersionName())
                    .addQueryParameter("box_pkg_name", AdInfo.getBoxPkgName())
                    .addQueryParameter("os_version", AdInfo.getSystemVersion())
                    .addQueryParameter("network_type", NetworkUtils.getNetworkType(AppContextHolder.getContext()))
                    .addQueryParameter("device_type", AdInfo.getPhoneBrand())
                    .addQueryParameter("session_id", AdInfo.getReportId())
                    .addQueryParameter("et", pet)
                    .addQueryParameter("nonce_str", nonceStr)
                    .addQueryParameter("sign", AesUtils.sign(path, pet, nonceStr, channel))
                    .addQueryParameter("sign_type", "1")
                    .addQueryParameter("device_brand", AdInfo.getPhoneBrand())
                    .addQueryParameter("device_model", AdInfo.getPhoneModel())
                    .addQueryParameter("device_make", AdInfo.getPhoneManufacturer())
                    .addQueryParameter("Latitude", "")
                    .addQueryParameter("Longitude", "")
                    .addQueryParameter("platform", "android")
                    .addQueryParameter("android_id", AdInfo.getAndroidId())
                    .addQueryParameter("device_id", AdInfo.getDeviceId())
                    .addQueryParameter("device_serial", AdInfo.getDeviceSerial())
                    .addQueryParameter("imei", AdInfo.getImei());

            // The method and body are carried over unchanged, so a body compressed by
            // GzipInterceptor stays compressed.
            Request request = oRequest.newBuilder().method(oRequest.method(), oRequest.body()).url(builder.build()).build();
            String requestUrl = builder.build().url() + "";
            return chain.proceed(request);
        }
    }

}
