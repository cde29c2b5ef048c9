/*
 * Opens an OK/Cancel dialog with the add-black confirm text when a sheet item is tapped, ignoring
 * which item it was; the dialog's buttons go to an AddBlackCallBack that holds this listener.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;

public class AddBlackClickListener implements HBottomDialog.OnSheetItemClickListener {
    HUserPageActivity activity;
    String userId;

    AddBlackClickListener(HUserPageActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(int which) {
        new HOkAndCancelDialog(activity.mContext, activity.getStrRes(R.string.user_page_add_black_confirm),
                new AddBlackCallBack(this)).show();
        // Showing a dialog does not wait for an answer, so goPoint runs on every tap, whether the
        // dialog is later confirmed or cancelled.
        activity.goPoint("home_msg_friend_gift_more_lahei");
    }
}
