/*
 * Binds the rank screen's close button, tab indicator, ViewPager and help button into the
 * activity's public fields, and clears them on unbind. Every view is required, so a layout without
 * one of these ids makes the bind throw.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HFJRankActivity$$ViewBinder<T extends HFJRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
    target.rlClose = (RelativeLayout) finder.castView(view, R.id.rl_close, "field 'rlClose'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = (ViewPager) finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp'");
    target.rlHelp = (RelativeLayout) finder.castView(view, R.id.rl_help, "field 'rlHelp'");
  }

  /**
   * Sets all four fields assigned by bind back to null. After this, the click listeners set in
   * initListener must not be triggered, because they read these fields.
   */
  @Override
  public void unbind(T target) {
    target.rlClose = null;
    target.magicIndicator = null;
    target.idStickynavlayoutViewpager = null;
    target.rlHelp = null;
  }
}
