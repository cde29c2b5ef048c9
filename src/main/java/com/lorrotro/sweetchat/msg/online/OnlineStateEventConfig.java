/*
 * Serializes the two integer arguments into a JSON object string under keys net_state and
 * online_state; a JSONException is printed and the object is returned as built.
 */
package com.lorrotro.sweetchat.msg.online;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineStateEventConfig {

    public static String buildStateJson(int netState, int onlineState) {
        JSONObject detail = new JSONObject();
        try {
            detail.put("net_state", netState);
            detail.put("online_state", onlineState);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return detail.toString();
    }

}
