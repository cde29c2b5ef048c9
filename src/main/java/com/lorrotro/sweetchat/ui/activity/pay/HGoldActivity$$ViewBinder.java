/*
 * Looks up each view the activity needs by its resource id and stores it in the matching field of
 * the target, then clears those fields again on unbind. bind is run against a source view tree
 * before any field is read, and unbind undoes exactly the thirteen assignments bind makes. The
 * quoted field description passed with each id is the text the finder uses to name a view it
 * cannot find.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HGoldActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.pay.HGoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each field must be assigned right after
    // its own lookup and before the next one.
    View view;
    // vTop and vBg are declared as plain View, so they take the found view directly; every other
    // field goes through castView to reach its narrower declared type.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_pay_record, "field 'tvPayRecord'");
    target.tvPayRecord = finder.castView(view, R.id.tv_pay_record, "field 'tvPayRecord'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    target.tvZuanshiNum = finder.castView(view, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    view = finder.findRequiredView(source, R.id.rv_pay, "field 'rvPay'");
    target.rvPay = finder.castView(view, R.id.rv_pay, "field 'rvPay'");
    view = finder.findRequiredView(source, R.id.tv_gold_info, "field 'tvGoldInfo'");
    target.tvGoldInfo = finder.castView(view, R.id.tv_gold_info, "field 'tvGoldInfo'");
    view = finder.findRequiredView(source, R.id.et_gold, "field 'etGold'");
    target.etGold = finder.castView(view, R.id.et_gold, "field 'etGold'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is set back to null here, so the activity holds no views after it is
    // torn down and any later access fails fast.
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.tvPayRecord = null;
    target.rlTop = null;
    target.btnPay = null;
    target.llBottom = null;
    target.tvZuanshiNum = null;
    target.llWallet = null;
    target.rvPay = null;
    target.tvGoldInfo = null;
    target.etGold = null;
  }
}
