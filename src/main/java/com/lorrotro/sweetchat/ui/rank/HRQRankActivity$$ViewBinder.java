/*
 * Binds four views of an inflated layout to the activity's public fields by resource id, and
 * clears those fields again on unbind, so it can only run once the layout is in place.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRQRankActivity$$ViewBinder<T extends HRQRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so all four
    // ids must exist in the layout; castView then casts to each field's declared type.
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp'");
    target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's references to the views after unbinding.
    target.rlClose = null;
    target.magicIndicator = null;
    target.idStickynavlayoutViewpager = null;
    target.rlHelp = null;
  }
}
