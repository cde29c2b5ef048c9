/*
 * Fills an item_dice_result row for each dice player with the coin amount and the avatar loaded
 * through GlideUtils. A tv_boss marker appears only on the player whose bet type is pk_user.
 */
package com.lorrotro.sweetchat.room.dice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.DiceUserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class DiceResultAdapter extends BaseQuickAdapter<DiceUserModel, BaseViewHolder> {
    public BaseActivity activity;

    public DiceResultAdapter(BaseActivity activity) {
        super(R.layout.item_dice_result);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, DiceUserModel item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        TextView tvBoss = helper.getView(R.id.tv_boss);
        TextView tvNum = helper.getView(R.id.tv_num);
        tvNum.setText(item.getCoin_num_need());
        GlideUtils.loadUrl(activity,item.getIcon_url(),ivPhoto);
        // Both branches set visibility, so a recycled row that once held the pk_user player does
        // not keep its marker. The literal sits on the left, so a null bet type simply hides the
        // marker.
        if("pk_user".equals(item.getBet_type())){
            tvBoss.setVisibility(View.VISIBLE);
        }else{
            tvBoss.setVisibility(View.GONE);
        }

    }
}
