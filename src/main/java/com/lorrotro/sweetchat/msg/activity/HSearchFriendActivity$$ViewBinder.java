/*
 * Connects each view field of a HSearchFriendActivity to the view with the matching layout id, and
 * clears those fields again. bind looks up every id in source through the finder and casts the
 * found view to the field's declared type wherever that type is narrower than View. unbind sets
 * the same thirteen fields back to null, so the target no longer holds its views.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSearchFriendActivity$$ViewBinder<T extends HSearchFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. findRequiredView fails with an error naming
    // the field from its last argument when an id is absent from source, so the layout must
    // contain all thirteen ids.
    View view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop and vBg are declared as plain View, so they are assigned without a cast.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    // castView narrows the found view to the field's type, here ImageView, and reuses the same
    // description so a type mismatch also names the field.
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    target.actionbarSearchLeft = finder.castView(view, R.id.actionbar_search_left, "field 'actionbarSearchLeft'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    target.viewSearchBarContainerRl = finder.castView(view, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_new_open_room, "field 'tvNewOpenRoom'");
    target.tvNewOpenRoom = finder.castView(view, R.id.tv_new_open_room, "field 'tvNewOpenRoom'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.rv_user_request, "field 'rvUserRequest'");
    target.rvUserRequest = finder.castView(view, R.id.rv_user_request, "field 'rvUserRequest'");
    view = finder.findRequiredView(source, R.id.ll_page_request, "field 'llPageRequest'");
    target.llPageRequest = finder.castView(view, R.id.ll_page_request, "field 'llPageRequest'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind set is cleared here, so any use of these fields after unbind sees null.
    target.vTop = null;
    target.vBg = null;
    target.ivClose = null;
    target.tvSearch = null;
    target.actionbarSearchLeft = null;
    target.ivClear = null;
    target.searchEditText = null;
    target.viewSearchBarContainerRl = null;
    target.rlTop = null;
    target.tvNewOpenRoom = null;
    target.llNoData = null;
    target.rvUserRequest = null;
    target.llPageRequest = null;
  }
}
