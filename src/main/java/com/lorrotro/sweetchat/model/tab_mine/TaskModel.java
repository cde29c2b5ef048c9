/*
 * Describes one task: id, name, URL, type, status, a reward amount with its money type and
 * description, a progress string, and share icon, title, description and URL. The TASK_TYPE_
 * constants (0 to 16) and the TASK_STATUS_ constants (0 to 2) name the int codes for task_type and
 * task_status. Those fields are plain ints, so a value outside these ranges is stored unchanged.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

/** 任务model */
public class TaskModel extends BaseModel {

    /**
     * The status codes run 0, 1, 2 with no gaps; a fresh TaskModel has task_status 0, which equals
     * TASK_STATUS_NO.
     */
    public static final int TASK_STATUS_NO=0;   //未完成
    public static final int TASK_STATUS_GET=1;   //领取
    public static final int TASK_STATUS_OVER=2;  //领取完毕


    /**
     * TASK_TYPE_BIND_PHONE is 0, the same as the default of task_type, so an instance whose type
     * was never set compares equal to it.
     */
    public static final int TASK_TYPE_BIND_PHONE = 0; //绑定手机号
    public static final int TASK_TYPE_CREATE_ROOM=1; //创建房间
    public static final int TASK_TYPE_LOOK_GZH=2;//查看公众号
    public static final int TASK_TYPE_GIFT=3;//送礼物

    public static final int TASK_TYPE_ADD_FRIEND=4;//添加好友

    public static final int TASK_TYPE_SEND_MSG=5;//发信息
    public static final int TASK_TYPE_CHATROOM=6;//语聊房撩嗨
    public static final int TASK_TYPE_ROOM_GIFT = 7 ; //在房间里送礼物

    public static final int TASK_TYPE_SHARE=8;//分享


    public static final int TASK_TYPE_FIRST_BOTTLE=9;//第一次放出纸漂
    public static final int TASK_TYPE_FIRST_DYNAMIC=10;//第一次发表动态
    public static final int TASK_TYPE_FIRST_DANMAKU=11;//第一次发弹幕
    public static final int TASK_TYPE_DINTING=12; //动听点亮1个亮点
    public static final int TASK_TYPE_ROOM_WAIT=13 ; //房间等待得宝箱奖励
    public static final int TASK_TYPE_ROOM_BIG=14 ; //房间收到大礼物
    public static final int TASK_TYPE_ROOM_TEN=15 ; //房间掉十次大礼物
    /**
     * The type codes are consecutive from 0 to 16, 17 values in all; a new constant reusing one of
     * these values could not be told apart from the existing one when task_type is compared.
     */
    public static final int TASK_TYPE_ROOM_PLATE=16 ; //首次使用镭射铭牌


    public String task_id ;
    public String task_name ;
    public String task_url;
    public int task_type ;
    public int task_status ;
    /**
     * task_money is an int amount and money_type is a separate int code; money_desc is its own
     * String and is not derived from either of them.
     */
    public int task_money ;
    /**
     * task_process is a String kept as given; it is not computed from task_status or any other
     * field.
     */
    public String task_process ;
    public int money_type ;
    public String money_desc ;
    /**
     * The four share_ fields are independent Strings that stay null until set; nothing here
     * requires them to be present together.
     */
    public String share_icon;
    public String share_title;
    public String share_desc;
    public String share_url;

    public String getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTask_url() {
        return task_url;
    }

    public void setTask_url(String task_url) {
        this.task_url = task_url;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public int getTask_money() {
        return task_money;
    }

    public void setTask_money(int task_money) {
        this.task_money = task_money;
    }

    public String getTask_process() {
        return task_process;
    }

    public void setTask_process(String task_process) {
        this.task_process = task_process;
    }

    public int getMoney_type() {
        return money_type;
    }

    public void setMoney_type(int money_type) {
        this.money_type = money_type;
    }

    public String getMoney_desc() {
        return money_desc;
    }

    public void setMoney_desc(String money_desc) {
        this.money_desc = money_desc;
    }
}
