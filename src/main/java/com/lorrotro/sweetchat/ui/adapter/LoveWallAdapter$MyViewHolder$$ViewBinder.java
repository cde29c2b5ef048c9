/*
 * Binds the eleven views of a love-wall row to the matching fields of
 * LoveWallAdapter.MyViewHolder, looking each one up by id. unbind sets those same fields back to
 * null. Each field in bind needs a matching line in unbind, so the two lists must change together.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded by MyViewHolder so the binder can assign that holder's public fields directly.
 */
public class LoveWallAdapter$MyViewHolder$$ViewBinder<T extends LoveWallAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. A lookup is always followed by a cast into the
        // field of the same name.
        View view;
        // findRequiredView fails when the id is missing from the row layout. castView fails when
        // the found view is not of the field's type. The quoted field description appears in
        // either error message.
        view = (View) finder.findRequiredView(source, R.id.iv_left_icon, "field 'ivLeftIcon'");
        target.ivLeftIcon = finder.castView(view, R.id.iv_left_icon, "field 'ivLeftIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_left_nickname, "field 'tvLeftNickname'");
        target.tvLeftNickname = finder.castView(view, R.id.tv_left_nickname, "field 'tvLeftNickname'");
        view = (View) finder.findRequiredView(source, R.id.iv_gift_icon, "field 'ivGiftIcon'");
        target.ivGiftIcon = finder.castView(view, R.id.iv_gift_icon, "field 'ivGiftIcon'");
        view = (View) finder.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon'");
        target.ivRightIcon = finder.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_nickname, "field 'tvRightNickname'");
        target.tvRightNickname = finder.castView(view, R.id.tv_right_nickname, "field 'tvRightNickname'");
        view = (View) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
        // Both head-frame views must be SVGAImageView instances for this cast to succeed.
        view = (View) finder.findRequiredView(source, R.id.svga_left_head, "field 'svgaLeftHead'");
        target.svgaLeftHead = finder.castView(view, R.id.svga_left_head, "field 'svgaLeftHead'");
        view = (View) finder.findRequiredView(source, R.id.svga_right_head, "field 'svgaRightHead'");
        target.svgaRightHead = finder.castView(view, R.id.svga_right_head, "field 'svgaRightHead'");
        view = (View) finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'");
        target.ivNum = finder.castView(view, R.id.iv_num, "field 'ivNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'");
        target.tvGiftNum = finder.castView(view, R.id.tv_gift_num, "field 'tvGiftNum'");
    }

    /**
     * Dropping all eleven references lets the holder stop holding on to the row's views once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.ivLeftIcon = null;
        target.tvLeftNickname = null;
        target.ivGiftIcon = null;
        target.ivRightIcon = null;
        target.tvRightNickname = null;
        target.rlAll = null;
        target.svgaLeftHead = null;
        target.svgaRightHead = null;
        target.ivNum = null;
        target.tvNum = null;
        target.tvGiftNum = null;
    }
}
