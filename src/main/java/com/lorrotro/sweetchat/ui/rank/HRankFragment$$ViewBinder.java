/*
 * Looks up each view of the rank page in a source by its R.id and stores it, cast to the right
 * type, in the matching public field of an HRankFragment. The unbind method sets the same fields
 * back to null. ButterKnife.bind on the fragment reaches bind, and ButterKnife.unbind reaches
 * unbind. Because of that, the fields handled here have to match the fragment's @Bind fields one
 * for one.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * T is bounded by HRankFragment so that bind can write the fragment's view fields directly, which
 * requires those fields to stay non-private.
 */
public class HRankFragment$$ViewBinder<T extends HRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is filled in two steps with one id. The pairs do not depend on each other, so
    // top3 coming before top2 only changes which error appears first when several ids are missing.
    view = finder.findRequiredView(source, R.id.iv_icon_top1, "field 'ivIconTop1'");
    target.ivIconTop1 = finder.castView(view, R.id.iv_icon_top1, "field 'ivIconTop1'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
    target.tvNicknameTop1 = finder.castView(view, R.id.tv_nickname_top1, "field 'tvNicknameTop1'");
    view = finder.findRequiredView(source, R.id.iv_sex_top1, "field 'ivSexTop1'");
    target.ivSexTop1 = finder.castView(view, R.id.iv_sex_top1, "field 'ivSexTop1'");
    view = finder.findRequiredView(source, R.id.iv_level_icon_top1, "field 'ivLevelIconTop1'");
    target.ivLevelIconTop1 = finder.castView(view, R.id.iv_level_icon_top1, "field 'ivLevelIconTop1'");
    view = finder.findRequiredView(source, R.id.tv_desc_top1, "field 'tvDescTop1'");
    target.tvDescTop1 = finder.castView(view, R.id.tv_desc_top1, "field 'tvDescTop1'");
    view = finder.findRequiredView(source, R.id.tv_num_top1, "field 'tvNumTop1'");
    target.tvNumTop1 = finder.castView(view, R.id.tv_num_top1, "field 'tvNumTop1'");
    view = finder.findRequiredView(source, R.id.ll_top1, "field 'llTop1'");
    target.llTop1 = finder.castView(view, R.id.ll_top1, "field 'llTop1'");
    view = finder.findRequiredView(source, R.id.iv_icon_top3, "field 'ivIconTop3'");
    target.ivIconTop3 = finder.castView(view, R.id.iv_icon_top3, "field 'ivIconTop3'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
    target.tvNicknameTop3 = finder.castView(view, R.id.tv_nickname_top3, "field 'tvNicknameTop3'");
    view = finder.findRequiredView(source, R.id.iv_sex_top3, "field 'ivSexTop3'");
    target.ivSexTop3 = finder.castView(view, R.id.iv_sex_top3, "field 'ivSexTop3'");
    view = finder.findRequiredView(source, R.id.iv_level_icon_top3, "field 'ivLevelIconTop3'");
    target.ivLevelIconTop3 = finder.castView(view, R.id.iv_level_icon_top3, "field 'ivLevelIconTop3'");
    view = finder.findRequiredView(source, R.id.tv_desc_top3, "field 'tvDescTop3'");
    target.tvDescTop3 = finder.castView(view, R.id.tv_desc_top3, "field 'tvDescTop3'");
    view = finder.findRequiredView(source, R.id.tv_num_top3, "field 'tvNumTop3'");
    target.tvNumTop3 = finder.castView(view, R.id.tv_num_top3, "field 'tvNumTop3'");
    view = finder.findRequiredView(source, R.id.ll_top3, "field 'llTop3'");
    target.llTop3 = finder.castView(view, R.id.ll_top3, "field 'llTop3'");
    view = finder.findRequiredView(source, R.id.iv_icon_top2, "field 'ivIconTop2'");
    target.ivIconTop2 = finder.castView(view, R.id.iv_icon_top2, "field 'ivIconTop2'");
    view = finder.findRequiredView(source, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
    target.tvNicknameTop2 = finder.castView(view, R.id.tv_nickname_top2, "field 'tvNicknameTop2'");
    view = finder.findRequiredView(source, R.id.iv_sex_top2, "field 'ivSexTop2'");
    target.ivSexTop2 = finder.castView(view, R.id.iv_sex_top2, "field 'ivSexTop2'");
    view = finder.findRequiredView(source, R.id.iv_level_icon_top2, "field 'ivLevelIconTop2'");
    target.ivLevelIconTop2 = finder.castView(view, R.id.iv_level_icon_top2, "field 'ivLevelIconTop2'");
    view = finder.findRequiredView(source, R.id.tv_desc_top2, "field 'tvDescTop2'");
    target.tvDescTop2 = finder.castView(view, R.id.tv_desc_top2, "field 'tvDescTop2'");
    view = finder.findRequiredView(source, R.id.tv_num_top2, "field 'tvNumTop2'");
    target.tvNumTop2 = finder.castView(view, R.id.tv_num_top2, "field 'tvNumTop2'");
    view = finder.findRequiredView(source, R.id.ll_top2, "field 'llTop2'");
    target.llTop2 = finder.castView(view, R.id.ll_top2, "field 'llTop2'");
    // This lookup uses an R.id constant. The lookup and the cast must use
    // the same value.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // svAll and tvNo are the two views the fragment swaps between when a load gives a filled
    // result or an empty one.
    view = finder.findRequiredView(source, R.id.sv_all, "field 'svAll'");
    target.svAll = finder.castView(view, R.id.sv_all, "field 'svAll'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
  }

  @Override
  public void unbind(T target) {
    target.ivIconTop1 = null;
    target.tvNicknameTop1 = null;
    target.ivSexTop1 = null;
    target.ivLevelIconTop1 = null;
    target.tvDescTop1 = null;
    target.tvNumTop1 = null;
    target.llTop1 = null;
    target.ivIconTop3 = null;
    target.tvNicknameTop3 = null;
    target.ivSexTop3 = null;
    target.ivLevelIconTop3 = null;
    target.tvDescTop3 = null;
    target.tvNumTop3 = null;
    target.llTop3 = null;
    target.ivIconTop2 = null;
    target.tvNicknameTop2 = null;
    target.ivSexTop2 = null;
    target.ivLevelIconTop2 = null;
    target.tvDescTop2 = null;
    target.tvNumTop2 = null;
    target.llTop2 = null;
    target.rvList = null;
    target.svAll = null;
    target.tvNo = null;
  }
}
