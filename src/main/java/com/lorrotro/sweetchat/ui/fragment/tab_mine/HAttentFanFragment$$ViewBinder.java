/*
 * Copies three views from the inflated layout into the fragment's public fields: bind finds each
 * id in source and casts it to the field's type, and unbind sets the same fields back to null.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HAttentFanFragment$$ViewBinder<T extends HAttentFanFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// The quoted field name appears in the error ButterKnife reports if the id is missing or
		// the cast fails.
		view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
		target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
		view = (View) finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
		target.srlRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
		view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
		target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
	}

	@Override
	public void unbind(T target) {
		target.rvList = null;
		target.srlRefreshLayout = null;
		target.llNoData = null;
	}
}
