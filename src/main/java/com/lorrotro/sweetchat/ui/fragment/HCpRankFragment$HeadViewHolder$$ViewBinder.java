/*
 * Fills the thirteen header-view fields of a HeadViewHolder from a view tree and nulls them again
 * on unbind. bind looks up each view by its resource id with findRequiredView, which fails and
 * names the field when the id is absent. castView then assigns the view to the field's type.
 * unbind resets the same fields in the same order, so the holder can be released together with its
 * views.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HCpRankFragment$HeadViewHolder$$ViewBinder<T extends HCpRankFragment.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view passed to the holder's constructor. Every id below must exist in that
   * layout, so removing one from the header layout makes binding fail before any later field is
   * set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Left-side views, which the fragment fills from the top couple's left fields.
    view = finder.findRequiredView(source, R.id.iv_icon_left, "field 'ivIconLeft'");
    target.ivIconLeft = finder.castView(view, R.id.iv_icon_left, "field 'ivIconLeft'");
    view = finder.findRequiredView(source, R.id.tv_tag_left, "field 'tvTagLeft'");
    target.tvTagLeft = finder.castView(view, R.id.tv_tag_left, "field 'tvTagLeft'");
    view = finder.findRequiredView(source, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    target.tvLeftNickname = finder.castView(view, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    // Right-side views mirror the left ones and take the top couple's right fields.
    view = finder.findRequiredView(source, R.id.iv_icon_right, "field 'ivIconRight'");
    target.ivIconRight = finder.castView(view, R.id.iv_icon_right, "field 'ivIconRight'");
    view = finder.findRequiredView(source, R.id.tv_tag_right, "field 'tvTagRight'");
    target.tvTagRight = finder.castView(view, R.id.tv_tag_right, "field 'tvTagRight'");
    view = finder.findRequiredView(source, R.id.tv_right_nickname, "field 'tvRightNickname'");
    target.tvRightNickname = finder.castView(view, R.id.tv_right_nickname, "field 'tvRightNickname'");
    view = finder.findRequiredView(source, R.id.ll_top_right, "field 'llTopRight'");
    target.llTopRight = finder.castView(view, R.id.ll_top_right, "field 'llTopRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // Views shared by the pair, including the level icon and the number text the fragment fills
    // from the top couple.
    view = finder.findRequiredView(source, R.id.iv_gx_level_icon, "field 'ivGxLevelIcon'");
    target.ivGxLevelIcon = finder.castView(view, R.id.iv_gx_level_icon, "field 'ivGxLevelIcon'");
    view = finder.findRequiredView(source, R.id.iv_no1, "field 'ivNo1'");
    target.ivNo1 = finder.castView(view, R.id.iv_no1, "field 'ivNo1'");
    view = finder.findRequiredView(source, R.id.tv_qinmi_num, "field 'tvQinmiNum'");
    target.tvQinmiNum = finder.castView(view, R.id.tv_qinmi_num, "field 'tvQinmiNum'");
  }

  /**
   * Each field added to bind needs a matching null here, or the holder keeps that view after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.ivIconLeft = null;
    target.tvTagLeft = null;
    target.tvLeftNickname = null;
    target.llTop = null;
    target.rlLeft = null;
    target.ivIconRight = null;
    target.tvTagRight = null;
    target.tvRightNickname = null;
    target.llTopRight = null;
    target.rlRight = null;
    target.ivGxLevelIcon = null;
    target.ivNo1 = null;
    target.tvQinmiNum = null;
  }
}
