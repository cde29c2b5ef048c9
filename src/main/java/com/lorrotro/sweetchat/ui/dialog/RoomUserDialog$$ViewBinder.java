/*
 * Copies each view that RoomUserDialog declares with @Bind out of the inflated layout into the
 * matching public field, and clears those fields again on unbind. bind looks up every id as a
 * required view, so a layout that lacks one of these ids makes binding fail with the given field
 * description instead of leaving a null field. castView then converts the found View to the
 * field's declared type. unbind nulls the same 35 fields, so the two methods have to be kept in
 * step whenever a @Bind field is added to or removed from RoomUserDialog.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * T is bounded by RoomUserDialog, so the binder can assign the dialog's public fields directly.
 * ButterKnife.bind(this, view) in RoomUserDialog.onCreate runs bind with the dialog as the target
 * and the inflated root view as the source.
 */
public class RoomUserDialog$$ViewBinder<T extends RoomUserDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. It holds each found view only long enough to cast
    // it and store it in the target.
    View view;
    // The third argument is only a description. It appears in the error raised when the id is
    // absent from the source or the cast to the field type fails.
    view = finder.findRequiredView(source, R.id.sv_user_photo, "field 'svUserPhoto'");
    target.svUserPhoto = (SVGAImageView) finder.castView(view, R.id.sv_user_photo, "field 'svUserPhoto'");
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto'");
    target.ivUserPhoto = (ImageView) finder.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
    target.tvUserNum = (TextView) finder.castView(view, R.id.tv_user_num, "field 'tvUserNum'");
    view = finder.findRequiredView(source, R.id.tv_user_fans, "field 'tvUserFans'");
    target.tvUserFans = (TextView) finder.castView(view, R.id.tv_user_fans, "field 'tvUserFans'");
    view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
    target.tvUserInfo = (TextView) finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
    view = finder.findRequiredView(source, R.id.iv_user_report, "field 'ivUserReport'");
    target.ivUserReport = (ImageView) finder.castView(view, R.id.iv_user_report, "field 'ivUserReport'");
    view = finder.findRequiredView(source, R.id.tv_user_dress, "field 'tvUserDress'");
    target.tvUserDress = (TextView) finder.castView(view, R.id.tv_user_dress, "field 'tvUserDress'");
    view = finder.findRequiredView(source, R.id.ll_user_model, "field 'llUserModel'");
    target.llUserModel = (LinearLayout) finder.castView(view, R.id.ll_user_model, "field 'llUserModel'");
    view = finder.findRequiredView(source, R.id.iv_user_one, "field 'ivUserOne'");
    target.ivUserOne = (ImageView) finder.castView(view, R.id.iv_user_one, "field 'ivUserOne'");
    // The description spells the field exactly as it is declared, iVUserTwo with a capital V, so
    // it has to change together with the field name.
    view = finder.findRequiredView(source, R.id.iv_user_two, "field 'iVUserTwo'");
    target.iVUserTwo = (ImageView) finder.castView(view, R.id.iv_user_two, "field 'iVUserTwo'");
    view = finder.findRequiredView(source, R.id.iv_user_three, "field 'ivUserThree'");
    target.ivUserThree = (ImageView) finder.castView(view, R.id.iv_user_three, "field 'ivUserThree'");
    view = finder.findRequiredView(source, R.id.iv_user_four, "field 'ivUserFour'");
    target.ivUserFour = (ImageView) finder.castView(view, R.id.iv_user_four, "field 'ivUserFour'");
    view = finder.findRequiredView(source, R.id.rl_user_cp, "field 'rlUserCP'");
    target.rlUserCP = (RelativeLayout) finder.castView(view, R.id.rl_user_cp, "field 'rlUserCP'");
    view = finder.findRequiredView(source, R.id.iv_user_cp, "field 'ivUserCP'");
    target.ivUserCP = (ImageView) finder.castView(view, R.id.iv_user_cp, "field 'ivUserCP'");
    view = finder.findRequiredView(source, R.id.iv_user_cp_left, "field 'ivUserCPLeft'");
    target.ivUserCPLeft = (ImageView) finder.castView(view, R.id.iv_user_cp_left, "field 'ivUserCPLeft'");
    view = finder.findRequiredView(source, R.id.tv_user_cp_left, "field 'tvUserCPLeft'");
    target.tvUserCPLeft = (TextView) finder.castView(view, R.id.tv_user_cp_left, "field 'tvUserCPLeft'");
    view = finder.findRequiredView(source, R.id.iv_user_cp_right, "field 'ivUserCPRight'");
    target.ivUserCPRight = (ImageView) finder.castView(view, R.id.iv_user_cp_right, "field 'ivUserCPRight'");
    // The id is tv_user_cp_rihgt, as named in the resources, while the field is tvUserCPRight.
    // Only the id has to match the layout; the field name is free.
    view = finder.findRequiredView(source, R.id.tv_user_cp_rihgt, "field 'tvUserCPRight'");
    target.tvUserCPRight = (TextView) finder.castView(view, R.id.tv_user_cp_rihgt, "field 'tvUserCPRight'");
    view = finder.findRequiredView(source, R.id.rl_user_operate, "field 'rlUserOperate'");
    target.rlUserOperate = (RelativeLayout) finder.castView(view, R.id.rl_user_operate, "field 'rlUserOperate'");
    view = finder.findRequiredView(source, R.id.tv_user_kick, "field 'tvUserKick'");
    target.tvUserKick = (TextView) finder.castView(view, R.id.tv_user_kick, "field 'tvUserKick'");
    view = finder.findRequiredView(source, R.id.tv_user_join, "field 'tvUserJoin'");
    target.tvUserJoin = (TextView) finder.castView(view, R.id.tv_user_join, "field 'tvUserJoin'");
    view = finder.findRequiredView(source, R.id.tv_user_next, "field 'tvUserNext'");
    target.tvUserNext = (TextView) finder.castView(view, R.id.tv_user_next, "field 'tvUserNext'");
    view = finder.findRequiredView(source, R.id.tv_user_administrator_one, "field 'tvUserAdministratorOne'");
    target.tvUserAdministratorOne = (TextView) finder.castView(view, R.id.tv_user_administrator_one, "field 'tvUserAdministratorOne'");
    view = finder.findRequiredView(source, R.id.tv_user_administrator_two, "field 'tvUserAdministratorTwo'");
    target.tvUserAdministratorTwo = (TextView) finder.castView(view, R.id.tv_user_administrator_two, "field 'tvUserAdministratorTwo'");
    // Plain View fields such as vUserLine need no castView, because findRequiredView already
    // returns a View.
    view = finder.findRequiredView(source, R.id.v_user_line, "field 'vUserLine'");
    target.vUserLine = view;
    view = finder.findRequiredView(source, R.id.ll_user_bottom, "field 'llUserBottom'");
    target.llUserBottom = (LinearLayout) finder.castView(view, R.id.ll_user_bottom, "field 'llUserBottom'");
    view = finder.findRequiredView(source, R.id.tv_user_friend, "field 'tvUserFriend'");
    target.tvUserFriend = (TextView) finder.castView(view, R.id.tv_user_friend, "field 'tvUserFriend'");
    view = finder.findRequiredView(source, R.id.v_user_friend, "field 'vUserFriend'");
    target.vUserFriend = view;
    view = finder.findRequiredView(source, R.id.tv_user_msg, "field 'tvUserMsg'");
    target.tvUserMsg = (TextView) finder.castView(view, R.id.tv_user_msg, "field 'tvUserMsg'");
    view = finder.findRequiredView(source, R.id.v_user_msg, "field 'vUserMsg'");
    target.vUserMsg = view;
    view = finder.findRequiredView(source, R.id.tv_user_gift, "field 'tvUserGift'");
    target.tvUserGift = (TextView) finder.castView(view, R.id.tv_user_gift, "field 'tvUserGift'");
    view = finder.findRequiredView(source, R.id.iv_bg_center, "field 'ivBgCenter'");
    target.ivBgCenter = (ImageView) finder.castView(view, R.id.iv_bg_center, "field 'ivBgCenter'");
    view = finder.findRequiredView(source, R.id.iv_bg_top, "field 'ivBgTop'");
    target.ivBgTop = (ImageView) finder.castView(view, R.id.iv_bg_top, "field 'ivBgTop'");
    view = finder.findRequiredView(source, R.id.iv_bg_bottom, "field 'ivBgBottom'");
    target.ivBgBottom = (ImageView) finder.castView(view, R.id.iv_bg_bottom, "field 'ivBgBottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped. The views themselves are not hidden or changed, and any
    // listeners set on them stay attached.
    target.svUserPhoto = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserNum = null;
    target.tvUserFans = null;
    target.tvUserInfo = null;
    target.ivUserReport = null;
    target.tvUserDress = null;
    target.llUserModel = null;
    target.ivUserOne = null;
    target.iVUserTwo = null;
    target.ivUserThree = null;
    target.ivUserFour = null;
    target.rlUserCP = null;
    target.ivUserCP = null;
    target.ivUserCPLeft = null;
    target.tvUserCPLeft = null;
    target.ivUserCPRight = null;
    target.tvUserCPRight = null;
    target.rlUserOperate = null;
    target.tvUserKick = null;
    target.tvUserJoin = null;
    target.tvUserNext = null;
    target.tvUserAdministratorOne = null;
    target.tvUserAdministratorTwo = null;
    target.vUserLine = null;
    target.llUserBottom = null;
    target.tvUserFriend = null;
    target.vUserFriend = null;
    target.tvUserMsg = null;
    target.vUserMsg = null;
    target.tvUserGift = null;
    target.ivBgCenter = null;
    target.ivBgTop = null;
    target.ivBgBottom = null;
  }
}
