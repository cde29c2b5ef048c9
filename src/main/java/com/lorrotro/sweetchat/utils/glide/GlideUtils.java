/*
 * Wraps Glide loads into ImageViews for URLs and drawable resource ids, with circle,
 * rounded-corner, center-crop, original-size and GIF variants. The core loaders cast context to
 * Activity and stop if it is null, finishing or destroyed, or if imageView is null. They then
 * start a Glide request, and any exception ends in an empty catch, so a failed call shows nothing
 * and logs nothing. Most public methods are aliases that fix the touming placeholder or forward
 * unchanged to a core loader, so behaviour changes belong in the core loaders.
 */
package com.lorrotro.sweetchat.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrotro.sweetchat.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Circle-crops the image with the touming placeholder, the same as the three-argument
     * loadCircleUrl.
     */
    public static void loadUrl(Context context, String url, ImageView imageView) {
        loadCircleUrl(context, url, imageView, R.drawable.touming);
    }

    public static void loadResIdWithPlaceholder(Context context, int resId, ImageView imageView, int placeholderResId) {
        try {
            // context must be an Activity: any other Context fails this cast, the empty catch
            // swallows it, and nothing loads. A null context also returns here, since
            // isActivityDestroyed treats null as destroyed.
            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            // DiskCacheStrategy.ALL stores both the fetched data and the decoded, transformed
            // result on disk, as in every loader in this class.
            Glide.with(context)
                    .load(resId)
                    .apply(
                            new RequestOptions()
                                    .placeholder(placeholderResId)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * Guards Glide.with, which throws for an activity that is already destroyed. isDestroyed
     * exists only from API 17, so older devices rely on isFinishing alone.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }


    /**
     * The size argument is handed to placeholder and error, which take a drawable resource id, so
     * the same drawable shows while loading and on failure. dontAnimate makes an animated image
     * decode as a still frame.
     */
    public static void loadUrlWithSize(Context context, String url, ImageView imageView, int size) {
        try {
            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            Glide.with(context)
                    .load(url)
                    .apply(
                            new RequestOptions()
                                    .placeholder(size)
                                    .error(size)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * A plain load with the touming drawable as placeholder and error image and no transform.
     */
    public static void loadUrlDefault(Context context, String url, ImageView imageView) {
        loadUrlWithSize(context, url, imageView, R.drawable.touming);
    }


    /**
     * Same as loadUrlDefault, but decoded at the image's original size.
     */
    public static void loadUrlOverrideDefault(Context context, String url, ImageView imageView) {
        loadUrlOverrideSize(context, url, imageView, R.drawable.touming);
    }


    /**
     * Circle-cropped in both branches. Only the still branch sets dontAnimate, so an animated
     * image at a URL without the .gif text shows as a still frame.
     */
    public static void loadCircleUrl(Context context, String url, ImageView imageView, int placeholderResId) {
        try {
            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            // The match is a substring anywhere in the URL, in lower or upper case only.
            // "a.gif?x=1" loads as a GIF and "a.Gif" does not. A null url takes the still-image
            // branch, so the placeholder is shown.
            if (url != null && (url.contains(".gif") || url.contains(".GIF"))) {
                // asGif decodes the URL as a GIF and keeps its animation.
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .transform(new CircleCrop())
                                        .placeholder(placeholderResId)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .transform(new CircleCrop())
                                        .placeholder(placeholderResId)
                                        .dontAnimate()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at its own pixel
     * size rather than the view's.
     */
    public static void loadUrlOverrideSize(Context context, String url, ImageView imageView, int size) {
        try {
            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            Glide.with(context)
                    .load(url)
                    .apply(
                            new RequestOptions()
                                    .placeholder(size)
                                    .error(size)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * Forwards to loadRoundedUrl, so borderWidth becomes the corner radius and still images are
     * center-cropped with rounded corners, not cut to a circle.
     */
    public static void loadCircleUrlDefault(Context context, String url, ImageView imageView, int borderWidth) {
        loadRoundedUrl(context, url, imageView, borderWidth, R.drawable.touming);
    }

    /**
     * Decodes the resource through asGif, with disk caching and no placeholder.
     */
    public static void loadResIdPlain(Context context, int resId, ImageView imageView) {
        try {

            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            Glide.with(context)
                    .asGif()
                    .load(resId)
                    .apply(
                            new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * A resource load with the touming placeholder and no transform.
     */
    public static void loadResIdDefault(Context context, int resId, ImageView imageView) {
        loadResIdWithPlaceholder(context, resId, imageView, R.drawable.touming);
    }

    /**
     * A rounded-corner resource load with borderWidth as the radius and the touming placeholder.
     */
    public static void loadCircleResIdDefault(Context context, int resId, ImageView imageView, int borderWidth) {
        loadRoundedResId(context, resId, imageView, borderWidth, R.drawable.touming);
    }

    /**
     * The same GIF split as loadUrlWithPlaceholder, with the touming placeholder fixed.
     */
    public static void loadUrlGifAware(Context context, String url, ImageView imageView) {
        try {

            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            if (url != null && (url.contains(".gif") || url.contains(".GIF"))) {
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .placeholder(R.drawable.touming)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .placeholder(R.drawable.touming)
                        .into(imageView);
            }
        } catch (Exception e) {
        }
    }


    public static void loadCroppedRoundedUrl(Context context, String url, ImageView imageView, int borderWidth, int placeholderResId) {
        try {

            // imageView and context are checked before the Activity cast, so a null view returns
            // before the cast is reached.
            if (imageView == null || context == null) {
                return;
            }

            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            // MultiTransformation runs CenterCrop first and then RoundedCornersTransformation with
            // radius borderWidth and margin 0. For example, a 300 × 200 image in a 100 × 100 view
            // is scaled and cropped to 100 × 100 before its corners are rounded.
            RequestOptions options = new RequestOptions()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(borderWidth, 0)));
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * Circle-crops the resource with the touming placeholder.
     */
    public static void loadResId(Context context, int resId, ImageView imageView) {
        loadCircleResId(context, resId, imageView, R.drawable.touming);
    }


    /**
     * The resource counterpart of loadCircleUrl, without the GIF split.
     */
    public static void loadCircleResId(Context context, int resId, ImageView imageView, int placeholderResId) {
        try {

            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            Glide.with(context)
                    .load(resId)
                    .apply(
                            new RequestOptions()
                                    .transform(new CircleCrop())
                                    .placeholder(placeholderResId)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the new_ic_title_load_default drawable as both placeholder and error image.
     */
    public static void loadUrlWithTitleDefault(Context context, String url, ImageView imageView) {
        try {

            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            Glide.with(context)
                    .load(url)
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.new_ic_title_load_default)
                                    .error(R.drawable.new_ic_title_load_default)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView);
        } catch (Exception e) {
        }
    }
    /**
     * Only still images get the crop-and-round transform. A URL containing .gif or .GIF is loaded
     * as an animated GIF with no transform, so it is not rounded.
     */
    public static void loadRoundedUrl(Context context, String url, ImageView imageView, int borderWidth, int placeholderResId) {
        try {
            if (imageView == null || context == null) {
                return;
            }

            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (url != null && (url.contains(".gif") || url.contains(".GIF"))) {
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .placeholder(placeholderResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(borderWidth, 0)));
                Glide.with(context)
                        .load(url)
                        .placeholder(placeholderResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
        }
    }

    public static void loadUrlWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId) {
        try {

            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            // Picks asGif with the same substring test as loadCircleUrl; neither branch transforms
            // the image.
            if (url != null && (url.contains(".gif") || url.contains(".GIF"))) {
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .placeholder(placeholderResId)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .placeholder(placeholderResId)
                        .into(imageView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses Glide's RoundedCorners with radius borderWidth and, unlike loadRoundedUrl, no
     * CenterCrop before it.
     */
    public static void loadRoundedResId(Context context, int resId, ImageView imageView, int borderWidth, int placeholderResId) {
        try {

            if (isActivityDestroyed((Activity) context)) {
                return;
            }

            if (imageView == null || context == null) {
                return;
            }

            Glide.with(context)
                    .load(resId)
                    .apply(
                            new RequestOptions()
                                    .transform(new RoundedCorners(borderWidth))
                                    .placeholder(placeholderResId)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * A circle load with the touming placeholder, identical to loadUrl.
     */
    public static void loadCircleUrl(Context context, String url, ImageView imageView) {
        loadCircleUrl(context, url, imageView, R.drawable.touming);
    }

    /**
     * A plain load through loadUrlDefault: touming placeholder and error image, no transform.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        loadUrlDefault(context, url, imageView);
    }

    /**
     * This method, loadImageWithPlaceholder, loadWithPlaceholder and loadImageCached all forward
     * their arguments unchanged to loadUrlWithPlaceholder.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderResId) {
        loadUrlWithPlaceholder(context, url, imageView, placeholderResId);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId) {
        loadUrlWithPlaceholder(context, url, imageView, placeholderResId);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId) {
        loadUrlWithPlaceholder(context, url, imageView, placeholderResId);
    }

    public static void loadImageCached(Context context, String url, ImageView imageView, int placeholderResId) {
        loadUrlWithPlaceholder(context, url, imageView, placeholderResId);
    }

    /**
     * Head images: circle-cropped with the given default head as placeholder.
     */
    public static void loadImageWithDefault(Context context, String url, ImageView imageView, int placeholderResId) {
        loadCircleUrl(context, url, imageView, placeholderResId);
    }

    /**
     * Circle-cropped through loadUrl.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadUrl(context, url, imageView);
    }

    /**
     * Same as loadImage with three arguments.
     */
    public static void loadIcon(Context context, String url, ImageView imageView) {
        loadUrlDefault(context, url, imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int borderWidth, int placeholderResId) {
        loadRoundedUrl(context, url, imageView, borderWidth, placeholderResId);
    }

    /**
     * A rounded-corner load with the touming placeholder.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int borderWidth) {
        loadRoundedUrl(context, url, imageView, borderWidth, R.drawable.touming);
    }

    /**
     * A resource load with the touming placeholder and no transform, as is loadDrawable.
     */
    public static void loadResource(Context context, int resId, ImageView imageView) {
        loadResIdDefault(context, resId, imageView);
    }

    public static void loadDrawable(Context context, int resId, ImageView imageView) {
        loadResIdDefault(context, resId, imageView);
    }
}
