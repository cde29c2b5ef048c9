/*
 * Fills the eleven view fields of HMsgFragment.HeadViewHolder from the holder's root view: an
 * empty-state block, the open-room and system-message lists, and one contact-style row with icon,
 * title, content, container and unread badge. bind and unbind touch the same eleven fields, so a
 * field added to one must be added to the other. Every lookup is required, so the source layout
 * must contain every id listed.
 */
package com.lorrotro.sweetchat.msg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.view.DropFake;

public class HMsgFragment$HeadViewHolder$$ViewBinder<T extends HMsgFragment.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two calls: findRequiredView fails when the id is missing from source, then
     * castView fails when the view found is not the field's type.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The empty-state container and its text are bound first.
        view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
        target.mDefaultNoDataLinear = (LinearLayout) finder.castView(view, R.id.default_no_data_linear_id, "field 'mDefaultNoDataLinear'");
        view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'mDefaultNoDataTv'");
        target.mDefaultNoDataTv = (TextView) finder.castView(view, R.id.default_no_data_tv_id, "field 'mDefaultNoDataTv'");
        view = finder.findRequiredView(source, R.id.open_room_people_linear_id, "field 'mOpenRoomPeopleLinear'");
        target.mOpenRoomPeopleLinear = (LinearLayout) finder.castView(view, R.id.open_room_people_linear_id, "field 'mOpenRoomPeopleLinear'");
        // Both recycler views are bound here; no adapter or layout manager is set on them.
        view = finder.findRequiredView(source, R.id.open_room_rv_id, "field 'mRoomPeopleListRecyclerView'");
        target.mRoomPeopleListRecyclerView = (RecyclerView) finder.castView(view, R.id.open_room_rv_id, "field 'mRoomPeopleListRecyclerView'");
        view = finder.findRequiredView(source, R.id.sys_msg_rv_id, "field 'mSysMsgRecyclerView'");
        target.mSysMsgRecyclerView = (RecyclerView) finder.castView(view, R.id.sys_msg_rv_id, "field 'mSysMsgRecyclerView'");
        // These ids carry recent-contact names but fill the Dynamics fields, so renaming an id
        // means changing both the layout and this binder.
        view = finder.findRequiredView(source, R.id.iv_head_picture, "field 'mDynamicsIcon'");
        target.mDynamicsIcon = (ImageView) finder.castView(view, R.id.iv_head_picture, "field 'mDynamicsIcon'");
        view = finder.findRequiredView(source, R.id.tv_recent_name, "field 'mDynamicsTitle'");
        target.mDynamicsTitle = (TextView) finder.castView(view, R.id.tv_recent_name, "field 'mDynamicsTitle'");
        view = finder.findRequiredView(source, R.id.tv_recent_content, "field 'mDynamicsContent'");
        target.mDynamicsContent = (TextView) finder.castView(view, R.id.tv_recent_content, "field 'mDynamicsContent'");
        view = finder.findRequiredView(source, R.id.layout_recent_contact, "field 'mDynamicsRel'");
        target.mDynamicsRel = (RelativeLayout) finder.castView(view, R.id.layout_recent_contact, "field 'mDynamicsRel'");
        // DropFake is the app's own view class, so the layout must declare that class under this
        // id or the cast fails.
        view = finder.findRequiredView(source, R.id.unread_number_tip, "field 'mDynamicsDropFake'");
        target.mDynamicsDropFake = (DropFake) finder.castView(view, R.id.unread_number_tip, "field 'mDynamicsDropFake'");
        // vFenge is a plain View, so the found view is stored without castView.
        view = finder.findRequiredView(source, R.id.v_fenge, "field 'vFenge'");
        target.vFenge = view;
    }

    /**
     * Clears every field that bind set, in the same order, so the holder drops all its view
     * references.
     */
    @Override public void unbind(T target) {
        target.mDefaultNoDataLinear = null;
        target.mDefaultNoDataTv = null;
        target.mOpenRoomPeopleLinear = null;
        target.mRoomPeopleListRecyclerView = null;
        target.mSysMsgRecyclerView = null;
        target.mDynamicsIcon = null;
        target.mDynamicsTitle = null;
        target.mDynamicsContent = null;
        target.mDynamicsRel = null;
        target.mDynamicsDropFake = null;
        target.vFenge = null;
    }
}
