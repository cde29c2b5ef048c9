/*
 * Wires the views of HFriendSelectActivity's layout to its public fields and clears them again.
 * bind looks up each id in source, converts it to the field's declared type and assigns it. unbind
 * sets the same ten fields back to null, so the activity's view fields are null again until the
 * next bind.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HFriendSelectActivity$$ViewBinder<T extends HFriendSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field text is
    // what its error names; castView then converts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLayout'");
    target.mBackLayout = finder.castView(view, R.id.iv_back_btn, "field 'mBackLayout'");
    view = finder.findRequiredView(source, R.id.friend_rv_id, "field 'mFriendRecycler'");
    target.mFriendRecycler = finder.castView(view, R.id.friend_rv_id, "field 'mFriendRecycler'");
    view = finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    target.store_house_ptr_frame = finder.castView(view, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
    target.mGiveFrindToGiftTv = finder.castView(view, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    target.mDefaultNoDataLinear = finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    // vTop and vBg are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.give_tv_title, "field 'giveTvTitle'");
    target.giveTvTitle = finder.castView(view, R.id.give_tv_title, "field 'giveTvTitle'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
    target.defaultNoDataTvId = finder.castView(view, R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, one for one.
    target.mBackLayout = null;
    target.mFriendRecycler = null;
    target.store_house_ptr_frame = null;
    target.mGiveFrindToGiftTv = null;
    target.mDefaultNoDataLinear = null;
    target.vTop = null;
    target.vBg = null;
    target.giveTvTitle = null;
    target.titleLayout = null;
    target.defaultNoDataTvId = null;
  }
}
