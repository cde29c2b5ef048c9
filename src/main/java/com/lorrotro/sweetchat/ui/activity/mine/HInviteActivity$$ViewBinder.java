/*
 * Fills HInviteActivity's seven view fields from the views with matching resource IDs and nulls
 * them again in unbind. vTop and vBg are typed as plain View, so they are only looked up and not
 * cast. The other five go through castView to check their type.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HInviteActivity$$ViewBinder<T extends HInviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when no view with this ID
        // exists in source.
        target.vTop = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.tvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
        target.dynamicsPtrFrame = (PtrClassicFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.dynamics_ptr_frame, "field 'dynamicsPtrFrame'"), R.id.dynamics_ptr_frame, "field 'dynamicsPtrFrame'");
    }

    /**
     * Clears every field that bind set, so the activity no longer references its views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rvList = null;
        target.rlTop = null;
        target.tvEmpty = null;
        target.dynamicsPtrFrame = null;
    }
}
