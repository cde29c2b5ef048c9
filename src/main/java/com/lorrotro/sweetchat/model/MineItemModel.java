/*
 * Holds one list item's title, message, tag URL, link URL and icon, all as Strings with plain
 * accessors.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class MineItemModel extends BaseModel {

    /**
     * item_title : 机器人知道
     * item_msg : 找到地方如法如法廓清福克斯的
     * item_tag_url :
     * item_url : dddd//dfsdfsadfa
     * item_icon : https://hbimg.huabanimg.com/c75cebd99664003d07ffdbe5448c169e6914d5bd7369-cSxHbo_fw658
     */

    public String item_title;
    public String item_msg;
    public String item_tag_url;
    /**
     * All five fields start null until set, and the getters return them as is, so callers that
     * display them must handle null.
     */
    public String item_url;
    public String item_icon;

    /**
     * The accessors are ordered by name, not by the field order above, and they only read or
     * assign the fields.
     */
    public String getItem_icon() {
        return item_icon;
    }

    public String getItem_msg() {
        return item_msg;
    }

    public String getItem_tag_url() {
        return item_tag_url;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_icon(String item_icon) {
        this.item_icon = item_icon;
    }

    public void setItem_msg(String item_msg) {
        this.item_msg = item_msg;
    }

    public void setItem_tag_url(String item_tag_url) {
        this.item_tag_url = item_tag_url;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }
}
