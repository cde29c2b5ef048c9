/*
 * Looks up each widget of the voice bottle screen in the given source by resource id and stores it
 * in the matching public field of HBottleVoiceActivity. unbind later clears those same fields.
 * bind has to run before the activity uses any of these widgets. After unbind the activity holds
 * no references to its views.
 */
package com.lorrotro.sweetchat.drift_bottle.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HBottleVoiceActivity$$ViewBinder<T extends HBottleVoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view by id and then casts
    // it to the declared type of the target field.
    View view;
    // findRequiredView fails rather than returning null when the id is not present in the source,
    // so a removed or renamed id shows up here at bind time. The quoted field text only labels
    // that failure.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.msg_vp_id, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.msg_vp_id, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLinearLayout'");
    target.mBackLinearLayout = finder.castView(view, R.id.iv_back_btn, "field 'mBackLinearLayout'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    // mTopBar and v1 are declared as plain View, so the found view is stored without a cast.
    target.mTopBar = view;
    view = finder.findRequiredView(source, R.id.press_voice_id, "field 'mPressVoice'");
    target.mPressVoice = finder.castView(view, R.id.press_voice_id, "field 'mPressVoice'");
    view = finder.findRequiredView(source, R.id.circle_progress, "field 'circleProgress'");
    target.circleProgress = finder.castView(view, R.id.circle_progress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.timer, "field 'mTimer'");
    target.mTimer = finder.castView(view, R.id.timer, "field 'mTimer'");
    view = finder.findRequiredView(source, R.id.finish_rel_id, "field 'mFinishRel'");
    target.mFinishRel = finder.castView(view, R.id.finish_rel_id, "field 'mFinishRel'");
    view = finder.findRequiredView(source, R.id.botttom_id, "field 'mBottomLinear'");
    target.mBottomLinear = finder.castView(view, R.id.botttom_id, "field 'mBottomLinear'");
    view = finder.findRequiredView(source, R.id.restart_id, "field 'mRestartIv'");
    target.mRestartIv = finder.castView(view, R.id.restart_id, "field 'mRestartIv'");
    view = finder.findRequiredView(source, R.id.send_id, "field 'mSendIv'");
    target.mSendIv = finder.castView(view, R.id.send_id, "field 'mSendIv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.iv_pause, "field 'ivPause'");
    target.ivPause = finder.castView(view, R.id.iv_pause, "field 'ivPause'");
    view = finder.findRequiredView(source, R.id.tv_pause, "field 'tvPause'");
    target.tvPause = finder.castView(view, R.id.tv_pause, "field 'tvPause'");
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the sixteen fields that bind assigns. Any field added to bind needs a matching
    // line here.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.mBackLinearLayout = null;
    target.mTopBar = null;
    target.mPressVoice = null;
    target.circleProgress = null;
    target.mTimer = null;
    target.mFinishRel = null;
    target.mBottomLinear = null;
    target.mRestartIv = null;
    target.mSendIv = null;
    target.tvTitle = null;
    target.titleLayout = null;
    target.ivPause = null;
    target.tvPause = null;
    target.v1 = null;
  }
}
