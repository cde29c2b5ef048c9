/*
 * Runs a feedback screen where the user types report text, counted against 300 on screen, attaches
 * up to four images and submits them. initView gathers the four slot widgets into lists indexed 0
 * to 3 alongside imgUrls, and the listeners and network callback address all of them by that same
 * index. Tapping a slot stores it in selectedIndex and opens the picker, and onActivityResult
 * uploads the chosen file as request 1002, whose success stores the returned URL in that slot and
 * reveals the next one. Submitting sends the text, the contact and the '###'-joined URLs as
 * request 1003, while clearing a slot or leaving sends uploaded file names to a delete address.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HReportActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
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
    @Bind(R.id.iv_up_4)
    public ImageView ivUp4;
    @Bind(R.id.iv_clean_4)
    public ImageView ivClean4;
    @Bind(R.id.ll_up_4)
    public LinearLayout llUp4;
    @Bind(R.id.et_id)
    public EditText etId;
    /**
     * Filled in initView so that index i in ivUps, ivCleans and llUps refers to the same slot as
     * imgUrls.get(i); every listener depends on that alignment.
     */
    public List<ImageView> ivUps;
    public List<ImageView> ivCleans;
    public List<LinearLayout> llUps;
    // 999 means no upload slot is currently waiting for an image
    public int selectedIndex = 999;
    /**
     * One entry per slot, where an empty URL means the slot has no uploaded image. Entries are
     * only blanked and never removed, so the indices stay fixed.
     */
    public List<HJuBaoActivity.ImgUrlModel> imgUrls = new ArrayList<>();

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // The layout and the binding must come before the lists below are built, because the lists
        // capture the bound field values.
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // Four blank entries, one per slot, so imgUrls.get(index) is valid for index 0 to 3 before
        // anything is uploaded.
        imgUrls.add(new HJuBaoActivity.ImgUrlModel(""));
        imgUrls.add(new HJuBaoActivity.ImgUrlModel(""));
        imgUrls.add(new HJuBaoActivity.ImgUrlModel(""));
        imgUrls.add(new HJuBaoActivity.ImgUrlModel(""));
        ivUps = new ArrayList<>();
        ivUps.add(ivUp1);
        ivUps.add(ivUp2);
        ivUps.add(ivUp3);
        ivUps.add(ivUp4);
        ivCleans = new ArrayList<>();
        ivCleans.add(ivClean1);
        ivCleans.add(ivClean2);
        ivCleans.add(ivClean3);
        ivCleans.add(ivClean4);
        llUps = new ArrayList<>();
        llUps.add(llUp1);
        llUps.add(llUp2);
        llUps.add(llUp3);
        llUps.add(llUp4);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the report text is required; the contact and the images may be empty.
                if (!StringUtils.isEmpty(etInfo.getText().toString())) {
                    submitReport();
                } else {
                    showToast(getStrRes(R.string.fankuineirongbudewei));
                }
            }
        });
        // When a slot is cleared, postImages reads that slot's URL, so it must run before setUrl
        // blanks it, or the delete request would carry an empty file name. The slot's container
        // stays visible: only the clear icon hides and the add-image icon returns.
        for (int i = 0; i < ivCleans.size(); i++) {
            final int index = i;
            ivCleans.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postImages(index);
                    ivCleans.get(index).setVisibility(View.GONE);
                    imgUrls.get(index).setUrl("");
                    ivUps.get(index).setImageResource(R.drawable.ic_chatroom_pop_homepage_more_report_addimage);
                }
            });
        }
        for (int i = 0; i < ivUps.size(); i++) {
            final int index = i;
            ivUps.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while another slot's pick or upload is pending, because
                    // selectedIndex is the only record of which slot the result belongs to.
                    if (selectedIndex == 999) {
                        selectedIndex = index;
                        // SELECT_PHOTO: image picker request code
                        UtilsHelper.pickImage(mContext, SELECT_PHOTO);
                    }
                }
            });
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving sends every URL still held in imgUrls for deletion before the screen
                // closes.
                postImages(999);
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
                // The count is recomputed from the full text on each change, so pasting or
                // deleting keeps it exact; for example, 12 characters shows 12/300.
                tvTextNum.setText(s.length() + "/300");
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int what, String result) throws IOException {
                // 1002: picture upload, 1003: report submission
                switch (what) {
                    // Both request codes parse into the same ApiStringResponse type; any other
                    // code, including the 9999 delete request, yields null here.
                    case 1002:
                        return JSON.parseObject(result, ApiStringResponse.class);
                    case 1003:
                        return JSON.parseObject(result, ApiStringResponse.class);
                }
                return null;
            }

            @Override
            public void onSuccess(int what, Object result) {
                closeLoadingDialog();
                switch (what) {
                    case 1002:
                        ApiStringResponse response = (ApiStringResponse) result;
                        if (null != response) {
                            if (response.isSuccessed() && !TextUtils.isEmpty(response.getResult())) {
                                // A successful upload puts the returned URL into the pending slot,
                                // loads its thumbnail, shows the clear icon and reveals the next
                                // slot. For example, an upload into slot 1 shows llUps.get(2),
                                // while slot 3, the last, reveals nothing.
                                imgUrls.get(selectedIndex).setUrl(response.getResult());
                                loadImage(response.getResult(), ivUps.get(selectedIndex));
                                ivCleans.get(selectedIndex).setVisibility(View.VISIBLE);
                                if (selectedIndex != (ivUps.size() - 1)) {
                                    llUps.get(selectedIndex + 1).setVisibility(View.VISIBLE);
                                }
                                selectedIndex = 999;
                            }
                            // The server message is shown and the slot is released whether or not
                            // the upload succeeded, so a failed upload leaves the slot empty and
                            // tappable again.
                            showToast(response.getMsg());
                            selectedIndex = 999;
                        }
                        break;
                    case 1003:
                        // On success the screen closes. A failed result appends the server message
                        // to the failure text, and a null result shows a separate failure message.
                        ResponseMessage response2 = (ApiStringResponse) result;
                        if (null != response2) {
                            if (response2.isSuccessed()) {
                                showToast(mContext.getStrRes(R.string.tijiaochenggong_7bceadff9f30371831a982370149c138));
                                finish();
                            } else {
                                showToast(getStrRes(R.string.tijiaoshibai) + response2.getMsg());
                            }
                        } else {
                            showToast(getStrRes(R.string.tijiaoshibaifuwuduan));
                        }
                        break;
                }
            }

            @Override
            public void onError(int what, int responseCode, Exception exception) {
                closeLoadingDialog();
                // Only a failed upload releases the pending slot; a failed submission leaves the
                // screen as it is so the user can retry.
                if (what == 1002) {
                    selectedIndex = 999;
                }
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_1f2c959e095f1972f7b4a5f1474d4977));
            }
        };
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Uploads the file at path with the base parameters under request 1002. The loading dialog
     * shown here is closed in onSuccess or onError.
     */
    public final void uploadPic(String path) {
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        startUploadPic(InterfaceAddress.uploadUrl, params, new File(path), 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the picker's result for a slot. A cancel, missing data or an empty selection
        // releases selectedIndex; otherwise only the first picked image is uploaded.
        if (requestCode == SELECT_PHOTO) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) data
                        .getSerializableExtra("extra_result_items");
                if (null == images || images.isEmpty()) {
                    selectedIndex = 999;
                    return;
                }
                uploadPic(images.get(0).getPath());
            } else {
                selectedIndex = 999;
            }
        } else if (requestCode == 24578) {
            if (data != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) data
                        .getSerializableExtra("extra_result_items");
                if (null == images || images.isEmpty()) {
                    return;
                }
                uploadPic(images.get(0).getPath());
            }
        }
    }

    public final void submitReport() {
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        // The report carries the user's wowo_id, the text, the contact field and the image URLs.
        params.put("wowo_id", mUser.getWowo_id());
        params.put("info", etInfo.getText().toString());
        params.put("contact", etId.getText().toString());
        List<HJuBaoActivity.ImgUrlModel> imgModel = new ArrayList<>();
        // Non-empty URLs are collected first so that gaps between slots vanish. For example, URLs
        // a, empty, c, empty produce imgs "a###c", and no images give an empty string.
        for (int i = 0; i < imgUrls.size(); i++) {
            if (!StringUtils.isEmpty(imgUrls.get(i).getUrl())) {
                imgModel.add(imgUrls.get(i));
            }
        }
        String imgs = "";
        for (int i = 0; i < imgModel.size(); i++) {
            if (!StringUtils.isEmpty(imgModel.get(i).getUrl())) {
                imgs += imgModel.get(i).getUrl();
                // The separator goes only between items, never after the last one.
                if (i != imgModel.size() - 1) {
                    imgs += "###";
                }
            }
        }
        params.put("imgs", imgs);
        startHttp("POST", InterfaceAddress.feedbackUrl, params, 1003);
    }

    // index 999 sends every uploaded image, otherwise only the one at index
    public final void postImages(int index) {
        HashMap params = getBaseParams();
        String fileName;
        // The bulk case builds the same '###'-joined list as submitReport; with no uploaded
        // images, file_name is the empty string.
        if (index == 999) {
            List<HJuBaoActivity.ImgUrlModel> imgModel = new ArrayList<>();
            for (int i = 0; i < imgUrls.size(); i++) {
                if (!StringUtils.isEmpty(imgUrls.get(i).getUrl())) {
                    imgModel.add(imgUrls.get(i));
                }
            }
            String imgs = "";
            for (int i = 0; i < imgModel.size(); i++) {
                if (!StringUtils.isEmpty(imgModel.get(i).getUrl())) {
                    imgs += imgModel.get(i).getUrl();
                    if (i != imgModel.size() - 1) {
                        imgs += "###";
                    }
                }
            }
            fileName = imgs;
        } else {
            // For a single slot the URL is sent as it is, which is empty if the slot held nothing.
            fileName = imgUrls.get(index).getUrl();
        }
        params.put("file_name", fileName);
        // Sent under request code 9999, which mCallback's cases do not handle, and without a
        // loading dialog, so the caller carries on at once.
        startHttp("POST", InterfaceAddress.deleteIconUrl, params, 9999);
    }
}
