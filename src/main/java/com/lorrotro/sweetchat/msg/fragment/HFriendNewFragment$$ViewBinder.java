/*
 * Binds the four view fields of HFriendNewFragment to views found by id in the given source, and
 * sets them back to null on unbind. Each lookup uses findRequiredView, so a layout missing any of
 * these ids fails at bind time with the quoted field description instead of leaving a null field.
 */
package com.lorrotro.sweetchat.msg.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HFriendNewFragment$$ViewBinder<T extends HFriendNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    // castView checks the found view against the field's type, so an incompatible view class in
    // the layout fails here with the same description.
    target.store_house_ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.friend_offline_rv_id, "field 'mFriendRecycler'");
    target.mFriendRecycler = (RecyclerView) finder.castView(view, R.id.friend_offline_rv_id, "field 'mFriendRecycler'");
    view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
    target.defaultNoDataTvId = (TextView) finder.castView(view, R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'defaultNoDataLinearId'");
    target.defaultNoDataLinearId = (LinearLayout) finder.castView(view, R.id.default_no_data_linear_id, "field 'defaultNoDataLinearId'");
  }

  /**
   * Because unbind nulls these fields, the fragment's stopRefresh has to null-check the frame when
   * a reply arrives after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.store_house_ptr_frame = null;
    target.mFriendRecycler = null;
    target.defaultNoDataTvId = null;
    target.defaultNoDataLinearId = null;
  }
}
