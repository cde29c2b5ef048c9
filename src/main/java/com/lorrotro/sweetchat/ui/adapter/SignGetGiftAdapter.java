/*
 * Shows one sign-in reward per row: its icon, loaded through the base class's loadImage, plus its
 * day and title text. The activity and the item_sign_dialog layout go to BaseMyQuickAdapter, which
 * creates the rows.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.SignGetGiftModel;

import java.util.List;

/**
 * @Description 签到获取的礼物
 */

public class SignGetGiftAdapter extends BaseMyQuickAdapter<SignGetGiftModel, BaseViewHolder> {


    public SignGetGiftAdapter(BaseActivity activity, @Nullable List<SignGetGiftModel> data) {
        super(activity, R.layout.item_sign_dialog, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SignGetGiftModel item) {

        ImageView iv_getgift_icon = helper.getView(R.id.iv_getgift_icon);
        loadImage(item.getIcon(), iv_getgift_icon);

        // The day value is written to tv_time and the title to tv_title without any formatting.
        helper.setText(R.id.tv_time, item.getDay());
        helper.setText(R.id.tv_title, item.getTitle());
    }


}
