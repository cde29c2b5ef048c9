/*
 * Copies the pull-to-refresh frame and the recent-message list from the inflated layout into
 * HMsgFragment's fields, and clears them in unbind. bind must run before either field is read;
 * after unbind both are null.
 */
package com.lorrotro.sweetchat.msg.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HMsgFragment$$ViewBinder<T extends HMsgFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
        // findRequiredView fails if the id is absent and castView fails if the view is not a
        // PtrClassicFrameLayout; the quoted field name only appears in that error message.
        target.store_house_ptr_frame = (PtrClassicFrameLayout) finder.castView(view, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'");
        view = finder.findRequiredView(source, R.id.recent_msg_rv_id, "field 'mMainRecyclerView'");
        target.mMainRecyclerView = (RecyclerView) finder.castView(view, R.id.recent_msg_rv_id, "field 'mMainRecyclerView'");
    }

    /**
     * Nulls both fields so the fragment holds no views after its layout is gone.
     */
    @Override public void unbind(T target) {
        target.store_house_ptr_frame = null;
        target.mMainRecyclerView = null;
    }
}
