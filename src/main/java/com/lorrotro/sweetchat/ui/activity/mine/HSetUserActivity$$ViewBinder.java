/*
 * Copies the views of the user settings screen into the public fields of HSetUserActivity, and
 * clears them again. bind finds each id in source through the ButterKnife Finder, casts the view
 * to the field's type and assigns it. unbind sets the same nineteen fields back to null. Both
 * methods must match the @Bind fields of HSetUserActivity, which calls ButterKnife.bind(this)
 * right after it sets its layout.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSetUserActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    // castView converts the found view to the declared field type, for example ImageView for
    // btnBack. A layout element of another type fails here, and the error carries the same field
    // description.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname'");
    target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv_4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday'");
    target.rlBirthday = finder.castView(view, R.id.rl_birthday, "field 'rlBirthday'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.iv_5, "field 'iv5'");
    target.iv5 = finder.castView(view, R.id.iv_5, "field 'iv5'");
    view = finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign'");
    target.rlSign = finder.castView(view, R.id.rl_sign, "field 'rlSign'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop and vBg are declared as plain View, so the found view is assigned without a cast.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'");
    target.rvHead = finder.castView(view, R.id.rv_head, "field 'rvHead'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.rlTop = null;
    target.iv1 = null;
    target.ivIcon = null;
    target.rlHead = null;
    target.tvNickname = null;
    target.iv2 = null;
    target.rlNickname = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvBirthday = null;
    target.iv4 = null;
    target.rlBirthday = null;
    target.tvSign = null;
    target.iv5 = null;
    target.rlSign = null;
    target.vTop = null;
    target.vBg = null;
    target.rvHead = null;
  }
}
