/*
 * Binds the five view fields of HDefLineUpMicDialog to views in the inflated queue layout, and
 * clears them again. The dialog's constructor calls ButterKnife.bind, which runs bind, and its
 * dismiss calls ButterKnife.unbind, which runs unbind. findRequiredView followed by castView makes
 * a missing or wrongly typed view fail at once, with an error that names the field.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HDefLineUpMicDialog$$ViewBinder<T extends HDefLineUpMicDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lineup_num, "field 'tvLineupNum'");
    target.tvLineupNum = finder.castView(view, R.id.tv_lineup_num, "field 'tvLineupNum'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_btn_lineup, "field 'tvBtnLineup'");
    target.tvBtnLineup = finder.castView(view, R.id.tv_btn_lineup, "field 'tvBtnLineup'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  @Override
  public void unbind(T target) {
    // After this every bound field is null, so code that runs after dismiss finds no views.
    target.tvLineupNum = null;
    target.rlClose = null;
    target.rvList = null;
    target.tvBtnLineup = null;
    target.rlAll = null;
  }
}
