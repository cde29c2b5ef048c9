/*
 * Binds the message tab fragment's indicator, view pager and add-friend row by resource id, and
 * nulls them on unbind. Each view is required, so the layout must contain all three ids, and each
 * is cast to the type of its field.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTabMsgFragment$$ViewBinder<T extends HTabMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.msg_vp_id, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.msg_vp_id, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.add_friend_liear_id, "field 'mAddFriendRel'");
    target.mAddFriendRel = finder.castView(view, R.id.add_friend_liear_id, "field 'mAddFriendRel'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mAddFriendRel = null;
  }
}
