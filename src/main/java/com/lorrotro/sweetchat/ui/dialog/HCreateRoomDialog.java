/*
 * Lets the user pick which kind of room to create. The constructor inflates and binds the layout,
 * then turns each type code in typeInfo into a visible row. Clicking a row posts a
 * WhatCreateRoomTypeEvent with that code and dismisses. onCreate installs the prepared view, and
 * show positions the window after showing. The choice leaves the dialog only through the event
 * bus.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.event.WhatCreateRoomTypeEvent;
import com.lorrotro.sweetchat.utils.EventUtil;

/**
 * 创建房间弹窗
 */

public class HCreateRoomDialog extends BaseDialog {
    @Bind(R.id.tv_roomicon_normal)
    public ImageView tvRoomiconNormal;//房间icon
    @Bind(R.id.tv_roomname_normal)
    public TextView tvRoomnameNormal;
    @Bind(R.id.ll_open_normal_room)
    public LinearLayout llOpenNormalRoom;
    @Bind(R.id.v_mid)
    public View vMid;
    @Bind(R.id.ll_open_love_room)
    public LinearLayout llOpenLoveRoom;
    public View contentView;

    /**
     * typeInfo and each of its elements must be non-null, since reading length and switching on a
     * null String both throw. Codes other than "0", "1" and "3" are ignored. Example: {"0","3"}
     * shows the normal row posting 0 and the love row posting 3.
     */
    public HCreateRoomDialog(@NonNull BaseActivity context, String[] typeInfo) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_create_room_main, null);
        ButterKnife.bind(this, contentView);
        for (int i = 0; i < typeInfo.length; i++) {
            switch (typeInfo[i]) {
                // Codes "0" and "1" both fill the same normal-room row, so when both are present
                // the later one's text and listener win.
                case "0":
                    tvRoomiconNormal.setBackgroundResource(R.drawable.xiangqin_icon_kaifang_putong);
                    // activity is the field inherited from BaseDialog, used here to resolve the
                    // string resource.
                    tvRoomnameNormal.setText(activity.getStrRes(R.string.putongfang_327ccdedef6b5109da776fa181f5145f));
                    llOpenNormalRoom.setVisibility(View.VISIBLE);
                    llOpenNormalRoom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventUtil.post(new WhatCreateRoomTypeEvent(0));
                            dismiss();
                        }
                    });
                    break;
                case "1":
                    tvRoomnameNormal.setText(activity.getStrRes(R.string.shouhufang_d43a1d36cfdcee48cc06d7453189231e));
                    tvRoomiconNormal.setBackgroundResource(R.drawable.xiangqin_icon_kaifang_putong);
                    llOpenNormalRoom.setVisibility(View.VISIBLE);
                    llOpenNormalRoom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventUtil.post(new WhatCreateRoomTypeEvent(1));
                            dismiss();
                        }
                    });
                    break;
                case "3":
                    llOpenLoveRoom.setVisibility(View.VISIBLE);
                    llOpenLoveRoom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventUtil.post(new WhatCreateRoomTypeEvent(3));
                            dismiss();
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks the host activity's window; if it is null, the dialog gets no content view and
        // keeps the default cancel behavior.
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void show() {
        // Skips showing for a finishing activity; any exception from showing or window setup is
        // caught and printed.
        if (!activity.isFinishing())
            try {
                super.show();

                //设置对话框显示的位置和各种样式
                Window window = getWindow();

                // Applied after super.show(), once the window is showing, giving a centered dialog
                // that is full width and as tall as its content.
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialog_scale_anim);

                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
