/*
 * Copies each widget that HGiftDialog needs out of an inflated view tree into that dialog's public
 * fields, and clears them again later. HGiftDialog.onCreateView calls ButterKnife.bind(this,
 * view), which reaches bind here with the inflated layout as source. HGiftDialog.onDestroyView
 * calls ButterKnife.unbind(this), which reaches unbind. Between those two calls every field listed
 * below points at a live view. After unbind each one is null, so any later code that touches them
 * must check for null first, as HGiftDialog's mic-update handler does with ivSelected.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type bound T extends HGiftDialog gives this binder direct access to the dialog's public view
 * fields. ButterKnife supplies the Finder that looks the views up.
 */
public class HGiftDialog$$ViewBinder<T extends HGiftDialog> implements ButterKnife.ViewBinder<T> {
    public HGiftDialog$$ViewBinder() {
    }
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This single local is reused for every lookup, so it only ever holds the view that was
        // fetched most recently.
        View view;
        // The order of the lookups does not matter because each assignment is independent. If any
        // lookup fails, bind stops there and the fields after it keep whatever they held before.
        view = (View)finder.findRequiredView(source, R.id.ll_gift, "field \'llGift\'");
        // If the view with id ll_gift is not a FrameLayout, castView throws, and the message names
        // llGift.
        target.llGift = (FrameLayout)finder.castView(view, R.id.ll_gift, "field \'llGift\'");
        view = (View)finder.findRequiredView(source, R.id.ll_bag, "field \'llBag\'");
        target.llBag = (LinearLayout)finder.castView(view, R.id.ll_bag, "field \'llBag\'");
        view = (View)finder.findRequiredView(source, R.id.ll_box, "field \'llBox\'");
        target.llBox = (LinearLayout)finder.castView(view, R.id.ll_box, "field \'llBox\'");
        view = (View)finder.findRequiredView(source, R.id.tv_zuanshi_num, "field \'tvZuanshiNum\'");
        target.tvZuanshiNum = (TextView)finder.castView(view, R.id.tv_zuanshi_num, "field \'tvZuanshiNum\'");
        view = (View)finder.findRequiredView(source, R.id.ll_zuanshi, "field \'llZuanshi\'");
        target.llZuanshi = (RelativeLayout)finder.castView(view, R.id.ll_zuanshi, "field \'llZuanshi\'");
        view = (View)finder.findRequiredView(source, R.id.ll_status1, "field \'llStatus1\'");
        target.llStatus1 = (RelativeLayout)finder.castView(view, R.id.ll_status1, "field \'llStatus1\'");
        view = (View)finder.findRequiredView(source, R.id.ll_title, "field \'llTitle\'");
        target.llTitle = (LinearLayout)finder.castView(view, R.id.ll_title, "field \'llTitle\'");
        view = (View)finder.findRequiredView(source, R.id.vp_gift, "field \'vpGift\'");
        target.vpGift = (ViewPager)finder.castView(view, R.id.vp_gift, "field \'vpGift\'");
        view = (View)finder.findRequiredView(source, R.id.magic_indicator, "field \'magicIndicator\'");
        target.magicIndicator = (MagicIndicator)finder.castView(view, R.id.magic_indicator, "field \'magicIndicator\'");
        view = (View)finder.findRequiredView(source, R.id.ll_zsq, "field \'llZsq\'");
        target.llZsq = (LinearLayout)finder.castView(view, R.id.ll_zsq, "field \'llZsq\'");
        view = (View)finder.findRequiredView(source, R.id.rl_giftlist, "field \'rlGiftlist\'");
        target.rlGiftlist = (RelativeLayout)finder.castView(view, R.id.rl_giftlist, "field \'rlGiftlist\'");
        view = (View)finder.findRequiredView(source, R.id.vp_bag_gift, "field \'vpBagGift\'");
        target.vpBagGift = (ViewPager)finder.castView(view, R.id.vp_bag_gift, "field \'vpBagGift\'");
        view = (View)finder.findRequiredView(source, R.id.magic_bag_indicator, "field \'magicBagIndicator\'");
        target.magicBagIndicator = (MagicIndicator)finder.castView(view, R.id.magic_bag_indicator, "field \'magicBagIndicator\'");
        view = (View)finder.findRequiredView(source, R.id.ll_bag_zsq, "field \'llBagZsq\'");
        target.llBagZsq = (LinearLayout)finder.castView(view, R.id.ll_bag_zsq, "field \'llBagZsq\'");
        view = (View)finder.findRequiredView(source, R.id.ll_empty, "field \'llEmpty\'");
        target.llEmpty = (LinearLayout)finder.castView(view, R.id.ll_empty, "field \'llEmpty\'");
        view = (View)finder.findRequiredView(source, R.id.rl_bag_giftlist, "field \'rlBagGiftlist\'");
        target.rlBagGiftlist = (RelativeLayout)finder.castView(view, R.id.rl_bag_giftlist, "field \'rlBagGiftlist\'");
        view = (View)finder.findRequiredView(source, R.id.vp_box, "field \'vpBox\'");
        target.vpBox = (ViewPager)finder.castView(view, R.id.vp_box, "field \'vpBox\'");
        view = (View)finder.findRequiredView(source, R.id.magic_box_indicator, "field \'magicBoxIndicator\'");
        target.magicBoxIndicator = (MagicIndicator)finder.castView(view, R.id.magic_box_indicator, "field \'magicBoxIndicator\'");
        view = (View)finder.findRequiredView(source, R.id.ll_box_zsq, "field \'llBoxZsq\'");
        target.llBoxZsq = (LinearLayout)finder.castView(view, R.id.ll_box_zsq, "field \'llBoxZsq\'");
        view = (View)finder.findRequiredView(source, R.id.rl_boxlist, "field \'rlBoxlist\'");
        target.rlBoxlist = (RelativeLayout)finder.castView(view, R.id.rl_boxlist, "field \'rlBoxlist\'");
        view = (View)finder.findRequiredView(source, R.id.tv_num, "field \'tvNum\'");
        target.tvNum = (TextView)finder.castView(view, R.id.tv_num, "field \'tvNum\'");
        view = (View)finder.findRequiredView(source, R.id.iv_selectnum, "field \'ivSelectnum\'");
        target.ivSelectnum = (ImageView)finder.castView(view, R.id.iv_selectnum, "field \'ivSelectnum\'");
        view = (View)finder.findRequiredView(source, R.id.iv_num, "field \'ivNum\'");
        // The cast type here and for iv_selected below must match both the layout element and the
        // field's declared type in HGiftDialog. If any of the three changes, the other two must
        // change with it.
        target.ivNum = (RelativeLayout)finder.castView(view, R.id.iv_num, "field \'ivNum\'");
        view = (View)finder.findRequiredView(source, R.id.tv_send, "field \'tvSend\'");
        target.tvSend = (TextView)finder.castView(view, R.id.tv_send, "field \'tvSend\'");
        view = (View)finder.findRequiredView(source, R.id.iv_selected, "field \'ivSelected\'");
        target.ivSelected = (TextView)finder.castView(view, R.id.iv_selected, "field \'ivSelected\'");
        view = (View)finder.findRequiredView(source, R.id.rl_all, "field \'rlAll\'");
        target.rlAll = (RelativeLayout)finder.castView(view, R.id.rl_all, "field \'rlAll\'");
        view = (View)finder.findRequiredView(source, R.id.rv_list, "field \'rvList\'");
        target.rvList = (RecyclerView)finder.castView(view, R.id.rv_list, "field \'rvList\'");
        view = (View)finder.findRequiredView(source, R.id.rl_all_click, "field \'rlAllClick\'");
        target.rlAllClick = (RelativeLayout)finder.castView(view, R.id.rl_all_click, "field \'rlAllClick\'");
        view = (View)finder.findRequiredView(source, R.id.rl_mic_click, "field \'rlMicClick\'");
        target.rlMicClick = (RelativeLayout)finder.castView(view, R.id.rl_mic_click, "field \'rlMicClick\'");
        view = (View)finder.findRequiredView(source, R.id.iv_zs, "field \'ivZs\'");
        target.ivZs = (ImageView)finder.castView(view, R.id.iv_zs, "field \'ivZs\'");
        view = (View)finder.findRequiredView(source, R.id.ll_click, "field \'llClick\'");
        target.llClick = (LinearLayout)finder.castView(view, R.id.ll_click, "field \'llClick\'");
        view = (View)finder.findRequiredView(source, R.id.iv_gift_one, "field \'ivGiftOne\'");
        target.ivGiftOne = (ImageView)finder.castView(view, R.id.iv_gift_one, "field \'ivGiftOne\'");
        view = (View)finder.findRequiredView(source, R.id.iv_gift_two, "field \'ivGiftTwo\'");
        target.ivGiftTwo = (ImageView)finder.castView(view, R.id.iv_gift_two, "field \'ivGiftTwo\'");
        view = (View)finder.findRequiredView(source, R.id.ll_gold, "field \'llGold\'");
        target.llGold = (FrameLayout)finder.castView(view, R.id.ll_gold, "field \'llGold\'");
        view = (View)finder.findRequiredView(source, R.id.v_gift_bottom, "field \'vGiftBottom\'");
        // The underline views are declared as plain View, so no cast is needed. The found view is
        // assigned directly.
        target.vGiftBottom = view;
        view = (View)finder.findRequiredView(source, R.id.v_gold_bottom, "field \'vGoldBottom\'");
        target.vGoldBottom = view;
        view = (View)finder.findRequiredView(source, R.id.v_bag_bottom, "field \'vBagBottom\'");
        target.vBagBottom = view;
        view = (View)finder.findRequiredView(source, R.id.fl_bag, "field \'flBag\'");
        // flBag is the last lookup. A required view added to the layout needs both a lookup pair
        // here and a matching null in unbind.
        target.flBag = (FrameLayout)finder.castView(view, R.id.fl_bag, "field \'flBag\'");
    }
    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were bound. Keeping that order makes it
        // easy to check that none is left out when fields are added or removed.
        target.llGift = null;
        target.llBag = null;
        target.llBox = null;
        target.tvZuanshiNum = null;
        target.llZuanshi = null;
        target.llStatus1 = null;
        target.llTitle = null;
        target.vpGift = null;
        target.magicIndicator = null;
        target.llZsq = null;
        target.rlGiftlist = null;
        target.vpBagGift = null;
        target.magicBagIndicator = null;
        target.llBagZsq = null;
        target.llEmpty = null;
        target.rlBagGiftlist = null;
        target.vpBox = null;
        target.magicBoxIndicator = null;
        target.llBoxZsq = null;
        target.rlBoxlist = null;
        target.tvNum = null;
        target.ivSelectnum = null;
        target.ivNum = null;
        target.tvSend = null;
        target.ivSelected = null;
        target.rlAll = null;
        target.rvList = null;
        target.rlAllClick = null;
        target.rlMicClick = null;
        target.ivZs = null;
        target.llClick = null;
        target.ivGiftOne = null;
        target.ivGiftTwo = null;
        target.llGold = null;
        target.vGiftBottom = null;
        target.vGoldBottom = null;
        target.vBagBottom = null;
        target.flBag = null;
    }
}
