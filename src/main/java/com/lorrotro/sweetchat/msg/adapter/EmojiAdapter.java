/*
 * Shows one sticker per grid cell. StickerUtil turns the sticker's category and name into a URI,
 * which is logged and loaded into the cell's ImageView with Glide. Loading is skipped once the
 * host activity is destroyed.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velvaza.emoji.StickerBean;
import com.velvaza.emoji.StickerUtil;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.List;

public class EmojiAdapter extends BaseMyQuickAdapter<StickerBean, com.chad.library.adapter.base.BaseViewHolder> {
    public BaseActivity context;

    public EmojiAdapter(BaseActivity context, int layoutResId, List<StickerBean> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(com.chad.library.adapter.base.BaseViewHolder helper, StickerBean item) {
        ImageView iconImageView = helper.getView(R.id.emoji_icon_id);
        String stickerUri = StickerUtil.getStickerUri(item.getCategory(), item.getName());
        LogUtil.logLongTagged("test_gif", stickerUri);

        load(iconImageView, stickerUri);
    }


    /**
     * Center-crops the image, shows the platform error icon on failure, requests high priority and
     * skips Glide's disk cache. Each bind therefore fetches the sticker again unless the memory
     * cache still holds it.
     */
    private void load(ImageView iconImageView, String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(android.R.drawable.stat_notify_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Glide.with throws IllegalArgumentException for a destroyed activity, so this check
        // avoids that crash when a bind arrives after teardown.
        if (!context.isDestroyed()) {

            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(url);
            drawableRequestBuilder.listener(new RequestListener<Drawable>() {


                // Both callbacks return false, which lets Glide go on to set the result or error
                // drawable on the target as usual.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            drawableRequestBuilder.apply(options).into(iconImageView);
        }
    }
}
