/*
 * Looks up each of the activity layout's views by id through ButterKnife's finder, casts it to the
 * type of the matching field, and stores it on the target activity. unbind then sets the same
 * seven fields back to null.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HFriendToGetInfoActivity$$ViewBinder<T extends HFriendToGetInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source. The quoted field name is
        // only used to name the field in that error message, and in the cast error raised by
        // castView.
        view = (View)finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLayout'");
        target.mBackLayout = (LinearLayout)finder.castView(view, R.id.iv_back_btn, "field 'mBackLayout'");

        view = (View)finder.findRequiredView(source, R.id.friend_rv_id, "field 'mFriendRecycler'");
        target.mFriendRecycler = (RecyclerView)finder.castView(view, R.id.friend_rv_id, "field 'mFriendRecycler'");

        view = (View)finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
        target.store_house_ptr_frame = (PtrClassicFrameLayout)finder.castView(view, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");

        view = (View)finder.findRequiredView(source, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
        target.mGiveFrindToGiftTv = (TextView)finder.castView(view, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");

        view = (View)finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
        target.mDefaultNoDataLinear = (LinearLayout)finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");

        // vTop and vBg are declared as plain View, so the found view is stored as it is with no
        // castView step.
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;

        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;

    }

    @Override
    public void unbind(T target) {
        // Unbinding clears every reference set in bind, so the target stops holding views from the
        // old layout.
        target.mBackLayout = null;
        target.mFriendRecycler = null;
        target.store_house_ptr_frame = null;
        target.mGiveFrindToGiftTv = null;
        target.mDefaultNoDataLinear = null;
        target.vTop = null;
        target.vBg = null;

    }
}
