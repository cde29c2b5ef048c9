/*
 * Event that reports a like change on a comment: the list position, the like flag, the like count
 * and the level. All four are set in the only constructor and read through the getters.
 */
package com.lorrotro.sweetchat.friend.event;

/**
 * Describe:传递二级点赞行为
 */
public class EventCommentLike {
    //点赞number
    public int mLikeNum;
    //是否已经点赞
    public int mIslike;
    /**
     * The = 0 initializer is always replaced, because the only constructor assigns mLeve.
     */
    public int mLeve = 0;
    public int mPosition;

    /**
     * The argument order (position, isLike, likeNum, level) differs from the field order, and all
     * four are ints, so swapped arguments still compile.
     */
    public EventCommentLike(int mPosition, int mIslike, int mLikeNum, int mLeve) {
        this.mIslike = mIslike;
        this.mLikeNum = mLikeNum;
        this.mPosition = mPosition;
        this.mLeve = mLeve;
    }

    public int getmIslike() {
        return mIslike;
    }

    public int getmLikeNum() {
        return mLikeNum;
    }

    public int getmPosition() {
        return mPosition;
    }

    public int getmLeve() {
        return mLeve;
    }
}
