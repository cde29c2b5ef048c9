package com.lorrotro.sweetchat.msg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.lorrotro.sweetchat.msg.manager.DropManager;

/**
 * 拖动未读红点时盖在界面上的一层：红点跟着手指画，松手 finish 后消失
 */
public class DropCover extends View {

    private String text;
    private float curX;
    private float curY;
    private float radius;

    public DropCover(Context context) {
        super(context);
    }

    public DropCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(View fake, String text) {
        this.text = text;
        int[] location = new int[2];
        fake.getLocationOnScreen(location);
        radius = Math.min(fake.getWidth(), fake.getHeight()) / 2f;
        curX = location[0] + fake.getWidth() / 2f;
        curY = location[1] + fake.getHeight() / 2f;
        DropManager.getInstance().setRunning(true);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void move(float x, float y) {
        curX = x;
        curY = y;
        invalidate();
    }

    public void finish() {
        text = null;
        setVisibility(GONE);
        DropManager.getInstance().setRunning(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        float x = curX - location[0];
        float y = curY - location[1];
        DropManager manager = DropManager.getInstance();
        canvas.drawCircle(x, y, radius, manager.getPaint());
        canvas.drawText(text, x, y + manager.getTextBaseline(), manager.getTextPaint());
    }
}
