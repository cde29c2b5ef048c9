/*
 * ButterKnife binder for HRotateInviteDialog. bind looks up the list, the confirm and cancel texts
 * and the root layout in the inflated view and stores them in the dialog's @Bind fields.
 * findRequiredView fails if an id is absent from the layout. unbind sets the same four fields back
 * to null, so the dialog must call ButterKnife.bind before using any of them.
 */
package com.lorrotro.sweetchat.room.rotate.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRotateInviteDialog$$ViewBinder<T extends HRotateInviteDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"),R.id.rv_list,"field 'rvList'");
    target.tvDetermine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine'"),R.id.tv_determine,"field 'tvDetermine'");
    target.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"),R.id.tv_cancel,"field 'tvCancel'");
    target.llAll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_all, "field 'llAll'"),R.id.ll_all,"field 'llAll'");
  }

  @Override
  public void unbind(T target) {
    target.rvList=null;
    target.tvDetermine=null;
    target.tvCancel=null;
    target.llAll=null;
  }
}
