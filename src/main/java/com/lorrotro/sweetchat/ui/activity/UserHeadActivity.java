/*
 * Shows the album of the user from getSafeUser in a four-column grid, and lets that user reorder,
 * replace, delete and add photos, sending each change to the server. Every network call carries a
 * request code, and parseResponse and onSuccess both switch on that code. A successful upload or
 * delete reloads the list through requestPhotoList. Each load rebuilds originalPhotos, which
 * isOrderChanged compares with the adapter data, while photoIds keeps the ids of the first load so
 * prepareNewPhotos can find photos added since. The back button opens a dialog when the order
 * changed or new photos exist, and otherwise just closes.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.GoldDialogCallBack;
import com.lorrotro.sweetchat.callback.SimpleItemTouchHelperCallback;
import com.lorrotro.sweetchat.callback.UserPhotoCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.PlaceholderEvent;
import com.lorrotro.sweetchat.event.RefreshPhotoWallEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.ui.adapter.UserPhotoDragAdapter;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HGoldTwoDialog;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述:个人主页相册
 */
public class UserHeadActivity extends BaseActivity {

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.btn_back)
    public ImageView btnBack;
    @Bind(R.id.rl_top)
    public RelativeLayout rlTop;
    @Bind(R.id.rv_head)
    public RecyclerView rvHead;
    /**
     * Holds the grid's list; its getData is the current order that isOrderChanged, saveOrder and
     * prepareNewPhotos read.
     */
    public UserPhotoDragAdapter photoAdapter;
    /**
     * Set true by the replace menu item and false by the add tile; onActivityResult uses it to
     * choose between uploadReplacementPhoto and uploadNewPhoto.
     */
    public boolean isReplacing;
    /**
     * Id of the photo chosen for replacement, set in showPhotoOptions and sent as photo_id by
     * uploadReplacementPhoto.
     */
    public String photoId;
    /**
     * Copy of the adapter list from the latest successful load, add tile included, so its size
     * matches the adapter's until the data changes.
     */
    public List<PhotoModel> originalPhotos;
    /**
     * Ids of the first load. It is never rebuilt, so later uploads count as new photos
     * against it in prepareNewPhotos.
     */
    public List<String> photoIds;
    /**
     * URL-encoded JSON array of {img} objects, set by prepareNewPhotos and sent by
     * submitNewPhotos; it is current only right after prepareNewPhotos returns true.
     */
    public String photosJson;
    @Bind(R.id.tv_save)
    public TextView tvSave;
    @Bind(R.id.tv_info_one)
    public TextView tvInfoOne;
    @Bind(R.id.tv_info_two)
    public TextView tvInfoTwo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_head);
        // The layout must be set before ButterKnife.bind, because bind finds the fields' views in
        // it; the register call below pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventUtil.register(this);
        setStatusBarColor(vBg, vTop);
    }

    @Override
    public void initValue() {
        // The reply (code 700307) fills photoAdapter and the info views, so both must exist by the
        // time it arrives.
        requestPhotoList();
    }

    @Override
    public void initAdapter() {
        rvHead.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHead.setHasFixedSize(true);
        photoAdapter = new UserPhotoDragAdapter(mContext);
        photoAdapter.setCallBack(new UserPhotoCallBack() {
            @Override
            public void onPhotoAdd() {
                // Clearing the flag sends the picked image to uploadNewPhoto rather than replacing
                // the photo last chosen from the menu.
                isReplacing = false;
                // SELECT_PHOTO must match the request code handled in onActivityResult.
                UtilsHelper.openPhotoPicker(mContext, SELECT_PHOTO);
            }

            @Override
            public void onPhotoRemove(int position) {
                if (photoAdapter != null) {
                    List<PhotoModel> allData = photoAdapter.getData();
                    // An out-of-range position, or a model whose id is null, opens no menu.
                    if (position < allData.size()) {
                        PhotoModel photoModel = allData.get(position);
                        if (photoModel != null && photoModel.getId() != null) {
                            showPhotoOptions(photoModel.getId());
                        }
                    }
                }
            }
        });
        photoAdapter.bindToRecyclerView(rvHead);
        // Drag handling goes through SimpleItemTouchHelperCallback wrapping this adapter;
        // isOrderChanged and saveOrder read the order back from photoAdapter.getData().
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(photoAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvHead);
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception in the checks below falls through to the catch, which closes the
                // activity.
                try {
                    // 检查排序是否改变
                    if (isOrderChanged()) {
                        // The order check comes first, so when it reports a change only this
                        // dialog appears. Its confirm callback runs no code, while cancel closes
                        // the activity without calling saveOrder.
                        HGoldTwoDialog hGoldTwoDialog = new HGoldTwoDialog(mContext);
                        hGoldTwoDialog.setInfo(getString(R.string.uset_head_save_no));
                        hGoldTwoDialog.setOkText(getString(R.string.yes));
                        hGoldTwoDialog.setCancelText(getString(R.string.dynamic_cancel));
                        hGoldTwoDialog.setCallBack(new GoldDialogCallBack() {

                            @Override
                            public void onGoldConfirm() {
                            }

                            @Override
                            public void onGoldCancel() {
                                UserHeadActivity.this.finish();
                            }
                        });
                        hGoldTwoDialog.show();
                    } else {
                        // 检查是否有新照片
                        if (prepareNewPhotos()) {
                            // The ok button closes without submitting; cancel sends photosJson
                            // through submitNewPhotos, and that reply (700311) closes the activity
                            // on success and on error alike.
                            HGoldTwoDialog hGoldTwoDialog = new HGoldTwoDialog(mContext);
                            hGoldTwoDialog.setInfo(getString(R.string.user_set_gift_wall));
                            hGoldTwoDialog.setOkText(getString(R.string.plate_yes));
                            hGoldTwoDialog.setCancelText(getString(R.string.plate_no));
                            hGoldTwoDialog.setCallBack(new GoldDialogCallBack() {

                                @Override
                                public void onGoldConfirm() {
                                    UserHeadActivity.this.finish();
                                }

                                @Override
                                public void onGoldCancel() {
                                    try {
                                        // If building the request throws, the activity still
                                        // closes.
                                        submitNewPhotos();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        UserHeadActivity.this.finish();
                                    }
                                }
                            });
                            hGoldTwoDialog.show();
                        } else {
                            UserHeadActivity.this.finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UserHeadActivity.this.finish();
                }

            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends nothing when the order is unchanged; a successful save closes the activity
                // through code 700310.
                saveOrder();
            }
        });
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String responseText)
                    throws IOException {
                // Codes 700305, 700309 and 700310 (upload, delete, order save) parse to a string
                // response, and 700307 to a list of PhotoModel. 700311 falls to default, so
                // onSuccess gets null for it and never reads it.
                switch (requestCode) {

                    case 700305:
                    case 700309:
                    case 700310:
                        return JSON.parseObject(responseText, ApiStringResponse.class);

                    case 700307:
                        return JSON.parseObject(responseText,
                                new TypeReference<ApiListResponse<PhotoModel>>() {
                                });


                    default:
                        return null;

                }
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // The loading dialog is closed before any branch runs, whatever the request code.
                closeLoadingDialog();

                switch (requestCode) {
                    case 700307:
                        ApiListResponse<PhotoModel> response = (ApiListResponse<PhotoModel>) result;
                        // A null or failed response leaves the adapter and originalPhotos as they
                        // were; the toast shows the server message, or a fixed string resource
                        // when there is no response.
                        if (response == null || !response.isSuccessed()) {
                            if (response != null) {
                                showToast(response.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                            return;
                        }
                        List<PhotoModel> list = response.getResult();
                        List<PhotoModel> photoModelList = new ArrayList<>();
                        if (list != null) {
                            photoModelList.addAll(list);
                            // The add tile is appended only below seven photos; setHasAdd tells
                            // the adapter whether the list ends with that tile.
                            if (list.size() < 7) {
                                // 创建添加照片模型
                                PhotoModel addModel = new PhotoModel();
                                addModel.setIsAdd("1");
                                photoModelList.add(addModel);
                                photoAdapter.setHasAdd(true);
                            } else {
                                photoAdapter.setHasAdd(false);
                            }

                            // Counts include the add tile. Example: 3 photos plus the tile make 4,
                            // below 5, so tvInfoOne shows; 6 photos plus the tile make 7, so
                            // tvInfoTwo shows; 7 photos with no tile also make 7, so tvInfoTwo
                            // shows; 8 or more hide both.
                            if (photoModelList.size() < 5) {
                                tvInfoTwo.setVisibility(View.GONE);
                                tvInfoOne.setVisibility(View.VISIBLE);

                            } else if (photoModelList.size() < 8) {
                                tvInfoOne.setVisibility(View.GONE);
                                tvInfoTwo.setVisibility(View.VISIBLE);
                            } else {
                                tvInfoTwo.setVisibility(View.GONE);
                                tvInfoOne.setVisibility(View.GONE);
                            }


                            // 记录初始照片ID
                            if (photoIds == null) {
                                photoIds = new ArrayList<>();
                                for (PhotoModel p: list){
                                    // The ids are stored as strings through concatenation, to
                                    // match the String ids that prepareNewPhotos looks up with
                                    // contains.
                                    photoIds.add(""+p.getId());
                                }
                            }
                        } else {
                            // A null list still leaves photoIds as an empty list, so
                            // prepareNewPhotos can run, and the grid holds only the add tile.
                            if (photoIds == null) {
                                photoIds = new ArrayList<>();
                            }
                            // 创建添加照片模型
                            PhotoModel addModel = new PhotoModel();
                            addModel.setIsAdd("1");
                            photoModelList.add(addModel);
                            photoAdapter.setHasAdd(true);
                        }

                        // 保存原始顺序
                        originalPhotos = new ArrayList<>(photoModelList);
                        // originalPhotos is a distinct ArrayList, so changes made to the list
                        // passed to setNewData do not reach it.
                        photoAdapter.setNewData(photoModelList);
                        break;
                    case 700305:
                    case 700309:
                        ApiStringResponse response1 = (ApiStringResponse) result;
                        // Reloading replaces originalPhotos with the server's order, so an unsaved
                        // reorder drops out of the comparison.
                        if (response1 != null && response1.isSuccessed()) {
                            // 重新加载照片列表以获取最新数据
                            requestPhotoList();
                            //刷新照片墙
                            EventUtil.post(new RefreshPhotoWallEvent());
                        } else {
                            if (response1 != null) {
                                showToast(response1.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        }
                        break;

                    case 700310:
                        ApiStringResponse response2 = (ApiStringResponse) result;
                        if (response2 != null && response2.isSuccessed()) {
                            // Once the order is saved, RefreshPhotoWallEvent is posted and the
                            // activity closes.
                            EventUtil.post(new RefreshPhotoWallEvent());
                            UserHeadActivity.this.finish();
                        } else {
                            if (response2 != null) {
                                showToast(response2.getMsg());
                            } else {
                                showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                            }
                        }
                        break;

                    case 700311:
                        // result is null here because parseResponse has no case for 700311; the
                        // activity closes whatever the server answered.
                        UserHeadActivity.this.finish();
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int error, Exception e) {
                // A failed new-photo submit still closes the activity; any other failure closes
                // the loading dialog and shows the fixed error string, leaving the screen open.
                if (requestCode == 700311) {
                    UserHeadActivity.this.finish();
                } else {
                    closeLoadingDialog();
                    showToast(mContext.getStrRes(R.string.songlishibaibingweik_923343411bb878f262ecdd443c91e219));
                }
            }
        };
    }

    /**
     * 请求照片列表接口
     */
    public final void requestPhotoList() {
        HashMap requestParams = getBaseParams();
        // The same user id goes in as both wowo_id and to_wowo_id, so the list requested is the
        // user's own.
        requestParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        requestParams.put("to_wowo_id", mContext.getSafeUser().getWowo_id());

        startHttp("POST",
                InterfaceAddress.suitDetailUrl, requestParams,
                700307);
    }

    /**
     * 上传替换照片接口
     */
    public final void uploadReplacementPhoto(String path) {
        // Replacement and new uploads share code 700305, so both end in the same reload; only
        // photo_id separates this request from uploadNewPhoto's.
        showLoadingDialog(false);
        // 上传替换的照片
        HashMap rQuest = getBaseParams();
        rQuest.put("wowo_id", mContext.getSafeUser().getWowo_id());
        rQuest.put("type", "user_photo");
        rQuest.put("photo_id", photoId);
        // 上传文件
        File f = new File(path);
        startUploadPic(InterfaceAddress.uploadUrl, rQuest, f, 700305);
    }

    /**
     * 请求删除接口
     */
    public final void requestDeletePhoto(String photoId) {
        // Unlike the uploads, no loading dialog opens here; success (700309) reloads the list and
        // posts RefreshPhotoWallEvent.
        HashMap requestParams = getBaseParams();
        requestParams.put("wowo_id", mContext.getSafeUser().getWowo_id());
        requestParams.put("id", photoId);

        startHttp("POST",
                InterfaceAddress.deletePhotoWallUrl, requestParams,
                700309);
    }

    /**
     * 显示照片操作选项
     */
    public final void showPhotoOptions(String photoId) {
        HBottomDialog dialog = new HBottomDialog(mContext);
        dialog.buildDialog();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouch(true);

        // Replace stores the id in the field for the upload after the picker returns, while delete
        // sends the id captured by this call at once, with no confirmation step.
        dialog.addItem(getStrRes(R.string.msg_tv_image), HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        isReplacing = true;
                        UserHeadActivity.this.photoId = photoId;
                        UtilsHelper.openPhotoPicker(mContext, SELECT_PHOTO);
                    }
                });

        dialog.addItem(getStrRes(R.string.delete), HBottomDialog.SheetItemColor.Blue,
                new HBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        requestDeletePhoto(photoId);
                    }
                });

        dialog.show();
    }

    /**
     * 占位订阅方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void placeholderEvent(PlaceholderEvent placeholderEvent) {

    }

    /**
     * 上传新照片接口
     */
    public final void uploadNewPhoto(String path) {
        showLoadingDialog(false);
        // 上传新照片
        HashMap rQuest = getBaseParams();
        rQuest.put("wowo_id", mContext.getSafeUser().getWowo_id());
        rQuest.put("type", "user_photo");

        // 上传文件
        File f = new File(path);
        // Same parameters as uploadReplacementPhoto apart from photo_id, which is left out.
        startUploadPic(InterfaceAddress.uploadUrl, rQuest, f, 700305);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO) {
            // Code SELECT_PHOTO requires RESULT_OK. Only the first picked image is uploaded.
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<GLImage> imageList = (ArrayList<GLImage>) data
                        .getSerializableExtra("extra_result_items");
                if (imageList != null && !imageList.isEmpty()) {
                    GLImage item = imageList.get(0);
                    // 上传图片
                    if (isReplacing) {
                        uploadReplacementPhoto(item.getPath());
                    } else {
                        uploadNewPhoto(item.getPath());
                    }
                }
            }
        } else if (requestCode == 24578) {
            if (data != null) {
                ArrayList<GLImage> imageList = (ArrayList<GLImage>) data
                        .getSerializableExtra("extra_result_items");
                if (imageList != null && !imageList.isEmpty()) {
                    GLImage item = imageList.get(0);
                    // 上传图片
                    if (isReplacing) {
                        uploadReplacementPhoto(item.getPath());
                    } else {
                        uploadNewPhoto(item.getPath());
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields through the generated binder; unregister pairs with the
        // register in initView.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    // 保存排序
    public final void saveOrder() {

        try {
            // 如果顺序改变了
            if (isOrderChanged()) {
                if (photoAdapter != null) {
                    List<PhotoModel> allData = photoAdapter.getData();
                    JSONArray photos = new JSONArray();
                    // index_num is the position in the full adapter list, so a skipped id-less
                    // item still takes up an index. Example: [B, A, tile] gives
                    // [{id:B,index_num:0},{id:A,index_num:1}].
                    for (int i = 0; i < allData.size(); i++) {
                        PhotoModel photoModel = allData.get(i);
                        if (!StringUtils.isEmpty(photoModel.getId())) {
                            JSONObject photo = new JSONObject();
                            photo.put("id", photoModel.getId());
                            photo.put("index_num", i);
                            photos.put(photo);
                        }
                    }
                    HashMap rQuest = getBaseParams();
                    rQuest.put("user_id", mContext.getSafeUser().getUser_id());

                    // The JSON text is URL-encoded before it goes into the parameter map.
                    rQuest.put("photos", EncodeUtils.urlEncode(photos.toString()));
                    startHttp("POST",
                            InterfaceAddress.updateUserPhotoUrl, rQuest,
                            700310);
                }
            }

        } catch (Exception e) {
            // JSON or other errors are only logged; no request goes out and the screen stays open.
            e.printStackTrace();
        }
    }

    // 检查是否有新添加的照片
    public final boolean prepareNewPhotos() {
        try {
            // Returns false when the first load never succeeded, because photoIds is still null
            // then.
            if (photoIds != null && photoAdapter != null) {
                List<PhotoModel> allData = photoAdapter.getData();
                // The adapter list includes the add tile, which the loop below skips. A photo
                // whose id is not stored counts as new.
                if (!allData.isEmpty()) {
                    JSONArray photos = new JSONArray();
                    for (PhotoModel photoModel: allData){
                        String photoId = photoModel.getId();
                        if (StringUtils.isEmpty(photoId)) {
                            continue; // 跳过无ID的照片（可能是添加占位图）
                        }
                        
                        // 检查是否是初始照片（ID在初始列表中）
                        boolean isInitialPhoto = photoIds.contains(photoId);
                        if (!isInitialPhoto){
                            JSONObject photoJson = new JSONObject();
                            photoJson.put("img", photoModel.getImg());
                            photos.put(photoJson);

                        }
                    }

                    // photosJson is overwritten only when at least one new photo is found;
                    // otherwise it keeps any earlier value.
                    if (photos.length() > 0) {
                        photosJson = EncodeUtils.urlEncode(photos.toString());
                        return true;
                    }

                }

            }
            return false;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void submitNewPhotos() {
        // Sends photosJson as prepareNewPhotos last set it, so this call must follow a
        // prepareNewPhotos call that returned true.
        HashMap rQuest = getBaseParams();
        rQuest.put("user_id", mContext.getSafeUser().getUser_id());
        rQuest.put("photos", photosJson);
        startHttp("POST",
                InterfaceAddress.createPhotoUrl, rQuest,
                700311);
    }

    // 检查顺序是否改变
    public final boolean isOrderChanged() {
        try {
            // With no load yet there is nothing to compare, and that counts as unchanged.
            if (originalPhotos == null || originalPhotos.size() <= 0) {
                return false;
            }

            if (photoAdapter == null) {
                return false;
            }

            List<PhotoModel> currentData = photoAdapter.getData();
            // A size difference, such as a photo added or removed since the load, is reported as
            // unchanged here.
            if (originalPhotos.size() != currentData.size()) {
                return false;
            }

            // Entries whose original id is empty are skipped, and the first id mismatch means the
            // order changed. Example: original [A, B, tile] against current [B, A, tile] compares
            // A with B at index 0 and returns true.
            for (int i = 0; i < originalPhotos.size(); i++) {
                PhotoModel originalPhoto = originalPhotos.get(i);
                PhotoModel currentPhoto = currentData.get(i);

                String originalId = originalPhoto.getId();
                if (StringUtils.isEmpty(originalId)) {
                    continue;
                }

                if (!originalId.equals(currentPhoto.getId())) {
                    return true;
                }
            }

        } catch (Exception e) {
            // An exception is logged and treated as an unchanged order.
            e.printStackTrace();
        }

        return false;
    }
}
