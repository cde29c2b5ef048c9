/*
 * Shows a grid of PhotoModel entries, and each row displays exactly one of its three views. An
 * entry whose isAdd is "1" shows the tv_edit text, which opens UserHeadActivity from the stored
 * activity. Any other entry shows its image with 4 dp rounding. When editType is not "1", tapping
 * that image reports the row's position to the UserPhotoCallBack. Call setCallBack and setEditType
 * before rows are bound, because convert reads both fields only while binding.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.UserPhotoCallBack;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.ui.activity.UserHeadActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class UserPhotoChangeAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {

    public BaseActivity mActivity;
    public String editType;
    public UserPhotoCallBack callBack;

    public UserPhotoChangeAdapter(BaseActivity mActivity) {
        super(R.layout.item_user_photo_change);
        this.mActivity = mActivity;
    }

    public void setCallBack(UserPhotoCallBack callBack){
        this.callBack = callBack;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoModel item) {
        // The position is read when the row is bound, not when it is clicked, so the remove
        // listener below reports the row's place as of its last bind.
        int mPosition = helper.getAdapterPosition();
        TextView tv_edit = helper.getView(R.id.tv_edit);
        ImageView iv_add = helper.getView(R.id.iv_add);
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        // Each branch sets the visibility of all three views because holders are recycled.
        // Otherwise a holder last used for the other kind of entry would keep its old views
        // showing.
        if("1".equals(item.getIsAdd())){
            iv_photo.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
            tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, UserHeadActivity.class);
                        mActivity.startActivity(intent);
                    }
                });
        }else{
            tv_edit.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            iv_photo.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleUrlDefault(mActivity, item.getImg(), iv_photo, SizeUtils.dp2px(4));
            // "1".equals(null) is false, so a null editType also attaches the remove listener.
            // Only an editType of exactly "1" leaves photos without one.
            if(!"1".equals(editType)){
                iv_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is optional; with none set, tapping a photo does nothing.
                        if(callBack!=null){
                            callBack.onPhotoRemove(mPosition);
                        }
                    }
                });
            }

        }

    }
}
