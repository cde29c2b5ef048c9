/*
 * Carries one tips string as a TIPS (type 999) custom attachment, under the key held in KEY_TIPS.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * tips 消息
 */
public class TipsAttachment extends CustomAttachment {
    public final String KEY_TIPS = "tips";
    public String tips;

    public TipsAttachment() {
        super(CustomAttachmentType.TIPS);
    }

    public String getTips() {
        return tips;
    }

    @Override
    public JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_TIPS, tips);
        return object;
    }

    @Override
    public void parseData(JSONObject data) {
        // Reads the same KEY_TIPS that packData writes, so a round trip keeps the text. Without
        // the key, tips is null.
        tips = data.getString(KEY_TIPS);
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
