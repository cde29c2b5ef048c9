/*
 * Wires the activity's layout views into its public fields and clears them again. bind looks up
 * each id in the source through the finder, casts the view to the field's declared type where
 * needed, and assigns it to the target. unbind sets the same eighteen fields back to null, so the
 * target stops holding the views. bind must run only after a layout containing all of these ids is
 * in place on the source.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import com.lorrotro.sweetchat.R;

public class HKuoTaActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HKuoTaActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: findRequiredView throws with the given description, which names the
   * field, when the id is absent from the source. A layout change that drops any of these ids
   * therefore breaks binding at runtime instead of leaving a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    // castView converts the found view to the field's declared type, for example RelativeLayout
    // for rlBack. A view of another class under this id fails here, with the same field
    // description in the message.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_left_icon, "field 'ivLeftIcon'");
    target.ivLeftIcon = finder.castView(view, R.id.iv_left_icon, "field 'ivLeftIcon'");
    view = finder.findRequiredView(source, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    target.tvLeftNickname = finder.castView(view, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    view = finder.findRequiredView(source, R.id.tv_left_gx, "field 'tvLeftGx'");
    target.tvLeftGx = finder.castView(view, R.id.tv_left_gx, "field 'tvLeftGx'");
    view = finder.findRequiredView(source, R.id.iv_change_gx, "field 'ivChangeGx'");
    target.ivChangeGx = finder.castView(view, R.id.iv_change_gx, "field 'ivChangeGx'");
    view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon'");
    target.ivRightIcon = finder.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'");
    view = finder.findRequiredView(source, R.id.tv_right_nickname, "field 'tvRightNickname'");
    target.tvRightNickname = finder.castView(view, R.id.tv_right_nickname, "field 'tvRightNickname'");
    view = finder.findRequiredView(source, R.id.tv_right_gx, "field 'tvRightGx'");
    target.tvRightGx = finder.castView(view, R.id.tv_right_gx, "field 'tvRightGx'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg'");
    target.tvSendMsg = finder.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'");
    view = finder.findRequiredView(source, R.id.iv_temp1, "field 'ivTemp1'");
    target.ivTemp1 = finder.castView(view, R.id.iv_temp1, "field 'ivTemp1'");
    view = finder.findRequiredView(source, R.id.tv_change_bq, "field 'tvChangeBq'");
    target.tvChangeBq = finder.castView(view, R.id.tv_change_bq, "field 'tvChangeBq'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.rl_change_gx, "field 'rlChangeGx'");
    target.rlChangeGx = finder.castView(view, R.id.rl_change_gx, "field 'rlChangeGx'");
    view = finder.findRequiredView(source, R.id.rl_question, "field 'rlQuestion'");
    target.rlQuestion = finder.castView(view, R.id.rl_question, "field 'rlQuestion'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop and vBg are declared as plain View, so the found view is assigned directly without
    // castView.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. After this call the target's view
   * fields stay unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.rlTitle = null;
    target.ivLeftIcon = null;
    target.tvLeftNickname = null;
    target.tvLeftGx = null;
    target.ivChangeGx = null;
    target.ivRightIcon = null;
    target.tvRightNickname = null;
    target.tvRightGx = null;
    target.etMsg = null;
    target.tvSendMsg = null;
    target.ivTemp1 = null;
    target.tvChangeBq = null;
    target.rvList = null;
    target.rlChangeGx = null;
    target.rlQuestion = null;
    target.vTop = null;
    target.vBg = null;
  }
}
