/*
 * Event that carries a post's new comment count and its list position. Both are set once in the
 * constructor.
 */
package com.lorrotro.sweetchat.friend.event;

/**
 * Describe:传递动态评论数
 */
public class EventDynamicsCommentNum {
    //评论数number
    public int mCommentNum;
    public int mPosition;

    /**
     * The position is the first argument and the count the second. Both are ints, so the compiler
     * cannot catch a swap.
     */
    public EventDynamicsCommentNum(int mPosition, int mCommentNum) {
        this.mCommentNum = mCommentNum;
        this.mPosition = mPosition;
    }

    public int getmCommentNum() {
        return mCommentNum;
    }

    public int getmPosition() {
        return mPosition;
    }
}
