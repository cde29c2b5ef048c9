/*
 * Lets the user enter a new chat room's name, notice, cover image and theme, then posts them as an
 * event and closes. initView inflates the layout, binds the views, shows the user's icon as a
 * provisional cover and requests the theme list. The reply, tagged 20001, arrives through
 * mCallback, which fills the grid adapter set up in initAdapter and only then attaches the save
 * handler. A cover is chosen through openImagePicker and comes back in onActivityResult, which
 * stores imagePath. The save handler puts roomType, both text fields, the checked theme and
 * imagePath into a CreateRoomEvent.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.lorrotro.sweetchat.event.chatroom.CreateRoomEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomThemeModel;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.RoomThemeAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:   创建房间
 */
public class HCreateRoomActivity extends BaseActivity {

   @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.et_roomname)
    public EditText etRoomname;
    @Bind(R.id.iv_fm)
    public ImageView ivFm;
    @Bind(R.id.rl_fm)
    public RelativeLayout rlFm;
    @Bind(R.id.et_roomnotice)
    public EditText etRoomnotice;
    @Bind(R.id.rv_theme)
    public RecyclerView rvTheme;
    @Bind(R.id.tv_save)
    public TextView tvSave;
    @Bind(R.id.tv_notice_title)
    public TextView tvNoticeTitle;
    @Bind(R.id.tv_theme)
    public TextView tvTheme;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    /**
     * The save handler scans this adapter's data, not roomThemes, to find the checked theme.
     */
    public RoomThemeAdapter themeAdapter;
    public List<RoomThemeModel> roomThemes;
    /**
     * Stays 0 until initParam reads the "room_type" extra, which falls back to the user's own room
     * type.
     */
    public int roomType = 0;
    /**
     * An empty string means no cover was picked. onActivityResult replaces it with the chosen
     * image's path, and it goes into CreateRoomEvent either way.
     */
    public String imagePath = "";

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a press is checked, so moves and releases pass straight through. The
        // event always reaches super at the end.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, event)) {
                    SoftKeyBoardListener.hideKeyboard(etRoomname);
                }
            } catch (Exception e) {
                // A failure while checking focus or hiding the keyboard is only logged, so touch
                // dispatch still goes on.
                e.printStackTrace();
            }

        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initValue() {
    }

    @Override
    public void initAdapter() {
        themeAdapter = new RoomThemeAdapter(mContext, roomThemes);
        // Themes are laid out three per row. The 13 dp value, passed as the last
        // SpaceItemDecoration argument, is the only nonzero spacing.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mContext, 3);
        rvTheme.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(13)));
        rvTheme.setLayoutManager(gridLayoutManager3);
        rvTheme.setAdapter(themeAdapter);
    }

    @Override
    public void initListener() {
        rlFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SELECT_PHOTO is the request code that onActivityResult checks before reading the
                // picked image.
                openImagePicker(getActivityContext(HCreateRoomActivity.this), SELECT_PHOTO);
            }
        });


        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns the activity's mContext. getRoomContext, getThemeContext and getPickerContext do the
     * same, and anonymous listeners use them to reach the activity.
     */
    public static BaseActivity getActivityContext(HCreateRoomActivity swipeBack) {
        return swipeBack.mContext;
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int code, String responseString) throws IOException {
                // 20001 is the tag that fetchThemes passes to startHttp; every other code parses
                // to null.
                switch (code) {
                    case 20001:
                        return JSON.parseObject(responseString, new TypeReference<ApiListResponse<RoomThemeModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int code, Object response) {
                switch (code) {
                    case 20001:
                        ApiListResponse<RoomThemeModel> model = (ApiListResponse<RoomThemeModel>) response;
                        // A failed response shows the server's msg, while a null model shows
                        // nothing.
                        if (model != null && model.isSuccessed()) {
                            roomThemes = model.getResult();
                            // 默认选中第一个主题
                            for (int i = 0; i < roomThemes.size(); i++) {
                                roomThemes.get(0).setIscheck(true);
                            }
                            themeAdapter.setNewData(roomThemes);
                            // This class sets the save handler only here, after a successful theme
                            // response. Tapping save before the themes arrive, or after a failed
                            // load, therefore has no effect.
                            tvSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String roomName = UtilsHelper.filterText(etRoomname.getText().toString());
                                    UtilsHelper.filterText(etRoomnotice.getText().toString());
                                    if (!StringUtils.isEmpty(roomName)) {
                                        // Falls back to a string resource when no item is checked.
                                        // If several are checked, the last one wins, because the
                                        // loop keeps overwriting theme.
                                        String theme = getRoomContext(HCreateRoomActivity.this).getStrRes(R.string.xiangqin_5ecc9fa506626e039b8009ebc16c4a75);
                                        for (int i = 0; i < themeAdapter.getData().size(); i++) {
                                            if (themeAdapter.getData().get(i).isIscheck()) {
                                                theme = themeAdapter.getData().get(i).getName();
                                            }
                                        }

                                        // The event carries the filtered field text, the current
                                        // roomType, and imagePath, which stays "" unless a cover
                                        // was picked.
                                        EventUtil
                                                .post(new CreateRoomEvent(roomType,
                                                        getThemeContext(HCreateRoomActivity.this).getUser_2().getWowo_id(),
                                                        roomName,
                                                        UtilsHelper.filterText(etRoomnotice.getText().toString()),
                                                        theme,
                                                        imagePath));
                                        // The screen closes right after posting, leaving
                                        // subscribers to CreateRoomEvent to act on the data.
                                        finish();
                                    } else {
                                        // A name that is empty after filtering shows a toast and
                                        // keeps the screen open.
                                        showToast(getPickerContext(HCreateRoomActivity.this).getStrRes(R.string.bixuanxinxibunengwei_0a2bed02f156a1bd73522309bce8a81b));
                                    }

                                }
                            });
                        } else if (model != null) {
                            showToast(model.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onError(int code, int error, Exception e) {
                // Every failure gets the same generic toast, whatever the request code.
                showToast(getStrRes(R.string.fuwuqiyouwuqingshaoh));
            }
        };
    }

    public static BaseActivity getRoomContext(HCreateRoomActivity swipeBack) {
        return swipeBack.mContext;
    }

    public static BaseActivity getThemeContext(HCreateRoomActivity swipeBack) {
        return swipeBack.mContext;
    }

    public static void openImagePicker(Activity activity, int requestCode) {
        ImagePickerOption pickerOption = DefaultImagePickerOption
                .getDefault().setCrop(true);
        pickerOption
                .setPickType(ImagePickerOption.PickType.Image)
                .setMultiMode(false)
                .setShowCamera(true);
        ImagePicker.getInstance().setOption(pickerOption);

        Intent intent = new Intent(activity, HImageGridActivity.class);
        intent.putExtra("show_gif", false);
        intent.putExtra("share_img", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static BaseActivity getPickerContext(HCreateRoomActivity swipeBack) {
        return swipeBack.mContext;
    }

    @Override
    public void initParam() {
        roomType = getIntent().getIntExtra("room_type", mContext.getUser_2().getRoom_type());
    }

    @Override
    public void initView() {
        // With ADJUST_PAN the window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.dialog_create_room_new);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // The user's own icon fills the cover slot, rounded with a 7 dp radius, until a picked
        // image replaces it.
        loadRoundImage(mUser.getIcon_url(), ivFm, SizeUtils.dp2px(7));
        rvTheme.setVisibility(View.VISIBLE);
        tvTheme.setVisibility(View.VISIBLE);
        fetchThemes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, and imagePath keeps its value.
        if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                // A missing result list shows a picker error toast and an empty list shows a
                // different toast. Otherwise only the first image is used, which matches the
                // single-mode picker.
                if (images == null) {
                    ToastHelper.showToast(this, R.string.msg_picker_image_error);
                    return;
                }
                if (images.size() > 0) {
                    imagePath = images.get(0).getPath();
                    loadRoundImage(imagePath, ivFm, SizeUtils.dp2px(7));
                } else {
                    showToast(getStrRes(R.string.xuanzetupianchucuo));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public final void fetchThemes() {
        // Starts from the shared base parameters and adds the user's wowo_id as room_id. The 20001
        // tag routes the reply to the matching case in mCallback.
        HashMap map = getBaseParams();
        map.put("room_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.roomThemeUrl, map, 20001);
    }

}
