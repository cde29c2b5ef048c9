/*
 * Generated view binder for HRoomListFragment: bind finds R.id.rv_normal in source and casts it
 * into rvNormal, and unbind sets that field back to null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HRoomListFragment$$ViewBinder<T extends HRoomListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_normal, "field 'rvNormal'");
    // findRequiredView fails with the quoted field description if the layout lacks this id, so a
    // missing list view surfaces at bind time.
    target.rvNormal = finder.castView(view, R.id.rv_normal, "field 'rvNormal'");
  }

  @Override
  public void unbind(T target) {
    target.rvNormal = null;
  }
}
