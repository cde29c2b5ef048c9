/*
 * Fills the thirteen view fields of the rank header holder from the given source view, each found
 * by id and cast to its field's type. unbind sets the same thirteen fields back to null. The left
 * side (icon, tag, nickname, LinearLayout, RelativeLayout) is bound first, then the right side in
 * the same order, and last ivGxLevelIcon, ivNo1 and tvQinmiNum.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HQmRankFragment$HeadViewHolder$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.HQmRankFragment.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup uses findRequiredView, which throws if the id is absent from source. The
    // head_qm layout that HeadViewHolder is built from must therefore contain all thirteen ids.
    view = finder.findRequiredView(source, R.id.iv_icon_left, "field 'ivIconLeft'");
    // castView casts to the field's declared type. A view of a different class under this id fails
    // here with the field description, not later when the field is used.
    target.ivIconLeft = (ImageView) finder.castView(view, R.id.iv_icon_left, "field 'ivIconLeft'");
    view = finder.findRequiredView(source, R.id.tv_tag_left, "field 'tvTagLeft'");
    target.tvTagLeft = (TextView) finder.castView(view, R.id.tv_tag_left, "field 'tvTagLeft'");
    view = finder.findRequiredView(source, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    target.tvLeftNickname = (TextView) finder.castView(view, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    // The right-hand lookups mirror the left-hand ones in the same order, so a field added to one
    // side needs its twin added in the matching place.
    view = finder.findRequiredView(source, R.id.iv_icon_right, "field 'ivIconRight'");
    target.ivIconRight = (ImageView) finder.castView(view, R.id.iv_icon_right, "field 'ivIconRight'");
    view = finder.findRequiredView(source, R.id.tv_tag_right, "field 'tvTagRight'");
    target.tvTagRight = (TextView) finder.castView(view, R.id.tv_tag_right, "field 'tvTagRight'");
    view = finder.findRequiredView(source, R.id.tv_right_nickname, "field 'tvRightNickname'");
    target.tvRightNickname = (TextView) finder.castView(view, R.id.tv_right_nickname, "field 'tvRightNickname'");
    view = finder.findRequiredView(source, R.id.ll_top_right, "field 'llTopRight'");
    target.llTopRight = (LinearLayout) finder.castView(view, R.id.ll_top_right, "field 'llTopRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // The last three fields belong to neither side. They come after both blocks, in the same order
    // as their declarations in HeadViewHolder.
    view = finder.findRequiredView(source, R.id.iv_gx_level_icon, "field 'ivGxLevelIcon'");
    target.ivGxLevelIcon = (ImageView) finder.castView(view, R.id.iv_gx_level_icon, "field 'ivGxLevelIcon'");
    view = finder.findRequiredView(source, R.id.iv_no1, "field 'ivNo1'");
    target.ivNo1 = (ImageView) finder.castView(view, R.id.iv_no1, "field 'ivNo1'");
    view = finder.findRequiredView(source, R.id.tv_qinmi_num, "field 'tvQinmiNum'");
    target.tvQinmiNum = (TextView) finder.castView(view, R.id.tv_qinmi_num, "field 'tvQinmiNum'");
  }

  /**
   * Clears all thirteen fields in the order they were bound, so the holder keeps no reference to
   * the header views once unbound.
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
