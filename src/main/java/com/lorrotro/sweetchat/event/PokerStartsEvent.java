/*
 * Has no fields and no behaviour, so only the class itself carries meaning.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:主页点击开始，创建扑克
 */

public class PokerStartsEvent {
    public PokerStartsEvent() {
    }
}
