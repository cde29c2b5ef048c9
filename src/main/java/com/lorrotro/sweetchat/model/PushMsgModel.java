/*
 * Describes one pushed message with id, type codes, text, image, link, extra data, time and user
 * fields, and plugs into multi-type list adapters through MultiItemEntity. The no-argument
 * constructor leaves push_type at its initializer value of 0 and every other field at its default.
 * The full constructor assigns all sixteen fields in declaration order. Plain getters and setters
 * then read and write each field directly.
 */
package com.lorrotro.sweetchat.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;

/**
 *  Description：推送的消息模型
 */
public class PushMsgModel extends BaseModel implements MultiItemEntity {

    /**
     * MSG_TYPE_TEXT equals 0, the value getItemType returns; MSG_TYPE_PIC is 1.
     */
    public static final int MSG_TYPE_TEXT = 0;//普通消息
    public static final int MSG_TYPE_PIC = 1;//图文消息

    public String msgid;//通知id
    /**
     * The initializer runs before either constructor body, so the no-argument constructor keeps 0
     * while the full constructor overwrites it with its argument.
     */
    public int push_type = 0;//消息推送类型
    public int push_event;//消息二级分类
    public int msg_type;//消息一级分类
    public String title;//标题
    public String content;//文本内容
    public String img;//图片
    public String url;//跳转链接
    public String extra;//扩展信息
    /**
     * Kept as a String with no parsing, so ordering messages by it depends on the text format it
     * arrives in.
     */
    public String datetime;//发送时间
    public String extra_new;//新扩展信息
    public String content_new;//新文本内容
    public String user_id;//用户ID
    public String nickname;//用户呢称
    public String to_user_id;
    public String data;

    public PushMsgModel() {
        super();
    }

    /**
     * Parameters are positional and thirteen of them are Strings, so swapping two String arguments
     * still compiles but fills the wrong fields. The three ints sit second to fourth, as
     * push_type, push_event and msg_type.
     */
    public PushMsgModel(String msgid, int push_type, int push_event, int msg_type, String title, String content, String img, String url, String extra, String datetime, String extra_new, String content_new, String user_id, String nickname, String to_user_id, String data) {
        this.msgid = msgid;
        this.push_type = push_type;
        this.push_event = push_event;
        this.msg_type = msg_type;
        this.title = title;
        this.content = content;
        this.img = img;
        this.url = url;
        this.extra = extra;
        this.datetime = datetime;
        this.extra_new = extra_new;
        this.content_new = content_new;
        this.user_id = user_id;
        this.nickname = nickname;
        this.to_user_id = to_user_id;
        this.data = data;
    }

    /**
     * Returns 0 whatever msg_type holds, so an adapter that picks layouts by item type treats
     * every message as the same kind; a message with msg_type 1 still reports 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getContent_new() {
        return content_new;
    }

    public String getData() {
        return data;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtra_new() {
        return extra_new;
    }

    public String getImg() {
        return img;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPush_event() {
        return push_event;
    }

    public int getPush_type() {
        return push_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_new(String content_new) {
        this.content_new = content_new;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setExtra_new(String extra_new) {
        this.extra_new = extra_new;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPush_event(int push_event) {
        this.push_event = push_event;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
