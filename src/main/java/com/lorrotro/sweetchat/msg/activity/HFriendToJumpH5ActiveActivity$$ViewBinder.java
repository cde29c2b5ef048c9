/*
 * Wires the nine view fields of HFriendToJumpH5ActiveActivity to views in its layout and releases
 * them again. bind looks up each id through the Finder in the given source, casts the found view
 * to the type of the field it is assigned to and stores it on the target. unbind sets the same
 * nine fields back to null. bind must run after the layout is in place, because every lookup is
 * required and fails with the quoted field description when an id is missing. After unbind, any
 * code that reads these fields sees null.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;

import butterknife.ButterKnife;

public class HFriendToJumpH5ActiveActivity$$ViewBinder<T extends com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each id is looked up with findRequiredView, so a layout that lacks any of these nine ids
     * stops binding with an error naming that field. castView then converts the found view to the
     * field's type, and a view of another type fails with the same description.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // android.widget.LinearLayout)com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity.mBackLayout
        View view1 = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.iv_back_btn, "field 'mBackLayout'");
        // The id passed to castView only describes a failed cast; the target type comes from the
        // field being assigned.
        target.mBackLayout = finder.castView(view1, com.lorrotro.sweetchat.R.id.iv_back_btn, "field 'mBackLayout'");

        // androidx.recyclerview.widget.RecyclerView)com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity.mFriendRecycler
        View view2 = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.friend_rv_id, "field 'mFriendRecycler'");
        target.mFriendRecycler = finder.castView(view2, com.lorrotro.sweetchat.R.id.friend_rv_id, "field 'mFriendRecycler'");

        // in.srain.cube.views.ptr.PtrClassicFrameLayout)com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity.store_house_ptr_frame
        View view3 = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");
        target.store_house_ptr_frame = finder.castView(view3, com.lorrotro.sweetchat.R.id.friend_store_house_ptr_frame, "field 'store_house_ptr_frame'");

        // android.widget.TextView)com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity.mGiveFrindToGiftTv
        View view4 = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");
        target.mGiveFrindToGiftTv = finder.castView(view4, com.lorrotro.sweetchat.R.id.give_friend_gift_tv_id, "field 'mGiveFrindToGiftTv'");

        // android.widget.LinearLayout)com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity.mDefaultNoDataLinear
        View view5 = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
        target.mDefaultNoDataLinear = finder.castView(view5, com.lorrotro.sweetchat.R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");

        // android.widget.TextView)com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity.giveTvTitle
        View view6 = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.give_tv_title, "field 'giveTvTitle'");
        target.giveTvTitle = finder.castView(view6, com.lorrotro.sweetchat.R.id.give_tv_title, "field 'giveTvTitle'");

        // android.widget.LinearLayout)com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity.titleLayout
        View view7 = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view7, com.lorrotro.sweetchat.R.id.title_layout, "field 'titleLayout'");

        // android.widget.ImageView)com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity.defaultNoDataIvId
        View view8 = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.default_no_data_iv_id, "field 'defaultNoDataIvId'");
        target.defaultNoDataIvId = finder.castView(view8, com.lorrotro.sweetchat.R.id.default_no_data_iv_id, "field 'defaultNoDataIvId'");

        // android.widget.TextView)com.lorrotro.sweetchat.msg.activity.HFriendToJumpH5ActiveActivity.defaultNoDataTvId
        View view9 = (View) finder.findRequiredView(source, com.lorrotro.sweetchat.R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
        target.defaultNoDataTvId = finder.castView(view9, com.lorrotro.sweetchat.R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");

    }

    /**
     * Clears the same nine fields that bind set, so the target keeps no references to the released
     * views; code that reads them afterwards must expect null.
     */
    @Override
    public void unbind(T target) {
        target.mBackLayout = null;
        target.mFriendRecycler = null;
        target.store_house_ptr_frame = null;
        target.mGiveFrindToGiftTv = null;
        target.mDefaultNoDataLinear = null;
        target.giveTvTitle = null;
        target.titleLayout = null;
        target.defaultNoDataIvId = null;
        target.defaultNoDataTvId = null;
    }

}
