// Stand-in for sahooz CountryPicker: one country with its dialing code, name and locale. The app gets the
// list from its server (fastjson fills the public fields) and reads the picked one back with fromJson from
// the JSON that PickActivity returns.
package com.sahooz.library;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class Country implements Serializable {

    public int code;
    public String name;
    public String locale;

    public Country() {
    }

    public Country(int code, String name, String locale) {
        this.code = code;
        this.name = name;
        this.locale = locale;
    }

    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("name", name);
            json.put("locale", locale);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Country fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject jo = new JSONObject(json);
            return new Country(jo.optInt("code"), jo.optString("name", null), jo.optString("locale", null));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return name + " +" + code;
    }
}
