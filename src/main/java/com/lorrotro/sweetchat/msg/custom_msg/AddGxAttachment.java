/*
 * Holds a state, a message, two tag strings, and a nickname, icon and wowoid for each of two users
 * (the m_user set and the to_user set) as an ADD_GX custom attachment. packData writes all ten
 * fields as strings under keys equal to their field names, and parseData reads back the same ten
 * keys. A packed object therefore parses back into the same values.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 添加\拒绝\同意 公会臣子交交互
 **/

public class AddGxAttachment extends CustomAttachment {
    public String state;
    public String msg;
    //会长个人信息
    public String m_user_nickname;//会长昵称
    public String m_user_icon;//会长头像
    public String m_user_wowoid;//会长wowoid

    //该会员个人信息
    public String to_user_nickname;//该成员昵称
    public String to_user_icon;//该成员头像
    public String to_user_wowoid;//该成员wowoid

    //绿色标：会贡
    public String left_tag;
    //蓝色标：总资产
    public String right_tag;


    /**
     * Fixes type to ADD_GX (7), the value CustomAttachParser switches on to rebuild this class
     * from incoming JSON.
     */
    public AddGxAttachment() {
        super(CustomAttachmentType.ADD_GX);
    }

    public String getLeft_tag() {
        return left_tag;
    }

    public String getM_user_icon() {
        return m_user_icon;
    }

    public String getM_user_nickname() {
        return m_user_nickname;
    }

    public String getM_user_wowoid() {
        return m_user_wowoid;
    }

    public String getMsg() {
        return msg;
    }

    public String getRight_tag() {
        return right_tag;
    }

    public String getState() {
        return state;
    }

    public String getTo_user_icon() {
        return to_user_icon;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public String getTo_user_wowoid() {
        return to_user_wowoid;
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        // Every key here must match the key read in parseData. A field added to only one of the
        // two methods is dropped: if it is only packed, the receiver never reads it; if it is only
        // parsed, it comes back null.
        jsonObject.put("state", state);
        jsonObject.put("msg", msg);
        jsonObject.put("m_user_nickname", m_user_nickname);
        jsonObject.put("m_user_icon", m_user_icon);
        jsonObject.put("m_user_wowoid", m_user_wowoid);
        jsonObject.put("to_user_nickname", to_user_nickname);
        jsonObject.put("to_user_icon", to_user_icon);
        jsonObject.put("to_user_wowoid", to_user_wowoid);
        jsonObject.put("left_tag", left_tag);
        jsonObject.put("right_tag", right_tag);
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        // getString yields null for a key the sender left out, so a missing left_tag or right_tag
        // gives a null field here rather than an empty string, and callers must allow for that.
        state = jsonObject.getString("state");
        msg = jsonObject.getString("msg");
        m_user_nickname = jsonObject.getString("m_user_nickname");
        m_user_icon = jsonObject.getString("m_user_icon");
        m_user_wowoid = jsonObject.getString("m_user_wowoid");
        to_user_nickname = jsonObject.getString("to_user_nickname");
        to_user_icon = jsonObject.getString("to_user_icon");
        to_user_wowoid = jsonObject.getString("to_user_wowoid");
        left_tag = jsonObject.getString("left_tag");
        right_tag = jsonObject.getString("right_tag");
    }

    /**
     * Setters store values as given with no checks. The packed JSON reflects whatever the fields
     * hold when toJson is called.
     */
    public void setLeft_tag(String left_tag) {
        this.left_tag = left_tag;
    }

    public void setM_user_icon(String m_user_icon) {
        this.m_user_icon = m_user_icon;
    }

    public void setM_user_nickname(String m_user_nickname) {
        this.m_user_nickname = m_user_nickname;
    }

    public void setM_user_wowoid(String m_user_wowoid) {
        this.m_user_wowoid = m_user_wowoid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRight_tag(String right_tag) {
        this.right_tag = right_tag;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTo_user_icon(String to_user_icon) {
        this.to_user_icon = to_user_icon;
    }

    public void setTo_user_nickname(String to_user_nickname) {
        this.to_user_nickname = to_user_nickname;
    }

    public void setTo_user_wowoid(String to_user_wowoid) {
        this.to_user_wowoid = to_user_wowoid;
    }
}
