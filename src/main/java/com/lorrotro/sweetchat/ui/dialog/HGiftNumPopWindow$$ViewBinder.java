/*
 * Generated binder that finds the ten quantity text views by id in the popup's content view and
 * assigns them to the matching fields, from tv1000 down to tv1. unbind sets all ten back to null.
 * findRequiredView throws if the layout lacks any of these ids, so the layout and these lookups
 * must change together.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGiftNumPopWindow$$ViewBinder<T extends HGiftNumPopWindow> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by castView, which checks the found view against the field's type
    // and fails with the field name in the message.
    view = finder.findRequiredView(source, R.id.tv_1000, "field 'tv1000'");
    target.tv1000 = finder.castView(view, R.id.tv_1000, "field 'tv1000'");
    view = finder.findRequiredView(source, R.id.tv_999, "field 'tv999'");
    target.tv999 = finder.castView(view, R.id.tv_999, "field 'tv999'");
    view = finder.findRequiredView(source, R.id.tv_399, "field 'tv399'");
    target.tv399 = finder.castView(view, R.id.tv_399, "field 'tv399'");
    view = finder.findRequiredView(source, R.id.tv_177, "field 'tv177'");
    target.tv177 = finder.castView(view, R.id.tv_177, "field 'tv177'");
    view = finder.findRequiredView(source, R.id.tv_99, "field 'tv99'");
    target.tv99 = finder.castView(view, R.id.tv_99, "field 'tv99'");
    view = finder.findRequiredView(source, R.id.tv_70, "field 'tv70'");
    target.tv70 = finder.castView(view, R.id.tv_70, "field 'tv70'");
    view = finder.findRequiredView(source, R.id.tv_30, "field 'tv30'");
    target.tv30 = finder.castView(view, R.id.tv_30, "field 'tv30'");
    view = finder.findRequiredView(source, R.id.tv_10, "field 'tv10'");
    target.tv10 = finder.castView(view, R.id.tv_10, "field 'tv10'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
  }

  @Override
  public void unbind(T target) {
    target.tv1000 = null;
    target.tv999 = null;
    target.tv399 = null;
    target.tv177 = null;
    target.tv99 = null;
    target.tv70 = null;
    target.tv30 = null;
    target.tv10 = null;
    target.tv5 = null;
    target.tv1 = null;
  }
}
