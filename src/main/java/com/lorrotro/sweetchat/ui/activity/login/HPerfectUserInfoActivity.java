/*
 * Collects the remaining profile data for a new account (nickname, avatar, sex, birthday, country
 * and an optional code), registers it with the server and then opens HMainActivity. initParam
 * copies intent extras into fields, and initView relies on them to prefill the form and build the
 * date picker. initValue then asks the server for existing profile data, creates the user first
 * when no wowoId was passed, and starts the install-referrer lookup. Each request is sent through
 * startHttp or startUploadPic with an action code; mCallback parses the response by that code and
 * onSuccess dispatches on it. The nicknameFilled and iconFilled flags are shared by the text
 * watcher, the avatar upload, the server prefill and the OK button, which submits only when both
 * are true.
 */
package com.lorrotro.sweetchat.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CloseLoginEvent;
import com.lorrotro.sweetchat.event.JumpLoginEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.CountryList;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.model.user.UserOldModel;
import com.lorrotro.sweetchat.msg.manager.YxLoginManager;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;
import com.lorrotro.sweetchat.utils.AdjustPointUtil;
import com.lorrotro.sweetchat.utils.DataReportUtils;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.FacebookPointUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

/**
 * 除了手机号和密码，其他信息上传
 * 需要跳转到主界面
 *
 */
public class HPerfectUserInfoActivity extends BaseActivity {
    /**
     * Sent as "unionid" in both the create-user and the register requests.
     */
    public String unionId;
    /**
     * Sex code sent to the server: submitRegistration sets 1 when radio0 is checked and 2 when
     * radio1 is; an intent value of 0 becomes 1 in initView.
     */
    public int sex;
    public String nickname;
    /**
     * Avatar URL, replaced by the intent extra, the server prefill or an upload result. iconFilled
     * is only set alongside a non-empty value, so the OK button never submits an empty URL.
     */
    public String iconUrl = "";
    @Bind(R.id.iv_head) public ImageView ivHead;
    @Bind(R.id.et_nickname) public EditText etNickname;
    @Bind(R.id.ll_nickname) public LinearLayout llNickname;
    /**
     * True while the nickname text is non-empty. It is set by the intent prefill, the text watcher
     * and the server prefill, and the OK button requires it.
     */
    public boolean nicknameFilled = false;
    /**
     * True once iconUrl holds a non-empty URL from the intent, the server or an upload; the OK
     * button requires it as well.
     */
    public boolean iconFilled = false;
    @Bind(R.id.radio0) public RadioButton radio0;
    @Bind(R.id.radio1) public RadioButton radio1;
    @Bind(R.id.rg_sex) public RadioGroup rgSex;
    @Bind(R.id.ll_sex) public LinearLayout llSex;
    @Bind(R.id.tv_birthday) public TextView tvBirthday;
    @Bind(R.id.tv_birthday_loop) public TextView tvBirthdayLoop;
    @Bind(R.id.ll_birthday) public LinearLayout llBirthday;
    @Bind(R.id.et_sfcode) public EditText etSfcode;
    @Bind(R.id.ll_sfcode) public LinearLayout llSfcode;
    @Bind(R.id.tv_ok) public TextView tvOk;
    @Bind(R.id.tv_cancel) public TextView tvCancel;
    public String phone;
    public String password;
    public String token;
    public String facebookId;
    public String twitterId;
    public String googleId;
    /**
     * Birthday as a yyyy-MM-dd string from the picker or the server, sent as "age_group"; null if
     * neither supplied one.
     */
    public String ageGroup;
    /**
     * Holds the picker's country locale or the server's country value, and is sent as "country".
     */
    public String country;
    /**
     * Dial code from the intent's c_code or the country picker. It is reset to "" when the server
     * prefills the country.
     */
    public String countryCode;
    /**
     * When blank, initValue sends the create-user request; when present, it is added to
     * registration as "wowo_id".
     */
    public String wowoId;
    /**
     * A value of 1 makes both the cancel button and the back key post JumpLoginEvent before
     * leaving.
     */
    public int formType = 0;
    /**
     * Stays null if building it throws in initView; showPicker then does nothing, and the birthday
     * prefill's setDate call fails inside its catch.
     */
    public TimePickerView timePicker;
    @Bind(R.id.ll_country) public LinearLayout llCountry;
    @Bind(R.id.tv_country) public TextView tvCountry;
    /**
     * Set whenever a birthday is chosen in the picker or prefilled from the server.
     */
    public boolean birthdaySet;
    public String fbFirstName;
    public String fbGender;
    public String fbLanguages;
    public String fbLastName;
    public String fbAgeRange;
    public String fbBirthday;
    public String fbEmail;
    public String fbToken;
    public String ggIdToken;
    public String ggName;
    public String ggEmail;
    /**
     * Advertising id, written on the UI thread after a background lookup. Until that lookup
     * finishes, registration is sent without "gps_adid".
     */
    public String gpsAdid;
    /**
     * Built on demand by registerInstallReferrer, and ended and reset to null after every setup
     * callback, so the next attempt creates a fresh client.
     */
    public InstallReferrerClient referrerClient;
    public String googleReferrer;

    /**
     * Runs on the main thread. It only receives events because initView registers this activity
     * through EventUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void CloseLoginEvent(CloseLoginEvent event) {
        finish();
    }

    /**
     * On each touch-down, hides the keyboard when isShouldHideKeyboard accepts the focused view
     * and event. Exceptions from that check are swallowed.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                    SoftKeyBoardListener.hideKeyboard(etNickname);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Always forwarded, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Copies the launch extras into fields. Absent string extras leave null and absent int extras
     * give 0, which initView maps for sex and which leaves formType at its default.
     */
    @Override public void initParam() {
        if (getIntent() != null) {
            nickname = getIntent().getStringExtra("nickname");
            iconUrl = getIntent().getStringExtra("icon_url");
            phone = getIntent().getStringExtra("phone");
            countryCode = getIntent().getStringExtra("c_code");
            password = getIntent().getStringExtra("password");
            getIntent().getStringExtra("wechat_app_id");
            getIntent().getStringExtra("qq_app_id");
            unionId = getIntent().getStringExtra("unionid");
            // 0 means no sex was supplied; initView turns it into 1.
            sex = getIntent().getIntExtra("sex", 0);
            token = getIntent().getStringExtra("token");
            facebookId = getIntent().getStringExtra("facebook_id");
            twitterId = getIntent().getStringExtra("twitter_id");
            googleId = getIntent().getStringExtra("google_id");
            wowoId = getIntent().getStringExtra("wowo_id");
            formType = getIntent().getIntExtra("formType", 0);
            fbFirstName = getIntent().getStringExtra("fb_first_name");
            fbGender = getIntent().getStringExtra("fb_gender");
            fbLanguages = getIntent().getStringExtra("fb_languages");
            fbLastName = getIntent().getStringExtra("fb_last_name");
            fbAgeRange = getIntent().getStringExtra("fb_age_range");
            fbBirthday = getIntent().getStringExtra("fb_birthday");
            fbEmail = getIntent().getStringExtra("fb_email");
            fbToken = getIntent().getStringExtra("fb_token");
            ggIdToken = getIntent().getStringExtra("gg_id_token");
            ggName = getIntent().getStringExtra("gg_name");
            ggEmail = getIntent().getStringExtra("gg_email");
        }
    }

    @Override public void initAdapter() {

    }

    /**
     * setContentView must come before ButterKnife.bind, which looks the bound views up in the
     * inflated layout.
     */
    @Override public void initView() {
        setContentView(R.layout.activity_perfect_userinfo);
        ButterKnife.bind(this);
        // Needed for the CloseLoginEvent subscriber to be called.
        EventUtil.register(this);
        ImmersionBar.with(mContext)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.login_bg_color)
                .init();
        UtilsHelper.reportPageEvent(mContext, "tj_PerfectUserInfoActivity");
        // Gives the code field a phone-style keypad.
        etSfcode.setInputType(InputType.TYPE_CLASS_PHONE);
        if (!StringUtils.isEmpty(nickname)) {
            nicknameFilled = true;
            etNickname.setText(nickname);
        }
        // Maps the incoming code onto the radios. For example, 0 becomes 1 with radio0 checked,
        // and 2 checks radio1. Any other value leaves the layout's own radio state and keeps sex
        // unchanged until submit reads the radios.
        switch (sex) {
            case 0:
                sex = 1;
                radio0.setChecked(true);
                radio1.setChecked(false);
                break;
            case 1:
                radio0.setChecked(true);
                radio1.setChecked(false);
                break;
            case 2:
                radio0.setChecked(false);
                radio1.setChecked(true);
                break;
        }
        // An intent URL shows the avatar and satisfies the icon requirement at once.
        if (!StringUtils.isEmpty(iconUrl)) {
            iconFilled = true;
            loadCircleImage(iconUrl, ivHead);
        }
        jointPoint("registered_page");
        AdjustPointUtil.trackEventByType("0", "v4l09h", "glkvzr", "7oa8qg", "uz3emn");
        // If building the picker throws, only the stack trace is printed and timePicker stays
        // null.
        try {
            fetchAdvertisingId();
            // The selection stores the same yyyy-MM-dd text in ageGroup and the label. setType
            // shows only the year, month and day columns.
            timePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override public void onTimeSelect(Date date, View v) {
                    ageGroup = formatDate(date);
                    tvBirthday.setText(formatDate(date));
                    birthdaySet = true;
                }
            }).setType(new boolean[] { true, true, true, false, false, false }).isCenterLabel(false).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The steps run in order: the profile prefill request, the optional create-user request, then
     * the referrer lookup. An exception skips the steps after it.
     */
    @Override public void initValue() {
        try {
            fetchUserInfo();
            // Without a wowoId the third-party account is created first (action 700002), and the
            // returned user is stored.
            if (StringUtil.isBlank(wowoId)) {
                submitThirdPartyInfo();
            }
            // Does nothing unless the config flag google_from_open is 1.
            registerInstallReferrer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void initListener() {
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Keeps nickname in step with the field. When the field is cleared, nickname keeps its
            // last value, but the flag alone blocks submission.
            @Override public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    nicknameFilled = true;
                    nickname = etNickname.getText().toString();
                } else {
                    nicknameFilled = false;
                }
            }
        });
        etNickname.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                goPoint("reg_update_nickname");
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Both flags are needed. If both are missing, only the nickname toast appears,
                // because that case is checked first.
                if (nicknameFilled && iconFilled) {
                    submitRegistration();
                } else {
                    if (!nicknameFilled) {
                        showToast(mContext.getStrRes(R.string.nichengbunengweikong_ca564783c212cddd1aff295d5fd4cef7));
                    } else if (!iconFilled) {
                        showToast(getStrRes(R.string.qingshangchuantouxia));
                    }
                }
                // Runs on every tap whether or not the form was submitted. It is a no-op once
                // gpsAdid is known, so a later tap can still fill it after an earlier lookup
                // failed.
                fetchAdvertisingId();
                goPoint("reg_click");
            }
        });

        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showPicker(tvBirthday);
                goPoint("reg_update_birthday");
            }
        });

        llBirthday.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showPicker(tvBirthday);
                goPoint("reg_update_birthday");
            }
        });

        // The picker's result arrives in onActivityResult with SELECT_PHOTO, which uploads the
        // first selected image.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                UtilsHelper.openImagePicker(mContext, SELECT_PHOTO);
                goPoint("reg_update_icon");
            }
        });

        // A formType of 1 also posts JumpLoginEvent; the activity finishes either way.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (formType == 1) {
                    EventUtil.post(new JumpLoginEvent());
                }
                finish();
            }
        });

        // Country selection takes two steps: this request (6661) returns the list, then onSuccess
        // opens PickActivity with request code 111.
        llCountry.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                HashMap<String, String> param = getBaseParams();
                startHttp("POST", InterfaceAddress.countryListUrl, param, 6661);
                goPoint("reg_check_country");
            }
        });

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                goPoint("reg_update_sex");
            }
        });
        etSfcode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                goPoint("reg_write_code");
            }
        });
    }

    /**
     * Parses each response body by the action code it was sent with. Codes without a case, such as
     * 700040 from reportGoogleSource, parse to null.
     */
    @Override public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override public Object parseResponse(int action, String s) throws IOException {
                switch (action) {
                    // Prefill data: nickname, avatar, country, birthday and flags that show or
                    // hide rows.
                    case 700001://取老用户的头像 昵称等用户信息
                        return JSON.parseObject(s, new TypeReference<ApiObjResponse<UserOldModel>>() {
                        });
                    case 1002://上传用户的头像
                        return JSON.parseObject(s, ApiStringResponse.class);
                    case 700002://第三方登录完成注册
                    case 1004://注册用户
                        return JSON.parseObject(s, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 6661://获取所有国家列表
                        return JSON.parseObject(s, new TypeReference<ApiListResponse<Country>>() {
                        });
                    // A null object reaches onSuccess, where the default case ignores it.
                    default:
                        return null;
                }
            }

            // The whole dispatch is wrapped in a catch, so a cast or model error only prints a
            // stack trace. Any dialog not yet closed stays open.
            @Override public void onSuccess(int action, Object o) {
                try {
                    switch (action) {
                        case 700001:
                            closeLoadingDialog();
                            ApiObjResponse<UserOldModel> responseOld = (ApiObjResponse<UserOldModel>) o;
                            if (responseOld != null && responseOld.isSuccessed()) {
                                if (responseOld.getResult() == null) {
                                    // A successful response without a result returns before the
                                    // row visibility flags are read, so the layout's defaults
                                    // stay.
                                    return;
                                }
                                UserOldModel myInfo = responseOld.getResult();
                                String nickname = myInfo.getNickname();
                                googleReferrer = myInfo.getOpen_status();
                                // Server values fill a field only when it is still unfilled, so
                                // the intent prefill and anything the user entered first are kept.
                                if (!StringUtil.isBlank(nickname) && !nicknameFilled) {
                                    HPerfectUserInfoActivity.this.nickname = nickname;
                                    etNickname.setText(nickname);
                                    nicknameFilled = true;
                                }
                                String headUrl = myInfo.getHead();
                                // Same rule for the avatar: a head URL from the server is used
                                // only when no icon is set yet.
                                if (!StringUtil.isBlank(headUrl) && !iconFilled) {
                                    iconUrl = headUrl;
                                    loadCircleImage(iconUrl, ivHead);
                                    iconFilled = true;
                                }
                                String country = myInfo.getCountry();
                                String countryName = myInfo.getCountry_name();
                                // Prefills country only when the label is still empty and both the
                                // code and the name are present. The concatenation turns a null
                                // label into a string before the blank check.
                                if (StringUtil.isBlank("" + tvCountry.getText()) && !StringUtil.isBlank(countryName) && !StringUtil.isBlank(country)) {
                                    tvCountry.setText(countryName);
                                    HPerfectUserInfoActivity.this.country = country;
                                    // Cleared so that a c_code from the intent is not sent
                                    // together with the server's country.
                                    countryCode = "";
                                }
                                // "2" hides the row; any other value, null included, shows it. The
                                // sex and birthday rows follow the same rule.
                                if ("2".equals(myInfo.getIs_show_code())) {
                                    llSfcode.setVisibility(View.GONE);
                                } else {
                                    llSfcode.setVisibility(View.VISIBLE);
                                }
                                if ("2".equals(myInfo.getIs_show_sex())) {
                                    llSex.setVisibility(View.GONE);
                                } else {
                                    llSex.setVisibility(View.VISIBLE);
                                }
                                if ("2".equals(myInfo.getIs_show_birthday())) {
                                    llBirthday.setVisibility(View.GONE);
                                } else {
                                    llBirthday.setVisibility(View.VISIBLE);
                                    try {
                                        String bir = myInfo.getAge();
                                        String year = "";
                                        String month = "";
                                        String day = "";
                                        // The substrings need at least 10 characters, such as
                                        // "1995-03-07": year 1995, month "03" gives 2 after the -1
                                        // below, and day 7.
                                        if (StringUtil.isBlank(bir) || bir.length() < 10) {
                                            // Leaves onSuccess altogether. Nothing follows in this
                                            // case, so this has the same effect as break.
                                            return;
                                        }
                                        try {
                                            year = bir.substring(0, 4);
                                            month = bir.substring(5, 7);
                                            day = bir.substring(8, 10);
                                            int yy = Integer.parseInt(year);
                                            // Calendar months count from zero, so March (03) is
                                            // stored as 2.
                                            int mm = Integer.parseInt(month) - 1;
                                            int dd = Integer.parseInt(day);
                                            ageGroup = bir;
                                            tvBirthday.setText(bir);
                                            birthdaySet = true;
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.set(yy, mm, dd);
                                            // Opens the picker on the prefilled date. If
                                            // timePicker is null, the exception is caught, but
                                            // ageGroup and the label are already set.
                                            timePicker.setDate(calendar);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;
                        // Avatar upload result: the result string is the new URL.
                        case 1002:
                            closeLoadingDialog();
                            ApiStringResponse response = (ApiStringResponse) o;
                            if (response != null) {
                                // Only a successful, non-empty URL replaces the avatar and sets
                                // iconFilled; a failure leaves the previous state.
                                if (response.isSuccessed() && !TextUtils.isEmpty(response.getResult())) {
                                    iconUrl = response.getResult();
                                    loadCircleImage(iconUrl, ivHead);
                                    iconFilled = true;
                                }
                                // The server message is shown on success and on failure.
                                showToast(response.getMsg());
                            }
                            break;
                        // A successful list is wrapped in CountryList and passed to PickActivity.
                        // The picked country comes back in onActivityResult under code 111.
                        case 6661:
                            closeLoadingDialog();
                            ApiListResponse<Country> responseCountry = (ApiListResponse<Country>) o;
                            if (responseCountry != null && responseCountry.isSuccessed() && responseCountry.getResult() != null) {
                                List<Country> result = responseCountry.getResult();
                                Intent intent = new Intent(mContext, PickActivity.class);
                                CountryList countries = new CountryList(result);
                                intent.putExtra("countries", countries);
                                startActivityForResult(intent, 111);
                            } else {
                                if (responseCountry != null) {
                                    showToast(responseCountry.getMsg());
                                } else {
                                    // With no parsed response, the generic error text is shown
                                    // with the action code appended, for example ending in 6661.
                                    showToast(getStrRes(R.string.user_page_error_net) + action);
                                }
                            }
                            break;
                        // Create-user result: the returned user becomes the stored current user,
                        // but there is no navigation here.
                        case 700002:
                            closeLoadingDialog();
                            ApiObjResponse<UserModel> responseCreate = (ApiObjResponse<UserModel>) o;
                            if (responseCreate != null && responseCreate.isSuccessed()) {
                                UserModel model = responseCreate.getResult();
                                if (model != null && !StringUtils.isEmpty(model.getUser_id())) {
                                    try {
                                        // Copies identity, mic_identity and is_online from the
                                        // previously stored user onto the new model. If that
                                        // throws, the model is still stored without them.
                                        mUser = getSafeUser();
                                        model.setIdentity(mUser.getIdentity());
                                        model.setMic_identity(mUser.getMic_identity());
                                        model.setIs_online(mUser.getIs_online());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mUser = model;
                                    setUser(mUser);
                                }
                            }
                            break;
                        // Registration result: on a model with a user_id, store the user, log into
                        // messaging, open the main screen and finish.
                        case 1004:
                            closeLoadingDialog();
                            ApiObjResponse<UserModel> responseReg = (ApiObjResponse<UserModel>) o;
                            if (responseReg != null && responseReg.isSuccessed()) {
                                UserModel model = responseReg.getResult();
                                if (model != null && !StringUtils.isEmpty(model.getUser_id())) {
                                    try {
                                        mUser = getSafeUser();
                                        model.setIdentity(mUser.getIdentity());
                                        model.setMic_identity(mUser.getMic_identity());
                                        model.setIs_online(mUser.getIs_online());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        mUser = model;
                                        setUser(mUser);
                                        // Logs into the messaging manager with the yunxin account
                                        // id and token that registration returned.
                                        YxLoginManager.getInstance().loginWithAccount(mContext, mUser.getYunxin_accid(), mUser.getYunxin_token());
                                        release();
                                        Intent intent = new Intent(mContext, HMainActivity.class);
                                        // The room extra is added only when the returned pid is
                                        // non-empty.
                                        if (mUser != null && !StringUtils.isEmpty(mUser.getPid())) {
                                            intent.putExtra("in_room_now", mUser.getPid());
                                        }
                                        intent.putExtra("loginFrom", 1);
                                        //是否在房间，如果在房间需要跳到房间
                                        launchActivity(intent);
                                        // Analytics failures are swallowed, and finish runs in
                                        // finally, so this screen closes whatever happens during
                                        // reporting.
                                        try {
                                            if (mUser != null) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("method", mUser.getLogin_type());
                                                DataReportUtils.getInstance().logEvent("sign_up", bundle);
                                                FacebookPointUtil.logSignUp(mContext, mUser.getLogin_type());
                                                AdjustPointUtil.trackEventWithCallback(
                                                        "0", "vk1w7u", "txrsp8", "62yxhf", "6xisp9", "userInfoLogin_type", mUser.getLogin_type());
                                                Adjust.addSessionCallbackParameter("user_id", mUser.getWowo_id());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            // Closes this screen after launching the main one.
                                            finish();
                                        }
                                    }
                                } else {
                                    // The request succeeded but no usable user was returned.
                                    showToast(mContext.getStrRes(R.string.fuwuduanshujufanhuis_b2117466ab4adb9bf2553a8f22e89774));
                                }
                            } else if (responseReg != null) {
                                showToast(responseReg.getMsg());
                            } else {
                                showToast(getStrRes(R.string.fuwuduanshujufanhuis));
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Every action shares this handler, including the background prefill (700001) and the
            // referrer report (700040), so those failures also show the generic toast.
            @Override public void onError(int action, int errorCode, Exception e) {
                closeLoadingDialog();
                showToast(getStrRes(R.string.fuwuduanshujufanhuis));
            }
        };
    }

    /**
     * SELECT_PHOTO needs RESULT_OK, while 24578 accepts any result that carries data. Only the first
     * selected image is uploaded.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK or has no data leaves the avatar untouched.
        if (requestCode == SELECT_PHOTO) {
            if (resultCode == RESULT_OK && data != null) {
                //处理图片
                ArrayList<GLImage> mPicSelected = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (mPicSelected != null && !mPicSelected.isEmpty()) {
                    uploadAvatar(mPicSelected.get(0).getPath());
                }
            }
        } else if (requestCode == 24578) {
            // This branch accepts any result code; only the presence of data matters.
            if (data != null) {
                //处理图片
                ArrayList<GLImage> mPicSelected = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (mPicSelected != null && !mPicSelected.isEmpty()) {
                    uploadAvatar(mPicSelected.get(0).getPath());
                }
            }
        } else if (requestCode == 24579) {
        } else if (requestCode == 111) {
            // The result is read only for RESULT_OK. A country with name N and code 44 shows as "N
            // +44", stores its locale in country, and stores countryCode as "44".
            if (resultCode == RESULT_OK) {
                Country country = Country.fromJson(data.getStringExtra("country"));
                if (country != null) {
                    tvCountry.setText(country.name + " +" + country.code);
                    HPerfectUserInfoActivity.this.country = country.locale;
                    countryCode = country.code + "";
                }
            }
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * With formType 1, the back key also posts JumpLoginEvent.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (formType == 1) {
                EventUtil.post(new JumpLoginEvent());
            }
        }
        // Still passed to the superclass, so the default back handling runs.
        return super.onKeyDown(keyCode, event);
    }

    public final void release() {
    }

    /**
     * Builds and posts the registration request (action 1004). The loading dialog is closed in
     * onSuccess or onError.
     */
    public final void submitRegistration() {
        showLoadingDialog(false);
        HashMap<String, String> param = getBaseParams();
        param.put("nickname", nickname);
        // Sex is re-read from the radios at submit time; if neither is checked, the current value
        // is sent.
        if (radio0.isChecked()) {
            sex = 1;
        }
        if (radio1.isChecked()) {
            sex = 2;
        }
        param.put("sex", sex + "");
        // Non-empty here, because the OK button requires iconFilled.
        param.put("icon_url", URLEncoder.encode(iconUrl));
        param.put("c_code", countryCode);
        param.put("password", password);
        param.put("facebook_id", facebookId);
        param.put("twitter_id", twitterId);
        param.put("google_id", googleId);
        param.put("unionid", unionId);
        param.put("age_group", ageGroup);
        param.put("country", country);
        // Concatenating with "" turns the field's text into a String, "" when nothing was entered.
        param.put("pid", etSfcode.getText() + "");
        // Phone and token are sent only for phone sign-ups.
        if (!TextUtils.isEmpty(phone)) {
            param.put("phone", phone);
            param.put("token", token);
        }
        if (!StringUtil.isBlank(wowoId)) {
            param.put("wowo_id", wowoId);
        }
        // The request is sent from finally, so a failure while building the JSON still sends
        // registration, just without fb_info or gg_info.
        try {
            if (gpsAdid != null) {
                param.put("gps_adid", gpsAdid);
            }
            if (facebookId != null) {
                // org.json drops keys whose value is null, so only the profile values that were
                // passed appear. The JSON text is URL-encoded before sending.
                JSONObject fbJson = new JSONObject();
                fbJson.put("age_range", fbAgeRange);
                fbJson.put("birthday", fbBirthday);
                fbJson.put("email", fbEmail);
                fbJson.put("first_name", fbFirstName);
                fbJson.put("gender", fbGender);
                fbJson.put("languages", fbLanguages);
                fbJson.put("last_name", fbLastName);
                fbJson.put("token", fbToken);
                param.put("fb_info", EncodeUtils.urlEncode(fbJson.toString()));
            }
            if (googleId != null) {
                JSONObject ggJson = new JSONObject();
                ggJson.put("id_token", ggIdToken);
                ggJson.put("name", ggName);
                ggJson.put("email", ggEmail);
                param.put("gg_info", EncodeUtils.urlEncode(ggJson.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Adds the stored install referrer as "from" only when the config flag is 1 and
                // the listener has already saved a non-empty value.
                if (mContext != null && mContext.getConfig() != null && mContext.getConfig().getGoogle_from_open() == 1) {
                    String service = (String) SharedPreferencesUtils.get(mContext, "GOOGLE_SOURCE_INFO", "");
                    if (service != null && service.length() > 0) {
                        param.put("from", EncodeUtils.urlEncode(service));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent exactly once per call, whether or not the optional parts were added.
            startHttp("POST", InterfaceAddress.registerUrl, param, 1004);
        }
    }

    /**
     * Sends only the base parameters; the response (700001) drives the prefill in onSuccess.
     */
    public final void fetchUserInfo() {
        HashMap<String, String> param = getBaseParams();
        startHttp("POST", InterfaceAddress.userNicknameHeadCountryUrl, param, 700001);
    }

    /**
     * Sends the same account ids and encoded fb_info/gg_info as registration, without the profile
     * fields. The response (700002) only updates the stored user.
     */
    public final void submitThirdPartyInfo() {
        HashMap<String, String> param = getBaseParams();
        param.put("facebook_id", facebookId);
        param.put("twitter_id", twitterId);
        param.put("google_id", googleId);
        param.put("unionid", unionId);
        if (!TextUtils.isEmpty(phone)) {
            param.put("phone", phone);
            param.put("token", token);
        }
        try {
            if (facebookId != null) {
                JSONObject fbJson = new JSONObject();
                fbJson.put("age_range", fbAgeRange);
                fbJson.put("birthday", fbBirthday);
                fbJson.put("email", fbEmail);
                fbJson.put("first_name", fbFirstName);
                fbJson.put("gender", fbGender);
                fbJson.put("languages", fbLanguages);
                fbJson.put("last_name", fbLastName);
                fbJson.put("token", fbToken);
                param.put("fb_info", EncodeUtils.urlEncode(fbJson.toString()));
            }
            if (googleId != null) {
                JSONObject ggJson = new JSONObject();
                ggJson.put("id_token", ggIdToken);
                ggJson.put("name", ggName);
                ggJson.put("email", ggEmail);
                param.put("gg_info", EncodeUtils.urlEncode(ggJson.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Sent from finally, so a JSON error does not stop the request.
            startHttp("POST", InterfaceAddress.createUserUrl, param, 700002);
        }
    }

    public final void showPicker(TextView tvBirthday) {
        if (timePicker != null) {
            timePicker.show();
        }
    }

    /**
     * Locale.US keeps ASCII digits. For example, 7 March 1995 becomes "1995-03-07", the same form
     * the prefill parser expects.
     */
    public final String formatDate(Date data) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return df.format(data);
    }

    /*****************************先上传头像后昵称等修改接口开始**********************************/
    public final void uploadAvatar(String path) {
        // The dialog is closed by the 1002 branch of onSuccess or by onError.
        showLoadingDialog(false);
        HashMap<String, String> param = getBaseParams();
        startUploadPic(InterfaceAddress.uploadUrl, param, new File(path), 1002);
    }
    /*****************************先上传头像后昵称等修改接口结束**********************************/

    public final void registerInstallReferrer() {
        // Runs only when the config has google_from_open == 1 and the referrer is not yet
        // reported. A client is built when none is held; a ready client is not reconnected.
        try {
            if (mContext != null && mContext.getConfig() != null
                    && mContext.getConfig().getGoogle_from_open() == 1) {
                // A stored "1" means reportGoogleSource has already run, so the lookup is skipped.
                String source = (String) SharedPreferencesUtils.get(this, "GOOGLE_SOURCE", "");
                if (!"1".equals(source)) {
                    if (referrerClient == null) {
                        referrerClient = InstallReferrerClient.newBuilder(this).build();
                    }
                    // Connects only when the client is not ready; the result arrives in
                    // referrerListener.
                    if (!referrerClient.isReady()) {
                        referrerClient.startConnection(referrerListener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the referrer connection result. It saves and reports the referrer once, then always
     * ends the connection.
     */
    public InstallReferrerStateListener referrerListener = new InstallReferrerStateListener() {
        @Override public void onInstallReferrerSetupFinished(int responseCode) {
            try {
                // Any other response code goes straight to the cleanup in finally.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    String source = (String) SharedPreferencesUtils.get(mContext, "GOOGLE_SOURCE", "");
                    // Checked again because the flag may have been set while the connection was
                    // opening.
                    if (!"1".equals(source)) {
                        if (referrerClient == null) {
                            referrerClient = InstallReferrerClient.newBuilder(mContext).build();
                        }
                        ReferrerDetails response = referrerClient.getInstallReferrer();
                        // The saved referrer is later added to registration as "from", and the
                        // report below sets the flag that stops further lookups.
                        if (response != null) {
                            //1.保存googleSource
                            SharedPreferencesUtils.put(mContext, "GOOGLE_SOURCE_INFO", response.getInstallReferrer());
                            //2.上报googleSource
                            reportGoogleSource(response.getInstallReferrer());
                        }
                    }
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } finally {
                // Ending and nulling the client on every callback means the next
                // registerInstallReferrer builds a new one.
                try {
                    if (referrerClient != null) {
                        referrerClient.endConnection();
                        referrerClient = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Calls registerInstallReferrer again, which reconnects when the flag is still unset and
        // the client is not ready.
        @Override public void onInstallReferrerServiceDisconnected() {
            registerInstallReferrer();
        }
    };

    /**
     * Looks up the advertising id once. It runs only while gpsAdid is null and Play services
     * report SUCCESS; otherwise it just logs.
     */
    public final void fetchAdvertisingId() {
        try {
            if (gpsAdid == null) {
                if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(HPerfectUserInfoActivity.this) == ConnectionResult.SUCCESS) {
                    // getAdvertisingIdInfo blocks, so it runs on a single background thread
                    // instead of the main thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new Runnable() {
                        public void run() {
                            try {
                                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                                // The id is written back on the UI thread, where
                                // submitRegistration reads it.
                                runOnUiThread(new Runnable() {
                                    @Override public void run() {
                                        try {
                                            if (info != null) {
                                                gpsAdid = info.getId();
                                                LogUtil.logTrace("first-google-" + gpsAdid);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                LogUtil.logTrace("first-google-exception-" + e.toString());
                                e.printStackTrace();
                            }
                        }
                    });
                    // shutdown still lets the queued lookup finish, then releases the thread.
                    executor.shutdown();
                } else {
                    LogUtil.logTrace("first-google-fail");
                }
            }
        } catch (Exception e) {
            LogUtil.logTrace("first-google-exception-" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Posts the referrer with action 700040, which has no parse case, so its response is ignored.
     */
    public final void reportGoogleSource(String from) {
        try {
            HashMap<String, String> param = getBaseParams();
            param.put("from", EncodeUtils.urlEncode(from));
            startHttp("POST", InterfaceAddress.relationCardShowUrl, param, 700040);
            // Set as soon as the request is queued, whatever its outcome, so later referrer
            // lookups are skipped.
            SharedPreferencesUtils.put(mContext, "GOOGLE_SOURCE", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
