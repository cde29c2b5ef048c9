/*
 * Connects HShowImageActivity's three view fields to its layout. bind finds each required view by
 * id in the source, casts it to the field's type with castView and stores it on the target. Each
 * quoted field name is the description the finder reports when a view cannot be found or cast.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShowImageActivity$$ViewBinder<T extends com.lorrotro.sweetchat.msg.activity.HShowImageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.loading_layout_id, "field 'mLoadingLayout'");
        target.mLoadingLayout = finder.castView(view, R.id.loading_layout_id, "field 'mLoadingLayout'");
        view = finder.findRequiredView(source, R.id.zoom_image_view_id, "field 'mMultiTouchZoomableIv'");
        target.mMultiTouchZoomableIv = finder.castView(view, R.id.zoom_image_view_id, "field 'mMultiTouchZoomableIv'");
        view = finder.findRequiredView(source, R.id.gif_image_view_id, "field 'mGifIv'");
        target.mGifIv = finder.castView(view, R.id.gif_image_view_id, "field 'mGifIv'");
    }

    /**
     * Clears the same three fields that bind set, so the activity stops holding the views.
     */
    @Override
    public void unbind(T target) {
        target.mLoadingLayout = null;
        target.mMultiTouchZoomableIv = null;
        target.mGifIv = null;
    }
}
