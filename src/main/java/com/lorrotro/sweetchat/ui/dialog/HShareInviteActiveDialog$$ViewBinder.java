/*
 * Copies the share dialog's four views from its inflated layout into the dialog's public fields by
 * id, and sets them back to null on unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HShareInviteActiveDialog$$ViewBinder<T extends HShareInviteActiveDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if an id is missing from the layout. castView then casts the
        // view to the field's declared type, and the quoted text names the field in any error.
        View view;
        view = finder.findRequiredView(source, R.id.ll_share_wowo, "field 'llShareWowo'");
        target.llShareWowo = finder.castView(view, R.id.ll_share_wowo, "field 'llShareWowo'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_share_facebook, "field 'llShareFacebook'");
        target.llShareFacebook = finder.castView(view, R.id.ll_share_facebook, "field 'llShareFacebook'");
        view = finder.findRequiredView(source, R.id.ll_share_twitter, "field 'llShareTwitter'");
        target.llShareTwitter = finder.castView(view, R.id.ll_share_twitter, "field 'llShareTwitter'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields by the dialog meets null.
        target.llShareWowo = null;
        target.tvTitle = null;
        target.llShareFacebook = null;
        target.llShareTwitter = null;
    }
}
