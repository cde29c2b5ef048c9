/*
 * Connects BaseRoomDialog's eight view fields (the danmaku view and the gift-message texts, icon
 * and containers) to views in the source layout, and nulls them in unbind. Each lookup requires
 * the view to exist and casts it to the field's type. A layout missing any of these ids therefore
 * fails at bind time with the quoted field name.
 */
package com.lorrotro.sweetchat.ui.dialog.replace_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class BaseRoomDialog$$ViewBinder<T extends BaseRoomDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dv_danmaku, "field 'dvDanmaku'");
    target.dvDanmaku = (DanmakuView) finder.castView(view, R.id.dv_danmaku, "field 'dvDanmaku'");
    view = finder.findRequiredView(source, R.id.tv_new_giftmsg_m_nickname, "field 'tvNewGiftmsgMNickname'");
    target.tvNewGiftmsgMNickname = (TextView) finder.castView(view, R.id.tv_new_giftmsg_m_nickname, "field 'tvNewGiftmsgMNickname'");
    view = finder.findRequiredView(source, R.id.tv_new_giftmsg_to_nickname, "field 'tvNewGiftmsgToNickname'");
    target.tvNewGiftmsgToNickname = (TextView) finder.castView(view, R.id.tv_new_giftmsg_to_nickname, "field 'tvNewGiftmsgToNickname'");
    view = finder.findRequiredView(source, R.id.tv_ext, "field 'tvExt'");
    target.tvExt = (TextView) finder.castView(view, R.id.tv_ext, "field 'tvExt'");
    view = finder.findRequiredView(source, R.id.tv_new_gift_msg, "field 'tvNewGiftMsg'");
    target.tvNewGiftMsg = (TextView) finder.castView(view, R.id.tv_new_gift_msg, "field 'tvNewGiftMsg'");
    view = finder.findRequiredView(source, R.id.iv_new_gift_icon, "field 'ivNewGiftIcon'");
    target.ivNewGiftIcon = (ImageView) finder.castView(view, R.id.iv_new_gift_icon, "field 'ivNewGiftIcon'");
    view = finder.findRequiredView(source, R.id.rl_gift_msg, "field 'rlGiftMsg'");
    // The views with ids rl_gift_msg and ll_gift_msg must both be LinearLayouts, or castView
    // throws.
    target.rlGiftMsg = (LinearLayout) finder.castView(view, R.id.rl_gift_msg, "field 'rlGiftMsg'");
    view = finder.findRequiredView(source, R.id.ll_gift_msg, "field 'llGiftMsg'");
    target.llGiftMsg = (LinearLayout) finder.castView(view, R.id.ll_gift_msg, "field 'llGiftMsg'");
  }

  @Override
  public void unbind(T target) {
    target.dvDanmaku = null;
    target.tvNewGiftmsgMNickname = null;
    target.tvNewGiftmsgToNickname = null;
    target.tvExt = null;
    target.tvNewGiftMsg = null;
    target.ivNewGiftIcon = null;
    target.rlGiftMsg = null;
    target.llGiftMsg = null;
  }
}
