/*
 * Holds an int type and a bookid string. bookid starts as an empty string, but the constructor
 * then overwrites it with its argument, so a null argument leaves it null.
 */
package com.lorrotro.sweetchat.event;

/**
 * function:分享事件
 */

public class ShareEvent {


    public ShareEvent(int type, String bookid) {
        this.type = type;
        this.bookid = bookid;
    }

    public String getBookid() {
        return bookid;
    }

    public int getType() {
        return type;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * function: 1 首页来 2 回播来 3 自己开播来
     */
    public int type;
    /**
     * function: 房间号
     */
    public String bookid = "";
}
