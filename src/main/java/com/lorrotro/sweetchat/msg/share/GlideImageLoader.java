package com.lorrotro.sweetchat.msg.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 选图页用的 Glide 图片加载
 */
public class GlideImageLoader implements ImageLoader {

    private transient Context appContext;

    @Override
    public void displayImage(Context context, String url, ImageView image, int width, int height) {
        appContext = context.getApplicationContext();
        Glide.with(context)
                .load(Uri.fromFile(new File(url)))
                .apply(new RequestOptions().override(width, height).centerCrop())
                .into(image);
    }

    @Override
    public void displayImage(Context context, String url, ImageView image, int width, int height, final LoadListener listener) {
        appContext = context.getApplicationContext();
        Glide.with(context)
                .load(Uri.fromFile(new File(url)))
                .apply(new RequestOptions().override(width, height).fitCenter())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadSuccess();
                        }
                        return false;
                    }
                })
                .into(image);
    }

    @Override
    public void clearMemoryCache() {
        if (appContext != null) {
            Glide.get(appContext).clearMemory();
        }
    }

    @Override
    public void clearRequest(Activity activity, View target) {
        Glide.with(activity).clear(target);
    }

    public interface LoadListener {
        void onLoadSuccess();

        default void onLoadFailed() {
        }
    }
}
