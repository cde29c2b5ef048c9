/*
 * Holds check-in state as five ints: is_sign, default_prize, sign_total, gift_sign and gift_total,
 * each 0 until set.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/** 连续签到 model */

public class SignModel extends BaseModel {

   /**
    * is_sign is an int rather than a boolean, so the state is read by comparing its value; a fresh
    * instance reports 0.
    */
   public int is_sign ;//是否签到
   public int default_prize ;//签到钻石数
   public int sign_total ;//连续签到次数
   /**
    * gift_sign and sign_total are independent fields; no method here relates them, so any
    * comparison between them happens in callers.
    */
   public int gift_sign ;//最近一次领取大礼物的签到天数
   public int gift_total ;//连续领取大礼物的次数

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getDefault_prize() {
        return default_prize;
    }

    public void setDefault_prize(int default_prize) {
        this.default_prize = default_prize;
    }

    public int getSign_total() {
        return sign_total;
    }

    public void setSign_total(int sign_total) {
        this.sign_total = sign_total;
    }

    public int getGift_sign() {
        return gift_sign;
    }

    public void setGift_sign(int gift_sign) {
        this.gift_sign = gift_sign;
    }

    public int getGift_total() {
        return gift_total;
    }

    public void setGift_total(int gift_total) {
        this.gift_total = gift_total;
    }
}
