/*
 * Reports opening the more menu and the text of the item picked from it.
 */
package com.lorrotro.sweetchat.callback;

/**
 * 一对一更多弹框
 */
public interface SingleMoreCallBack {
    void onMoreClick();

    void onMoreItemClick(String itemText);
}
