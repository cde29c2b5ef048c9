/*
 * A ButterKnife binder for HTaskSignDialog. bind looks up each of the seventeen views by id in the
 * inflated source, casts it to the type of the matching public field and stores it there, and
 * unbind sets those same seventeen fields back to null. The dialog's ButterKnife.bind and
 * ButterKnife.unbind calls reach this class through its $$ViewBinder name, so the ids and fields
 * here must stay in step with the @Bind fields in the dialog.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTaskSignDialog$$ViewBinder<T extends HTaskSignDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable serves every lookup; each result is cast and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, so every one of these views must exist in the inflated layout. castView adapts the
    // found View to the field's declared type and fails if the view has a different class.
    view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = finder.castView(view, R.id.iv_money, "field 'ivMoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.iv_gift_one, "field 'ivGiftOne'");
    target.ivGiftOne = finder.castView(view, R.id.iv_gift_one, "field 'ivGiftOne'");
    view = finder.findRequiredView(source, R.id.iv_gift_two, "field 'ivGiftTwo'");
    target.ivGiftTwo = finder.castView(view, R.id.iv_gift_two, "field 'ivGiftTwo'");
    view = finder.findRequiredView(source, R.id.iv_gift_three, "field 'ivGiftThree'");
    target.ivGiftThree = finder.castView(view, R.id.iv_gift_three, "field 'ivGiftThree'");
    view = finder.findRequiredView(source, R.id.iv_gift_four, "field 'ivGiftFour'");
    target.ivGiftFour = finder.castView(view, R.id.iv_gift_four, "field 'ivGiftFour'");
    view = finder.findRequiredView(source, R.id.iv_gift_five, "field 'ivGiftFive'");
    target.ivGiftFive = finder.castView(view, R.id.iv_gift_five, "field 'ivGiftFive'");
    // The five receive icons are bound here so that updateSignProgress can make them visible one
    // at a time as milestones are reached.
    view = finder.findRequiredView(source, R.id.iv_receive_one, "field 'ivReceiveOne'");
    target.ivReceiveOne = finder.castView(view, R.id.iv_receive_one, "field 'ivReceiveOne'");
    view = finder.findRequiredView(source, R.id.iv_receive_two, "field 'ivReceiveTwo'");
    target.ivReceiveTwo = finder.castView(view, R.id.iv_receive_two, "field 'ivReceiveTwo'");
    view = finder.findRequiredView(source, R.id.iv_receive_three, "field 'ivReceiveThree'");
    target.ivReceiveThree = finder.castView(view, R.id.iv_receive_three, "field 'ivReceiveThree'");
    view = finder.findRequiredView(source, R.id.iv_receive_four, "field 'ivReceiveFour'");
    target.ivReceiveFour = finder.castView(view, R.id.iv_receive_four, "field 'ivReceiveFour'");
    view = finder.findRequiredView(source, R.id.iv_receive_five, "field 'ivReceiveFive'");
    target.ivReceiveFive = finder.castView(view, R.id.iv_receive_five, "field 'ivReceiveFive'");
    // The progress bar whose value updateSignProgress sets from the sign count.
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  /**
   * Reached from ButterKnife.unbind in the dialog's onDestroyView. Clearing every field drops the
   * dialog's references to the destroyed view tree, so any later read of these fields gets null.
   */
  @Override public void unbind(T target) {
    target.ivMoney = null;
    target.tvMoney = null;
    target.ivGift = null;
    target.tvGift = null;
    target.tvSign = null;
    target.ivGiftOne = null;
    target.ivGiftTwo = null;
    target.ivGiftThree = null;
    target.ivGiftFour = null;
    target.ivGiftFive = null;
    target.ivReceiveOne = null;
    target.ivReceiveTwo = null;
    target.ivReceiveThree = null;
    target.ivReceiveFour = null;
    target.ivReceiveFive = null;
    target.pbProgress = null;
    target.ivClose = null;
  }
}
