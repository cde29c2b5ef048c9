/*
 * Connects the music playlist dialog's fields to the views of its inflated layout through the
 * ButterKnife ViewBinder contract. bind looks up each id in source, casts the view to the field's
 * widget type and stores it on the target, and unbind clears the same fourteen fields.
 * ButterKnife.bind(this, rootView) in HPlayMusicDialog's constructor finds this binder by its
 * class name, so every field is set before initRecyclerView and bindListeners use them.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HPlayMusicDialog$$ViewBinder<T extends HPlayMusicDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines handles one field and must use the
    // same id in both calls.
    View view;
    view = finder.findRequiredView(source, R.id.tv_mp3_num, "field 'tvMp3Num'");
    target.tvMp3Num = (TextView) finder.castView(view, R.id.tv_mp3_num, "field 'tvMp3Num'");
    view = finder.findRequiredView(source, R.id.iv_add_mp3, "field 'ivAddMp3'");
    target.ivAddMp3 = (ImageView) finder.castView(view, R.id.iv_add_mp3, "field 'ivAddMp3'");
    view = finder.findRequiredView(source, R.id.tv_add_mp3, "field 'tvAddMp3'");
    target.tvAddMp3 = (TextView) finder.castView(view, R.id.tv_add_mp3, "field 'tvAddMp3'");
    view = finder.findRequiredView(source, R.id.ll_add_mp3, "field 'llAddMp3'");
    target.llAddMp3 = (LinearLayout) finder.castView(view, R.id.ll_add_mp3, "field 'llAddMp3'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_none, "field 'tvNone'");
    target.tvNone = (TextView) finder.castView(view, R.id.tv_none, "field 'tvNone'");
    view = finder.findRequiredView(source, R.id.iv_music_up, "field 'ivMusicUp'");
    target.ivMusicUp = (ImageView) finder.castView(view, R.id.iv_music_up, "field 'ivMusicUp'");
    view = finder.findRequiredView(source, R.id.rl_music_up, "field 'rlMusicUp'");
    target.rlMusicUp = (RelativeLayout) finder.castView(view, R.id.rl_music_up, "field 'rlMusicUp'");
    view = finder.findRequiredView(source, R.id.cb_play, "field 'cbPlay'");
    target.cbPlay = (CheckBox) finder.castView(view, R.id.cb_play, "field 'cbPlay'");
    view = finder.findRequiredView(source, R.id.iv_music_next, "field 'ivMusicNext'");
    target.ivMusicNext = (ImageView) finder.castView(view, R.id.iv_music_next, "field 'ivMusicNext'");
    view = finder.findRequiredView(source, R.id.rl_music_next, "field 'rlMusicNext'");
    target.rlMusicNext = (RelativeLayout) finder.castView(view, R.id.rl_music_next, "field 'rlMusicNext'");
    view = finder.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
    target.rlPlay = (RelativeLayout) finder.castView(view, R.id.rl_play, "field 'rlPlay'");
    view = finder.findRequiredView(source, R.id.ll_dialog, "field 'llDialog'");
    target.llDialog = (LinearLayout) finder.castView(view, R.id.ll_dialog, "field 'llDialog'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'rlBg'");
  }

  @Override
  public void unbind(T target) {
    target.tvMp3Num = null;
    target.ivAddMp3 = null;
    target.tvAddMp3 = null;
    target.llAddMp3 = null;
    target.rvList = null;
    target.tvNone = null;
    target.ivMusicUp = null;
    target.rlMusicUp = null;
    target.cbPlay = null;
    target.ivMusicNext = null;
    target.rlMusicNext = null;
    target.rlPlay = null;
    target.llDialog = null;
    target.rlBg = null;
  }
}
