/*
 * Converts between the JSON string on a message and the attachment classes in this package.
 * packData wraps a type code and an optional data object as {"type":...,"data":...}, and
 * CustomAttachment.toJson uses it for every subclass. parse reads that envelope, picks the
 * subclass by type and lets it fill itself from "data"; for example
 * {"type":999,"data":{"tips":"hi"}} becomes a TipsAttachment whose tips is "hi". Each case must
 * agree with the constant its class passes to its constructor.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        // A null data object leaves out the "data" key, which parse then reads back as null.
        if (data != null) {
            object.put("data", data);
        }
        return object.toJSONString();
    }

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // If "type" is missing, getInteger yields null and unboxing it throws. The catch below
            // turns that into a null result.
            int type = object.getInteger("type");
            JSONObject data = object.getJSONObject("data");
            // Only these eleven type values produce an attachment. Any other value leaves it null.
            switch (type) {
                case CustomAttachmentType.ROOM:
                    attachment = new CreateRoomAttachment();
                    break;
                case CustomAttachmentType.ADD_FRIEND:
                    attachment = new AddFriendAttachment();
                    break;
                case CustomAttachmentType.DECORATE:
                    attachment = new DecorateAttachment();
                    break;
                case CustomAttachmentType.STICKER:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.UNION:
                    attachment = new UnionAttachment();
                    break;
                case CustomAttachmentType.H5:
                    attachment = new JumpH5Attachment();
                    break;
                case CustomAttachmentType.ADD_GX:
                    attachment = new AddGxAttachment();
                    break;
                case CustomAttachmentType.SEND_GIFT:
                    attachment = new SendGiftAttachment();
                    break;
                case CustomAttachmentType.DRIFT_BOTTLE:
                    attachment = new DriftBottleAttachment();
                    break;
                case CustomAttachmentType.INVITE_UNION:
                    attachment = new InviteGHAttachment();
                    break;
                case CustomAttachmentType.TIPS:
                    attachment = new TipsAttachment();
                    break;
                default:
                    break;
            }
            // With no "data" key, fromJson skips parsing and the attachment comes back with its
            // content fields unset.
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
        }
        // Any exception in the try lands here. The result is null if the exception came before the
        // switch, or a partly filled attachment if parseData threw.
        return attachment;
    }
}
