/*
 * Copies views from the inflated layout into the twenty-one view fields of HMyBottleActivity, and
 * clears them again. bind looks up each id in the source through the ButterKnife finder and casts
 * the view to the field's declared type. unbind sets the same fields back to null, so the two
 * methods have to list the same fields or a view reference is left behind.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Typed on HMyBottleActivity or a subclass of it, so the target's package-private fields, declared
 * in the same package, can be assigned directly.
 */
public class HMyBottleActivity$$ViewBinder<T extends com.lorrotro.sweetchat.drift_bottle.activity.HMyBottleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails when the id is absent from source, and
   * castView converts the found View to the field's type, failing on a mismatch. The quoted field
   * description names the field in those error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and is overwritten before each cast, so no value
    // carries over between fields.
    View view;
    view = finder.findRequiredView(source, R.id.press_voice_id, "field 'mPressVoice'");
    target.mPressVoice = finder.castView(view, R.id.press_voice_id, "field 'mPressVoice'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLiear'");
    target.mBackLiear = finder.castView(view, R.id.iv_back_btn, "field 'mBackLiear'");
    // mTopBar and v1 are declared as plain View, so they are stored without a castView step.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = view;
    view = finder.findRequiredView(source, R.id.music_name_id, "field 'mMusicName'");
    target.mMusicName = finder.castView(view, R.id.music_name_id, "field 'mMusicName'");
    view = finder.findRequiredView(source, R.id.my_play_music_id, "field 'mMyPlayMusic'");
    target.mMyPlayMusic = finder.castView(view, R.id.my_play_music_id, "field 'mMyPlayMusic'");
    view = finder.findRequiredView(source, R.id.my_time_tv, "field 'mMyVoiceTimeTv'");
    target.mMyVoiceTimeTv = finder.castView(view, R.id.my_time_tv, "field 'mMyVoiceTimeTv'");
    view = finder.findRequiredView(source, R.id.content_id, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_id, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.music_author_id, "field 'mAuthorTv'");
    target.mAuthorTv = finder.castView(view, R.id.music_author_id, "field 'mAuthorTv'");
    view = finder.findRequiredView(source, R.id.next_content_id, "field 'mNextContentTv'");
    target.mNextContentTv = finder.castView(view, R.id.next_content_id, "field 'mNextContentTv'");
    view = finder.findRequiredView(source, R.id.my_head_icon_id, "field 'mMyHeadIv'");
    target.mMyHeadIv = finder.castView(view, R.id.my_head_icon_id, "field 'mMyHeadIv'");
    view = finder.findRequiredView(source, R.id.circle_head_circle_id, "field 'mCircleHeadIv'");
    target.mCircleHeadIv = finder.castView(view, R.id.circle_head_circle_id, "field 'mCircleHeadIv'");
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.rel_id, "field 'relId'");
    target.relId = finder.castView(view, R.id.rel_id, "field 'relId'");
    view = finder.findRequiredView(source, R.id.play_music_ani_id, "field 'playMusicAniId'");
    target.playMusicAniId = finder.castView(view, R.id.play_music_ani_id, "field 'playMusicAniId'");
    view = finder.findRequiredView(source, R.id.player_rel_id, "field 'playerRelId'");
    target.playerRelId = finder.castView(view, R.id.player_rel_id, "field 'playerRelId'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.iv_bg_bottle, "field 'ivBgBottle'");
    target.ivBgBottle = finder.castView(view, R.id.iv_bg_bottle, "field 'ivBgBottle'");
    view = finder.findRequiredView(source, R.id.free_name_id, "field 'freeNameId'");
    target.freeNameId = finder.castView(view, R.id.free_name_id, "field 'freeNameId'");
    view = finder.findRequiredView(source, R.id.iv_free_sex, "field 'ivFreeSex'");
    target.ivFreeSex = finder.castView(view, R.id.iv_free_sex, "field 'ivFreeSex'");
  }

  /**
   * Nulls every field that bind assigns, so the activity stops holding views after unbinding. The
   * views themselves are not changed.
   */
  @Override
  public void unbind(T target) {
    target.mPressVoice = null;
    target.mBackLiear = null;
    target.mTopBar = null;
    target.mMusicName = null;
    target.mMyPlayMusic = null;
    target.mMyVoiceTimeTv = null;
    target.mContentTv = null;
    target.mAuthorTv = null;
    target.mNextContentTv = null;
    target.mMyHeadIv = null;
    target.mCircleHeadIv = null;
    target.v1 = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.relId = null;
    target.playMusicAniId = null;
    target.playerRelId = null;
    target.ivDelete = null;
    target.ivBgBottle = null;
    target.freeNameId = null;
    target.ivFreeSex = null;
  }
}
