/*
 * Binds the views of the verification screen to the matching fields of an HShimingActivity and
 * clears them again. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets every one of those same fields
 * back to null. The fields are public so that this class can write them directly.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Type parameter T keeps the binder usable for HShimingActivity or any subclass, since it only
 * touches fields that the base class declares.
 */
public class HShimingActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.mine.HShimingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and its error names the quoted
    // field. So a layout lacking any of these seventeen ids stops binding at that view instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
    target.etId = finder.castView(view, R.id.et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.iv_up_1, "field 'ivUp1'");
    target.ivUp1 = finder.castView(view, R.id.iv_up_1, "field 'ivUp1'");
    view = finder.findRequiredView(source, R.id.ll_info_1, "field 'llInfo1'");
    target.llInfo1 = finder.castView(view, R.id.ll_info_1, "field 'llInfo1'");
    view = finder.findRequiredView(source, R.id.iv_clean_1, "field 'ivClean1'");
    target.ivClean1 = finder.castView(view, R.id.iv_clean_1, "field 'ivClean1'");
    view = finder.findRequiredView(source, R.id.ll_up_1, "field 'llUp1'");
    target.llUp1 = finder.castView(view, R.id.ll_up_1, "field 'llUp1'");
    view = finder.findRequiredView(source, R.id.iv_up_2, "field 'ivUp2'");
    target.ivUp2 = finder.castView(view, R.id.iv_up_2, "field 'ivUp2'");
    view = finder.findRequiredView(source, R.id.ll_info_2, "field 'llInfo2'");
    target.llInfo2 = finder.castView(view, R.id.ll_info_2, "field 'llInfo2'");
    view = finder.findRequiredView(source, R.id.iv_clean_2, "field 'ivClean2'");
    target.ivClean2 = finder.castView(view, R.id.iv_clean_2, "field 'ivClean2'");
    view = finder.findRequiredView(source, R.id.ll_up_2, "field 'llUp2'");
    target.llUp2 = finder.castView(view, R.id.ll_up_2, "field 'llUp2'");
    view = finder.findRequiredView(source, R.id.iv_up_3, "field 'ivUp3'");
    target.ivUp3 = finder.castView(view, R.id.iv_up_3, "field 'ivUp3'");
    view = finder.findRequiredView(source, R.id.ll_info_3, "field 'llInfo3'");
    target.llInfo3 = finder.castView(view, R.id.ll_info_3, "field 'llInfo3'");
    view = finder.findRequiredView(source, R.id.iv_clean_3, "field 'ivClean3'");
    target.ivClean3 = finder.castView(view, R.id.iv_clean_3, "field 'ivClean3'");
    view = finder.findRequiredView(source, R.id.ll_up_3, "field 'llUp3'");
    target.llUp3 = finder.castView(view, R.id.ll_up_3, "field 'llUp3'");
    view = finder.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk'");
    target.tvBtnOk = finder.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all seventeen fields bound above, one for one, so the target no longer holds
    // references to its views after unbinding.
    target.btnBack = null;
    target.rlTitle = null;
    target.etName = null;
    target.etId = null;
    target.ivUp1 = null;
    target.llInfo1 = null;
    target.ivClean1 = null;
    target.llUp1 = null;
    target.ivUp2 = null;
    target.llInfo2 = null;
    target.ivClean2 = null;
    target.llUp2 = null;
    target.ivUp3 = null;
    target.llInfo3 = null;
    target.ivClean3 = null;
    target.llUp3 = null;
    target.tvBtnOk = null;
  }
}
