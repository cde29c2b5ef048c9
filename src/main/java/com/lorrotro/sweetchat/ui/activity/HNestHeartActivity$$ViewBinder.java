/*
 * Copies views from the inflated layout into the public fields of an HNestHeartActivity, and
 * clears them again later. bind looks up each id in source, casts the view to the field's declared
 * type and assigns it. unbind sets every one of those fields back to null. The activity calls bind
 * through ButterKnife.bind in initView and unbind through ButterKnife.unbind in onDestroy, so bind
 * must run before any field is read.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNestHeartActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HNestHeartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView infers the target type from the field. An id whose view is not an ImageView or
    // TextView therefore fails here, at bind time, rather than at its first use.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'");
    target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
    view = finder.findRequiredView(source, R.id.iv_photo_left, "field 'ivPhotoLeft'");
    target.ivPhotoLeft = finder.castView(view, R.id.iv_photo_left, "field 'ivPhotoLeft'");
    view = finder.findRequiredView(source, R.id.iv_photo_right, "field 'ivPhotoRight'");
    target.ivPhotoRight = finder.castView(view, R.id.iv_photo_right, "field 'ivPhotoRight'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_heart_number, "field 'tvHeartNumber'");
    target.tvHeartNumber = finder.castView(view, R.id.tv_heart_number, "field 'tvHeartNumber'");
    view = finder.findRequiredView(source, R.id.tv_one_number, "field 'tvOneNumber'");
    target.tvOneNumber = finder.castView(view, R.id.tv_one_number, "field 'tvOneNumber'");
    view = finder.findRequiredView(source, R.id.tv_two_number, "field 'tvTwoNumber'");
    target.tvTwoNumber = finder.castView(view, R.id.tv_two_number, "field 'tvTwoNumber'");
    view = finder.findRequiredView(source, R.id.tv_three_number, "field 'tvThreeNumber'");
    target.tvThreeNumber = finder.castView(view, R.id.tv_three_number, "field 'tvThreeNumber'");
    view = finder.findRequiredView(source, R.id.tv_four_number, "field 'tvFourNumber'");
    target.tvFourNumber = finder.castView(view, R.id.tv_four_number, "field 'tvFourNumber'");
    view = finder.findRequiredView(source, R.id.tv_five_number, "field 'tvFiveNumber'");
    target.tvFiveNumber = finder.castView(view, R.id.tv_five_number, "field 'tvFiveNumber'");
    view = finder.findRequiredView(source, R.id.tv_six_number, "field 'tvSixNumber'");
    target.tvSixNumber = finder.castView(view, R.id.tv_six_number, "field 'tvSixNumber'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop and vBg are declared as plain View, so they are assigned directly without castView.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivHelp = null;
    target.ivPhotoLeft = null;
    target.ivPhotoRight = null;
    target.tvRate = null;
    target.tvHeartNumber = null;
    target.tvOneNumber = null;
    target.tvTwoNumber = null;
    target.tvThreeNumber = null;
    target.tvFourNumber = null;
    target.tvFiveNumber = null;
    target.tvSixNumber = null;
    target.vTop = null;
    target.vBg = null;
  }
}
