/*
 * Fills and clears the view fields of a CpRankAdapter row holder. bind is reached from
 * ButterKnife.bind(this, view) in the holder's constructor, and ButterKnife finds this class from
 * the holder's class name. For each field, bind looks up the view with the listed id in source,
 * casts it to the field's type and stores it on target. unbind sets all fifteen of those fields
 * back to null, so the holder drops its references to the row's views.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class CpRankAdapter$MyViewHolder$$ViewBinder<T extends CpRankAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in the row view passed as source. findRequiredView fails with the quoted
     * field description when an id is absent. castView fails when the found view is not the
     * field's type, for example if the layout made tv_index an ImageView.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is only a scratch slot: each lookup result is held just until the matching cast
        // stores it on target.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
        target.tvIndex = (TextView) finder.castView(view, R.id.tv_index, "field 'tvIndex'");
        view = (View) finder.findRequiredView(source, R.id.iv_icon_left, "field 'ivIconLeft'");
        target.ivIconLeft = (ImageView) finder.castView(view, R.id.iv_icon_left, "field 'ivIconLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_tag_left, "field 'tvTagLeft'");
        target.tvTagLeft = (TextView) finder.castView(view, R.id.tv_tag_left, "field 'tvTagLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_left_nickname, "field 'tvLeftNickname'");
        target.tvLeftNickname = (TextView) finder.castView(view, R.id.tv_left_nickname, "field 'tvLeftNickname'");
        view = (View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = (View) finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
        target.rlLeft = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'rlLeft'");
        view = (View) finder.findRequiredView(source, R.id.iv_gx_level_icon, "field 'ivGxLevelIcon'");
        target.ivGxLevelIcon = (ImageView) finder.castView(view, R.id.iv_gx_level_icon, "field 'ivGxLevelIcon'");
        view = (View) finder.findRequiredView(source, R.id.iv_icon_right, "field 'ivIconRight'");
        target.ivIconRight = (ImageView) finder.castView(view, R.id.iv_icon_right, "field 'ivIconRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_tag_right, "field 'tvTagRight'");
        target.tvTagRight = (TextView) finder.castView(view, R.id.tv_tag_right, "field 'tvTagRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_nickname, "field 'tvRightNickname'");
        target.tvRightNickname = (TextView) finder.castView(view, R.id.tv_right_nickname, "field 'tvRightNickname'");
        view = (View) finder.findRequiredView(source, R.id.ll_top_right, "field 'llTopRight'");
        target.llTopRight = (LinearLayout) finder.castView(view, R.id.ll_top_right, "field 'llTopRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_qinmi_num, "field 'tvQinmiNum'");
        target.tvQinmiNum = (TextView) finder.castView(view, R.id.tv_qinmi_num, "field 'tvQinmiNum'");
        view = (View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = (RelativeLayout) finder.castView(view, R.id.rl_all, "field 'rlAll'");
        view = (View) finder.findRequiredView(source, R.id.tv_space, "field 'tvSpace'");
        target.tvSpace = (TextView) finder.castView(view, R.id.tv_space, "field 'tvSpace'");
    }

    @Override
    public void unbind(T target) {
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
