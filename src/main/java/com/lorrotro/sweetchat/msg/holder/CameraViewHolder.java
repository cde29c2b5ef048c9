/*
 * A grid cell that opens the camera capture screen when tapped. It asks for camera permission
 * first if the permission is not yet granted. Which branch runs depends on whether the picker is
 * in video-only or image-only mode, and each mode starts the capture activity with its own request
 * code. Before the intent starts, the picker option is written to the ImagePicker singleton.
 */
package com.lorrotro.sweetchat.msg.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.activity.HImageTakeActivity;
import com.lorrotro.sweetchat.msg.adapter.BaseViewHolder;
import com.lorrotro.sweetchat.msg.base.ImageBaseActivity;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ImagePicker;

public class CameraViewHolder extends BaseViewHolder<Object> {
    public final ImagePicker imagePicker;
    public final ImageBaseActivity activity;

    public CameraViewHolder(ViewGroup parent, ImageBaseActivity activity, ImagePicker imagePicker) {
        super(parent, R.layout.msg_nim_adapter_image_list_camera);
        this.imagePicker = imagePicker;
        this.activity = activity;
    }

    @Override
    public void findViews() {
        // If the picker is neither video-only nor image-only, a tap does nothing. Both permission
        // requests use request code 2, and nothing here retries the launch after a grant, so the
        // user taps again.
        itemView.setOnClickListener(view -> {
            if (imagePicker.isVideoOnly()) {
                if (!activity.checkPermission(Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    // Request code 1006 is used for video capture and 1001 for photos, so the host
                    // activity's result handler can tell the two apart.
                    startImageTake(activity, 1006, imagePicker.getOption());
                }
            } else if (imagePicker.isImageOnly()) {
                if (!activity.checkPermission(Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    startImageTake(activity, 1001, imagePicker.getOption());
                }
            }
        });
    }

    public void startImageTake(Activity activity, int requestCode, @NonNull ImagePickerOption option) {
        // The option goes to the singleton, not to the imagePicker field, before the capture
        // activity is launched.
        ImagePicker.getInstance().setOption(option);
        Intent intent = new Intent(activity, HImageTakeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The camera cell shows only what its layout holds, so binding has nothing to update.
     */
    @Override
    public void onBindViewHolder(Object item) {

    }
}
