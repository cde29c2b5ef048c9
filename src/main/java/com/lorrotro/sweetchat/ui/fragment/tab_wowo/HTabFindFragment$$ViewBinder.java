/*
 * Binds the discover fragment's views into its public fields and clears them again on unbind. Each
 * view is looked up with findRequiredView, so a layout without one of these ids makes the bind
 * throw instead of leaving a field null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HTabFindFragment$$ViewBinder<T extends HTabFindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_find_rank, "field 'rvFindRank'");
    target.rvFindRank = (RecyclerView) finder.castView(view, R.id.rv_find_rank, "field 'rvFindRank'");
    view = finder.findRequiredView(source, R.id.rv_find_active, "field 'rvFindActive'");
    target.rvFindActive = (RecyclerView) finder.castView(view, R.id.rv_find_active, "field 'rvFindActive'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  /**
   * Sets to null the same three fields that bind assigned, so the fragment drops its references to
   * the destroyed view hierarchy. After this, any code that touches rvFindRank, rvFindActive or
   * srlRefreshLayout has to check for null first.
   */
  @Override
  public void unbind(T target) {
    target.rvFindRank = null;
    target.rvFindActive = null;
    target.srlRefreshLayout = null;
  }
}
