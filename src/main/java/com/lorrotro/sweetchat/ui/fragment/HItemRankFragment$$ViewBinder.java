/*
 * Connects HItemRankFragment's view fields to the views of an inflated layout, and later lets go
 * of them. bind looks up each of 39 ids in source through the ButterKnife Finder, checks the
 * view's type and assigns it to the matching field of the target. unbind sets the same 39 fields
 * back to null. The fragment calls ButterKnife.bind right after inflating its layout and
 * ButterKnife.unbind in onDestroyView, and ButterKnife routes those calls to this binder by its
 * class name.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binder writes every field directly through T, so each field named here must stay visible to
 * this package and keep the declared view type. A subclass of HItemRankFragment is filled the same
 * way.
 */
public class HItemRankFragment$$ViewBinder<T extends HItemRankFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required. If an id is missing from source, findRequiredView throws an
     * exception whose message uses the quoted field description. If the view found has the wrong
     * type, castView throws the same way. A layout edit that drops or retypes any of these ids
     * therefore fails at bind time rather than leaving a null field behind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The lookup and the cast pass the same id and description, so either failure message
        // names the same field.
        View view = (View) finder.findRequiredView(source, R.id.iv_icon_top1, "field 'ivIconTop1'");
        target.ivIconTop1 = (ImageView) finder.castView(view, R.id.iv_icon_top1, "field 'ivIconTop1'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
        target.tvNicknameTop1 = (TextView) finder.castView(view2, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
        View view3 = (View) finder.findRequiredView(source, R.id.iv_sex_top1, "field 'ivSexTop1'");
        target.ivSexTop1 = (ImageView) finder.castView(view3, R.id.iv_sex_top1, "field 'ivSexTop1'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_num_top1, "field 'tvNumTop1'");
        target.tvNumTop1 = (TextView) finder.castView(view4, R.id.tv_num_top1, "field 'tvNumTop1'");
        // The three podium containers are bound here and in the two matching blocks below. Slots
        // are bound in the order 1, 3, 2, and nothing depends on that order.
        View view5 = (View) finder.findRequiredView(source, R.id.ll_top1, "field 'llTop1'");
        target.llTop1 = (LinearLayout) finder.castView(view5, R.id.ll_top1, "field 'llTop1'");
        View view6 = (View) finder.findRequiredView(source, R.id.iv_icon_top3, "field 'ivIconTop3'");
        target.ivIconTop3 = (ImageView) finder.castView(view6, R.id.iv_icon_top3, "field 'ivIconTop3'");
        View view7 = (View) finder.findRequiredView(source, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
        target.tvNicknameTop3 = (TextView) finder.castView(view7, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
        View view8 = (View) finder.findRequiredView(source, R.id.iv_sex_top3, "field 'ivSexTop3'");
        target.ivSexTop3 = (ImageView) finder.castView(view8, R.id.iv_sex_top3, "field 'ivSexTop3'");
        View view9 = (View) finder.findRequiredView(source, R.id.tv_num_top3, "field 'tvNumTop3'");
        target.tvNumTop3 = (TextView) finder.castView(view9, R.id.tv_num_top3, "field 'tvNumTop3'");
        View view10 = (View) finder.findRequiredView(source, R.id.ll_top3, "field 'llTop3'");
        target.llTop3 = (LinearLayout) finder.castView(view10, R.id.ll_top3, "field 'llTop3'");
        View view11 = (View) finder.findRequiredView(source, R.id.iv_icon_top2, "field 'ivIconTop2'");
        target.ivIconTop2 = (ImageView) finder.castView(view11, R.id.iv_icon_top2, "field 'ivIconTop2'");
        View view12 = (View) finder.findRequiredView(source, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
        target.tvNicknameTop2 = (TextView) finder.castView(view12, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
        View view13 = (View) finder.findRequiredView(source, R.id.iv_sex_top2, "field 'ivSexTop2'");
        target.ivSexTop2 = (ImageView) finder.castView(view13, R.id.iv_sex_top2, "field 'ivSexTop2'");
        View view14 = (View) finder.findRequiredView(source, R.id.tv_num_top2, "field 'tvNumTop2'");
        target.tvNumTop2 = (TextView) finder.castView(view14, R.id.tv_num_top2, "field 'tvNumTop2'");
        View view15 = (View) finder.findRequiredView(source, R.id.ll_top2, "field 'llTop2'");
        target.llTop2 = (LinearLayout) finder.castView(view15, R.id.ll_top2, "field 'llTop2'");
        // rvList holds the entries after the top three, and tvNo is the empty-state text. The
        // fragment shows either svAll or tvNo, never both.
        View view16 = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view16, R.id.rv_list, "field 'rvList'");
        View view17 = (View) finder.findRequiredView(source, R.id.sv_all, "field 'svAll'");
        target.svAll = (ScrollView) finder.castView(view17, R.id.sv_all, "field 'svAll'");
        View view18 = (View) finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
        target.tvNo = (TextView) finder.castView(view18, R.id.tv_no, "field 'tvNo'");
        // These are the animated frame views over the podium avatars. They are filled only when a
        // ranked user has a frame animation.
        View view19 = (View) finder.findRequiredView(source, R.id.svga_head_one, "field 'svgaHeadOne'");
        target.svgaHeadOne = (SVGAImageView) finder.castView(view19, R.id.svga_head_one, "field 'svgaHeadOne'");
        View view20 = (View) finder.findRequiredView(source, R.id.svga_head_three, "field 'svgaHeadThree'");
        target.svgaHeadThree = (SVGAImageView) finder.castView(view20, R.id.svga_head_three, "field 'svgaHeadThree'");
        View view21 = (View) finder.findRequiredView(source, R.id.svga_head_two, "field 'svgaHeadTwo'");
        target.svgaHeadTwo = (SVGAImageView) finder.castView(view21, R.id.svga_head_two, "field 'svgaHeadTwo'");
        View view22 = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view22, R.id.tv_title, "field 'tvTitle'");
        View view23 = (View) finder.findRequiredView(source, R.id.tv_last_bottom, "field 'tvLastBottom'");
        target.tvLastBottom = (TextView) finder.castView(view23, R.id.tv_last_bottom, "field 'tvLastBottom'");
        // Each previous-period slot uses three views: a head image, a plain ring, and an animated
        // frame. The fragment shows either the ring or the frame for a slot.
        View view24 = (View) finder.findRequiredView(source, R.id.iv_last_head_one, "field 'ivLastHeadOne'");
        target.ivLastHeadOne = (ImageView) finder.castView(view24, R.id.iv_last_head_one, "field 'ivLastHeadOne'");
        View view25 = (View) finder.findRequiredView(source, R.id.iv_last_ring_one, "field 'ivLastRingOne'");
        target.ivLastRingOne = (ImageView) finder.castView(view25, R.id.iv_last_ring_one, "field 'ivLastRingOne'");
        View view26 = (View) finder.findRequiredView(source, R.id.svga_last_head_one, "field 'svgaLastHeadOne'");
        target.svgaLastHeadOne = (SVGAImageView) finder.castView(view26, R.id.svga_last_head_one, "field 'svgaLastHeadOne'");
        View view27 = (View) finder.findRequiredView(source, R.id.iv_last_head_two, "field 'ivLastHeadTwo'");
        target.ivLastHeadTwo = (ImageView) finder.castView(view27, R.id.iv_last_head_two, "field 'ivLastHeadTwo'");
        View view28 = (View) finder.findRequiredView(source, R.id.iv_last_ring_two, "field 'ivLastRingTwo'");
        target.ivLastRingTwo = (ImageView) finder.castView(view28, R.id.iv_last_ring_two, "field 'ivLastRingTwo'");
        View view29 = (View) finder.findRequiredView(source, R.id.svga_last_head_two, "field 'svgaLastHeadTwo'");
        target.svgaLastHeadTwo = (SVGAImageView) finder.castView(view29, R.id.svga_last_head_two, "field 'svgaLastHeadTwo'");
        View view30 = (View) finder.findRequiredView(source, R.id.iv_last_head_three, "field 'ivLastHeadThree'");
        target.ivLastHeadThree = (ImageView) finder.castView(view30, R.id.iv_last_head_three, "field 'ivLastHeadThree'");
        View view31 = (View) finder.findRequiredView(source, R.id.iv_last_ring_three, "field 'ivLastRingThree'");
        target.ivLastRingThree = (ImageView) finder.castView(view31, R.id.iv_last_ring_three, "field 'ivLastRingThree'");
        View view32 = (View) finder.findRequiredView(source, R.id.svga_last_head_three, "field 'svgaLastHeadThree'");
        target.svgaLastHeadThree = (SVGAImageView) finder.castView(view32, R.id.svga_last_head_three, "field 'svgaLastHeadThree'");
        View view33 = (View) finder.findRequiredView(source, R.id.ll_last, "field 'llLast'");
        target.llLast = (LinearLayout) finder.castView(view33, R.id.ll_last, "field 'llLast'");
        View view34 = (View) finder.findRequiredView(source, R.id.tv_last_one, "field 'tvLastOne'");
        target.tvLastOne = (TextView) finder.castView(view34, R.id.tv_last_one, "field 'tvLastOne'");
        View view35 = (View) finder.findRequiredView(source, R.id.tv_last_two, "field 'tvLastTwo'");
        target.tvLastTwo = (TextView) finder.castView(view35, R.id.tv_last_two, "field 'tvLastTwo'");
        View view36 = (View) finder.findRequiredView(source, R.id.tv_last_three, "field 'tvLastThree'");
        target.tvLastThree = (TextView) finder.castView(view36, R.id.tv_last_three, "field 'tvLastThree'");
        // These are the medal strips under the podium slots, filled by showMedals.
        View view37 = (View) finder.findRequiredView(source, R.id.rv_level_one, "field 'rvLevelOne'");
        target.rvLevelOne = (RecyclerView) finder.castView(view37, R.id.rv_level_one, "field 'rvLevelOne'");
        View view38 = (View) finder.findRequiredView(source, R.id.rv_level_three, "field 'rvLevelThree'");
        target.rvLevelThree = (RecyclerView) finder.castView(view38, R.id.rv_level_three, "field 'rvLevelThree'");
        View view39 = (View) finder.findRequiredView(source, R.id.rv_level_two, "field 'rvLevelTwo'");
        target.rvLevelTwo = (RecyclerView) finder.castView(view39, R.id.rv_level_two, "field 'rvLevelTwo'");
    }

    /**
     * Every field that bind assigned is cleared here, one line per lookup, so the fragment keeps
     * no references to the destroyed view tree. Any code that runs after this and reads these
     * fields gets null. This is why the fragment stops its animated frames before calling unbind.
     */
    @Override
    public void unbind(T target) {
        target.ivIconTop1 = null;
        target.tvNicknameTop1 = null;
        target.ivSexTop1 = null;
        target.tvNumTop1 = null;
        target.llTop1 = null;
        target.ivIconTop3 = null;
        target.tvNicknameTop3 = null;
        target.ivSexTop3 = null;
        target.tvNumTop3 = null;
        target.llTop3 = null;
        target.ivIconTop2 = null;
        target.tvNicknameTop2 = null;
        target.ivSexTop2 = null;
        target.tvNumTop2 = null;
        target.llTop2 = null;
        // The list, scroll container and empty-state text are cleared together with the podium
        // views. Later visibility changes on them would hit null.
        target.rvList = null;
        target.svAll = null;
        target.tvNo = null;
        target.svgaHeadOne = null;
        target.svgaHeadThree = null;
        target.svgaHeadTwo = null;
        target.tvTitle = null;
        target.tvLastBottom = null;
        // The nine previous-period views are cleared slot by slot, in the same order bind filled
        // them.
        target.ivLastHeadOne = null;
        target.ivLastRingOne = null;
        target.svgaLastHeadOne = null;
        target.ivLastHeadTwo = null;
        target.ivLastRingTwo = null;
        target.svgaLastHeadTwo = null;
        target.ivLastHeadThree = null;
        target.ivLastRingThree = null;
        target.svgaLastHeadThree = null;
        target.llLast = null;
        target.tvLastOne = null;
        target.tvLastTwo = null;
        target.tvLastThree = null;
        // The medal strips are cleared last. Their adapters, created in showMedals, stay reachable
        // only through these RecyclerViews until then.
        target.rvLevelOne = null;
        target.rvLevelThree = null;
        target.rvLevelTwo = null;
    }
}
