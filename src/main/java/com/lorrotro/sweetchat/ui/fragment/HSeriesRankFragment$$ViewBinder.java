/*
 * Finds the rank list and refresh layout views by id in the given source, casts them into the
 * series fragment's two fields, and clears both on unbind.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HSeriesRankFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.HSeriesRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if either id is missing from source, so the layout must contain
    // both.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  /**
   * Nulls both fields, after which srlRefreshLayout is null for any callback that arrives later.
   */
  @Override public void unbind(T target) {
    target.rvList = null;
    target.srlRefreshLayout = null;
  }
}
