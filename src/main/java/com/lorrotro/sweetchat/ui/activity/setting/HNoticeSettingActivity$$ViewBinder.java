/*
 * Connects HNoticeSettingActivity's nine view fields to the views in its layout and clears them
 * again on unbind. Each lookup is required, so an id missing from the layout makes bind fail with
 * a message that names the field. castView then converts the view to the field's declared type: a
 * SwitchButton for the five switches, and an ImageView, TextView or RelativeLayout for the rest.
 */
package com.lorrotro.sweetchat.ui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HNoticeSettingActivity$$ViewBinder<T extends HNoticeSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The five toggles are bound first, then the back button, the settings link and the two row
    // containers.
    view = finder.findRequiredView(source, R.id.switch_sound, "field 'mSwitchSoundBtn'");
    target.mSwitchSoundBtn = finder.castView(view, R.id.switch_sound, "field 'mSwitchSoundBtn'");
    view = finder.findRequiredView(source, R.id.switch_shake, "field 'mSwitchShakeBtn'");
    target.mSwitchShakeBtn = finder.castView(view, R.id.switch_shake, "field 'mSwitchShakeBtn'");
    view = finder.findRequiredView(source, R.id.switch_friend, "field 'mSwitchFriend'");
    target.mSwitchFriend = finder.castView(view, R.id.switch_friend, "field 'mSwitchFriend'");
    view = finder.findRequiredView(source, R.id.switch_stranger, "field 'mSwitchStranger'");
    target.mSwitchStranger = finder.castView(view, R.id.switch_stranger, "field 'mSwitchStranger'");
    view = finder.findRequiredView(source, R.id.switch_sign, "field 'mSwitchSign'");
    target.mSwitchSign = finder.castView(view, R.id.switch_sign, "field 'mSwitchSign'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBackIv'");
    target.mBackIv = finder.castView(view, R.id.btn_back, "field 'mBackIv'");
    view = finder.findRequiredView(source, R.id.goto_setting_id, "field 'mGoToTv'");
    target.mGoToTv = finder.castView(view, R.id.goto_setting_id, "field 'mGoToTv'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.rl_get_new_msg_notice, "field 'rlGetNewMsgNotice'");
    target.rlGetNewMsgNotice = finder.castView(view, R.id.rl_get_new_msg_notice, "field 'rlGetNewMsgNotice'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the nine fields that bind sets, so the two lists must change together.
    target.mSwitchSoundBtn = null;
    target.mSwitchShakeBtn = null;
    target.mSwitchFriend = null;
    target.mSwitchStranger = null;
    target.mSwitchSign = null;
    target.mBackIv = null;
    target.mGoToTv = null;
    target.rlTop = null;
    target.rlGetNewMsgNotice = null;
  }
}
