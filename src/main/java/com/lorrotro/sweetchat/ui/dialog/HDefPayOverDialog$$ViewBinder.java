/*
 * Attaches the views of a HDefPayOverDialog layout to the dialog's public fields, and detaches
 * them again. bind looks up fourteen ids in source through the finder, casts each match to its
 * field's declared type and stores it on target. unbind sets the same fourteen fields back to
 * null. bind must run before the dialog uses any of these fields, and after unbind they all read
 * null.
 */
package com.lorrotro.sweetchat.ui.dialog;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HDefPayOverDialog$$ViewBinder<T extends HDefPayOverDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If source lacks an id, findRequiredView fails and its message
   * includes the quoted field text, and castView fails the same way when the view it finds is not
   * of the field's type. The layout and these fields must therefore stay in step.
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
    target.btnOk = finder.castView(finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'"), R.id.btn_ok, "field 'btnOk'");
    target.llBtnOnMic = finder.castView(finder.findRequiredView(source, R.id.ll_btn_on_mic, "field 'llBtnOnMic'"), R.id.ll_btn_on_mic, "field 'llBtnOnMic'");
    target.btnMicUp = finder.castView(finder.findRequiredView(source, R.id.btn_mic_up, "field 'btnMicUp'"), R.id.btn_mic_up, "field 'btnMicUp'");
    target.btnNoMicOk = finder.castView(finder.findRequiredView(source, R.id.btn_no_mic_ok, "field 'btnNoMicOk'"), R.id.btn_no_mic_ok, "field 'btnNoMicOk'");
    target.llBtnNoMic = finder.castView(finder.findRequiredView(source, R.id.ll_btn_no_mic, "field 'llBtnNoMic'"), R.id.ll_btn_no_mic, "field 'llBtnNoMic'");
    target.rlAll = finder.castView(finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
  }

  /**
   * Clears every field that bind set, so the target keeps no references to the views of its
   * layout. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.btnOk = null;
    target.llBtnOnMic = null;
    target.btnMicUp = null;
    target.btnNoMicOk = null;
    target.llBtnNoMic = null;
    target.rlAll = null;
  }
}
