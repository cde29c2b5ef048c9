/*
 * Copies views from an inflated layout into the public view fields of an HtestDialog, using
 * ButterKnife's Finder. In bind, each field is found by resource id with findRequiredView and then
 * cast with castView to the field's declared type. Fields declared as plain View are assigned
 * directly without a cast. unbind nulls exactly the fields that bind set, so the two lists must be
 * edited together whenever a bound field is added to or removed from HtestDialog.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.widget.LockableScrollView;
import com.suke.widget.SwitchButton;

/**
 * The type parameter lets one binder serve HtestDialog or any subclass of it, because every field
 * written here is a public member of HtestDialog.
 */
public class HtestDialog$$ViewBinder<T extends HtestDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever root the finder searches, here the dialog itself. A missing id makes
   * findRequiredView throw, with the quoted field description in the error text, so the layout
   * must hold every id listed below. castView throws if the view's class does not match the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is stored in its field before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.sv_bg_temp, "field 'svBgTemp'");
    target.svBgTemp = finder.castView(view, R.id.sv_bg_temp, "field 'svBgTemp'");
    // vTop, vTitleBar and vFenge are typed as View, so the found view is stored as is, with no
    // castView step.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    target.vTitleBar = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
    target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
    // The TextView fields for room name, theme, id and heat are all cast here. A layout that uses
    // a different widget type for these ids fails at bind time, not later at use.
    view = finder.findRequiredView(source, R.id.tv_roomname, "field 'tvRoomname'");
    target.tvRoomname = finder.castView(view, R.id.tv_roomname, "field 'tvRoomname'");
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu'");
    target.ivGuanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'ivGuanzhu'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view = finder.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId'");
    target.tvRoomId = finder.castView(view, R.id.tv_room_id, "field 'tvRoomId'");
    view = finder.findRequiredView(source, R.id.tv_roomhot, "field 'tvRoomhot'");
    target.tvRoomhot = finder.castView(view, R.id.tv_roomhot, "field 'tvRoomhot'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
    target.ivMsg = finder.castView(view, R.id.iv_msg, "field 'ivMsg'");
    // cbSoundOnoff and cbMicOnoff are CheckBox fields, so their layout views must be CheckBox
    // instances or subclasses.
    view = finder.findRequiredView(source, R.id.cb_sound_onoff, "field 'cbSoundOnoff'");
    target.cbSoundOnoff = finder.castView(view, R.id.cb_sound_onoff, "field 'cbSoundOnoff'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.iv_admin_menu, "field 'ivAdminMenu'");
    target.ivAdminMenu = finder.castView(view, R.id.iv_admin_menu, "field 'ivAdminMenu'");
    view = finder.findRequiredView(source, R.id.iv_newmsg_icon, "field 'ivNewmsgIcon'");
    target.ivNewmsgIcon = finder.castView(view, R.id.iv_newmsg_icon, "field 'ivNewmsgIcon'");
    view = finder.findRequiredView(source, R.id.rl_new_msg, "field 'rlNewMsg'");
    target.rlNewMsg = finder.castView(view, R.id.rl_new_msg, "field 'rlNewMsg'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view = finder.findRequiredView(source, R.id.iv_up_mic, "field 'ivUpMic'");
    target.ivUpMic = finder.castView(view, R.id.iv_up_mic, "field 'ivUpMic'");
    view = finder.findRequiredView(source, R.id.cb_mic_onoff, "field 'cbMicOnoff'");
    target.cbMicOnoff = finder.castView(view, R.id.cb_mic_onoff, "field 'cbMicOnoff'");
    view = finder.findRequiredView(source, R.id.rl_soud, "field 'rlSoud'");
    target.rlSoud = finder.castView(view, R.id.rl_soud, "field 'rlSoud'");
    view = finder.findRequiredView(source, R.id.tv_up_mic_num, "field 'tvUpMicNum'");
    target.tvUpMicNum = finder.castView(view, R.id.tv_up_mic_num, "field 'tvUpMicNum'");
    view = finder.findRequiredView(source, R.id.rl_btn_menu, "field 'rlBtnMenu'");
    target.rlBtnMenu = finder.castView(view, R.id.rl_btn_menu, "field 'rlBtnMenu'");
    // sbDanmaku is typed as the library SwitchButton, so the layout must declare that widget class
    // for this id.
    view = finder.findRequiredView(source, R.id.sb_danmaku, "field 'sbDanmaku'");
    target.sbDanmaku = finder.castView(view, R.id.sb_danmaku, "field 'sbDanmaku'");
    // etMsg is the EditText that HtestDialog focuses and checks for touches; it is cast here so
    // the dialog's touch logic can use EditText methods.
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.tv_num_now, "field 'tvNumNow'");
    target.tvNumNow = finder.castView(view, R.id.tv_num_now, "field 'tvNumNow'");
    view = finder.findRequiredView(source, R.id.tv_num_all, "field 'tvNumAll'");
    target.tvNumAll = finder.castView(view, R.id.tv_num_all, "field 'tvNumAll'");
    view = finder.findRequiredView(source, R.id.v_fenge, "field 'vFenge'");
    target.vFenge = view;
    // btnSend is declared as a TextView, not a Button, so any TextView-based view in the layout
    // satisfies the cast.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.rl_input, "field 'rlInput'");
    target.rlInput = finder.castView(view, R.id.rl_input, "field 'rlInput'");
    view = finder.findRequiredView(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'");
    target.rlBottomMenu = finder.castView(view, R.id.rl_bottom_menu, "field 'rlBottomMenu'");
  }

  /**
   * Clears every field set by bind, in the same order, so the target no longer holds references
   * into the view tree after it is torn down.
   */
  @Override public void unbind(T target) {
    target.ivBg = null;
    target.svBgTemp = null;
    target.vTop = null;
    target.vTitleBar = null;
    target.btnBack = null;
    target.ivLock = null;
    target.tvRoomname = null;
    target.ivGuanzhu = null;
    target.tvTheme = null;
    target.tvRoomId = null;
    target.tvRoomhot = null;
    target.rlTitle = null;
    target.ivMsg = null;
    target.cbSoundOnoff = null;
    target.ivFace = null;
    target.ivAdminMenu = null;
    target.ivNewmsgIcon = null;
    target.rlNewMsg = null;
    target.ivGift = null;
    target.ivUpMic = null;
    target.cbMicOnoff = null;
    target.rlSoud = null;
    target.tvUpMicNum = null;
    target.rlBtnMenu = null;
    target.sbDanmaku = null;
    target.etMsg = null;
    target.tvNumNow = null;
    target.tvNumAll = null;
    target.vFenge = null;
    target.btnSend = null;
    target.rlInput = null;
    target.rlBottomMenu = null;
  }
}
