/*
 * Binds the five views of HGxRankActivity's layout to its fields by id and nulls them on unbind; a
 * missing id or a wrongly typed view makes bind throw.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HGxRankActivity$$ViewBinder<T extends HGxRankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // magicIndicator, rlBack and the pager are cast to their field types, while vTop and vBg
        // are stored as plain View.
        View view;
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
    }

    @Override
    public void unbind(T target) {
        // Clears the same five fields that bind sets, so the activity drops its view references.
        target.magicIndicator = null;
        target.rlBack = null;
        target.idStickynavlayoutViewpager = null;
        target.vTop = null;
        target.vBg = null;
    }
}
