/*
 * Binds the three share entries of the share dialog and clears them on unbind; both dialog
 * constructors bind against their own inflated layout.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShareDialog$$ViewBinder<T extends HShareDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each entry is required, so a missing id or a wrong view type stops the binding at that
     * entry.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_share_wowo, "field 'llShareWowo'");
        target.llShareWowo = finder.castView(view, R.id.ll_share_wowo, "field 'llShareWowo'");
        view = finder.findRequiredView(source, R.id.ll_share_facebook, "field 'llShareFacebook'");
        target.llShareFacebook = finder.castView(view, R.id.ll_share_facebook, "field 'llShareFacebook'");
        view = finder.findRequiredView(source, R.id.ll_share_twitter, "field 'llShareTwitter'");
        target.llShareTwitter = finder.castView(view, R.id.ll_share_twitter, "field 'llShareTwitter'");
    }

    @Override public void unbind(T target) {
        target.llShareWowo = null;
        target.llShareFacebook = null;
        target.llShareTwitter = null;
    }
}
