/*
 * Assigns HRoomRankActivity's six bound view fields from its content view by id and sets all of
 * them back to null on unbind. The casts here must agree with both the field types and the layout:
 * rlClose and rlHelp are RelativeLayout, the pager is a plain ViewPager, and vTop and vBg can be
 * any View.
 */
package com.lorrotro.sweetchat.ui.rank;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HRoomRankActivity$$ViewBinder<T extends HRoomRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when an id is absent, so every one of these ids has to exist in the
    // activity's layout.
    target.rlClose = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'"), R.id.rl_close, "field 'rlClose'");
    target.magicIndicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
    target.idStickynavlayoutViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'"), R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.rlHelp = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp'"), R.id.rl_help, "field 'rlHelp'");
    target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
  }

  @Override public void unbind(T target) {
    target.rlClose = null;
    target.magicIndicator = null;
    target.idStickynavlayoutViewpager = null;
    target.rlHelp = null;
    target.vTop = null;
    target.vBg = null;
  }
}
