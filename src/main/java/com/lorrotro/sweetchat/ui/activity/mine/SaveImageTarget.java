/*
 * Receives the bitmap Glide loads after a save is confirmed, and passes it with the viewer
 * activity to UtilsHelper.saveBitmap.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrotro.sweetchat.utils.UtilsHelper;

public class SaveImageTarget extends SimpleTarget<Bitmap> {

    public final ConfirmSaveCallback callback;

    public SaveImageTarget(ConfirmSaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The activity is reached through the callback, its gesture listener and the pager
        // adapter.
        UtilsHelper.saveBitmap(callback.listener.pagerAdapter.activity, resource);
    }

}
