/*
 * A popup menu with two options, one selected at a time. state "0" selects the empty-message item;
 * any other value, including null, selects the all-read item. A click moves the selection, calls
 * callback.read() or callback.onMenuClose(), then dismisses. With a null callback, clicks do
 * nothing and the popup stays open.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.DownMenuCallBack;

/**
 * 匹配弹出菜单
 */
public class MatchPopWindow extends PopupWindow {
    public MatchPopWindow(final Context activity, String state, final DownMenuCallBack callback) {
        super(LayoutInflater.from(activity).inflate(R.layout.popupwindow_match, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background drawable works with setOutsideTouchable so that touches
        // outside the popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        View contentView = getContentView();
        contentView.setFocusableInTouchMode(true);
        TextView allRead = (TextView) contentView.findViewById(R.id.tv_all_read);
        TextView emptyMessage = (TextView) contentView.findViewById(R.id.tv_empty_message);

        if("0".equals(state)){
            allRead.setSelected(false);
            emptyMessage.setSelected(true);
        }else{
            emptyMessage.setSelected(false);
            allRead.setSelected(true);
        }

        allRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    emptyMessage.setSelected(false);
                    allRead.setSelected(true);
                    callback.read();
                    MatchPopWindow.this.dismiss();
                }
            }
        });

        emptyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    allRead.setSelected(false);
                    emptyMessage.setSelected(true);
                    callback.onMenuClose();
                    MatchPopWindow.this.dismiss();
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
