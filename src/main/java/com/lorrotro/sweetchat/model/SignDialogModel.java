/*
 * Holds sign-in dialog data: a streak count, today's gift count and icon, and a list of
 * SignGetGiftModel. The accessors only read or assign fields.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class SignDialogModel extends BaseModel {

    /**
     * time_continue : 1
     * today_gift_num : 30
     * today_gift_icon : /appapi/prop/gift/w0001001.png
     */

    public int time_continue;
    public int today_gift_num;
    /**
     * Stored exactly as given; this class never adds a base or host to the path.
     */
    public String today_gift_icon;
    /**
     * Null until assigned, so guard it before iterating or taking its size.
     */
    public List<SignGetGiftModel> gift_list;

    public int getTime_continue() {
        return time_continue;
    }

    public void setTime_continue(int time_continue) {
        this.time_continue = time_continue;
    }

    public int getToday_gift_num() {
        return today_gift_num;
    }

    public void setToday_gift_num(int today_gift_num) {
        this.today_gift_num = today_gift_num;
    }

    public String getToday_gift_icon() {
        return today_gift_icon;
    }

    public void setToday_gift_icon(String today_gift_icon) {
        this.today_gift_icon = today_gift_icon;
    }

    public List<SignGetGiftModel> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<SignGetGiftModel> gift_list) {
        this.gift_list = gift_list;
    }
}
