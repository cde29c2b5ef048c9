/*
 * Runs app start-up behind a full-screen splash: on first launch a privacy dialog must be
 * accepted, then runtime permissions are requested, then the locally stored user decides the path.
 * With a stored user, request 100001 refreshes the profile, and every outcome of that request
 * falls through to request 100002 for server configuration; with no stored user the config request
 * is sent directly. The shared mCallback handles both results: a loaded config routes to profile
 * completion, the home screen or login, while config failures and network errors clear the stored
 * user and go to login. A background lookup fills gpsAdid, which the config request carries only
 * if it has already arrived.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cysabex.Acp;
import com.cysabex.AcpListener;
import com.cysabex.AcpOptions;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.app.HalanApplication;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.JumpLoginEvent;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.login.HLoginMainActivity;
import com.lorrotro.sweetchat.ui.activity.login.HPerfectUserInfoActivity;
import com.lorrotro.sweetchat.ui.dialog.HSplashDialog;
import com.lorrotro.sweetchat.ui.dialog.HSplashDialog2;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.igexin.sdk.PushManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HSplashActivity extends BaseActivity {

    @Bind(R.id.ll_bottom)
    public LinearLayout llBottom;

    @Bind(R.id.tv_test)
    public TextView tvTest;

    @Bind(R.id.iv_title)
    public ImageView ivTitle;

    @Bind(R.id.tv_title)
    public TextView tvTitle;

    public boolean firstRun = true;
    /**
     * Set to true only in the 100002 success path, after the config has been stored.
     */
    public boolean configLoaded = false;
    /**
     * Advertising id, written on the UI thread by fetchAdvertisingId; it stays null when Play
     * services are unavailable or the lookup fails, and requestConfig then omits it.
     */
    public String gpsAdid;

    @Override
    public void initParam() {

    }

    /**
     * Drives the whole start-up sequence: it sets up the layout, registers for events, then either
     * shows the privacy dialog or goes straight to the permission step, and kicks off the
     * advertising-id lookup.
     */
    @Override
    public void initView() {
        //去掉Activity上面的状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Registration is needed for jumpLoginEvent to receive posted JumpLoginEvent objects.
        EventUtil.register(this);
        ivTitle.setVisibility(View.VISIBLE);
        long first_screen = System.currentTimeMillis();
        // Marks this launch's config as not yet loaded; only a successful 100002 response sets it
        // back to true.
        SharedPreferencesUtils.put(mContext, "CONFIG_SUCCESS", false);
        UtilsHelper.reportOnceUmengEvent(mContext, "tj_Comein");
        try {
            // The flag defaults to true when absent, so a fresh install takes the dialog branch.
            if ((Boolean) SharedPreferencesUtils.get(mContext, "IS_FIRST_COMING", true)) {
                //说明是第一次进来，显示关于隐私的协议
                HSplashDialog hSplashDialog = new HSplashDialog(mContext, new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        checkPermissionsInstance();
                    }

                    @Override
                    public void onClickCancel() {
                        //此处弹出一个二次确认框
                        UtilsHelper.reportOnceUmengEvent(mContext, "tj_YS_ClickNo_1");
                        HSplashDialog2 dialog2 = new HSplashDialog2(mContext, new DialogOKCallBack() {
                            @Override
                            public void onClickOK() {
                                checkPermissionsInstance();
                            }

                            @Override
                            public void onClickCancel() {
                                //此处退出程序
                                UtilsHelper.reportOnceUmengEvent(mContext, "tj_YS_ClickNo_2");
                                // Declining the second confirmation kills the process rather than
                                // finishing the activity, so no later start-up step runs.
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        });
                        dialog2.show();
                    }
                });
                hSplashDialog.show();
                UtilsHelper.reportOnceUmengEvent(mContext, "tj_Comein_Show_YS");
            } else {
                //说明不是第一次进来
                checkPermissionsInstance();
            }
        } catch (Exception e) {
            // Any failure in the dialog block falls back to the permission step so start-up does
            // not stall on the splash.
            e.printStackTrace();
            checkPermissionsInstance();
        }
        // The lookup starts here, alongside the dialog and permission steps, so gpsAdid has time
        // to arrive before requestConfig reads it.
        fetchAdvertisingId();
        jointPoint("open_app");
        AdjustPointUtil.trackEventByType("0", "f3uy1j", "6neb44", "vjdd8m", "nwovd6");
    }

    /**
     * A posted JumpLoginEvent leaves the splash for login on the main thread, whatever stage
     * start-up has reached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpLoginEvent(JumpLoginEvent event) {

        navigateToLoginPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the inherited mShowGlobleMsg flag each time the splash resumes.
        mShowGlobleMsg = false;
        if (configLoaded) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initNetCallback() {

        // One callback serves every request started through startHttp: parseResponse turns the raw
        // body into a typed ApiObjResponse by request code, and onSuccess branches on the same
        // code.
        mCallback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int requestCode, String responseV) throws IOException {
                LogUtil.logLong("111111===" + responseV);
                switch (requestCode) {
                    case 100001: {
                        return JSON.parseObject(responseV, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    }
                    case 100002: {
                        //获取服务端配置信息
                        return JSON.parseObject(responseV, new TypeReference<ApiObjResponse<ConfigModel>>() {
                        });
                    }
                    case 100003: {
                        return JSON.parseObject(responseV, new TypeReference<ApiObjResponse<ConfigModel>>() {
                        });
                    }
                }
                // Codes without a case, such as 301002 from sendLogs, parse to null, and onSuccess
                // has no branch for them.
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object responseO) {
                ApiObjResponse response;
                UserModel model;
                switch (requestCode) {
                    case 100001: {
                        //拉取最新的个人资料
                        response = (ApiObjResponse) responseO;
                        // Casting null does not throw, so a null parse result still reaches this
                        // check and takes the else branch.
                        if (responseO != null) {
                            if (response.isSuccessed()) {
                                try {
                                    appendLog(tvTest.getText() + "\n获取用户信息成功");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                model = (UserModel) response.getResult();
                                try {
                                    // A success that carries no user id clears the stored user, so
                                    // the config step proceeds as logged out.
                                    if (model == null || StringUtils.isEmpty(model.getUser_id())) {
                                        ((HalanApplication) getApplication()).clearUserInfo();
                                    } else {
                                        LogUtil.logLongTagged("eee", "获得的USER信息不为空，覆盖本地USER信息");
                                        mUser = getSafeUser();
                                        // Mic identity, identity and online state are taken from
                                        // the locally stored user, overriding the server values,
                                        // before the fresh model replaces it.
                                        try {
                                            model.setMic_identity(mUser.getMic_identity());
                                            model.setIdentity(mUser.getIdentity());
                                            model.setIs_online(mUser.getIs_online());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mUser=model;
                                        setUser(mUser);
                                        //上报打开应用的积分
                                        trackOpenPoints(mUser);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ((HalanApplication) getApplication()).clearUserInfo();
                                }
                                //获取服务端配置
                                requestConfig();
                            } else {
                                try {
                                    appendLog(tvTest.getText() + "\n获取用户信息失败---erro=" + response.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showToast(mContext.getStrRes(R.string.user_page_error_net) + response.getMsg());
                                ((HalanApplication) getApplication()).clearUserInfo();
                                requestConfig();
                            }
                        } else {
                            try {
                                appendLog(tvTest.getText() + "\n获取用户信息失败---null");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_421120fb6b046b38e49327160b4a6692));
                            ((HalanApplication) getApplication()).clearUserInfo();
                            requestConfig();
                        }
                    }
                    break;
                    case 100002: {
                        //获取服务端配置
                        if (responseO != null) {
                            response = (ApiObjResponse) responseO;
                            String msg = response.getMsg();
                            if (response.isSuccessed()) {
                                try {
                                    appendLog(tvTest.getText() + "\n" + getStrRes(R.string.huoqufuwuduanpeizhic));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                config = (ConfigModel) (response.getResult());
                                // The config is stored before CONFIG_SUCCESS is set, so the flag
                                // is true only once a config is in place.
                                setConfig(config);
                                //服务端配置成功。记录配置信息
                                SharedPreferencesUtils.put(mContext, "CONFIG_SUCCESS", true);
                                configLoaded = true;
                                //获取最新的User信息，如果User信息获取不到，去登陆。
                                mUser = getUser_2();
                                if (mUser == null) {
                                    navigateToLoginPage();
                                } else {
                                    // A value of 2 is treated as an incomplete profile and opens
                                    // the profile-completion screen; any other value goes to the
                                    // home screen.
                                    if (mUser.getIs_imperfect() == 2) {
                                        //说明用户没有完善资料
                                        Intent intent = new Intent(mContext, HPerfectUserInfoActivity.class);
                                        intent.putExtra("wowo_id", mUser.getWowo_id());
                                        intent.putExtra("formType", 1);
                                        launchActivity(intent);
                                    } else {
                                        //说明用户已经完善了信息
                                        navigateToHomePage();
                                    }
                                }
                            } else {
                                try {
                                    appendLog(tvTest.getText() + "\n获取服务端配置失败----erro");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                LogUtil.logLong(mContext.getStrRes(R.string.wangluolianjieshibai_54d10002c860a6928afea4618284c511));
                                ((HalanApplication) getApplication()).clearUserInfo();
                                navigateToLoginPage();
                            }
                        } else {
                            try {
                                appendLog(tvTest.getText() + "\n获取服务端配置失败----null");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            LogUtil.logLong("网络连接失败，请彻底关闭APP后重新尝试");
                            // Only the empty-config case uploads the last request details before
                            // going to login.
                            sendLogs();
                            ((HalanApplication) getApplication()).clearUserInfo();
                            navigateToLoginPage();
                        }
                    }
                    break;
                }
            }

            @Override
            public void onError(int what, int statusCode, Exception error) {
                LogUtil.logLong("网络连接失败，请手动重试！");
                try {
                    appendLog(tvTest.getText() + "\n" + getStrRes(R.string.huoqufuwuduanpeizhi));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((HalanApplication) getApplication()).clearUserInfo();
                navigateToLoginPage();
            }
        };
    }

    /**
     * 调试日志输出，当前为空实现
     */
    public final void appendLog(String text) {

    }

    /**
     * 获取服务端配置信息
     */
    public final void requestConfig() {
        //初始化Gps adid
        fetchAdvertisingId();
        // Reached only after the privacy dialog and permission steps, so the push privacy strategy
        // is switched on only once those have been passed.
        PushManager.getInstance().setPrivacyPolicyStrategy(mContext, true);
        try {
            appendLog(tvTest.getText() + "\n获取服务端配置开始");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example request: base params plus user_id when a user is held, imsi as a flag, and
        // gps_adid only if the lookup has finished.
        HashMap params = getBaseParams();
        LogUtil.logLongTagged("test_channel", "渠道号：" + params.get("channel"));
        try {
            // With no held user, user_id is left out and the server gets only the device-level
            // parameters.
            if (mUser != null) {
                params.put("user_id", mUser.getUser_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isSimReady = UtilsHelper.isSimReady(mContext);
        // imsi carries only a flag, "1" when a SIM is ready and "0" otherwise, not the real
        // subscriber id.
        if (isSimReady) {
            params.put("imsi", "1");
        } else {
            params.put("imsi", "0");
        }

        if (gpsAdid != null) {
            params.put("gps_adid", gpsAdid);
        }
        LogUtil.logLongTagged("test_sim", "是否有SIM卡===" + isSimReady);
        // Code 100002 routes the response to the config branches of mCallback.
        startHttp("POST", InterfaceAddress.roomConfigUrl, params, 100002);
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        try {
            appendLog(tvTest.getText() + "\n" + getStrRes(R.string.huoquyonghuxinxikais));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap params = getBaseParams();
        // Requires a non-null mUser; both callers call this only after getUser_2 returned a user.
        params.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.getUserInfoUrl, params, 100001);
    }

    /**
     * 权限检测
     */
    public final void checkPermissionsInstance() {
        // Below Android 6.0 permissions are granted at install time, so it goes straight to the
        // same user-or-config decision that onGranted makes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        } else {
            UtilsHelper.reportOnceUmengEvent(mContext, "tj_Permiss_OK");
            mUser = getUser_2();
            if (mUser == null) {
                requestConfig();
            } else {
                loadUserInfo();
            }
        }
    }

    /**
     * Uploads the details of the last request to the debug endpoint; concatenating with "" turns a
     * null value into the text "null" instead of failing.
     */
    public final void sendLogs() {
        HashMap params = getBaseParams();
        params.put("log_param", log_param + "");
        params.put("log_url", log_url + "");
        params.put("log_requestcode", log_requestcode + "");
        // Code 301002 has no case in parseResponse or onSuccess, so its reply has no effect on
        // start-up.
        startHttp("POST", InterfaceAddress.debugLogUrl, params, 301002);
    }

    /**
     * 申请运行时权限
     */
    public void requestPermissions() {
        // Asks for the listed permissions through Acp; the listener either continues start-up or
        // ends the activity.
        Acp acp = Acp.getInstance(this);
        AcpOptions.Builder builder = new AcpOptions.Builder();
        builder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.REORDER_TASKS,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE);
        AcpOptions options = builder.build();
        AcpListener listener = new AcpListener() {
            @Override
            public void onGranted() {
                try {
                    appendLog(tvTest.getText() + "\n权限确认成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilsHelper.reportOnceUmengEvent(mContext, "tj_Permiss_OK");

                // Same decision as the pre-Android 6.0 path: a stored user refreshes the profile
                // first, otherwise config is requested directly.
                mUser = getUser_2();
                if (mUser == null) {
                    requestConfig();
                } else {
                    loadUserInfo();
                }
            }

            // 权限被拒绝
            @Override
            public void onDenied(List<String> permissions) {
                showToast(mContext.getStrRes(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                // When the listener reports a denial, the splash finishes after a toast, so
                // start-up stops there.
                finish();
            }
        };
        acp.request(options, listener);
    }

    /**
     * 统计启动页打开
     */
    public final void trackSplashOpen() {
        // Called by both navigation methods, so each exit from the splash is counted.
        UtilsHelper.reportOnceUmengEvent(mContext, "tj_SplashActivity");
    }

    /**
     * 获取Adid
     */
    public final void fetchAdvertisingId() {
        // getAdvertisingIdInfo blocks, so it runs on a single-thread executor, and the result is
        // posted back with runOnUiThread so gpsAdid is only written on the UI thread.
        try {
            // Skipped once gpsAdid is set, so the second call from requestConfig after a finished
            // lookup starts nothing new.
            if (gpsAdid == null) {
                if (GoogleApiAvailabilityLight.getInstance()
                        .isGooglePlayServicesAvailable(this)
                        == ConnectionResult.SUCCESS) {
                    // Use gms ads customized API to get adid invoke the method in another thread to void block main thread
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor
                            .execute(new Runnable() {
                                public void run() {
                                    try {
                                        final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(HSplashActivity.this);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (adInfo != null) {
                                                        gpsAdid = adInfo.getId();
                                                        LogUtil.logTrace("first-google-" + gpsAdid);
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        LogUtil.logTrace("first-google-exception-" + e.toString());
                                        e.printStackTrace();
                                    }
                                }
                            });
                    // shutdown still lets the queued lookup run, then frees the thread instead of
                    // keeping the executor alive.
                    executor.shutdown();
                } else {
                    // Google Play Service is not available, can't use google ads customized api
                    LogUtil.logTrace("first-google-fail");
                }
            }
        } catch (Exception e) {
            // Failures are only logged; gpsAdid stays null and requestConfig simply leaves it out.
            LogUtil.logTrace("first-google-exception-" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 跳转首页
     */
    public final void navigateToHomePage() {
        try {
            appendLog(tvTest.getText() + "\n跳转首页");
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackSplashOpen();
        try {
            // A failed launch shows a toast, but the splash still finishes below.
            launchActivity(HMainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(mContext.getStrRes(R.string.appchushihuashibaiqi_48c6ef0354dca58245f65d2b116b2e39));
        }
        // Finishing removes the splash from the back stack, so pressing back does not return to
        // it.
        finish();
    }

    /**
     * 跳转登录页
     */
    public final void navigateToLoginPage() {
        try {
            appendLog(tvTest.getText() + "\n" + getStrRes(R.string.tiaozhuandenglu));
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackSplashOpen();
        try {
            // Same pattern as navigateToHomePage: a failed launch shows a toast and the splash
            // still finishes.
            launchActivity(HLoginMainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(mContext.getStrRes(R.string.appchushihuashibaiqi_48c6ef0354dca58245f65d2b116b2e39));
        }
        finish();
    }

    /**
     * 打开应用积分上报
     */
    public final void trackOpenPoints(UserModel model) {
        // Reports retention milestones: days is daysBetween(register_time, now_date), and only
        // values 1, 3 or 7 report anything. For example, a user opening three days after
        // registering reports the 3-day event and stores now_date under OPEN_POINT plus wowo_id. A
        // later open on the same now_date matches the stored value and is skipped, so each
        // milestone is reported at most once per day per user.
        try {
            if (model != null) {
                String wowo_id = model.getWowo_id();
                String register_time = model.getRegister_time();
                String now_date = model.getNow_date();
                // All three values are needed to compute the day count and the per-user key; a
                // missing one skips tracking.
                if (wowo_id != null && register_time != null && now_date != null) {
                    String openPointStr = (String) SharedPreferencesUtils.get(HSplashActivity.this, "OPEN_POINT" + wowo_id, "");
                    if (!now_date.equals(openPointStr)) {
                        long days = MyCommonUtil.daysBetween(register_time, now_date);
                        if (days == 1) {
                            jointPoint("open_1_time_to_leave");
                            AdjustPointUtil.trackEventByType("0", "k11hya", "8uqbb6", "tfgqg3", "6fdo1f");
                            // now_date is stored only when a milestone fires, so other day counts
                            // leave the key unchanged.
                            SharedPreferencesUtils.put(HSplashActivity.this, "OPEN_POINT" + wowo_id, now_date);
                        } else if (days == 3) {
                            jointPoint("open_3_to_keep_app");
                            AdjustPointUtil.trackEventByType("0", "h28hq8", "n3erug", "upp72y", "s11etp");
                            SharedPreferencesUtils.put(HSplashActivity.this, "OPEN_POINT" + wowo_id, now_date);
                        } else if (days == 7) {
                            jointPoint("open_7_stayapp");
                            AdjustPointUtil.trackEventByType("0", "kvj679", "mcjouk", "vhxs26", "ben6kp");
                            SharedPreferencesUtils.put(HSplashActivity.this, "OPEN_POINT" + wowo_id, now_date);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parsing or storage failure is swallowed, so tracking can never block the flow
            // that called it.
            e.printStackTrace();
        }
    }
}
