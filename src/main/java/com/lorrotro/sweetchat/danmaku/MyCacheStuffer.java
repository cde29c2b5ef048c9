/*
 * Custom BaseCacheStuffer for the danmaku view. measure sizes each item from its tag map, and
 * drawDanmaku paints the item at the position the library gives. Both use the same 30dp height,
 * 6dp gaps and 14dp text paint, so the drawn width matches the measured one. A tag that is not a
 * Map, or that lacks entries, gives empty text and no bitmaps.
 */
package com.lorrotro.sweetchat.danmaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.base.BaseActivity;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * Draws a room danmaku from the map in its tag (see RoomSomeUtil.sendDanmaku and DanmakuShowTask):
 * the sender's head ("bitmap_head"), the text ("content") and a trailing icon ("bitmap_icon"), on a
 * rounded translucent strip.
 */
public class MyCacheStuffer extends BaseCacheStuffer {

    private final int bitmapSize = SizeUtils.dp2px(30);
    private final int textSize = SizeUtils.dp2px(14);
    private final int gap = SizeUtils.dp2px(6);
    /**
     * The same paints are reused for every item; contentPaint's colour is reset for each item from
     * danmaku.textColor.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public MyCacheStuffer(BaseActivity activity) {
        bgPaint.setColor(0x66000000);
        contentPaint.setTextSize(textSize);
    }

    private static Map<?, ?> data(BaseDanmaku danmaku) {
        return danmaku.tag instanceof Map ? (Map<?, ?>) danmaku.tag : null;
    }

    private static String content(Map<?, ?> map) {
        Object content = map == null ? null : map.get("content");
        return content == null ? "" : content.toString();
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        Map<?, ?> map = data(danmaku);
        // Example with padding p and text measuring 80dp: p + 30 + 6 + 80 + 6 = 122dp + p, and an
        // icon adds 36dp, for 158dp + 2p. The head slot counts even without a head bitmap, because
        // drawDanmaku moves x past it in every case.
        float width = danmaku.padding + bitmapSize + gap + contentPaint.measureText(content(map)) + gap;
        if (map != null && map.get("bitmap_icon") instanceof Bitmap) {
            width += bitmapSize + gap;
        }
        // paintWidth has padding on both sides; the height is only the bitmap size, so the text
        // has to fit within 30dp.
        danmaku.paintWidth = width + danmaku.padding;
        danmaku.paintHeight = bitmapSize;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread) {
        Map<?, ?> map = data(danmaku);
        float height = bitmapSize;
        // A corner radius of half the height gives the strip round ends.
        canvas.drawRoundRect(new RectF(left, top, left + danmaku.paintWidth, top + height), height / 2, height / 2, bgPaint);
        float x = left + danmaku.padding;
        Object head = map == null ? null : map.get("bitmap_head");
        if (head instanceof Bitmap) {
            canvas.drawBitmap((Bitmap) head, null, new Rect((int) x, (int) top, (int) x + bitmapSize, (int) top + bitmapSize), bitmapPaint);
        }
        x += bitmapSize + gap;
        contentPaint.setColor(danmaku.textColor);
        Paint.FontMetrics fm = contentPaint.getFontMetrics();
        String text = content(map);
        // fm.top is negative, so this baseline centres the text between the top and the bottom of
        // the 30dp strip.
        canvas.drawText(text, x, top + (height - fm.bottom - fm.top) / 2, contentPaint);
        x += contentPaint.measureText(text) + gap;
        Object icon = map == null ? null : map.get("bitmap_icon");
        if (icon instanceof Bitmap) {
            canvas.drawBitmap((Bitmap) icon, null, new Rect((int) x, (int) top, (int) x + bitmapSize, (int) top + bitmapSize), bitmapPaint);
        }
    }
}
