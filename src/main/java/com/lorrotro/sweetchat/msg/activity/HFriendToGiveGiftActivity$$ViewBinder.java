/*
 * Attaches the activity's layout views to its public fields and releases them again. bind looks up
 * each view by resource id through the ButterKnife finder. Where the field type is narrower than
 * View, it casts the view before storing it on the target. unbind nulls the same seven fields so
 * the activity no longer holds the views after unbinding.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HFriendToGiveGiftActivity$$ViewBinder<T extends HFriendToGiveGiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field
    // description is what its failure message names. vTop and vBg are plain View fields, so they
    // need no castView step.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.friend_rv_id, "field 'mFriendRecycler'");
    target.mFriendRecycler = (RecyclerView) finder.castView(view, R.id.friend_rv_id, "field 'mFriendRecycler'");
    view = finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    target.store_house_ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    target.mDefaultNoDataLinear = (LinearLayout) finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
  }

  @Override
  public void unbind(T target) {
    // Must clear every field that bind sets. A field bound above but left out here would keep its
    // view referenced after unbind.
    target.vTop = null;
    target.vBg = null;
    target.rlBack = null;
    target.mFriendRecycler = null;
    target.store_house_ptr_frame = null;
    target.tvRight = null;
    target.mDefaultNoDataLinear = null;
  }
}
