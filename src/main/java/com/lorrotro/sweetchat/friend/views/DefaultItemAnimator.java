package com.lorrotro.sweetchat.friend.views;

/**
 * The item animator of the moments lists: RecyclerView's default add/remove/move/change animations.
 */
public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
