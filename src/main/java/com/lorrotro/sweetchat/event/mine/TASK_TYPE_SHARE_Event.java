/*
 * Bundles the four parts of a share, namely link, title, description and icon, all plain strings
 * set together in the constructor. Getters and setters expose each one separately, and the public
 * fields can also be read or changed directly.
 */
package com.lorrotro.sweetchat.event.mine;

public class TASK_TYPE_SHARE_Event {

    public String share_url;//分享链接
    public String share_title;//分享标题
    public String share_desc;//分享描述
    public String share_icon;//分享图标

    /**
     * Arguments are taken in the order url, title, desc, icon; because all four are String,
     * swapping two of them still compiles and goes unnoticed.
     */
    public TASK_TYPE_SHARE_Event(String share_url, String share_title,
                                 String share_desc, String share_icon) {
        this.share_url = share_url;
        this.share_title = share_title;
        this.share_desc = share_desc;
        this.share_icon = share_icon;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
