/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): a GET whose params are
 * added to the URL's query.
 */
package com.appbox.retrofithttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build(HttpUrl url, Map<String, String> allParams) {
        HttpUrl.Builder withQuery = url.newBuilder();
        for (Map.Entry<String, String> e : allParams.entrySet()) {
            withQuery.setQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(withQuery.build()).get();
    }
}
