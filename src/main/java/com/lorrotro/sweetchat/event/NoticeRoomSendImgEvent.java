/*
 * Event carrying one result string from its constructor, read as a field.
 */
package com.lorrotro.sweetchat.event;

public class NoticeRoomSendImgEvent {
    public String result;

    public NoticeRoomSendImgEvent(String result) {
        this.result = result;
    }
}
