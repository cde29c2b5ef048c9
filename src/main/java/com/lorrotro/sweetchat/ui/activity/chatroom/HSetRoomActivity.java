/*
 * Edits a chat room's name, notice, password lock, theme, cover image and background, then sends
 * the changes to the server. initParam takes the RoomModel from the intent, initView fills the
 * form from it and requests the theme list (request 20001), whose reply marks the theme whose name
 * matches the room's theme. The user's choices are kept in password, selectedBg/selectedBgId and
 * selectedIconPath until tvSave triggers submitRoomInfo (request 20002). On success the returned
 * values are copied into roomModel, SetRoomInfoOkEvent carries it out, and the screen finishes.
 * The password is shared state written by the checkbox listener, the text watcher and the password
 * dialog event.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.OpenAdminPageEvent;
import com.lorrotro.sweetchat.event.RoomBlackEvent;
import com.lorrotro.sweetchat.event.chatroom.SetRoomInfoOkEvent;
import com.lorrotro.sweetchat.event.chatroom.SetRoomPwdDialogEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomBgModel;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.chatroom.RoomThemeModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.RoomThemeAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改房间信息
 */

public class HSetRoomActivity extends BaseActivity {
    @Bind(R.id.tv_lock)
    public TextView tvLock;
    @Bind(R.id.rl_lock)
    public RelativeLayout rlLock;
    @Bind(R.id.tv_notice_title)
    public TextView tvNoticeTitle;
    @Bind(R.id.tv_theme)
    public TextView tvTheme;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.iv_fm)
    public ImageView ivFm;
    @Bind(R.id.rl_fm)
    public RelativeLayout rlFm;
    @Bind(R.id.tv_title_roomname)
    public TextView tvTitleRoomname;
    @Bind(R.id.et_roomname)
    public EditText etRoomname;
    @Bind(R.id.et_roomnotice)
    public EditText etRoomnotice;
    @Bind(R.id.rv_theme)
    public RecyclerView rvTheme;
    @Bind(R.id.et_password)
    public EditText etPassword;
    @Bind(R.id.cb_button)
    public CheckBox cbButton;
    @Bind(R.id.tv_heimingdan)
    public TextView tvHeimingdan;
    @Bind(R.id.rl_black)
    public RelativeLayout rlBlack;
    @Bind(R.id.tv_roombg)
    public TextView tvRoombg;
    @Bind(R.id.tv_bg_jiantou)
    public ImageView tvBgJiantou;
    @Bind(R.id.rl_room_bg)
    public RelativeLayout rlRoomBg;
    @Bind(R.id.tv_save)
    public TextView tvSave;
    @Bind(R.id.tv_manage)
    public TextView tvManage;
    @Bind(R.id.iv_manage)
    public ImageView ivManage;
    @Bind(R.id.rl_manage)
    public RelativeLayout rlManage;
    @Bind(R.id.line_manage)
    public View lineManage;

    /**
     * Replaced in initParam by the "roominfo" intent extra; room_id from it is sent with both
     * requests and is passed on to the background screen.
     */
    public RoomModel roomModel = new RoomModel();
    /**
     * Stays null until the 20001 reply arrives, then holds the list shown by themeAdapter with
     * each theme's check flag set.
     */
    public List<RoomThemeModel> themeList;
    public RoomThemeAdapter themeAdapter;
    /**
     * Value sent as "password" on save; kept empty whenever the lock is off, so an empty string
     * means no password.
     */
    public String password = "";

    /**
     * Only a non-null selectedBg adds room_bg_id to the save request; selectedBgId is passed to
     * the background screen as "chooseId".
     */
    public RoomBgModel selectedBg = null;
    public String selectedBgId = "";

    /**
     * A non-empty path makes submitRoomInfo upload this file with the form instead of a plain
     * POST.
     */
    public String selectedIconPath = "";

    /**
     * Set true by a click on the lock checkbox and reset to false after each checked-state change.
     */
    public boolean lockClickPending;

    /**
     * A locked result adopts the dialog's password; otherwise the password is cleared and the box
     * unchecked, which (if it was checked) runs the checked-change listener and also empties
     * etPassword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomPwdDialogEvent(SetRoomPwdDialogEvent event) {
        if (event.isIs_lock()) {
            password = event.getPwd();
        } else {
            password = "";
            cbButton.setChecked(false);
        }
    }

    /**
     * On each ACTION_DOWN, asks isShouldHideKeyboard about the focused view and the touch and
     * hides the keyboard through etRoomname's window if so. Exceptions from that check are
     * swallowed, and the event is always passed to super so normal touch handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    SoftKeyBoardListener.hideKeyboard(etRoomname);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initValue() {

    }

    /**
     * themeList may still be null here; the adapter receives its data later through setNewData in
     * the 20001 reply. Themes are laid out three per row.
     */
    @Override
    public void initAdapter() {
        themeAdapter = new RoomThemeAdapter(mContext, themeList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        rvTheme.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5),0,0,SizeUtils.dp2px(16)));
        rvTheme.setLayoutManager(mLayoutManager);
        rvTheme.setAdapter(themeAdapter);
    }

    @Override
    public void initListener() {
        // The background screen is started with request code 24578, which onActivityResult matches
        // to read the chosen RoomBgModel.
        rlRoomBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开设置房间背景页面
                Intent intent = new Intent(mContext, HSetRoomBgActivity.class);
                intent.putExtra("room_id", roomModel.getRoom_id());
                intent.putExtra("chooseId", selectedBgId);
                launchActivityForResult(intent, 24578);

                goPoint("room_set_bg");
            }
        });

            rlFm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SELECT_PHOTO is matched in onActivityResult to read the picked cover image.
                    openImagePicker(mContext, SELECT_PHOTO);
                    goPoint("room_set_icon");
                }
            });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The filtered name decides validity: an empty result shows a toast and sends nothing;
        // otherwise the form is submitted.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = UtilsHelper.filterText(etRoomname.getText().toString());
                UtilsHelper.filterText(etRoomnotice.getText().toString());
                if (StringUtils.isEmpty(name)) {
                    showToast(mContext.getStrRes(com.lorrotro.sweetchat.R.string.fangjianmingbunengwe_0df5a0cb54003f73e4fe07957251485c));
                } else {
                    submitRoomInfo();
                    goPoint("room_set_save");
                }
            }
        });

        cbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockClickPending = true;
                goPoint("room_set_lock");
            }
        });

        // Turning the lock on with fewer than four characters typed is undone after 200 ms: toast,
        // clear password, uncheck and empty the field. For example "abc" (length 3) is reverted,
        // while "abcd" becomes the password at once. Unchecking from the posted runnable re-enters
        // this listener with isChecked false, which clears password and text again.
        cbButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //有密码
                    //(密码小于4位自动清除)
                    if (etPassword.getText().toString().length() < 4) {
                        cbButton.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    showToast(mContext.getStrRes(com.lorrotro.sweetchat.R.string.mimabudexiaoyu4weish_364221bdebca91fc99f057e046e05bda));
                                    password = "";
                                    cbButton.setChecked(false);
                                    etPassword.setText("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    password = "";
                                    etPassword.setText("");
                                }
                            }
                        }, 200);
                    } else {
                        password = etPassword.getText().toString();
                    }
                } else {
                    //无密码
                    password = "";
                    etPassword.setText("");
                }
                lockClickPending = false;
            }
        });

        // Keeps password in step with the typed text only while the lock is on; typing while it is
        // off leaves password empty.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cbButton.isChecked()) {
                    password = etPassword.getText().toString();
                } else {
                    password = "";
                }
            }
        });

        // Room blacklist and admin pages are requested by posting events rather than starting
        // activities from here.
        rlBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtil.post(new RoomBlackEvent());
                goPoint("room_set_black");
            }
        });

        rlManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtil.post(new OpenAdminPageEvent());
                goPoint("room_set_system");
            }
        });

        etRoomname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("room_set_roomName");
            }
        });

        etRoomnotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("room_set_gg");
            }
        });

        etPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("room_set_passwd");
            }
        });

    }

    @Override
    public void initNetCallback() {
        // Request ids route each reply: parseResponse picks the response type by id, and an
        // unknown id yields null data.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestId, String data) throws IOException {
                switch (requestId) {
                    case 20001://房间主题列表
                        return JSON.parseObject(data, new TypeReference<ApiListResponse<RoomThemeModel>>() {
                        });
                    case 20002://修改房间信息
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<RoomModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestId, Object data) {
                // The loading dialog is closed before every reply is handled, whatever its id or
                // outcome.
                closeLoadingDialog();
                switch (requestId) {
                    case 20001://房间主题列表
                        ApiListResponse<RoomThemeModel> listResponse = (ApiListResponse<RoomThemeModel>) data;
                        // Any exception while applying the list, such as a null result, is caught
                        // and printed, leaving the adapter's previous data in place.
                        if (listResponse != null && listResponse.isSuccessed()) {
                            try {
                                themeList = listResponse.getResult();
                                // Marks exactly the themes whose name equals room_theme and clears
                                // the rest. If room_theme is null, no theme is marked.
                                for (int i = 0; i < themeList.size(); i++) {
                                    if (StringUtils.equals(roomModel.getRoom_theme(), themeList.get(i).getName())) {
                                        themeList.get(i).setIscheck(true);
                                    } else {
                                        themeList.get(i).setIscheck(false);
                                    }
                                }
                                themeAdapter.setNewData(themeList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (listResponse != null) {
                            showToast(listResponse.getMsg());
                        } else {
                            showToast(getStrRes(R.string.fuwuqiyouwuqingshaoh));
                        }
                        break;
                    case 20002://修改房间信息
                        ApiObjResponse<RoomModel> objResponse = (ApiObjResponse<RoomModel>) data;
                        // On success only these eight fields are overwritten, so roomModel keeps
                        // its room_id, masterid and other values before being posted in
                        // SetRoomInfoOkEvent; the screen then closes.
                        if (objResponse != null && objResponse.isSuccessed()) {
                            LogUtil.log("yyy", "修改房间信息：房间名==" + objResponse.getResult().getRoom_name());
                            LogUtil.log("yyy", "修改房间信息：房间公告==" + objResponse.getResult().getRoom_info());
                            LogUtil.log("yyy", "修改房间信息：房间主题==" + objResponse.getResult().getRoom_theme());
                            LogUtil.log("yyy", "修改房间信息：房间音质==" + objResponse.getResult().getMusic_quality());
                            LogUtil.log("yyy", "修改房间信息：房间封面==" + objResponse.getResult().getRoom_icon());
                            LogUtil.log("yyy", "修改房间信息：房间背景名==" + objResponse.getResult().getRoom_bg_name());
                            LogUtil.log("yyy", "修改房间信息：房间背景URL==" + objResponse.getResult().getRoom_bg_url());
                            roomModel.setRoom_name(objResponse.getResult().getRoom_name());
                            roomModel.setRoom_info(objResponse.getResult().getRoom_info());
                            roomModel.setRoom_theme(objResponse.getResult().getRoom_theme());
                            roomModel.setPassword(objResponse.getResult().getPassword());
                            roomModel.setMusic_quality(objResponse.getResult().getMusic_quality());
                            roomModel.setRoom_icon(objResponse.getResult().getRoom_icon());
                            roomModel.setRoom_bg_name(objResponse.getResult().getRoom_bg_name());
                            roomModel.setRoom_bg_url(objResponse.getResult().getRoom_bg_url());
                            EventUtil.post(new SetRoomInfoOkEvent(roomModel));
                            finish();
                        } else {
                            if (objResponse != null) {
                                showToast(objResponse.getMsg());
                            } else {
                                showToast(getStrRes(R.string.fuwuqiyouwuqingshaoh));
                            }
                        }
                        break;
                }
            }

            // Network or parse failures for either request close the dialog and show the generic
            // error string.
            @Override
            public void onError(int requestId, int code, Exception e) {
                closeLoadingDialog();
                showToast(getStrRes(R.string.fuwuqiyouwuqingshaoh));
            }
        };
    }

    /**
     * A failing cast is caught, leaving the default empty RoomModel in place.
     */
    @Override
    public void initParam() {
        try {
            roomModel = (RoomModel) getIntent().getSerializableExtra("roominfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views must be bound before any of them is touched below; EventUtil.register here pairs with
     * unregister in onDestroy so the password dialog event reaches this screen.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_setroom_new);
        ButterKnife.bind(this);

        setStatusBarColor(vBg, vTop);
        EventUtil.register(this);
        setImmersionBarColor(R.color.black_blue);
        setImmersionBarTextColor(R.color.white);

        tvNoticeTitle.setText(mContext.getStrRes(R.string.announcement));
        etRoomnotice.setHint(mContext.getStrRes(R.string.write_down_the_room_play_and_have_fun_with_your_friends));

        tvLock.setVisibility(View.VISIBLE);
        rlLock.setVisibility(View.VISIBLE);
        rvTheme.setVisibility(View.VISIBLE);
        tvTheme.setVisibility(View.VISIBLE);
        rlRoomBg.setVisibility(View.VISIBLE);

        etRoomname.setText(roomModel.getRoom_name());
        etRoomnotice.setText(roomModel.getRoom_info());
        // The stored password drives the initial lock state: a non-empty value checks the box and
        // shows the password, an empty one unchecks it and clears the field.
        password = roomModel.getPassword();
        // Requests the theme list; its reply marks the theme named by roomModel's room theme.
        loadRoomInfo();
        if (!StringUtils.isEmpty(password)) {
            cbButton.setChecked(true);
            etPassword.setText("" + password);
        } else {
            cbButton.setChecked(false);
            etPassword.setText("");
        }
        //显示房间封面
        loadRoundImage(roomModel.getRoom_icon(), ivFm, SizeUtils.dp2px(7));

        // The manage row shows only when admin_show equals "show" and the current user's wowo_id
        // equals the room's masterid; otherwise it and its divider are hidden.
        if (roomModel != null && "show".equals(roomModel.getAdmin_show()) && mContext.getSafeUser().getWowo_id().equals(roomModel.getMasterid())) {
            lineManage.setVisibility(View.VISIBLE);
            rlManage.setVisibility(View.VISIBLE);
        } else {
            lineManage.setVisibility(View.GONE);
            rlManage.setVisibility(View.GONE);
        }
    }

    /**
     * Only a RESULT_OK reply with data is used for the cover: a null list shows a picker error, an
     * empty list another toast, and a non-empty list makes the first image the new cover path and
     * preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_PHOTO) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                List<GLImage> files = (List<GLImage>) data.getSerializableExtra("extra_result_items");
                if (files == null) {
                    ToastHelper.showToast(HSetRoomActivity.this, R.string.msg_picker_image_error);
                    return;
                }
                if (files.size() > 0) {
                    String imagePath = files.get(0).getPath();
                    selectedIconPath = imagePath;
                    loadRoundImage(imagePath, ivFm, SizeUtils.dp2px(7));
                } else {
                    showToast(getStrRes(R.string.xuanzetupianchucuo));
                }
            }
        } else {
            try {
                // A RESULT_OK background reply sets selectedBg even when its model is null, so a
                // null result drops room_bg_id from the next save while selectedBgId keeps its old
                // value; exceptions here are printed and ignored.
                if (requestCode == 24578) {
                    if (resultCode == Activity.RESULT_OK) {
                        RoomBgModel model = (RoomBgModel) data.getSerializableExtra("select_bg_info");
                        selectedBg = model;
                        if (model != null) {
                            showToast(mContext.getStrRes(com.lorrotro.sweetchat.R.string.xuanzechenggong_e31f5cce916c480900e1aeb8cb0a9486));
                            selectedBgId = model.getId();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    //开启图片选择器
    public static void openImagePicker(Activity fragment, int requestCode) {
        ImagePickerOption imagePickerOption = DefaultImagePickerOption.getDefault().setCrop(true);
        imagePickerOption.setPickType(ImagePickerOption.PickType.Image)
                .setMultiMode(false)
                .setShowCamera(true);
        ImagePicker.getInstance().setOption(imagePickerOption);

        Intent intent = new Intent(fragment, HImageGridActivity.class);
        intent.putExtra("show_gif", false);
        intent.putExtra("share_img", true);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Unregisters from EventUtil, undoing the register call made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    //获取房间主题列表
    public final void loadRoomInfo() {
        HashMap map = getBaseParams();
        map.put("room_id", roomModel.getRoom_id());
        startHttp("POST", InterfaceAddress.roomThemeUrl, map, 20001);
    }

    //提交修改
    public final void submitRoomInfo() {
        showLoadingDialog(false);
        HashMap map = getBaseParams();
        map.put("room_id", roomModel.getRoom_id());
        map.put("room_name", UtilsHelper.filterText(etRoomname.getText().toString()));
        map.put("room_info", UtilsHelper.filterText(etRoomnotice.getText().toString()));
        LogUtil.log("test_roominfo", "房间公告====="+etRoomnotice.getText().toString());
        map.put("password", password);
        String themestr = "";
        for (int i = 0; i < themeAdapter.getData().size(); i++) {
            if (themeAdapter.getData().get(i).isIscheck()) {
                themestr = themeAdapter.getData().get(i).getName();
            }
        }
        map.put("room_theme", themestr);
        if (selectedBg != null) {
            map.put("room_bg_id", selectedBg.getId() + "");
        }
        if (StringUtils.isEmpty(selectedIconPath)) {
            startHttp("POST", InterfaceAddress.saveRoomInfoNewUrl, map, 20002);
        } else {
            startUploadPic(InterfaceAddress.saveRoomInfoNewUrl, map, new File(selectedIconPath), 20002);
        }
    }

}
