/*
 * Carries a url and a long time value as a DRIFT_BOTTLE (type 777) custom attachment.
 */
package com.lorrotro.sweetchat.msg.custom_msg;

import com.alibaba.fastjson.JSONObject;

/**
 * 漂流瓶消息
 **/

public class DriftBottleAttachment extends CustomAttachment {
    public String url;
    public long time;


    public DriftBottleAttachment() {
        super(CustomAttachmentType.DRIFT_BOTTLE);
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        // time is written as a string, so 1500 becomes "1500". getLongValue in parseData converts
        // it back to 1500, and a missing key gives 0.
        jsonObject.put("time", time + "");
        return jsonObject;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        url = jsonObject.getString("url");
        time = jsonObject.getLongValue("time");
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
