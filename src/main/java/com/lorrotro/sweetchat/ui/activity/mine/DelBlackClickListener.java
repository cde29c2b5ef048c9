/*
 * Opens an OK/Cancel dialog with the del-black confirm text when a sheet item is tapped, ignoring
 * which item it was; OK is handled by a DelBlackOkCallBack built from this listener.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.dialog.HBottomDialog;
import com.lorrotro.sweetchat.ui.dialog.HOkAndCancelDialog;

public class DelBlackClickListener implements HBottomDialog.OnSheetItemClickListener {
    HUserPageActivity activity;
    String userId;

    DelBlackClickListener(HUserPageActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(int which) {
        // Unlike the add path, this tap makes no goPoint call.
        new HOkAndCancelDialog(activity.mContext, activity.getStrRes(R.string.user_page_del_black_confirm),
                new DelBlackOkCallBack(this)).show();
    }
}
