// Stand-in for OkGo 2.x (HTTP request builder): real HTTP through okhttp3 (see OkGo).
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET; the parameters go into the query string. */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder buildRequest() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("not an http(s) url: " + url);
        }
        HttpUrl.Builder withQuery = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            withQuery.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(withQuery.build()).get();
    }
}
