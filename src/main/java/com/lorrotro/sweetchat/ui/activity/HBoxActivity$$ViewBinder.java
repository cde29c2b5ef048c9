/*
 * Connects the box-drawing screen to its layout through ButterKnife. bind looks up each view by
 * resource id and casts it to its field type, then assigns it to the activity's public fields.
 * unbind sets those fields back to null. Both methods cover the same 29 fields in the same order,
 * so a field added to one must also be added to the other.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The type bound T is HBoxActivity, so every assignment below writes straight to that activity's
 * public fields with no reflection.
 */
public class HBoxActivity$$ViewBinder<T extends HBoxActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * The finder resolves each id against source, which is whatever object ButterKnife.bind was
     * given; for this activity that is the activity itself. findRequiredView throws when an id is
     * absent, so one missing view in the layout stops the whole bind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // vTop and vBg stay plain Views with no castView step, since their fields are typed View
        // and any view class fits.
        target.vTop = (View)finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = (View)finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        // castView checks that the found view fits the field's class, and the string argument
        // names the field in the error it reports. The outer casts only repeat the same type.
        target.ivBack = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'"));
        target.tvRule = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'"), R.id.tv_rule, "field 'tvRule'"));
        target.flTitle = (FrameLayout)((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'"), R.id.fl_title, "field 'flTitle'"));
        target.tvNotice = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'"), R.id.tv_notice, "field 'tvNotice'"));
        target.tvRank = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'"), R.id.tv_rank, "field 'tvRank'"));
        target.llRank = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_rank, "field 'llRank'"), R.id.ll_rank, "field 'llRank'"));
        target.tvRecord = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'"), R.id.tv_record, "field 'tvRecord'"));
        target.ivBgBox = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_bg_box, "field 'ivBgBox'"), R.id.iv_bg_box, "field 'ivBgBox'"));
        target.ivTop = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'"), R.id.iv_top, "field 'ivTop'"));
        // ivBox is declared as View rather than ImageView, so the layout may use any view class
        // for the box's tap target.
        target.ivBox = (View)finder.findRequiredView(source, R.id.iv_box, "field 'ivBox'");
        target.ivLightBox = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_light_box, "field 'ivLightBox'"), R.id.iv_light_box, "field 'ivLightBox'"));
        target.tvOneMagic = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_one_magic, "field 'tvOneMagic'"), R.id.tv_one_magic, "field 'tvOneMagic'"));
        target.tvOneNormal = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_one_normal, "field 'tvOneNormal'"), R.id.tv_one_normal, "field 'tvOneNormal'"));
        target.llOne = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_one, "field 'llOne'"), R.id.ll_one, "field 'llOne'"));
        target.tvBtnTen = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_btn_ten, "field 'tvBtnTen'"), R.id.tv_btn_ten, "field 'tvBtnTen'"));
        target.tvDiamondTen = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_diamond_ten, "field 'tvDiamondTen'"), R.id.tv_diamond_ten, "field 'tvDiamondTen'"));
        target.rlBtnTen = (RelativeLayout)((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_btn_ten, "field 'rlBtnTen'"), R.id.rl_btn_ten, "field 'rlBtnTen'"));
        target.tvBtnOne = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_btn_one, "field 'tvBtnOne'"), R.id.tv_btn_one, "field 'tvBtnOne'"));
        target.tvDiamondOne = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_diamond_one, "field 'tvDiamondOne'"), R.id.tv_diamond_one, "field 'tvDiamondOne'"));
        target.rlBtnOne = (RelativeLayout)((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_btn_one, "field 'rlBtnOne'"), R.id.rl_btn_one, "field 'rlBtnOne'"));
        target.llTwo = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'"), R.id.ll_two, "field 'llTwo'"));
        target.tvDiamond = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'"), R.id.tv_diamond, "field 'tvDiamond'"));
        // rvList must be an androidx RecyclerView, because initAdapter gives it a
        // LinearLayoutManager and the adapter binds to it.
        target.rvList = (RecyclerView)((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'"));
        target.tvBottom = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'"), R.id.tv_bottom, "field 'tvBottom'"));
        // The three SVGAImageView fields show the idle box loop, the draw result and the looping
        // lottery animation. The activity switches their visibility and playback.
        target.svBox = (SVGAImageView)((SVGAImageView)finder.castView((View)finder.findRequiredView(source, R.id.sv_box, "field 'svBox'"), R.id.sv_box, "field 'svBox'"));
        target.svBoxResult = (SVGAImageView)((SVGAImageView)finder.castView((View)finder.findRequiredView(source, R.id.sv_box_result, "field 'svBoxResult'"), R.id.sv_box_result, "field 'svBoxResult'"));
        target.svOneMagic = (SVGAImageView)((SVGAImageView)finder.castView((View)finder.findRequiredView(source, R.id.sv_one_magic, "field 'svOneMagic'"), R.id.sv_one_magic, "field 'svOneMagic'"));
    }

    /**
     * Clearing every field drops the activity's references to its views once the screen is torn
     * down. Any code that reads a field after this sees null.
     */
    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.ivBack = null;
        target.tvRule = null;
        target.flTitle = null;
        target.tvNotice = null;
        target.tvRank = null;
        target.llRank = null;
        target.tvRecord = null;
        target.ivBgBox = null;
        target.ivTop = null;
        target.ivBox = null;
        target.ivLightBox = null;
        target.tvOneMagic = null;
        target.tvOneNormal = null;
        target.llOne = null;
        target.tvBtnTen = null;
        target.tvDiamondTen = null;
        target.rlBtnTen = null;
        target.tvBtnOne = null;
        target.tvDiamondOne = null;
        target.rlBtnOne = null;
        target.llTwo = null;
        target.tvDiamond = null;
        target.rvList = null;
        target.tvBottom = null;
        target.svBox = null;
        target.svBoxResult = null;
        target.svOneMagic = null;
    }
}
