/*
 * Wires the fragment's two list views for ButterKnife. bind looks each one up by id in the source,
 * casts it and stores it in the target's field. unbind sets both fields back to null.
 */
package com.lorrotro.sweetchat.friend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HDynamicsListFragment$$ViewBinder<T extends HDynamicsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from the layout, findRequiredView fails with the quoted field name
        // instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.dynamics_ptr_frame, "field 'mPtrClassicFrameLayout'");
        target.mPtrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.dynamics_ptr_frame, "field 'mPtrClassicFrameLayout'");
        view = (View) finder.findRequiredView(source, R.id.dynamics_recycler_id, "field 'mDynamicsRecyclerView'");
        target.mDynamicsRecyclerView = (RecyclerView) finder.castView(view, R.id.dynamics_recycler_id, "field 'mDynamicsRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mPtrClassicFrameLayout = null;
        target.mDynamicsRecyclerView = null;
    }
}
