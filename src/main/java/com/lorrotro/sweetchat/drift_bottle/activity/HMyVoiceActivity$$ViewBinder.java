/*
 * Binds the views of the voice-recording screen to the fields of a HMyVoiceActivity. bind looks up
 * each view in the source by its resource id, casts it to the field's type and stores it in the
 * target. unbind clears those same fields. Each lookup passes a label naming its field, which the
 * library uses when it reports a missing view.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The type bound limits this binder to HMyVoiceActivity and its subclasses, so it can assign that
 * class's package-visible view fields directly.
 */
public class HMyVoiceActivity$$ViewBinder<T extends com.lorrotro.sweetchat.drift_bottle.activity.HMyVoiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is looked up with findRequiredView, so the layout must contain all eighteen ids.
   * castView then converts the found View to the declared type of the field it fills.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.msg_vp_id, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.msg_vp_id, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLinearLayout'");
    target.mBackLinearLayout = finder.castView(view, R.id.iv_back_btn, "field 'mBackLinearLayout'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    // No cast is needed here because mTopBar is declared as a plain View.
    target.mTopBar = view;
    view = finder.findRequiredView(source, R.id.press_voice_id, "field 'mPressVoice'");
    target.mPressVoice = finder.castView(view, R.id.press_voice_id, "field 'mPressVoice'");
    view = finder.findRequiredView(source, R.id.circle_progress, "field 'circleProgress'");
    target.circleProgress = finder.castView(view, R.id.circle_progress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.timer, "field 'mTimer'");
    target.mTimer = finder.castView(view, R.id.timer, "field 'mTimer'");
    view = finder.findRequiredView(source, R.id.player_rel_id, "field 'mPlayerRel'");
    target.mPlayerRel = finder.castView(view, R.id.player_rel_id, "field 'mPlayerRel'");
    view = finder.findRequiredView(source, R.id.finish_rel_id, "field 'mFinishRel'");
    target.mFinishRel = finder.castView(view, R.id.finish_rel_id, "field 'mFinishRel'");
    view = finder.findRequiredView(source, R.id.botttom_id, "field 'mBottomLinear'");
    target.mBottomLinear = finder.castView(view, R.id.botttom_id, "field 'mBottomLinear'");
    view = finder.findRequiredView(source, R.id.my_time_tv, "field 'mMyVoiceTimeTv'");
    target.mMyVoiceTimeTv = finder.castView(view, R.id.my_time_tv, "field 'mMyVoiceTimeTv'");
    view = finder.findRequiredView(source, R.id.my_play_music_id, "field 'mMyPlayMusic'");
    target.mMyPlayMusic = finder.castView(view, R.id.my_play_music_id, "field 'mMyPlayMusic'");
    view = finder.findRequiredView(source, R.id.restart_id, "field 'mRestartIv'");
    target.mRestartIv = finder.castView(view, R.id.restart_id, "field 'mRestartIv'");
    view = finder.findRequiredView(source, R.id.send_id, "field 'mSendIv'");
    target.mSendIv = finder.castView(view, R.id.send_id, "field 'mSendIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.top_menu_id, "field 'topMenuId'");
    target.topMenuId = finder.castView(view, R.id.top_menu_id, "field 'topMenuId'");
    view = finder.findRequiredView(source, R.id.play_music_ani_id, "field 'playMusicAniId'");
    target.playMusicAniId = finder.castView(view, R.id.play_music_ani_id, "field 'playMusicAniId'");
  }

  /**
   * Nulls exactly the eighteen fields that bind filled, so after unbinding the activity no longer
   * refers to the views of the layout.
   */
  @Override public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mBackLinearLayout = null;
    target.mTopBar = null;
    target.mPressVoice = null;
    target.circleProgress = null;
    target.mTimer = null;
    target.mPlayerRel = null;
    target.mFinishRel = null;
    target.mBottomLinear = null;
    target.mMyVoiceTimeTv = null;
    target.mMyPlayMusic = null;
    target.mRestartIv = null;
    target.mSendIv = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.topMenuId = null;
    target.playMusicAniId = null;
  }
}
