/*
 * A picker grid cell for a still image. It reuses the base cell's selection and click wiring,
 * hides the duration label, and loads the thumbnail. On Android Q and newer it turns the file path
 * into a MediaStore content Uri and loads that with Glide. Otherwise, and also when no Uri is
 * found or anything throws, it passes the path to the picker's image loader at a square thumbSize.
 */
package com.lorrotro.sweetchat.msg.holder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.bumptech.glide.Glide;
import com.lorrotro.sweetchat.msg.adapter.AdvancedAdapter;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.module.SectionModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ImagePicker;

import java.io.File;

/**
 * view holder for image item
 */

public class ImageItemViewHolder extends ItemViewHolder {
    /**
     * Pixel edge length, passed as both width and height to the image loader.
     */
    public final int thumbSize;

    public ImageItemViewHolder(ViewGroup parent, ImagePicker picker, AdvancedAdapter adapter) {
        super(parent, picker, adapter);
        thumbSize = ChatUtils.getThumbSize(parent.getContext());
    }

    public void cancelRequest(Activity activity) {
        // Uses the singleton's loader rather than the picker field to cancel the pending load into
        // thumbView.
        ImagePicker.getInstance().getImageLoader().clearRequest(activity, thumbView);
    }

    @CallSuper
    @Override
    public void onBindViewHolder(SectionModel model) {
        super.onBindViewHolder(model);
        // show image
        GLImage item = model.getImage();
        // The duration label is only for video cells.
        timeView.setVisibility(View.GONE);
        try {
            // From Android Q the image is loaded through a MediaStore content Uri. If no Uri is
            // found, the path-based loader is used. Any exception falls back to the path-based loader.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = getMediaUri(thumbView.getContext(), item.getPath());
                if (uri != null) {
                    // This branch does not pass thumbSize; sizing is left to Glide and the target
                    // view.
                    Glide.with(thumbView.getContext()).load(uri).into(thumbView);
                } else {
                    getPicker().getImageLoader().displayImage(thumbView.getContext(), item.getPath(), thumbView, thumbSize, thumbSize);
                }
            } else {
                getPicker().getImageLoader().displayImage(thumbView.getContext(), item.getPath(), thumbView, thumbSize, thumbSize);
            }
        } catch (Exception e) {
            getPicker().getImageLoader().displayImage(thumbView.getContext(), item.getPath(), thumbView, thumbSize, thumbSize);
            e.printStackTrace();
        }
    }

    public final Uri getMediaUri(Context context, String photoPath) {
        Uri uri = null;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{photoPath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            // The projection holds only the _ID column, and MediaColumns._ID names that same
            // column.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uri = Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // insert can also return null, and the caller then falls back to the path-based
            // loader.
            if (new File(photoPath).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, photoPath);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        return uri;
    }
}
