/*
 * Generated ButterKnife binder for HUserInfoFragment: bind looks up thirteen views by resource id
 * in the given source and assigns them to the fragment's public fields, and unbind clears those
 * same fields. Both methods touch the same fields in the same order. Renaming a field or changing
 * its view type in the fragment requires the matching change here, because the binder writes the
 * fields directly.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HUserInfoFragment$$ViewBinder<T extends com.lorrotro.sweetchat.ui.fragment.HUserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists in source. castView throws when the
    // view cannot be cast to the field's type. In both cases the quoted field description goes
    // into the error message, so one missing or mistyped view stops the whole bind.
    view = finder.findRequiredView(source, R.id.tv_xunzhang_more, "field 'tvXunzhangMore'");
    target.tvXunzhangMore = finder.castView(view, R.id.tv_xunzhang_more, "field 'tvXunzhangMore'");
    view = finder.findRequiredView(source, R.id.rv_xunzhang, "field 'rvXunzhang'");
    target.rvXunzhang = finder.castView(view, R.id.rv_xunzhang, "field 'rvXunzhang'");
    view = finder.findRequiredView(source, R.id.tv_get_gift_num, "field 'tvGetGiftNum'");
    target.tvGetGiftNum = finder.castView(view, R.id.tv_get_gift_num, "field 'tvGetGiftNum'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.rl_xz_wall, "field 'rlXzWall'");
    target.rlXzWall = finder.castView(view, R.id.rl_xz_wall, "field 'rlXzWall'");
    view = finder.findRequiredView(source, R.id.tv22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv22, "field 'tv22'");
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
    target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");
    view = finder.findRequiredView(source, R.id.tv_gift_more, "field 'tvGiftMore'");
    target.tvGiftMore = finder.castView(view, R.id.tv_gift_more, "field 'tvGiftMore'");
    view = finder.findRequiredView(source, R.id.rl_medal_top, "field 'rlMedalTop'");
    target.rlMedalTop = finder.castView(view, R.id.rl_medal_top, "field 'rlMedalTop'");
    view = finder.findRequiredView(source, R.id.tv_car_more, "field 'tvCarMore'");
    target.tvCarMore = finder.castView(view, R.id.tv_car_more, "field 'tvCarMore'");
    view = finder.findRequiredView(source, R.id.rv_car, "field 'rvCar'");
    target.rvCar = finder.castView(view, R.id.rv_car, "field 'rvCar'");
    view = finder.findRequiredView(source, R.id.rl_car_top, "field 'rlCarTop'");
    target.rlCarTop = finder.castView(view, R.id.rl_car_top, "field 'rlCarTop'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is set to null here, so the fragment stops holding the views once it
    // is unbound.
    target.tvXunzhangMore = null;
    target.rvXunzhang = null;
    target.tvGetGiftNum = null;
    target.rvList = null;
    target.llAll = null;
    target.rlXzWall = null;
    target.tv22 = null;
    target.rlGift = null;
    target.tvGiftMore = null;
    target.rlMedalTop = null;
    target.tvCarMore = null;
    target.rvCar = null;
    target.rlCarTop = null;
  }
}
