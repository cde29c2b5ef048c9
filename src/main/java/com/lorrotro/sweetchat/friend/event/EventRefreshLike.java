/*
 * Event that reports a post's like flag and like count for the list item at mPosition. All three
 * are set in the constructor.
 */
package com.lorrotro.sweetchat.friend.event;

/**
 * Describe:传递点赞行为
 */
public class EventRefreshLike {
    //点赞number
    public int mLikeNum;
    //是否已经点赞
    public int mIslike;
    public int mPosition;


    /**
     * The argument order (position, isLike, likeNum) differs from the field order, and all three
     * are ints, so swapped arguments still compile.
     */
    public EventRefreshLike(int mPosition, int mIslike, int mLikeNum){
        this.mIslike = mIslike;
        this.mLikeNum = mLikeNum;
        this.mPosition = mPosition;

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
}
