/*
 * Base class for the app's screens. onCreate loads the user and config from HalanApplication,
 * registers with the event bus and builds the loading dialogs. It then calls the subclass hooks
 * initParam, initStatusBar, initView, initAdapter, initListener, initNetCallback and initValue in
 * that order. startHttp and the upload methods tag each request with the activity, can AES-encrypt
 * form fields, and pass response bodies to the subclass's NetAndParseCallback in mCallback.
 * Event-bus subscribers show invite dialogs and a queue of gift banners, gated by mShowGlobleMsg,
 * which is set true in onCreate and onResume and false in onPause and onDestroy.
 */
package com.lorrotro.sweetchat.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bugtags.library.Bugtags;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.callback.SingleInviteCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ChatOnPauseEvent;
import com.lorrotro.sweetchat.event.Chat_SELECT_CAMRA_OnActivityResultEvent;
import com.lorrotro.sweetchat.event.Chat_SELECT_PHOTO_OnActivityResultEvent;
import com.lorrotro.sweetchat.event.CloseGiftBannerEvent;
import com.lorrotro.sweetchat.event.ExitAppEvent;
import com.lorrotro.sweetchat.event.GoSingleInviteEvent;
import com.lorrotro.sweetchat.event.SingleInviteEvent;
import com.lorrotro.sweetchat.event.chatroom.CloseRoomEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.FloatScreenModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.dialog.HFloatScreenDialog;
import com.lorrotro.sweetchat.msg.dialog.HToastDialog;
import com.lorrotro.sweetchat.msg.module.EventGiveGift;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.room.single.activity.HSingleChatActivity;
import com.lorrotro.sweetchat.room.single.dialog.SingleInviteDialog;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPerfectUserInfoActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPhoneLoginActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;
import com.lorrotro.sweetchat.utils.Base64Utils;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.DesUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.FloatScreenUtils;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Key;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 界面级基类
 */

public abstract class BaseActivity extends FragmentActivity {
    public static final int MAX_MSG_NUM = 3;
    public ImmersionBar mImmersionBar;
    /**
     * Computed when the object is constructed from the runtime class, so each subclass logs under
     * its own simple name, not "BaseActivity".
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Set to this in onCreate, before the loading dialogs are built. Helpers that read it
     * (getStrRes inside the dialog builders, toasts, image loading, getBaseParams) need onCreate
     * to have run first.
     */
    public BaseActivity mContext;
    public UserModel mUser;
    /**
     * Static, so it is shared by every activity instance. It holds whatever was last passed to
     * setMainContext until that is called again.
     */
    public static HMainActivity mMainContext;
    /**
     * Replaced in onCreate with the subclass simple name. It is the page name given to
     * MobclickAgent.onPageStart and onPageEnd.
     */
    public String classname = "unknow";

    /**
     * Filled in onCreate from hasNotchInOppo before any subclass hook runs, so initParam and
     * initView can already read it.
     */
    public boolean isLHScreen = false;
    /**
     * These three fields are read by initStatusBar, which onCreate calls right after initParam. A
     * subclass must change them, directly or through the setters, in initParam or earlier for the
     * change to take effect.
     */
    public boolean isImmersionBar = true;
    public int ImmersionBarColor = R.color.white;
    public int ImmersionBarTextColor = R.color.black;

    /**
     * These record the encrypted payload, URL and request id of the most recent HTTP_POST request
     * only. The other request types leave them unchanged.
     */
    public String log_param = "";
    public String log_url = "";
    public int log_requestcode = -1;


    /**
     * First subclass hook in onCreate. It runs after mUser, config and mHandler exist but before
     * the status bar and views are set up.
     */
    protected abstract void initParam();

    /**
     * Empty hook for subclasses to override. Nothing in this class calls it.
     */
    public void notifyUserDataChanged() {

    }

    /**
     * Banner dialog used for show_type 1, 2 or 3. showFloatScreen shows either this or
     * toastPopWindow, never both at once.
     */
    public HFloatScreenDialog floatScreenDialog;

    /**
     * Stays null until the asynchronous callback registered in getBaseParams stores the
     * advertising id. Until then requests are built without gps_adid.
     */
    public String google_ad_id;
    public String adjust_id;

    private void initAdSdk() {

    }

    /**
     * Public wrapper that runs initAdSdk and prints any exception, so a failure there cannot
     * escape into the caller.
     */
    public void initADSdk() {
        try {
            initAdSdk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onDestroy so the invite dialog does not outlive its window. It clears the field
     * so a later event builds a fresh dialog.
     */
    private void dismissSingleInviteDialog() {
        try {
            if (singleInviteDialog != null) {
                singleInviteDialog.dismiss();
                singleInviteDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-null only while an invite dialog exists. The dismiss listener set in
     * showSingleInviteDialog clears it.
     */
    public SingleInviteDialog singleInviteDialog;

    /**
     * If an invite dialog is already showing, it is updated in place with the new users and
     * callback rather than stacking a second one. Otherwise a new dialog is built, and its dismiss
     * listener clears the field.
     */
    private void showSingleInviteDialog(BaseActivity context, final String user_id, final String to_user_id, final String name, final SingleInviteCallBack singleInviteCallBack) {
        try {
            if (singleInviteDialog != null && singleInviteDialog.isShowing()) {
                singleInviteDialog.update(user_id,to_user_id,name,singleInviteCallBack);
            } else {
                singleInviteDialog = new SingleInviteDialog(context);
                singleInviteDialog.setUserId(user_id);
                singleInviteDialog.setToUserId(to_user_id);
                singleInviteDialog.setNickname(name);
                singleInviteDialog.setCallBack(singleInviteCallBack);
                singleInviteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        singleInviteDialog = null;
                    }
                });
                singleInviteDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every live BaseActivity registered in onCreate receives this event. Splash, login,
     * phone-login, profile-completion and single-chat screens ignore it, and any other screen
     * shows the invite dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void singleInviteEvent(SingleInviteEvent result) {
        try {
            if (result == null) {
                return;
            }
            if (mContext instanceof HSplashActivity) {
                return;
            }
            if (mContext instanceof HLoginMainActivity) {
                return;
            }
            if (mContext instanceof HPhoneLoginActivity) {
                return;
            }
            if (mContext instanceof HPerfectUserInfoActivity) {
                return;
            }
            if (mContext instanceof HSingleChatActivity) {
                return;
            }
            // Accepting posts GoSingleInviteEvent with a third argument of "1". Declining first
            // checks the stored room state, as described below.
            showSingleInviteDialog(mContext, result.getUser_id(), result.getTo_user_id(), result.getNickname(), new SingleInviteCallBack() {
                @Override
                public void onInviteAccept(String user_id, String room_id, String user_name) {
                    EventUtil.post(new GoSingleInviteEvent(user_id, user_name, "1"));
                }

                @Override
                public void onInviteDecline(final String user_id, final String room_id, final String user_name) {
                    try {
                        // Reads the stored ROOM_INFO string; concatenating with "" turns a stored
                        // value into text. Empty means no room is recorded, and the invite event
                        // is posted straight away.
                        String room_info = "" + SharedPreferencesUtils.get(mContext, "ROOM_INFO", "");
                        if (StringUtils.isEmpty(room_info)) {
                            EventUtil.post(new GoSingleInviteEvent(user_id, user_name));
                            return;
                        }
                        RoomModel roomModel = BaseJson.parseObject(RoomModel.class, room_info);
                        String currentRoomId = roomModel.getRoom_id();
                        // If the recorded room id equals the user's own wowo_id, the event is
                        // posted without asking. Any other room id makes the user confirm first,
                        // and OK posts CloseRoomEvent(false) before the invite event.
                        if (currentRoomId.equals(mContext.getSafeUser().getWowo_id())) {
                            EventUtil.post(new GoSingleInviteEvent(user_id, user_name));
                            return;
                        } else {
                            new HOkAndCancelDialog(mContext, getString(R.string.single_call_exit), new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    EventUtil.post(new CloseRoomEvent(false));
                                    EventUtil.post(new GoSingleInviteEvent(user_id, user_name));
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            }).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Network result sink, set by the subclass in initNetCallback. The success paths of the
     * request callbacks call initNetCallback again when this is still null.
     */
    public NetAndParseCallback mCallback;
    public boolean isInitOK = false;
    public int mPage = 1;
    /**
     * Created by initHandler during onCreate and null before that. showCustomTimeToast and
     * delayedFinish post through it. onDestroy removes all its pending messages and callbacks.
     */
    public Handler mHandler;

    private void initHandler() {
        // Bound to the main looper, so handlePageMessage runs on the UI thread whichever thread
        // sent the message.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handlePageMessage(msg);
            }
        };
    }

    /**
     * Empty hook that receives every message sent to mHandler. Subclasses override it to handle
     * their own message codes.
     */
    public void handlePageMessage(Message msg) {

    }

    protected abstract void initView();

    protected abstract void initAdapter();

    protected abstract void initListener();

    /**
     * Public because the network callbacks call it lazily when mCallback is still null, not only
     * onCreate.
     */
    public abstract void initNetCallback();

    protected abstract void initValue();

    /**
     * All of these are built eagerly in onCreate. The show methods rebuild one lazily if it is
     * null, for example when onCreate failed before creating it.
     */
    public LoadingDailog mLoadingDialog, mNoCancelledLoadingDialog;
    public LoadingDailog mLoadingDialog_Special, mLoadingDialog_Special_NoCancel;//特殊 loading
    public LoadingDailog mLoadingExitRoom;

    /**
     * true selects the dialog the user can dismiss by back or by touching outside; false selects
     * the one that can only be closed by code.
     */
    public void showLoadingDialog(boolean cancel) {
        try {
            if (cancel) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDailog.Builder(this)
                            .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .create();
                }
                // Skips showing when already visible, to avoid stacking, or when the activity is
                // finishing and its window may be going away.
                if (!mLoadingDialog.isShowing() && !isFinishing()) {
                    mLoadingDialog.show();
                }
            } else {
                if (mNoCancelledLoadingDialog == null) {
                    mNoCancelledLoadingDialog = new LoadingDailog.Builder(this)
                            .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                            .setCancelable(false)
                            .setCancelOutside(false)
                            .create();
                }
                if (!mNoCancelledLoadingDialog.isShowing() && !isFinishing()) {
                    mNoCancelledLoadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shorthand for the cancelable variant. startHttp uses it when isLoading is true, and the
     * upload methods always use it.
     */
    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * Closes only the two regular loading dialogs. The special and exit-room dialogs have their
     * own close methods.
     */
    public void closeLoadingDialog() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            if (mNoCancelledLoadingDialog != null && mNoCancelledLoadingDialog.isShowing()) {
                mNoCancelledLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaves like showSpecialLoadingDialog(true): it shows the cancelable special dialog,
     * building it first if needed.
     */
    public void showSpecialLoadingDialog() {
        try {
            if (mLoadingDialog_Special == null) {
                mLoadingDialog_Special = new LoadingDailog.Builder(this)
                        .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .create();
            }
            if (!mLoadingDialog_Special.isShowing() && !isFinishing()) {
                mLoadingDialog_Special.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSpecialLoadingDialog(boolean cancel) {
        try {
            if (cancel) {
                if (mLoadingDialog_Special == null) {
                    mLoadingDialog_Special = new LoadingDailog.Builder(this)
                            .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .create();
                }
                if (!mLoadingDialog_Special.isShowing() && !isFinishing()) {
                    mLoadingDialog_Special.show();
                }
            } else {
                if (mLoadingDialog_Special_NoCancel == null) {
                    mLoadingDialog_Special_NoCancel = new LoadingDailog.Builder(this)
                            .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                            .setCancelable(false)
                            .setCancelOutside(false)
                            .create();
                }
                if (!mLoadingDialog_Special_NoCancel.isShowing() && !isFinishing()) {
                    mLoadingDialog_Special_NoCancel.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike closeLoadingDialog, this has no try block, so an exception from dismiss reaches the
     * caller.
     */
    public void closeSpecialLoadingDialog() {
        if (mLoadingDialog_Special != null && mLoadingDialog_Special.isShowing()) {
            mLoadingDialog_Special.dismiss();
        }
        if (mLoadingDialog_Special_NoCancel != null && mLoadingDialog_Special_NoCancel.isShowing()) {
            mLoadingDialog_Special_NoCancel.dismiss();
        }
    }

    /**
     * Non-cancelable dialog with a fixed message. It is closed only by
     * closeLoadingExitRoomLoading.
     */
    public void showExitRoomLoading() {
        try {
            if (mLoadingExitRoom == null) {
                mLoadingExitRoom = new LoadingDailog.Builder(this)
                        .setMessage("正在退出房间...")
                        .setCancelable(false)
                        .setCancelOutside(false)
                        .create();
            }
            if (!mLoadingExitRoom.isShowing() && !isFinishing()) {
                mLoadingExitRoom.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeLoadingExitRoomLoading() {
        if (mLoadingExitRoom != null && mLoadingExitRoom.isShowing()) {
            mLoadingExitRoom.dismiss();
        }
    }

    /**
     * Null or empty messages are ignored, so callers can pass a possibly missing server message
     * directly.
     */
    public void showToast(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-shows a long toast every 3000 ms from time 0 and cancels it after time ms. For example,
     * time = 7000 shows it at 0, 3000 and 6000 ms and cancels it at 7000. The Timer threads post
     * each show and cancel through mHandler, so onCreate must have run first.
     */
    public void showCustomTimeToast(String msg, long time) {
        try {
            Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
            final Timer timerToast = new Timer();
            final Timer refreshTimer = new Timer();
            final Toast finalToast = toast;
            // 每 3 秒重新显示一次，time 毫秒后取消
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finalToast.show();
                        }
                    });
                }
            }, 0, 3000);
            // Fires once after time ms. It stops both timers so no further re-show is queued, then
            // cancels the visible toast on the main thread.
            timerToast.schedule(new TimerTask() {
                @Override
                public void run() {
                    refreshTimer.cancel();
                    timerToast.cancel();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finalToast.cancel();
                            refreshTimer.cancel();
                        }
                    });
                }
            }, time);
        } catch (Exception e) {
        }
    }

    /**
     * A time of 0 gives the plain short toast. Any other value uses the repeating custom-duration
     * toast.
     */
    public void showToast(String msg, long time) {
        try {
            if (time == 0L) {
                this.showToast(msg);
            } else {
                this.showCustomTimeToast(msg, time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its rectangle in window
     * coordinates; the inequalities are strict, so a touch exactly on an edge counts as outside.
     * For example, a 300x50 field at (100,200): a touch at (150,220) returns false and one at
     * (50,220) returns true. A null or non-EditText view returns false.
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Defaults to no loading dialog.
     */
    public void startHttp(String type, String url, HashMap param, int request_id) {
        startHttp(type, url, param, request_id, false);
    }

    /**
     * Defaults to a 15000 ms read timeout and an 8000 ms connect timeout.
     */
    public void startHttp(String type, String url, HashMap param, int request_id, boolean isLoading) {
        startHttp(type, url, param, request_id, isLoading, 15000, 8000);
    }

    /**
     * Runs one request, with type choosing the body: HTTP_POST encrypts the fields into one "data"
     * field, HTTP_POST_JSON sends the map as a JSON body, HTTP_POST_NO_JM posts plain form fields,
     * and anything else is a GET. A null map becomes an empty one. All map keys must be Strings,
     * because the loops below read them as String.
     */
    public void startHttp(String type, String url, HashMap param, final int request_id, boolean isLoading, long readTimeOut, long connTimeOut) {
        if (param == null) {
            param = new HashMap<String, String>();
        }
        HashMap<String, String> params = param;
        StringBuffer originalParams = new StringBuffer();
        for (String key : params.keySet()) {
            originalParams.append(key);
            originalParams.append("=");
            originalParams.append(params.get(key));
            originalParams.append("&");
        }
        // Builds a "key=value&..." string in the map's iteration order and drops the trailing "&".
        // For example, {a=1, b=2} logs "a=1&b=2", and an empty map logs "".
        String param_Log = (originalParams.length() > 0 ? originalParams.substring(0, originalParams.length() - 1) : "").toString();
        LogUtil.logLong(url + "   原始参数:   " + param_Log);
        BaseRequest request;
        if (HTTP_POST.equals(type)) {
            // encryptParams adds appKey to this map, then the map is cleared and refilled, so the
            // server receives only data=<Base64 ciphertext>. The caller's map is changed in place;
            // getBaseParams returns a copy for this reason. If encryption fails, the value is
            // null.
            String encrypt_params = encryptParams(param);
            log_param = encrypt_params;
            log_url = url;
            log_requestcode = request_id;
            param.clear();
            param.put("data", encrypt_params);
            request = OkGo.post(url).tag(this);
            ((PostRequest) request).params(param);
        } else if (HTTP_POST_JSON.equals(type)) {
            // Sends the map as a JSON object body instead of form fields.
            JSONObject json = new JSONObject(param);
            request = OkGo.post(url).upJson(json.toString());
        } else if (HTTP_POST_NO_JM.equals(type)) {
            request = OkGo.post(url).tag(this);
            ((PostRequest) request).params(param);
        } else {
            request = OkGo.get(url).tag(this);
            ((GetRequest) request).params(param);
        }
        request.params(param);
        request.connTimeOut(connTimeOut);
        request.readTimeOut(readTimeOut);
        // From here the log shows the parameters actually sent; for HTTP_POST that is only the
        // data field.
        LogUtils.d("url", url + " ======== type : " + type);
        StringBuffer params_log = new StringBuffer();
        for (Object key : param.keySet()) {
            params_log.append(key);
            params_log.append("=");
            params_log.append(param.get(key));
            params_log.append("&");
        }
        LogUtils.d("param", (params_log.length() > 0 ? params_log.substring(0, params_log.length() - 1) : "").toString());
        request.execute(new AbsCallback() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                try {
                    if (mCallback == null) {
                        initNetCallback();
                    }
                    if (mCallback != null) {
                        // The splash screen skips the isFinishing check, so its parse runs even
                        // while it is finishing. Every other screen drops the response once
                        // finishing.
                        if (mContext instanceof HSplashActivity) {
                            String result = response.body().string();
                            LogUtils.d("result", result);
                            return mCallback.parseResponse(request_id, result);
                        } else {
                            if (isFinishing()) {
                                return null;
                            }
                            String result = response.body().string();
                            LogUtils.d("result", result);
                            return mCallback.parseResponse(request_id, result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            // Reports failures to mCallback with the HTTP status, or 999 when there is no response
            // such as a connection failure. Unlike the success path, it does not call
            // initNetCallback, so nothing is reported while mCallback is null.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    LogUtils.d("result", "onError  message : " + e.getMessage());
                    if (mCallback != null) {
                        if (!(mContext instanceof HSplashActivity)) {
                            if (isFinishing()) {
                                return;
                            }
                        }
                        // Failures of goPoint's tracking requests are never passed to the subclass
                        // callback.
                        if (request_id == GO_POINT) {
                            return;
                        }
                        mCallback.onError(request_id, response == null ? 999 : response.code(), e);
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                if (mCallback == null) {
                    initNetCallback();
                }
                if (mCallback != null) {
                    if (!(mContext instanceof HSplashActivity)) {
                        if (isFinishing()) {
                            return;
                        }
                    }
                    mCallback.onSuccess(request_id, o);
                }
            }
        });
        // The loading dialog is shown after the request is queued. No callback here closes it on
        // completion, so the subclass's callback must call closeLoadingDialog.
        if (isLoading) {
            showLoadingDialog();
        }
    }

    /**
     * Multipart POST with the file under the field name "file". With a null map, the unencrypted
     * device parameters from getBaseParams are sent. Callback handling matches startHttp, except
     * that the splash screen is not exempt from the finishing checks.
     */
    public void startUploadPic(String url, HashMap<String, String> param, File file, final int request_id) {
        if (param == null) {
            param = getBaseParams();
        }
        OkGo.post(url)
                .tag(this)
                .params(param)
                .params("file", file)
                .execute(new AbsCallback() {
                    @Override
                    public Object convertSuccess(Response response) throws Exception {
                        String result = response.body().string();
                        LogUtils.d("upload result", result);
                        try {
                            if (mCallback == null) {
                                initNetCallback();
                            }
                            if (mCallback != null) {
                                if (isFinishing()) {
                                    return null;
                                }
                                return mCallback.parseResponse(request_id, result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        try {
                            LogUtils.d("upload result", "upload onError code : " + (response == null ? 999 : response.code()));
                            if (mCallback != null) {
                                if (isFinishing()) {
                                    return;
                                }
                                mCallback.onError(request_id, response == null ? 999 : response.code(), e);
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        try {
                            if (mCallback == null) {
                                initNetCallback();
                            }
                            if (mCallback != null) {
                                if (isFinishing()) {
                                    return;
                                }
                                mCallback.onSuccess(request_id, o);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Upload requests always show the cancelable loading dialog.
        showLoadingDialog();
    }

    /**
     * Same as the other startUploadPic, but the file goes under the caller's field name and the
     * parameters are logged under the "test_url" tag first.
     */
    public void startUploadPic(String url, HashMap<String, String> param, File file, final int request_id, String fileName) {
        if (param == null) {
            param = getBaseParams();
        }
        StringBuffer originalParams = new StringBuffer();
        for (String key : param.keySet()) {
            originalParams.append(key);
            originalParams.append("=");
            originalParams.append(param.get(key));
            originalParams.append("&");
        }
        String param_Log = (originalParams.length() > 0 ? originalParams.substring(0, originalParams.length() - 1) : "").toString();
        LogUtil.logLongTagged("test_url", url + "   原始参数:   " + param_Log);
        OkGo.post(url)
                .tag(this)
                .params(param)
                .params(fileName, file)
                .execute(new AbsCallback() {
                    @Override
                    public Object convertSuccess(Response response) throws Exception {
                        String result = response.body().string();
                        LogUtils.d("upload result", result);
                        try {
                            if (mCallback == null) {
                                initNetCallback();
                            }
                            if (mCallback != null) {
                                if (isFinishing()) {
                                    return null;
                                }
                                return mCallback.parseResponse(request_id, result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        try {
                            LogUtils.d("upload result", "upload onError code : " + (response == null ? 999 : response.code()));
                            if (mCallback != null) {
                                if (isFinishing()) {
                                    return;
                                }
                                mCallback.onError(request_id, response == null ? 999 : response.code(), e);
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        try {
                            if (mCallback == null) {
                                initNetCallback();
                            }
                            if (mCallback != null) {
                                if (isFinishing()) {
                                    return;
                                }
                                mCallback.onSuccess(request_id, o);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        showLoadingDialog();
    }

    /**
     * Posts each file as its own part, named by its 1-based position: "img_list_1", "img_list_2"
     * and so on. files must not be null.
     */
    public void startMutilImgUploadPic(String url, HashMap<String, String> param, List<File> files, final int request_id) {
        if (param == null) {
            param = getBaseParams();
        }
        StringBuffer originalParams = new StringBuffer();
        for (String key : param.keySet()) {
            originalParams.append(key);
            originalParams.append("=");
            originalParams.append(param.get(key));
            originalParams.append("&");
        }
        String param_Log = (originalParams.length() > 0 ? originalParams.substring(0, originalParams.length() - 1) : "").toString();
        LogUtil.logLongTagged("test_url", url + "   原始参数222:   " + param_Log);
        PostRequest request = OkGo.post(url)
                .tag(this)
                .params(param);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            request.params("img_list_" + (i + 1), file);
        }
        // Longer 30000 ms write timeout because several files are sent in one body. Connect and
        // read timeouts stay 8000 ms and 15000 ms.
        request
                .connTimeOut(8000)
                .readTimeOut(15000)
                .writeTimeOut(30000)
                .execute(new AbsCallback() {
                    @Override
                    public Object convertSuccess(Response response) throws Exception {
                        String result = response.body().string();
                        LogUtils.d("upload result", result);
                        try {
                            if (mCallback == null) {
                                initNetCallback();
                            }
                            if (mCallback != null) {
                                if (isFinishing()) {
                                    return null;
                                }
                                return mCallback.parseResponse(request_id, result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        try {
                            LogUtils.d("upload result", "upload onError code : " + (response == null ? 999 : response.code()));
                            if (mCallback != null) {
                                if (isFinishing()) {
                                    return;
                                }
                                mCallback.onError(request_id, response == null ? 999 : response.code(), e);
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        try {
                            if (mCallback == null) {
                                initNetCallback();
                            }
                            if (mCallback != null) {
                                if (isFinishing()) {
                                    return;
                                }
                                mCallback.onSuccess(request_id, o);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        showLoadingDialog();
    }

    /**
     * Values for startHttp's type argument. Any string other than the first three is sent as a
     * GET.
     */
    public static final String HTTP_POST = "POST";
    public static final String HTTP_POST_JSON = "POST_JSON";
    public static final String HTTP_POST_NO_JM = "POST_NO_JM";
    public static final String HTTP_GET = "GET";

    /**
     * One shared instance, used by earnEncryptParams for all activities.
     */
    public final static DesUtils DEFAULT_DES_UTILS = new DesUtils();

    /**
     * The order matters: the theme is set in onPreCreate before any content, requestWindowFeature
     * comes before the subclass builds its views, and the subclass hooks run last. Any exception
     * is printed and stops the remaining steps, so a screen can stay half set up.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventUtil.register(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // The notch check runs before onPreCreate and the subclass hooks, so they can read
            // isLHScreen.
            isLHScreen = hasNotchInOppo(this);
            LogUtil.logLong("isLHScreen1=" + isLHScreen);
            onPreCreate();
            mContext = this;
            mShowGlobleMsg = true;
            try {
                classname = getClass().getSimpleName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.logLong("当前类名为：" + classname);
            // Loads user and config from the application. Empty models replace nulls, so later
            // code can call getters without null checks.
            mUser = getUser_2();
            config = getConfig();
            if (mUser == null) {
                mUser = new UserModel();
            }
            if (config == null) {
                config = new ConfigModel();
            }
            initHandler();
            // Must come before the subclass sets its content view in initView, or the framework
            // rejects the window-feature request.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog = new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
            mNoCancelledLoadingDialog = new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            mLoadingDialog_Special = new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
            mLoadingDialog_Special_NoCancel = new LoadingDailog.Builder(this)
                    .setMessage(mContext.getStrRes(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c))
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();

            mLoadingExitRoom = new LoadingDailog.Builder(this)
                    .setMessage("正在退出房间...")
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();

            // Fixed hook order: parameters first, so status-bar fields can be adjusted, then
            // views, adapters, listeners, the network callback, and finally the values that may
            // start requests through that callback.
            initParam();
            initStatusBar();
            initView();
            initAdapter();
            initListener();
            initNetCallback();
            initValue();
            // Every subclass is locked to portrait after its hooks have run.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


            // Looked up after initView, so any layout containing view_title_back gets a back
            // button that finishes the screen without extra wiring.
            if (findViewById(R.id.view_title_back) != null) {
                findViewById(R.id.view_title_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the right-slide exit animation and hides the soft keyboard through the decor view's
     * window token, so the keyboard does not stay open over the next screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.move_in_right, R.anim.move_out_right);
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * oppo 是否是刘海屏
     */
    public static boolean hasNotchInOppo(Context context) {
        // Reads only a system feature flag from PackageManager. It returns false on devices that
        // do not declare that feature.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;//是否有凹槽
    public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;//是否有圆角

    /**
     * Looks up a vendor class through the class loader and calls its static isFeatureSupport with
     * the notch flag. A missing class or method, or any other failure, is logged and gives false.
     */
    public static boolean hasNotchInScreenAtVoio(Context con) {
        boolean ret = false;
        try {
            ClassLoader cl = con.getClassLoader();
            Class ftFeature = cl.loadClass("com.util.FtFeature");
            Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) isFeatureSupport.invoke(ftFeature, NOTCH_IN_SCREEN_VOIO);//判断是否有凹槽
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            // Returning from finally discards any exception still in flight, so this method never
            // throws.
            return ret;
        }
    }

    //判断是否是国产化厂商
    public boolean isDisableImmersionBarDeiceManufacturer() {
        DeviceUtils.getManufacturer();
        return false;
    }


    /**
     * Runs before any content view exists, which a setTheme call needs in order to apply.
     */
    private void onPreCreate() {
        if (isDisableImmersionBarDeiceManufacturer()) {
            setTheme(R.style.XiaoMiAppTheme);
        }
    }

    /**
     * When the config's getNfs() is 1 and the system font scale is not 1, the configuration is
     * replaced with defaults, whose fontScale is 1, so text ignores the user's font-size setting.
     * Any exception, such as a missing config, leaves the resources unchanged.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            // 配置要求时忽略系统字体缩放
            if (getConfig().getNfs() == 1) {
                if (resources.getConfiguration().fontScale != 1) {
                    Configuration configuration = new Configuration();
                    configuration.setToDefaults();
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            }
        } catch (Exception e) {

        }
        return resources;
    }

    /**
     * Re-applies the font-scale override through getResources before the framework handles the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            if (mContext.getConfig().getNfs() == 1) {
                if (newConfig.fontScale != 1) {
                    getResources();
                }
            }
        } catch (Exception e) {

        }
        super.onConfigurationChanged(newConfig);
    }

    public ConfigModel config;

    /**
     * Reads the config from the application on every call and caches it in the field, so other
     * screens' changes are seen here.
     */
    public ConfigModel getConfig() {
        config = ((HalanApplication) getApplication()).getConfig();
        return config;
    }

    /**
     * Updates this activity's field and the application's copy, so other screens read the new
     * config through getConfig.
     */
    public void setConfig(ConfigModel config) {
        this.config = config;
        ((HalanApplication) getApplication()).setConfig(config);
    }

    /**
     * Gift banners are shown only while this is true, so only the foreground screen displays
     * global messages.
     */
    public boolean mShowGlobleMsg;

    /**
     * Refreshes mUser on each resume so changes made on other screens are seen. The null guards
     * keep the fields non-null for subclass code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            mShowGlobleMsg = true;
            Bugtags.onResume(this);
            onUmengResume();
            mUser = getSafeUser();
            if (mUser == null) {
                mUser = new UserModel();
            }
            if (config == null) {
                config = new ConfigModel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears mShowGlobleMsg first, so banners stop going to a screen that is leaving the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mShowGlobleMsg = false;
        Bugtags.onPause(this);
        onUmengPause();
    }

    /**
     * Teardown: stop analytics timing, unregister from the event bus, close the dialogs this class
     * owns, unbind views and drop pending handler work, including delayedFinish, so nothing runs
     * against the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mShowGlobleMsg = false;
            MobclickAgent.onPause(this);
            EventUtil.unregister(this);
            closeLoadingDialog();
            closeToastDialog();
            ButterKnife.unbind(this);
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            dismissSingleInviteDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports resume and page start only when the application enables Umeng. The page name is the
     * subclass name from classname.
     */
    private void onUmengResume() {
        try {
            if (HalanApplication.getInstance().isUmengEnabled()) {
                //统计时长
                MobclickAgent.onResume(this);
                //页面名称
                MobclickAgent.onPageStart(classname);
                MobclickAgent.onEvent(mContext, "ON_RESUME");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUmengPause() {
        try {
            if (HalanApplication.getInstance().isUmengEnabled()) {
                //暂停时长
                MobclickAgent.onPause(this);
                MobclickAgent.onPageEnd(classname);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted on every pause, whether or not Umeng is enabled, because it sits outside the try
        // block.
        EventUtil.post(new ChatOnPauseEvent());
    }

    /**
     * Reads the user from the application and also overwrites mUser, which may then be null.
     */
    public UserModel getUser_2() {
        mUser = ((HalanApplication) getApplication()).getUserInfo();
        return mUser;
    }

    public UserModel getUser2() {
        return getUser_2();
    }

    public UserModel getCurrentUser() {
        return getUser_2();
    }

    /**
     * When the config's user_safe_check is 1 and no user is stored, returns a placeholder with an
     * empty wowo_id and levels 0. Otherwise it returns the stored user, which may be null.
     */
    public UserModel getSafeUser() {
        getUser_2();
        if (getConfig() != null && getConfig().getUser_safe_check() == 1) {
            if (mUser == null) {
                mUser = new UserModel();
                mUser.setWowo_id("");
                mUser.setWealth_level(0);
                mUser.setCharm_level(0);
                return mUser;
            } else {
                return mUser;
            }
        } else {
            return mUser;
        }
    }

    /**
     * Every registered BaseActivity finishes on this event, which closes all live screens built on
     * this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(ExitAppEvent appEvent) {
        finish();
    }

    /**
     * Ignores null users and users with an empty wowo_id. Only a user with an id replaces mUser
     * and is saved to the application.
     */
    public void setUser(UserModel user) {
        if (user == null) {
            return;
        }
        if (!StringUtils.isEmpty(user.getWowo_id())) {
            mUser = user;
            //保存user 信息
            ((HalanApplication) getApplication()).setUser(user);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 不保存 fragment 状态，避免重建时恢复
        if (outState != null) {
            // Removing the saved fragment state stops FragmentActivity from restoring old
            // fragments on recreation. Subclasses rebuild them in their init hooks instead.
            outState.remove("android:support:fragments");
        }
    }

    /**
     * Treats a null activity, a finishing one, or, from API 17, a destroyed one as unusable, so
     * callers can skip UI work on it.
     */
    public static boolean isDestroy(BaseActivity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts through mContext, which is this activity once onCreate has run.
     */
    public void launchActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    public void launchActivity(Class<?> cls) {
        this.launchActivity(cls, (Bundle) null);
    }

    public void launchActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        this.launchActivity(intent);
    }

    public void launchActivityForResult(Class<?> cls, int requestCode) {
        launchActivityForResult(cls, null, requestCode);
    }

    public void launchActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Logged in means mUser has a non-empty wowo_id. Otherwise the user gets a toast,
     * showLoginDialog is called, and false is returned.
     */
    public boolean checkIsLogin() {
        if (mUser != null && !StringUtils.isEmpty(mUser.getWowo_id())) {
            return true;
        } else {
            try {
                showToast(mContext.getStrRes(R.string.qingxiandenglu_8d24337bd0646047a3945e8f5194a5d5));
                showLoginDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Also writes the title into view_title_tv when the current layout has one.
     */
    public void setTitle(String title) {
        super.setTitle(title);
        if (findViewById(R.id.view_title_tv) != null) {
            ((TextView) findViewById(R.id.view_title_tv)).setText(title);
        }
    }

    public void hideBackButton() {
        if (findViewById(R.id.view_title_back) != null) {
            findViewById(R.id.view_title_back).setVisibility(View.INVISIBLE);
        }
    }

    public void setImmersionBar(boolean immersionBar) {
        isImmersionBar = immersionBar;
    }

    public boolean isImmersionBar() {
        return isImmersionBar;
    }

    public void setImmersionBarColor(int status_bar_color) {
        this.ImmersionBarColor = status_bar_color;
    }

    public void setImmersionBarTextColor(int status_bar_text_color) {
        this.ImmersionBarTextColor = status_bar_text_color;
    }

    /**
     * Does nothing when isImmersionBar is false. Otherwise it styles the status bar with the
     * configured color at 0.3 alpha and dark font, and tags the setup with the subclass name.
     */
    public void initStatusBar() {
        if (isImmersionBarEnabled()) {
            mImmersionBar = ImmersionBar
                    .with(this)
                    .statusBarColor(ImmersionBarColor)
                    .statusBarAlpha(0.3f)
                    .statusBarDarkFont(true, 0.2f)
                    .flymeOSStatusBarFontColor(ImmersionBarTextColor)
                    .supportActionBar(false)
                    .addTag(this.getClass().getSimpleName());
            mImmersionBar.init();
        }
    }

    public boolean isImmersionBarEnabled() {
        return isImmersionBar;
    }

    /**
     * Writes the static field, so the value is shared across all activities.
     */
    public void setMainContext(HMainActivity model) {
        mMainContext = model;
    }

    public HMainActivity getMainActivityContext() {
        return mMainContext;
    }

    /**
     * Resizes titleView to the status-bar height so it can act as a colored spacer. This works
     * only when its layout params are LinearLayout or RelativeLayout ones; other types are just
     * logged.
     */
    public void setStatusBarColor(View titleView, View statusBar) {
        try {
            if (titleView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            } else if (titleView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                titleView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)));
            } else {
                LogUtil.logLongTagged("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }
            titleView.setBackgroundResource(R.color.universal_notice);
            ImmersionBar.with(mContext)
                    .fitsSystemWindows(false)
                    .statusBarView(statusBar)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Photo-picker results are forwarded only with RESULT_OK and data. Camera results are
     * forwarded whenever data is present. Both read the "extra_result_items" list and post it as
     * an event for the chat screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<GLImage> photoPaths =
                        (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                Chat_SELECT_PHOTO_OnActivityResultEvent photoResultEvent = new Chat_SELECT_PHOTO_OnActivityResultEvent(photoPaths);
                EventUtil.post(photoResultEvent);
            }
        } else if (requestCode == START_CAMERA) {
            if (data != null) {
                ArrayList<GLImage> photoPaths =
                        (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                Chat_SELECT_CAMRA_OnActivityResultEvent camraResultEvent = new Chat_SELECT_CAMRA_OnActivityResultEvent(photoPaths);
                EventUtil.post(camraResultEvent);
            }
        }
    }

    /**
     * The image helpers below are thin wrappers that load through GlideUtils with mContext.
     */
    public void loadImage(String url, ImageView iv, int defaultmaps) {
        GlideUtils.loadUrlWithSize(mContext, url, iv, defaultmaps);
    }

    public void loadDefaltImage(String url, ImageView iv) {
        GlideUtils.loadUrlWithTitleDefault(mContext, url, iv);
    }

    public void loadOriginalImage(String url, ImageView iv) {
        GlideUtils.loadUrlOverrideDefault(mContext, url, iv);
    }

    public void loadCircleImage(String url, ImageView iv) {
        GlideUtils.loadUrl(mContext, url, iv);
    }

    public void loadImage(String url, ImageView iv) {
        this.loadImage(url, iv, R.drawable.touming);
    }

    public void loadCircleImage(String url, ImageView iv, int defaultmaps) {
        GlideUtils.loadCircleUrl(mContext, url, iv, defaultmaps);
    }

    public void loadRoundImage(String url, ImageView iv, int defaultmaps) {
        GlideUtils.loadCircleUrlDefault(mContext, url, iv, defaultmaps);
    }

    public void loadRoundImage(int resid, ImageView iv, int defaultmaps) {
        GlideUtils.loadCircleResIdDefault(mContext, resid, iv, defaultmaps);
    }

    public void loadOriginalImage(String url, ImageView iv, int defaultmaps) {
        GlideUtils.loadUrlOverrideSize(mContext, url, iv, defaultmaps);
    }

    //规则 radius 圆角半径   cornerType 圆角位置
    public void loadRoundImage(String url, ImageView iv, int radius, int cornerType) {
        GlideUtils.loadRoundedUrl(mContext, url, iv, radius, cornerType);
    }

    public void loadImage(int resid, ImageView iv) {
        GlideUtils.loadResIdDefault(mContext, resid, iv);
    }


    public void loadCircleImage(int resid, ImageView iv) {
        GlideUtils.loadResId(mContext, resid, iv);
    }

    /**
     * Reads the internal status_bar_height dimension by reflection and converts it to pixels.
     * Returns 0 if any step fails.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // 通过反射读取系统状态栏高度资源
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = mContext.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Passes every touch to Bugtags before normal dispatch. A Bugtags failure does not block the
     * touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            Bugtags.onDispatchTouchEvent(this, ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * ECB mode with PKCS5 padding, so the same plaintext and key always give the same ciphertext.
     */
    public static final String AESTYPE = "AES/ECB/PKCS5Padding";

    /**
     * Adds appKey if absent, which changes the caller's map, so the joined string is never empty.
     * It joins key=value pairs with "&" in the map's iteration order, AES-encrypts the result and
     * returns it Base64-encoded, or null if encryption fails.
     */
    public String encryptParams(HashMap<String, String> params) {
        if (!params.containsKey("appKey")) {
            params.put("appKey", "YOUR_APP_KEY");
        }
        StringBuffer originalParams = new StringBuffer();

        for (String key : params.keySet()) {
            originalParams.append(key);
            originalParams.append("=");
            originalParams.append(params.get(key));
            originalParams.append("&");
        }

        String encrypt_params = originalParams.substring(0, originalParams.length() - 1);
        encrypt_params = AES_Encrypt("YOUR_AES_KEY_16B", encrypt_params);
        LogUtils.d("encryptParams", encrypt_params);
        return encrypt_params;
    }

    /**
     * Same key=value joining as encryptParams, also adding appKey, but encrypts with the shared
     * DesUtils instance instead of AES.
     */
    public String earnEncryptParams(HashMap<String, String> params) {
        if (!params.containsKey("appKey")) {
            params.put("appKey", "YOUR_APP_KEY");
        }
        StringBuffer originalParams = new StringBuffer();

        LogUtils.d("sourceParams", params.toString());

        for (String key : params.keySet()) {
            originalParams.append(key);
            originalParams.append("=");
            originalParams.append(params.get(key));
            originalParams.append("&");
        }

        String source_params = originalParams.substring(0, originalParams.length() - 1);

        String encrypt_params = DEFAULT_DES_UTILS.encrypt(source_params);

        LogUtils.d("encryptParams", encrypt_params);
        return encrypt_params;
    }

    /**
     * The key string's default-charset bytes are used directly as the AES key, so the key must be
     * 16, 24 or 32 bytes long. Any other length, or any other failure, is printed and gives null.
     */
    public static String AES_Encrypt(String securityKey, String sSrc) {
        String result = null;
        try {
            Key key = generateKey(securityKey);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Uses the platform default charset for the plaintext. AES_Decrypt decodes with the
            // same default.
            byte[] encrypted_bytes = cipher.doFinal(sSrc.getBytes());

            result = Base64Utils.encode(encrypted_bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reverses AES_Encrypt: Base64-decode, then decrypt with the same key. Returns null if
     * anything fails. The result is trimmed, so leading and trailing whitespace in the original
     * text is lost.
     */
    public static String AES_Decrypt(String securityKey, String encryptSrc) {
        byte[] encodeFormat = null;
        try {
            Key key = generateKey(securityKey);
            Cipher cipher = Cipher.getInstance(AESTYPE);

            cipher.init(Cipher.DECRYPT_MODE, key);
            encodeFormat = cipher.doFinal(Base64Utils.decode(encryptSrc));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeFormat == null ? null : new String(encodeFormat).trim();
    }

    /**
     * Prints the exception and rethrows it, so both cipher helpers fall into their own catch
     * blocks.
     */
    public static Key generateKey(String securityKey) throws Exception {
        try {
            return new SecretKeySpec(securityKey.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Finishes after 500 ms on the main thread. onDestroy clears mHandler, which cancels a pending
     * finish.
     */
    public void delayedFinish() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Cancels each banner's auto-dismiss timer before dismissing it, so no timer fires against a
     * closed dialog. The fields are left set.
     */
    public void closeToastDialog() {
        if (toastPopWindow != null && toastPopWindow.isShowing()) {
            toastPopWindow.cancelAutoDismiss();
            toastPopWindow.dismiss();
        }
        if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
            floatScreenDialog.cancelScheduledDismiss();
            floatScreenDialog.dismiss();
        }
    }

    /**
     * Returns "n/a" instead of throwing if the resource lookup fails.
     */
    public String getStrRes(int res) {
        String str = "n/a";
        try {
            str = getResources().getString(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }



    public HToastDialog toastPopWindow;

    /**
     * Queues the gift or notice in FloatScreenUtils and tries to show the next queued banner. It
     * is skipped on the splash screen and on screens not in the foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGiveGiftMsg(EventGiveGift eventGiveGift) {
        try {
            if (mContext instanceof HSplashActivity) {
                return;
            }
            if (!mShowGlobleMsg) {
                return;
            }
            if (eventGiveGift == null) {
                return;
            }
            // show_type comes from the event's ext JSON and defaults to 0. If ext is not valid
            // JSON, the outer catch drops the event before anything is queued.
            int show_type = new JSONObject(eventGiveGift.getExt()).optInt("show_type", 0);

            try {
                FloatScreenUtils.getInstance().add(eventGiveGift.getExt(), eventGiveGift.getType(), show_type);
                showFloatScreen();
            } catch (Exception e) {
                e.printStackTrace();
                if (toastPopWindow != null && toastPopWindow.isShowing()) {
                    toastPopWindow.cancelAutoDismiss();
                    toastPopWindow.dismiss();
                    toastPopWindow = null;
                }
                if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
                    floatScreenDialog.cancelScheduledDismiss();
                    floatScreenDialog.dismiss();
                    floatScreenDialog = null;
                }
                if (mLoadingDialog.isShowing()) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                if (show_type == 1 || show_type == 2 || show_type == 3) {
                    floatScreenDialog = new HFloatScreenDialog(this, show_type, eventGiveGift.getExt());
                    floatScreenDialog.show();
                } else {
                    toastPopWindow = new HToastDialog(this, eventGiveGift.getType(), eventGiveGift.getExt());
                    toastPopWindow.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows at most one queued banner, and only when nothing else is showing, no loading dialog is
     * up and the activity is not finishing. Each banner's dismiss listener calls this again, so
     * the queue drains one item at a time. Items blocked by the loading dialog wait for the next
     * event or dismissal.
     */
    private void showFloatScreen() {
        if (!FloatScreenUtils.getInstance().hasNext()) {
            return;
        }
        if (mLoadingDialog.isShowing()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
            return;
        }
        if (toastPopWindow != null && toastPopWindow.isShowing()) {
            return;
        }
        // The item leaves the queue here, before the final loading and finishing checks below.
        FloatScreenModel floatScreenModel = FloatScreenUtils.getInstance().next();
        if (toastPopWindow != null && toastPopWindow.isShowing()) {
            toastPopWindow.cancelAutoDismiss();
            toastPopWindow.dismiss();
            toastPopWindow = null;
        }
        if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
            floatScreenDialog.cancelScheduledDismiss();
            floatScreenDialog.dismiss();
            floatScreenDialog = null;
        }

        if (mLoadingDialog.isShowing()) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        // show_type 1, 2 or 3 uses the full float-screen dialog. Any other value uses the
        // toast-style dialog built from the item's type.
        boolean showGlobleFloatScreen = floatScreenModel.getShow_type() == 1 || floatScreenModel.getShow_type() == 2 || floatScreenModel.getShow_type() == 3;
        if (showGlobleFloatScreen) {
            floatScreenDialog = new HFloatScreenDialog(this, floatScreenModel.getShow_type(), floatScreenModel.getmDataJson());
            floatScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        showFloatScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            floatScreenDialog.show();
        } else {
            toastPopWindow = new HToastDialog(this, floatScreenModel.getmType(), floatScreenModel.getmDataJson());
            toastPopWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        showFloatScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            toastPopWindow.show();
        }
    }


    /**
     * Closes both banners and cancels their auto-dismiss timers. Items still in the
     * FloatScreenUtils queue are not cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseGiftBannerEvent(CloseGiftBannerEvent stopGiftVoiceEvent) {
        if (toastPopWindow != null && toastPopWindow.isShowing()) {
            toastPopWindow.cancelAutoDismiss();
            toastPopWindow.dismiss();
            toastPopWindow = null;
        }
        if (floatScreenDialog != null && floatScreenDialog.isShowing()) {
            floatScreenDialog.cancelScheduledDismiss();
            floatScreenDialog.dismiss();
            floatScreenDialog = null;
        }
    }

    /**
     * Empty hook that checkIsLogin calls when no user is logged in. Subclasses override it to
     * offer a login.
     */
    public void showLoginDialog() {

    }

    /**
     * Once the config has enabled tracking, this is set to 1 and later calls skip the config
     * lookup. It is never reset to 0 here.
     */
    public int point_open = 0;

    /**
     * Sends the event name with the device parameters as an encrypted HTTP_POST under request id
     * GO_POINT. Errors for that id are swallowed in startHttp, but successes still reach
     * mCallback.onSuccess.
     */
    public void goPoint(String point_name_eng) {
        try {
            if (point_open == 1) {
                HashMap<String, String> params_log = getBaseParams();
                params_log.put("type", point_name_eng);
                startHttp(HTTP_POST, InterfaceAddress.userLabelLogUrl, params_log, GO_POINT);
            } else {
                if (getConfig() != null && getConfig().getPoint_open() == 1) {
                    point_open = 1;
                    HashMap<String, String> params_log = getBaseParams();
                    params_log.put("type", point_name_eng);
                    startHttp(HTTP_POST, InterfaceAddress.userLabelLogUrl, params_log, GO_POINT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the same event name to DataReportUtils, FacebookPointUtil and the server log
     * endpoint through goPoint.
     */
    public void jointPoint(String point_name_eng) {
        DataReportUtils.getInstance().logEvent(point_name_eng);
        FacebookPointUtil.logEvent(mContext, point_name_eng);
        goPoint(point_name_eng);
    }

    /**
     * Request id for tracking calls. startHttp's error handler checks it to keep those failures
     * from the subclass.
     */
    public final static int GO_POINT = 4444;

    /**
     * Brings forward the first of up to 30 running tasks whose top activity belongs to this
     * package. On newer Android versions getRunningTasks returns only the caller's own tasks.
     */
    public void moveAppToFront() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(30);
        for (ActivityManager.RunningTaskInfo info : list) {
            LogUtil.logLongTagged("aaa", "getClassName==" + info.topActivity.getClassName());
            LogUtil.logLongTagged("aaa", "id==" + info.id);
            LogUtil.logLongTagged("aaa", "getPackageName==" + info.topActivity.getPackageName());
            if (info.topActivity.getPackageName().equals(getPackageName())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    activityManager.moveTaskToFront(info.id, 0);
                return;
            }
        }
    }

    /**
     * Device fields are collected once per activity instance and cached in baseParams. The timer,
     * user fields and ad ids are refreshed on each call.
     */
    public HashMap getBaseParams() {
        if (baseParams == null) {
            baseParams = new HashMap<>();
            baseParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0");
            baseParams.put("imei", UtilsHelper.getImei(mContext));
            baseParams.put("mac", UtilsHelper.getWifiMacAddress(mContext));
            baseParams.put("wifi_mac", UtilsHelper.getWifiBssid(mContext));
            baseParams.put("is_emulator", UtilsHelper.isEmulator(mContext) ? "1" : "0");
            baseParams.put("channel", UtilsHelper.getAppChannel(mContext));
            baseParams.put("carrier", UtilsHelper.getCarrierName(mContext));
            baseParams.put("net", UtilsHelper.getNetworkTypeName(mContext));
            baseParams.put("android_ver", UtilsHelper.getSdkVersion());
            baseParams.put("brand", UtilsHelper.getBrand());
            baseParams.put("model", UtilsHelper.getDeviceModel());
            baseParams.put("version_code", "" + UtilsHelper.getVersionCode(mContext));
            baseParams.put("version_name", UtilsHelper.getVersionName(mContext));
            baseParams.put("language", UtilsHelper.getLanguage());
            baseParams.put("os", "android");
            baseParams.put("android_id", UtilsHelper.getAndroidId(mContext));
            baseParams.put("yz_code", UtilsHelper.readSdcardFlagFile());
            try {
                baseParams.put("package_name", AppUtils.getAppPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Puts the current nanoTime on every request, so two calls never get the same timer value.
        try {
            baseParams.put("timer", System.nanoTime() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The advertising id arrives asynchronously, so the first call usually lacks gps_adid
            // and later calls include it once the callback has stored it.
            if (google_ad_id == null) {
                Adjust.getGoogleAdId(mContext, new OnDeviceIdsRead() {
                    @Override
                    public void onGoogleAdIdRead(String googleAdId) {
                        google_ad_id = googleAdId;
                    }
                });
            }
            if (adjust_id == null) {
                adjust_id = Adjust.getAdid();
            }

            // User fields are written on each call and may be null when no user is stored.
            UserModel userModel = mContext.getSafeUser();
            if (userModel != null) {
                baseParams.put("real_channel", userModel.getReal_channel());
                baseParams.put("userid_new", userModel.getUser_id());
                baseParams.put("country_new", userModel.getCountry());
            }
            if (adjust_id != null) {
                baseParams.put("adjust_id", adjust_id);
            }
            if (google_ad_id != null) {
                baseParams.put("gps_adid", google_ad_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns a shallow copy so callers can add, remove or clear entries, as startHttp's
        // HTTP_POST branch does, without changing the cached map.
        return (HashMap) baseParams.clone();
    }

    /**
     * Cache for getBaseParams. It is null until the first call and then reused for the life of the
     * activity.
     */
    public HashMap<String, String> baseParams = null;


    /**
     * Request codes for startActivityForResult. onActivityResult handles SELECT_PHOTO and
     * START_CAMERA.
     */
    public static final int SELECT_LOCATION = 24579;
    public static final int SELECT_PHOTO = 24577;
    public static final int START_CAMERA = 24578;

    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000 = 600000.
     */
    public static final long TEN_MINUTE = 10 * 60 * 1000;

    /**
     * Request ids for accepting and rejecting a friend request; the network callback tells the two
     * results apart by these ids.
     */
    public static final int URL_GET_PASS_FRIEND_REQUEST = 2000;    // 通过主播的好友请求
    public static final int URL_GET_CANCEL_FRIEND_REQUEST = 2001; // 拒绝主播的好友请求

}
