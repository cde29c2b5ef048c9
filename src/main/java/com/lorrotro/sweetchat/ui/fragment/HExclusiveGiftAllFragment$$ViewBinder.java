/*
 * Connects HExclusiveGiftAllFragment to its layout. bind finds the grid list and refresh layout by
 * id and casts them into the fragment's fields; a missing view fails with a message naming the
 * field. unbind nulls both fields, and finishRefreshSafely in the fragment checks for that null.
 */
package com.lorrotro.sweetchat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HExclusiveGiftAllFragment$$ViewBinder<T extends HExclusiveGiftAllFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    }

    @Override
    public void unbind(T target) {

        target.rvList = null;
        target.srlRefreshLayout = null;
    }
}
