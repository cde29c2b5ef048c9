package com.lorrotro.sweetchat.msg.view;

import android.content.Context;

/**
 * The same title view as friend.views.ScaleTransitionPagerTitleView, under the name the message
 * and bottle screens import.
 */
public class ScaleTransitionPagerTitleView extends com.lorrotro.sweetchat.friend.views.ScaleTransitionPagerTitleView {

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }
}
