/*
 * ButterKnife binder for HRotateStartDialog. bind looks up the two arrow images, the count text
 * and the confirm and cancel texts in the inflated view and stores them in the dialog's @Bind
 * fields. findRequiredView fails if an id is missing, and castView reports the field name if a
 * view has the wrong type. unbind sets all five fields back to null, so they are only usable
 * between bind and unbind.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRotateStartDialog$$ViewBinder<T extends HRotateStartDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivPokerStartNumLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_poker_start_num_left, "field 'ivPokerStartNumLeft'"),R.id.iv_poker_start_num_left,"field 'ivPokerStartNumLeft'");
    target.tvPokerStartNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_poker_start_num, "field 'tvPokerStartNum'"),R.id.tv_poker_start_num,"field 'tvPokerStartNum'");
    target.tvDetermine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine'"),R.id.tv_determine,"field 'tvDetermine'");
    target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"),R.id.tv_cancel,"field 'tvCancel'");
    target.ivPokerStartNumRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_poker_start_num_right, "field 'ivPokerStartNumRight'"),R.id.iv_poker_start_num_right,"field 'ivPokerStartNumRight'");
  }

  @Override
  public void unbind(T target) {
    target.ivPokerStartNumLeft=null;
    target.tvPokerStartNum=null;
    target.tvDetermine=null;
    target.tvCancel=null;
    target.ivPokerStartNumRight=null;
  }
}
