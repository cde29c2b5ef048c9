/*
 * Collects a verification form made of two text fields, sent as true_name and card_id, and three
 * pictures, then uploads them together. initView creates three empty image slots and three view
 * lists in the same order, and initListener wires each slot's pick, clear and info views to its
 * index. Picking stores that index in selectedIndex and opens a single-image picker, and
 * onActivityResult writes the chosen path into that slot. Submitting checks every field and slot,
 * compresses the pictures on a background thread and uploads them under flag 1002. The network
 * callback parses and reports the reply.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.friend.entity.ShareImgModel;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.activity.HImageGridActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.DefaultImagePickerOption;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.utils.FileUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HShimingActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.et_name)
    public EditText etName;
    @Bind(R.id.et_id)
    public EditText etId;
    @Bind(R.id.iv_up_1)
    public ImageView ivUp1;
    @Bind(R.id.ll_info_1)
    public LinearLayout llInfo1;
    @Bind(R.id.iv_clean_1)
    public ImageView ivClean1;
    @Bind(R.id.ll_up_1)
    public LinearLayout llUp1;
    @Bind(R.id.iv_up_2)
    public ImageView ivUp2;
    @Bind(R.id.ll_info_2)
    public LinearLayout llInfo2;
    @Bind(R.id.iv_clean_2)
    public ImageView ivClean2;
    @Bind(R.id.ll_up_2)
    public LinearLayout llUp2;
    @Bind(R.id.iv_up_3)
    public ImageView ivUp3;
    @Bind(R.id.ll_info_3)
    public LinearLayout llInfo3;
    @Bind(R.id.iv_clean_3)
    public ImageView ivClean3;
    @Bind(R.id.ll_up_3)
    public LinearLayout llUp3;
    @Bind(R.id.tv_btn_ok)
    public TextView tvBtnOk;

    /**
     * Holds one entry per picture slot, created with empty paths in initView. An empty path means
     * the slot has no picture yet, which both the clear button and submitAuthentication depend on.
     */
    public List<ShareImgModel> images = new ArrayList<>();
    public List<ImageView> upViews;
    public List<ImageView> cleanViews;
    public List<LinearLayout> infoLayouts;

    private static final int REQUEST_CODE_IMAGE = 24577;


    /**
     * Index of the slot waiting for a picker result. The value 999 means none: it lies outside
     * 0..2, so onActivityResult ignores a result that arrives while it is set.
     */
    public int selectedIndex = 999;

    @Override
    public void initValue() {
    }

    @Override
    public void initListener() {
        tvBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.logLongTagged("xxx","111111111111111");
                // Only the two text fields are checked here; the three picture slots are checked
                // in submitAuthentication.
                if (StringUtils.isEmpty(etName.getText().toString())||StringUtils.isEmpty(etId.getText().toString())){
                    HShimingActivity.this.showToast(getStrRes(R.string.qingbuquanxinxihouti));
                    return;
                }
                submitAuthentication();
            }
        });

        // Each listener captures its own copy of the index, so slot i's button always acts on
        // position i of every list.
        for (int i = 0; i < cleanViews.size(); i++) {
            final int finalI = i;
            cleanViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns the slot to its empty state: the path becomes empty again and the
                    // placeholder frame comes back. The info layout is shown again so the slot can
                    // be picked anew.
                    cleanViews.get(finalI).setVisibility(View.GONE);
                    images.get(finalI).setPath("");
                    upViews.get(finalI).setImageResource(R.drawable.img_me_certification_framing);
                    infoLayouts.get(finalI).setVisibility(View.VISIBLE);
                }
            });
        }

        // Both the picture and the info layout of a slot open the same picker, since both context
        // getters return mContext. They differ only in the view that receives the tap.
        for (int i = 0; i < upViews.size(); i++) {
            final int finalI = i;
            upViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedIndex = finalI;
                    startImagePicker(getPickerContext(HShimingActivity.this), REQUEST_CODE_IMAGE);
                }
            });
        }

        for (int i = 0; i < infoLayouts.size(); i++) {
            final int finalI = i;
            infoLayouts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedIndex = finalI;
                    startImagePicker(getInfoPickerContext(HShimingActivity.this), REQUEST_CODE_IMAGE);
                }
            });
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int flag, String result) throws IOException {
                // Only flag 1002, the upload started by submitAuthentication, is parsed; for any
                // other flag the response reaches onSuccess as null.
                switch (flag) {
                    case 1002:
                        return JSON.parseObject(result, ApiStringResponse.class);
                }
                return null;
            }

            @Override
            public void onSuccess(int flag, Object response) {
                closeLoadingDialog();
                switch (flag) {
                    case 1002:
                        ApiStringResponse apiStringResponse = (ApiStringResponse) response;
                        // Three outcomes are handled. On success the screen closes; when the
                        // server reports a failure its message is appended to the error text; when
                        // the response is null a separate server-failure text is shown.
                        if (apiStringResponse!=null){
                            if (apiStringResponse.isSuccessed()) {
                                showToast(getResultToastContext(HShimingActivity.this).getStrRes(R.string.tijiaochenggong_7bceadff9f30371831a982370149c138));
                                finish();
                            } else {
                                showToast(getStrRes(R.string.tijiaoshibai) + apiStringResponse.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.tijiaoshibaifuwuduan));

                        }
                        break;
                }
            }

            @Override
            public void onError(int flag, int statusCode, Exception error) {
                closeLoadingDialog();
                // For the upload flag the pending slot index is reset to the 999 sentinel. The
                // network-failure toast below is shown for every flag.
                switch (flag) {
                    case 1002:
                        selectedIndex = 999;
                        break;
                }
                showToast(getFailureToastContext(HShimingActivity.this).getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shiming);
        ButterKnife.bind(this);
        // Three slots with empty paths, one per picture. Index i here matches index i in upViews,
        // cleanViews and infoLayouts built below.
        images.add(new ShareImgModel(""));
        images.add(new ShareImgModel(""));
        images.add(new ShareImgModel(""));
        upViews = new ArrayList<>();
        upViews.add(ivUp1);
        upViews.add(ivUp2);
        upViews.add(ivUp3);
        cleanViews = new ArrayList<>();
        cleanViews.add(ivClean1);
        cleanViews.add(ivClean2);
        cleanViews.add(ivClean3);
        infoLayouts = new ArrayList<>();
        infoLayouts.add(llInfo1);
        infoLayouts.add(llInfo2);
        infoLayouts.add(llInfo3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // This local list shadows the images field, which is why the slot list is reached
                // through this.images below. Only the first picked item is used, since the picker
                // is limited to one selection.
                ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (images == null) {
                    ToastHelper.showError(HShimingActivity.this, R.string.msg_picker_image_error);
                    return;
                }
                // Also rejects the 999 sentinel, so a result with no pending slot changes nothing.
                if (selectedIndex < 0 || selectedIndex >= this.images.size()) {
                    return;
                }
                this.images.get(selectedIndex).setPath(images.get(0).getPath());
                // After the preview loads, the slot's info layout is hidden and its clear button
                // shown; this is the reverse of the clear listener.
                GlideUtils.loadUrlDefault(mContext, this.images.get(selectedIndex).getPath(), upViews.get(selectedIndex));
                infoLayouts.get(selectedIndex).setVisibility(View.GONE);
                cleanViews.get(selectedIndex).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The pending slot index survives recreation, for example if the activity is rebuilt while
        // the picker is open, so the later result still lands in the right slot.
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("selectedIndex", 999);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedIndex", selectedIndex);
    }

    public final void submitAuthentication() {
        final HashMap params = getBaseParams();
        // Copies the slots in order and stops at the first empty one. For example, if slot 1 is
        // empty, the loop breaks at i=1, isOk is false and nothing is sent.
        final List<ShareImgModel> images = new ArrayList<>();
        boolean isOk = true;
        for (int i = 0; i < this.images.size(); i++) {
            if (StringUtils.isEmpty(this.images.get(i).getPath())) {
                isOk = false;
                break;
            }
            images.add(this.images.get(i));
        }
        if (!isOk) {
            showToast(getStrRes(R.string.xinxibuquanqinganyao));
            return;
        }
        // The user id and both text fields go into the same parameter map as the uploaded files.
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("true_name", etName.getText().toString());
        params.put("card_id", etId.getText().toString());
        showLoadingDialog();
        // Compression and the upload call run off the main thread; the loading dialog shown above
        // is closed on each early exit and on any exception.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> files = new ArrayList<File>();

                    for (int i = 0; i < images.size(); i++) {
                        if(images.get(i) != null) {
                            if (!TextUtils.isEmpty(images.get(i).getPath())) {
                                File file = new File(images.get(i).getPath());
                                if (!TextUtils.isEmpty(file.toString())){
                                    String url = file.toString();
                                    File oldFile = new File(url);
                                    LogUtil.logLongTagged("test_file","原图大小为：" + FileUtil.formatFileSize(oldFile.length()));
                                    String type = com.lorrotro.sweetchat.msg.share.FileUtil.getSuffix(url);
                                    // Each picture is compressed to a new file. If the new file's
                                    // path string is empty, the original file is uploaded instead.
                                    File newFile = ImageUtil.compressImageToDp(getCompressContext(HShimingActivity.this), oldFile, type,getImageOptionContext(HShimingActivity.this));//压缩后的文件
                                    LogUtil.logLongTagged("test_file","压缩后大小为：" + FileUtil.formatFileSize(newFile.length()));
                                    if (!TextUtils.isEmpty(newFile.toString())) {
                                        files.add(newFile);
                                    } else {
                                        files.add(oldFile);
                                    }
                                }

                            }
                        }
                    }
                    // With every slot already checked as non-empty this list normally holds three
                    // files; the empty case only shows a toast and stops.
                    if (files.size() <=0){
                        ToastUtils.showShort(getEmptyToastContext(HShimingActivity.this).getStrRes(R.string.qingxianxuanzetupian_86b4e7d47bb774deef606cbe947714b7));
                        closeLoadingDialog();
                        return;
                    }
                    // Flag 1002 ties this upload to the 1002 cases in mCallback, which parse and
                    // report the reply.
                    uploadImages(HShimingActivity.this, InterfaceAddress.uploadIdImageUrl, params, files, 1002);

                } catch (Exception e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                    ToastUtils.showShort(getStrRes(R.string.tijiaoshibai));
                }
            }
        }).start();
    }

    public static void uploadImages(HShimingActivity hShimingActivity, String url, HashMap params, List files, int common_flag_up_photo) {
        hShimingActivity.startMutilImgUploadPic(url, params, files, common_flag_up_photo);

    }

    /**
     * This getter and the six like it below all return the activity's mContext, so every caller
     * uses the same BaseActivity.
     */
    public static BaseActivity getImageOptionContext(HShimingActivity hShimingActivity) {
        return hShimingActivity.mContext;
    }

    public static BaseActivity getEmptyToastContext(HShimingActivity hShimingActivity) {
        return hShimingActivity.mContext;
    }

    public static BaseActivity getCompressContext(HShimingActivity hShimingActivity) {
        return hShimingActivity.mContext;
    }

    public static BaseActivity getFailureToastContext(HShimingActivity hShimingActivity) {
        return hShimingActivity.mContext;
    }

    public static BaseActivity getResultToastContext(HShimingActivity hShimingActivity) {
        return hShimingActivity.mContext;
    }

    public static BaseActivity getInfoPickerContext(HShimingActivity hShimingActivity) {
        return hShimingActivity.mContext;
    }

    public static BaseActivity getPickerContext(HShimingActivity hShimingActivity) {
        return hShimingActivity.mContext;
    }

    public static void startImagePicker(Activity activity, int requestCode) {
        // The picker is set for images only, one item, no multi-select, no crop and a camera
        // option. The option goes onto the shared ImagePicker instance before the grid activity
        // starts.
        ImagePickerOption imagePickerOption = DefaultImagePickerOption.createDefault().setCrop(false);
        imagePickerOption.setPickType(ImagePickerOption.PickType.Image)
                .setMultiMode(false)
                .setSelectMax(1)
                .setShowCamera(true);
        ImagePicker.getInstance().setOption(imagePickerOption);
        Intent intent = new Intent(activity, HImageGridActivity.class);
        intent.putExtra("show_gif", false);
        intent.putExtra("share_img", true);
        // The result comes back to onActivityResult under requestCode, with the picks stored under
        // "extra_result_items".
        activity.startActivityForResult(intent, requestCode);
    }
}
