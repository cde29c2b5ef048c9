/*
 * Binds the ten views of the sign-in dialog layout to the target's public fields, and nulls them
 * on unbind. Each lookup is required, so the layout passed as source must contain every id listed.
 * A missing one ends binding with an error naming the field. castView returns the view typed to
 * its field, such as RecyclerView for rvList, so a layout element of another type fails at this
 * step rather than later.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSignDialog$$ViewBinder<T extends HSignDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sign_day, "field 'tvSignDay'");
    target.tvSignDay = finder.castView(view, R.id.tv_sign_day, "field 'tvSignDay'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.iv_today, "field 'ivToday'");
    target.ivToday = finder.castView(view, R.id.iv_today, "field 'ivToday'");
    view = finder.findRequiredView(source, R.id.tv_today_num, "field 'tvTodayNum'");
    target.tvTodayNum = finder.castView(view, R.id.tv_today_num, "field 'tvTodayNum'");
    view = finder.findRequiredView(source, R.id.tv_continue_sign, "field 'tvContinueSign'");
    target.tvContinueSign = finder.castView(view, R.id.tv_continue_sign, "field 'tvContinueSign'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.iv_go_sign, "field 'ivGoSign'");
    target.ivGoSign = finder.castView(view, R.id.iv_go_sign, "field 'ivGoSign'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  /**
   * Resets all ten fields bound above, so the target keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.tvSignDay = null;
    target.tvToday = null;
    target.ivToday = null;
    target.tvTodayNum = null;
    target.tvContinueSign = null;
    target.rvList = null;
    target.ivGoSign = null;
    target.rlBg = null;
    target.ivClose = null;
    target.rlAll = null;
  }
}
