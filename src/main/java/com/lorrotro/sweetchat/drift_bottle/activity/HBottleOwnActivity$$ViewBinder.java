/*
 * Connects the layout views of HBottleOwnActivity to its public fields: bind looks up each view id
 * in the source through ButterKnife's Finder and stores it, cast to the field's type, on the
 * target, and unbind sets the same twenty fields back to null. The activity calls ButterKnife.bind
 * in initView and ButterKnife.unbind in onDestroy, so the fields hold views only between those two
 * calls.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The type parameter lets one binder fill HBottleOwnActivity or any subclass, because it only
 * touches fields declared on HBottleOwnActivity.
 */
public class HBottleOwnActivity$$ViewBinder<T extends HBottleOwnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes the whole bind
   * throw, with the quoted field description in the message; fields assigned before the failing
   * lookup keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the field in error messages and has no effect on which view is
    // found.
    view = finder.findRequiredView(source, R.id.press_voice_id, "field 'mPressVoice'");
    target.mPressVoice = finder.castView(view, R.id.press_voice_id, "field 'mPressVoice'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLiear'");
    target.mBackLiear = finder.castView(view, R.id.iv_back_btn, "field 'mBackLiear'");
    // mTopBar and vHeadIconId are declared as plain View, so they are stored without castView;
    // every other field goes through castView, which throws if the view found is not of the
    // field's type, such as a TextView under an ImageView field.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = view;
    view = finder.findRequiredView(source, R.id.music_name_id, "field 'mMusicName'");
    target.mMusicName = finder.castView(view, R.id.music_name_id, "field 'mMusicName'");
    view = finder.findRequiredView(source, R.id.user_name_id, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_id, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.match_words_id, "field 'mMatchTv'");
    target.mMatchTv = finder.castView(view, R.id.match_words_id, "field 'mMatchTv'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mSexIv'");
    target.mSexIv = finder.castView(view, R.id.iv_sex, "field 'mSexIv'");
    view = finder.findRequiredView(source, R.id.my_time_tv, "field 'mMyVoiceTimeTv'");
    target.mMyVoiceTimeTv = finder.castView(view, R.id.my_time_tv, "field 'mMyVoiceTimeTv'");
    view = finder.findRequiredView(source, R.id.head_icon_id, "field 'mHeadIconIv'");
    target.mHeadIconIv = finder.castView(view, R.id.head_icon_id, "field 'mHeadIconIv'");
    view = finder.findRequiredView(source, R.id.content_id, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_id, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.music_author_id, "field 'mAuthorTv'");
    target.mAuthorTv = finder.castView(view, R.id.music_author_id, "field 'mAuthorTv'");
    view = finder.findRequiredView(source, R.id.my_head_icon_id, "field 'mMyHeadIv'");
    target.mMyHeadIv = finder.castView(view, R.id.my_head_icon_id, "field 'mMyHeadIv'");
    view = finder.findRequiredView(source, R.id.circle_head_circle_id, "field 'mCircleHeadIv'");
    target.mCircleHeadIv = finder.castView(view, R.id.circle_head_circle_id, "field 'mCircleHeadIv'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.rl_bottle, "field 'rlBottle'");
    target.rlBottle = finder.castView(view, R.id.rl_bottle, "field 'rlBottle'");
    view = finder.findRequiredView(source, R.id.free_name_id, "field 'freeNameId'");
    target.freeNameId = finder.castView(view, R.id.free_name_id, "field 'freeNameId'");
    view = finder.findRequiredView(source, R.id.iv_free_sex, "field 'ivFreeSex'");
    target.ivFreeSex = finder.castView(view, R.id.iv_free_sex, "field 'ivFreeSex'");
    view = finder.findRequiredView(source, R.id.v_head_icon_id, "field 'vHeadIconId'");
    target.vHeadIconId = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  /**
   * Clears each field that bind set, in the same order; any code running after this call sees null
   * in all of them.
   */
  @Override public void unbind(T target) {
    target.mPressVoice = null;
    target.mBackLiear = null;
    target.mTopBar = null;
    target.mMusicName = null;
    target.mUserNameTv = null;
    target.mMatchTv = null;
    target.mSexIv = null;
    target.mMyVoiceTimeTv = null;
    target.mHeadIconIv = null;
    target.mContentTv = null;
    target.mAuthorTv = null;
    target.mMyHeadIv = null;
    target.mCircleHeadIv = null;
    target.ivDelete = null;
    target.ivPlay = null;
    target.rlBottle = null;
    target.freeNameId = null;
    target.ivFreeSex = null;
    target.vHeadIconId = null;
    target.ivBack = null;
  }
}
