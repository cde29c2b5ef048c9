/*
 * Callback contract for comment list items: item events with a status code, actions on a view,
 * link clicks and at-text events.
 */
package com.lorrotro.sweetchat.friend.inter;

import android.view.View;

import com.lorrotro.sweetchat.friend.entity.CommentModel;

public interface CommentItemCallBack {
    void onCommentItemEvent(CommentModel comment, int position, int status);
    void onCommentItemAction(View view, CommentModel comment, int position);
    void onCommentTextClick(String url);
    void onCommentTextEvent(String at, int position, int status);
}
