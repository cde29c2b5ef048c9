/*
 * Base for link messages whose only state is the integer msg_type, which LinkResultModel and
 * LinkSendModel inherit.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class LinkModel extends BaseModel {

    public int msg_type = 0;  //消息种类 1-金花，2-海龟，3-抓娃娃，4-转盘，5-黑白接龙  6-题库游戏
    //   2001-游戏推送，2002-游戏result,2003-游戏退散,2000-排行榜  2004 游戏提示 2005 游戏结束

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

}
