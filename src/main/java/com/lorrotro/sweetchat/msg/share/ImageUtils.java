/*
 * Thin static wrappers over GlideUtils: loadImage calls loadUrl, while the placeholder variant
 * calls loadCircleUrlDefault instead.
 */
package com.lorrotro.sweetchat.msg.share;

import android.content.Context;
import android.widget.ImageView;

import com.lorrotro.sweetchat.utils.glide.GlideUtils;

/**
 * 图片相关工具
 */
public class ImageUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideUtils.loadUrl(context, url, imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        GlideUtils.loadCircleUrlDefault(context, url, imageView, placeholder);
    }
}
