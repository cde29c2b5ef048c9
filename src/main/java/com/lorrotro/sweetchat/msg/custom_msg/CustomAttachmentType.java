package com.lorrotro.sweetchat.msg.custom_msg;

/**
 * 自定义消息类型
 */

public interface CustomAttachmentType {

    /**
     * 头饰更换消息
     */
    int DECORATE = 3;
    /**
     * 创建房间消息
     */
    int ROOM = 1;
    /**
     * 添加好友请求消息
     */
    int ADD_FRIEND = 2;
    /**
     * 表情贴图消息
     */
    int STICKER = 4;
    /**
     * 公会消息
     */
    int UNION = 5;
    /**
     * 方跳h5自定义消息
     */
    int H5 = 6;
    /**
     * 公会馆绿托公会
     */
    int ADD_GX = 7;
    /**
     * 赠送礼物消息
     */
    int SEND_GIFT = 8;
    /**
     * 漂流瓶消息
     */
    int DRIFT_BOTTLE = 777;
    /**
     * 邀请公会消息
     */
    int INVITE_UNION = 888;
    /**
     * tips 消息
     */
    int TIPS = 999;

}
