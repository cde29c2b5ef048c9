/*
 * Event that carries a new comment count for the list item at mPosition, plus a level value. All
 * three are set in its only constructor.
 */
package com.lorrotro.sweetchat.friend.event;

/**
 * Describe:传递评论数
 */
public class EventCommentNum {
    //评论数number
    public int mCommentNum;

    public int mLevel = 0;

    public int mPosition;

    /**
     * The position comes first and the count second. Both are ints, so swapped arguments compile
     * without error, and the mLevel initializer is always overwritten.
     */
    public EventCommentNum(int mPosition, int mCommentNum, int mLevel) {

        this.mCommentNum = mCommentNum;
        this.mPosition = mPosition;
        this.mLevel = mLevel;
    }

    public int getmCommentNum() {
        return mCommentNum;
    }

    public int getmPosition() {
        return mPosition;
    }

    public int getmLevel() {
        return mLevel;
    }
}
