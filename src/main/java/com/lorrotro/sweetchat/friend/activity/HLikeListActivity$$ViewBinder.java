/*
 * Binds the five views of the likes screen to HLikeListActivity's fields by id, converting each
 * one to its declared type, and unbind sets the same five fields back to null. A missing id fails
 * at bind time through findRequiredView.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HLikeListActivity$$ViewBinder<T extends HLikeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries its field name, so the error for a missing view names that field.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'");
    target.rlToprl = finder.castView(view, R.id.rl_toprl, "field 'rlToprl'");
    view = finder.findRequiredView(source, R.id.rv_one, "field 'rvOne'");
    target.rvOne = finder.castView(view, R.id.rv_one, "field 'rvOne'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlToprl = null;
    target.rvOne = null;
  }
}
