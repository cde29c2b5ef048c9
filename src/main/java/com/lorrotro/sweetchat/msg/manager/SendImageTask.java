/*
 * Compresses a chosen image off the main thread and hands the result to a SendImageCallBack along
 * with the original-image flag. doInBackground reads the GLImage path, compresses it with
 * ImageUtil and returns the new file or null. onPostExecute then runs on the UI thread and invokes
 * the callback only for a non-null file. The original flag is passed through untouched.
 */
package com.lorrotro.sweetchat.msg.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.inter.SendImageCallBack;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.share.FileUtil;
import com.lorrotro.sweetchat.msg.share.ImageUtil;
import com.lorrotro.sweetchat.msg.share.ToastHelper;

import java.io.File;

/**
 * 压缩图片的任务.
 */

public class SendImageTask  extends AsyncTask<Void, Void, File> {

    public Context context;
    public GLImage image;
    public SendImageCallBack callback;

    public boolean original;

    public SendImageTask(Context context, boolean original, GLImage content, SendImageCallBack callback) {
        this.context = context;
        this.original = original;
        this.image = content;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public File doInBackground(Void... params) {
        String imagePath = image.getPath();
        // A null or empty path returns null without a toast, so the caller gets no callback and no
        // message.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        File file = new File(imagePath);
        String fileName = FileUtil.getFileName(imagePath);
        // 压缩图片
        File imageFile = ImageUtil.compressImage(context, file, fileName);
        if (imageFile != null) {
            return imageFile;
        } else {

            // A toast has to be shown from the main looper, so it is posted there from the
            // background thread.
            Handler mHandler = new Handler(context.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(context, context.getResources().getString(R.string.husoqutupianchucuo_b6d9a59fc4c55c2c335d6c681780178a));
                }
            });
            // 压缩失败时返回空
            return null;
        }
    }

    @Override
    public void onPostExecute(File file) {
        super.onPostExecute(file);

        // Null means there was no path or compression failed; in that case, or when no callback
        // was given, nothing is reported.
        if (file != null) {
            if (callback != null) {
                callback.onImageReady(file, original);
            }
        }
    }
}
