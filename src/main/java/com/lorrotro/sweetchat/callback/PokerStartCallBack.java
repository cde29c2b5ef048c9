/*
 * Signals a poker start with a position plus phone and token strings.
 */
package com.lorrotro.sweetchat.callback;

/**
 * 扑克开始回调
 */
public interface PokerStartCallBack {
    void onPokerStart(int pos, String phone, String token);
}
