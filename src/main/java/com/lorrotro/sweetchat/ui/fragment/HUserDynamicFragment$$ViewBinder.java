/*
 * Binds the FrameLayout with id Fl_Layout into HUserDynamicFragment.FlLayout, throwing if the
 * layout lacks that id, and nulls the field again on unbind.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HUserDynamicFragment$$ViewBinder<T extends HUserDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Fl_Layout, "field 'FlLayout'");
    target.FlLayout = finder.castView(view, R.id.Fl_Layout, "field 'FlLayout'");
  }

  @Override
  public void unbind(T target) {
    target.FlLayout = null;
  }
}
