/*
 * Carries one MicFaceModel reference, kept as passed; it is structurally identical to
 * SendMicFaceEvent, so a receiver can separate them only by type.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

/**
 * function:添加VIP商城的表情
 */

public class SendMicFaceVIPEvent {
    public MicFaceModel faceModel;

    public SendMicFaceVIPEvent(MicFaceModel faceModel) {
        this.faceModel = faceModel;
    }

    public MicFaceModel getFaceModel() {
        return faceModel;
    }

    public void setFaceModel(MicFaceModel faceModel) {
        this.faceModel = faceModel;
    }

}
