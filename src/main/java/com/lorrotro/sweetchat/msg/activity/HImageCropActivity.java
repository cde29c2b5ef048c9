/*
 * Shows the first image in the shared ImagePicker selection in a crop view, lets the user crop it,
 * and returns the cropped file in place of the original. onCreate reads the output size, save
 * shape and focus settings from the picker singleton and loads the image. From API 29 it loads
 * through a MediaStore Uri, otherwise through the picker's image loader, and it enables OK once a
 * load reports success. Pressing OK asks the crop view to save into the picker's crop cache
 * folder. The crop view then calls onBitmapSaveSuccess, which rewrites the selection and finishes
 * with RESULT_OK; Back finishes with RESULT_CANCELED.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.base.ImageBaseActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.share.GlideImageLoader;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.view.CropImageView;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;

public class HImageCropActivity extends ImageBaseActivity implements View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {

    /**
     * Picker singleton that supplies every crop setting and the selection list read in onCreate.
     */
    public ImagePicker imagePicker;

    public CropImageView cropView;
    /**
     * Target output width and height, passed unchanged to saveBitmapToFile together with
     * isSaveRectangle.
     */
    public int outputX;
    public int outputY;
    public boolean isSaveRectangle;
    /**
     * Selection list from the picker; only element 0 is cropped, and the whole list is returned as
     * the result.
     */
    public ArrayList<GLImage> selectedImages;
    public TextView tv_des, complete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_nim_activity_image_crop);
        ImmersionBar
                .with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.black)     //Color.BLACK
                .init();
        try {
            imagePicker = ImagePicker.getInstance();
            findViewById(R.id.btn_back).setOnClickListener(this);
            complete = (TextView) findViewById(R.id.btn_ok);
            complete.setText(getString(R.string.msg_complete));
            complete.setOnClickListener(this);
            tv_des = (TextView) findViewById(R.id.tv_des);
            tv_des.setText(R.string.crop);
            cropView = (CropImageView) findViewById(R.id.cv_crop_image);
            cropView.setOnBitmapSaveCompleteListener(this);
            outputX = imagePicker.getOutputX();
            outputY = imagePicker.getOutputY();
            isSaveRectangle = imagePicker.isSaveRectangle();
            selectedImages = imagePicker.getSelectedImages();
            // If the selection is empty, get(0) throws, the error is printed and imagePath stays
            // empty, so loading goes ahead with no real file.
            String imagePath = "";
            try {
                imagePath = selectedImages.get(0).getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }

            cropView.setFocusStyle(imagePicker.getStyle());
            cropView.setFocusWidth(imagePicker.getFocusWidth());
            cropView.setFocusHeight(imagePicker.getFocusHeight());
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            View loading = findViewById(R.id.pb_loading);
            // Kept disabled until a load callback reports success, so OK cannot start a save
            // before the view holds an image.
            complete.setEnabled(false);
            try {
                // From API 29 the image is loaded through a MediaStore content Uri rather than the
                // raw path. The OK button is enabled only once that image has loaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri imgUri = findImageUri(this, imagePath);
                    if (imgUri != null) {
                        Glide.with(this).load(imgUri).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure only the spinner is hidden and OK stays disabled;
                                // returning false lets Glide go on with its default failure
                                // handling for the target.
                                loading.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                loading.setVisibility(View.GONE);
                                getCompleteView(HImageCropActivity.this).setEnabled(true);
                                return false;
                            }
                        }).into(cropView);
                    } else {
                        // No Uri was found or created, so the spinner is hidden and OK stays
                        // disabled.
                        loading.setVisibility(View.GONE);
                    }
                } else {
                    // Below API 29 the raw path is loaded directly, with the screen size in pixels
                    // as the requested size.
                    ImagePicker.getInstance().getImageLoader().displayImage(this, imagePath, cropView, displayMetrics.widthPixels, displayMetrics.heightPixels, new GlideImageLoader.LoadListener() {
                        @Override
                        public void onLoadSuccess() {
                            loading.setVisibility(View.GONE);
                            getCompleteView(HImageCropActivity.this).setEnabled(true);
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception thrown in the branch above, such as a failing MediaStore query or
                // insert, falls back to the path-based loader.
                ImagePicker.getInstance().getImageLoader().displayImage(this, imagePath, cropView, displayMetrics.widthPixels, displayMetrics.heightPixels, new GlideImageLoader.LoadListener() {
                    @Override
                    public void onLoadSuccess() {
                        loading.setVisibility(View.GONE);
                        getCompleteView(HImageCropActivity.this).setEnabled(true);
                    }
                });
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static accessor used by the anonymous load listeners to reach the OK button.
     */
    public static TextView getCompleteView(HImageCropActivity activity) {
        return activity.complete;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.btn_ok) {
            //裁剪后的图片也要保存到文件夹
            boolean isSuccess = cropView.saveBitmapToFile(imagePicker.getCropCacheFolder(this), outputX, outputY, isSaveRectangle);
            // A false return shows a failure toast and keeps the screen open; on success the saved
            // file arrives through onBitmapSaveSuccess.
            if (!isSuccess)
                Toast.makeText(this, getResources().getString(R.string.caijianshibaihuanyiz_b8b26c9d7b4a2103b03791b47a0ad2d5), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBitmapSaveSuccess(File file) {
        try {
            // The builder copies the original item and swaps only its path, so the other fields
            // are kept. For example, a selection [A, B] becomes [A', B], where A' points at the
            // cropped file.
            GLImage imageItem = selectedImages.remove(0);
            GLImage imageItem2 = GLImage.Builder.newBuilder(imageItem).setPath(file.getAbsolutePath())
                    .build();
            selectedImages.add(0, imageItem2);
            Intent intent = new Intent();
            intent.putExtra("extra_result_items", selectedImages);
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the list update throws; in that case no RESULT_OK has been set.
        finish();
    }

    @Override
    public void onBitmapSaveError(File file) {
    }

    @Override
    public void releaseResources() {
        // Clears the image loader's memory cache.
        imagePicker.getImageLoader().clearMemoryCache();
    }

    @Override
    public void suspendResources() {
        try {
            // Cancels any load still pending for the crop view, with errors only printed.
            imagePicker.getImageLoader().clearRequest(this, cropView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通过文件路径查找Uri
    public final Uri findImageUri(Context context, String path) {
        ContentResolver contentResolver = context.getContentResolver();
        // Looks up the MediaStore image row whose DATA column equals the path, fetching only its
        // _ID.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uri = Uri.withAppendedPath(baseUri, "" + index);
        }
        // The cursor is closed whether or not a row matched.
        if (cursor != null) {
            cursor.close();
        }

        // When the path has no MediaStore row but the file exists, a new row is inserted with that
        // path and the Uri from the insert is returned. Otherwise the method returns null, which
        // the caller treats as a failed load.
        if (uri == null) {
            File file = new File(path);
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        return uri;
    }
}
