/*
 * Connects HLookPhotoActivity's six view fields to the views with matching ids in its layout, and
 * clears them again. bind must run after the layout is set, because every view is looked up as
 * required. unbind drops the references.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HLookPhotoActivity$$ViewBinder<T extends HLookPhotoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent and puts the quoted field name into that
        // error; castView then checks the found view against the field's type.
        target.vpImg = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.vp_img, "field 'vpImg'"), R.id.vp_img, "field 'vpImg'");
        target.rlBack = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.rlDelete = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'"), R.id.rl_delete, "field 'rlDelete'");
        target.rlTitle = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.tvNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        target.llBottom = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field stops the target from holding views after unbinding; any later use of
        // these fields would throw a NullPointerException.
        target.vpImg = null;
        target.rlBack = null;
        target.rlDelete = null;
        target.rlTitle = null;
        target.tvNum = null;
        target.llBottom = null;
    }
}
