/*
 * Binds the seven views of the main tab fragment to its fields and clears them again. bind looks
 * up each view by resource id in the given source, casts it to the field's type and stores it on
 * the target. unbind nulls the same fields, so code that can run after the view is gone must
 * null-check them.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTabMainFragment$$ViewBinder<T extends HTabMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    // castView converts to whatever type the target field declares (MagicIndicator here), so a
    // field whose type does not match the view in the layout fails at this point, not later.
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    target.actionbarSearchLeft = finder.castView(view, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    view = finder.findRequiredView(source, R.id.view_createroom_tv, "field 'viewCreateroomTv'");
    target.viewCreateroomTv = finder.castView(view, R.id.view_createroom_tv, "field 'viewCreateroomTv'");
    view = finder.findRequiredView(source, R.id.ll_createroom, "field 'llCreateroom'");
    target.llCreateroom = finder.castView(view, R.id.ll_createroom, "field 'llCreateroom'");
    view = finder.findRequiredView(source, R.id.rl_title_main, "field 'rlTitleMain'");
    target.rlTitleMain = finder.castView(view, R.id.rl_title_main, "field 'rlTitleMain'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.actionbarSearchLeft = null;
    target.viewCreateroomTv = null;
    target.llCreateroom = null;
    target.rlTitleMain = null;
    target.llTitle = null;
    target.idStickynavlayoutViewpager = null;
  }
}
