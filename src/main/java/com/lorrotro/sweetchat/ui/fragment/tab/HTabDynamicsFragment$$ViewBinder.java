/*
 * Looks up four required views in a source by ID, casts each to the type of the matching
 * HTabDynamicsFragment field and stores it there, and unbind later clears those same fields to
 * null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTabDynamicsFragment$$ViewBinder<T extends HTabDynamicsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the ID is absent, so a layout missing
    // any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.msg_vp_id, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.msg_vp_id, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rl_fabu, "field 'rlFabu'");
    target.rlFabu = finder.castView(view, R.id.rl_fabu, "field 'rlFabu'");
    view = finder.findRequiredView(source, R.id.title_rel_id, "field 'titleRelId'");
    target.titleRelId = finder.castView(view, R.id.title_rel_id, "field 'titleRelId'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views it had bound.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.rlFabu = null;
    target.titleRelId = null;
  }
}
