/*
 * Connects HSeriesRankActivity's view fields to the views of the given source by resource id, and
 * clears them again on unbind. bind looks up each id, casts the view to the field's declared type
 * and stores it on target. unbind sets the same fifteen fields back to null so the activity no
 * longer holds its views. The field text passed in each call is used only in the error message
 * when a lookup or cast fails.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSeriesRankActivity$$ViewBinder<T extends HSeriesRankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and the next line consumes each result
        // before it is overwritten.
        View view;
        // findRequiredView throws an exception naming the field when the id is absent, so a layout
        // missing any of these ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        // castView converts the found view to the field's type, for example ImageView for btnBack,
        // and fails with the same field text if the layout holds another class at that id.
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'");
        target.rlToprl = finder.castView(view, R.id.rl_toprl, "field 'rlToprl'");
        view = finder.findRequiredView(source, R.id.tv_series, "field 'tvSeries'");
        target.tvSeries = finder.castView(view, R.id.tv_series, "field 'tvSeries'");
        view = finder.findRequiredView(source, R.id.iv_gift_one, "field 'ivGiftOne'");
        target.ivGiftOne = finder.castView(view, R.id.iv_gift_one, "field 'ivGiftOne'");
        view = finder.findRequiredView(source, R.id.iv_gift_two, "field 'ivGiftTwo'");
        target.ivGiftTwo = finder.castView(view, R.id.iv_gift_two, "field 'ivGiftTwo'");
        view = finder.findRequiredView(source, R.id.iv_gift_three, "field 'ivGiftThree'");
        target.ivGiftThree = finder.castView(view, R.id.iv_gift_three, "field 'ivGiftThree'");
        view = finder.findRequiredView(source, R.id.iv_gift_four, "field 'ivGiftFour'");
        target.ivGiftFour = finder.castView(view, R.id.iv_gift_four, "field 'ivGiftFour'");
        view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
        target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        // vTop and vBg are declared as plain View, so the found view is stored without a cast.
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so a field added to bind needs a matching null
        // here.
        target.btnBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlToprl = null;
        target.tvSeries = null;
        target.ivGiftOne = null;
        target.ivGiftTwo = null;
        target.ivGiftThree = null;
        target.ivGiftFour = null;
        target.llGift = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.rlAll = null;
        target.vTop = null;
        target.vBg = null;
    }
}
