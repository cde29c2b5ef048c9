/*
 * Connects the seven views of the help dialog's layout to the dialog's public fields, and clears
 * them again. bind looks up each id in source and casts the view to the field's declared type.
 * unbind sets the same seven fields back to null, so the dialog must not touch them after that.
 */
package com.lorrotro.sweetchat.room.ten;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGameTenHelpDialog$$ViewBinder<T extends HGameTenHelpDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when source lacks an id, and the quoted field text goes into its
   * message. castView fails when the found view's type does not match the field, so the layout
   * must hold all seven ids with matching view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    target.ivOne = finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'"), R.id.iv_one, "field 'ivOne'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    target.rlAll = finder.castView((View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'"), R.id.rl_all, "field 'rlAll'");
    target.ivThree = finder.castView((View) finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'"), R.id.iv_three, "field 'ivThree'");
    target.ivTwo = finder.castView((View) finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'"), R.id.iv_two, "field 'ivTwo'");
  }

  @Override public void unbind(T target) {
    target.ivClose = null;
    target.ivOne = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.rlAll = null;
    target.ivThree = null;
    target.ivTwo = null;
  }
}
