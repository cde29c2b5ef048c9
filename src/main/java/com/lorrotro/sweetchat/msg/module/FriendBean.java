/*
 * Friend list entry: profile fields are set and read through public fields or plain getters and
 * setters, plus a view type that picks the row layout. Implementing MultiItemEntity lets a
 * multi-type adapter from BaseRecyclerViewAdapterHelper call getItemType for each row. getItemType
 * turns the mViewType constants into the small indices 0, 1 and 2. isSelect is a separate int flag
 * with no logic attached here.
 */
package com.lorrotro.sweetchat.msg.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.MedalInfoModel;

import java.util.List;

public class FriendBean extends BaseModel implements MultiItemEntity {
    public String wowo_id;
    public String icon_url;
    public String nickname;
    public String user_sign;
    public String charm_level_img;
    public String wealth_level_img;
    /**
     * sex is an int code, and nothing in this class maps its values.
     */
    public int sex;
    public String city;
    public String birthday;
    /**
     * age is kept as a String, so callers must parse it before doing any arithmetic.
     */
    public String age;
    public String age_group;
    /**
     * can_show_city is an int flag rather than a boolean, and no code here reads it.
     */
    public int can_show_city;
    public String offline_time;
    public List<MedalInfoModel> user_medal;
    public String online_level_img;
    public String in_room_id;
    public String yunxin_accid;

    public int getmViewType() {
        return mViewType;
    }

    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    /**
     * Compared against NORMAL, ONLINE and OFFLINE by getItemType; any other value is treated like
     * NORMAL.
     */
    public int mViewType = NORMAL;
    /**
     * Selection flag, 0 by default; no method here interprets its values.
     */
    public int isSelect = 0;
    /**
     * ONLINE and OFFLINE are 111 and 222 rather than 1 and 2, so mViewType is not itself the
     * adapter index and getItemType does the translation.
     */
    public static final int NORMAL = 0;
    public static final int ONLINE = 111;
    public static final int OFFLINE = 222;

    public String getAge() {
        return age;
    }

    public String getAge_group() {
        return age_group;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCan_show_city() {
        return can_show_city;
    }

    public String getCharm_level_img() {
        return charm_level_img;
    }

    public String getCity() {
        return city;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    public int getIsSelect() {
        return isSelect;
    }

    /**
     * Maps mViewType to a compact index: NORMAL gives 0, ONLINE (111) gives 1 and OFFLINE (222)
     * gives 2. An unknown value such as 5 also gives 0, so it shares NORMAL's index.
     */
    @Override
    public int getItemType() {
        if (mViewType == NORMAL) {
            return 0;
        } else if (mViewType == ONLINE) {
            return 1;
        } else if (mViewType == OFFLINE) {
            return 2;
        }
        return 0;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOffline_time() {
        return offline_time;
    }

    public String getOnline_level_img() {
        return online_level_img;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Returns the stored list reference itself, which may be null, so changes made through it
     * affect this bean.
     */
    public List<MedalInfoModel> getUser_medal() {
        return user_medal;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public String getWealth_level_img() {
        return wealth_level_img;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCan_show_city(int can_show_city) {
        this.can_show_city = can_show_city;
    }

    public void setCharm_level_img(String charm_level_img) {
        this.charm_level_img = charm_level_img;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOffline_time(String offline_time) {
        this.offline_time = offline_time;
    }

    public void setOnline_level_img(String online_level_img) {
        this.online_level_img = online_level_img;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Keeps the caller's list reference, so later changes by the caller show up here.
     */
    public void setUser_medal(List<MedalInfoModel> user_medal) {
        this.user_medal = user_medal;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public void setWealth_level_img(String wealth_level_img) {
        this.wealth_level_img = wealth_level_img;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }
}
