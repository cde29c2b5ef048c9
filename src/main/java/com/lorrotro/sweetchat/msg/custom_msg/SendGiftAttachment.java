/*
 * Carries six strings (sendGiftWoId, getGiftWoId, giftImg, giftInfo, gifId and gifPlay) as a
 * SEND_GIFT (type 8) custom attachment. Each is written and read under a JSON key equal to its
 * field name.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 赠送礼物的消息模板
 **/

public class SendGiftAttachment extends CustomAttachment {
    //赠送礼物者WOWOID
    public String sendGiftWoId;
    //接收礼物的WOWOID
    public String getGiftWoId;
    //礼物图片
    public String giftImg;
    //礼物名字
    public String giftInfo;
    //礼物id
    public String gifId;
    //礼物的动画
    public String gifPlay;

    /**
     * SEND_GIFT here is the value CustomAttachParser switches on to rebuild this class.
     */
    public SendGiftAttachment() {
        super(CustomAttachmentType.SEND_GIFT);
    }

    /**
     * Returns the field getGiftWoId; the doubled prefix comes from that field's name.
     */
    public String getGetGiftWoId() {
        return getGiftWoId;
    }

    public String getGifId() {
        return gifId;
    }

    public String getGifPlay() {
        return gifPlay;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftInfo() {
        return giftInfo;
    }

    public String getSendGiftWoId() {
        return sendGiftWoId;
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // The keys copy the field names exactly, including "gifId" and "gifPlay" beside "giftImg"
        // and "giftInfo". parseData reads the same spellings, so any rename must change both
        // methods.
        jsonObject.put("sendGiftWoId", sendGiftWoId);
        jsonObject.put("getGiftWoId", getGiftWoId);
        jsonObject.put("giftImg", giftImg);
        jsonObject.put("giftInfo", giftInfo);
        jsonObject.put("gifId", gifId);
        jsonObject.put("gifPlay", gifPlay);
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        // Missing keys leave their fields null, and nothing checks that a sender or receiver id is
        // present.
        sendGiftWoId = jsonObject.getString("sendGiftWoId");
        getGiftWoId = jsonObject.getString("getGiftWoId");
        giftImg = jsonObject.getString("giftImg");
        giftInfo = jsonObject.getString("giftInfo");
        gifId = jsonObject.getString("gifId");
        gifPlay = jsonObject.getString("gifPlay");
    }

    public void setGetGiftWoId(String getGiftWoId) {
        this.getGiftWoId = getGiftWoId;
    }

    public void setGifId(String gifId) {
        this.gifId = gifId;
    }

    public void setGifPlay(String gifPlay) {
        this.gifPlay = gifPlay;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftInfo(String giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setSendGiftWoId(String sendGiftWoId) {
        this.sendGiftWoId = sendGiftWoId;
    }
}
