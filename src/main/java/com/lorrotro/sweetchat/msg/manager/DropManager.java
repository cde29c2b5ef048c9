package com.lorrotro.sweetchat.msg.manager;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.share.ScreenUtil;
import com.lorrotro.sweetchat.msg.view.DropCover;

/**
 * 全局Drop控制.
 */
public class DropManager {

    public static final int TEXT_SIZE = ScreenUtil.sp2px(12.0F);

    public static final int PADDING = ScreenUtil.dip2px(10.0F);

    public DropCover cover;
    public IDropListener listener;
    public Object tag; // 标签

    // about text
    public TextPaint textPaint;
    public float textBaseline;

    // about frame and paint
    public int frameIndex; //animation帧序列ID
    public Paint paint;

    // 爆炸动画
    public int[] explosionFrames = new int[]{R.drawable.msg_nim_explosion_one, R.drawable.msg_nim_explosion_two, R.drawable.msg_nim_explosion_three, R.drawable.msg_nim_explosion_four, R.drawable.msg_nim_explosion_five};

    // 是否延时
    public boolean deferred;

    // 运行状态
    public boolean running;

    // 单例模式
    public static DropManager instance;

    /**
     * Lazily created, synchronized singleton, so every caller shares one set of paints, cover and
     * listener.
     */
    public static synchronized DropManager getInstance() {
        if (instance == null) {
            instance = new DropManager();
        }

        return instance;
    }

    // 运行状态(爆炸动画)
    public void setRunning(boolean run) {
        // The flag is set before listeners are notified, so they see the new state. With no
        // listener, only the flag changes.
        running = run;

        if (listener == null) {
            return;
        }

        if (!running) {
            listener.onStop();
        } else {
            listener.onStart();
        }
    }

    public Object getTag() {
        return this.tag;
    }

    // 爆炸帧动画
    public int[] getExplosionFrames() {
        return explosionFrames;
    }

    // 文本画笔
    public TextPaint getTextPaint() {
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TEXT_SIZE);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // This is the offset from the vertical centre to the baseline, (-ascent - descent) /
            // 2. For example, ascent -11 and descent 3 give 4, so drawing at centerY + 4 centres
            // the text.
            textBaseline = -fontMetrics.ascent - ((-fontMetrics.ascent + fontMetrics.descent) / 2);
        }

        return textPaint;
    }

    public float getTextBaseline() {
        // Builds the text paint first, because textBaseline is only computed there.
        getTextPaint();

        return textBaseline;
    }

    // 循环帧ID
    public int getFrameIndex() {
        return frameIndex;
    }

    // 初始化设置
    public void reset() {
        // Creates any missing paints ahead of drawing; paints that already exist are kept as they
        // are.
        getPaint();
        getTextPaint();
    }

    // 是否延时
    public boolean isDeferred() {
        return deferred;
    }

    // 是否完成
    public boolean isDone() {
        // A drop that is not deferred counts as done at once. A deferred one reports the running
        // flag.
        if (!deferred) {
            return true;
        }

        return running;
    }

    // 关闭轮盘
    public void clearCover() {
        // All cover operations do nothing until a cover has been assigned.
        if (cover == null) {
            return;
        }

        cover.finish();
    }

    // 显示轮盘
    public void showCover(View parent, String accid) {
        if (cover == null) {
            return;
        }

        cover.start(parent, accid);
    }

    // 移动轮盘
    public void moveCover(float x, float y) {
        if (cover == null) {
            return;
        }

        cover.move(x, y);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    // 画笔
    public Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setColor(Color.RED);
            paint.setAntiAlias(true);
        }

        return paint;
    }

    // 事件监听
    public void setListener(IDropListener listener) {
        this.listener = listener;
    }

    public interface IDropListener {
        void onStart();

        void onStop();
    }
}
