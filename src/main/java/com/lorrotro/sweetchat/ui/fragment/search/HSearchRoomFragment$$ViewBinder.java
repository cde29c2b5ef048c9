/*
 * Copies the four views HSearchRoomFragment uses out of its inflated layout into the fragment's
 * public fields, and clears them again in unbind. Each view is found by resource id through the
 * ButterKnife finder, then cast to the field's type.
 */
package com.lorrotro.sweetchat.ui.fragment.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HSearchRoomFragment$$ViewBinder<T extends HSearchRoomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string appears in the error ButterKnife raises if the id is absent or
        // the view's type does not match. The other three lines follow the same pattern.
        target.rlNewOpenRoom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rl_new_open_room, "field 'rlNewOpenRoom'"), R.id.rl_new_open_room, "field 'rlNewOpenRoom'");
        target.rvRoomRequest = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_room_request, "field 'rvRoomRequest'"), R.id.rv_room_request, "field 'rvRoomRequest'");
        target.llPageRequest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_page_request, "field 'llPageRequest'"), R.id.ll_page_request, "field 'llPageRequest'");
        target.llNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null releases the views of a layout that is being discarded.
        target.rlNewOpenRoom = null;
        target.rvRoomRequest = null;
        target.llPageRequest = null;
        target.llNoData = null;
    }
}
