/*
 * Binds the fragment's two view fields, rvList and srlRefreshLayout, to the views with ids rv_list
 * and srl_refresh_layout in the source view. unbind sets both fields back to null, so the fragment
 * keeps no references to those views.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HTabAllFragment$$ViewBinder<T extends HTabAllFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        target.srlRefreshLayout = finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.rvList = null;
        target.srlRefreshLayout = null;
    }
}
