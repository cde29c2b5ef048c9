/*
 * Packs four strings (decorateId, decorateIcon, animationName and gift_type) into a DECORATE (type
 * 3) custom attachment. Each field's own name is its JSON key for both packing and parsing.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 更换头饰的消息
 **/

public class DecorateAttachment extends CustomAttachment {

    //装扮的id ，等同于礼物id
    public String decorateId;

    //装扮的图片
    public String decorateIcon;

    //装扮的效果名字
    public String animationName;

    //赠送礼物类型
    public String gift_type;

    /**
     * The DECORATE constant passed here is what CustomAttachParser matches to rebuild this class.
     */
    public DecorateAttachment() {
        super(CustomAttachmentType.DECORATE);
    }

    public String getAnimationName() {
        return animationName;
    }

    public String getDecorateIcon() {
        return decorateIcon;
    }

    public String getDecorateId() {
        return decorateId;
    }

    public String getGift_type() {
        return gift_type;
    }

    @Override
    public JSONObject packData() {
        // The key "gift_type" keeps the field's underscore while the other three keys are camel
        // case. parseData reads the same spelling, so renaming either side breaks the round trip.
        JSONObject object = new JSONObject();
        object.put("decorateId", decorateId);
        object.put("decorateIcon", decorateIcon);
        object.put("animationName", animationName);
        object.put("gift_type", gift_type);
        return object;
    }

    @Override
    public void parseData(JSONObject data) {
        // Each missing key yields a null field rather than an error.
        decorateId = data.getString("decorateId");
        decorateIcon = data.getString("decorateIcon");
        animationName = data.getString("animationName");
        gift_type = data.getString("gift_type");
    }


    public void setAnimationName(String animationName) {
        this.animationName = animationName;
    }

    public void setDecorateIcon(String decorateIcon) {
        this.decorateIcon = decorateIcon;
    }

    public void setDecorateId(String decorateId) {
        this.decorateId = decorateId;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }
}
