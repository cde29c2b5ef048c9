/*
 * Fills the integral activity's view fields from the layout through the ButterKnife finder, and
 * clears them again. bind looks up each view by its resource id as a required view and passes a
 * field description that names the field if the lookup fails. unbind sets the same ten fields back
 * to null, so bind and unbind must list the same fields.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HMineIntegralActivity$$ViewBinder<T extends HMineIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // vTop and vBg are declared as plain View, so the found view is assigned without the castView
    // type check that the other fields go through.
    target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    // castView checks the found view against the field's declared type, here ImageView, and
    // reports the field description if the type does not match.
    target.btnBack = (ImageView) finder.castView(
        (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.rlBack = (RelativeLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvPayRecord = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_pay_record, "field 'tvPayRecord'"), R.id.tv_pay_record, "field 'tvPayRecord'");
    target.rlTop = (RelativeLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.tvTopNumber = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_top_number, "field 'tvTopNumber'"), R.id.tv_top_number, "field 'tvTopNumber'");
    target.llWallet = (RelativeLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'"), R.id.ll_wallet, "field 'llWallet'");
    target.rvList = (RecyclerView) finder.castView(
        (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.btnPay = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'"), R.id.btn_pay, "field 'btnPay'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, the activity holds no references to its views.
    target.vTop = null;
    target.vBg = null;
    target.btnBack = null;
    target.rlBack = null;
    target.tvPayRecord = null;
    target.rlTop = null;
    target.tvTopNumber = null;
    target.llWallet = null;
    target.rvList = null;
    target.btnPay = null;
  }
}
