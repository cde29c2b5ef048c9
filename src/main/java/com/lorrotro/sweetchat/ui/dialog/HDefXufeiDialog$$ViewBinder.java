/*
 * Connects the views of the HDefXufeiDialog layout to that dialog's fields. bind finds ten
 * required ids in source, casts each to its field's type and assigns it, and unbind sets the same
 * ten fields to null. The dialog binds right after inflating its layout in the constructor, so
 * every field can be used from then on.
 */
package com.lorrotro.sweetchat.ui.dialog;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HDefXufeiDialog$$ViewBinder<T extends HDefXufeiDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, makes the lookup fail with the quoted field text in
   * the message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
    target.iv1 = finder.castView(finder.findRequiredView(source, R.id.iv_1, "field 'iv1'"), R.id.iv_1, "field 'iv1'");
    target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv1'"), R.id.tv_1, "field 'tv1'");
    target.iv2 = finder.castView(finder.findRequiredView(source, R.id.iv_2, "field 'iv2'"), R.id.iv_2, "field 'iv2'");
    target.tv2 = finder.castView(finder.findRequiredView(source, R.id.tv_2, "field 'tv2'"), R.id.tv_2, "field 'tv2'");
    target.iv3 = finder.castView(finder.findRequiredView(source, R.id.iv_3, "field 'iv3'"), R.id.iv_3, "field 'iv3'");
    target.tv3 = finder.castView(finder.findRequiredView(source, R.id.tv_3, "field 'tv3'"), R.id.tv_3, "field 'tv3'");
    target.btnXufei = finder.castView(finder.findRequiredView(source, R.id.btn_xufei, "field 'btnXufei'"), R.id.btn_xufei, "field 'btnXufei'");
    target.rlAll = finder.castView(finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.btnXufei = null;
    target.rlAll = null;
  }
}
