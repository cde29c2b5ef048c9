/*
 * Adds a string type, with a getter and a setter, to every field it inherits from LinkSendModel.
 */
package com.lorrotro.sweetchat.model;

/**
 * 单聊频道消息
 */
public class SingleSendModel extends LinkSendModel {
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
