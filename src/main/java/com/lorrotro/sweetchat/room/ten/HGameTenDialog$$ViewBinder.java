/*
 * Binds the views of HGameTenDialog's layout to its fields and releases them again. bind looks up
 * each of the 19 ids in the given source through the finder, casts each view to the field's type
 * and stores it on the target. unbind sets the same 19 fields back to null. HGameTenDialog calls
 * ButterKnife.bind in onCreate and ButterKnife.unbind in dismiss, so the fields hold views only
 * between those two calls.
 */
package com.lorrotro.sweetchat.room.ten;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGameTenDialog$$ViewBinder<T extends HGameTenDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent from source, findRequiredView fails with an error
   * that quotes the description string, such as "field 'ivPoint'". A layout missing any one of
   * these views therefore stops binding at that line, and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_point, "field 'ivPoint'");
    // castView casts to the declared field type. The id and description are passed only so that a
    // failed cast can name the field it was meant for.
    target.ivPoint = finder.castView(view, R.id.iv_point, "field 'ivPoint'");
    view = finder.findRequiredView(source, R.id.iv_num_two, "field 'ivNumTwo'");
    target.ivNumTwo = finder.castView(view, R.id.iv_num_two, "field 'ivNumTwo'");
    view = finder.findRequiredView(source, R.id.iv_num_one, "field 'ivNumOne'");
    target.ivNumOne = finder.castView(view, R.id.iv_num_one, "field 'ivNumOne'");
    view = finder.findRequiredView(source, R.id.iv_num_three, "field 'ivNumThree'");
    target.ivNumThree = finder.castView(view, R.id.iv_num_three, "field 'ivNumThree'");
    view = finder.findRequiredView(source, R.id.iv_num_four, "field 'ivNumFour'");
    target.ivNumFour = finder.castView(view, R.id.iv_num_four, "field 'ivNumFour'");
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'");
    target.rlNum = finder.castView(view, R.id.rl_num, "field 'rlNum'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.fl_two, "field 'flTwo'");
    target.flTwo = finder.castView(view, R.id.fl_two, "field 'flTwo'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.fl_one, "field 'flOne'");
    target.flOne = finder.castView(view, R.id.fl_one, "field 'flOne'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.fl_three, "field 'flThree'");
    target.flThree = finder.castView(view, R.id.fl_three, "field 'flThree'");
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    // This id is an R.id constant, like on the other lines. It must stay equal to
    // the id of the list view in the inflated layout, or binding fails.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'");
    target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  /**
   * Nulls every field that bind set, so the dialog keeps no references to its views after dismiss.
   * Any code that touches these fields after this call gets null.
   */
  @Override
  public void unbind(T target) {
    target.ivPoint = null;
    target.ivNumTwo = null;
    target.ivNumOne = null;
    target.ivNumThree = null;
    target.ivNumFour = null;
    target.rlNum = null;
    target.tvTwo = null;
    target.flTwo = null;
    target.tvOne = null;
    target.flOne = null;
    target.tvThree = null;
    target.flThree = null;
    target.ivTwo = null;
    target.ivOne = null;
    target.ivThree = null;
    target.tvGo = null;
    target.rvList = null;
    target.ivHelp = null;
    target.ivClose = null;
  }
}
