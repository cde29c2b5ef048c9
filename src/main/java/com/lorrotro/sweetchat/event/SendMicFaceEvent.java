/*
 * Wraps a single MicFaceModel reference; SendMicFaceVIPEvent has the same shape, so only the class
 * name distinguishes them.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

/**
 * function:麦上表情事件
 */

public class SendMicFaceEvent {
    public MicFaceModel faceModel;

    public SendMicFaceEvent(MicFaceModel faceModel) {
        this.faceModel = faceModel;
    }

    public MicFaceModel getFaceModel() {
        return faceModel;
    }

    public void setFaceModel(MicFaceModel faceModel) {
        this.faceModel = faceModel;
    }

}
