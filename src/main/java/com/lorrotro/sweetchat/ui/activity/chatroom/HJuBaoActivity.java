/*
 * Runs a form where the user picks one of six reasons, types a description whose length is shown
 * against 300, and attaches up to three images, then posts all of it with the id read from the
 * "towowoid" extra. Each picked image is uploaded under request 1002, and the returned name fills
 * the first free slot of the parallel slot lists built in `initView`. Removing an image, or
 * leaving by the back button, posts the affected names to the delete endpoint under 9999. The
 * submit button joins the remaining names with "###" and posts the form under 1003. A successful
 * reply to that post closes the screen.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomThemeModel;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.ui.adapter.chatroom.JubaoItemAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HJuBaoActivity extends BaseActivity {


    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_text_num)
    public TextView tvTextNum;
    @Bind(R.id.et_info)
    public EditText etInfo;
    @Bind(R.id.iv_up_1)
    public ImageView ivUp1;
    @Bind(R.id.iv_clean_1)
    public ImageView ivClean1;
    @Bind(R.id.ll_up_1)
    public LinearLayout llUp1;
    @Bind(R.id.iv_up_2)
    public ImageView ivUp2;
    @Bind(R.id.iv_clean_2)
    public ImageView ivClean2;
    @Bind(R.id.ll_up2)
    public LinearLayout llUp2;
    @Bind(R.id.iv_up_3)
    public ImageView ivUp3;
    @Bind(R.id.iv_clean_3)
    public ImageView ivClean3;
    @Bind(R.id.ll_up3)
    public LinearLayout llUp3;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.tv_img_num)
    public TextView tvImgNum;

    /**
     * Built in `initAdapter` from `themeModels`; `submitReport` reads its data to find the checked
     * reason.
     */
    public JubaoItemAdapter adapter;
    /**
     * Filled in `initParam`, which must run before `initAdapter` hands this list to the adapter.
     */
    public List<RoomThemeModel> themeModels;

    /**
     * Slot i here matches slot i in uploadViews, cleanViews and upLayouts, and an empty url marks
     * a free slot. Four entries are created for three image slots. The fourth holds a name only
     * briefly, when an upload arrives with no free slot and is sent for deletion.
     */
    public List<ImgUrlModel> imgUrlModels = new ArrayList<>();
    /**
     * Indexed in step with `upLayouts`. A visible clean view is what the upload callback treats as
     * a filled slot.
     */
    public List<ImageView> uploadViews, cleanViews;
    public List<LinearLayout> upLayouts;

    /**
     * Sent as "r_wowo_id" when the form is submitted.
     */
    public String targetWowoId = "";
    /**
     * Number of filled slots, shown as "n/3". It rises on each upload that fills a slot and falls, never
     * below 0, on each removal.
     */
    public int imgCount = 0;

    @Override
    public void initAdapter() {
        adapter = new JubaoItemAdapter(mContext, themeModels);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
                goPoint("home_click_comment_jubao_save");

            }
        });
        // Gives each slot its own remove handler. `finalI` copies the loop index so the listener
        // can capture it.
        for (int i = 0; i < cleanViews.size(); i++) {
            int finalI = i;
            cleanViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cleanViews.get(finalI).setVisibility(View.GONE);
                    // This call must come before the url is cleared on the next line, because
                    // `postPictureFile` reads the name at `finalI`. In the other order an empty
                    // name would be sent.
                    postPictureFile(finalI);
                    imgUrlModels.get(finalI).setUrl("");
                    uploadViews.get(finalI).setImageResource(R.drawable.report_btn_ic_img);
                    // For example, with two images shown, removing one gives `imgCount` 1 and the
                    // label "1/3".
                    imgCount--;
                    if (imgCount < 0) {
                        imgCount = 0;
                    }
                    tvImgNum.setText(imgCount + "/3");
                }
            });
        }

        // Every slot opens the same picker. Which slot receives the image is decided later, in the
        // 1002 callback, not by the slot that was tapped.
        for (int i = 0; i < uploadViews.size(); i++) {
            uploadViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilsHelper.pickImage(mContext, SELECT_PHOTO);
                    goPoint("home_click_comment_jubao_addPhoto");
                }
            });
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends every name still held, so leaving the screen discards its uploads. The
                // screen finishes at once, without waiting for the reply.
                postPictureFile(999);
                finish();
            }
        });
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, twelve typed characters show "（12/300）"; the count is shown only,
                // and input length is not limited here.
                tvTextNum.setText("（" + s.length() + "/300）");
            }
        });
    }

    // 999 sends all uploaded images, any other value only the image at that position
    private void postPictureFile(int img_position) {
        HashMap<String, String> params = getBaseParams();
        String img_name = "";
        // For example, slots holding "a", "", "c", "" give "a###c", and with no images the name
        // sent is "".
        if (img_position == 999) {

            List<ImgUrlModel> imgModels = new ArrayList<>();

            for (int i = 0; i < imgUrlModels.size(); i++) {
                if (!StringUtils.isEmpty(imgUrlModels.get(i).getUrl())) {
                    imgModels.add(imgUrlModels.get(i));
                }
            }
            for (int i = 0; i < imgModels.size(); i++) {
                if (!StringUtils.isEmpty(imgModels.get(i).getUrl())) {
                    img_name += imgModels.get(i).getUrl();
                    if (i != imgModels.size() - 1) {
                        img_name += "###";
                    }
                }
            }
        } else {
            // Positions 0 to 2 are the visible slots; 3 is used only for an upload that found no
            // free slot.
            img_name = imgUrlModels.get(img_position).getUrl();
        }
        params.put("file_name", img_name + "");
        // Request 9999 has no case in `parseResponse` or `onSuccess`, so its reply only closes the
        // loading dialog there.
        startHttp("POST", InterfaceAddress.deleteIconUrl, params, 9999);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String bakStr) throws IOException {
                // Both request codes parse the reply as `ApiStringResponse`; any other code yields
                // null.
                switch (requestCode) {
                    case 1002: {
                        return JSON.parseObject(bakStr, ApiStringResponse.class);
                    }
                    case 1003: {
                        return JSON.parseObject(bakStr, ApiStringResponse.class);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object responseData) {
                // Runs for every request code, before the branch on it.
                closeLoadingDialog();

                switch (requestCode) {
                    case 1002:
                        ApiStringResponse resp = (ApiStringResponse) responseData;
                        if (resp != null) {
                            // The result string is the stored file name that the later submit and
                            // delete requests send back.
                            if (resp.isSuccessed() && !TextUtils.isEmpty(resp.getResult())) {
                                boolean placed = false;
                                // A slot is free when its clean view is not visible. For example,
                                // with slots 0 and 1 filled, slot 2 takes the image; it is the
                                // last, so no further layout is revealed.
                                for (int i = 0; i < uploadViews.size(); i++) {
                                    boolean isContinue = false;
                                    if (cleanViews.get(i).getVisibility() != View.VISIBLE) {
                                        imgCount++;
                                        tvImgNum.setText(imgCount + "/3");
                                        placed = true;
                                        imgUrlModels.get(i).setUrl(resp.getResult());
                                        loadImage(resp.getResult(), uploadViews.get(i));
                                        cleanViews.get(i).setVisibility(View.VISIBLE);
                                        if (i != uploadViews.size() - 1) {
                                            // Reveals the next slot's layout, so the slots appear
                                            // one after another as they are filled.
                                            upLayouts.get(i + 1).setVisibility(View.VISIBLE);
                                        }
                                        isContinue = true;
                                    } else {
                                        isContinue = false;
                                    }
                                    if (isContinue) {
                                        break;
                                    }
                                }
                                if (!placed) {
                                    // No free slot: the spare fourth entry carries the name so it
                                    // is sent for deletion.
                                    imgUrlModels.get(3).setUrl(resp.getResult());
                                    postPictureFile(3);
                                    imgUrlModels.get(3).setUrl("");
                                }
                            }
                            // Shown whenever a reply was parsed, whether or not the upload
                            // succeeded.
                            showToast(resp.getMsg());
                        }

                        break;
                    case 1003:
                        ResponseMessage resp1 = (ApiStringResponse) responseData;
                        if (resp1 != null) {
                            // On success the screen closes; on failure the server message is
                            // appended to the failure text.
                            if (resp1.isSuccessed()) {
                                showToast(getStrRes(R.string.jubaochenggong));
                                finish();
                            } else {
                                showToast(mContext.getStrRes(R.string.jubaoshibai_b9ad6670a149da6a82b0140cc13c2b82) + resp1.getMsg());
                            }
                        } else {
                            // Reached when the reply could not be parsed into an object.
                            showToast(getStrRes(R.string.jubaoshibaifuwuduanf));
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int i, Exception e) {
                // Any request that fails, upload, submit or delete, gets the same toast.
                closeLoadingDialog();
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };

    }

    @Override
    public void initParam() {
        // If the extra is absent this is null, and `submitReport`'s `targetWowoId + ""` then sends
        // the text "null".
        targetWowoId = getIntent().getStringExtra("towowoid");

        // The order of these six entries is the order of the grid cells.
        themeModels = new ArrayList<>();
        RoomThemeModel jb1 = new RoomThemeModel(getString(R.string.porn));
        RoomThemeModel jb2 = new RoomThemeModel(getString(R.string.spam));
        RoomThemeModel jb3 = new RoomThemeModel(getString(R.string.violence));
        RoomThemeModel jb4 = new RoomThemeModel(getString(R.string.cheat));
        RoomThemeModel jb5 = new RoomThemeModel(getString(R.string.legal));
        RoomThemeModel jb6 = new RoomThemeModel(getString(R.string.other));

        themeModels.add(jb1);
        themeModels.add(jb2);
        themeModels.add(jb3);
        themeModels.add(jb4);
        themeModels.add(jb5);
        themeModels.add(jb6);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        // The layout must be set and bound before the lists below are built from the bound fields.
        setContentView(R.layout.activity_jubao_page);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);

        // Four entries exist before any upload reply arrives, because `onSuccess` may index up to
        // position 3.
        imgUrlModels.add(new ImgUrlModel(""));
        imgUrlModels.add(new ImgUrlModel(""));
        imgUrlModels.add(new ImgUrlModel(""));
        imgUrlModels.add(new ImgUrlModel(""));

        // Adding in this order ties index i to slot i across all three view lists, which
        // `initListener` and `onSuccess` rely on.
        uploadViews = new ArrayList<>();
        uploadViews.add(ivUp1);
        uploadViews.add(ivUp2);
        uploadViews.add(ivUp3);

        cleanViews = new ArrayList<>();
        cleanViews.add(ivClean1);
        cleanViews.add(ivClean2);
        cleanViews.add(ivClean3);

        upLayouts = new ArrayList<>();
        upLayouts.add(llUp1);
        upLayouts.add(llUp2);
        upLayouts.add(llUp3);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first selected image is uploaded; any others in the list are ignored.
        if (requestCode == SELECT_PHOTO) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<GLImage> glImageList = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (glImageList != null && !glImageList.isEmpty()) {
                    uploadImage(glImageList.get(0).getPath());
                }
            }
        } else if (requestCode == 24578 && data != null) {
            ArrayList<GLImage> glImageList = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
            if (glImageList != null && !glImageList.isEmpty()) {
                uploadImage(glImageList.get(0).getPath());
            }
        }
    }

    /**
     * Shows the loading dialog; the upload reply arrives in `mCallback` under 1002, where the
     * dialog is closed.
     */
    private void uploadImage(String path) {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        startUploadPic(InterfaceAddress.uploadUrl, params, new File(path), 1002);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sends the first checked reason's name, or "" if none is checked, together with the typed
     * text and the joined image names.
     */
    private void submitReport() {

        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("r_wowo_id", targetWowoId + "");
        String cause = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isIscheck()) {
                cause = adapter.getData().get(i).getName();
                break;
            }
        }
        params.put("cause", cause);
        params.put("info", etInfo.getText().toString());
        List<ImgUrlModel> imgModels = new ArrayList<>();

        for (int i = 0; i < imgUrlModels.size(); i++) {
            if (!StringUtils.isEmpty(imgUrlModels.get(i).getUrl())) {
                imgModels.add(imgUrlModels.get(i));
            }
        }
        String img_name = "";
        // Joins names the same way as `postPictureFile`. For example, "a" and "c" become "a###c".
        for (int i = 0; i < imgModels.size(); i++) {
            if (!StringUtils.isEmpty(imgModels.get(i).getUrl())) {
                img_name += imgModels.get(i).getUrl();
                if (i != imgModels.size() - 1) {
                    img_name += "###";
                }
            }
        }
        params.put("imgs", img_name + "");
        startHttp("POST", InterfaceAddress.userReportUrl, params, 1003);
    }

    /**
     * Holds one uploaded file name per slot, where an empty string marks the slot as free.
     */
    public static class ImgUrlModel extends BaseModel {

        public String url;

        public ImgUrlModel(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
