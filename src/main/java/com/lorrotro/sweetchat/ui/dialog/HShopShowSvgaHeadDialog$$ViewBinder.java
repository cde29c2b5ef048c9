/*
 * Copies the avatar preview dialog's four views, including the icon view, from its layout into the
 * dialog's fields by id, and sets them to null on unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShopShowSvgaHeadDialog$$ViewBinder<T extends HShopShowSvgaHeadDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if its id is missing, so the layout must hold all four views.
        // castView casts each view to its field type.
        view = finder.findRequiredView(source, R.id.svg_show, "field 'svgShow'");
        target.svgShow = finder.castView(view, R.id.svg_show, "field 'svgShow'");
        view = finder.findRequiredView(source, R.id.iv_close_zj, "field 'ivCloseZj'");
        target.ivCloseZj = finder.castView(view, R.id.iv_close_zj, "field 'ivCloseZj'");
        view = finder.findRequiredView(source, R.id.rl_zj_animate, "field 'rlZjAnimate'");
        target.rlZjAnimate = finder.castView(view, R.id.rl_zj_animate, "field 'rlZjAnimate'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    }

    @Override
    public void unbind(T target) {
        // The dialog's own dismiss calls ButterKnife.unbind, which leads here. After that, every
        // view field of the dialog is null.
        target.svgShow = null;
        target.ivCloseZj = null;
        target.rlZjAnimate = null;
        target.ivIcon = null;
    }
}
