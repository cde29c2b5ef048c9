/*
 * Mutable holder for one notification category: an int type, the latest message text and a time.
 * Each value is 0 or null until set.
 */
package com.lorrotro.sweetchat.msg.module;

/**
 * 消息页的一类通知（系统消息 / 官方团队）：类型、最近一条内容和时间
 */
public class MsgCategory {

    private int type;
    private String recentMsg;
    private long time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRecentMsg() {
        return recentMsg;
    }

    public void setRecentMsg(String recentMsg) {
        this.recentMsg = recentMsg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
