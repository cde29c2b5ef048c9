/*
 * Sends a single gh_id string as an INVITE_UNION (type 888) custom attachment, stored and read
 * under the key "gh_id".
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 邀请通信互托消息
 **/

public class InviteGHAttachment extends CustomAttachment {
    public String gh_id;

    public InviteGHAttachment() {
        super(CustomAttachmentType.INVITE_UNION);
    }

    public String getGh_id() {
        return gh_id;
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("gh_id", gh_id);
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        // A data object without "gh_id" leaves the field null.
        gh_id = jsonObject.getString("gh_id");
    }

    public void setGh_id(String gh_id) {
        this.gh_id = gh_id;
    }
}
