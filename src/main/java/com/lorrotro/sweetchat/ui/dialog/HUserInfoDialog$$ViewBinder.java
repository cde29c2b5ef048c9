/*
 * Connects the profile dialog's view fields to the views in its layout. bind looks up every view
 * by its resource id and stores it in the matching field, failing on any view that is missing.
 * unbind clears those same fields again. The dialog's click handlers and response handlers rely on
 * these fields being set, so bind has to run before any of that code touches a view.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HUserInfoDialog$$ViewBinder<T extends HUserInfoDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever holds the views, such as the dialog or its content view. Finder knows how
   * to search it for an id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without any of
    // these 23 ids fails at bind time. The quoted field text only goes into that error message.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    // castView converts the found View to the field's declared type, such as TextView here. It
    // fails if the layout uses a different widget class for that id.
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname'");
    target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.ll_id_xunzhang, "field 'llIdXunzhang'");
    target.llIdXunzhang = finder.castView(view, R.id.ll_id_xunzhang, "field 'llIdXunzhang'");
    view = finder.findRequiredView(source, R.id.btn_downmic, "field 'btnDownmic'");
    target.btnDownmic = finder.castView(view, R.id.btn_downmic, "field 'btnDownmic'");
    view = finder.findRequiredView(source, R.id.ll_myself, "field 'llMyself'");
    target.llMyself = finder.castView(view, R.id.ll_myself, "field 'llMyself'");
    view = finder.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend'");
    target.btnAddFriend = finder.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'");
    view = finder.findRequiredView(source, R.id.btn_to_msg, "field 'btnToMsg'");
    target.btnToMsg = finder.castView(view, R.id.btn_to_msg, "field 'btnToMsg'");
    view = finder.findRequiredView(source, R.id.btn_gift, "field 'btnGift'");
    target.btnGift = finder.castView(view, R.id.btn_gift, "field 'btnGift'");
    view = finder.findRequiredView(source, R.id.ll_btn_user, "field 'llBtnUser'");
    target.llBtnUser = finder.castView(view, R.id.ll_btn_user, "field 'llBtnUser'");
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn_getout_room, "field 'btnGetoutRoom'");
    target.btnGetoutRoom = finder.castView(view, R.id.btn_getout_room, "field 'btnGetoutRoom'");
    view = finder.findRequiredView(source, R.id.btn_join_roomblack, "field 'btnJoinRoomblack'");
    target.btnJoinRoomblack = finder.castView(view, R.id.btn_join_roomblack, "field 'btnJoinRoomblack'");
    view = finder.findRequiredView(source, R.id.ll_btn_admin, "field 'llBtnAdmin'");
    target.llBtnAdmin = finder.castView(view, R.id.ll_btn_admin, "field 'llBtnAdmin'");
    view = finder.findRequiredView(source, R.id.rl_menu, "field 'rlMenu'");
    target.rlMenu = finder.castView(view, R.id.rl_menu, "field 'rlMenu'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.svga_head, "field 'svgaHead'");
    target.svgaHead = finder.castView(view, R.id.svga_head, "field 'svgaHead'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.ll_user_1, "field 'llUser1'");
    target.llUser1 = finder.castView(view, R.id.ll_user_1, "field 'llUser1'");
    view = finder.findRequiredView(source, R.id.ll_user_2, "field 'llUser2'");
    target.llUser2 = finder.castView(view, R.id.ll_user_2, "field 'llUser2'");
    view = finder.findRequiredView(source, R.id.ll_user_3, "field 'llUser3'");
    target.llUser3 = finder.castView(view, R.id.ll_user_3, "field 'llUser3'");
    view = finder.findRequiredView(source, R.id.rv_level, "field 'rvLevel'");
    target.rvLevel = finder.castView(view, R.id.rv_level, "field 'rvLevel'");
  }

  /**
   * Nulls the same 23 fields that bind filled, so the dialog stops referencing views from a layout
   * that is gone. Any handler that still runs after this and touches a view would find null.
   */
  @Override public void unbind(T target) {
    target.tvNickname = null;
    target.ivSex = null;
    target.llNickname = null;
    target.tvId = null;
    target.llIdXunzhang = null;
    target.btnDownmic = null;
    target.llMyself = null;
    target.btnAddFriend = null;
    target.btnToMsg = null;
    target.btnGift = null;
    target.llBtnUser = null;
    target.btn1 = null;
    target.btnGetoutRoom = null;
    target.btnJoinRoomblack = null;
    target.llBtnAdmin = null;
    target.rlMenu = null;
    target.ivIcon = null;
    target.svgaHead = null;
    target.rlAll = null;
    target.llUser1 = null;
    target.llUser2 = null;
    target.llUser3 = null;
    target.rvLevel = null;
  }
}
