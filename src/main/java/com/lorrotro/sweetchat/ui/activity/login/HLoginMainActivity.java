/*
 * The login entry screen. It starts a phone, Facebook, Twitter or Google sign-in, turns a
 * successful provider sign-in into an id held in fields, and asks the server (request 106) whether
 * that id is known. The answer code decides the next step: open HPerfectUserInfoActivity with the
 * gathered profile values, or post the ids to the login endpoint (request 101). A successful login
 * stores the user, logs into YxLoginManager, opens HMainActivity and finishes this screen. Every
 * HTTP call goes through startHttp with an integer request code, and that same code selects both
 * the parser in parseResponse and the branch in onSuccess or onError. On entry the screen may also
 * fetch config and report the install referrer once.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.HuaWeiInfoModel;
import com.lorrotro.sweetchat.model.HuaWeiTokenModel;
import com.lorrotro.sweetchat.model.IsLoginModel;
import com.lorrotro.sweetchat.model.config.ConfigModel;
import com.lorrotro.sweetchat.model.user.UserFastModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.model.user.WechatInfo;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.activity.HGoogleLogin;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.ui.dialog.HOkDialog;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

public class HLoginMainActivity extends BaseActivity implements HGoogleLogin.GoogleListener {

    @Bind(R.id.tv_app_name)
    TextView tvAppName;

    /**
     * This ImageView is named tvLoginCode but is bound to the phone-login id; clicking it leads to
     * phone registration.
     */
    @Bind(R.id.iv_login_phone)
    ImageView tvLoginCode;

    @Bind(R.id.iv_login_twitter)
    ImageView ivLoginTwitter;

    @Bind(R.id.tv_login_facebook)
    TextView tvLoginFacebook;

    @Bind(R.id.iv_login_google)
    ImageView ivLoginGoogle;
    //由启动Intent传入的is_kit标记
    private boolean is_kit = false;
    //腾讯
    private String wechat_app_id;
    /**
     * wechat_app_id and qq_app_id are only forwarded as extras in the 667 branch, and both are set
     * to null before phone registration in the 1001025 branch.
     */
    private String qq_app_id;
    //用户信息
    private String default_nickname;
    private String default_iconimg_url;
    public int default_sex = 0;

    //FB三方信息
    private String facebook_id;
    /**
     * Created in initView. onActivityResult feeds it every result not claimed by Google (998) or
     * Twitter, which makes the Facebook callback registered in initView fire.
     */
    private CallbackManager mCallbackManager;

    //TW三方信息
    private String twitter_id;
    /**
     * Created in initView and used by the Twitter click handler. onActivityResult passes results
     * back to it when the request code matches its own.
     */
    private TwitterAuthClient mTwitterAuthClient;

    //谷歌三方信息

    private String google_id;
    /**
     * Filled from the Facebook Graph "me" request. They are read only while facebook_id is
     * non-null, for intent extras and the fb_info payload.
     */
    private String fb_age_range, fb_birthday, fb_email, fb_first_name, fb_gender, fb_languages, fb_last_name, fb_token;
    /**
     * Filled by handleGoogleSignInResult and read only while google_id is non-null, for extras and
     * the gg_info payload.
     */
    private String gg_id_token, gg_display_name, gg_email;
    /* Google */
    private GoogleSignInClient mGoogleSignInClient;

    //登录错误日志
    private String errormsg;

    //华为三方相关信息
    private String huawei_openid;//华为openid
    /**
     * Both Huawei fields are written by the 600601 branch; the openid becomes the id sent to the
     * lookup.
     */
    private String huawei_unionid;//华为unionid


    /**
     * Built lazily, by either startInstallReferrer or the setup listener. Its connection is ended
     * in onDestroy.
     */
    private InstallReferrerClient mReferrerClient;

    /**
     * @param loginType
     * @param otherID   设置facebook或twitter或google或huawei
     */
    private void loginByThirdParty(String loginType, String otherID) {
        // Request code 106 routes the response to the IsLoginModel parser and then to the is_login
        // branch of onSuccess. That branch reads the provider id and profile fields, so they must
        // be set before this call.
        int action = 106;//is_login
        HashMap json = getBaseParams();
        json.put("logintype", loginType);
        json.put("id", otherID);
        startHttp("POST", InterfaceAddress.isLoginUrl, json, action);

    }

    /**
     * Launches the Google account picker with request code 998, which onActivityResult matches in
     * order to hand the result to handleGoogleSignInResult. If setupGoogleSignIn failed and left
     * the client null, the exception is caught here and nothing is launched.
     */
    private void startGoogleSignIn() {
        try {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, 998);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        tvLoginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Phone registration opens directly only when config is loaded and the
                // CONFIG_SUCCESS preference is true. Otherwise config is fetched with code
                // 1001023, and that branch of onSuccess opens the same screen once the config is
                // stored.
                if (mContext.getConfig() != null && (boolean) SharedPreferencesUtils.getParam(mContext, "CONFIG_SUCCESS", false)) {
                    UtilsHelper.onEvent(mContext, "tj_LoginMainActivity_yzm");

                    Intent intent = new Intent(mContext, HPhoneLoginActivity.class);
                    intent.putExtra("type", "register");
                    launchActivity(intent);
                } else {
                    requestSimConfigWithCode(1001023);
                }


            }
        });
        tvLoginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

                    // An existing unexpired session is logged out so that the login dialog runs
                    // again and returns a fresh token.
                    if (isLoggedIn) {//已登录的先登出一下，再次登录
                        LoginManager.getInstance().logOut();
                    }

                    // The other providers' ids are cleared now. facebook_id itself is only set
                    // later, in handleFacebookToken, after the profile fetch succeeds.
                    twitter_id = null;
                    google_id = null;
                    huawei_openid = null;//华为openid
                    huawei_unionid = null;//华为unionid
                    // The result comes back through onActivityResult, then mCallbackManager, then
                    // the callback registered in initView.
                    LoginManager.getInstance().logInWithReadPermissions(HLoginMainActivity.this, Arrays.asList("public_profile", "email"));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        ivLoginTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SessionManager<TwitterSession> sessionManager = TwitterCore.getInstance().getSessionManager();
                    // Clearing the active session makes authorize prompt again instead of reusing
                    // the stored session.
                    if (sessionManager != null) {//这样是可以强行登出当前session的
                        sessionManager.clearActiveSession();
                    }

                    mTwitterAuthClient.authorize(HLoginMainActivity.this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {

                        @Override
                        public void success(Result<TwitterSession> result) {

                            // The user id is a long turned into text by concatenation; for example
                            // 12345 becomes "12345".
                            String getUserId = "" + result.data.getUserId();//UserId是Long值

                            // Only the Twitter id stays set, so the lookup and any later login use
                            // this provider alone.
                            facebook_id = null;
                            twitter_id = getUserId;
                            google_id = null;
                            huawei_openid = null;//华为openid
                            huawei_unionid = null;//华为unionid

                            loginByThirdParty("twitter", getUserId);//登录流程
                        }

                        @Override
                        public void failure(TwitterException e) {
                            // The exception text is appended to the toast, and no lookup is
                            // started.
                            showToast("twitter login failure" + e.toString());
                        }

                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        ivLoginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Signing out first makes the picker offer an account choice rather than
                    // silently reusing the last account.
                    signOutGoogle();
                    startGoogleSignIn();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });


    }

    @Override
    public void initNetCallback() {
        // parseResponse turns the raw body into an object per request code. startHttp's callback
        // then passes that object to onSuccess as resultObj, with the same code.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String responseStr) throws IOException {
                switch (requestCode) {
                    case 101://login
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 102://微信解析accessToken
                        return BaseJson.parseObject(WechatInfo.WxAccessTokenObj.class, responseStr);
                    case 103://微信解析用户信息
                        return BaseJson.parseObject(WechatInfo.WxUserInfoObj.class, responseStr);
                    case 106://is_login
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<IsLoginModel>>() {
                        });

                    // The five config codes share one ConfigModel parser; onSuccess tells them
                    // apart to choose the next screen.
                    case 1001023:
                    case 1001024:
                    case 1001025:
                    case 1001026:
                    case 1001027:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<ConfigModel>>() {
                        });
                    case 1010002:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<ConfigModel>>() {
                        });
                    // Both Huawei codes return the raw string, which onSuccess parses with
                    // BaseJson into the token or info model.
                    case 600600://华为首先是 获取当前ACCESS_TOKEN
                        return responseStr;
                    case 600601://华为根据ACCESS_TOKEN来 获取当前INFO_TOKEN
                        return responseStr;
                    case 666:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<UserFastModel>>() {
                        });
                    case 667:
                        return JSON.parseObject(responseStr, new TypeReference<ApiObjResponse<UserFastModel>>() {
                        });
                }
                // Codes not listed, such as 700040 from reportGoogleSource, parse to null.
                // onSuccess has no case for them either, so their responses are ignored.
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object resultObj) {
                switch (requestCode) {
                    case 101://登录接口的返回
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> apiLogin = (ApiObjResponse<UserModel>) resultObj;
                        // The three outcomes are: a success with a non-empty user id logs in; a
                        // success without one shows the account error string; a failed response
                        // shows the server message; a null response shows the retry string with
                        // the code appended.
                        if (apiLogin != null && apiLogin.isSuccessed()) {
                            UserModel loginUser = apiLogin.getResult();
                            if (loginUser != null && !StringUtils.isEmpty(loginUser.getUser_id())) {
                                try {
                                    //沿用本地用户的身份及在线状态
                                    mUser = getUser_2();
                                    loginUser.setIdentity(mUser.getIdentity());
                                    loginUser.setMic_identity(mUser.getMic_identity());
                                    loginUser.setIs_online(mUser.getIs_online());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                } finally {
                                    // This runs in finally, so the new user is stored and the main
                                    // screen opens whether or not the copy above succeeded.
                                    mUser = loginUser;
                                    setUser(mUser);
                                    if (mUser != null) {
                                        YxLoginManager.getInstance()
                                                .loginWithAccount(mContext,
                                                        mUser.getYunxin_accid(),
                                                        mUser.getYunxin_token());
                                    }
                                    launchActivity(HMainActivity.class);
                                    // Analytics reporting of the login type is wrapped separately,
                                    // and finish sits in its own finally, so the login screen
                                    // closes even if reporting throws.
                                    try {
                                        if (mUser != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("method", mUser.getLogin_type());
                                            DataReportUtils.getInstance().logEvent("login", bundle);
                                            Bundle loginTypeBundle = new Bundle();
                                            loginTypeBundle.putString("login_type", mUser.getLogin_type());
                                            FacebookPointUtil.logEvent(mContext, "login_type", loginTypeBundle);
                                            AdjustPointUtil.trackEventWithValue("0", "3pv4aw", "b8x3t5", "d4m7v0", "q0wgqz", "login_type", mUser.getLogin_type());
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    } finally {
                                        HLoginMainActivity.this.finish();
                                    }
                                }
                            } else {
                                showToast(getStrRes(R.string.zhanghaohuomimacuowu));
                            }
                        } else if (apiLogin != null) {
                            showToast(apiLogin.getMsg());
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                        }
                        break;
                    case 666:

                        closeLoadingDialog();
                        ApiObjResponse<UserFastModel> apiObjResponse666 = (ApiObjResponse<UserFastModel>) resultObj;
                        if (apiObjResponse666 != null && apiObjResponse666.isSuccessed()) {
                            UserFastModel usermodel = apiObjResponse666.getResult();
                            if (usermodel != null) {
                                String isRegisterHuawei = usermodel.getIsRegister();
                                // Only the string "1" together with a non-null userinfo counts as
                                // registered. Any other value, including null, goes to profile
                                // completion with the phone and token. Unlike the 101 branch, this
                                // branch does not finish the activity.
                                if ("1".equals(isRegisterHuawei) && usermodel.getUserinfo() != null) {//已注册,即需要展示首页

                                    try {
                                        mUser = getUser_2();
                                        if (mUser != null) {
                                            usermodel.getUserinfo().setIdentity(mUser.getIdentity());
                                            usermodel.getUserinfo().setMic_identity(mUser.getMic_identity());
                                            usermodel.getUserinfo().setIs_online(mUser.getIs_online());
                                        }

                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }

                                    mUser = usermodel.getUserinfo();
                                    setUser(mUser);

                                    // The YxLoginManager account is read back through
                                    // mContext.getUser_2() after setUser, not taken from usermodel
                                    // directly.
                                    YxLoginManager.getInstance()
                                            .loginWithAccount(mContext,
                                                    mContext.getUser_2().getYunxin_accid(),
                                                    mContext.getUser_2().getYunxin_token());


                                    launchActivity(HMainActivity.class);

                                } else {
                                    Intent intent = new Intent(mContext, HPerfectUserInfoActivity.class);

                                    intent.putExtra("phone", usermodel.getPhone());//phone
                                    intent.putExtra("password", "");//用户密码
                                    intent.putExtra("token", usermodel.getToken());
                                    intent.putExtra("wowo_id", "");
                                    launchActivity(intent);

                                }

                            } else {
                                showToast(mContext.getStrRes(R.string.fuwuduanshujufanhuis_b2117466ab4adb9bf2553a8f22e89774));
                            }
                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1cb0e1a7e30b3ac10d4ff460eb58a784) + (apiObjResponse666 == null ? "" : apiObjResponse666.getMsg()));
                        }

                        break;
                    case 667:

                        closeLoadingDialog();
                        ApiObjResponse<UserFastModel> apiObjResponse = (ApiObjResponse<UserFastModel>) resultObj;
                        if (apiObjResponse != null && apiObjResponse.isSuccessed()) {
                            UserFastModel usermodel = apiObjResponse.getResult();
                            String isRegister = usermodel.getIsRegister();
                            // "1" keeps the user on this screen with a message. Any other value
                            // opens profile completion with the default profile values and the
                            // returned phone and token.
                            if ("1".equals(isRegister)) {//已注册

                                showToast(mContext.getStrRes(R.string.benhaomayibangding_39878bac812cc38fc2407a473f1a8c5c));
                            } else {
                                Intent intent = new Intent(mContext, HPerfectUserInfoActivity.class);

                                intent.putExtra("nickname", default_nickname);//昵称
                                intent.putExtra("sex", default_sex);//性别
                                intent.putExtra("icon_url", default_iconimg_url);//头像
                                intent.putExtra("wechat_app_id", wechat_app_id);//微信appid
                                intent.putExtra("qq_app_id", qq_app_id);//QQappid
                                intent.putExtra("phone", usermodel.getPhone());
                                intent.putExtra("token", usermodel.getToken());
                                intent.putExtra("wowo_id", "");
                                launchActivity(intent);

                            }

                        } else {
                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1cb0e1a7e30b3ac10d4ff460eb58a784) + (apiObjResponse == null ? "" : apiObjResponse.getMsg()));
                        }
                        break;
                    case 600600://华为解析accessToken
                        try {
                            String strDataHuawei = String.valueOf(resultObj);


                            // The raw string is parsed into HuaWeiTokenModel. A blank or missing
                            // access token ends the flow with no message, and only a non-blank one
                            // triggers the 600601 info request.
                            HuaWeiTokenModel huaweiTokenModel = BaseJson.parseObject(HuaWeiTokenModel.class, "" + strDataHuawei);
                            if (huaweiTokenModel != null) {
                                String huawei_access_token = huaweiTokenModel.getAccess_token();
                                if (!StringUtil.isBlank(huawei_access_token)) {
                                    requestHuaweiUserInfo(huawei_access_token);
                                }
                            }

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        break;
                    case 600601://华为解析userInfo

                        try {
                            String strDataHuawei = String.valueOf(resultObj);
                            HuaWeiInfoModel huaweiInfoModel = BaseJson.parseObject(HuaWeiInfoModel.class, "" + strDataHuawei);
                            if (huaweiInfoModel != null) {
                                // These locals shadow the fields of the same name, which is why
                                // the assignments below qualify the fields with
                                // HLoginMainActivity.this.
                                String huawei_openid = huaweiInfoModel.getOpen_id();
                                String huawei_unionid = huaweiInfoModel.getUnion_id();
                                facebook_id = null;
                                twitter_id = null;
                                google_id = null;
                                HLoginMainActivity.this.huawei_openid = huawei_openid;//华为openid
                                HLoginMainActivity.this.huawei_unionid = huawei_unionid;//华为unionid

                                // The other provider ids are cleared first, so the 106 branch
                                // sends no stale Facebook, Twitter or Google data with the Huawei
                                // id.
                                loginByThirdParty("huawei", huawei_openid);//登录流程
                            }

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        break;
                    case 106://is_login接口的返回

                        closeLoadingDialog();
                        ApiObjResponse<IsLoginModel> respBen = (ApiObjResponse<IsLoginModel>) resultObj;
                        if (respBen != null && respBen.isSuccessed()) {
                            // code starts at 999 so that a null result falls to the default error
                            // toast. For example, a successful response with an empty result gives
                            // code 999 and then the default branch.
                            int code = 999;
                            IsLoginModel mIsLoginModel = respBen.getResult();
                            if (mIsLoginModel != null) {
                                code = mIsLoginModel.getCode();
                            }
                            switch (code) {

                                // Code 0 opens profile completion with the default profile values,
                                // an empty phone and wowo_id, and the provider ids.
                                case 0:

                                    Intent intent = new Intent(mContext, HPerfectUserInfoActivity.class);
                                    intent.putExtra("nickname", default_nickname);//昵称
                                    intent.putExtra("sex", default_sex);//性别
                                    intent.putExtra("icon_url", default_iconimg_url);//头像
                                    intent.putExtra("phone", "");
                                    intent.putExtra("facebook_id", facebook_id);//facebookid
                                    intent.putExtra("twitter_id", twitter_id);//推特id
                                    intent.putExtra("google_id", google_id);//谷歌id
                                    intent.putExtra("wowo_id", "");//wowo_id


                                    // Provider profile extras are added only for the provider
                                    // whose id is non-null. The flows clear the other ids, so at
                                    // most one of these two blocks runs.
                                    if (facebook_id != null) {
                                        intent.putExtra("fb_age_range", fb_age_range);
                                        intent.putExtra("fb_birthday", fb_birthday);
                                        intent.putExtra("fb_email", fb_email);
                                        intent.putExtra("fb_first_name", fb_first_name);
                                        intent.putExtra("fb_gender", fb_gender);
                                        intent.putExtra("fb_languages", fb_languages);
                                        intent.putExtra("fb_last_name", fb_last_name);
                                        intent.putExtra("fb_token", fb_token);
                                    }
                                    if (google_id != null) {
                                        intent.putExtra("gg_id_token", gg_id_token);
                                        intent.putExtra("gg_name", gg_display_name);
                                        intent.putExtra("gg_email", gg_email);
                                    }


                                    launchActivity(intent);
                                    break;
                                case 1:
                                    // Code 1 posts the ids and provider profile to the login
                                    // endpoint, and the reply is handled by the 101 branch.
                                    uploadThirdPartyLogin();
                                    break;
                                case 2:
                                    // Code 2 needs a non-blank wowo_id from the server. It passes
                                    // that id and the provider data to profile completion but none
                                    // of the default nickname, sex or icon. Without a wowo_id, the
                                    // error toast is shown instead.
                                    if (mIsLoginModel != null && !StringUtil.isBlank(mIsLoginModel.getWowo_id())) {
                                        Intent intent2 = new Intent(mContext, HPerfectUserInfoActivity.class);
                                        intent2.putExtra("wowo_id", mIsLoginModel.getWowo_id());//wowo_id
                                        intent2.putExtra("facebook_id", facebook_id);//facebookid
                                        intent2.putExtra("twitter_id", twitter_id);//推特id
                                        intent2.putExtra("google_id", google_id);//谷歌id

                                        if (facebook_id != null) {
                                            intent2.putExtra("fb_age_range", fb_age_range);
                                            intent2.putExtra("fb_birthday", fb_birthday);
                                            intent2.putExtra("fb_email", fb_email);
                                            intent2.putExtra("fb_first_name", fb_first_name);
                                            intent2.putExtra("fb_gender", fb_gender);
                                            intent2.putExtra("fb_languages", fb_languages);
                                            intent2.putExtra("fb_last_name", fb_last_name);
                                            intent2.putExtra("fb_token", fb_token);
                                        }
                                        if (google_id != null) {
                                            intent2.putExtra("gg_id_token", gg_id_token);
                                            intent2.putExtra("gg_name", gg_display_name);
                                            intent2.putExtra("gg_email", gg_email);
                                        }

                                        launchActivity(intent2);
                                    } else {
                                        showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                                    }

                                    break;
                                default:
                                    showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                            }

                        } else if (respBen != null) {//当前获取失败
                            showToast(respBen.getMsg());
                        } else {
                            showToast(getStrRes(R.string.fuwuduanfanhuichucuo));
                        }
                        break;
                    case 1010002://初始化config信息
                        closeLoadingDialog();
                        // Config is replaced only when the response reports success. A null or
                        // failed response leaves the previous config in place and shows nothing,
                        // because this request starts without a loading dialog or toast.
                        if (resultObj != null) {
                            ApiObjResponse<ConfigModel> apiConfig = (ApiObjResponse<ConfigModel>) resultObj;
                            apiConfig.getMsg();
                            if (apiConfig.isSuccessed()) {
                                //如果接口成功了的话，则需要更新缓存
                                ConfigModel mConfig = apiConfig.getResult();
                                config = mConfig;
                                setConfig(config);
                            }
                        }

                        break;
                    case 1001023:
                    case 1001024:
                    case 1001025:
                    case 1001026:
                    case 1001027:
                        closeLoadingDialog();
                        if (resultObj != null) {
                            ApiObjResponse<ConfigModel> apiConfig = (ApiObjResponse<ConfigModel>) resultObj;
                            apiConfig.getMsg();
                            if (apiConfig.isSuccessed()) {
                                //如果接口成功了的话，则需要更新缓存
                                ConfigModel mConfig = apiConfig.getResult();

                                config = mConfig;
                                setConfig(config);

                                // The request code chosen by the caller decides the follow-up.
                                // 1001023 and 1001025 open phone registration, with 1001025 first
                                // clearing the two app ids. 1001024 opens HLoginActivity. 1001026
                                // and 1001027 only store the config.
                                switch (requestCode) {
                                    case 1001023:
                                        Intent intent0 = new Intent(mContext, HPhoneLoginActivity.class);
                                        intent0.putExtra("type", "register");
                                        launchActivity(intent0);
                                        break;
                                    case 1001024:
                                        launchActivity(HLoginActivity.class);
                                        break;
                                    case 1001025:
                                        qq_app_id = null;//需要清空腾讯数据
                                        wechat_app_id = null;
                                        Intent intent = new Intent(mContext, HPhoneLoginActivity.class);
                                        intent.putExtra("type", "register");
                                        launchActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                            } else {

                                // The request code is appended to the message, giving for example
                                // the retry text followed by 1001023.
                                showToast(getStrRes(R.string.user_page_error_net_again) + requestCode);
                            }

                        } else {

                            showToast(mContext.getStrRes(R.string.wangluolianjieshibai_9bbd79b2b1950a51b18e807ea36cca9a) + requestCode);
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, Exception e) {
                // The dialog is closed before the switch, so every failing code dismisses it,
                // including 1010002, which never opened one.
                closeLoadingDialog();//记得关闭动画
                switch (requestCode) {
                    case 101:
                        // For 101 the exception message is kept in errormsg and the failure is
                        // logged with both codes. The toast shows only the generic text.
                        errormsg = getStrRes(R.string.denglushibaifuwuqich) + e.getMessage();
                        showToast(getStrRes(R.string.denglushibaifuwuqich));
                        LogUtil.logError("fail requestCode = " + requestCode + "responseCode = " + responseCode, e);
                        break;
                    case 666:
                    // Failures of 666 and 667 close the dialog but show nothing.
                    case 667:
                        break;
                    case 102:
                        errormsg = mContext.getStrRes(R.string.denglushibaigenjucod_a668c9708a80034dbccb56ad92757df4) + e.getMessage();
                        showToast(getStrRes(R.string.denglushibaihuoquyon));
                        break;
                    case 103:
                        errormsg = mContext.getStrRes(R.string.denglushibaigenjuacc_7d3bad162b81d1c233d123c7d70e441c) + e.getMessage();
                        showToast(getStrRes(R.string.denglushibaihuoquyon));
                        break;
                    default:
                        // Any other failing code, such as 106 or 1001023, shows the generic
                        // network text followed by the code.
                        showToast(getStrRes(R.string.wangluolianjieshibai) + requestCode);
                        break;
                }
                doNothing();


            }
        };
    }

    @Override
    public void initParam() {
        try {
            // initView reads is_kit to decide whether to show the dialog, so the flag must be set
            // before initView runs.
            is_kit = getIntent().getBooleanExtra("is_kit", false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }


    }

    @Override
    public void initValue() {
        // Referrer collection starts here. It depends on config already being present;
        // startInstallReferrer checks for it.
        startInstallReferrer();
    }

    private InstallReferrerStateListener mInstallReferrerStateListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            try {
                switch (responseCode) {
                    // Only the OK response is handled; every other setup code is ignored without a
                    // retry.
                    case InstallReferrerClient.InstallReferrerResponse.OK://连接成功.我们将查询安装引用数据
                        try {

                            // Once GOOGLE_SOURCE is "1", the referrer is not read again, even if a
                            // connection is made.
                            if ("1".equals((String) SharedPreferencesUtils.getParam(mContext, "GOOGLE_SOURCE", ""))) {
                                return;//谷歌来源只采取第一次
                            }
                            if (mReferrerClient == null) {
                                mReferrerClient = InstallReferrerClient.newBuilder(mContext).build();
                            }
                            ReferrerDetails response = mReferrerClient.getInstallReferrer();
                            if (response != null) {
                                String installReferrer = response.getInstallReferrer();
                                //在此把install的referrer存储一次到SharedPreferencesUtils中
                                SharedPreferencesUtils.setParam(mContext, "GOOGLE_SOURCE_INFO", installReferrer);
                                //此处把来源Google汇报一次
                                reportGoogleSource(installReferrer);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }


                        break;
                }
            } catch (Exception e1) {
                try {
                    e1.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        // Disconnection calls startInstallReferrer again, which reconnects only while config
        // enables it and the source has not yet been reported.
        @Override
        public void onInstallReferrerServiceDisconnected() {
            //断开后重新连接
            startInstallReferrer();
        }
    };
    /**
     * A connection is made only when all of these hold: config is loaded, google_from_open is 1,
     * GOOGLE_SOURCE is not "1", and the client is not already ready. If config is still missing
     * when initValue runs, nothing starts from here.
     */
    private void startInstallReferrer() {
        try {
            if (mContext != null) {

                if (mContext.getConfig() != null) {
                    if (mContext.getConfig().getGoogle_from_open() == 1) {

                        boolean isStartGoogle = !("1".equals((String) SharedPreferencesUtils.getParam(this, "GOOGLE_SOURCE", "")));
                        if (isStartGoogle) {
                            if (mReferrerClient == null) {
                                mReferrerClient = InstallReferrerClient.newBuilder(this).build();
                            }
                            // The isReady check stops a second startConnection while a connection
                            // is already up.
                            if (!mReferrerClient.isReady()) {//判断isReady之后，防止重复Start
                                mReferrerClient.startConnection(mInstallReferrerStateListener);
                            }
                        }
                    }
                }


            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @SuppressLint("RestrictedApi")
    private void signOutGoogle() {
        try {
            GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(this);
            if (googleAccount != null) {
                // The sign-out task is not awaited, so the click handler launches the picker
                // immediately afterwards.
                mGoogleSignInClient.signOut();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the URL-encoded referrer as "from" with request code 700040; its response parses to
     * null and onSuccess ignores it. The GOOGLE_SOURCE flag is set as soon as the request is
     * started, without waiting for the response.
     */
    private void reportGoogleSource(String installReferrer) {
        try {
            //此处汇报一次
            int action = 700040;
            HashMap json = getBaseParams();
            json.put("from", EncodeUtils.urlEncode(installReferrer));
            startHttp("POST", InterfaceAddress.relationCardShowUrl, json, action);
            //标记已汇报过Google来源
            SharedPreferencesUtils.setParam(mContext, "GOOGLE_SOURCE", "1");
        } catch (Exception e1) {
            e1.printStackTrace();

        }
    }

    //根据华为access_token获取用户信息
    private void requestHuaweiUserInfo(String accessToken) {
        // The map is sent with the POST_NO_JM method rather than through getBaseParams. Code
        // 600601 makes parseResponse return the raw body, and the 600601 branch then parses the
        // open_id and union_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("open_id", "OPENID");
        startHttp("POST_NO_JM", "https://api.cloud.huawei.com/rest.php?nsp_fmt=JSON&nsp_svc=huawei.oauth2.user.getTokenInfo", map, 600601);
    }


    @Override
    public void initView() {

        // The layout has to be set before ButterKnife.bind, because the binder looks up each bound
        // id in the current content view.
        setContentView(R.layout.activity_login_main);
        ButterKnife.bind(this);
        if (is_kit) {
            new HOkDialog(mContext, mContext.getStrRes(R.string.nindezhanghaoyizaiqi_24290974db788fc160169e421118b86e)).show();//弹框提示
        }
        // Config is fetched with code 1010002 only when none is loaded. That branch just stores
        // the result and opens no screen.
        if (mContext.getConfig() == null) {
            requestSimConfig();//拉取一次config
        }

        try {
            ImmersionBar.with(mContext)
                    .statusBarColor(R.color.main_touming_color)
                    .init();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        UtilsHelper.onEvent(mContext, "tj_LoginMainActivity");
        // The Google client and the Twitter client are both created here, before any click can use
        // them. A failed Google setup leaves mGoogleSignInClient null.
        setupGoogleSignIn();
        mTwitterAuthClient = new TwitterAuthClient();
        // Initialize Facebook Login
        mCallbackManager = CallbackManager.Factory.create();
        try {
            // The callback is registered once per screen. onSuccess goes on to handleFacebookToken
            // only when the access token is non-null, while cancel and error just show a toast.
            LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    AccessToken accessToken = loginResult.getAccessToken();
                    if (accessToken != null) {
                        handleFacebookToken(accessToken);
                    } else {
                        showToast("facebook login accessToken is null");
                    }
                }

                @Override
                public void onCancel() {
                    showToast("facebook login cancel");
                }

                @Override
                public void onError(FacebookException error) {
                    showToast("facebook login error" + error.toString());
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }


        // Records the login page visit and an Adjust event when the entry screen is shown.
        jointPoint("login_page");
        AdjustPointUtil.trackEventByType("0", "1lri25", "ia7r42", "bde41v", "jl58z3");//进入总入口时

    }

    private void doNothing() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields through the generated ViewBinder. initView binds again
        // after setting the layout.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        if (mReferrerClient != null) {
            // Ends the referrer connection before the activity is torn down; nothing is ended if
            // the client was never built.
            mReferrerClient.endConnection();
        }
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Each resume sets the inherited mShowGlobleMsg flag to false.
        mShowGlobleMsg = false;


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            // Google's 998 is checked first, then Twitter's own request code. Every remaining
            // result, including ones unrelated to sign-in, goes to the Facebook callback manager.
            if (requestCode == 998) {//此处上发Google登录的token
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleGoogleSignInResult(task);
            } else if (mTwitterAuthClient != null && requestCode == mTwitterAuthClient.getRequestCode()) {
                mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);//上发Twitter
            } else if (mCallbackManager != null) {
                mCallbackManager.onActivityResult(requestCode, resultCode, data);//上发Facebook
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Any CloseLoginEvent delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent clearSearchEvent) {

        finish();
    }


    /**
     * Posts the same config request as requestSimConfig, but with a loading dialog and a
     * caller-chosen code that lets onSuccess open the next screen. user_id is added only when a
     * user is held, and imsi is "1" when a SIM card is present and "0" otherwise.
     */
    private void requestSimConfigWithCode(int requestCode) {
        showLoadingDialog(false);
        HashMap json = getBaseParams();
        try {
            if (mUser != null) {
                json.put("user_id", mUser.getUser_id());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        boolean isHasSim_1 = UtilsHelper.hasSimCard(mContext);
        if (isHasSim_1) {
            json.put("imsi", "1");//存在SIM卡
        } else {
            json.put("imsi", "0");//不存在SIM卡
        }
        LogUtil.logLongTagged("test_sim", "是否有SIM卡===" + isHasSim_1);
        startHttp("POST", InterfaceAddress.roomConfigUrl, json, requestCode);
    }
    /**
     * Uses fixed code 1010002, whose branch only caches the config. No loading dialog is opened
     * here.
     */
    private void requestSimConfig() {
        int action = 1010002;
        HashMap json = getBaseParams();
        try {
            if (mUser != null) {
                json.put("user_id", mUser.getUser_id());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        boolean isHasSim_1 = UtilsHelper.hasSimCard(mContext);
        if (isHasSim_1) {
            json.put("imsi", "1");//存在SIM卡
        } else {
            json.put("imsi", "0");//不存在SIM卡
        }
        LogUtil.logLongTagged("test_sim", "是否有SIM卡===" + isHasSim_1);
        startHttp("POST", InterfaceAddress.roomConfigUrl, json, action);
    }


    /*FACEBOOK逻辑*/

    public void handleFacebookToken(AccessToken token) {
        try {

            // The user id and token are read before the asynchronous request, and the callback
            // closes over them.
            String get_facebook_id = token.getUserId();
            String get_facebook_access_token = token.getToken();

            GraphRequest graphRequest = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    // A null object, for example from a failed Graph request, ends the flow
                    // silently, without any lookup or message.
                    if (object != null) {
                        try {
                            // optString returns an empty string for absent fields, so a profile
                            // without an email stores "" rather than null.
                            fb_first_name = object.optString("first_name");
                            fb_gender = object.optString("gender");
                            fb_languages = object.optString("languages");
                            fb_last_name = object.optString("last_name");
                            fb_age_range = object.optString("age_range");
                            fb_birthday = object.optString("birthday");
                            fb_email = object.optString("email");
                            fb_token = get_facebook_access_token;
                            // facebook_id is set only here, once the profile has arrived. The
                            // lookup therefore never starts before the fb_ values are filled.
                            facebook_id = get_facebook_id;


                            twitter_id = null;
                            google_id = null;
                            loginByThirdParty("facebook", get_facebook_id);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
            Bundle parameters = new Bundle();
            // The fields list decides which values the Graph API returns; a value not requested
            // here reads back as an empty string above.
            parameters.putString("fields", "id,first_name,gender,languages,last_name,age_range,birthday,email");
            graphRequest.setParameters(parameters);
            graphRequest.executeAsync();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }




    /*GOOGLE逻辑*/

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. The exception is
            // printed and no lookup is started.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            facebook_id = null;
            twitter_id = null;
            // The Facebook and Twitter ids are cleared so that only the Google id and its token,
            // name and email reach the 106 and 101 requests.
            google_id = account.getId();

            gg_id_token = account.getIdToken();
            gg_display_name = account.getDisplayName();
            gg_email = account.getEmail();

            loginByThirdParty("google", google_id);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            e.printStackTrace();
        }
    }

    /* Google */
    @SuppressLint("RestrictedApi")
    private void setupGoogleSignIn() {
        try {

            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.google_server_client_id))
                    .build();

            // Build a GoogleSignInClient with the options specified by gso.
            mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    //上传第三方ID及资料进行登录
    private void uploadThirdPartyLogin() {

        // All three ids are put in the request even when null, and the server receives whichever
        // one the current flow set.
        HashMap json = getBaseParams();
        json.put("facebook_id", facebook_id);//	facebook的ID
        json.put("twitter_id", twitter_id);//	twitter的ID
        json.put("google_id", google_id);//	google的ID
        try {
            if (facebook_id != null) {
                // The Facebook profile and token are packed into one JSON object, URL-encoded and
                // sent as fb_info.
                JSONObject data_50_huawei = new JSONObject();
                data_50_huawei.put("age_range", fb_age_range);
                data_50_huawei.put("birthday", fb_birthday);
                data_50_huawei.put("email", fb_email);
                data_50_huawei.put("first_name", fb_first_name);
                data_50_huawei.put("gender", fb_gender);
                data_50_huawei.put("languages", fb_languages);
                data_50_huawei.put("last_name", fb_last_name);
                data_50_huawei.put("token", fb_token);
                json.put("fb_info", EncodeUtils.urlEncode(data_50_huawei.toString()));
            }
            if (google_id != null) {
                // The Google token, name and email are packed the same way and sent as gg_info.
                JSONObject data_50_huawei = new JSONObject();
                data_50_huawei.put("id_token", gg_id_token);
                data_50_huawei.put("name", gg_display_name);
                data_50_huawei.put("email", gg_email);
                json.put("gg_info", EncodeUtils.urlEncode(data_50_huawei.toString()));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Because this is in finally, the login request is still sent if building the JSON
            // throws; in that case fb_info or gg_info is missing and only the ids are sent.
            int action = 101;//login
            startHttp("POST", InterfaceAddress.loginUrl, json, action);
        }
    }


}
