/*
 * Describes one matched user for a list adapter: six public profile fields with plain getters and
 * setters, plus the item type that the BaseRecyclerViewAdapterHelper multi-item contract asks for.
 */
package com.lorrotro.sweetchat.drift_bottle.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;

public class MatchModel extends BaseModel implements MultiItemEntity {

    public String city;
    public String icon_url;
    public String nickname;
    public int sex;
    public String wowo_id;
    public String yunxin_accid;

    public String getCity() {
        return city;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    /**
     * Returns the constant 0 for every instance, so a multi-type adapter puts all these items
     * under a single view type; showing them differently needs a different value here.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
