/*
 * Binds the relation fragment's eighteen view fields to views in an inflated layout, and later
 * releases them. bind looks up each view ID in the source, casts the view to the type of the field
 * receiving it, and stores it on the target. unbind sets the same eighteen fields back to null.
 * bind must therefore run before any of these fields is read, and unbind once the views are no
 * longer in use.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The type bound T is the fragment itself, so every assignment below writes directly to that
 * fragment's public fields.
 */
public class HUserelationFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.HUserelationFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when an ID is missing from the source, and the quoted
   * field text appears in that error. castView converts to the type of the field on the left, so a
   * layout view of a different type fails here rather than later when the field is used.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet'");
    target.tvSet = finder.castView(view, R.id.tv_set, "field 'tvSet'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tvTab'");
    target.tvTab = finder.castView(view, R.id.tv_tab, "field 'tvTab'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_relation_quantity, "field 'tvRelationQuantity'");
    target.tvRelationQuantity = finder.castView(view, R.id.tv_relation_quantity, "field 'tvRelationQuantity'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'");
    target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
    view = finder.findRequiredView(source, R.id.ab_test, "field 'abTest'");
    target.abTest = finder.castView(view, R.id.ab_test, "field 'abTest'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.iv_photo_sex, "field 'ivPhotoSex'");
    target.ivPhotoSex = finder.castView(view, R.id.iv_photo_sex, "field 'ivPhotoSex'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    // flTwo is assigned through the same generic cast even though the fragment declares it as a
    // RelativeLayout; the cast target comes from the field type, not from the fl prefix.
    view = finder.findRequiredView(source, R.id.fl_one, "field 'flOne'");
    target.flOne = finder.castView(view, R.id.fl_one, "field 'flOne'");
    view = finder.findRequiredView(source, R.id.fl_two, "field 'flTwo'");
    target.flTwo = finder.castView(view, R.id.fl_two, "field 'flTwo'");
    view = finder.findRequiredView(source, R.id.iv_help_no, "field 'ivHelpNo'");
    target.ivHelpNo = finder.castView(view, R.id.iv_help_no, "field 'ivHelpNo'");
    view = finder.findRequiredView(source, R.id.fl_no_data, "field 'flNoData'");
    target.flNoData = finder.castView(view, R.id.fl_no_data, "field 'flNoData'");
    view = finder.findRequiredView(source, R.id.tv_unfold, "field 'tvUnfold'");
    target.tvUnfold = finder.castView(view, R.id.tv_unfold, "field 'tvUnfold'");
  }

  /**
   * Clears every field that bind set, so the fragment keeps no view references after its view is
   * gone. The fragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.tvSet = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvTab = null;
    target.tvTime = null;
    target.tvRelationQuantity = null;
    target.ivHelp = null;
    target.abTest = null;
    target.ivClose = null;
    target.tvClose = null;
    target.ivPhotoSex = null;
    target.tvNoData = null;
    target.tvToday = null;
    target.flOne = null;
    target.flTwo = null;
    target.ivHelpNo = null;
    target.flNoData = null;
    target.tvUnfold = null;
  }
}
