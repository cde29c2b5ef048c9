/*
 * Copies the seven views of the upgrade dialog layout from source into the matching public fields
 * of HUpgradeDialog, and nulls them again on unbind.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HUpgradeDialog$$ViewBinder<T extends HUpgradeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in source and hold a view of the field's type; otherwise the lookup
    // fails, and the quoted field name appears in its message. right_icoin_bg_id is the container
    // that HUpgradeDialog shows only when there is a second reward.
    view = finder.findRequiredView(source, R.id.get_tv_id, "field 'mGetTv'");
    target.mGetTv = finder.<TextView>castView(view, R.id.get_tv_id, "field 'mGetTv'");
    view = finder.findRequiredView(source, R.id.upgrade_tv_notice, "field 'mUpgradeTitleTv'");
    target.mUpgradeTitleTv = finder.<TextView>castView(view, R.id.upgrade_tv_notice, "field 'mUpgradeTitleTv'");
    view = finder.findRequiredView(source, R.id.reward_tv_id, "field 'mRewardTv'");
    target.mRewardTv = finder.<TextView>castView(view, R.id.reward_tv_id, "field 'mRewardTv'");
    view = finder.findRequiredView(source, R.id.icon_iv_id, "field 'mIconIv'");
    target.mIconIv = finder.<ImageView>castView(view, R.id.icon_iv_id, "field 'mIconIv'");
    view = finder.findRequiredView(source, R.id.right_icon_iv_id, "field 'mRightIconIv'");
    target.mRightIconIv = finder.<ImageView>castView(view, R.id.right_icon_iv_id, "field 'mRightIconIv'");
    view = finder.findRequiredView(source, R.id.right_reward_tv_id, "field 'mRightRewardTv'");
    target.mRightRewardTv = finder.<TextView>castView(view, R.id.right_reward_tv_id, "field 'mRightRewardTv'");
    view = finder.findRequiredView(source, R.id.right_icoin_bg_id, "field 'mRightLinear'");
    target.mRightLinear = finder.<LinearLayout>castView(view, R.id.right_icoin_bg_id, "field 'mRightLinear'");
  }

  /**
   * After this runs every bound field is null, so the dialog's views must not be used afterwards.
   */
  @Override
  public void unbind(T target) {
    target.mGetTv = null;
    target.mUpgradeTitleTv = null;
    target.mRewardTv = null;
    target.mIconIv = null;
    target.mRightIconIv = null;
    target.mRightRewardTv = null;
    target.mRightLinear = null;
  }
}
