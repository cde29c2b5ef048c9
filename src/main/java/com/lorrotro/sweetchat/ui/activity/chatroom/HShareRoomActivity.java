/*
 * Shows the room-sharing layout and binds its views with ButterKnife; every other setup hook is
 * empty, so it reads no intent data, makes no requests and sets no listeners.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;

public class HShareRoomActivity extends BaseActivity{

    @Override
    public void initView() {
        setContentView(R.layout.activity_share_room);
        ButterKnife.bind(this);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {

    }
}
