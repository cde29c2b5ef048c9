/*
 * Carries one XunzhangModel reference, stored as passed to the constructor and replaceable through
 * setModel or the public field.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;

/**
 * function: 推送勋章
 */

public class PushXunZhangEvent {
    public XunzhangModel model;

    public PushXunZhangEvent(XunzhangModel model) {
        this.model = model;
    }

    public XunzhangModel getModel() {
        return model;
    }

    public void setModel(XunzhangModel model) {
        this.model = model;
    }
}
