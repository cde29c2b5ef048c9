/*
 * Binds the six views of the dialog_poker_croupier layout to the dialog's public fields by id, and
 * clears them again on unbind. Each field is looked up with findRequiredView and then cast to the
 * field's declared type, in the same order as the fields are declared.
 */
package com.lorrotro.sweetchat.room.poker.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPokerCroupierDialog$$ViewBinder<T extends com.lorrotro.sweetchat.room.poker.dialog.HPokerCroupierDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source view, and the "field '...'"
    // text names the field in that error. castView then converts the found view to the type of the
    // field it is assigned to.
    view = finder.findRequiredView(source, R.id.iv_poker_start_num_left, "field 'ivPokerStartNumLeft'");
    target.ivPokerStartNumLeft = finder.castView(view, R.id.iv_poker_start_num_left, "field 'ivPokerStartNumLeft'");
    view = finder.findRequiredView(source, R.id.tv_poker_start_num, "field 'tvPokerStartNum'");
    target.tvPokerStartNum = finder.castView(view, R.id.tv_poker_start_num, "field 'tvPokerStartNum'");
    view = finder.findRequiredView(source, R.id.iv_poker_start_num_right, "field 'ivPokerStartNumRight'");
    target.ivPokerStartNumRight = finder.castView(view, R.id.iv_poker_start_num_right, "field 'ivPokerStartNumRight'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the dialog's references to the inflated views, so the view
    // tree can be freed after unbinding.
    target.ivPokerStartNumLeft = null;
    target.tvPokerStartNum = null;
    target.ivPokerStartNumRight = null;
    target.rvList = null;
    target.tvCancel = null;
    target.tvOk = null;
  }
}
