/*
 * Binds the fragment's two views by id: bind finds the required views rv_normal and
 * srl_refresh_layout in the source, casts them and stores them in rvNormal and srlRefreshLayout,
 * and unbind sets both fields back to null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HExtRoomListFragment$$ViewBinder<T extends HExtRoomListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_normal, "field 'rvNormal'");
    target.rvNormal = finder.castView(view, R.id.rv_normal, "field 'rvNormal'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvNormal = null;
    target.srlRefreshLayout = null;
  }
}
