/*
 * Connects HEggPrizeDialog's view fields to the views in a given root and clears them again. bind
 * looks up each id through the Finder with findRequiredView, which fails when the id is absent,
 * then casts the view to the field's type and assigns it straight into the dialog. That direct
 * assignment is why those fields in HEggPrizeDialog are package-private. unbind sets the same
 * fields back to null, so dialog code run after unbind must not touch them.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HEggPrizeDialog$$ViewBinder<T extends HEggPrizeDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind; the quoted names only label the error when
   * a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
    target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'");
    target.tvDiamond = finder.castView(view, R.id.tv_diamond, "field 'tvDiamond'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    view = finder.findRequiredView(source, R.id.tv_define, "field 'tvDefine'");
    target.tvDefine = finder.castView(view, R.id.tv_define, "field 'tvDefine'");
    view = finder.findRequiredView(source, R.id.iv_item_bg_big, "field 'ivItemBgBig'");
    target.ivItemBgBig = finder.castView(view, R.id.iv_item_bg_big, "field 'ivItemBgBig'");
    view = finder.findRequiredView(source, R.id.iv_item_bg_normal, "field 'ivItemBgNormal'");
    target.ivItemBgNormal = finder.castView(view, R.id.iv_item_bg_normal, "field 'ivItemBgNormal'");
    view = finder.findRequiredView(source, R.id.rl_gift_all, "field 'rlGiftAll'");
    target.rlGiftAll = finder.castView(view, R.id.rl_gift_all, "field 'rlGiftAll'");
  }

  /**
   * Nulls every field that bind assigned, dropping the references to the views.
   */
  @Override public void unbind(T target) {
    target.ivGift = null;
    target.tvDay = null;
    target.rlLeft = null;
    target.rlGift = null;
    target.tvName = null;
    target.tvDiamond = null;
    target.rlOne = null;
    target.tvDefine = null;
    target.ivItemBgBig = null;
    target.ivItemBgNormal = null;
    target.rlGiftAll = null;
  }
}
