/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): what POST and GET
 * requests share. execute() sends the request on OkHttp's threads, with the common headers and
 * params, retries a failed connection as configured, and reports to the callback on the Android
 * main thread: onStart, then onSuccess with the answer (the text, or parsed into the callback's
 * type) or onError with an ApiException for an HTTP, network or parse failure.
 */
package com.appbox.retrofithttp.request;

import android.util.Log;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.model.HttpHeaders;
import com.appbox.retrofithttp.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** Adds a parameter (a form field of a POST, a query parameter of a GET). */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The request for url, carrying the given (common + own) params. */
    protected abstract Request.Builder build(HttpUrl url, Map<String, String> allParams);

    public <T> void execute(final SimpleCallBack<T> callBack) {
        final RetrofitHttpManager manager = RetrofitHttpManager.getInstance();
        HttpUrl httpUrl = manager.resolve(url);
        if (httpUrl == null) {
            fail(callBack, new ApiException(ApiException.REQUEST_ERROR, "bad url: " + url));
            return;
        }
        HttpParams allParams = manager.getCommonParams().putAll(params);
        Request.Builder builder = build(httpUrl, allParams.toMap());
        HttpHeaders allHeaders = manager.getCommonHeaders().putAll(headers);
        for (Map.Entry<String, String> e : allHeaders.toMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        final Request request = builder.build();
        if (callBack != null) {
            RetrofitHttpManager.runOnMain(callBack::onStart);
        }
        manager.getOkHttpClient().newCall(request).enqueue(new Callback() {
            int attempt;

            @Override
            public void onFailure(Call call, IOException e) {
                if (attempt < manager.getRetryCount() && e instanceof ConnectException && !call.isCanceled()) {
                    attempt++;
                    try {
                        Thread.sleep(manager.getRetryIncreaseDelay() * attempt);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                    }
                    call.clone().enqueue(this);
                    return;
                }
                log(request, "failed: " + e);
                int code = e instanceof SocketTimeoutException ? ApiException.TIMEOUT_ERROR : ApiException.NETWORK_ERROR;
                fail(callBack, new ApiException(code, "network error: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody body = response.body()) {
                    log(request, "HTTP " + response.code());
                    if (!response.isSuccessful()) {
                        fail(callBack, new ApiException(response.code(), "HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    fail(callBack, new ApiException(ApiException.NETWORK_ERROR, "network error: " + e.getMessage(), e));
                    return;
                }
                deliver(callBack, text);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(SimpleCallBack<T> callBack, String text) {
        if (callBack == null) {
            return;
        }
        Type type = resultType(callBack.getClass());
        final T result;
        if (!(type instanceof Class) && !(type instanceof ParameterizedType)
                || type == String.class || type == Object.class || type == CharSequence.class) {
            result = (T) text;
        } else {
            try {
                result = GsonUtils.getGson().fromJson(text, type);
            } catch (RuntimeException e) {
                fail(callBack, new ApiException(ApiException.PARSE_ERROR, "parse error: " + e.getMessage(), e));
                return;
            }
        }
        RetrofitHttpManager.runOnMain(() -> callBack.onSuccess(result));
    }

    private static void fail(SimpleCallBack<?> callBack, ApiException e) {
        if (callBack != null) {
            RetrofitHttpManager.runOnMain(() -> callBack.onError(e));
        }
    }

    /** The T a SimpleCallBack subclass binds (Object when raw or left generic). */
    private static Type resultType(Class<?> c) {
        for (; c != null && c != SimpleCallBack.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType && ((ParameterizedType) s).getRawType() == SimpleCallBack.class) {
                return ((ParameterizedType) s).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    private static void log(Request request, String what) {
        RetrofitHttpManager m = RetrofitHttpManager.getInstance();
        if (m.isDebug()) {
            Log.d(m.getDebugTag(), request.method() + " " + request.url() + " " + what);
        }
    }
}
