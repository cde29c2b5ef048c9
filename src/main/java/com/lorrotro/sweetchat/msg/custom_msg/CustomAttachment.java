/*
 * Base of each custom attachment. It keeps the type code fixed by the subclass constructor, and
 * toJson builds the JSON by passing packData's object and that type to
 * CustomAttachParser.packData. fromJson calls parseData only for non-null data.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件基类
 *
 */
public abstract class CustomAttachment implements MsgAttachment {
    public int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * 解析附件
     *
     * @param json_data
     */
    public void fromJson(JSONObject json_data) {
        // The subclass parseData methods read keys without a null check, so this guard is what
        // keeps a null argument from reaching them through fromJson.
        if (json_data != null) {
            parseData(json_data);
        }
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);
}
