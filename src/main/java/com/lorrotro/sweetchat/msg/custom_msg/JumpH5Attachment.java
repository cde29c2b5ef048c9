/*
 * Carries seven strings as an H5 (type 6) custom attachment: the activity url, image, description,
 * title and bottom text, plus wowoid and to_wowoid. packData and parseData use the field names as
 * JSON keys, so a packed object reads back into the same seven values.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 跳转h5分享的消息
 **/

public class JumpH5Attachment extends CustomAttachment {
    //h5跳转的活动链接
    public String active_url;
    //h5里边的图片
    public String active_img;
    //H5里边的文字
    public String active_des;
    //H5活动文件描述，标题
    public String active_title;
    //H5底部文字描述
    public String active_bottom;
    //H5分享的人的wowoid
    public String wowoid;
    //H5要给谁分享的wowoid
    public String to_wowoid;


    /**
     * The H5 constant here must match the case CustomAttachParser uses, or incoming messages of
     * this kind would not come back as this class.
     */
    public JumpH5Attachment() {
        super(CustomAttachmentType.H5);
    }

    public String getActive_bottom() {
        return active_bottom;
    }

    public String getActive_des() {
        return active_des;
    }

    public String getActive_img() {
        return active_img;
    }

    public String getActive_title() {
        return active_title;
    }

    public String getActive_url() {
        return active_url;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public String getWowoid() {
        return wowoid;
    }

    @Override
    public JSONObject packData() {
        // The order of these puts carries no meaning. Only the key spellings matter for the round
        // trip, and they must equal those read in parseData.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("wowoid", wowoid);
        jsonObject.put("to_wowoid", to_wowoid);
        jsonObject.put("active_img", active_img);
        jsonObject.put("active_des", active_des);
        jsonObject.put("active_title", active_title);
        jsonObject.put("active_url", active_url);
        jsonObject.put("active_bottom", active_bottom);
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        // None of the seven values is checked. A received object may hold null for any key its
        // sender left out, including active_url.
        wowoid = jsonObject.getString("wowoid");
        to_wowoid = jsonObject.getString("to_wowoid");
        active_img = jsonObject.getString("active_img");
        active_des = jsonObject.getString("active_des");
        active_title = jsonObject.getString("active_title");
        active_url = jsonObject.getString("active_url");
        active_bottom = jsonObject.getString("active_bottom");
    }

    public void setActive_bottom(String active_bottom) {
        this.active_bottom = active_bottom;
    }

    public void setActive_des(String active_des) {
        this.active_des = active_des;
    }

    public void setActive_img(String active_img) {
        this.active_img = active_img;
    }

    public void setActive_title(String active_title) {
        this.active_title = active_title;
    }

    public void setActive_url(String active_url) {
        this.active_url = active_url;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public void setWowoid(String wowoid) {
        this.wowoid = wowoid;
    }
}
