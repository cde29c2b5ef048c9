/*
 * Popup window whose three views are filled in by its ButterKnife binder. dismiss only defers to
 * PopupWindow, so closing behaves like a plain popup.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lorrotro.sweetchat.R;

/**
 * 描述：宝箱gif开启动圈
 **/
public class HBoxGiftPopWindow extends PopupWindow {
    @Bind(R.id.tv_gift_name)
    public TextView tvGiftName;
    @Bind(R.id.iv_h5)
    public ImageView ivH5;
    @Bind(R.id.ll_all)
    public LinearLayout llAll;

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
