/*
 * Carries a sticker category and name as a STICKER (type 4) custom attachment, using the two KEY_
 * constants as JSON keys for both packing and parsing.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 表情贴图消息
 **/

public class StickerAttachment extends CustomAttachment {
    /**
     * packData and parseData both read these keys, so the spelling lives in one place and the two
     * directions cannot drift apart.
     */
    public final String KEY_STICKER_CATEGORY = "stickerCategory";
    public final String KEY_STICKER_NAME = "stickerName";

    public String stickerCategory;
    public String stickerName;

    public StickerAttachment() {
        super(CustomAttachmentType.STICKER);
    }

    public String getStickerCategory() {
        return stickerCategory;
    }

    public String getStickerName() {
        return stickerName;
    }

    @Override
    public JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_STICKER_CATEGORY, stickerCategory);
        object.put(KEY_STICKER_NAME, stickerName);
        return object;
    }

    @Override
    public void parseData(JSONObject data) {
        // A missing key leaves its field null.
        stickerCategory = data.getString(KEY_STICKER_CATEGORY);
        stickerName = data.getString(KEY_STICKER_NAME);
    }

    public void setStickerCategory(String stickerCategory) {
        this.stickerCategory = stickerCategory;
    }

    public void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }
}
