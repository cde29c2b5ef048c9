/*
 * Binds each required view from a layout to the public fields of an HNestActivity, and releases
 * those fields again. The activity calls ButterKnife.bind(this) in initView, right after
 * setContentView, and calls ButterKnife.unbind(this) in onDestroy, which reach the bind and unbind
 * methods of this binder. Between those two calls every listed field refers to a live view. The
 * field list here must match the @Bind fields of the activity one for one. A field added in only
 * one place is either left null or kept after unbind.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.LockableScrollView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Typed on T, a subclass of HNestActivity, so it can assign the activity's public fields directly
 * without reflection.
 */
public class HNestActivity$$ViewBinder<T extends HNestActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks up the id in source, and castView then converts the
     * result to the field's declared type. Both calls get the id and a text naming the field, so a
     * missing view or a wrong widget type in the layout fails here, naming the field, rather than
     * later as a null or cast error in a click handler.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted text names the target field and only serves the failure message. If a field
        // is renamed, change it together with the assignment.
        target.ivTitle = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'"), R.id.iv_title, "field 'ivTitle'");
        target.llTitle = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
        target.ivBack = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.ivHelp = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'"), R.id.iv_help, "field 'ivHelp'");
        target.tvHeart = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_heart, "field 'tvHeart'"), R.id.tv_heart, "field 'tvHeart'");
        target.tvPraise = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'"), R.id.tv_praise, "field 'tvPraise'");
        target.ivPhotoLeft = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_left, "field 'ivPhotoLeft'"), R.id.iv_photo_left, "field 'ivPhotoLeft'");
        target.ivPhotoRight = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_photo_right, "field 'ivPhotoRight'"), R.id.iv_photo_right, "field 'ivPhotoRight'");
        target.tvDay = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'"), R.id.tv_day, "field 'tvDay'");
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivBg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'"), R.id.iv_bg, "field 'ivBg'");
        target.svgaHeadLeft = (SVGAImageView) finder.castView(finder.findRequiredView(source, R.id.svga_head_left, "field 'svgaHeadLeft'"), R.id.svga_head_left, "field 'svgaHeadLeft'");
        target.svgaHeadRight = (SVGAImageView) finder.castView(finder.findRequiredView(source, R.id.svga_head_right, "field 'svgaHeadRight'"), R.id.svga_head_right, "field 'svgaHeadRight'");
        target.ivAll = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'"), R.id.iv_all, "field 'ivAll'");
        // vAll is declared as a plain View, so the view found is assigned without the castView
        // step.
        target.vAll = (View) finder.findRequiredView(source, R.id.v_all, "field 'vAll'");
        target.llTop = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
        target.tvBoardMsg = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_board_msg, "field 'tvBoardMsg'"), R.id.tv_board_msg, "field 'tvBoardMsg'");
        target.ivCpTag = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_cp_tag, "field 'ivCpTag'"), R.id.iv_cp_tag, "field 'ivCpTag'");
        target.llBoard = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_board, "field 'llBoard'"), R.id.ll_board, "field 'llBoard'");
        target.flSign = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_sign, "field 'flSign'"), R.id.fl_sign, "field 'flSign'");
        target.flAnniversary = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_anniversary, "field 'flAnniversary'"), R.id.fl_anniversary, "field 'flAnniversary'");
        target.flGift = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_gift, "field 'flGift'"), R.id.fl_gift, "field 'flGift'");
        target.flLike = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_like, "field 'flLike'"), R.id.fl_like, "field 'flLike'");
        target.flMessage = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_message, "field 'flMessage'"), R.id.fl_message, "field 'flMessage'");
        target.flWall = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_wall, "field 'flWall'"), R.id.fl_wall, "field 'flWall'");
        target.llBottom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.svHeart = (SVGAImageView) finder.castView(finder.findRequiredView(source, R.id.sv_heart, "field 'svHeart'"), R.id.sv_heart, "field 'svHeart'");
        target.ivCpTagNew = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_cp_tag_new, "field 'ivCpTagNew'"), R.id.iv_cp_tag_new, "field 'ivCpTagNew'");
        // The resource id keeps its capital R (tv_Recording). The layout and this lookup must use
        // the same spelling.
        target.tvRecording = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_Recording, "field 'tvRecording'"), R.id.tv_Recording, "field 'tvRecording'");
        target.svgaGift = (SVGAImageView) finder.castView(finder.findRequiredView(source, R.id.svga_gift, "field 'svgaGift'"), R.id.svga_gift, "field 'svgaGift'");
        // LockableScrollView is the app's own widget. castView fails if the layout puts an
        // ordinary ScrollView under this id.
        target.svTemp = (LockableScrollView) finder.castView(finder.findRequiredView(source, R.id.sv_temp, "field 'svTemp'"), R.id.sv_temp, "field 'svTemp'");
        target.ivGiftSend = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_gift_send, "field 'ivGiftSend'"), R.id.iv_gift_send, "field 'ivGiftSend'");
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity no longer holds
     * references to views of a destroyed layout. Any code that touches these fields after unbind
     * gets a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.ivTitle = null;
        target.llTitle = null;
        target.ivBack = null;
        target.ivHelp = null;
        target.tvHeart = null;
        target.tvPraise = null;
        target.ivPhotoLeft = null;
        target.ivPhotoRight = null;
        target.tvDay = null;
        target.tvTitle = null;
        target.ivBg = null;
        target.svgaHeadLeft = null;
        target.svgaHeadRight = null;
        target.ivAll = null;
        target.vAll = null;
        target.llTop = null;
        target.tvBoardMsg = null;
        target.ivCpTag = null;
        target.llBoard = null;
        target.flSign = null;
        target.flAnniversary = null;
        target.flGift = null;
        target.flLike = null;
        target.flMessage = null;
        target.flWall = null;
        target.llBottom = null;
        target.svHeart = null;
        target.ivCpTagNew = null;
        target.tvRecording = null;
        target.svgaGift = null;
        target.svTemp = null;
        target.ivGiftSend = null;
    }
}
