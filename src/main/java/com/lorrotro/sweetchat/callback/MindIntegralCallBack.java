package com.lorrotro.sweetchat.callback;

/**
 * 话音包厢,互动游戏
 */
public interface MindIntegralCallBack {

}
