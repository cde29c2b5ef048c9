/*
 * Copies the rv_contribution_list and tv_no views from the layout into the rvContributionList and
 * tvNo fields on bind, failing if either is absent. Both fields are set back to null on unbind.
 */
package com.lorrotro.sweetchat.ui.fragment.guard;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HContributionListFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.guard.HContributionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_contribution_list, "field 'rvContributionList'");
    target.rvContributionList = finder.castView(view, R.id.rv_contribution_list, "field 'rvContributionList'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
  }

  @Override
  public void unbind(T target) {
    target.rvContributionList = null;
    target.tvNo = null;
  }
}
