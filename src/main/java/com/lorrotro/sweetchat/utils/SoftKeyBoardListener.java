/*
 * Detects the soft keyboard being shown and hidden by checking the window's visible height on
 * every global layout of the activity's decor view. The first layout only records a baseline.
 * After that, a drop of more than 200 px calls onKeyboardShow with the drop, and a rise of more
 * than 200 px calls onKeyboardHide with the rise; each of these moves the baseline. destroy
 * detaches the layout listener and clears the callback.
 */
package com.lorrotro.sweetchat.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardListener {
    public View decorView;
    /**
     * Baseline visible height; 0 means no layout has been seen yet.
     */
    public int lastVisibleHeight;
    public OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity act) {
        //获取rootView
        decorView = act.getWindow().getDecorView();
        // Field initializers run before the constructor body, so globalLayoutListener is already
        // non-null here.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public void setListener(OnSoftKeyBoardChangeListener lis) {
        setOnSoftKeyBoardChangeListener(lis);
    }

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //判断当前可见视图
            decorView.getWindowVisibleDisplayFrame(r);
            //获取当前窗口可视区域的大小
            int visibleHeight = r.height();
            System.out.println("" + visibleHeight);
            // The first layout only records the baseline and sends no callback.
            if (lastVisibleHeight == 0) {
                lastVisibleHeight = visibleHeight;
                return;
            }
            // A change of 200 px or less matches no branch and keeps the old baseline, so later
            // heights are still compared against it.
            if (lastVisibleHeight == visibleHeight) {
                return;
            }
            //软键盘弹出
            if (lastVisibleHeight - visibleHeight > 200) {
                //lastVisibleHeight = 获取得焦点之前的高，visibleHeight = 弹出软键盘之后的高，lastVisibleHeight - visibleHeight = 软键盘高
                if (listener != null) {
                    // E.g. a baseline of 1800 and a new height of 1000 report 800, and 1000
                    // becomes the baseline.
                    listener.onKeyboardShow(lastVisibleHeight - visibleHeight);
                }
                lastVisibleHeight = visibleHeight;
                return;
            }
            //软键盘收起
            if (visibleHeight - lastVisibleHeight > 200) {
                if (listener != null) {
                    listener.onKeyboardHide(visibleHeight - lastVisibleHeight);
                }
                lastVisibleHeight = visibleHeight;
                return;
            }
        }
    };

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token is used, so the view must be attached to a window for the
        // keyboard to be hidden.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public void destroy() {
        try {
            // After removal no more layout callbacks arrive; any exception is only printed.
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            listener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
