/*
 * Binds the list header's views: bind finds the required views rv_2_class and banner in the given
 * source and casts them into the holder's rv2Class and banner fields, and unbind clears both
 * fields to null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HExtRoomListFragment$HeadViewHolder$$ViewBinder<T extends HExtRoomListFragment.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_2_class, "field 'rv2Class'");
    target.rv2Class = finder.castView(view, R.id.rv_2_class, "field 'rv2Class'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    target.rv2Class = null;
    target.banner = null;
  }
}
