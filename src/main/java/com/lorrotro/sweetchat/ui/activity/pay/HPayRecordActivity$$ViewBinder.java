/*
 * Copies views from an inflated layout into the public fields of HPayRecordActivity, and later
 * clears them. bind looks up each id through the ButterKnife finder and casts the view to the
 * field's declared type. unbind sets the same nine fields back to null, so the two methods must
 * list the same fields.
 */
package com.lorrotro.sweetchat.ui.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * butterknife 注解类
 * 自动生成
 */
public class HPayRecordActivity$$ViewBinder<T extends HPayRecordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout missing one of these ids makes binding fail, and the
     * quoted field name shows which one.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.rlTitle = finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.llNoData = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
        // vTop and vBg are declared as plain View, so the found view is assigned without a cast.
        target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.srlRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released while the activity object lives on.
        // Any code that reads these fields after unbind sees null.
        target.btnBack = null;
        target.rlTitle = null;
        target.tvTitle = null;
        target.llNoData = null;
        target.vTop = null;
        target.vBg = null;
        target.rlBack = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
    }
}
