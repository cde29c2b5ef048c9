package com.lorrotro.sweetchat.msg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * 聊天里的图片消息：按给定的最大宽高加载图片，背景用圆角遮罩
 */
public class ExpandImageView extends AppCompatImageView {

    public ExpandImageView(Context context) {
        super(context);
    }

    public ExpandImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * path 是本地文件时从文件加载，否则当作地址；没有地址而附件有本地文件时用本地文件
     */
    public void showImage(IMMessage message, String path, int maxWidth, int maxHeight, int maskId, ImageAttachment attachment) {
        setBackgroundResource(maskId);
        Object source = path;
        if (path != null && new File(path).exists()) {
            source = new File(path);
        } else if (path == null && attachment != null && attachment.getPath() != null) {
            source = new File(attachment.getPath());
        }
        Glide.with(getContext())
                .load(source)
                .apply(new RequestOptions().override(maxWidth, maxHeight).fitCenter())
                .into(this);
    }

    public void showPlaceholder(int resId, int maskId) {
        setBackgroundResource(maskId);
        setImageResource(resId);
    }
}
