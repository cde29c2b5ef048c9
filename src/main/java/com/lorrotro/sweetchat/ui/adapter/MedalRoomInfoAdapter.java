/*
 * Binds each MedalInfoModel to the item_medal_room_info row by loading its image into the single
 * iv_medal view. The row has no click handling and no text, so the image URL is the only field
 * read.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.MedalInfoModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class MedalRoomInfoAdapter extends BaseQuickAdapter<MedalInfoModel, BaseViewHolder> {
    public BaseActivity mActivity;

    public MedalRoomInfoAdapter(BaseActivity mActivity) {
        super(R.layout.item_medal_room_info);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, MedalInfoModel item) {
        ImageView ivMedal = helper.getView(R.id.iv_medal);

        GlideUtils.loadImage(mActivity, item.getImg(), ivMedal);
    }
}
