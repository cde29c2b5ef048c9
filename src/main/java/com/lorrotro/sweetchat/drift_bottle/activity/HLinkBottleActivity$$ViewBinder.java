/*
 * Binds the reply screen's views to the public fields of HLinkBottleActivity, and later releases
 * them. bind looks up each required view by its resource id in the source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. When a view
 * field is added to or removed from the activity, both methods must be changed together, or a
 * field stays unset or keeps a stale view.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.drift_bottle.view.RoundProgressBarWidthNumber;

/**
 * The type bound on T lets both methods write the activity's fields directly through target, so
 * those fields must stay non-private.
 */
public class HLinkBottleActivity$$ViewBinder<T extends HLinkBottleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. findRequiredView throws when the id is not found in the
   * source's hierarchy, and the quoted "field '...'" text names the field in that error. castView
   * casts to the type of the field being assigned and uses the same text if the view has a
   * different class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup. Each pair of lines is one find followed by
    // one assignment.
    view = finder.findRequiredView(source, R.id.play_iv_id, "field 'mPlayMusicIv'");
    target.mPlayMusicIv = finder.castView(view, R.id.play_iv_id, "field 'mPlayMusicIv'");
    view = finder.findRequiredView(source, R.id.press_voice_id, "field 'mPressVoiceIv'");
    target.mPressVoiceIv = finder.castView(view, R.id.press_voice_id, "field 'mPressVoiceIv'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLinear'");
    target.mBackLinear = finder.castView(view, R.id.iv_back_btn, "field 'mBackLinear'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    // mTopBar is declared as a plain View, so the found view is stored without a castView call.
    target.mTopBar = view;
    view = finder.findRequiredView(source, R.id.timer, "field 'mTimer'");
    target.mTimer = finder.castView(view, R.id.timer, "field 'mTimer'");
    view = finder.findRequiredView(source, R.id.music_name_id, "field 'mMusicName'");
    target.mMusicName = finder.castView(view, R.id.music_name_id, "field 'mMusicName'");
    view = finder.findRequiredView(source, R.id.author_name_id, "field 'mAuthorNameTv'");
    target.mAuthorNameTv = finder.castView(view, R.id.author_name_id, "field 'mAuthorNameTv'");
    view = finder.findRequiredView(source, R.id.circle_progress, "field 'circleProgress'");
    target.circleProgress = finder.castView(view, R.id.circle_progress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.player_rel_id, "field 'mPlayerRel'");
    target.mPlayerRel = finder.castView(view, R.id.player_rel_id, "field 'mPlayerRel'");
    view = finder.findRequiredView(source, R.id.finish_rel_id, "field 'mFinishRel'");
    target.mFinishRel = finder.castView(view, R.id.finish_rel_id, "field 'mFinishRel'");
    view = finder.findRequiredView(source, R.id.botttom_id, "field 'mBottomLinear'");
    target.mBottomLinear = finder.castView(view, R.id.botttom_id, "field 'mBottomLinear'");
    view = finder.findRequiredView(source, R.id.restart_id, "field 'mRestartIv'");
    target.mRestartIv = finder.castView(view, R.id.restart_id, "field 'mRestartIv'");
    view = finder.findRequiredView(source, R.id.send_id, "field 'mSendIv'");
    target.mSendIv = finder.castView(view, R.id.send_id, "field 'mSendIv'");
    view = finder.findRequiredView(source, R.id.my_play_music_id, "field 'mMyPlaySoundIv'");
    target.mMyPlaySoundIv = finder.castView(view, R.id.my_play_music_id, "field 'mMyPlaySoundIv'");
    view = finder.findRequiredView(source, R.id.my_time_tv, "field 'mMyVoiceTimeTv'");
    target.mMyVoiceTimeTv = finder.castView(view, R.id.my_time_tv, "field 'mMyVoiceTimeTv'");
    view = finder.findRequiredView(source, R.id.content_id, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_id, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.free_content_id, "field 'mFreeTv'");
    target.mFreeTv = finder.castView(view, R.id.free_content_id, "field 'mFreeTv'");
    view = finder.findRequiredView(source, R.id.free_head_icon_id, "field 'mFreeHeadIv'");
    target.mFreeHeadIv = finder.castView(view, R.id.free_head_icon_id, "field 'mFreeHeadIv'");
    view = finder.findRequiredView(source, R.id.head_circle_id, "field 'mHeadCircleTv'");
    target.mHeadCircleTv = finder.castView(view, R.id.head_circle_id, "field 'mHeadCircleTv'");
    view = finder.findRequiredView(source, R.id.next_content_id, "field 'mNextContentTv'");
    target.mNextContentTv = finder.castView(view, R.id.next_content_id, "field 'mNextContentTv'");
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    // v1 is also a plain View, so no cast is needed, as with mTopBar.
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.top_rel_id, "field 'topRelId'");
    target.topRelId = finder.castView(view, R.id.top_rel_id, "field 'topRelId'");
    view = finder.findRequiredView(source, R.id.play_music_ani_id, "field 'playMusicAniId'");
    target.playMusicAniId = finder.castView(view, R.id.play_music_ani_id, "field 'playMusicAniId'");
    view = finder.findRequiredView(source, R.id.iv_pause, "field 'ivPause'");
    target.ivPause = finder.castView(view, R.id.iv_pause, "field 'ivPause'");
    view = finder.findRequiredView(source, R.id.tv_pause, "field 'tvPause'");
    target.tvPause = finder.castView(view, R.id.tv_pause, "field 'tvPause'");
  }

  /**
   * unbind clears each field that bind filled, in the same order, so the activity no longer holds
   * view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPlayMusicIv = null;
    target.mPressVoiceIv = null;
    target.mBackLinear = null;
    target.mTopBar = null;
    target.mTimer = null;
    target.mMusicName = null;
    target.mAuthorNameTv = null;
    target.circleProgress = null;
    target.mPlayerRel = null;
    target.mFinishRel = null;
    target.mBottomLinear = null;
    target.mRestartIv = null;
    target.mSendIv = null;
    target.mMyPlaySoundIv = null;
    target.mMyVoiceTimeTv = null;
    target.mContentTv = null;
    target.mFreeTv = null;
    target.mFreeHeadIv = null;
    target.mHeadCircleTv = null;
    target.mNextContentTv = null;
    target.v1 = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.topRelId = null;
    target.playMusicAniId = null;
    target.ivPause = null;
    target.tvPause = null;
  }
}
