/*
 * Binds the recording screen's fields to views in a layout and releases them again. bind runs each
 * field's lookup against the given source by resource id and casts to the field's declared type.
 * unbind sets the same 26 fields back to null. ButterKnife.bind and ButterKnife.unbind in
 * HBottleSpliceActivity call these two methods, so any field added to or removed from that
 * activity's @Bind set has to be mirrored in both methods here.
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
 * 录音界面的视图绑定类
 */
public class HBottleSpliceActivity$$ViewBinder<T extends HBottleSpliceActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once, after the activity has set its content view. findRequiredView fails on any id
     * that is absent from the layout, so the whole bind fails rather than leaving a field null.
     * The quoted description names the field in that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's type and reports the same id and
        // description if the view is not an ImageView.
        target.mPlayMusicIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.play_iv_id, "field 'mPlayMusicIv'"), R.id.play_iv_id, "field 'mPlayMusicIv'");
        target.mPressVoiceIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.press_voice_id, "field 'mPressVoiceIv'"), R.id.press_voice_id, "field 'mPressVoiceIv'");
        target.mBackLinear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLinear'"), R.id.iv_back_btn, "field 'mBackLinear'");
        // Fields declared as plain View only need the lookup, so no castView step is used here or
        // for v1.
        target.mTopBar = (View) finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mTimer = (Chronometer) finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'mTimer'"), R.id.timer, "field 'mTimer'");
        target.mMusicName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.music_name_id, "field 'mMusicName'"), R.id.music_name_id, "field 'mMusicName'");
        target.mAuthorNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.author_name_id, "field 'mAuthorNameTv'"), R.id.author_name_id, "field 'mAuthorNameTv'");
        // A layout entry with this id must be a RoundProgressBarWidthNumber, or the cast reports a
        // type mismatch.
        target.circleProgress = (RoundProgressBarWidthNumber) finder.castView((View) finder.findRequiredView(source, R.id.circle_progress, "field 'circleProgress'"), R.id.circle_progress, "field 'circleProgress'");
        target.mFinishRel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.finish_rel_id, "field 'mFinishRel'"), R.id.finish_rel_id, "field 'mFinishRel'");
        target.mBottomLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.botttom_id, "field 'mBottomLinear'"), R.id.botttom_id, "field 'mBottomLinear'");
        target.mRestartIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.restart_id, "field 'mRestartIv'"), R.id.restart_id, "field 'mRestartIv'");
        target.mSendIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.send_id, "field 'mSendIv'"), R.id.send_id, "field 'mSendIv'");
        target.mContentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_id, "field 'mContentTv'"), R.id.content_id, "field 'mContentTv'");
        target.mFreeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.free_content_id, "field 'mFreeTv'"), R.id.free_content_id, "field 'mFreeTv'");
        target.mMatchTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.match_words_id, "field 'mMatchTv'"), R.id.match_words_id, "field 'mMatchTv'");
        target.mFreeHeadIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.free_head_icon_id, "field 'mFreeHeadIv'"), R.id.free_head_icon_id, "field 'mFreeHeadIv'");
        target.mHeadCircleTv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.head_circle_id, "field 'mHeadCircleTv'"), R.id.head_circle_id, "field 'mHeadCircleTv'");
        target.mNextContentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.next_content_id, "field 'mNextContentTv'"), R.id.next_content_id, "field 'mNextContentTv'");
        target.v1 = (View) finder.findRequiredView(source, R.id.v1, "field 'v1'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.titleLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
        target.topRelId = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_rel_id, "field 'topRelId'"), R.id.top_rel_id, "field 'topRelId'");
        target.ivPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'");
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.ivPause = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pause, "field 'ivPause'"), R.id.iv_pause, "field 'ivPause'");
        target.tvPause = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pause, "field 'tvPause'"), R.id.tv_pause, "field 'tvPause'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order, so the activity drops its
     * references to the view tree. The activity calls this last in its onDestroy.
     */
    @Override
    public void unbind(T target) {
        target.mPlayMusicIv = null;
        target.mPressVoiceIv = null;
        target.mBackLinear = null;
        target.mTopBar = null;
        target.mTimer = null;
        target.mMusicName = null;
        target.mAuthorNameTv = null;
        target.circleProgress = null;
        target.mFinishRel = null;
        target.mBottomLinear = null;
        target.mRestartIv = null;
        target.mSendIv = null;
        target.mContentTv = null;
        target.mFreeTv = null;
        target.mMatchTv = null;
        target.mFreeHeadIv = null;
        target.mHeadCircleTv = null;
        target.mNextContentTv = null;
        target.v1 = null;
        target.tvTitle = null;
        target.titleLayout = null;
        target.topRelId = null;
        target.ivPhoto = null;
        target.ivBack = null;
        target.ivPause = null;
        target.tvPause = null;
    }
}
