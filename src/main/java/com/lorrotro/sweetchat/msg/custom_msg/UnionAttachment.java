/*
 * Carries a unionId and unionState string pair as a UNION (type 5) custom attachment, each written
 * and read under a JSON key equal to its field name.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 公会相关消息交互
 **/

public class UnionAttachment extends CustomAttachment {
    public String unionId;
    public String unionState;

    public UnionAttachment() {
        super(CustomAttachmentType.UNION);
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUnionState() {
        return unionState;
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("unionId", unionId);
        jsonObject.put("unionState", unionState);
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        // A missing key leaves its field null. unionState is taken as any string, with no check on
        // its value.
        unionId = jsonObject.getString("unionId");
        unionState = jsonObject.getString("unionState");
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUnionState(String unionState) {
        this.unionState = unionState;
    }
}
