/*
 * Empty shell with a no-op private setter and an interface that has no methods; it has no
 * behavior.
 */
package com.lorrotro.sweetchat.utils;

public class SoftKeyBoardListener_bak {

    /**
     * 设置监听器
     *
     * @param listener
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
    }

    public interface OnSoftKeyBoardChangeListener {

    }
}
