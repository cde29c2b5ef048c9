/*
 * Handles the buttons of the dialog that AddBlackClickListener shows, using that listener's
 * activity and user id: OK calls sendFriendApply and then goPoint, and Cancel only calls goPoint,
 * each with its own key.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;

public class AddBlackCallBack implements DialogOKCallBack {
    AddBlackClickListener outer;

    AddBlackCallBack(AddBlackClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClickOK() {
        outer.activity.sendFriendApply(outer.userId);
        outer.activity.goPoint("home_msg_friend_gift_more_lahei_queding");
    }

    @Override
    public void onClickCancel() {
        outer.activity.goPoint("home_msg_friend_gift_more_lahei_quxiao");
    }
}
