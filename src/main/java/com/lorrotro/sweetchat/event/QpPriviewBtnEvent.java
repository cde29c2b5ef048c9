/*
 * Event carrying one buy flag, set at construction and read via isBuy.
 */
package com.lorrotro.sweetchat.event;

public class QpPriviewBtnEvent {
    public boolean buy;

    public QpPriviewBtnEvent(boolean buy) {
        this.buy = buy;
    }

    public boolean isBuy() {
        return buy;
    }
}
