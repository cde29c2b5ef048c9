/*
 * Copies the activity's laid-out views into the fields of a `HFriendToShareMutiActivity`, and
 * clears them again. `bind` runs one lookup per field, in a fixed order. Each lookup takes a
 * resource ID from `R.id`, and all but two of them also cast the view to the field's type.
 * `unbind` undoes this field by field, so the two methods must list the same twelve fields.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HFriendToShareMutiActivity$$ViewBinder<T extends HFriendToShareMutiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The one `view` variable is reused for every lookup. `findRequiredView` fails when the ID
        // is absent, and `castView` fails when the view has the wrong type. Both use the quoted
        // field description in their message, so a layout that lacks any of these IDs stops
        // binding at that field.
        View view;
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = (ImageView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.friend_rv_id, "field 'friendRvId'");
        target.friendRvId = (RecyclerView) finder.castView(view, R.id.friend_rv_id, "field 'friendRvId'");
        view = finder.findRequiredView(source, R.id.friend_store_house_ptr_frame, "field 'friendStoreHousePtrFrame'");
        target.friendStoreHousePtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.friend_store_house_ptr_frame, "field 'friendStoreHousePtrFrame'");
        view = finder.findRequiredView(source, R.id.default_no_data_iv_id, "field 'defaultNoDataIvId'");
        target.defaultNoDataIvId = (ImageView) finder.castView(view, R.id.default_no_data_iv_id, "field 'defaultNoDataIvId'");
        view = finder.findRequiredView(source, R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
        target.defaultNoDataTvId = (TextView) finder.castView(view, R.id.default_no_data_tv_id, "field 'defaultNoDataTvId'");
        view = finder.findRequiredView(source, R.id.default_no_data_linear_id, "field 'defaultNoDataLinearId'");
        target.defaultNoDataLinearId = (LinearLayout) finder.castView(view, R.id.default_no_data_linear_id, "field 'defaultNoDataLinearId'");
    }

    @Override
    public void unbind(T target) {
        // Setting every bound field to null stops the activity from keeping references to views
        // that are no longer in use. Any field added to `bind` needs a matching line here.
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlTop = null;
        target.friendRvId = null;
        target.friendStoreHousePtrFrame = null;
        target.defaultNoDataIvId = null;
        target.defaultNoDataTvId = null;
        target.defaultNoDataLinearId = null;
    }
}
