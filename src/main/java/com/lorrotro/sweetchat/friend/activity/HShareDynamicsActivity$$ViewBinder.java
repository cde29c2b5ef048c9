/*
 * Connects HShareDynamicsActivity's view fields to the views of an inflated layout, and releases
 * them again. bind looks up each of 36 ids in source through the Finder, casts each view to the
 * type of its matching field and assigns it. unbind sets the same 36 fields back to null. bind
 * must run after the layout exists in source, and no field may be read after unbind until bind
 * runs again. Every lookup is required, so a layout missing any of these ids makes bind fail
 * instead of leaving a field null.
 */
package com.lorrotro.sweetchat.friend.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The bound on T makes every assignment below compile against HShareDynamicsActivity's fields,
 * while still accepting a subclass instance as target.
 */
public class HShareDynamicsActivity$$ViewBinder<T extends HShareDynamicsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in order, and the first id that cannot be found stops binding, so the
     * fields after it keep their old values. The string argument only names the field in the error
     * text, so a renamed field with a stale label still binds but reports the wrong name.
     */
    @Override

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line follows the same pattern. findRequiredView returns the View for the id or
        // fails, then castView converts it to the field's type with the same id and label, so a
        // view whose class does not match the field fails here rather than at first use.
        target.mShareImgIv = finder.castView((View) finder.findRequiredView(source, R.id.share_image_id, "field 'mShareImgIv'"), R.id.share_image_id, "field 'mShareImgIv'");
        target.mShareVoice = finder.castView((View) finder.findRequiredView(source, R.id.share_voice_id, "field 'mShareVoice'"), R.id.share_voice_id, "field 'mShareVoice'");
        target.mVoiceBottomLinear = finder.castView((View) finder.findRequiredView(source, R.id.voice_botttom_linear, "field 'mVoiceBottomLinear'"), R.id.voice_botttom_linear, "field 'mVoiceBottomLinear'");
        // rl_back is also looked up by HVideoPlayActivity's binder, but each lookup searches only
        // the given source, so the two do not interfere.
        target.mBackRel = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'mBackRel'"), R.id.rl_back, "field 'mBackRel'");
        target.mCommentEdit = finder.castView((View) finder.findRequiredView(source, R.id.et_comment, "field 'mCommentEdit'"), R.id.et_comment, "field 'mCommentEdit'");
        target.mLimitTv = finder.castView((View) finder.findRequiredView(source, R.id.limit_num_tv, "field 'mLimitTv'"), R.id.limit_num_tv, "field 'mLimitTv'");
        target.mPressVoiceIv = finder.castView((View) finder.findRequiredView(source, R.id.press_voice_id, "field 'mPressVoiceIv'"), R.id.press_voice_id, "field 'mPressVoiceIv'");
        target.mTimer = finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'mTimer'"), R.id.timer, "field 'mTimer'");
        target.circleProgress = finder.castView((View) finder.findRequiredView(source, R.id.circle_progress, "field 'circleProgress'"), R.id.circle_progress, "field 'circleProgress'");
        target.mFinishSoundRel = finder.castView((View) finder.findRequiredView(source, R.id.finish_sound_rel, "field 'mFinishSoundRel'"), R.id.finish_sound_rel, "field 'mFinishSoundRel'");
        target.mSoundRel = finder.castView((View) finder.findRequiredView(source, R.id.rl_sound, "field 'mSoundRel'"), R.id.rl_sound, "field 'mSoundRel'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_one, "field 'mRecyclerView'"), R.id.rv_one, "field 'mRecyclerView'");
        target.mCloseIv = finder.castView((View) finder.findRequiredView(source, R.id.close_id, "field 'mCloseIv'"), R.id.close_id, "field 'mCloseIv'");
        target.mSoundTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_sound_time, "field 'mSoundTime'"), R.id.tv_sound_time, "field 'mSoundTime'");
        target.mDefaultShareIv = finder.castView((View) finder.findRequiredView(source, R.id.default_share_iv, "field 'mDefaultShareIv'"), R.id.default_share_iv, "field 'mDefaultShareIv'");
        // mSendTv is filled from the tv_title id, so renaming either the field or that layout id
        // must keep this pairing intact.
        target.mSendTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mSendTv'"), R.id.tv_title, "field 'mSendTv'");
        target.mRootRel = finder.castView((View) finder.findRequiredView(source, R.id.root_rel_id, "field 'mRootRel'"), R.id.root_rel_id, "field 'mRootRel'");
        target.ivSoundAnim = finder.castView((View) finder.findRequiredView(source, R.id.iv_sound_anim, "field 'ivSoundAnim'"), R.id.iv_sound_anim, "field 'ivSoundAnim'");
        target.totalRel = finder.castView((View) finder.findRequiredView(source, R.id.total_rel, "field 'totalRel'"), R.id.total_rel, "field 'totalRel'");
        target.shareVideoId = finder.castView((View) finder.findRequiredView(source, R.id.share_video_id, "field 'shareVideoId'"), R.id.share_video_id, "field 'shareVideoId'");
        target.ivVideoClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_video_close, "field 'ivVideoClose'"), R.id.iv_video_close, "field 'ivVideoClose'");
        target.videoplayer = finder.castView((View) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'"), R.id.videoplayer, "field 'videoplayer'");
        target.flVideo = finder.castView((View) finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'"), R.id.fl_video, "field 'flVideo'");
        // ivSelectFriend reads the tv_select_friend id, and its real type comes from the field
        // declaration, not from its prefix.
        target.ivSelectFriend = finder.castView((View) finder.findRequiredView(source, R.id.tv_select_friend, "field 'ivSelectFriend'"), R.id.tv_select_friend, "field 'ivSelectFriend'");
        target.tvCitySelect = finder.castView((View) finder.findRequiredView(source, R.id.tv_city_select, "field 'tvCitySelect'"), R.id.tv_city_select, "field 'tvCitySelect'");
        target.tvCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
        target.ivSoundBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_sound_back, "field 'ivSoundBack'"), R.id.iv_sound_back, "field 'ivSoundBack'");
        target.ivSoundPhoto = finder.castView((View) finder.findRequiredView(source, R.id.iv_sound_photo, "field 'ivSoundPhoto'"), R.id.iv_sound_photo, "field 'ivSoundPhoto'");
        target.ivSoundPlay = finder.castView((View) finder.findRequiredView(source, R.id.iv_sound_play, "field 'ivSoundPlay'"), R.id.iv_sound_play, "field 'ivSoundPlay'");
        // vTop and vBg are assigned straight from findRequiredView without castView, so their
        // fields accept a plain View. Giving either a narrower type would need a cast here.
        target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.rlToprl = finder.castView((View) finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'"), R.id.rl_toprl, "field 'rlToprl'");
        target.llLocation = finder.castView((View) finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'"), R.id.ll_location, "field 'llLocation'");
        target.rlAction = finder.castView((View) finder.findRequiredView(source, R.id.rl_action, "field 'rlAction'"), R.id.rl_action, "field 'rlAction'");
        target.voiceRelId = finder.castView((View) finder.findRequiredView(source, R.id.voice_rel_id, "field 'voiceRelId'"), R.id.voice_rel_id, "field 'voiceRelId'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity holds no view
     * references after teardown. Keep this list in step with bind when adding or removing a field.
     */
    @Override

    public void unbind(T target) {
        target.mShareImgIv = null;
        target.mShareVoice = null;
        target.mVoiceBottomLinear = null;
        target.mBackRel = null;
        target.mCommentEdit = null;
        target.mLimitTv = null;
        target.mPressVoiceIv = null;
        target.mTimer = null;
        target.circleProgress = null;
        target.mFinishSoundRel = null;
        target.mSoundRel = null;
        target.mRecyclerView = null;
        target.mCloseIv = null;
        target.mSoundTime = null;
        target.mDefaultShareIv = null;
        target.mSendTv = null;
        target.mRootRel = null;
        target.ivSoundAnim = null;
        target.totalRel = null;
        target.shareVideoId = null;
        target.ivVideoClose = null;
        target.videoplayer = null;
        target.flVideo = null;
        target.ivSelectFriend = null;
        target.tvCitySelect = null;
        target.tvCity = null;
        target.ivSoundBack = null;
        target.ivSoundPhoto = null;
        target.ivSoundPlay = null;
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlToprl = null;
        target.llLocation = null;
        target.rlAction = null;
        target.voiceRelId = null;
    }
}
