/*
 * Fills and clears the view fields of a QmRankAdapter.MyViewHolder for ButterKnife. bind looks up
 * each of the fifteen views by resource id in the given source and casts it into the matching
 * field of the target. unbind sets those same fields back to null, so the holder stops referencing
 * its views. bind has to run before any of these fields is read.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class QmRankAdapter$MyViewHolder$$ViewBinder<T extends com.lorrotro.sweetchat.ui.adapter.QmRankAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // source, and castView names the same field when the view's type does not match, so each
        // id must exist in the row layout with the declared type.
        view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
        target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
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
        view = finder.findRequiredView(source, R.id.iv_gx_level_icon, "field 'ivGxLevelIcon'");
        target.ivGxLevelIcon = finder.castView(view, R.id.iv_gx_level_icon, "field 'ivGxLevelIcon'");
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
        view = finder.findRequiredView(source, R.id.tv_qinmi_num, "field 'tvQinmiNum'");
        target.tvQinmiNum = finder.castView(view, R.id.tv_qinmi_num, "field 'tvQinmiNum'");
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
        view = finder.findRequiredView(source, R.id.tv_space, "field 'tvSpace'");
        target.tvSpace = finder.castView(view, R.id.tv_space, "field 'tvSpace'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind set, leaving the holder without view references until it is
        // bound again.
        target.tvIndex = null;
        target.ivIconLeft = null;
        target.tvTagLeft = null;
        target.tvLeftNickname = null;
        target.llTop = null;
        target.rlLeft = null;
        target.ivGxLevelIcon = null;
        target.ivIconRight = null;
        target.tvTagRight = null;
        target.tvRightNickname = null;
        target.llTopRight = null;
        target.rlRight = null;
        target.tvQinmiNum = null;
        target.rlAll = null;
        target.tvSpace = null;

    }
}
