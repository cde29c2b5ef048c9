/*
 * Holds a MicFaceModel plus an int mPosition. Only the two-argument constructor sets mPosition;
 * the one-argument constructor leaves it at 0.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

/**
 * function:麦上表情事件--只有男麦有
 */

public class SendMicFaceMFEvent {
    public MicFaceModel faceModel;
    public int mPosition;

    /**
     * The position stays at the int default 0, which cannot be told apart from a real position 0.
     */
    public SendMicFaceMFEvent(MicFaceModel faceModel) {
        this.faceModel = faceModel;
    }

    public MicFaceModel getFaceModel() {
        return faceModel;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setFaceModel(MicFaceModel faceModel) {
        this.faceModel = faceModel;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public SendMicFaceMFEvent(MicFaceModel faceModel, int mPosition) {
        this.faceModel = faceModel;

        this.mPosition = mPosition;
    }
}
