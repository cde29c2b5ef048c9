/*
 * Carries a friend id and a state string as an ADD_FRIEND custom attachment. It packs both into a
 * JSON object for sending and reads them back from the received data object.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 添加\拒绝\同意 好友请求的交互
 **/

public class AddFriendAttachment extends CustomAttachment {
    public String friendId;
    public String state;


    public AddFriendAttachment() {
        super(CustomAttachmentType.ADD_FRIEND);
    }

    public String getFriendId() {
        return friendId;
    }

    public String getState() {
        return state;
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("friendId", friendId);
        // The state field travels under the key "friendState", not "state". parseData reads the
        // same key, so both places must change together.
        jsonObject.put("friendState", state);
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        friendId = jsonObject.getString("friendId");
        state = jsonObject.getString("friendState");
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setState(String state) {
        this.state = state;
    }

}
