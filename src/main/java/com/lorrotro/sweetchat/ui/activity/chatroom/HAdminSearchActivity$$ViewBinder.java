/*
 * Finds each required view of the admin search screen by its resource id and stores it in the
 * matching field of the activity, casting it when the field is narrower than View. unbind clears
 * the same nine fields, so the activity stops holding those views.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HAdminSearchActivity$$ViewBinder<T extends HAdminSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id, so every id here must exist in the layout that was inflated.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    target.actionbarSearchLeft = finder.castView(view, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    target.viewSearchBarContainerRl = finder.castView(view, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // vTop and vBg are declared as plain View, so the found view is assigned without the cast
    // step.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind set is cleared here, in the same order.
    target.rlBack = null;
    target.actionbarSearchLeft = null;
    target.searchEditText = null;
    target.viewSearchBarContainerRl = null;
    target.tvSearch = null;
    target.rvList = null;
    target.vTop = null;
    target.vBg = null;
    target.rlTitle = null;
  }
}
