/*
 * Binds each view field of HFriendApplyListActivity from its layout by resource id, and clears
 * those fields again on unbind. bind looks every view up through the Finder and casts it to the
 * field's declared type. unbind nulls the same eleven fields that bind assigns.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HFriendApplyListActivity$$ViewBinder<T extends HFriendApplyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    target.store_house_ptr_frame = finder.castView(view, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.apply_friend_msg_rv_id, "field 'applyFriendRecy'");
    target.applyFriendRecy = finder.castView(view, R.id.apply_friend_msg_rv_id, "field 'applyFriendRecy'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLinear'");
    target.mBackLinear = finder.castView(view, R.id.iv_back_btn, "field 'mBackLinear'");
    view = finder.findRequiredView(source, R.id.clear_apply_msg_tv_id, "field 'mClearMsg'");
    target.mClearMsg = finder.castView(view, R.id.clear_apply_msg_tv_id, "field 'mClearMsg'");
    // vTop and vBg are declared as plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    target.mDefaultNoDataLinear = finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'mDefaultNoDatTv'");
    target.mDefaultNoDatTv = finder.castView(view, R.id.default_no_data_tv_id, "field 'mDefaultNoDatTv'");
  }

  @Override
  public void unbind(T target) {
    target.store_house_ptr_frame = null;
    target.applyFriendRecy = null;
    target.mBackLinear = null;
    target.mClearMsg = null;
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.mDefaultNoDataLinear = null;
    target.mDefaultNoDatTv = null;
  }
}
