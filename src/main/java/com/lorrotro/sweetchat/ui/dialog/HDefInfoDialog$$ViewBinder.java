/*
 * Binds the four view fields of HDefInfoDialog to views in its inflated layout, and clears them
 * again. ButterKnife runs bind when the dialog calls ButterKnife.bind and runs unbind from
 * ButterKnife.unbind. Each lookup pairs findRequiredView with castView, so a view that is missing
 * or of the wrong type fails at bind time with a message that names the field.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HDefInfoDialog$$ViewBinder<T extends HDefInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.rl_question, "field 'rlQuestion'");
    target.rlQuestion = finder.castView(view, R.id.rl_question, "field 'rlQuestion'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the dialog's references to the destroyed view tree, so these fields
    // read null until the next bind.
    target.magicIndicator = null;
    target.rlQuestion = null;
    target.idStickynavlayoutViewpager = null;
    target.rlAll = null;
  }
}
