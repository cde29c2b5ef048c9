/*
 * Binds the fragment's eight view fields from its inflated layout and clears them again. bind must
 * run before any of those fields is read.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe.SwipeFlingAdapterView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * T lets one binder serve HTabBottleFragment and its subclasses, because it only touches fields
 * declared on that class.
 */
public class HTabBottleFragment$$ViewBinder<T extends HTabBottleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView fails bind if the view is absent, and castView fails if the
   * view's type differs from the field. The quoted text names the field in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    target.store_house_ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
    view = finder.findRequiredView(source, R.id.unlike_id, "field 'mUnLikeIv'");
    target.mUnLikeIv = (ImageView) finder.castView(view, R.id.unlike_id, "field 'mUnLikeIv'");
    view = finder.findRequiredView(source, R.id.collect_id, "field 'mCollectIv'");
    target.mCollectIv = (ImageView) finder.castView(view, R.id.collect_id, "field 'mCollectIv'");
    view = finder.findRequiredView(source, R.id.myvoice_liear_id, "field 'mMyVoiceLinear'");
    // The view with id myvoice_liear_id is cast to ImageView, so in the layout it must be an
    // ImageView.
    target.mMyVoiceLinear = (ImageView) finder.castView(view, R.id.myvoice_liear_id, "field 'mMyVoiceLinear'");
    view = finder.findRequiredView(source, R.id.join_id, "field 'mJoinTv'");
    target.mJoinTv = (ImageView) finder.castView(view, R.id.join_id, "field 'mJoinTv'");
    view = finder.findRequiredView(source, R.id.swipe_view, "field 'mSwipeFlingAdapterView'");
    target.mSwipeFlingAdapterView = (SwipeFlingAdapterView) finder.castView(view, R.id.swipe_view, "field 'mSwipeFlingAdapterView'");
    view = finder.findRequiredView(source, R.id.head_circle_id, "field 'mHeadCirleIv'");
    target.mHeadCirleIv = (ImageView) finder.castView(view, R.id.head_circle_id, "field 'mHeadCirleIv'");
    view = finder.findRequiredView(source, R.id.no_data_linear_id, "field 'mNoDataLinear'");
    target.mNoDataLinear = (LinearLayout) finder.castView(view, R.id.no_data_linear_id, "field 'mNoDataLinear'");
  }

  /**
   * Drops every view reference, so the fragment holds no views after unbinding. Reading these
   * fields afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.store_house_ptr_frame = null;
    target.mUnLikeIv = null;
    target.mCollectIv = null;
    target.mMyVoiceLinear = null;
    target.mJoinTv = null;
    target.mSwipeFlingAdapterView = null;
    target.mHeadCirleIv = null;
    target.mNoDataLinear = null;
  }
}
