/*
 * Binds each view field of a GameItemFragment to the view with the matching id under a root view,
 * and clears those fields again. bind looks each id up through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same fields back
 * to null. The fragment calls ButterKnife.bind right after inflating its layout and
 * ButterKnife.unbind in onDestroyView, so the fields hold views only between those two calls.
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
 * T is bounded to GameItemFragment so that each assignment below compiles against that class's
 * public view fields; a subclass target gets the same bindings.
 */
public class GameItemFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.GameItemFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. Every lookup is required, so bind throws
   * if the layout lacks any of these ids or holds one under an incompatible widget type. The
   * quoted text names the failing field in that error, so a field is never left null in silence.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it only carries the found view into the
    // cast that follows.
    View view;
    // Every pair follows the same two steps: find by id, then cast to the field's type. Order
    // matters only on failure, because a throw stops bind and leaves every later field unassigned.
    view = finder.findRequiredView(source, R.id.iv_icon_top1, "field 'ivIconTop1'");
    target.ivIconTop1 = (ImageView) finder.castView(view, R.id.iv_icon_top1, "field 'ivIconTop1'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
    target.tvNicknameTop1 = (TextView) finder.castView(view, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
    view = finder.findRequiredView(source, R.id.iv_sex_top1, "field 'ivSexTop1'");
    target.ivSexTop1 = (ImageView) finder.castView(view, R.id.iv_sex_top1, "field 'ivSexTop1'");
    view = finder.findRequiredView(source, R.id.iv_level_icon_top1, "field 'ivLevelIconTop1'");
    target.ivLevelIconTop1 = (ImageView) finder.castView(view, R.id.iv_level_icon_top1, "field 'ivLevelIconTop1'");
    view = finder.findRequiredView(source, R.id.tv_num_top1, "field 'tvNumTop1'");
    target.tvNumTop1 = (TextView) finder.castView(view, R.id.tv_num_top1, "field 'tvNumTop1'");
    // llTop1 is cast to LinearLayout, so the layout must use a LinearLayout or a subclass of it
    // for this id.
    view = finder.findRequiredView(source, R.id.ll_top1, "field 'llTop1'");
    target.llTop1 = (LinearLayout) finder.castView(view, R.id.ll_top1, "field 'llTop1'");
    // Slot 3 is bound before slot 2, in the order the fragment declares its fields; each statement
    // writes a different field, so this order changes nothing on success.
    view = finder.findRequiredView(source, R.id.iv_icon_top3, "field 'ivIconTop3'");
    target.ivIconTop3 = (ImageView) finder.castView(view, R.id.iv_icon_top3, "field 'ivIconTop3'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
    target.tvNicknameTop3 = (TextView) finder.castView(view, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
    view = finder.findRequiredView(source, R.id.iv_sex_top3, "field 'ivSexTop3'");
    target.ivSexTop3 = (ImageView) finder.castView(view, R.id.iv_sex_top3, "field 'ivSexTop3'");
    view = finder.findRequiredView(source, R.id.iv_level_icon_top3, "field 'ivLevelIconTop3'");
    target.ivLevelIconTop3 = (ImageView) finder.castView(view, R.id.iv_level_icon_top3, "field 'ivLevelIconTop3'");
    view = finder.findRequiredView(source, R.id.tv_num_top3, "field 'tvNumTop3'");
    target.tvNumTop3 = (TextView) finder.castView(view, R.id.tv_num_top3, "field 'tvNumTop3'");
    view = finder.findRequiredView(source, R.id.ll_top3, "field 'llTop3'");
    target.llTop3 = (LinearLayout) finder.castView(view, R.id.ll_top3, "field 'llTop3'");
    view = finder.findRequiredView(source, R.id.iv_icon_top2, "field 'ivIconTop2'");
    target.ivIconTop2 = (ImageView) finder.castView(view, R.id.iv_icon_top2, "field 'ivIconTop2'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
    target.tvNicknameTop2 = (TextView) finder.castView(view, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
    view = finder.findRequiredView(source, R.id.iv_sex_top2, "field 'ivSexTop2'");
    target.ivSexTop2 = (ImageView) finder.castView(view, R.id.iv_sex_top2, "field 'ivSexTop2'");
    view = finder.findRequiredView(source, R.id.iv_level_icon_top2, "field 'ivLevelIconTop2'");
    target.ivLevelIconTop2 = (ImageView) finder.castView(view, R.id.iv_level_icon_top2, "field 'ivLevelIconTop2'");
    view = finder.findRequiredView(source, R.id.tv_num_top2, "field 'tvNumTop2'");
    target.tvNumTop2 = (TextView) finder.castView(view, R.id.tv_num_top2, "field 'tvNumTop2'");
    view = finder.findRequiredView(source, R.id.ll_top2, "field 'llTop2'");
    target.llTop2 = (LinearLayout) finder.castView(view, R.id.ll_top2, "field 'llTop2'");
    // rvList must exist before the fragment's initViews sets its adapter, and a missing id fails
    // here rather than there.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    // svAll and tvNo are the pair the fragment switches between, depending on whether the ranking
    // result has entries.
    view = finder.findRequiredView(source, R.id.sv_all, "field 'svAll'");
    target.svAll = (ScrollView) finder.castView(view, R.id.sv_all, "field 'svAll'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = (TextView) finder.castView(view, R.id.tv_no, "field 'tvNo'");
    // The three animated head frames are cast to SVGAImageView, so a plain ImageView under these
    // ids makes bind throw.
    view = finder.findRequiredView(source, R.id.svga_head_one, "field 'svgaHeadOne'");
    target.svgaHeadOne = (SVGAImageView) finder.castView(view, R.id.svga_head_one, "field 'svgaHeadOne'");
    view = finder.findRequiredView(source, R.id.svga_head_three, "field 'svgaHeadThree'");
    target.svgaHeadThree = (SVGAImageView) finder.castView(view, R.id.svga_head_three, "field 'svgaHeadThree'");
    view = finder.findRequiredView(source, R.id.svga_head_two, "field 'svgaHeadTwo'");
    target.svgaHeadTwo = (SVGAImageView) finder.castView(view, R.id.svga_head_two, "field 'svgaHeadTwo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_last_bottom, "field 'tvLastBottom'");
    target.tvLastBottom = (TextView) finder.castView(view, R.id.tv_last_bottom, "field 'tvLastBottom'");
    // Each of the three last-head groups binds a head image, a ring image and an animated head, in
    // that order.
    view = finder.findRequiredView(source, R.id.iv_last_head_one, "field 'ivLastHeadOne'");
    target.ivLastHeadOne = (ImageView) finder.castView(view, R.id.iv_last_head_one, "field 'ivLastHeadOne'");
    view = finder.findRequiredView(source, R.id.iv_last_ring_one, "field 'ivLastRingOne'");
    target.ivLastRingOne = (ImageView) finder.castView(view, R.id.iv_last_ring_one, "field 'ivLastRingOne'");
    view = finder.findRequiredView(source, R.id.svga_last_head_one, "field 'svgaLastHeadOne'");
    target.svgaLastHeadOne = (SVGAImageView) finder.castView(view, R.id.svga_last_head_one, "field 'svgaLastHeadOne'");
    view = finder.findRequiredView(source, R.id.iv_last_head_two, "field 'ivLastHeadTwo'");
    target.ivLastHeadTwo = (ImageView) finder.castView(view, R.id.iv_last_head_two, "field 'ivLastHeadTwo'");
    view = finder.findRequiredView(source, R.id.iv_last_ring_two, "field 'ivLastRingTwo'");
    target.ivLastRingTwo = (ImageView) finder.castView(view, R.id.iv_last_ring_two, "field 'ivLastRingTwo'");
    view = finder.findRequiredView(source, R.id.svga_last_head_two, "field 'svgaLastHeadTwo'");
    target.svgaLastHeadTwo = (SVGAImageView) finder.castView(view, R.id.svga_last_head_two, "field 'svgaLastHeadTwo'");
    view = finder.findRequiredView(source, R.id.iv_last_head_three, "field 'ivLastHeadThree'");
    target.ivLastHeadThree = (ImageView) finder.castView(view, R.id.iv_last_head_three, "field 'ivLastHeadThree'");
    view = finder.findRequiredView(source, R.id.iv_last_ring_three, "field 'ivLastRingThree'");
    target.ivLastRingThree = (ImageView) finder.castView(view, R.id.iv_last_ring_three, "field 'ivLastRingThree'");
    view = finder.findRequiredView(source, R.id.svga_last_head_three, "field 'svgaLastHeadThree'");
    target.svgaLastHeadThree = (SVGAImageView) finder.castView(view, R.id.svga_last_head_three, "field 'svgaLastHeadThree'");
    // llLast and the three tvLast labels after it complete the last-head section's bindings.
    view = finder.findRequiredView(source, R.id.ll_last, "field 'llLast'");
    target.llLast = (LinearLayout) finder.castView(view, R.id.ll_last, "field 'llLast'");
    view = finder.findRequiredView(source, R.id.tv_last_one, "field 'tvLastOne'");
    target.tvLastOne = (TextView) finder.castView(view, R.id.tv_last_one, "field 'tvLastOne'");
    view = finder.findRequiredView(source, R.id.tv_last_two, "field 'tvLastTwo'");
    target.tvLastTwo = (TextView) finder.castView(view, R.id.tv_last_two, "field 'tvLastTwo'");
    view = finder.findRequiredView(source, R.id.tv_last_three, "field 'tvLastThree'");
    target.tvLastThree = (TextView) finder.castView(view, R.id.tv_last_three, "field 'tvLastThree'");
    // ivStation is the view whose background the fragment chooses from its rank type.
    view = finder.findRequiredView(source, R.id.iv_station, "field 'ivStation'");
    target.ivStation = (ImageView) finder.castView(view, R.id.iv_station, "field 'ivStation'");
    // The three medal rows are bound as one, three, two, matching the fragment's declaration
    // order; setupMedalList later gives each one a layout manager and adapter.
    view = finder.findRequiredView(source, R.id.rv_level_one, "field 'rvLevelOne'");
    target.rvLevelOne = (RecyclerView) finder.castView(view, R.id.rv_level_one, "field 'rvLevelOne'");
    view = finder.findRequiredView(source, R.id.rv_level_three, "field 'rvLevelThree'");
    target.rvLevelThree = (RecyclerView) finder.castView(view, R.id.rv_level_three, "field 'rvLevelThree'");
    view = finder.findRequiredView(source, R.id.rv_level_two, "field 'rvLevelTwo'");
    target.rvLevelTwo = (RecyclerView) finder.castView(view, R.id.rv_level_two, "field 'rvLevelTwo'");
  }

  /**
   * Takes no Finder because nothing is looked up; only the target's field references are dropped,
   * and the views themselves are not changed.
   */
  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind assigned, in the same order, so the fragment keeps no
    // reference to the old view tree after unbinding.
    target.ivIconTop1 = null;
    target.tvNicknameTop1 = null;
    target.ivSexTop1 = null;
    target.ivLevelIconTop1 = null;
    target.tvNumTop1 = null;
    target.llTop1 = null;
    target.ivIconTop3 = null;
    target.tvNicknameTop3 = null;
    target.ivSexTop3 = null;
    target.ivLevelIconTop3 = null;
    target.tvNumTop3 = null;
    target.llTop3 = null;
    target.ivIconTop2 = null;
    target.tvNicknameTop2 = null;
    target.ivSexTop2 = null;
    target.ivLevelIconTop2 = null;
    target.tvNumTop2 = null;
    target.llTop2 = null;
    target.rvList = null;
    target.svAll = null;
    target.tvNo = null;
    target.svgaHeadOne = null;
    target.svgaHeadThree = null;
    target.svgaHeadTwo = null;
    target.tvTitle = null;
    target.tvLastBottom = null;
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
    target.ivStation = null;
    target.rvLevelOne = null;
    target.rvLevelThree = null;
    target.rvLevelTwo = null;
  }
}
