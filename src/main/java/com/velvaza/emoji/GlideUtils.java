package com.velvaza.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.velvaza.emojilibrary.R;

/**
 * 使用 Glide 进行图片加载辅助类
 */

public class GlideUtils {

    /**
     * 加载 GIF 图片
     *
     * @param mContext  上下文
     * @param url       图片地址
     * @param imageView 显示 imageView
     */
    public static void loadGifImage(Context mContext, String url, ImageView imageView, int defaltRes) {
        // A null view or context makes the call do nothing, so not even the placeholder is shown.
        if (imageView == null || mContext == null) {
            return;
        }
        try {
            // This request decodes only GIF data; loadImage sends a URL here only when it ends in
            // "gif".
            RequestBuilder<GifDrawable> builder = Glide.with(mContext).asGif();
            builder.load(url);
            builder.apply(new RequestOptions()
                    .priority(Priority.HIGH)
                    .placeholder(defaltRes)
                    .error(defaltRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 加载网络图片
     *
     * @param mContext  上下文
     * @param url       图片地址
     * @param imageView 显示 imageView
     */
    public static void loadImage(Context mContext, String url, ImageView imageView) {
        // Overloads without defaltRes use R.drawable.touming as the placeholder resource.
        loadImage(mContext, url, imageView, R.drawable.touming);
    }

    /**
     * 加载网络图片
     *
     * @param mContext  上下文
     * @param url       图片地址
     * @param imageView 显示 imageView
     */
    public static void loadImage(Context mContext, String url, ImageView imageView, int defaltRes) {
        if (imageView == null || mContext == null) {
            return;
        }
        try {
            // The suffix check is case-sensitive and looks at the whole URL, so "a.GIF" or
            // "a.gif?w=1" take the static branch. A null or empty url also takes the static
            // branch.
            if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
                loadGifImage(mContext, url, imageView, defaltRes);
            } else {
                Glide.with(mContext).load(url).apply(new RequestOptions()
                        .placeholder(defaltRes)
                        .error(defaltRes)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载network图片，并显示圆形
     *
     * @param mContext  上下文
     * @param url       图片地址
     * @param imageView 显示 imageView
     */
    public static void loadCircleImage(Context mContext, String url, ImageView imageView) {
        loadCircleImage(mContext, url, imageView, R.drawable.touming);
    }

    /**
     * 加载network图片，并显示圆形，图片占位符
     *
     * @param mContext  上下文
     * @param url       图片地址
     * @param imageView 显示 imageView
     */
    public static void loadCircleImage(Context mContext, String url, ImageView imageView, int defaltRes) {
        if (imageView == null || mContext == null) {
            return;
        }
        try {
            Glide.with(mContext).load(url).apply(new RequestOptions()
                    .transform(new CircleCrop())
                    .placeholder(defaltRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 加载network图片，并显示圆角矩形图片
     *
     * @param mContext     上下文
     * @param url          图片地址
     * @param imageView    显示 imageView
     * @param cornersRadio 圆角角度（像素角度）
     */
    public static void loadRoundImage(Context mContext, String url, ImageView imageView, int cornersRadio) {
        // cornersRadio is a pixel value, passed straight to CenterCropRoundCornerTransform.
        loadRoundImage(mContext, url, imageView, cornersRadio, R.drawable.touming);
    }

    /**
     * 加载network图片，并显示圆角矩形图片
     *
     * @param mContext     上下文
     * @param url          图片地址
     * @param imageView    显示 imageView
     * @param cornersRadio 圆角角度（像素角度）
     */
    public static void loadRoundImage(Context mContext, String url, ImageView imageView, int cornersRadio, int defaltRes) {
        if (imageView == null || mContext == null) {
            return;
        }
        try {
            Glide.with(mContext).load(url).apply(new RequestOptions()
                    .centerCrop()
                    .transform(new CenterCropRoundCornerTransform(cornersRadio))
                    .placeholder(defaltRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 加载资源文件图片
     *
     * @param mContext  上下文
     * @param id        资源文件id
     * @param imageView 显示 imageView
     */
    public static void loadImage(Context mContext, int id, ImageView imageView) {
        loadImage(mContext, id, imageView, R.drawable.touming);
    }

    /**
     * 加载资源文件图片
     *
     * @param mContext  上下文
     * @param id        资源文件id
     * @param imageView 显示 imageView
     */
    public static void loadImage(Context mContext, int id, ImageView imageView, int defaltRes) {
        if (imageView == null || mContext == null) {
            return;
        }
        try {
            // An int argument selects this overload and is loaded as a resource id, not as a URL.
            Glide.with(mContext).load(id).apply(new RequestOptions()
                    .placeholder(defaltRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 加载资源文件圆角矩形图片
     *
     * @param mContext     上下文
     * @param id           资源文件id
     * @param imageView    显示 imageView
     * @param cornersRatio 圆角角度（像素值）
     */
    public static void loadRoundImage(Context mContext, int id, ImageView imageView, int cornersRatio) {
        loadRoundImage(mContext, id, imageView, cornersRatio, R.drawable.touming);
    }

    /**
     * 加载资源文件圆角矩形图片
     *
     * @param mContext     上下文
     * @param id           资源文件id
     * @param imageView    显示 imageView
     * @param cornersRatio 圆角角度（像素值）
     */
    public static void loadRoundImage(Context mContext, int id, ImageView imageView, int cornersRatio, int defaltRes) {
        if (imageView == null || mContext == null) {
            return;
        }
        try {
            // Unlike the URL overload, this uses Glide's RoundedCorners, which rounds without
            // centre-cropping, so the same radius can look different between the two.
            Glide.with(mContext).load(id).apply(new RequestOptions()
                    .transform(new RoundedCorners(cornersRatio))
                    .placeholder(defaltRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 加载资源文件图片，并显示圆形
     *
     * @param mContext  上下文
     * @param id        资源图片id
     * @param imageView 显示 imageView
     */
    public static void loadCircleImage(Context mContext, int id, ImageView imageView) {
        loadCircleImage(mContext, id, imageView, R.drawable.touming);
    }

    /**
     * 加载资源文件图片，并显示圆形，图片占位符
     *
     * @param mContext  上下文
     * @param id        资源图片id
     * @param imageView 显示 imageView
     */
    public static void loadCircleImage(Context mContext, int id, ImageView imageView, int defaltRes) {
        if (imageView == null || mContext == null) {
            return;
        }
        try {
            Glide.with(mContext).load(id).apply(new RequestOptions()
                    .transform(new CircleCrop())
                    .placeholder(defaltRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 加载默认图片
     */
    public static void loadDefaltImage(Context mContext, int id, ImageView imageView) {
        if (imageView == null || mContext == null) {
            return;
        }
        try {
            // Always uses new_ic_title_load_default as the placeholder; there is no overload that
            // takes a caller's placeholder.
            Glide.with(mContext).load(id).apply(new RequestOptions()
                    .placeholder(R.drawable.new_ic_title_load_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * 加载默认图片
     */
    public static void loadDefaltImage(Context mContext, String url, ImageView imageView) {
        if (imageView == null || mContext == null) {
            return;
        }
        try {
            Glide.with(mContext).load(url).apply(new RequestOptions()
                    .placeholder(R.drawable.new_ic_title_load_default)
                    .error(R.drawable.new_ic_title_load_default)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } catch (Exception e) {
        }
    }
}
