/*
 * Copies the four views HSearchPeopleFragment uses out of its inflated layout into the fragment's
 * public fields, and clears those fields again through unbind. Each view is looked up by resource
 * id through the ButterKnife finder and then cast to the field's declared type.
 */
package com.lorrotro.sweetchat.ui.fragment.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSearchPeopleFragment$$ViewBinder<T extends HSearchPeopleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field description is used in the error ButterKnife raises when the id is
        // missing or the view has another type. The next three lines repeat this pattern for the
        // other fields.
        target.rvUserRequest = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_user_request, "field 'rvUserRequest'"), R.id.rv_user_request, "field 'rvUserRequest'");
        target.llPageRequest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_page_request, "field 'llPageRequest'"), R.id.ll_page_request, "field 'llPageRequest'");
        target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
        target.tvNewOpenRoom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_open_room, "field 'tvNewOpenRoom'"), R.id.tv_new_open_room, "field 'tvNewOpenRoom'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all four fields lets the fragment release views from a layout that is going
        // away.
        target.rvUserRequest = null;
        target.llPageRequest = null;
        target.llNoData = null;
        target.tvNewOpenRoom = null;
    }
}
