/*
 * Clickable span for a mention. A click forwards the view and its FriendAtModel to the callback,
 * and a null callback makes clicks do nothing. The text is drawn in the given color with no
 * underline, overriding the default link styling.
 */
package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorrotro.sweetchat.friend.inter.SpanAtUserCallBack;
import com.lorrotro.sweetchat.model.FriendAtModel;

public class ClickAtUserSpan extends ClickableSpan {

    public SpanAtUserCallBack callBack;

    public FriendAtModel friend;

    public int color;

    public ClickAtUserSpan(Context context, FriendAtModel friend,
                            int color, SpanAtUserCallBack callBack) {
        this.friend = friend;
        this.callBack = callBack;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        if (callBack != null) {
            callBack.onClick(widget, friend);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

}
