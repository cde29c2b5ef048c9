/*
 * Fills each item_dice_result row from a DiceUserModel, showing the user's icon image and the coin
 * amount.
 */
package com.lorrotro.sweetchat.room.box.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class BoxGameResultAdapter extends BaseQuickAdapter<DiceUserModel, BaseViewHolder> {

    public BaseActivity activity;

    public BoxGameResultAdapter(BaseActivity activity) {
        super(R.layout.item_dice_result);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, DiceUserModel item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        TextView tv_num = helper.getView(R.id.tv_num);
        tv_num.setText(item.getCoin_num_need());
        // The activity passed to the constructor is the context Glide uses to load the icon URL
        // into iv_photo.
        GlideUtils.loadUrl(activity, item.getIcon_url(), iv_photo);
    }
}
