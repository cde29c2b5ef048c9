/*
 * Binds the friend-request row and its DropFake badge from the inflated header view passed in as
 * source, and clears both on unbind.
 */
package com.lorrotro.sweetchat.msg.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.view.DropFake;

public class HFriendNewFragment$HeadViewHolder$$ViewBinder<T extends HFriendNewFragment.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.friend_apply_liear_id, "field 'mFriendApplyLiear'");
    target.mFriendApplyLiear = (RelativeLayout) finder.castView(view, R.id.friend_apply_liear_id, "field 'mFriendApplyLiear'");
    view = finder.findRequiredView(source, R.id.friend_add_number_tip, "field 'mDropFake'");
    target.mDropFake = (DropFake) finder.castView(view, R.id.friend_add_number_tip, "field 'mDropFake'");
  }

  /**
   * The fragment's ButterKnife.unbind(this) looks up the binder for the fragment class, so it does
   * not run this holder's unbind.
   */
  @Override public void unbind(T target) {
    target.mFriendApplyLiear = null;
    target.mDropFake = null;
  }
}
