/*
 * Copies views from an HCreateRoomActivity layout into that activity's public fields, and clears
 * them again. bind looks up each id as a required view, so a layout missing any of the thirteen
 * ids fails at bind time instead of leaving a field null. castView converts each found view to its
 * field's declared type. unbind sets the same thirteen fields back to null so the activity no
 * longer holds its views.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HCreateRoomActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.chatroom.HCreateRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.et_roomname, "field 'etRoomname'");
    target.etRoomname = finder.castView(view, R.id.et_roomname, "field 'etRoomname'");
    view = finder.findRequiredView(source, R.id.iv_fm, "field 'ivFm'");
    target.ivFm = finder.castView(view, R.id.iv_fm, "field 'ivFm'");
    view = finder.findRequiredView(source, R.id.rl_fm, "field 'rlFm'");
    target.rlFm = finder.castView(view, R.id.rl_fm, "field 'rlFm'");
    view = finder.findRequiredView(source, R.id.et_roomnotice, "field 'etRoomnotice'");
    target.etRoomnotice = finder.castView(view, R.id.et_roomnotice, "field 'etRoomnotice'");
    view = finder.findRequiredView(source, R.id.rv_theme, "field 'rvTheme'");
    target.rvTheme = finder.castView(view, R.id.rv_theme, "field 'rvTheme'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.castView(view, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    // vTop and vBg are declared as plain View, so the found view is stored without a castView
    // step.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
  }

  /**
   * This must clear exactly the fields bind sets; a field added to bind but not here keeps its
   * view referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.etRoomname = null;
    target.ivFm = null;
    target.rlFm = null;
    target.etRoomnotice = null;
    target.rvTheme = null;
    target.tvSave = null;
    target.tvNoticeTitle = null;
    target.tvTheme = null;
    target.vTop = null;
    target.vBg = null;
  }
}
