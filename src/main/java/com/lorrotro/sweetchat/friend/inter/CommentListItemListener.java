/*
 * Receives comment entry clicks with position, dynamic id and commenter id.
 */
package com.lorrotro.sweetchat.friend.inter;

public interface CommentListItemListener {
    void onCommentListItemClick(int position,String dynamicId,String comment_user_id);
}
