/*
 * Copies twelve views from an inflated layout into the matching public fields of an
 * HRelatedFragment, and clears them again later. bind handles each field in two steps:
 * findRequiredView looks the id up in source, then castView converts the result to the field's
 * declared type. The quoted "field '…'" label is what the finder reports if either step fails.
 * unbind nulls the same twelve fields so the fragment stops holding views once its layout is gone.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Writes the target's fields directly, so each bound field in HRelatedFragment must stay
 * non-private and keep the type its cast here expects.
 */
public class HRelatedFragment$$ViewBinder<T extends HRelatedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind; the single view variable is reused for
   * every lookup before its cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.al_top, "field 'alTop'");
    target.alTop = (AppBarLayout) finder.castView(view, R.id.al_top, "field 'alTop'");
    // The cast is to the app's MyViewPager, so the element with this id in the layout must be that
    // class or a subclass of it, not a plain ViewPager.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = (MyViewPager) finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'");
    target.clScroll = (CoordinatorLayout) finder.castView(view, R.id.cl_scroll, "field 'clScroll'");
    view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    target.srlRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_related_top_no, "field 'rlRelatedTopNo'");
    target.rlRelatedTopNo = (RelativeLayout) finder.castView(view, R.id.rl_related_top_no, "field 'rlRelatedTopNo'");
    // Both room images are ImageView, so swapping these two ids would exchange the background and
    // the icon without any error being raised.
    view = finder.findRequiredView(source, R.id.bg_related_room, "field 'bgRelatedRoom'");
    target.bgRelatedRoom = (ImageView) finder.castView(view, R.id.bg_related_room, "field 'bgRelatedRoom'");
    view = finder.findRequiredView(source, R.id.iv_related_room, "field 'ivRelatedRoom'");
    target.ivRelatedRoom = (ImageView) finder.castView(view, R.id.iv_related_room, "field 'ivRelatedRoom'");
    view = finder.findRequiredView(source, R.id.tv_related_room_people, "field 'tvRelatedRoomPeople'");
    target.tvRelatedRoomPeople = (TextView) finder.castView(view, R.id.tv_related_room_people, "field 'tvRelatedRoomPeople'");
    view = finder.findRequiredView(source, R.id.tv_related_room_name, "field 'tvRelatedRoomName'");
    target.tvRelatedRoomName = (TextView) finder.castView(view, R.id.tv_related_room_name, "field 'tvRelatedRoomName'");
    view = finder.findRequiredView(source, R.id.tv_related_room_info, "field 'tvRelatedRoomInfo'");
    target.tvRelatedRoomInfo = (TextView) finder.castView(view, R.id.tv_related_room_info, "field 'tvRelatedRoomInfo'");
    view = finder.findRequiredView(source, R.id.rl_related_top, "field 'rlRelatedTop'");
    target.rlRelatedTop = (RelativeLayout) finder.castView(view, R.id.rl_related_top, "field 'rlRelatedTop'");
  }

  /**
   * Every field set in bind is reset here. A field added to bind needs a matching line here, or
   * the fragment keeps its reference after the view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.alTop = null;
    target.idStickynavlayoutViewpager = null;
    target.clScroll = null;
    target.srlRefreshLayout = null;
    target.rlRelatedTopNo = null;
    target.bgRelatedRoom = null;
    target.ivRelatedRoom = null;
    target.tvRelatedRoomPeople = null;
    target.tvRelatedRoomName = null;
    target.tvRelatedRoomInfo = null;
    target.rlRelatedTop = null;
  }
}
