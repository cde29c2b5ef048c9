/*
 * No fields and no behaviour; the class itself is the only content.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:来源于关注音频页面，要去关联的。
 */
public class RelatedRoomEvent {
    public RelatedRoomEvent() {
    }
}
