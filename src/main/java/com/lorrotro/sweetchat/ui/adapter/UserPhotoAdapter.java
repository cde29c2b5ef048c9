/*
 * Shows a user's photos in rows. An item marked isAdd "1" is shown as an add button instead of a
 * photo. Photo rows show the image with 3dp rounded corners, plus an overlay when the row is the
 * selected position. Taps are passed to the UserPhotoCallBack as add or remove events.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.UserPhotoCallBack;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * 用户详情页-照片的adapter
 */
public class UserPhotoAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {


  public UserPhotoCallBack callBack;
  /**
   * Compared with helper.getAdapterPosition() and defaults to 0, so the first row shows the
   * overlay until this changes. Setting it does not redraw anything, so the caller must notify the
   * adapter afterwards.
   */
  public int selectPosition;
  public BaseActivity mActivity;

  public UserPhotoAdapter(BaseActivity activity) {
    super(R.layout.item_user_photo);
    this.mActivity = activity;
  }



  public void setCallBack(UserPhotoCallBack callBack) {
    this.callBack = callBack;
  }

  public void setSelectPosition(int position) {
    selectPosition = position;
  }


  @Override
  public void convert(BaseViewHolder helper, PhotoModel item) {

    // Captured at bind time, so onPhotoRemove receives the position the row had when it was last
    // bound.
    final int adapterPosition = helper.getAdapterPosition();
    final ImageView iv_all = helper.getView(R.id.iv_all);
    ImageView iv_add = helper.getView(R.id.iv_add);
    ImageView iv_photo = helper.getView(R.id.iv_photo);
    if ("1".equals(item.getIsAdd())) {
      // All three views get a visibility in both branches because a recycled row may have shown
      // the other kind of item.
      iv_all.setVisibility(View.GONE);
      iv_photo.setVisibility(View.GONE);
      iv_add.setVisibility(View.VISIBLE);
      iv_add.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // When no callback is set, taps do nothing.
          if (callBack != null) {
            callBack.onPhotoAdd();
          }
        }
      });
    } else {
      iv_add.setVisibility(View.GONE);
      iv_photo.setVisibility(View.VISIBLE);
      if (selectPosition == adapterPosition) {
        iv_all.setVisibility(View.VISIBLE);
      } else {
        iv_all.setVisibility(View.GONE);
      }

      GlideUtils.loadRoundImage(mActivity, item.getImg(),iv_photo,SizeUtils.dp2px(3));

      iv_photo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (callBack != null) {
            callBack.onPhotoRemove(adapterPosition);
          }
        }
      });
    }
  }
}
