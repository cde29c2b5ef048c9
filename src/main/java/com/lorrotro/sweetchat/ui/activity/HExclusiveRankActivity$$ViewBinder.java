/*
 * Looks up each view of HExclusiveRankActivity's layout by resource id and stores it in the
 * matching public field of the target, then clears those fields on unbind. bind and unbind cover
 * the same eleven fields, so a field added to one must also be added to the other.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HExclusiveRankActivity$$ViewBinder<T extends HExclusiveRankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused, and each lookup overwrites it just before the cast that
        // reads it.
        View view;
        // findRequiredView throws an exception whose message uses the quoted description if the id
        // is absent from source, so the layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        // vTop and vBg are declared as plain View, so they are stored without a cast.
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        // castView converts to the field's declared type, so a layout element of another type
        // under this id makes binding fail instead of storing a wrong object.
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'");
        target.rlToprl = finder.castView(view, R.id.rl_toprl, "field 'rlToprl'");
        view = finder.findRequiredView(source, R.id.tv_series, "field 'tvSeries'");
        target.tvSeries = finder.castView(view, R.id.tv_series, "field 'tvSeries'");
        view = finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'");
        target.rvTop = finder.castView(view, R.id.rv_top, "field 'rvTop'");
        view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
        target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field means the target no longer references its views after unbind.
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlToprl = null;
        target.tvSeries = null;
        target.rvTop = null;
        target.llGift = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
    }
}
