/*
 * Shows the signed-in user's profile (avatar, nickname, gender icon, age group and signature) and
 * a photo wall. The user can change the avatar and birthday on this screen, and opens another
 * screen to change the nickname or signature. Each network call goes through startHttp or
 * startUploadPic with a request code. The one NetAndParseCallback built in initNetCallback uses
 * that code to pick both the JSON type and the handler: 100001 is the profile, 100002 the avatar
 * upload, 100003 a profile edit and 700306 the photo wall. onStart reloads the profile and the
 * wall each time the screen becomes visible. An avatar change runs in this order: picker result,
 * upload, then saveIconUrl sends the returned URL as a profile edit. When that edit succeeds, the
 * user is stored and the avatar is pushed to the NetEase IM profile.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.RefreshPhotoWallEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.nim.UserUpdateHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.UserPhotoChangeAdapter;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.UmengEventUtils;
import com.lorrotro.sweetchat.utils.UtilsHelper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户详情
 */
public class HSetUserActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.iv_icon)
    public ImageView ivIcon;
    @Bind(R.id.rl_head)
    public RelativeLayout rlHead;
    @Bind(R.id.tv_nickname)
    public TextView tvNickname;
    @Bind(R.id.rl_nickname)
    public RelativeLayout rlNickname;
    @Bind(R.id.tv_sex)
    public ImageView tvSex;
    @Bind(R.id.rl_sex)
    public RelativeLayout rlSex;
    @Bind(R.id.tv_birthday)
    public TextView tvBirthday;
    @Bind(R.id.rl_birthday)
    public RelativeLayout rlBirthday;
    @Bind(R.id.tv_sign)
    public TextView tvSign;
    @Bind(R.id.rl_sign)
    public RelativeLayout rlSign;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rv_head)
    public RecyclerView rvHead;
    /**
     * ButterKnife does not bind this field. initAdapter creates it and the 700306 handler refills
     * it, so it must exist before the photo wall response arrives.
     */
    public UserPhotoChangeAdapter photoAdapter;

    @Bind(R.id.iv_1)
    public ImageView iv1;
    @Bind(R.id.iv_2)
    public ImageView iv2;
    @Bind(R.id.iv_4)
    public ImageView iv4;
    @Bind(R.id.iv_5)
    public ImageView iv5;

    /**
     * Writes the new avatar URL into the AVATAR field of the NetEase IM user profile through
     * UserUpdateHelper. It is called only from the 100003 handler, after the server has accepted
     * the edit.
     */
    public void updateAvatar(final String userAvatar) {
        UserUpdateHelper.updateUserInfo(UserInfoFieldEnum.AVATAR, userAvatar);
    }


    @Override
    public void initParam() {

    }

    @Override
    public void initAdapter() {
        // The grid has four columns, so the photo wall shows four thumbnails per row, with the add
        // tile that the 700306 handler appends placed last.
        rvHead.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHead.setHasFixedSize(true);
        photoAdapter = new UserPhotoChangeAdapter(mContext);
        // Attaches the adapter to rvHead once. Later loads replace its items with setNewData and
        // do not create a new adapter.
        photoAdapter.bindToRecyclerView(rvHead);
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initNetCallback() {
        // One callback serves every request on this screen. Each request code needs a case in both
        // parseResponse and onSuccess, because onSuccess casts obj to the type that parseResponse
        // chose.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                // Maps each request code to the JSON shape its endpoint returns. The profile load
                // and the profile edit both parse to a user wrapped in an object response.
                switch (requestCode) {
                    case 100001:
                        return JSON.parseObject(response, new com.alibaba.fastjson.TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 100002:
                        return JSON.parseObject(response, ApiStringResponse.class);
                    case 100003:
                        return JSON.parseObject(response, new com.alibaba.fastjson.TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case 700306:

                        return JSON.parseObject(response, new com.alibaba.fastjson.TypeReference<ApiListResponse<PhotoModel>>() {
                        });


                }
                // A code without a case parses to null, and onSuccess has no branch for such codes
                // either.
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object obj) {
                // Closes the ordinary loading dialog for every result. The upload's separate
                // dialog is closed only in the 100002 branch.
                closeLoadingDialog();
                switch (requestCode) {
                    case 100001:
                        final ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) obj;
                        // A null obj means parsing gave nothing. The error string is then shown
                        // with the request code appended, in place of a server message.
                        if (obj != null) {
                            if (!response.isSuccessed()) {
                                showToast(getStrRes(R.string.user_page_error_net) + response.getMsg());
                                return;
                            }
                            final UserModel user = response.getResult();
                            loadCircleImage(user.getIcon_url(), ivIcon);
                            tvNickname.setText(user.getNickname());
                            // Only sex 1 gets the boy icon. 0, 2 or any other value shows the girl
                            // icon.
                            if (user.getSex() == 1) {
                                tvSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                            } else {
                                tvSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                            }
                            // The birthday row shows the server's age_group value, which
                            // updateAgeGroup fills with the date the user picked.
                            tvBirthday.setText(user.getAge_group());

                            tvSign.setText(user.getUser_sign());
                            // The row listeners are attached only after a successful load, so the
                            // rows do nothing until the profile arrives. Each reload replaces
                            // them, and the new listeners capture the latest user for the editor
                            // defaults.
                            rlHead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The picker returns to onActivityResult with SELECT_PHOTO,
                                    // and that starts the upload.
                                    UtilsHelper.openImagePicker(mContext, SELECT_PHOTO);
                                    goPoint(" own_click_more_edit_icon");
                                }
                            });
                            rlBirthday.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showBirthdayPicker(tvBirthday);
                                    goPoint(" own_click_more_edit_age");
                                }
                            });
                            rlNickname.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The nickname and signature rows open the same editor.
                                    // page_type selects the mode, and default_data prefills the
                                    // field with the current value of the captured user.
                                    final Intent intent = new Intent(mContext, HSetNicknameAndSignActivity.class);
                                    intent.putExtra("page_type", getString(R.string.user_edit_nickname_go));
                                    intent.putExtra("default_data", user.getNickname());

                                    launchActivity(intent);
                                    goPoint(" own_click_more_edit_name");

                                }
                            });
                            rlSign.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final Intent intent = new Intent(mContext, HSetNicknameAndSignActivity.class);
                                    intent.putExtra("page_type", getString(R.string.user_edit_signature_go));
                                    intent.putExtra("default_data", user.getUser_sign());

                                    launchActivity(intent);
                                    goPoint(" own_click_more_edit_qianming");
                                }
                            });
                        } else {
                            showToast(getStrRes(R.string.user_page_error_net) + requestCode);
                        }
                        break;
                    case 100002:
                        // Upload responses also close the special dialog that uploadHeadPic
                        // opened.
                        closeSpecialLoadingDialog();
                        final ApiStringResponse response1 = (ApiStringResponse) obj;
                        if (response1 == null) {
                            return;
                        }
                        if (!response1.isSuccessed()) {
                            showToast(response1.getMsg());
                            return;
                        }
                        // The result is the URL of the uploaded image. It is shown at once, then
                        // saved to the profile through saveIconUrl, which sends a 100003 request.
                        if (!TextUtils.isEmpty(response1.getResult())) {
                            loadCircleImage(response1.getResult(), ivIcon);
                            saveIconUrl(response1.getResult());

                        }
                        break;
                    case 100003:
                        final ApiObjResponse<UserModel> response2 = (ApiObjResponse<UserModel>) obj;
                        // A null parse and a rejected edit both show the failure string. The
                        // server message is appended only when a response exists.
                        if (obj == null || !response2.isSuccessed()) {
                            showToast(getStrRes(R.string.user_edit_fail_set)
                                    + (response2 != null ? response2.getMsg() : ""));
                        } else {
                            showToast(getStrRes(R.string.user_edit_success_set));
                            final UserModel result = response2.getResult();
                            if (result != null) {
                                try {
                                    // Copies mic_identity, identity and is_online from the locally
                                    // held user into the returned one before storing it, so
                                    // setUser keeps those local values. Any exception here, such
                                    // as having no local user, is printed, and the steps after it
                                    // still run.
                                    result.setMic_identity(mContext.getUser_2().getMic_identity());
                                    result.setIdentity(mContext.getUser_2().getIdentity());
                                    result.setIs_online(mContext.getUser_2().getIs_online());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setUser(result);
                                // The IM avatar is pushed whenever the returned profile has a
                                // non-empty icon URL, whichever field was edited.
                                if (!TextUtils.isEmpty(result.getIcon_url())) {
                                    updateAvatar(result.getIcon_url());
                                }
                            }
                        }
                        break;
                    case 700306:
                        try {
                            ApiListResponse<PhotoModel> response3 = (ApiListResponse<PhotoModel>) obj;
                            if (response3 != null) {
                                if (response3.isSuccessed()) {
                                    List<PhotoModel> result = response3.getResult();
                                    List<PhotoModel> data = new ArrayList<>();
                                    // The server's photos come first, and one placeholder with
                                    // isAdd "1" is appended last. For example, 3 photos give 4
                                    // items, and a null result gives only the placeholder.
                                    if (result != null) {
                                        data.addAll(result);
                                        PhotoModel photoModel = new PhotoModel();
                                        photoModel.setIsAdd("1");
                                        data.add(photoModel);
                                    } else {
                                        PhotoModel photoModel = new PhotoModel();
                                        photoModel.setIsAdd("1");
                                        data.add(photoModel);
                                    }
                                    photoAdapter.setNewData(data);

                                } else {
                                    showToast(response3.getMsg());
                                }
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int statusCode, Exception error) {
                closeLoadingDialog();
                // The upload has its own dialog, so an upload failure closes both dialogs while
                // other failures close only the ordinary one. Every failure shows the same retry
                // message.
                if (requestCode == 100002) {
                    closeSpecialLoadingDialog();
                }
                showToast(getStrRes(R.string.user_page_error_net_again));
            }
        };
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setuserinfo);
        // Must run after setContentView, because binding looks up the views of that layout.
        // setStatusBarColor then uses the bound vBg and vTop.
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        UmengEventUtils.trackEvent(mContext, "tj_comein_set_my_info");
    }

    public final void uploadHeadPic(String url) {
        // Opened here and closed by the 100002 branch of onSuccess or onError.
        showSpecialLoadingDialog();
        final HashMap<String, String> params = getBaseParams();
        params.put("type", "upload_head");
        params.put("wowo_id", mContext.getSafeUser().getWowo_id());
        // The picked file is uploaded with the type upload_head and the user's wowo_id. Its reply
        // comes back as request code 100002.
        startUploadPic(InterfaceAddress.UPLOAD_PICTURE, params, new File(url), 100002);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SELECT_PHOTO is the code the head row passes to openImagePicker. Only the first selected image
        // is uploaded.
        if (requestCode == SELECT_PHOTO) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                // A missing or empty image list leaves the avatar unchanged.
                if (images == null || images.isEmpty()) {
                } else {
                    uploadHeadPic(images.get(0).getPath());
                }
            }

        }
        // Follows the same route as the SELECT_PHOTO branch: whenever data is present, the first
        // returned image is uploaded.
        if (requestCode == 24578) {
            if (data != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.isEmpty()) {
                } else {
                    uploadHeadPic(images.get(0).getPath());
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including when the user comes back from the nickname and signature
        // editor, so values changed elsewhere are reloaded.
        loadUserInfo();
        loadPhotoWall();
    }

    public final void loadUserInfo() {
        final HashMap<String, String> params = getBaseParams();
        // Uses the stored user's id. The reply is handled under 100001.
        params.put("user_id", mContext.getSafeUser().getUser_id());
        startHttp("POST", InterfaceAddress.USER_INFO, params, 100001);
    }

    public final void loadPhotoWall() {
        try {
            HashMap<String, String> params = getBaseParams();
            params.put("wowo_id", mContext.getSafeUser().getWowo_id());
            // Sending the user's own wowo_id as both wowo_id and to_wowo_id requests the user's
            // own wall. Any exception, such as one from reading the stored user, is printed, and
            // no request is sent.
            params.put("to_wowo_id", mContext.getSafeUser().getWowo_id());
            startHttp("POST", InterfaceAddress.PHOTO_WALL, params, 700306);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the main thread when a RefreshPhotoWallEvent reaches this instance, and reloads the
     * wall the same way onStart does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPhotoWallEvent(final RefreshPhotoWallEvent event) {
        loadPhotoWall();
    }

    public final void updateAgeGroup(String ageGroupString) {
        // Shows the ordinary dialog, which onSuccess or onError closes for request 100003.
        showLoadingDialog(false);
        final HashMap<String, String> params = getBaseParams();
        params.put("user_id", mContext.getSafeUser().getUser_id());
        LogUtil.logLongTagged("xxx", "age_group==" + ageGroupString);
        // age_group carries the picked date exactly as formatDate wrote it, in yyyy-MM-dd form.
        params.put("age_group", ageGroupString);
        startHttp("POST", InterfaceAddress.EDIT_USER_INFO, params, 100003);
        jointPoint("hl_EditUserInfo");
    }

    public final void saveIconUrl(String iconUrl) {
        // An empty URL sends nothing. Otherwise this sends the same 100003 edit request as
        // updateAgeGroup, but with icon_url as its only edited field.
        if (!TextUtils.isEmpty(iconUrl)) {
            final HashMap<String, String> params = getBaseParams();
            params.put("user_id", mContext.getSafeUser().getUser_id());
            params.put("icon_url", iconUrl);
            startHttp("POST", InterfaceAddress.EDIT_USER_INFO, params, 100003);
            jointPoint("hl_EditUserInfo");
        }
    }

    public final String formatDate(Date date) {
        // A new formatter is made on each call, and Locale.US keeps the digits and separators
        // ASCII. For 1 June 1998 it returns "1998-06-01".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(date);
    }

    public final void showBirthdayPicker(TextView birthdayView) {
        final TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The text changes before the server replies. If the edit fails, a toast is shown,
                // but the picked date stays on screen until the next profile load.
                birthdayView.setText(formatDate(date));
                updateAgeGroup(formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 5 means June and the picker opens at 1 June 1998. The
        // setType flags above show only the year, month and day columns.
        calendar.set(1998, 5, 1);
        pvTime.setDate(calendar);
        pvTime.show();
    }
}
