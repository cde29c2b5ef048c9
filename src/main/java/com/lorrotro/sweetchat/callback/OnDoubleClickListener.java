/*
 * Detects double taps from raw touch events: each ACTION_DOWN bumps a counter, and a second press
 * within 500 ms of the first calls the nested callback. Presses spaced further apart restart the
 * count from the later press. Every touch event is consumed, so the view's own touch and click
 * handling never runs.
 */
package com.lorrotro.sweetchat.callback;

import android.view.MotionEvent;
import android.view.View;

public class OnDoubleClickListener implements View.OnTouchListener {

    public int clickCount = 0;

    public long firstClickTime = 0;
    public long secondClickTime = 0;

    public DoubleClickCallback callback;

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                secondClickTime = System.currentTimeMillis();
                // Example: presses at 1000 and 1400 ms are 400 ms apart, so the callback fires.
                // Presses at 1000 and 1600 ms are 600 ms apart, so the count resets and 1600
                // becomes the new first press.
                if (secondClickTime - firstClickTime < 500) { // 判断两次点击时间间隔，根据需要设置时间
                    // 执行双击事件
                    if (null != callback) {
                        callback.onDoubleClick();
                    }
                    clickCount = 0;
                    firstClickTime = 0;
                } else {
                    // 超出时间间隔，重新计数
                    firstClickTime = secondClickTime;
                    clickCount = 1;
                }
                secondClickTime = 0;
            }
        }
        return true;
    }

    public interface DoubleClickCallback {
        void onDoubleClick();
    }
}
