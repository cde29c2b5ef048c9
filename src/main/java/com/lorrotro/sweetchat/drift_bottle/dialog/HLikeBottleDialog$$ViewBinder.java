/*
 * Binds the thirteen view fields of HLikeBottleDialog to their layout ids and clears them again;
 * ButterKnife finds this class by the target's class name with "$$ViewBinder" added. Each field is
 * looked up with findRequiredView, which throws if the id is absent from the searched views, and
 * castView then casts it to the field's declared type. unbind sets the same thirteen fields back
 * to null so the dialog stops holding the views.
 */
package com.lorrotro.sweetchat.drift_bottle.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HLikeBottleDialog$$ViewBinder<T extends HLikeBottleDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for each id; the quoted text names the field in the error
   * raised when an id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close_id, "field 'closeId'");
    target.closeId = finder.castView(view, R.id.close_id, "field 'closeId'");
    view = finder.findRequiredView(source, R.id.icon_head_id, "field 'iconHeadId'");
    target.iconHeadId = finder.castView(view, R.id.icon_head_id, "field 'iconHeadId'");
    view = finder.findRequiredView(source, R.id.name_id, "field 'nameId'");
    target.nameId = finder.castView(view, R.id.name_id, "field 'nameId'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.my_play_music_id, "field 'myPlayMusicId'");
    target.myPlayMusicId = finder.castView(view, R.id.my_play_music_id, "field 'myPlayMusicId'");
    view = finder.findRequiredView(source, R.id.play_music_ani_id, "field 'playMusicAniId'");
    target.playMusicAniId = finder.castView(view, R.id.play_music_ani_id, "field 'playMusicAniId'");
    view = finder.findRequiredView(source, R.id.my_time_tv, "field 'myTimeTv'");
    target.myTimeTv = finder.castView(view, R.id.my_time_tv, "field 'myTimeTv'");
    view = finder.findRequiredView(source, R.id.player_rel_id, "field 'playerRelId'");
    target.playerRelId = finder.castView(view, R.id.player_rel_id, "field 'playerRelId'");
    // mDefaultEt is the edit box that HLikeBottleDialog fills with reply text and uses to hide the
    // keyboard on dismiss.
    view = finder.findRequiredView(source, R.id.default_et_id, "field 'mDefaultEt'");
    target.mDefaultEt = finder.castView(view, R.id.default_et_id, "field 'mDefaultEt'");
    view = finder.findRequiredView(source, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    target.viewSearchBarContainerRl = finder.castView(view, R.id.view_search_bar_container_rl, "field 'viewSearchBarContainerRl'");
    view = finder.findRequiredView(source, R.id.send_iv_id, "field 'mSendIv'");
    target.mSendIv = finder.castView(view, R.id.send_iv_id, "field 'mSendIv'");
    view = finder.findRequiredView(source, R.id.ll_allbg, "field 'llAllbg'");
    target.llAllbg = finder.castView(view, R.id.ll_allbg, "field 'llAllbg'");
  }

  /**
   * Clears the same thirteen fields that bind set; a view read after this, such as mDefaultEt in
   * dismiss, would be null.
   */
  @Override public void unbind(T target) {
    target.closeId = null;
    target.iconHeadId = null;
    target.nameId = null;
    target.ivSex = null;
    target.rlTitle = null;
    target.myPlayMusicId = null;
    target.playMusicAniId = null;
    target.myTimeTv = null;
    target.playerRelId = null;
    target.mDefaultEt = null;
    target.viewSearchBarContainerRl = null;
    target.mSendIv = null;
    target.llAllbg = null;
  }
}
