// Stand-in for OkGo 2.x (HTTP request builder): real HTTP through okhttp3 (see OkGo).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A request being built; every setter returns the request itself (R). */
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    /** Text parameters in the order given; a key given again replaces its value. */
    protected final Map<String, String> params = new LinkedHashMap<>();
    private long connectTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Null keys and values are left out. */
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    this.params.put(e.getKey(), e.getValue());
                }
            }
        }
        return self();
    }

    /** in ms. */
    public R connTimeOut(long connTimeOut) {
        this.connectTimeOut = connTimeOut;
        return self();
    }

    /** in ms. */
    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return self();
    }

    /** in ms. */
    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return self();
    }

    /** The okhttp request: url, method and body of this kind of request. */
    protected abstract Request.Builder buildRequest();

    /** Sends the request; the callback is told on the main thread (not at all once the tag is cancelled). */
    public <T> void execute(final AbsCallback<T> callback) {
        final Call call;
        try {
            call = client().newCall(buildRequest().tag(tag).build());
        } catch (final Exception e) {
            post(() -> callback.onError(null, null, e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                post(c, () -> callback.onError(c, null, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                        post(c, () -> callback.onError(c, response, e));
                        return;
                    }
                    final T result;
                    try {
                        result = callback.convertSuccess(response);
                    } catch (Exception e) {
                        post(c, () -> callback.onError(c, response, e));
                        return;
                    }
                    post(c, () -> callback.onSuccess(result, c, response));
                } finally {
                    response.close();
                }
            }
        });
    }

    private OkHttpClient client() {
        OkHttpClient shared = OkGo.getInstance().getOkHttpClient();
        if (connectTimeOut <= 0 && readTimeOut <= 0 && writeTimeOut <= 0) {
            return shared;
        }
        // A derived client shares the dispatcher, so cancelTag still finds the call.
        OkHttpClient.Builder builder = shared.newBuilder();
        if (connectTimeOut > 0) {
            builder.connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS);
        }
        if (readTimeOut > 0) {
            builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Tells the callback on the main thread unless the call is cancelled by then. */
    private static void post(Call c, Runnable task) {
        post(() -> {
            if (!c.isCanceled()) {
                task.run();
            }
        });
    }
}
