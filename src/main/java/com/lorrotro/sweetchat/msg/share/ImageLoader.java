/*
 * Contract for showing an image URL in an ImageView at a given size, optionally with a load
 * listener, plus clearing the memory cache and pending requests for a view.
 */
package com.lorrotro.sweetchat.msg.share;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable
{
    void displayImage(Context context, String url, ImageView image, int width, int height);

    void displayImage(Context context, String url, ImageView image, int width, int height, GlideImageLoader.LoadListener listener);

    void clearMemoryCache();

    void clearRequest(Activity activity, View target);
}
