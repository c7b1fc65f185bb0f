/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): gzip-compresses every
 * request body and marks it "Content-Encoding: gzip".
 */
package com.appbox.retrofithttp.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        RequestBody body = original.body();
        if (body == null || original.header("Content-Encoding") != null) {
            return chain.proceed(original);
        }
        Buffer compressed = new Buffer();
        BufferedSink gzip = Okio.buffer(new GzipSink(compressed));
        body.writeTo(gzip);
        gzip.close();
        RequestBody gzipped = RequestBody.create(body.contentType(), compressed.readByteString());
        return chain.proceed(original.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(original.method(), gzipped)
                .build());
    }
}
