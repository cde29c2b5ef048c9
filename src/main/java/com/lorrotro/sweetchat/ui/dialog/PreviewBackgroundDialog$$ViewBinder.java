/*
 * Fills PreviewBackgroundDialog's three annotated view fields from the view its constructor binds,
 * failing if an id is missing or the view has another class, and nulls them again in unbind.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class PreviewBackgroundDialog$$ViewBinder<T extends PreviewBackgroundDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * Being in the same package lets it assign the package-private fields directly.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.ivPreview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'"), R.id.iv_preview, "field 'ivPreview'");
        target.rlDialog = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog'"), R.id.rl_dialog, "field 'rlDialog'");
        target.ivClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    }

    /**
     * Clears the three references that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.ivPreview = null;
        target.rlDialog = null;
        target.ivClose = null;
    }
}
