/*
 * Looks up every view that StoreActivity needs from its inflated layout by resource id, casts each
 * to its field's declared type and stores it on the activity; unbind clears the same nine fields.
 * StoreActivity calls ButterKnife.bind right after setContentView, because the ids only resolve
 * once the layout exists. It calls ButterKnife.unbind in onDestroy, which reaches unbind here.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreActivity$$ViewBinder<T extends StoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the layout, and the quoted field name is
        // used in the error message so the missing view can be traced.
        view = (View) finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        // vTop and vBg are declared as plain View, so they need no castView check.
        target.vTop = (View) view;
        view = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = (View) view;
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        // castView checks the found view against the field type and names the field if the cast
        // fails, which catches a layout whose element type no longer matches the declaration.
        target.btnBack = (ImageView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (TextView) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = (View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = (View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = (View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.idStickynavlayoutViewpager = (ViewPager) finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here so the activity stops holding the view hierarchy;
        // a field added to bind must also be cleared here.
        target.vTop = null;
        target.vBg = null;
        target.btnBack = null;
        target.rlBack = null;
        target.rlRight = null;
        target.magicIndicator = null;
        target.rlTop = null;
        target.llTop = null;
        target.idStickynavlayoutViewpager = null;
    }
}
