/*
 * Binds the home tab fragment's nine view fields to views in its inflated layout, and clears them
 * again. bind looks up each id with findRequiredView, which fails with a message naming the field
 * when the id is absent, then castView converts the view to the field's type. unbind sets the same
 * nine fields back to null so the fragment keeps no views after its view is gone.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.view.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.mybanner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HTabWowoFragment$$ViewBinder<T extends HTabWowoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is a required one, so the layout passed as source must contain all nine ids
        // or binding stops at the first one that is missing.
        target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.rlRankRq = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_rank_rq, "field 'rlRankRq'"), R.id.rl_rank_rq, "field 'rlRankRq'");
        target.rlRankGx = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_rank_gx, "field 'rlRankGx'"), R.id.rl_rank_gx, "field 'rlRankGx'");
        target.magicIndicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
        target.alTop = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.al_top, "field 'alTop'"), R.id.al_top, "field 'alTop'");
        target.idStickynavlayoutViewpager = (MyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'"), R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.clScroll = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'"), R.id.cl_scroll, "field 'clScroll'");
        target.srlRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'"), R.id.srl_refresh_layout, "field 'srlRefreshLayout'");
        target.rlRankCp = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_rank_cp, "field 'rlRankCp'"), R.id.rl_rank_cp, "field 'rlRankCp'");
    }

    /**
     * Clears exactly the fields that bind set; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.banner = null;
        target.rlRankRq = null;
        target.rlRankGx = null;
        target.magicIndicator = null;
        target.alTop = null;
        target.idStickynavlayoutViewpager = null;
        target.clScroll = null;
        target.srlRefreshLayout = null;
        target.rlRankCp = null;
    }
}
