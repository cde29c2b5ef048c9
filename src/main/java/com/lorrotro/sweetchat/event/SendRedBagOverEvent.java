/*
 * Wraps a RedBagModel reference; the field is declared last but is set by the constructor and may
 * be replaced through setRedBagModel.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.RedBagModel;

/**
 * function:发送红包完成的事件
 */

public class SendRedBagOverEvent {
    public SendRedBagOverEvent(RedBagModel redBagModel) {
        this.redBagModel = redBagModel;
    }

    public RedBagModel getRedBagModel() {
        return redBagModel;
    }

    public void setRedBagModel(RedBagModel redBagModel) {
        this.redBagModel = redBagModel;
    }

    public RedBagModel redBagModel;
}
