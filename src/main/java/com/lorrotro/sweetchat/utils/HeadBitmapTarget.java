/*
 * First step of a two-step Glide load for one danmaku. When the sender's avatar arrives, it is
 * compressed and stored in the shared map. Then the icon URL is loaded into an IconBitmapTarget
 * that carries this object forward. The public fields are the state that the later steps read.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrotro.sweetchat.model.DanmakuModel;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * 弹幕加载头像相关类
 */
public class HeadBitmapTarget extends SimpleTarget<Bitmap> {
    public final RoomSomeUtil roomUtil;
    public final Map dataMap;
    public final DanmakuModel model;
    public final BaseDanmaku danmaku;

    public HeadBitmapTarget(RoomSomeUtil roomSomeUtil, Map dataMap, DanmakuModel danmakuModel, BaseDanmaku danmaku) {
        this.roomUtil = roomSomeUtil;
        this.dataMap = dataMap;
        this.model = danmakuModel;
        this.danmaku = danmaku;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Only the compressed avatar is kept, under bitmap_head.
        Bitmap compressBitmap = BitmapUtils.compressAvatar(resource);
        dataMap.put("bitmap_head", compressBitmap);
        // Glide rejects a destroyed activity, so the chain stops here and this danmaku is never
        // shown.
        if (!roomUtil.activity.isDestroyed()) {
            RequestBuilder<Bitmap> builder = Glide.with(roomUtil.activity).asBitmap();
            builder.load(model.getIcon_url());
            builder.into(new IconBitmapTarget(this));
        }
    }
}
