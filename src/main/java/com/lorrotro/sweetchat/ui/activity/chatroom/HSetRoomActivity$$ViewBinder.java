/*
 * Binds the views of HSetRoomActivity's layout to its fields and clears them again, following
 * ButterKnife's ViewBinder contract. bind looks up each id in the source through the Finder and
 * stores the result on the target; unbind sets every one of those same fields back to null. The
 * activity's views are usable through these fields only between the two calls.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Generic over T, so the same binder serves HSetRoomActivity or any subclass of it; it writes the
 * target's fields directly, so each bound field must stay accessible from this package.
 */
public class HSetRoomActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.chatroom.HSetRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type, here TextView, and reports
    // the same description if the view has another class.
    view = finder.findRequiredView(source, R.id.tv_lock, "field 'tvLock'");
    target.tvLock = finder.castView(view, R.id.tv_lock, "field 'tvLock'");
    // Lookups are independent of each other; a new bound field needs both a find/cast pair here
    // and a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.rl_lock, "field 'rlLock'");
    target.rlLock = finder.castView(view, R.id.rl_lock, "field 'rlLock'");
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.castView(view, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop, vBg and lineManage are declared as plain View, so the found view is stored without a
    // castView step.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_fm, "field 'ivFm'");
    target.ivFm = finder.castView(view, R.id.iv_fm, "field 'ivFm'");
    view = finder.findRequiredView(source, R.id.rl_fm, "field 'rlFm'");
    target.rlFm = finder.castView(view, R.id.rl_fm, "field 'rlFm'");
    view = finder.findRequiredView(source, R.id.tv_title_roomname, "field 'tvTitleRoomname'");
    target.tvTitleRoomname = finder.castView(view, R.id.tv_title_roomname, "field 'tvTitleRoomname'");
    view = finder.findRequiredView(source, R.id.et_roomname, "field 'etRoomname'");
    target.etRoomname = finder.castView(view, R.id.et_roomname, "field 'etRoomname'");
    view = finder.findRequiredView(source, R.id.et_roomnotice, "field 'etRoomnotice'");
    target.etRoomnotice = finder.castView(view, R.id.et_roomnotice, "field 'etRoomnotice'");
    view = finder.findRequiredView(source, R.id.rv_theme, "field 'rvTheme'");
    target.rvTheme = finder.castView(view, R.id.rv_theme, "field 'rvTheme'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.cb_button, "field 'cbButton'");
    target.cbButton = finder.castView(view, R.id.cb_button, "field 'cbButton'");
    view = finder.findRequiredView(source, R.id.tv_heimingdan, "field 'tvHeimingdan'");
    target.tvHeimingdan = finder.castView(view, R.id.tv_heimingdan, "field 'tvHeimingdan'");
    view = finder.findRequiredView(source, R.id.rl_black, "field 'rlBlack'");
    target.rlBlack = finder.castView(view, R.id.rl_black, "field 'rlBlack'");
    view = finder.findRequiredView(source, R.id.tv_roombg, "field 'tvRoombg'");
    target.tvRoombg = finder.castView(view, R.id.tv_roombg, "field 'tvRoombg'");
    view = finder.findRequiredView(source, R.id.tv_bg_jiantou, "field 'tvBgJiantou'");
    target.tvBgJiantou = finder.castView(view, R.id.tv_bg_jiantou, "field 'tvBgJiantou'");
    view = finder.findRequiredView(source, R.id.rl_room_bg, "field 'rlRoomBg'");
    target.rlRoomBg = finder.castView(view, R.id.rl_room_bg, "field 'rlRoomBg'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tvManage'");
    target.tvManage = finder.castView(view, R.id.tv_manage, "field 'tvManage'");
    view = finder.findRequiredView(source, R.id.iv_manage, "field 'ivManage'");
    target.ivManage = finder.castView(view, R.id.iv_manage, "field 'ivManage'");
    view = finder.findRequiredView(source, R.id.rl_manage, "field 'rlManage'");
    target.rlManage = finder.castView(view, R.id.rl_manage, "field 'rlManage'");
    view = finder.findRequiredView(source, R.id.line_manage, "field 'lineManage'");
    target.lineManage = view;
  }

  @Override
  public void unbind(T target) {
    target.tvLock = null;
    target.rlLock = null;
    target.tvNoticeTitle = null;
    target.tvTheme = null;
    target.vTop = null;
    target.vBg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivFm = null;
    target.rlFm = null;
    target.tvTitleRoomname = null;
    target.etRoomname = null;
    target.etRoomnotice = null;
    target.rvTheme = null;
    target.etPassword = null;
    target.cbButton = null;
    target.tvHeimingdan = null;
    target.rlBlack = null;
    target.tvRoombg = null;
    target.tvBgJiantou = null;
    target.rlRoomBg = null;
    target.tvSave = null;
    target.tvManage = null;
    target.ivManage = null;
    target.rlManage = null;
    target.lineManage = null;
  }
}
