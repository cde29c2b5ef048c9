/*
 * Connects HEggRankTodayFragment to its layout. bind finds the list and refresh views by id and
 * casts them into the fragment's fields, failing with the field's name if a view is missing.
 * unbind sets both fields back to null once the view is torn down.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HEggRankTodayFragment$$ViewBinder<T extends HEggRankTodayFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rv_rank_list, "field 'rvRankList'");
        target.rvRankList = finder.castView(view, R.id.rv_rank_list, "field 'rvRankList'");
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    }

    @Override
    public void unbind(T target) {

        target.rvRankList = null;
        target.srlRefresh = null;
    }
}
