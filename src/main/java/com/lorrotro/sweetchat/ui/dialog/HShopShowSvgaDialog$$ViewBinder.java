/*
 * Copies the shop preview dialog's three views from its layout into the dialog's fields by id, and
 * sets them to null on unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopShowSvgaDialog$$ViewBinder<T extends HShopShowSvgaDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if its id is absent, so the layout must contain all three views.
        view = finder.findRequiredView(source, R.id.svg_show, "field 'svgShow'");
        target.svgShow = finder.castView(view, R.id.svg_show, "field 'svgShow'");
        view = finder.findRequiredView(source, R.id.iv_close_zj, "field 'ivCloseZj'");
        target.ivCloseZj = finder.castView(view, R.id.iv_close_zj, "field 'ivCloseZj'");
        view = finder.findRequiredView(source, R.id.rl_zj_animate, "field 'rlZjAnimate'");
        target.rlZjAnimate = finder.castView(view, R.id.rl_zj_animate, "field 'rlZjAnimate'");
    }

    @Override
    public void unbind(T target) {
        target.svgShow = null;
        target.ivCloseZj = null;
        target.rlZjAnimate = null;
    }
}
