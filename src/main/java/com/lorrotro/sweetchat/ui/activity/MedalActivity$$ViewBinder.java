/*
 * Binds MedalActivity's six public view fields from its layout with ButterKnife. Each view is
 * found by id and, except for the two plain View fields, cast to the field's type. unbind clears
 * the same six fields.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class MedalActivity$$ViewBinder<T extends MedalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field name in the message. vTop
    // and vBg are plain View fields, so they are stored without castView.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.fl_interval, "field 'flInterval'");
    target.flInterval = finder.castView(view, R.id.fl_interval, "field 'flInterval'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    // rvList must be a RecyclerView in the layout, or castView throws at bind time.
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override public void unbind(T target) {
    target.vTop = null;
    target.vBg = null;
    target.ivBack = null;
    target.rlTop = null;
    target.flInterval = null;
    target.rvList = null;
  }
}
