/*
 * Looks up the five views of the create-room layout in source and stores them in the matching
 * fields of an HCreateRoomDialog; unbind clears those fields. A missing id makes findRequiredView
 * throw with the quoted field description.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HCreateRoomDialog$$ViewBinder<T extends HCreateRoomDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_open_normal_room, "field 'llOpenNormalRoom'");
    target.llOpenNormalRoom = finder.castView(view, R.id.ll_open_normal_room, "field 'llOpenNormalRoom'");
    view = finder.findRequiredView(source, R.id.ll_open_love_room, "field 'llOpenLoveRoom'");
    target.llOpenLoveRoom = finder.castView(view, R.id.ll_open_love_room, "field 'llOpenLoveRoom'");
    view = finder.findRequiredView(source, R.id.tv_roomicon_normal, "field 'tvRoomiconNormal'");
    target.tvRoomiconNormal = finder.castView(view, R.id.tv_roomicon_normal, "field 'tvRoomiconNormal'");
    view = finder.findRequiredView(source, R.id.tv_roomname_normal, "field 'tvRoomnameNormal'");
    target.tvRoomnameNormal = finder.castView(view, R.id.tv_roomname_normal, "field 'tvRoomnameNormal'");
    view = finder.findRequiredView(source, R.id.v_mid, "field 'vMid'");
    // vMid is declared as a plain View, so no cast is needed.
    target.vMid = view;
  }

  @Override
  public void unbind(T target) {
    target.llOpenNormalRoom = null;
    target.llOpenLoveRoom = null;
    target.tvRoomiconNormal = null;
    target.tvRoomnameNormal = null;
    target.vMid = null;
  }
}
