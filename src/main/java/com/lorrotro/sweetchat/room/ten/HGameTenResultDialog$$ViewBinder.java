/*
 * Attaches the twelve views of the result dialog's layout to the dialog's public fields, and
 * releases them again. bind looks up each id in source and casts the view to the field's declared
 * type. A layout that lacks any of these ids, or holds one under a different view type, therefore
 * fails at bind time rather than later. unbind sets all twelve fields to null, so the dialog's
 * view references are unusable until it is bound again.
 */
package com.lorrotro.sweetchat.room.ten;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGameTenResultDialog$$ViewBinder<T extends HGameTenResultDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only feed the failure messages. Lookup uses the id alone.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivHelp = finder.castView((View) finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'"), R.id.iv_help, "field 'ivHelp'");
    target.ivClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    target.tvTop = finder.castView((View) finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'"), R.id.tv_top, "field 'tvTop'");
    target.ivPoint = finder.castView((View) finder.findRequiredView(source, R.id.iv_point, "field 'ivPoint'"), R.id.iv_point, "field 'ivPoint'");
    target.ivNumTwo = finder.castView((View) finder.findRequiredView(source, R.id.iv_num_two, "field 'ivNumTwo'"), R.id.iv_num_two, "field 'ivNumTwo'");
    target.ivNumOne = finder.castView((View) finder.findRequiredView(source, R.id.iv_num_one, "field 'ivNumOne'"), R.id.iv_num_one, "field 'ivNumOne'");
    target.ivNumThree = finder.castView((View) finder.findRequiredView(source, R.id.iv_num_three, "field 'ivNumThree'"), R.id.iv_num_three, "field 'ivNumThree'");
    target.ivNumFour = finder.castView((View) finder.findRequiredView(source, R.id.iv_num_four, "field 'ivNumFour'"), R.id.iv_num_four, "field 'ivNumFour'");
    target.rlNum = finder.castView((View) finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'"), R.id.rl_num, "field 'rlNum'");
    target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.llGold = finder.castView((View) finder.findRequiredView(source, R.id.ll_gold, "field 'llGold'"), R.id.ll_gold, "field 'llGold'");
  }

  /**
   * Reached from the dialog's dismiss through ButterKnife.unbind, so all these fields are null
   * once the dialog has been dismissed.
   */
  @Override public void unbind(T target) {
    target.ivHelp = null;
    target.ivClose = null;
    target.tvTop = null;
    target.ivPoint = null;
    target.ivNumTwo = null;
    target.ivNumOne = null;
    target.ivNumThree = null;
    target.ivNumFour = null;
    target.rlNum = null;
    target.tvCenter = null;
    target.tvNum = null;
    target.llGold = null;
  }
}
