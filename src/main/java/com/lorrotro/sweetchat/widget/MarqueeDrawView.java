/*
 * Draws a one-line message made of colored segments and scrolls it left when it is wider than the
 * view. setData reads the extra JSON into fields that depend on type, measures the text and starts
 * a worker thread. run() waits about two seconds, then lowers offsetX every 10 ms and requests a
 * redraw. onDraw reads offsetX, applies the end rule for the current scroll mode, and draws each
 * segment at offsetX plus the measured width of all earlier segments. When textWidth plus iconSize
 * fits in the view, the segments are centered and offsetX is not used.
 */
package com.lorrotro.sweetchat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.utils.UtilsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用Canvas实现文字滚动
 */
public class MarqueeDrawView extends View implements Runnable {
    /**
     * Only a type 14 setData call sets this, from redbag_price plus a fixed suffix.
     */
    public String priceText = "";
    public Bitmap icon;
    /**
     * Stays 0 until a type 14 call sets it to 22dp. onDraw adds it to textWidth for the overflow
     * test and for centering.
     */
    public int iconSize = 0;

    /**
     * 文本
     */
    public String text = "";
    /**
     * 滚动的文字内容
     */
    public String displayText;
    /**
     * 实际绘制的文字宽度
     */
    public int textWidth;
    /**
     * 文本画笔
     */
    public TextPaint textPaint;
    /**
     * 与下一个View之间的空隙
     */
    public int gapWidth;
    /**
     * 文字高度的一半
     */
    public float textHeight;
    /**
     * 总偏移值,X轴
     */
    public float offsetX = 0;
    /**
     * 偏移速度
     */
    public float scrollSpeed = 1f;
    /**
     * 文字颜色
     */
    public int textColor = 0xff000000;
    /**
     * 文字大小
     */
    public float textSize = 12f;
    public int loopCount = 10;
    /**
     * 文字用于拼接连接
     */
    public String separator = "";
    /**
     * 滚动状态
     */
    public boolean running = false;
    /**
     * 文字循环次数
     */
    public int repeatIndex = 0;
    /**
     * 滚动线程
     */
    public Thread scrollThread;
    /**
     * 初始偏移位置,取值范围为0~1,默认为0
     */
    public float startOffset = 0;
    /**
     * 首次绘制后需要修改一次偏移量
     */
    public boolean firstDraw = true;
    /**
     * 点击后停止滚动
     */
    public boolean clickStop = false;
    /**
     * 设置数据时重置偏移量
     */
    public boolean resetLocation = true;
    /**
     * 延迟是否已结束
     */
    public boolean delayPassed = false;
    /**
     * 开始计时的时间
     */
    public long startTime = 0;
    /**
     * 文字绘制范围
     */
    public Rect textBounds;
    /**
     * 滚动模式
     */
    public int scrollMode = 1;

    /**
     * Filled from string resources on every setData call. sendLabel starts with two \b characters,
     * which are measured and drawn as part of the segment.
     */
    public String sendLabel = "";
    public String atLabel = "";
    public String sendOutLabel = "";
    public String hongbaoLabel = "";
    public String extText = "";
    /**
     * Chooses which JSON keys setData reads and which segment layout onDraw draws. onDraw draws
     * something only for 9, 11 and 14.
     */
    public int type = 0;
    public String nickname = "";
    public String roomName = "";
    public String toNickname = "";
    public String quantity = "";
    public String giftName = "";
    public BaseActivity activity;
    public MarqueeDrawView(Context context) {
        this(context, null);
    }
    private void setClickStop(boolean stop) {
        clickStop = stop;
    }

    private void setContinueble(int continueble) {
        this.scrollMode = continueble;
    }

    private void setResetLocation(boolean reset) {
        this.resetLocation = reset;
    }

    /**
     * pause scroll
     */
    public void stopScroll() {
        // running is cleared before the interrupt because run() catches the InterruptedException
        // and loops again. The loop ends only because the flag is already false. Dropping the
        // thread reference makes the next startScroll create a new thread.
        running = false;
        if (scrollThread != null) {
            running = false;
            scrollThread.interrupt();
            scrollThread = null;
        }
    }

    public MarqueeDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each attribute falls back to the field's current value. This must run before initPaint,
     * which builds the paint from textColor and textSize.
     */
    @SuppressLint("RestrictedApi")
    public final void readAttributes(AttributeSet attrs) {
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.MarqueeView);
        textColor = array.getColor(3, textColor);
        clickStop = array.getBoolean(1, clickStop);
        resetLocation = array.getBoolean(0, resetLocation);
        scrollSpeed = array.getFloat(6, scrollSpeed);
        textSize = array.getFloat(5, textSize);
        loopCount = array.getInteger(4, loopCount);
        startOffset = array.getFloat(7, startOffset);
        scrollMode = array.getInt(2, scrollMode);
        array.recycle();
    }

    public final void initPaint() {
        //Create a Rect to hold text bounds
        textBounds = new Rect();

        //Create a Paint to draw word
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        // textSize is in dp. For example, 12dp at density 3 gives 36.5, which truncates to 36 px.
        textPaint.setTextSize(dpToPx(textSize));
    }

    public final void setupClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless clickStop is set. When it is set, each tap toggles
                // between stopping and restarting the worker thread.
                if (clickStop) {
                    if (running) {
                        stopScroll();
                    } else {
                        startScroll();
                    }
                }
            }
        });
    }

    public MarqueeDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        UtilsHelper.randomBetween(10000, 20000);
        // The two-second start delay in run() counts from this moment, the view's construction,
        // not from setData.
        startTime = System.currentTimeMillis();
        readAttributes(attrs);
        initPaint();
        setupClickListener();
    }

    /**
     * Returns half the font's full height, bottom minus top. With top -30 and bottom 8 it returns
     * 19; onDraw halves it again for the baseline.
     */
    private float getContentHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.abs(fm.bottom - fm.top) / 2f;
    }

    /**
     * DpToPixel
     */
    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * measureTextWidth measures drawn pixel bounds, so a lone space would measure about zero.
     * Placing the space between letters and subtracting the version without it gives the width of
     * one space.
     */
    private float getBlacktWidth() {
        return measureTextWidth("en en") - measureTextWidth("enen");
    }

    /**
     * start scroll
     */
    public void startScroll() {
        // Does nothing while running. Otherwise it interrupts any leftover thread before starting
        // a new one, so only one worker moves offsetX.
        if (!running) {
            if (scrollThread != null) {
                running = false;
                scrollThread.interrupt();
                scrollThread = null;
            }
            running = true;
            scrollThread = new Thread(this);
            scrollThread.start();
        }
    }

    /**
     * Returns the pixel width of the text's drawn bounds, and 0 for null or empty text. As a side
     * effect it refreshes textHeight, which onDraw uses for its baseline.
     */
    public final float measureTextWidth(String text) {
        if (text == null || text == "") {
            return 0;
        }
        if (textBounds == null) {
            textBounds = new Rect();
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textHeight = getContentHeight();
        return textBounds.width();
    }

    /**
     * Empty text returns at once and changes nothing. Fields for other types are not cleared, but
     * onDraw only draws the fields of the current type.
     */
    public void setData(BaseActivity activity, String text, String extstr, int type) {
        if (TextUtils.isEmpty(text))
            return;
        this.activity = activity;
        atLabel = activity.getStrRes(R.string.zai_241d47a3ee97f044c1f043b9ea81855b);
        sendLabel = "\b\b" + this.activity.getStrRes(R.string.send);
        sendOutLabel = this.activity.getStrRes(R.string.fachu_bf09ef8b061927eda1ddf7e3f3df723e);
        hongbaoLabel = this.activity.getStrRes(R.string.hongbao_4dfa3b47e701c7581cb8dda9c8eadb6f);
        this.type = type;
        if (type == 9) {
            JSONObject object;
            try {
                // If a key is missing, getString throws. Fields read before that key are updated
                // and the remaining ones keep their earlier values.
                object = new JSONObject(extstr);
                nickname = object.getString("nickname");
                toNickname = object.getString("to_nickname");
                toNickname = "\b" + toNickname;
                quantity = object.getString("quantity");
                // An empty quantity gets no prefix, so that segment draws as nothing.
                if (!TextUtils.isEmpty(quantity)) {
                    quantity = "\bx" + quantity;
                }
                giftName = object.getString("gift_name");
                giftName = "\b" + giftName;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 11) {
            JSONObject object;
            try {
                object = new JSONObject(extstr);
                nickname = object.getString("nickname");
                giftName = object.getString("gift_name");
                extText = object.getString("ext_str");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 14) {
            JSONObject object;
            try {
                object = new JSONObject(extstr);
                nickname = object.getString("nickname");
                roomName = object.getString("room_name");
                priceText = object.getString("redbag_price");
                priceText = priceText + "钻石";
                // The icon is decoded and scaled to a 22dp square. Its size widens the overflow
                // test in onDraw.
                iconSize = SizeUtils.dp2px(22);
                icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_zhibojian_hongbao);
                icon = scaleBitmap(icon, iconSize, iconSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (resetLocation) {
            // Before the first layout getWidth() is 0, so offsetX starts at 0 whatever startOffset
            // is.
            offsetX = getWidth() * startOffset;
        }
        // With the default empty separator, endsWith is always true and nothing is appended.
        if (!text.endsWith(separator)) {
            text += separator;
        }
        this.text = text;
        if (scrollMode == 2) {
            textWidth = (int) (measureTextWidth(text) + gapWidth);
            repeatIndex = 0;
            // Enough copies are built to overfill the view. With width 300 and textWidth 120,
            // count is 4 and the loop appends 5 copies.
            int count = getWidth() / textWidth + 2;
            displayText = "";
            for (int i = 0; i <= count; i++) {
                displayText += this.text;
            }
        } else {
            // This compares against the textWidth from the previous call, which is re-measured
            // only on the next line. It restarts mode 0 if the old text had fully scrolled past.
            if (offsetX < 0 && scrollMode == 0 && -offsetX > textWidth)
                offsetX = getWidth() * startOffset;
            textWidth = (int) measureTextWidth(this.text);
            displayText = text;
        }
        if (!running) {
            // Every successful setData starts scrolling if it is not already running.
            startScroll();
        }
    }

    /**
     * Scales each axis on its own to the target size. For a 66x66 source and a 44x44 target, both
     * factors are about 0.667. Returns null for a null source.
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scrolling is drawn only when text plus icon overflow the view. Otherwise the else branch
        // centers them.
        if (textWidth + iconSize > getWidth()) {
            // On the first overflowing draw, startOffset is clamped to [0,1] and applied once.
            // With startOffset 0.5 and width 400, offsetX becomes 200.
            if (firstDraw) {
                if (startOffset < 0) {
                    startOffset = 0;
                } else if (startOffset > 1) {
                    startOffset = 1;
                }
                offsetX = getWidth() * startOffset;
                firstDraw = false;
            }
            switch (scrollMode) {
                case 0:
                    // 整段滚出后停止
                    if (textWidth + iconSize - getWidth() < -offsetX) {
                        stopScroll();
                    }
                    break;
                case 1:
                    // 滚出后从右侧重新开始
                    if (textWidth <= -offsetX) {
                        offsetX = getWidth();
                    }
                    break;
                case 2:
                    // 持续拼接文字
                    if (offsetX < 0 && -offsetX / textWidth >= repeatIndex) {
                        repeatIndex++;
                        displayText += text;
                    }
                    break;
                default:
                    if (textWidth < -offsetX) {
                        stopScroll();
                    }
                    break;
            }
            // Every segment shares one baseline, the vertical middle plus half of textHeight. Each
            // x is offsetX plus the measured width of all earlier segments joined together.
            if (displayText != null) {
                if (type == 14) {
                    textPaint.setColor(0xfffff500);
                    canvas.drawText(nickname, offsetX, getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xffffffff);
                    canvas.drawText(atLabel, offsetX + measureTextWidth(nickname), getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xfffff500);
                    canvas.drawText(roomName, offsetX + measureTextWidth(nickname + atLabel), getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xffffffff);
                    canvas.drawText(sendOutLabel, offsetX + measureTextWidth(nickname + atLabel + roomName), getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xfffff500);
                    canvas.drawText(priceText, offsetX + measureTextWidth(nickname + atLabel + roomName + sendOutLabel), getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xffffffff);
                    canvas.drawText(hongbaoLabel, offsetX + measureTextWidth(nickname + atLabel + roomName + sendOutLabel + priceText), getHeight() / 2 + textHeight / 2f, textPaint);
                    if (icon != null) {
                        // The icon is drawn from the top edge (y = 0), not on the text baseline.
                        canvas.drawBitmap(icon, offsetX + measureTextWidth(nickname + atLabel + roomName + sendOutLabel + priceText + hongbaoLabel), 0, textPaint);
                    }
                } else if (type == 9) {
                    textPaint.setColor(0xffffffff);
                    canvas.drawText(nickname, offsetX, getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xffff9c40);
                    canvas.drawText(sendLabel, offsetX + measureTextWidth(nickname), getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xffffffff);
                    canvas.drawText(toNickname, offsetX + measureTextWidth(nickname + sendLabel), getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xffff9c40);
                    canvas.drawText(giftName, offsetX + measureTextWidth(nickname + sendLabel + toNickname), getHeight() / 2 + textHeight / 2f, textPaint);
                    canvas.drawText(quantity, offsetX + measureTextWidth(nickname + sendLabel + toNickname + giftName), getHeight() / 2 + textHeight / 2f, textPaint);
                } else if (type == 11) {
                    textPaint.setColor(0xfffff500);
                    canvas.drawText(nickname, offsetX, getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xffffffff);
                    // Type 11 puts one space width before extText and two before giftName.
                    canvas.drawText(extText, offsetX + measureTextWidth(nickname) + getBlacktWidth(), getHeight() / 2 + textHeight / 2f, textPaint);
                    textPaint.setColor(0xfffff500);
                    canvas.drawText(giftName, offsetX + measureTextWidth(nickname + extText) + getBlacktWidth() * 2, getHeight() / 2 + textHeight / 2f, textPaint);
                }
            }
        } else {
            // Integer centering. Width 400, textWidth 250 and iconSize 66 give (400 - 316) / 2 =
            // 42.
            int lastx = (getWidth() - textWidth - iconSize) / 2;
            if (type == 14) {
                textPaint.setColor(0xfffff500);
                canvas.drawText(nickname, lastx, getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xffffffff);
                canvas.drawText(atLabel, lastx + measureTextWidth(nickname), getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xfffff500);
                canvas.drawText(roomName, lastx + measureTextWidth(nickname + atLabel), getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xffffffff);
                canvas.drawText(sendOutLabel, lastx + measureTextWidth(nickname + atLabel + roomName), getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xfffff500);
                canvas.drawText(priceText, lastx + measureTextWidth(nickname + atLabel + roomName + sendOutLabel), getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xffffffff);
                canvas.drawText(hongbaoLabel, lastx + measureTextWidth(nickname + atLabel + roomName + sendOutLabel + priceText), getHeight() / 2 + textHeight / 2f, textPaint);
                if (icon != null) {
                    canvas.drawBitmap(icon, lastx + measureTextWidth(nickname + atLabel + roomName + sendOutLabel + priceText + hongbaoLabel), 0, textPaint);
                }
            } else if (type == 9) {
                textPaint.setColor(0xffffffff);
                canvas.drawText(nickname, lastx, getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xffff9c40);
                canvas.drawText(sendLabel, lastx + measureTextWidth(nickname), getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xffffffff);
                canvas.drawText(toNickname, lastx + measureTextWidth(nickname + sendLabel), getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xffff9c40);
                canvas.drawText(giftName, lastx + measureTextWidth(nickname + sendLabel + toNickname), getHeight() / 2 + textHeight / 2f, textPaint);
                canvas.drawText(quantity, lastx + measureTextWidth(nickname + sendLabel + toNickname + giftName), getHeight() / 2 + textHeight / 2f, textPaint);
            }else if (type == 11) {
                textPaint.setColor(0xfffff500);
                canvas.drawText(nickname, lastx, getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xffffffff);
                canvas.drawText(extText, lastx + measureTextWidth(nickname) + getBlacktWidth(), getHeight() / 2 + textHeight / 2f, textPaint);
                textPaint.setColor(0xfffff500);
                canvas.drawText(giftName, lastx + measureTextWidth(nickname + extText) + getBlacktWidth() * 2, getHeight() / 2 + textHeight / 2f, textPaint);
            }
        }
    }

    @Override
    public void run() {
        // Ends when running is cleared or the text becomes empty. At 10 ms per step and speed 1,
        // the text moves about 100 px per second.
        while (running && !TextUtils.isEmpty(text)) {
            try {
                Thread.sleep(10);
                // delayPassed is never reset, so the two-second wait happens once per view, not
                // once per setData or startScroll.
                if (!delayPassed) {
                    if (System.currentTimeMillis() - startTime > 2000) {
                        delayPassed = true;
                    }
                    continue;
                }
                offsetX -= scrollSpeed;

                // offsetX changes on this worker thread, so the redraw must be requested with
                // postInvalidate rather than invalidate.
                postInvalidate();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A value of 0 is ignored. Otherwise the value is passed to getColor as a color resource id.
     */
    public void setTextColor(int color) {
        if (color != 0) {
            this.textColor = color;
            textPaint.setColor(getResources().getColor(color));
        }
    }

    /**
     * 设置文字大小。单位是dp
     */
    public void setTextSize(float size) {
        // Sizes of 0 or less are ignored. A new size re-measures textWidth with gapWidth added, as
        // scroll mode 2 does.
        if (size > 0) {
            this.textSize = size;
            this.textPaint.setTextSize(dpToPx(size));
            textWidth = (int) (measureTextWidth(text) + gapWidth);
        }
    }

    /**
     * 设置滚动速度。单位像素
     */
    public void setTextSpeed(float speed) {
        // The value is in pixels moved per 10 ms step of run().
        this.scrollSpeed = speed;
    }
}
