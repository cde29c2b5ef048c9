/*
 * Binds the share activity's six required views into its public fields by resource id, and clears
 * the same fields on unbind. bind looks up each view with findRequiredView, which names the quoted
 * field if the id is missing from the layout, then casts the view to the field's declared type.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HFriendToShareActivity$$ViewBinder<T extends HFriendToShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_btn, "field 'mBackLayout'");
        // castView turns the found view into the target field's type, so the layout view behind
        // this id must match that type.
        target.mBackLayout = finder.castView(view, R.id.iv_back_btn, "field 'mBackLayout'");
        view = finder.findRequiredView(source, R.id.friend_rv_id, "field 'mFriendRecycler'");
        target.mFriendRecycler = finder.castView(view, R.id.friend_rv_id, "field 'mFriendRecycler'");
        view = finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
        target.store_house_ptr_frame = finder.castView(view, R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
        view = finder.findRequiredView(source, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
        target.mGiveFrindToGiftTv = finder.castView(view, R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
        view = finder.findRequiredView(source, R.id.give_tv_title, "field 'mShareTv'");
        target.mShareTv = finder.castView(view, R.id.give_tv_title, "field 'mShareTv'");
        view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
        target.mDefaultNoDataLinear = finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
    }

    @Override
    public void unbind(T target) {
        // Resets to null exactly the six fields bind assigned, so the activity stops referencing
        // its views after unbinding.
        target.mBackLayout = null;
        target.mFriendRecycler = null;
        target.store_house_ptr_frame = null;
        target.mGiveFrindToGiftTv = null;
        target.mShareTv = null;
        target.mDefaultNoDataLinear = null;
    }
}
