/*
 * Binds the fifteen views of an item_exclusive_rank row onto ExclusiveRankAdapter's public fields.
 * These cover both sides of a pair (avatar, animated head layer, tag text, nickname and
 * containers), plus the level icon, the space button and the number text. bind is given the row
 * view as source, and unbind clears every one of the fifteen fields.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The target is the adapter itself, so each call to bind overwrites the fields with the views of
 * the row being converted.
 */
public class ExclusiveRankAdapter$$ViewBinder<T extends ExclusiveRankAdapter> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: findRequiredView fails with the quoted field description when the
     * id is absent, and castView fails when the view is not of the declared type. The layout must
     * contain all fifteen ids with matching view classes, or binding a row throws.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivIconLeftOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_left_one, "field 'ivIconLeftOne'"), R.id.iv_icon_left_one, "field 'ivIconLeftOne'");
        // svga_head_left must be an SVGAImageView in the layout, because setRankItem sets an SVGA
        // drawable on it and starts and stops its animation.
        target.svgaHeadLeft = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_head_left, "field 'svgaHeadLeft'"), R.id.svga_head_left, "field 'svgaHeadLeft'");
        target.tvTagLeftOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_left_one, "field 'tvTagLeftOne'"), R.id.tv_tag_left_one, "field 'tvTagLeftOne'");
        target.tvLeftNicknameOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_left_nickname_one, "field 'tvLeftNicknameOne'"), R.id.tv_left_nickname_one, "field 'tvLeftNicknameOne'");
        target.llTopOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_one, "field 'llTopOne'"), R.id.ll_top_one, "field 'llTopOne'");
        target.rlLeftOne = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_left_one, "field 'rlLeftOne'"), R.id.rl_left_one, "field 'rlLeftOne'");
        // This is the view that setRankItem fills with the level icon loaded through Glide.
        target.ivGxLevelIconOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gx_level_icon_one, "field 'ivGxLevelIconOne'"), R.id.iv_gx_level_icon_one, "field 'ivGxLevelIconOne'");
        target.ivIconRightOne = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_right_one, "field 'ivIconRightOne'"), R.id.iv_icon_right_one, "field 'ivIconRightOne'");
        target.svgaHeadRight = (SVGAImageView) finder.castView((View) finder.findRequiredView(source, R.id.svga_head_right, "field 'svgaHeadRight'"), R.id.svga_head_right, "field 'svgaHeadRight'");
        target.tvTagRightOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_right_one, "field 'tvTagRightOne'"), R.id.tv_tag_right_one, "field 'tvTagRightOne'");
        target.tvRightNicknameOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_nickname_one, "field 'tvRightNicknameOne'"), R.id.tv_right_nickname_one, "field 'tvRightNicknameOne'");
        target.llTopRightOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_right_one, "field 'llTopRightOne'"), R.id.ll_top_right_one, "field 'llTopRightOne'");
        target.rlRightOne = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_right_one, "field 'rlRightOne'"), R.id.rl_right_one, "field 'rlRightOne'");
        // tvSpaceOne receives the click handler that opens the nest screen, and tvQinmiNumOne
        // receives the labelled number text.
        target.tvSpaceOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_space_one, "field 'tvSpaceOne'"), R.id.tv_space_one, "field 'tvSpaceOne'");
        target.tvQinmiNumOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qinmi_num_one, "field 'tvQinmiNumOne'"), R.id.tv_qinmi_num_one, "field 'tvQinmiNumOne'");
    }

    /**
     * Nulling the fields drops the adapter's references to the row's views. The fields must not be
     * used after unbind until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.ivIconLeftOne = null;
        target.svgaHeadLeft = null;
        target.tvTagLeftOne = null;
        target.tvLeftNicknameOne = null;
        target.llTopOne = null;
        target.rlLeftOne = null;
        target.ivGxLevelIconOne = null;
        target.ivIconRightOne = null;
        target.svgaHeadRight = null;
        target.tvTagRightOne = null;
        target.tvRightNicknameOne = null;
        target.llTopRightOne = null;
        target.rlRightOne = null;
        target.tvSpaceOne = null;
        target.tvQinmiNumOne = null;
    }
}
