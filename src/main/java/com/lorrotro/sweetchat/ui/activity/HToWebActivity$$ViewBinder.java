/*
 * Declares the generated view binding for HToWebActivity. bind looks up twelve required views by
 * resource id and stores them in the activity's public fields, casting them to their declared
 * widget types. unbind sets those same fields back to null so the activity no longer holds the
 * views.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

/**
 * The type parameter accepts HToWebActivity or a subclass, so a subclass's fields are filled the
 * same way.
 */
public class HToWebActivity$$ViewBinder<T extends HToWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing from the
        // layout, so every id here must exist in the inflated content.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = (ImageView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.rl_toprl, "field 'rlToprl'");
        target.rlToprl = (RelativeLayout) finder.castView(view, R.id.rl_toprl, "field 'rlToprl'");
        view = finder.findRequiredView(source, R.id.ll_top_banner, "field 'llTopBanner'");
        target.llTopBanner = (LinearLayout) finder.castView(view, R.id.ll_top_banner, "field 'llTopBanner'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.ll_bottom_banner, "field 'llBottomBanner'");
        target.llBottomBanner = (LinearLayout) finder.castView(view, R.id.ll_bottom_banner, "field 'llBottomBanner'");
        view = finder.findRequiredView(source, R.id.tv_reload, "field 'tvReload'");
        target.tvReload = (TextView) finder.castView(view, R.id.tv_reload, "field 'tvReload'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        // Both title-bar views are stored as plain View, so no cast step is needed for them.
        view = finder.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.vTitleBar = view;
        view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.vTitle = view;
    }

    @Override
    public void unbind(T target) {
        // Clears the same twelve fields that bind sets, in the same order; a field added to bind
        // needs a matching line here.
        target.btnBack = null;
        target.tvTitle = null;
        target.webview = null;
        target.rlBack = null;
        target.rlToprl = null;
        target.llTopBanner = null;
        target.rlTop = null;
        target.llBottomBanner = null;
        target.tvReload = null;
        target.llNoData = null;
        target.vTitleBar = null;
        target.vTitle = null;
    }
}
