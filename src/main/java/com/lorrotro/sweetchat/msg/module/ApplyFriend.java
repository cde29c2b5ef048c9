/*
 * Mutable holder for one friend request, with underscore-named fields and matching getters and
 * setters. Status is text, so compare it with strings such as "1", not with ints.
 */
package com.lorrotro.sweetchat.msg.module;

/**
 * 一条好友申请（服务端列表的一项）。status："1" 待处理，"2" 已同意，"3" 已拒绝
 */
public class ApplyFriend {

    /**
     * Every field starts as null and is only filled through its setter.
     */
    private String id;
    private String wowo_id;
    private String yunxin_accid;
    private String nickname;
    private String icon_url;
    private String msg;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    public void setYunxin_accid(String yunxin_accid) {
        this.yunxin_accid = yunxin_accid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
