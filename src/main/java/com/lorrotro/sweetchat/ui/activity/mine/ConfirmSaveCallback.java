/*
 * Handles the save-photo dialog: OK loads the long-pressed photo as a bitmap through Glide into
 * SaveImageTarget, and cancel does nothing.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import com.bumptech.glide.Glide;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

public class ConfirmSaveCallback implements DialogOKCallBack {

    public final PhotoGestureListener listener;

    public ConfirmSaveCallback(PhotoGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClickOK() {
        // Skips loading once the activity is destroyed; the photo loaded is the one at the page
        // position the gesture listener captured.
        if (!listener.pagerAdapter.activity.isDestroyed()) {
            Glide.with(listener.pagerAdapter.activity)
                    .asBitmap()
                    .load(listener.pagerAdapter.photos.get(listener.position).getImg())
                    .into(new SaveImageTarget(this));
        }
    }

    @Override
    public void onClickCancel() {

    }

}
