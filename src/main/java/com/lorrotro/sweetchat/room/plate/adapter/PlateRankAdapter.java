/*
 * Binds each ranked user row. A rank marker is chosen from the row's adapter position, followed by
 * the nickname, the coin count prefixed by "x", and the avatar loaded through GlideUtils.
 */
package com.lorrotro.sweetchat.room.plate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.PlateUserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

public class PlateRankAdapter extends BaseQuickAdapter<PlateUserModel, BaseViewHolder> {
    public BaseActivity activity;

    public PlateRankAdapter(BaseActivity activity) {
        super(R.layout.item_plate_rank);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, PlateUserModel item) {
        ImageView ivNumOne = helper.getView(R.id.iv_num_one);
        ImageView ivNumTwo = helper.getView(R.id.iv_num_two);
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvGold = helper.getView(R.id.tv_gold);
        // Rank comes from the adapter position, so the data must be supplied already in rank
        // order.
        int position = helper.getAdapterPosition();
        // Positions 0 to 2 show image markers; positions 1 and 2 share ivNumTwo and differ only by
        // its selected state. Each branch sets the visibility of all three markers because a
        // reused holder may still hold another rank's state.
        switch (position) {
            case 0:
                ivNumTwo.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
                ivNumOne.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivNumTwo.setSelected(false);
                tvNum.setVisibility(View.GONE);
                ivNumOne.setVisibility(View.GONE);
                ivNumTwo.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivNumTwo.setSelected(true);
                tvNum.setVisibility(View.GONE);
                ivNumOne.setVisibility(View.GONE);
                ivNumTwo.setVisibility(View.VISIBLE);
                break;
            default:
                // Adds 1 before turning the number into text, so position 3 shows "4".
                tvNum.setText(position + 1+"");
                ivNumOne.setVisibility(View.GONE);
                ivNumTwo.setVisibility(View.GONE);
                tvNum.setVisibility(View.VISIBLE);
                break;
        }
        tvName.setText(item.getNickname()+"");
        // A coin value of 50 shows as "x50".
        tvGold.setText("x"+item.getCoin());
        GlideUtils.loadUrl(activity, item.getIcon_url(), ivPhoto);
    }
}
