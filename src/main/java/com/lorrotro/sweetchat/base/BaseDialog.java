/*
 * Dialogs built on this class pass toasts, strings, common parameters, loading and point reporting
 * to their host BaseActivity and send HTTP requests on its behalf. The instance request wraps the
 * static one: the dialog itself is the tag, and initCallback creates the callback when it is first
 * needed. The static form builds one of four kinds of request from the type constant, sets fixed
 * timeouts, and routes the parsed answer to a NetAndParseCallback keyed by requestCode.
 */
package com.lorrotro.sweetchat.base;

import android.app.Dialog;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 对话框基类：持有宿主 BaseActivity，请求走与 BaseActivity.startHttp 相同的加密与 OkGo 流程
 */
public abstract class BaseDialog extends Dialog {
    public BaseActivity activity;
    /**
     * Holds the same object as activity, under a second name for subclasses.
     */
    protected BaseActivity mContext;
    /**
     * The subclass's initCallback fills this in; request calls that hook only while the field is
     * still null.
     */
    public NetAndParseCallback callback;

    public BaseDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.dialog_style);
        this.activity = activity;
        this.mContext = activity;
    }

    public abstract void initCallback();

    public void initView() {
    }

    public void initData() {
    }

    public void showToast(String msg) {
        activity.showToast(msg);
    }

    public String getResString(int id) {
        return activity.getStrRes(id);
    }

    public HashMap getCommonParams() {
        return activity.getBaseParams();
    }

    public void dismissLoading() {
        activity.closeLoadingDialog();
    }

    public void goToPoint(String point) {
        try {
            // Skips reporting once the host is closing, and logs and swallows any exception from
            // goPoint so the dialog action goes on.
            if (activity != null && !activity.isFinishing()) {
                activity.goPoint(point);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void request(String type, final String url, HashMap params, final int requestCode) {
        request(activity, this, type, url, params, requestCode, () -> {
            // The check runs when the answer arrives, not when the request is sent, so a callback
            // set after sending still receives the result.
            if (callback == null) {
                initCallback();
            }
            return callback;
        });
    }

    /** The request path of the dialogs, also for those outside this class (the room dialog): the tag
     *  cancels with the dialog; the callback is asked for when the answer comes. */
    public static void request(final BaseActivity activity, Object tag, String type, final String url, HashMap params,
                               final int requestCode, final Supplier<NetAndParseCallback> answer) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        BaseRequest request;
        // HTTP_POST encrypts all parameters into one "data" field and clears and refills the
        // caller's own map, so {uid, page} becomes {data: <encrypted>} in that map afterwards.
        if (BaseActivity.HTTP_POST.equals(type)) {
            String encrypt_params = activity.encryptParams(params);
            params.clear();
            params.put("data", encrypt_params);
            request = OkGo.post(url).tag(tag);
            ((PostRequest) request).params(params);
        } else if (BaseActivity.HTTP_POST_JSON.equals(type)) {
            // Sends the plain parameters as a JSON body, without encryption.
            request = OkGo.post(url).tag(tag).upJson(new JSONObject(params).toString());
        } else if (BaseActivity.HTTP_POST_NO_JM.equals(type)) {
            request = OkGo.post(url).tag(tag);
            ((PostRequest) request).params(params);
        } else {
            // Any other type, null included, becomes a GET with the parameters in the query
            // string.
            request = OkGo.get(url).tag(tag);
            ((GetRequest) request).params(params);
        }
        // The connection times out after 8 s and the read after 15 s.
        request.connTimeOut(8000);
        request.readTimeOut(15000);
        LogUtils.d("url", url + " ======== type : " + type);
        request.execute(new AbsCallback() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                // With no callback the body is not read and null goes on to onSuccess; otherwise
                // parseResponse turns the text into the object that onSuccess later receives.
                NetAndParseCallback callback = answer.get();
                if (callback != null) {
                    String result = response.body().string();
                    LogUtils.d("result", result);
                    return callback.parseResponse(requestCode, result);
                }
                return null;
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                NetAndParseCallback callback = answer.get();
                if (callback != null) {
                    // A finishing host gets no callback, so handlers need no check for a closed
                    // screen.
                    if (activity.isFinishing()) {
                        return;
                    }
                    callback.onSuccess(requestCode, o);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.d("result", "onError  message : " + e.getMessage());
                NetAndParseCallback callback = answer.get();
                if (callback != null) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    // With no HTTP response, such as after a timeout or a lost connection, the
                    // code passed is 999; otherwise it is the real status.
                    callback.onError(requestCode, response == null ? 999 : response.code(), e);
                }
            }
        });
    }
}
