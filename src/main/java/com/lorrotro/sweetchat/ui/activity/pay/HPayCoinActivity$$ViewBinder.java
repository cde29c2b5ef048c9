/*
 * Looks up eleven views of the coin purchase screen by resource id and stores them in the public
 * fields of HPayCoinActivity, then sets those same fields back to null on unbind. bind must run
 * after the activity's layout is set, because every lookup is a required one and fails when the id
 * is absent.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * Generic over T, so this one binder serves HPayCoinActivity and any subclass of it; the target
 * fields must not be private, since they are assigned directly.
 */
public class HPayCoinActivity$$ViewBinder<T extends HPayCoinActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // vTop and vBg are declared as plain View, so only the lookup is needed; every other field
        // also goes through castView, which checks that the found view has the field's type.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        // The quoted field name is used only in the error message raised when the id is missing
        // from the layout or the view has the wrong type.
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.tvPayRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_record, "field 'tvPayRecord'"), R.id.tv_pay_record, "field 'tvPayRecord'");
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.tvZuanshiNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zuanshi_num, "field 'tvZuanshiNum'"), R.id.tv_zuanshi_num, "field 'tvZuanshiNum'");
        target.llWallet = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'"), R.id.ll_wallet, "field 'llWallet'");
        target.rvPay = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pay, "field 'rvPay'"), R.id.rv_pay, "field 'rvPay'");
        target.btnPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'"), R.id.btn_pay, "field 'btnPay'");
        target.tvPayLink = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_link, "field 'tvPayLink'"), R.id.tv_pay_link, "field 'tvPayLink'");
    }

    /**
     * Clears exactly the eleven fields set in bind, so after unbinding the activity holds no
     * references to the old views.
     */
    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlBack = null;
        target.tvPayRecord = null;
        target.rlTop = null;
        target.tvZuanshiNum = null;
        target.llWallet = null;
        target.rvPay = null;
        target.btnPay = null;
        target.tvPayLink = null;
    }
}
