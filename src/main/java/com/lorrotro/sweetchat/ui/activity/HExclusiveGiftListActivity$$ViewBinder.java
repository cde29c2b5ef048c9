/*
 * Binds the eight views of HExclusiveGiftListActivity's layout to its public fields and nulls them
 * again in unbind. Each lookup under source is required, and the quoted string names the field
 * when its id is missing. castView gives the typed fields their declared types (ImageView,
 * RelativeLayout, TextView, MagicIndicator, ViewPager), while vTop and vBg are plain Views
 * assigned directly. The fields are usable only between bind and unbind.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HExclusiveGiftListActivity$$ViewBinder<T extends com.lorrotro.sweetchat.ui.activity.HExclusiveGiftListActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused across lookups, and every find is immediately followed by its field
        // assignment.
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'");
        target.rlToprl = finder.castView(view, R.id.rl_toprl, "field 'rlToprl'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = view;
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields that bind set, so both lists must change together.
        target.btnBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlToprl = null;
        target.magicIndicator = null;
        target.idStickynavlayoutViewpager = null;
        target.vTop = null;
        target.vBg = null;
    }
}
