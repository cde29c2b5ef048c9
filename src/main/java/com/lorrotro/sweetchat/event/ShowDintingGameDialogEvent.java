/*
 * Wraps one RoomModel reference, set by the constructor and replaceable through setModel or the
 * public field.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.RoomModel;

/**
 * function:显示盯牌游戏
 */

public class ShowDintingGameDialogEvent {


    public ShowDintingGameDialogEvent(RoomModel model) {
        this.model = model;
    }

    public RoomModel getModel() {
        return model;
    }

    public void setModel(RoomModel model) {
        this.model = model;
    }

    public RoomModel model;
}
