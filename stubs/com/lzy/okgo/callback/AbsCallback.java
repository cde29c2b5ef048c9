// Stand-in for OkGo 2.x (HTTP request builder): real HTTP through okhttp3 (see OkGo).
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Told the outcome of a request. convertSuccess turns a successful (2xx) response into the result
 * on okhttp's thread; onSuccess and onError then run on the main thread. onError gets the
 * response when the server answered (non-2xx, or convertSuccess threw), else null.
 */
public abstract class AbsCallback<T> {
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
