/*
 * Fills the queue dialog's six public view fields from an inflated layout, and nulls them again on
 * unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HLineUpMicDialog$$ViewBinder<T extends HLineUpMicDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: an id absent from source makes findRequiredView fail with a message
   * naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // 首先，找R.id.tv_lineup_num这个View并赋给tvLineupNum
    View view;
    //排麦数量显示
    view = finder.findRequiredView(source, R.id.tv_lineup_num, "field 'tvLineupNum'");
    // castView casts the found view to the field's declared type, so a layout element of a
    // different type fails here.
    target.tvLineupNum = finder.castView(view, R.id.tv_lineup_num, "field 'tvLineupNum'");
    // 找R.id.rv_list这个View并赋给rvList
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    //排麦列表显示
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // 找R.id.tv_btn_lineup这个View并赋给tvBtnLineup
    view = finder.findRequiredView(source, R.id.tv_btn_lineup, "field 'tvBtnLineup'");
    //排麦按钮
    target.tvBtnLineup = finder.castView(view, R.id.tv_btn_lineup, "field 'tvBtnLineup'");
    // 找R.id.ll_no_data这个View并赋给llNoData
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    //显示无数据的布局
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // 找R.id.rl_close这个View并赋给rlClose
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    //弹框关闭按钮
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    // 找R.id.rl_all这个View并赋给rlAll
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  /**
   * Clears all six fields, rlAll included, so the dialog no longer holds the views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    // 在这儿销毁View的引用
    //排麦数量显示
    target.tvLineupNum = null;
    //排麦列表显示
    target.rvList = null;
    //排麦按钮
    target.tvBtnLineup = null;
    //显示无数据的布局
    target.llNoData = null;
    //弹框关闭按钮
    target.rlClose = null;
    target.rlAll = null;
  }
}
