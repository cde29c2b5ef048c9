/*
 * Mutable bean extending BaseModel that carries a text content, two image references, two int
 * amounts and a money_type label. Its accessors only read or assign the public fields.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class DanmakuModel extends BaseModel {
    public String content;
    public String head_url;
    /**
     * diamond_num and coin_num are independent ints that both read 0 when unset. money_type is
     * plain text that this class never checks against either of them.
     */
    public int diamond_num;
    public int coin_num;
    public String icon_url;
    public String money_type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public int getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(int diamond_num) {
        this.diamond_num = diamond_num;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }
}
