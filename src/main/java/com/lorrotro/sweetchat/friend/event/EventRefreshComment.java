/*
 * Event that asks a list to refresh the comment at refreshPosition with the attached CommentModel.
 */
package com.lorrotro.sweetchat.friend.event;

import com.lorrotro.sweetchat.friend.entity.CommentModel;

/**
 * Describe:刷新评论
 */

public class EventRefreshComment {

    public int refreshPosition;

    public CommentModel mCommentModel;

    /**
     * Stores the given CommentModel reference, not a copy, so a receiver that edits it changes the
     * sender's object too. A null cm is not rejected.
     */
    public EventRefreshComment(int refreshPosition, CommentModel cm) {
        this.mCommentModel = cm;
        this.refreshPosition = refreshPosition;
    }

    public CommentModel getCm() {
        return mCommentModel;
    }

    public int getPosition() {
        return refreshPosition;
    }

}
