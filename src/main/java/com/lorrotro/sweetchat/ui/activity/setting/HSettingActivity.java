/*
 * Runs the settings screen. It shows the app version and a show-city switch read from the current
 * user, and it wires rows to logout, the blacklist, cache clearing and going back. Toggling the
 * switch posts the new can_show_city value through startHttp with request code 108. The callback
 * built in initNetCallback parses that reply, merges it into the cached user and stores it with
 * setUser. refreshViews runs from initView and again in every onResume, so the switch follows the
 * user held in mUser.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.ExitAppEvent;
import com.lorrotro.sweetchat.friend.util.VideoCacheUtil;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HSplashActivity;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.lorrotro.sweetchat.utils.update.UpdateManager;
import com.lorrotro.sweetchat.utils.update.UpdateModel;
import com.igexin.sdk.PushManager;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class HSettingActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.rl_black)
    public RelativeLayout rlBlack;
    @Bind(R.id.cb_button)
    public CheckBox cbButton;
    @Bind(R.id.rl_city_show_set)
    public RelativeLayout rlCityShowSet;
    @Bind(R.id.tv_version)
    public TextView tvVersion;
    @Bind(R.id.rl_update)
    public RelativeLayout rlUpdate;
    @Bind(R.id.rl_clean)
    public RelativeLayout rlClean;
    @Bind(R.id.tv_exit)
    public TextView tvExit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds against whatever content view exists at this point. The views of activity_setting
        // are bound in initView, after its setContentView.
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        // Binding after setContentView is what points the fields at the views of activity_setting.
        // setStatusBarColor and refreshViews below read those fields, so both must come after it.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        refreshViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the switch and the version text from mUser each time the screen comes back to
        // the front.
        refreshViews();
    }

    @Override
    public void initListener() {
        /**
         * 退出登录
         */
        tvExit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                // Logout runs in this order: the exit event and the application's onLogout run
                // first. Then the push alias bound to mUser's wowo_id is removed, the
                // YxLoginManager session is ended, and YONG_DIALOG_CAN_SHOW is set back to true
                // before the splash screen is launched.
                EventUtil.post(new ExitAppEvent());
                ((HalanApplication) getApplication()).onLogout();
                PushManager.getInstance().unBindAlias(mContext, mUser.getWowo_id(), true);
                YxLoginManager.getInstance().logout2(mContext);
                SharedPreferencesUtils.putBoolean(mContext, "YONG_DIALOG_CAN_SHOW", true);
                launchActivity(HSplashActivity.class);
                // An exception from any social sign-out is only printed. finish in the finally
                // block still closes this screen, but own_outLogin is not recorded when an earlier
                // step throws.
                try {
                    AccessToken token = AccessToken.getCurrentAccessToken();
                    if (token != null) {
                        // Facebook logOut is called only for a token that is present and not
                        // expired.
                        if (!token.isExpired()) {
                            LoginManager.getInstance().logOut();
                        }
                    }
                    SessionManager<TwitterSession> sessionManager = TwitterCore.getInstance().getSessionManager();
                    if (sessionManager != null) {
                        sessionManager.clearActiveSession();
                    }
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
                    if (account != null) {
                        // A client built with default sign-in, email and the server client id is
                        // used to sign out the last signed-in Google account.
                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                                requestEmail().requestIdToken(getString(R.string.google_server_client_id)).build();
                        GoogleSignInClient client = GoogleSignIn.getClient(mContext, gso);
                        client.signOut();
                    }
                    goPoint("own_outLogin");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    finish();
                }

            }
        });
        /**
         * 展示同城
         */
        cbButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends 1 and unchecked sends 0 as can_show_city. Once this listener is
                // set, a setChecked call from refreshViews that changes the state also reaches it
                // and sends a save request.
                if (isChecked) {
                    saveCanShowCity(1);
                } else {
                    saveCanShowCity(0);
                }
                goPoint("own_address");
            }
        });
        /**
         * 黑名单
         */
        rlBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(HBlackActivity.class);
                goPoint("own_set_black");
            }
        });
        /**
         * 清理缓存
         */
        rlClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog opens before the background work. It closes only in the
                // onSuccess continuation, which runs on the UI thread once the task finishes
                // without an exception.
                showLoadingDialog();
                // Glide's clearDiskCache must not run on the main thread, so both caches are
                // cleared through Task.callInBackground.
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        //清理Glide缓存
                        Glide.get(mContext).clearDiskCache();
                        try {
                            // An IOException from the video cache is only printed, so the task
                            // still completes and the success toast is still shown.
                            VideoCacheUtil.clearCache(mContext);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }).onSuccess(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        closeLoadingDialog();
                        showToast(getString(R.string.success_clean));
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
                // The point is recorded right away, without waiting for the cleanup to finish.
                goPoint("own_delCache");
            }

        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        // Replies are matched by the request code given to startHttp. parseResponse turns the raw
        // text into a typed ApiObjResponse, and onSuccess receives that object under the same
        // code.
        this.mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int what, String result) throws IOException {
                Object obj = null;
                // Codes other than 108 and 666888 give null. onSuccess then does nothing for them
                // except close the dialog, since its switch has no default.
                switch (what) {
                    case 108:
                        obj = JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {});
                        break;
                    case 666888:
                        obj = JSON.parseObject(result, new TypeReference<ApiObjResponse<UpdateModel>>() {});
                        break;
                }
                return obj;
            }

            @Override
            public void onSuccess(int what, Object result) {
                // The loading dialog is closed for every reply, before the request code is
                // checked.
                closeLoadingDialog();
                switch (what) {
                    case 108:
                        // The cast is unchecked and lets a null result through, so the null test
                        // that follows guards the isSuccessed call.
                        ApiObjResponse<UserModel> rsp = (ApiObjResponse<UserModel>) result;
                        if (result != null && rsp.isSuccessed()) {
                            UserModel user = rsp.getResult();
                            mUser = getCurrentUser();
                            // A reply with no user, or with an empty wowo_id, stores nothing and
                            // shows no toast, although mUser has already been reloaded from
                            // getCurrentUser.
                            if (user == null || StringUtils.isEmpty(user.getWowo_id())) {
                                return;
                            }
                            // The returned user replaces the cached one. identity, mic_identity
                            // and is_online are copied over from the current user, so the stored
                            // record keeps those local values.
                            user.setIdentity(mUser.getIdentity());
                            user.setMic_identity(mUser.getMic_identity());
                            user.setIs_online(mUser.getIs_online());
                            mUser = user;
                            setUser(mUser);
                            showToast(getString(R.string.set_success));
                        } else if (rsp != null) {
                            showToast(rsp.getMsg());
                        }
                        break;
                    case 666888:
                        ApiObjResponse<UpdateModel> rsp1 = (ApiObjResponse<UpdateModel>) result;
                        // A successful reply passes its UpdateModel to checkLatestVersion on a new
                        // UpdateManager. A failed one shows the server message.
                        if (rsp1 != null && rsp1.isSuccessed()) {
                            UpdateManager updateManager = new UpdateManager(mContext);
                            updateManager.checkLatestVersion(rsp1.getResult());
                        } else if (rsp1 != null) {
                            showToast(rsp1.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int what, int errorType, Exception e) {
                // Every failed request, whatever its code, shows the same setting_failed toast.
                closeLoadingDialog();
                showToast(getString(R.string.setting_failed));
            }
        };
    }

    @Override
    public void initAdapter() {

    }

    public final void refreshViews() {
        // Any can_show_city value other than 1, including 0, leaves the switch unchecked. mUser
        // must already be set when this runs.
        if (mUser.getCan_show_city() == 1) {
            cbButton.setChecked(true);
        } else {
            cbButton.setChecked(false);
        }
        // Concatenating with an empty string hands setText a String.
        tvVersion.setText(UtilsHelper.getVersionName(mContext) + "");
    }

    /**
     * 是否显示城市设置
     */
    public final void saveCanShowCity(int i) {
        HashMap params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        // The value is sent as text, so checking the switch sends "1". It is added to the base
        // parameters together with user_id.
        params.put("can_show_city", i + "");
        // Tagging the request with 108 routes its reply to the 108 branches of mCallback, which
        // parse it as a UserModel response.
        startHttp("POST", InterfaceAddress.saveInfoUrl, params, 108);
    }
}
