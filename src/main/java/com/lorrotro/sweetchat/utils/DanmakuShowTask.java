/*
 * Fills in the danmaku shared through the load chain and adds it to the room dialog's danmaku
 * view; it runs on the UI thread after both bitmaps are stored in the data map. The text is
 * emptied and the text size set to 0, so the map in the tag carries what is shown.
 */
package com.lorrotro.sweetchat.utils;

import android.graphics.Color;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;

/**
 * 显示弹幕的Runnable
 */
public class DanmakuShowTask implements Runnable {
    private final IconBitmapTarget iconTarget;

    public DanmakuShowTask(IconBitmapTarget iconTarget) {
        this.iconTarget = iconTarget;
    }

    @Override
    public void run() {
        // Nothing is added when the danmaku or the dialog's view is null, so the message and its
        // loaded bitmaps are dropped.
        if (iconTarget.headTarget.danmaku != null && iconTarget.headTarget.roomUtil.roomDialog.dvDanmaku != null) {
            // The tag is the map holding content, bitmap_head and bitmap_icon; the proxy in
            // RoomSomeUtil sets it back to null when the item is released.
            iconTarget.headTarget.danmaku.tag = iconTarget.headTarget.dataMap;
            iconTarget.headTarget.danmaku.textSize = 0;
            // 给距离左右的间距
            iconTarget.headTarget.danmaku.padding = 40;
            iconTarget.headTarget.danmaku.text = "";
            iconTarget.headTarget.danmaku.priority = 1;
            iconTarget.headTarget.danmaku.isLive = false;

            // 根据字数来动态计算弹幕显示时间
            long basicShowTime = 6000;
            long littleShowTime = 8000;
            // The duration is a random part from randomInt(0, 2000), plus 6000 ms for content of
            // nine characters or fewer, else plus 8000 ms; e.g. a 12-character message with a
            // random part of 500 lasts 8500 ms.
            long randomShowTime = UtilsHelper.randomInt(0, 2000);
            long danmakuShowTime = 0;
            danmakuShowTime += randomShowTime;
            if (iconTarget.headTarget.model.getContent().length() <= 9) {
                danmakuShowTime += basicShowTime;
            } else {
                danmakuShowTime += littleShowTime;
            }
            LogUtil.log("test_danmaku", "消息长度：" + iconTarget.headTarget.model.getContent().length());
            LogUtil.log("test_danmaku", "最终弹幕时间为：" + danmakuShowTime);
            iconTarget.headTarget.danmaku.setDuration(new Duration(danmakuShowTime));

            // The start time is the view's current time, so the item enters now and is not placed
            // on an earlier point of the timeline.
            iconTarget.headTarget.danmaku.setTime(iconTarget.headTarget.roomUtil.roomDialog.dvDanmaku.getCurrentTime());
            iconTarget.headTarget.danmaku.textColor = Color.WHITE;
            iconTarget.headTarget.danmaku.textShadowColor = 0;
            iconTarget.headTarget.roomUtil.roomDialog.dvDanmaku.addDanmaku(iconTarget.headTarget.danmaku);
        }
    }
}
