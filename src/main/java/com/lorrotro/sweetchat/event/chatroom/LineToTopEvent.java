/*
 * Wraps one LineUpModel held by reference. The constructor, getter and setter all work on the
 * public lineUpModel field.
 */
package com.lorrotro.sweetchat.event.chatroom;

import com.lorrotro.sweetchat.model.chatroom.LineUpModel;

public class LineToTopEvent {
    public LineUpModel lineUpModel;

    public LineToTopEvent(LineUpModel lineUpModel) {
        this.lineUpModel = lineUpModel;
    }

    public LineUpModel getLineUpModel() {
        return lineUpModel;
    }

    public void setLineUpModel(LineUpModel lineUpModel) {
        this.lineUpModel = lineUpModel;
    }
}
