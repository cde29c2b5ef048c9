/*
 * Binds HEggResultDialog's six views. bind finds each id in the inflated layout as a required view
 * and casts it into its public field, failing if an id is absent; unbind nulls all six. castView
 * casts to the field's own type, so the view with id tv_define lands in an ImageView field and
 * must be an ImageView for the cast to succeed.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HEggResultDialog$$ViewBinder<T extends HEggResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'");
    target.tvDiamond = finder.castView(view, R.id.tv_diamond, "field 'tvDiamond'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.fl_ten, "field 'flTen'");
    target.flTen = finder.castView(view, R.id.fl_ten, "field 'flTen'");
    view = finder.findRequiredView(source, R.id.tv_define, "field 'tvDefine'");
    target.tvDefine = finder.castView(view, R.id.tv_define, "field 'tvDefine'");
  }

  /**
   * Reached through ButterKnife.unbind in the dialog's onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvDiamond = null;
    target.rlOne = null;
    target.rvList = null;
    target.flTen = null;
    target.tvDefine = null;
  }
}
